/*
 * Mutable width and height pair; the two-argument constructor delegates to Make, which overwrites
 * both fields.
 */
package com.melvavik.thunder3.SelfDefine;

public class CGSize
{
	public double width;
	public double height;
	
	public CGSize()
	{
		
	}
	
	public CGSize(double wid,double hei)
	{
		this.Make(wid, hei);
	}
	
	public void Make(double wid,double hei)
	{
		this.width = wid;
		this.height = hei;
	}
}
