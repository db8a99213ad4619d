/*
 * Public fields only: four separate life values, a door width, a draw counter, a short step and
 * position.
 */
package com.melvavik.thunder3.Control;

public class DoorGunControl
{
	public int LifeValue1;
	public int LifeValue2;
	public int LifeValue3;
	public int LifeValue4;
	public double DoorWidth;
	public int DrawCount;
	public short Step;
	public double PosX;
	public double PosY;
}
