/*
 * Public fields: position, integer angle, speed, type, short picture index, short draw counter,
 * and a move flag and an order flag.
 */
package com.melvavik.thunder3.Control;

public class JiafenControl
{
	public double PosX;
	public double PosY;
	public int	Angle;
	public double Speed;
	public int type;
	public short  PicIndex;
	public short drawCount;
	public boolean bMove;
	public boolean bOrder;		// 是否按照规律 
}
