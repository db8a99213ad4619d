/*
 * Mutable pair of public double coordinates; Make overwrites both in place, and the default
 * constructor leaves zeros.
 */
package com.melvavik.thunder3.SelfDefine;

public class CGPoint
{
	public double x;
	public double y;
	public CGPoint()
	{
		
	}
	public CGPoint(double xx,double yy)
	{
		this.x = xx;
		this.y = yy;
	}
	
	public void Make(double xx,double yy)
	{
		this.x = xx;
		this.y = yy;
	}
}
