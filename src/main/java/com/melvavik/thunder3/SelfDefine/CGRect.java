/*
 * Rectangle made of an origin point and a size; Make writes through to both existing objects.
 */
package com.melvavik.thunder3.SelfDefine;

public class CGRect
{
	/**
	 * Created eagerly so Make can set values without null checks.
	 */
	public CGPoint origin = new CGPoint();
	public CGSize size = new CGSize();
	
	public CGRect()
	{
		
	}
	
	public CGRect(double xx,double yy,double width,double height)
	{
		this.Make(xx, yy, width, height);
	}
	
	public void Make(double xx,double yy,double width,double height)
	{
		this.origin.Make(xx, yy);
		this.size.Make(width, height);
	}
}
