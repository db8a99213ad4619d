/*
 * Data-only holder with public fields: angle, loop index, position, size, a short scene index and
 * three flags.
 */
package com.melvavik.thunder3.Control;

public class BaseBanControl
{
	public double		Angle;
	public int			LoopIndex;
	public double		PosX;
	public double		PosY;
	public short		SceneIndex;
	public boolean		bNewScene;
	public boolean		bSingle;
	public boolean		bLight;
	public double		Width;
	public double		Height;
}
