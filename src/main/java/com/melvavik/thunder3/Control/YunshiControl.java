/*
 * Data-only record: short life, size, position, speed, two reserve values, short picture index,
 * integer angle, short step and an order flag.
 */
package com.melvavik.thunder3.Control;

public class YunshiControl
{
	public short LifeValue;
	public double size;
	public double PosX;
	public double PosY;
	public double speed;
	public double reserveValue1;
	public double reserveValue2;
	public short picIndex;
	public int Angle;
	public short Step;
	public boolean bOrder;
}
