/*
 * Plain mutable record of one bullet: position, speed, size, type and subtype, integer angles,
 * distance run, short life and level, frame index, draw counter and two flags.
 */
package com.melvavik.thunder3.Control;

import com.melvavik.thunder3.SelfDefine.CGSize;

public class BulletControl
{
	public double bulletPosX;
	public double bulletPosY;
	public double speed;
	public CGSize size;
	public int bulletType;
	public int subType;
	public int angle;						//方角
	public int rotateAngle;				//转方角
	public double runLen;
	public short LifeValue;
	
	public short bulletLevel;
	public short picIndex;
	public int drawCount;
	
	public boolean bSetSize;
	public boolean bShow;
	
	public double reserveValue1;
}
