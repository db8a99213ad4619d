package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.PlaneControl;
import java.util.ArrayList;

/**
 * Scene that spawns enemy planes and steps each one along a numbered fly pattern once per frame.
 * Every per-frame distance below is a speed in pixels per second times INTERVAL_TIME.
 */
public class PlayScene extends GlObject {

	/**
	 * One sixtieth of a second. Speeds are scaled by screen size and by this step, so movement per
	 * frame is fixed rather than measured from the real elapsed time.
	 */
	private double INTERVAL_TIME = 0.016666666666666666;		// frame time step
	
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	
	/**
	 * Multiplied by 5 to give each spawned enemy its LifeValue, so level 2 gives 10.
	 */
	short m_hardLevel = 2;
	
	ArrayList<PlaneControl> m_EnemyPlaneArray;		// enemy planes
	
	// Adds planeCount enemies of the given type, placed off-screen according to the fly pattern
	private void AddEnemyPlaneSub(int planeType,int flyType,int planeCount)
	{
		double col = 0;
		double height = 0;
		// On a 480-wide screen this is 48, so flyType 1 planes sit 120 pixels apart above the top
		// edge.
		double width = m_ScreenWidth * 0.1d;						// spacing between enemies

		col = width;
		height = width;
								
		for (int eIndex = 1; eIndex <= planeCount; eIndex++)
		{
			PlaneControl aplane = new PlaneControl();
			aplane.Type = planeType;
			// The short cast keeps only the low 16 bits if m_hardLevel * 5 ever exceeds the short
			// range.
			aplane.LifeValue = (short)(m_hardLevel * 5);
			aplane.flyType = flyType;
			aplane.DrawCount = 1;
			aplane.runStep = 0;
			aplane.angle = -90;
			aplane.bOver = false;
			
			if(flyType == 1 || flyType == 2 || flyType == 3)			// straight down
			{
				// Negative Y means above the screen, so these planes enter by moving down.
				aplane.PosY = -eIndex * height * 2.5d;
				if(flyType == 1)
					aplane.PosX = m_ScreenWidth * 0.5d;
				else if(flyType == 2)
					aplane.PosX = m_ScreenWidth * 0.3d;
				else if(flyType == 3)
					aplane.PosX = m_ScreenWidth * 0.7d;
			}
			else if(flyType == 4 || flyType == 6)
			{
				aplane.PosY = m_ScreenHeight * 0.3d;
				// X beyond m_ScreenWidth places the plane past the right edge. Patterns 4 and 6
				// then move it left until it crosses that edge.
				aplane.PosX = m_ScreenWidth + eIndex * col * 4.0d;
			}
			else if(flyType == 5 || flyType == 7)
			{
				aplane.PosY = m_ScreenHeight * 0.3d;
				aplane.PosX = -eIndex * col * 4.0d;
			}
			else if(flyType == 8)
			{
				aplane.PosY = m_ScreenHeight * 0.1d;
				aplane.PosX = -eIndex * col * 5.0d;
			}
			else if(flyType == 9)
			{
				aplane.PosY = m_ScreenHeight * 0.1d;
				aplane.PosX = m_ScreenWidth + eIndex * col * 5.0d;
			}
			else if(flyType == 10)
			{
				aplane.PosY = -eIndex * col * 3.0d;
				aplane.PosX = m_ScreenWidth * 0.5d;
			}
			else if(flyType == 11)
			{
				aplane.PosY = m_ScreenHeight * 0.3d;
				aplane.PosX = -eIndex * col * 3.5d;
			}
			else if(flyType == 12)
			{
				aplane.PosY = m_ScreenHeight * 0.2d;
				aplane.PosX = m_ScreenWidth + eIndex * col * 4.0d;
			}
			else if(flyType == 13)
			{
				aplane.PosY = m_ScreenHeight * 0.2d;
				aplane.PosX = -eIndex * col * 4.0d;
			}
			else if(flyType == 14)
			{
				aplane.PosY = -eIndex * col * 3.5d;
				aplane.PosX = m_ScreenWidth * 0.7d;
			}
			else if(flyType == 15)
			{
				aplane.PosY = -eIndex * col * 3.5d;
				aplane.PosX = m_ScreenWidth * 0.3d;
			}
			else if(flyType == 16)
			{
				// Initial speed for pattern 16, equal to the per-frame distance its step 0 uses.
				// ChangeFlyPos_16 then slows it to zero and sends it back up.
				aplane.speed = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
				aplane.PosY = -eIndex * col * 3.0d;
				// The modulo throws ArithmeticException when m_ScreenHeight * 0.4 truncates to 0,
				// which happens for heights below 3. Java's % keeps the sign of the dividend, so a
				// negative IntRandom value would shift the plane left of 0.3 of the width.
				aplane.PosX = m_ScreenWidth * 0.3d + Const.IntRandom() % (int)( m_ScreenHeight * 0.4d);
			}
			else if(flyType == 17)
			{
				aplane.PosY = -eIndex * col * 3.0d;
				aplane.PosX = m_ScreenWidth * 0.25d;
			}
			else if(flyType == 18)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX =  m_ScreenWidth * 0.75d;
			}
			else if(flyType == 19)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX = m_ScreenWidth * 0.3d + Const.IntRandom() % (int)( m_ScreenHeight * 0.4d);
			}
			else if(flyType == 20)
			{
				aplane.PosX = -eIndex * height * 2.5d;
				aplane.PosY = m_ScreenHeight * 0.3d;
			}
			else if(flyType == 21)
			{
				aplane.PosX = m_ScreenWidth + eIndex * height * 2.5d;
				aplane.PosY = m_ScreenHeight * 0.3d;
			}
			else if(flyType == 22)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX = m_ScreenWidth * 0.3d + Const.IntRandom() % (int)( m_ScreenHeight * 0.4d);
			}
			else if(flyType == 23)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX = m_ScreenWidth * 0.5d ;
			}
						
			m_EnemyPlaneArray.add(aplane);
		}									
	}
	
	// Moves one enemy plane one frame along its fly pattern
	private void ChangeFlyPos(int flyType, PlaneControl plane)
	{
		// On an 800-high screen this is 6 pixels per frame. Patterns 1 to 3 halve it to 3.
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 1.5d;
		
		if(flyType >= 1 && flyType <= 3)
		{
			dis /= 2.0d;
			plane.PosY += dis;
			// The 50-pixel margin lets the sprite clear the bottom edge completely before the
			// plane is marked over.
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
		else if(flyType == 4)
			ChangeFlyPos_4(plane);
		else if(flyType == 5)
			ChangeFlyPos_5(plane);
		else if(flyType == 6)
			ChangeFlyPos_6(plane);
		else if(flyType == 7)
			ChangeFlyPos_7(plane);
		else if(flyType == 8)
			ChangeFlyPos_8(plane);
		else if(flyType == 9)
			ChangeFlyPos_9(plane);
		else if(flyType == 10)
			ChangeFlyPos_10(plane);
		else if(flyType == 11)
			ChangeFlyPos_11(plane);
		else if(flyType == 12)
			ChangeFlyPos_12(plane);
		else if(flyType == 13)
			ChangeFlyPos_13(plane);
		else if(flyType == 14)
			ChangeFlyPos_14(plane);
		else if(flyType == 15)
			ChangeFlyPos_15(plane);
		else if(flyType == 16)
			ChangeFlyPos_16(plane);
		else if(flyType == 17)
			ChangeFlyPos_17(plane);
		else if(flyType == 18)
			ChangeFlyPos_18(plane);
		else if(flyType == 19)
			ChangeFlyPos_19(plane);
		else if(flyType == 20)
			ChangeFlyPos_20(plane);
		else if(flyType == 21)
			ChangeFlyPos_21(plane);
		else if(flyType == 22)
			ChangeFlyPos_22(plane);
		else if(flyType == 23)
			ChangeFlyPos_23(plane);
		else if(flyType == 24)
			ChangeFlyPos_24(plane);
		else if(flyType == 25)
			ChangeFlyPos_25(plane);
	}
	
	/**
	 * Enters from the right and climbs at 145 degrees. It then swings half a circle clockwise on
	 * screen, runs back out at 285 degrees and finally drops off the bottom. runStep holds the
	 * phase and must start at 0.
	 */
	private void ChangeFlyPos_4(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.0d;
		double dradius = m_ScreenHeight * 0.25d;
		// Step 0 pins Y, so planes queued at any height still enter level.
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.3d;
			plane.PosX -= dis;
			if(plane.PosX <= m_ScreenWidth)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 2.5307274153917776;						// 145 degrees
			// Y is subtracted because screen Y grows downward. This makes the angle behave as in
			// ordinary math axes.
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du)*dis;
			if(plane.PosX <= m_ScreenWidth * 0.7d)
			{
				plane.runStep = 2;
				plane.ReserveValue1= plane.PosX;
				// The centre is one radius below the point where the plane leaves the straight
				// line. Starting at 90 degrees therefore places the plane exactly on the circle,
				// with no jump.
				plane.ReserveValue2= plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			// 100 degrees per second, so the 180-degree sweep takes 1.8 seconds, about 108 frames.
			plane.AroundAngle += INTERVAL_TIME * 50.0d * 2.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos( Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY= plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			// Checked with >= because the angle advances in steps of about 1.67 degrees and can
			// overshoot 270.
			if(plane.AroundAngle >= 270.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			double du = 4.97418836818384;						// 285 degrees
			plane.PosX = posx + Math.cos(du)*dis;
			plane.PosY = posy - Math.sin(du) * dis;
			
			if(plane.PosX >= m_ScreenWidth * 0.7d)
				plane.runStep = 4;
		}
		else if(plane.runStep == 4)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}
	/**
	 * Mirror of pattern 4. It enters from the left at 35 degrees and turns the circle the other
	 * way, from 90 down to -90 degrees.
	 */
	private void ChangeFlyPos_5(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.0d;
		double dradius = m_ScreenHeight * 0.25d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.3d;
			plane.PosX += dis;
			if(plane.PosX >= 0.0d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 0.6108652381980153;						// 35 degrees
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du) * dis;
			if(plane.PosX >= m_ScreenWidth * 0.3d)
			{
				plane.runStep = 2;
				plane.ReserveValue1 = plane.PosX;
				plane.ReserveValue2 = plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			plane.AroundAngle -= INTERVAL_TIME * 50.0d * 2.0d;
			plane.PosX= plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY= plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.AroundAngle <= -90.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			double du = 4.4505895925855405;						// 255 degrees
			plane.PosX = posx + Math.cos(du) * dis;
			plane.PosY = posy - Math.sin(du) * dis;
			if(plane.PosX <= m_ScreenWidth * 0.3d)
				plane.runStep = 4;
		}
		else if(plane.runStep == 4)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}
	
	/**
	 * Like pattern 4 but faster. It enters at mid-height and turns only a quarter circle, at 70
	 * degrees per second, before falling straight down.
	 */
	private void ChangeFlyPos_6(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.5d;
		double dradius = m_ScreenHeight * 0.25d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.5d;
			plane.PosX -= dis;
			if(plane.PosX <= m_ScreenWidth)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 2.1816615649929116;						// 125 degrees
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du)*dis;
			if(plane.PosX <= m_ScreenWidth * 0.6d)
			{
				plane.runStep = 2;

				plane.ReserveValue1 = plane.PosX;
				plane.ReserveValue2 = plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			// A quarter turn at this rate takes about 1.3 seconds.
			plane.AroundAngle += INTERVAL_TIME * 70.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY = plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.AroundAngle >= 180.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}
	/**
	 * Mirror of pattern 6, entering from the left.
	 */
	private void ChangeFlyPos_7(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.5d;
		double dradius = m_ScreenHeight * 0.25d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.5d;
			plane.PosX += dis;
			if(plane.PosX >= 0.0d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 0.9599310885968813;						// 55 degrees
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du)*dis;
			if(plane.PosX >= m_ScreenWidth * 0.4d)
			{
				plane.runStep = 2;
				plane.ReserveValue1= plane.PosX;
				plane.ReserveValue2= plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			plane.AroundAngle -= INTERVAL_TIME * 70.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY= plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.AroundAngle <= -0.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	/**
	 * Sweeps a large arc of half the screen height, starting from the top of the circle, then
	 * drops once X passes 0.7 of the width. If the arc never reaches that X, the plane keeps
	 * circling.
	 */
	private void ChangeFlyPos_8(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 3.0d;
		double dradius = m_ScreenHeight * 0.5d;
		
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.1d;
			plane.PosX += dis;
			if(plane.PosX >= 0.0d)
			{
				plane.runStep = 1;
				plane.ReserveValue1 = plane.PosX;
				plane.ReserveValue2 = plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle -= INTERVAL_TIME * 50.0d;
			plane.PosX = plane.ReserveValue1+ Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY = plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			// The exit test uses position rather than angle, so the length of the arc depends on
			// the screen's aspect ratio.
			if(plane.PosX >= m_ScreenWidth * 0.7d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	/**
	 * Mirror of pattern 8, entering from the right and leaving the arc once X falls below 0.3 of
	 * the width.
	 */
	private void ChangeFlyPos_9(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 3.0d;
		double dradius = m_ScreenHeight * 0.5d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.1d;
			plane.PosX -= dis;
			if(plane.PosX <= m_ScreenWidth)
			{
				plane.runStep = 1;
				plane.ReserveValue1= plane.PosX;
				plane.ReserveValue2= plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle += INTERVAL_TIME * 50.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY = plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.PosX <= m_ScreenWidth * 0.3d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}
	
	private void ChangeFlyPos_10(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 1.5d;
		plane.PosY+= dis;
		// Weaves about the centre line with an amplitude of 80 pixels. X is computed from Y alone,
		// so the weave is identical for every plane. m_ScreenWidth / 2 is integer division and
		// drops the half pixel on odd widths.
		plane.PosX = m_ScreenWidth / 2 + 80.0d * Math.sin(plane.PosY / 50.0d);
		if(plane.PosY - 50.0d > m_ScreenHeight)
			plane.bOver = true;
	}
	
	/**
	 * Crosses the screen with a sine wave of 50 pixels around 0.3 of the height, and is marked
	 * over 50 pixels past the right edge.
	 */
	private void ChangeFlyPos_11(PlaneControl plane)		// left to right
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.0d;
		plane.PosX += dis;
		plane.PosY = m_ScreenHeight * 0.3d + Math.sin(plane.PosX / 30.0d) * 50.0d;
		if(plane.PosX - 50.0d > m_ScreenWidth)
			plane.bOver = true;
	}

	private void ChangeFlyPos_12(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			// Y is taken from the width here, not the height.
			plane.PosY = m_ScreenWidth * 0.2d;
			plane.PosX -= dis;
			// Pattern 12 turns to fall straight down once X reaches 0.6 of the width. Pattern 13,
			// below, mirrors this from the left.
			if(plane.PosX <= m_ScreenWidth * 0.6d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}
		
	private void ChangeFlyPos_13(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenWidth * 0.2d;
			plane.PosX += dis;
			if(plane.PosX >= m_ScreenWidth * 0.4d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}
	
	private void ChangeFlyPos_14(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY += dis;
			plane.PosX = m_ScreenWidth * 0.7d;
			if(plane.PosY >= m_ScreenHeight * 0.3d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			// Half as much sideways as down gives a slope of about 27 degrees.
			plane.PosX -= dis * 0.5d;
			if(plane.PosX < m_ScreenWidth * 0.3d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}
	
	private void ChangeFlyPos_15(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY += dis;
			plane.PosX = m_ScreenWidth * 0.3d;
			if(plane.PosY >= m_ScreenHeight * 0.3d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			plane.PosX += dis * 0.5d;
			if(plane.PosX > m_ScreenWidth * 0.7d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	/**
	 * Drops to 0.4 of the height, then brakes by 10% of the entry speed per frame. It stops after
	 * 10 frames, then accelerates upward at half that rate and exits through the top.
	 */
	private void ChangeFlyPos_16(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY  += dis;
			if(plane.PosY >= m_ScreenHeight * 0.4d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.speed -= INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d * 0.1d;
			plane.PosY += plane.speed;
			// Step 2 expects speed at or just below zero, so the climb restarts from rest.
			if(plane.speed <= 0.0d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.speed += INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d * 0.05d;
			plane.PosY -= plane.speed;
			if(plane.PosY + 50.0d < 0.0d)		// left through the top of the screen
				plane.bOver = true;
		}
	}
	
	private void ChangeFlyPos_17(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY  += dis;
			if(plane.PosY >= m_ScreenHeight * 0.4d)
			{
				plane.runStep = 1;
				// Starting at 180 degrees puts the plane on the left side of a circle centred at
				// mid-width, 0.4 of the height.
				plane.AroundAngle = 180.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 1)
		{
			// A fixed 4 degrees per frame, not scaled by INTERVAL_TIME. The 180-degree turn
			// therefore takes 45 frames.
			plane.AroundAngle += 4.0d;
			double rd = m_ScreenWidth * 0.25d;
			plane.PosX = m_ScreenWidth * 0.5d + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * rd;
			plane.PosY = m_ScreenHeight* 0.4d - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * rd;
			if(plane.AroundAngle > 360.0d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			// After the half circle the plane is at the right side and flies back up off the top.
			plane.PosY -= dis;
			if(plane.PosY + 50.0d < 0.0d)
				plane.bOver = true;
		}
	}
}
