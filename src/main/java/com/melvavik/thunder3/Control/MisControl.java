/*
 * Public state: type, step, position, angle, origin X, speed, life, a list of PathControl entries
 * and a flag; PathArray stays null until outside code assigns it.
 */
package com.melvavik.thunder3.Control;

import java.util.ArrayList;

public class MisControl
{
	public int Type;
	public int Step;
	public double PosX;
	public double PosY;
	public double angle;
	public double OriginX;
	public double speed;
	public int LifeValue;
	public ArrayList<PathControl> PathArray;
	public boolean bTrack;			// 是否是追踪 
}
