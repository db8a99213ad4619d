/*
 * Holds the live state of a boss with four bodies (position, a short life value and size or angle
 * fields per body, step and draw counters, firing values and an over flag) plus the twelve
 * textures it is drawn with. The only logic is texture handling. Load builds each texture from a
 * bitmap read out of the asset folder through the shared GameSystem instance, and UnLoad frees
 * each one through the GL context passed in. Load must run before UnLoad, because UnLoad calls
 * delete on every texture field with no null check.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class Boss8Control
{
	public double PosX;
	public double PosY;
	
	public Texture2D tBody1;
	public Texture2D tBody1_light;		// 发光的 
	public Texture2D tBody2;
	public Texture2D tBody2_light;		// 发光的 
	public Texture2D tBody2_gun;
	public Texture2D tBody3Left;
	public Texture2D tBody3Right;
	public Texture2D tBody3_gun1;
	public Texture2D tBody3_gun2;
	public Texture2D tBody4Left;
	public Texture2D tBody4Right;
	public Texture2D tCG;
	
	public short LifeValueBody1;
	public short LifeValueBody2;
	public short LifeValueBody3;
	public short LifeValueBody4;
	
	public double Body2Width;
	public double Body3Width;
	public double Body3Height;
	public double Body4Width;
	public double Body4Height;
	public double Body4Angle;
	public double Body3Angle;
	public double Body4PosY;
	
	public boolean bOver;
	public int OverCount;
	
	public int DrawCount;
	public int Step;
	
	public short SendStep;
	public int SendCount;
	
	public double width;
	public double height;
	
	public double GunAngle;
	
	public double Angle;
	
	public double SendAngle;
	
	
	
	/**
	 * Each call makes new Texture2D objects and overwrites the fields, so pair every Load with
	 * exactly one UnLoad; a second Load drops the references that UnLoad would have deleted.
	 */
	public void Load()
	{
		tBody1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body1.png"));
		tBody1_light = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body1-light.png"));
		tBody2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body2.png"));
		tBody2_light = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body2-light.png"));
		tBody2_gun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body2-gun.png"));
		tBody3Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body3-left.png"));
		tBody3Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body3-right.png"));
		tBody3_gun1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body3-gun1.png"));
		tBody3_gun2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body3-gun2.png"));
		tBody4Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body4-left.png"));
		tBody4Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-body4-right.png"));
		tCG = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss8-cg.png"));
	}
	
	
	
	/**
	 * The fields are not set to null afterwards, so they still point at deleted textures until the
	 * next Load.
	 */
	public void UnLoad( GL10 gl)
	{
		tBody1.delete(gl);			tBody1_light.delete(gl);	tBody2.delete(gl);
		tBody2_light.delete(gl);	tBody2_gun.delete(gl);		tBody3Left.delete(gl);
		tBody3Right.delete(gl);		tBody3_gun1.delete(gl);		tBody3_gun2.delete(gl);	
		tBody4Left.delete(gl);		tBody4Right.delete(gl);		tCG.delete(gl);
	}
	
	
	
}
