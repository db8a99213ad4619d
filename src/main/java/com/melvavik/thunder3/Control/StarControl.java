/*
 * Public fields: position, size, type, an angle and a CGSize that starts out null.
 */
package com.melvavik.thunder3.Control;

import com.melvavik.thunder3.SelfDefine.CGSize;

public class StarControl
{
	public double PosX;
	public double PosY;
	public double size;
	public int Type;
	public CGSize cgSize;
	public double angle;
}
