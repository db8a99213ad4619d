/*
 * Holds one public double angle and nothing else.
 */
package com.melvavik.thunder3.Control;

public class LaserControl
{
	public double angle;		//转方角
}
