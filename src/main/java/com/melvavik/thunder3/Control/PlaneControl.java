/*
 * Data-only state for one plane, set and read entirely by outside code: position, types, short
 * life, integer angle, counters and frame, size, speed, firing step and flag, reserve values,
 * several angles, wind values and two flags.
 */
package com.melvavik.thunder3.Control;

public class PlaneControl
{
	public double PosX;
	public double PosY;
	public int Type;
	public int flyType;
	public short LifeValue;
	public int angle;
	public int DrawCount;
	public int picIndex;
	public double height;
	public double width;
	public int runStep;
	public double speed;
	
	public int SendCount;
	public short SendStep;
	public boolean bSendBullet;
	
	public double ReserveValue1;
	public double ReserveValue2;
	
	public double AroundAngle;
	public double SelfAngle;
	
	public double WindAngle;
	public double WindDis;
	public int WindStep;
	
	public boolean bFaceToMain;
	public double SendAngle;
	
	public boolean bOver;
	
	
	
}
