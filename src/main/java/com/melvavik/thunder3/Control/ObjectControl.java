/*
 * Public state for one drawn object: type, position, size, draw counter, picture index, short
 * step, angle, life and a picture-index flag.
 */
package com.melvavik.thunder3.Control;

public class ObjectControl
{
	public int Type;
	public double PosX;
	public double PosY;
	public double width;
	public double height;
	public int DrawCount;
	public int PicIndex;
	public short Step;
	public double Angle;
	
	public int LifeValue;
	public boolean bPicIndexAdd;
	
}
