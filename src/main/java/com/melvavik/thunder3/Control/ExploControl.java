/*
 * Data-only record of one explosion: type, position, size, frame index, draw counter and a short
 * angle.
 */
package com.melvavik.thunder3.Control;

public class ExploControl
{
	public int type;
	public double PosX;
	public double PosY;
	public double size;
	public int picIndex;
	public int drawCount;
	public short angle;
	
	
}
