/*
 * One path entry: a short picture index, a position and an angle, all public.
 */
package com.melvavik.thunder3.Control;

public class PathControl
{
	public short picIndex;
	public double posX;
	public double posY;
	public double angle;
}
