/*
 * Holds the twenty-nine textures of a city backdrop and two side flags. Load reads each image from
 * the Pic/Bk/City asset folder through the shared GameSystem instance and wraps it in a Texture2D.
 * UnLoad deletes the same twenty-nine textures through the GL context it receives. No placement or
 * drawing happens here. Call Load before UnLoad, since UnLoad calls delete on every field without
 * a null check.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class SceneCity
{
	/**
	 * Every texture field stays null until Load runs. A new texture needs a field, a line in Load
	 * and a matching delete in UnLoad, or it is never freed.
	 */
	public Texture2D tLand1;
	public Texture2D tLand2;
	public Texture2D tLand3;
	public Texture2D tTree1;
	public Texture2D tTree2;
	public Texture2D tTree3;
	public Texture2D tTree4;
	public Texture2D tHill;
	public Texture2D tHouse1Left;
	public Texture2D tHouse2Left;
	public Texture2D tHouse3Left;
	public Texture2D tHouse4Left;
	public Texture2D tHouseBaseLeft;
	public Texture2D tHouse1Right;
	public Texture2D tHouse2Right;
	public Texture2D tHouse3Right;
	public Texture2D tHouse4Right;
	public Texture2D tHouseBaseRight;
	public Texture2D tRoadCenter;
	public Texture2D tRoadLine;
	public Texture2D tTank;
	public Texture2D tTankGun;
	public Texture2D tJiaban;
	public Texture2D tJiaban2;
	public Texture2D tJiaban3;
	public Texture2D tStone1;
	public Texture2D tStone2;
	public Texture2D tBridge;
	public Texture2D tGun;
	
	
	/**
	 * Builds the textures in this order: ground, trees and hill, left houses, right houses, then
	 * road, vehicle and prop pieces. Each call creates new objects and overwrites the fields, so a
	 * second Load without an UnLoad in between replaces the references that UnLoad would delete.
	 */
	public void Load(CGSize szFrame)
	{
		tLand1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-land1.png"));
		tLand2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-land2.png"));
		tLand3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-land3.png"));
		tTree1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-tree1.png"));
		tTree2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-tree2.png"));
		tTree3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-tree3.png"));
		tTree4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-tree4.png"));
		tHill = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-hill.png"));
		
		// Each side loads its own five files, four houses and a base, so left and right pieces are
		// separate textures.
		tHouse1Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house1-left.png"));
		tHouse2Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house2-left.png"));
		tHouse3Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house3-left.png"));
		tHouse4Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house4-left.png"));
		tHouseBaseLeft = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-housebase-left.png"));
		
		tHouse1Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house1-right.png"));
		tHouse2Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house2-right.png"));
		tHouse3Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house3-right.png"));
		tHouse4Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-house4-right.png"));
		tHouseBaseRight = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-housebase-right.png"));
		
		tRoadCenter = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-roadcenter.png"));
		tRoadLine = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-roadline.png"));
		tTank = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-tank.png"));
		tTankGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-tankgun.png"));
		tJiaban = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-jiaban.png"));
		tJiaban2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-jiaban2.png"));
		tJiaban3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-jiaban3.png"));
		tStone1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-stone1.png"));
		tStone2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-stone2.png"));
		tBridge = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-bridge.png"));
		tGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/City/city-gun.png"));
		
	}

	
	/**
	 * Deletes the same twenty-nine textures that Load creates, three per line. If Load never ran,
	 * the first delete throws a NullPointerException. The fields keep pointing at the deleted
	 * textures afterwards, so they must not be drawn until Load runs again.
	 */
	public void UnLoad(GL10 gl)
	{
		tLand1.delete(gl);		tLand2.delete(gl);			tLand3.delete(gl);
		tTree1.delete(gl);		tTree2.delete(gl);			tTree3.delete(gl);
		tTree4.delete(gl);		tHill.delete(gl);			tHouse1Left.delete(gl);
		tHouse2Left.delete(gl);	tHouse3Left.delete(gl);		tHouse4Left.delete(gl);
		tHouseBaseLeft.delete(gl);	tHouse1Right.delete(gl);	tHouse2Right.delete(gl);
		tHouse3Right.delete(gl);	tHouse4Right.delete(gl);	tHouseBaseRight.delete(gl);
		tRoadCenter.delete(gl);		tRoadLine.delete(gl);		tTank.delete(gl);
		tTankGun.delete(gl);		tJiaban.delete(gl);			tJiaban2.delete(gl);
		tJiaban3.delete(gl);		tStone1.delete(gl);			tStone2.delete(gl);
		tBridge.delete(gl);			tGun.delete(gl);
		
	}
	
	
	
	
	
	/**
	 * Both flags start false and are declared after the methods. Neither Load nor UnLoad touches
	 * them, so they keep their values across a reload.
	 */
	public boolean bGunLeft;
	public boolean bBridgeLeft;
}
