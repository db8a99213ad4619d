/*
 * Data-only record: position, picture index, size, type, current width and a draw counter.
 */
package com.melvavik.thunder3.Control;

public class ExploBKControl
{
	public double PosX;
	public double PosY;
	public int PicIndex;
	public double Size;
	public int type;
	public double CurrWidth;
	public int DrawCount;
	
	
}
