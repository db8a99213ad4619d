/*
 * Four int fields: plane type, plane count and two flight types.
 */
package com.melvavik.thunder3.Control;

public class ScenePlaneControl
{
	public int planeType;
	public int planeNums;
	public int flyType;
	public int flyType2;
}
