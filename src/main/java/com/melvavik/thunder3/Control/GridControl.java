/*
 * Three public fields: a short bullet type, a short host value and an array index.
 */
package com.melvavik.thunder3.Control;

public class GridControl
{
	public short bulletType;
	public short BulletHost;
	public int bulletArrayIndex;
}
