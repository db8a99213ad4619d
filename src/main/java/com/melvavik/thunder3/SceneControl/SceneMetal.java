/*
 * Holds the twenty-four textures of a metal backdrop, two lists of gun entries (ObjectControl
 * items in LightGunArray, DoorGunControl items in DoorGunArray) and two index fields. Load reads
 * each image from the Pic/Bk/Metal asset folder through the shared GameSystem instance and creates
 * both lists empty. UnLoad deletes the same twenty-four textures through the given GL context and
 * empties the lists. Load must come first, because UnLoad dereferences every texture field and
 * both lists without null checks.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.Control.DoorGunControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneMetal
{
	public Texture2D tLand1;
	public Texture2D tLand2;
	public Texture2D tLand3;
	public Texture2D tHouse1;
	public Texture2D tHouse2;
	public Texture2D tHouse3;
	public Texture2D tJiaban1;
	public Texture2D tJiaban2;
	public Texture2D tJiaban3;
	public Texture2D tJiaban4;
	public Texture2D tJiaban5;
	public Texture2D tJiaban6;
	public Texture2D tHouse3_houseLeft;
	public Texture2D tHouse3_houseRight;
	public Texture2D tPipe1;
	public Texture2D tPipe2;
	public Texture2D tLight1;
	public Texture2D tLight2;
	public Texture2D tLight3;
	public Texture2D tGun1;
	public Texture2D tGun2;
	public Texture2D tGun3;
	public Texture2D tGun3_Base;
	public Texture2D tHouse4;

	/**
	 * Both lists are null until Load creates them. Code that adds entries has to wait for Load,
	 * and any entries added before a later Load are dropped along with the old list.
	 */
	public ArrayList<ObjectControl> LightGunArray;
	public ArrayList<DoorGunControl> DoorGunArray;

	/**
	 * Replaces both lists with new empty ones on every call, so it also resets the gun entries,
	 * while the two index fields below keep whatever values they had.
	 */
	public void Load(CGSize szFrame)
	{
		tGun1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-gun1.png"));
		tGun2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-gun2.png"));
		tGun3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-gun3.png"));
		tGun3_Base = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-gun3-base.png"));
		tHouse1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-house1.png"));
		tHouse2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-house2.png"));
		tHouse3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-house3.png"));
		// The fields tHouse3_houseLeft and tHouse3_houseRight are loaded from the house3 door
		// images, left and right.
		tHouse3_houseLeft = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-house3-door-left.png"));
		tHouse3_houseRight = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-house3-door-right.png"));
		tHouse4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-house4.png"));
		tJiaban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-jiaban1.png"));
		tJiaban2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-jiaban2.png"));
		tJiaban3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-jiaban3.png"));
		tJiaban4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-jiaban4.png"));
		tJiaban5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-jiaban5.png"));
		tJiaban6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-jiaban6.png"));
		tLand1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-land1.png"));
		tLand2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-land2.png"));
		tLand3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-land3.png"));
		tLight1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-light1.png"));
		tLight2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-light2.png"));
		tLight3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-light3.png"));
		tPipe1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-pipe1.png"));
		tPipe2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Metal/metal-pipe2.png"));

		LightGunArray = new ArrayList<ObjectControl>();
		DoorGunArray = new ArrayList<DoorGunControl>();
	}

	/**
	 * Deletes all twenty-four textures Load created, then clears both lists in place instead of
	 * dropping them, so after UnLoad the lists are still non-null and empty.
	 */
	public void UnLoad(GL10 gl)
	{
		tGun1.delete(gl);		tGun2.delete(gl);		tGun3.delete(gl);
		tGun3_Base.delete(gl);	tHouse1.delete(gl);		tHouse2.delete(gl);
		tHouse3.delete(gl);		tHouse3_houseLeft.delete(gl);		tHouse3_houseRight.delete(gl);
		tHouse4.delete(gl);		tJiaban1.delete(gl);		tJiaban2.delete(gl);
		tJiaban3.delete(gl);	tJiaban4.delete(gl);		tJiaban5.delete(gl);
		tJiaban6.delete(gl);	tLand1.delete(gl);			tLand2.delete(gl);
		tLand3.delete(gl);		tLight1.delete(gl);			tLight2.delete(gl);
		tLight3.delete(gl);		tPipe1.delete(gl);			tPipe2.delete(gl);
		
		LightGunArray.clear();		DoorGunArray.clear();
		
	}
	
	/**
	 * Both default to zero and are not touched by Load or UnLoad, so after a reload they still
	 * hold the last values set elsewhere.
	 */
	public int LastLightGunIndex;
	public int LastDoorGunIndex;

}
