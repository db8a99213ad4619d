package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.GridControl;
import com.melvavik.thunder3.Control.LaserControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject
{
	private double INTERVAL_TIME = 0.016666666666666666;
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	private GL10 m_gl;
	private int m_SessionDrawCount = 0;
	PicControl m_Pic;
	MainControl m_Main;

	boolean m_bPause;

	private void drawBulletSelfLaser1()
	{
		if ((m_Main.BulletType != 3) || (m_Main.LifeValue <= 0))
			return;

		if ((m_SessionDrawCount % 200) == 0)
			PlayMusic(m_soundID_bulletLaser1);

		final double rightAngle = 50;
		final double leftAngle = 130;

		double preX = m_Main.PosX, preY = m_Main.PosY - m_Main.height * 0.45;
		double ww = m_ScreenWidth * 0.2, hh = m_Main.Laser1PerLen * 1.3;
		if (m_Main.BulletLevel == 2)
			ww = ww * 1.3;
		else if (m_Main.BulletLevel == 3)
			ww = ww * 1.8;

		CGRect rr = new CGRect();
		double preAngle = 0;
		// Each segment starts where the previous one ended, so the segments form one chain from
		// the nose of the plane upward.
		for (int i = 0; i < m_Main.m_Laser1Array.size(); i++)
		{
			LaserControl laser = m_Main.m_Laser1Array.get(i);
			// This is saved before the head is changed, so the next segment follows last frame's
			// angle, not the new one.
			double currAngle = laser.angle;

			// Only the first segment steers. Every later one takes the angle the segment before it
			// had at the start of this frame, so a bend travels one segment further along the
			// chain each frame.
			if (i == 0)
			{
				double changeAngle = 20;

				// State 3 swings the head toward 50 degrees and State 2 toward 130, at 20 degrees
				// per frame, clamped at the limit. Any other state brings it back to 90. For
				// example, from 130 back to 90 takes two frames: 110, then 90.
				if (m_Main.State == 3)
				{
					if ((laser.angle - changeAngle) > rightAngle)
						laser.angle = laser.angle - changeAngle;
					else
						laser.angle = rightAngle;
				}
				else if (m_Main.State == 2)
				{
					if ((laser.angle + changeAngle) < leftAngle)
						laser.angle = laser.angle + changeAngle;
					else
						laser.angle = leftAngle;
				}
				else
				{
					if (laser.angle > 90)
					{
						if ((laser.angle - changeAngle) > 90)
							laser.angle = laser.angle - changeAngle;
						else
							laser.angle = 90;
					}
					else if (laser.angle < 90)
					{
						if ((laser.angle + changeAngle) < 90)
							laser.angle = laser.angle + changeAngle;
						else
							laser.angle = 90;
					}
				}
			}
			else
			{
				laser.angle = preAngle;
			}

			// 90 degrees points straight up, because y is subtracted. With length 50 at 90
			// degrees, xx equals preX and yy equals preY minus 50.
			double du = Const.Angle2Radian(laser.angle);
			double xx = preX + m_Main.Laser1PerLen * Math.cos(du);
			double yy = preY - m_Main.Laser1PerLen * Math.sin(du);
			// Hit points for the grid are the segment end and the midpoint. Level 2 adds the
			// three-quarter point, and level 3 adds two points at half the width on either side.
			setCheckArrayValue(xx, yy, m_Main.BulletType, i);

			double cenX = (xx + preX) / 2;
			double cenY = (yy + preY) / 2;
			setCheckArrayValue(cenX, cenY, m_Main.BulletType, i);
			if (m_Main.BulletLevel >= 2)
				setCheckArrayValue((cenX + xx) / 2, (cenY + yy) / 2, m_Main.BulletType, i);
			if (m_Main.BulletLevel >= 3)
			{
				setCheckArrayValue(cenX + ww / 2, cenY, m_Main.BulletType, i);
				setCheckArrayValue(cenX - ww / 2, cenY, m_Main.BulletType, i);
			}

			short PicIndex = m_Main.Laser1PicIndex;
			Texture2D td = m_Pic.tBullet_Self2Array.get(PicIndex);
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) cenX, (float) cenY, 0);
			// The texture is drawn upright, so it is turned by the angle's offset from vertical,
			// with the sign flipped for the y-down screen.
			m_gl.glRotatef((float) -(laser.angle - 90.0), 0, 0, 1);
			// The rectangle is centred on the origin so the rotation turns it about the segment's
			// midpoint.
			rr.Make(0 - (ww / 2), 0 - (hh / 2), ww, hh);
			td.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();

			// Draw next Laser
			PicIndex = (short) (PicIndex - 2);
			if (PicIndex < 0)
				PicIndex = (short) (m_Pic.tBullet_Self2Array.size() - 1);

			preX = xx;
			preY = yy;
			preAngle = currAngle;
		}

		if ((m_SessionDrawCount % 1) == 0)
		{
			m_Main.Laser1PicIndex = (short) (m_Main.Laser1PicIndex - 2);
			if (m_Main.Laser1PicIndex < 0)
				m_Main.Laser1PicIndex = (short) (m_Pic.tBullet_Self2Array.size() - 1);
		}
		// Draw the Begin
		ww = m_Main.width * 1.4;
		hh = ww;
		preX = m_Main.PosX;
		preY = m_Main.PosY - m_Main.height * 0.6;
		// The muzzle sprite turns one degree per frame.
		m_Main.LaserBeginAngle = m_Main.LaserBeginAngle + 1.0;

		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float) preX, (float) preY, 0);
		m_gl.glRotatef((float) m_Main.LaserBeginAngle, 0, 0, 1);
		rr.Make(0 - (ww / 2), 0 - (hh / 2), ww, hh);
		m_Pic.tBullet_Self2begin.drawInRect(m_gl, rr);
		m_gl.glLoadIdentity();
	}

	// 计算子弹2轨迹
	public void createSelfBulletLaser2()
	{
		// Nothing is built while State is 0 and StartStep is not positive.
		if ((m_Main.State == 0) && (m_Main.StartStep <= 0))
			return;

		// The chain is built once and reused, since the draw code changes its angles in place.
		if (m_Main.m_Laser2Array.size() > 0)
			return;

		double totallen = m_ScreenHeight * 1.0;
		// There is one segment per texture, and together they span the screen height. For example,
		// 800 px with 10 textures gives segments of 80 px.
		m_Main.Laser2PerLen = totallen / m_Pic.tBullet_Self3Array.size();

		for (int i = 0; i < m_Pic.tBullet_Self3Array.size(); i++)
		{
			LaserControl laser = new LaserControl();
			laser.angle = 90;
			m_Main.m_Laser2Array.add(laser);
		}
	}

	public void drawBulletSelfLaser2()
	{
		if ((m_Main.BulletType != 4) || (m_Main.LifeValue <= 0))
			return;

		if ((m_SessionDrawCount % 40) == 0)
			PlayMusic(m_soundID_bulletLaser2);

		// Laser 2 swings only 10 degrees either side of vertical, and the steering directions are
		// reversed from laser 1.
		final double rightAngle = 80;
		final double leftAngle = 100;

		double preX = m_Main.PosX, preY = m_Main.PosY - m_Main.height * 0.45;
		double ww = m_ScreenWidth * 0.13, hh = m_Main.Laser2PerLen * 1.4;
		if (m_Main.BulletLevel == 2)
			ww = ww * 1.2;
		else if (m_Main.BulletLevel == 3)
			ww = ww * 1.6;

		CGRect rr = new CGRect();
		double preAngle = 0;
		// The loop runs up to Laser2TargetIndex, which must stay below the array size. It is reset
		// to the last segment at the end of each draw.
		for (int i = 0; i <= m_Main.Laser2TargetIndex; i++)
		{
			LaserControl laser = m_Main.m_Laser2Array.get(i);
			double currAngle = laser.angle;

			if (i == 0)
			{
				double changeAngle = 20;

				if (m_Main.State == 3)
				{
					if ((laser.angle + changeAngle) < leftAngle)
						laser.angle = laser.angle + changeAngle;
					else
						laser.angle = leftAngle;
				}
				else if (m_Main.State == 2)
				{
					if ((laser.angle - changeAngle) > rightAngle)
						laser.angle = laser.angle - changeAngle;
					else
						laser.angle = rightAngle;
				}
				else
				{
					if (laser.angle > 90)
					{
						if ((laser.angle - changeAngle) > 90)
							laser.angle = laser.angle - changeAngle;
						else
							laser.angle = 90;
					}
					else if (laser.angle < 90)
					{
						if ((laser.angle + changeAngle) < 90)
							laser.angle = laser.angle + changeAngle;
						else
							laser.angle = 90;
					}
				}
			}
			else
			{
				laser.angle = preAngle;
			}

			double du = Const.Angle2Radian(laser.angle);
			double xx = preX + m_Main.Laser2PerLen * Math.cos(du);
			double yy = preY - m_Main.Laser2PerLen * Math.sin(du);
			// The extra true argument marks these cells as hit by the main plane's type 4 bullet.
			setCheckArrayValue(xx, yy, m_Main.BulletType, i, true);

			double cenX = (xx + preX) / 2;
			double cenY = (yy + preY) / 2;
			setCheckArrayValue(cenX, cenY, m_Main.BulletType, i, true);
			if (m_Main.BulletLevel >= 2)
				setCheckArrayValue((cenX + xx) / 2, (cenY + yy) / 2, m_Main.BulletType, i, true);
			if (m_Main.BulletLevel >= 3)
			{
				setCheckArrayValue(cenX + ww / 2, cenY, m_Main.BulletType, i, true);
				setCheckArrayValue(cenX - ww / 2, cenY, m_Main.BulletType, i, true);
			}

			short PicIndex = m_Main.Laser2PicIndex;
			Texture2D td = m_Pic.tBullet_Self3Array.get(PicIndex);
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) cenX, (float) cenY, 0);
			m_gl.glRotatef((float) -(laser.angle - 90.0), 0, 0, 1);
			rr.Make(0 - (ww / 2), 0 - (hh / 2), ww, hh);
			td.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();

			// Draw next Laser
			PicIndex = (short) (PicIndex - 1);
			if (PicIndex < 0)
				PicIndex = (short) (m_Pic.tBullet_Self3Array.size() - 1);
				
			preX = xx;
			preY = yy;
			preAngle = currAngle;
		}

		// Every third frame the texture offset moves forward three and wraps to 0 at the end of
		// the texture list.
		if ((m_SessionDrawCount % 3) == 0)
		{
			m_Main.Laser2PicIndex = (short) (m_Main.Laser2PicIndex + 3);
			if (m_Main.Laser2PicIndex >= m_Pic.tBullet_Self3Array.size())
				m_Main.Laser2PicIndex = 0;
		}
		// Draw the Begin
		ww = m_Main.width * 1.4;
		double beginSize = ww;
		preX = m_Main.PosX;
		preY = m_Main.PosY - m_Main.height * 0.6;
		// This muzzle turns the opposite way from laser 1's.
		m_Main.LaserBeginAngle = m_Main.LaserBeginAngle - 1.0;

		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float) preX, (float) preY, 0);
		m_gl.glRotatef((float) m_Main.LaserBeginAngle, 0, 0, 1);
		rr.Make(0 - (ww / 2), 0 - (beginSize / 2), ww, beginSize);
		m_Pic.tBullet_Self3begin.drawInRect(m_gl, rr);
		m_gl.glLoadIdentity();

		// This makes the next frame draw the full chain.
		m_Main.Laser2TargetIndex = (short) (m_Main.m_Laser2Array.size() - 1);
	}
	
	private void AddEnemyBig(int planeType, int flyType, double PosX,
			double PosY, boolean bFaceToMain)
	{
		PlayMusic(m_soundID_plane);
		AddEnemyBigSub(planeType, flyType, PosX, PosY, bFaceToMain);
	}

	private void AddEnemyBigSub(int planeType, int flyType, double PosX,
			double PosY, boolean bFaceToMain)
	{
		PlaneControl plane = new PlaneControl();
		plane.Type = planeType;
		plane.PosX = PosX;
		plane.PosY = PosY;
		plane.LifeValue = setEnemyLifeValueByHardLevel((short) 30);
		plane.flyType = flyType;
		plane.DrawCount = 1;
		plane.runStep = 0;
		plane.angle = -90;
		plane.bOver = false;
		plane.bFaceToMain = bFaceToMain;
		plane.WindAngle = 0;

		m_EnemyBigArray.add(plane);
	}

	private short setEnemyLifeValueByHardLevel(short easyLevelValue)
	{
		// The result is truncated to short. With hard level 2 and 30, this gives 60, and 90 at
		// bullet level 3 or higher.
		short ret = (short) (m_hardLevel * easyLevelValue);
		if (m_Main.BulletLevel >= 3)
			ret = (short) (ret * 1.5);
		return ret;
	}

	double m_sceneMoveYOffset = 0;
	ArrayList<GridControl> m_checkGridArray;
	short m_checkGridRows;
	short m_checkGridCols;

	double m_createEnemyPlaneIntervalCurrent = 2.0;
	int m_currPlaneSceneIndex = 0;
	short m_hardLevel = 2;
	ArrayList<ScenePlaneControl> m_ScenePlaneArray;
	ArrayList<PlaneControl> m_EnemyBigArray;
	double m_dTimeInterval_PlaneScene = 0;
	short m_missionIndex = 1;

	int m_soundID_bulletLaser1 = -1;
	int m_soundID_bulletLaser2 = -1;
	int m_soundID_plane = -1;

	private void setYSpeed(short type)
	{
		if (m_bPause)
			m_sceneMoveYOffset = 0;
		else
			m_sceneMoveYOffset = (INTERVAL_TIME * m_ScreenWidth * 0.1) * 2;
	}

	public void setPause(boolean pause)
	{
		m_bPause = pause;
	}

	public boolean getPause()
	{
		return m_bPause;
	}

	// 初始化碰撞检测网格
	private void initCheckArray()
	{
		// Cells are 5 % of the screen. The size is cast to short before dividing, so 480 / 24
		// gives 20 columns.
		double ww = m_ScreenWidth * 0.05;
		double hh = m_ScreenHeight * 0.05;

		if (m_checkGridArray != null)
			m_checkGridArray.clear();

		m_checkGridArray = new ArrayList<GridControl>();

		// A screen under 20 px in either dimension would make the cell size 0, and this division
		// would fail.
		m_checkGridCols = (short) (m_ScreenWidth / ((short) ww));
		m_checkGridRows = (short) (m_ScreenHeight / ((short) hh));
		for (int i = 0; i < m_checkGridRows; i++)
		{
			for (int j = 0; j < m_checkGridCols; j++)
			{
				GridControl grid = new GridControl();
				grid.bulletArrayIndex = -1;
				grid.bulletType = 1;
				m_checkGridArray.add(grid);
			}
		}
	}

	private void clearCheckArray()
	{
		if (m_checkGridArray == null)
			return;

		for (int i = 0; i < m_checkGridArray.size(); i++)
		{
			GridControl grid = m_checkGridArray.get(i);
			grid.bulletArrayIndex = -1;
			grid.bulletType = 1;
			grid.BulletHost = 0;
		}
	}

	/**
	 * This overload marks the cells as not belonging to the main plane.
	 */
	private void setCheckArrayValue(double bulletPosX, double bulletPosY,
			short bulletType, int index)
	{
		setCheckArrayValue(bulletPosX, bulletPosY, bulletType, index, false);
	}

	private void setCheckArrayValue(double bulletPosX, double bulletPosY,
			short bulletType, int index, boolean bMainPlane)
	{
		int checkGridIndex = getCheckGridIndex(bulletPosX, bulletPosY);
		if (checkGridIndex == -1)
			return;

		GridControl grid = m_checkGridArray.get(checkGridIndex);
		// The first bullet to reach a cell in a frame owns it. Later writes are ignored until
		// clearCheckArray resets it.
		if (grid.bulletArrayIndex == -1)
		{
			grid.bulletArrayIndex = index;
			grid.bulletType = bulletType;
			// BulletHost is set only for type 4, and clearCheckArray resets it to 0.
			if (bulletType == 4)
			{
				if (bMainPlane)
					grid.BulletHost = 1;
				else
					grid.BulletHost = 2;
			}
		}
	}

	private int getCheckGridIndex(double PosX, double PosY)
	{
		int checkGridIndex = -1;
		// Points off screen return -1, and callers skip them.
		if ((PosX > m_ScreenWidth) || (PosX < 0) || (PosY > m_ScreenHeight)
				|| (PosY < 0))
			return checkGridIndex;

		double perX = m_ScreenWidth / m_checkGridCols;
		double perY = m_ScreenHeight / m_checkGridRows;

		// Column and row are 1-based, rounded up. With a 20 px cell, x 45 falls in column 3 and x
		// 40 in column 2. A coordinate of 0 gives 0, and for rows that is lifted to 1.
		int col = ((int) PosX) / ((int) perX);
		if (((int) PosX) % ((int) perX) > 0)
			col++;

		int row = ((int) PosY) / ((int) perY);
		if (((int) PosY) % ((int) perY) > 0)
			row++;
		if (row == 0)
			row = 1;

		checkGridIndex = (row - 1) * m_checkGridRows + col - 1;

		// Any index outside the array is reported as -1 rather than read.
		if ((checkGridIndex >= m_checkGridArray.size()) || (checkGridIndex < 0))
			checkGridIndex = -1;

		return checkGridIndex;
	}

	// 关卡飞机
	private void createScenePlane()
	{
		// The list is rebuilt from scratch for the current mission.
		if (m_ScenePlaneArray.size() > 0)
			m_ScenePlaneArray.clear();

		if (m_missionIndex == 1)
		{
			createScenePlane_Sub(1, 1, -1, 5);
			createScenePlane_Sub(2, 17, -1, 5);
			createScenePlane_Sub(2, 18, -1, 5);
			createScenePlane_Sub(3, 8, -1, 5);
			createScenePlane_Sub(3, 9, -1, 5);
			createScenePlane_Sub(4, 10, -1, 5);
			createScenePlane_Sub(5, 11, -1, 5);
			createScenePlane_Sub(6, 12, -1, 5);
			createScenePlane_Sub(6, 13, -1, 5);
			createScenePlane_Sub(1, 14, -1, 5);
			createScenePlane_Sub(1, 15, -1, 5);
		}
		else if (m_missionIndex == 2)
		{
			createScenePlane_Sub(7, 17, 18, 5);
			createScenePlane_Sub(3, 2, -1, 5);
			createScenePlane_Sub(3, 3, -1, 5);
			createScenePlane_Sub(4, 4, -1, 5);
			createScenePlane_Sub(4, 5, -1, 5);
			createScenePlane_Sub(5, 6, -1, 5);
			createScenePlane_Sub(6, 7, -1, 5);
			createScenePlane_Sub(2, 8, -1, 5);
			createScenePlane_Sub(2, 9, -1, 5);
		}
		else if (m_missionIndex == 3)
		{
			createScenePlane_Sub(8, 6, -1, 5);
			createScenePlane_Sub(4, 12, -1, 5);
			createScenePlane_Sub(4, 13, -1, 5);
			createScenePlane_Sub(5, 6, -1, 5);
			createScenePlane_Sub(5, 7, -1, 5);
			createScenePlane_Sub(6, 14, -1, 5);
			createScenePlane_Sub(7, 15, -1, 5);
			createScenePlane_Sub(3, 8, -1, 5);
			createScenePlane_Sub(3, 9, -1, 5);
		}
		else if (m_missionIndex == 4)
		{
			createScenePlane_Sub(9, 8, 9, 5);
			createScenePlane_Sub(5, 4, -1, 5);
			createScenePlane_Sub(5, 5, -1, 5);
			createScenePlane_Sub(6, 17, -1, 5);
			createScenePlane_Sub(6, 18, -1, 5);
			createScenePlane_Sub(7, 12, -1, 5);
			createScenePlane_Sub(8, 13, -1, 5);
			createScenePlane_Sub(4, 10, -1, 5);
			createScenePlane_Sub(4, 11, -1, 5);
		}
		else if (m_missionIndex == 5)
		{
			createScenePlane_Sub(10, 10, -1, 5);
			createScenePlane_Sub(6, 2, -1, 5);
			createScenePlane_Sub(6, 3, -1, 5);
			createScenePlane_Sub(7, 4, -1, 5);
			createScenePlane_Sub(8, 8, -1, 5);
			createScenePlane_Sub(9, 9, -1, 5);
			createScenePlane_Sub(5, 17, -1, 5);
			createScenePlane_Sub(5, 18, -1, 5);
		}
		else if (m_missionIndex == 6)
		{
			createScenePlane_Sub(11, 2, 3, 5);
			createScenePlane_Sub(7, 2, -1, 5);
			createScenePlane_Sub(7, 3, -1, 5);
			createScenePlane_Sub(8, 4, -1, 5);
			createScenePlane_Sub(8, 5, -1, 5);
			createScenePlane_Sub(9, 8, -1, 5);
			createScenePlane_Sub(10, 9, -1, 5);
			createScenePlane_Sub(6, 14, -1, 5);
			createScenePlane_Sub(6, 15, -1, 5);
		}
		else if (m_missionIndex == 7)
		{
			createScenePlane_Sub(12, 11, -1, 5);
			createScenePlane_Sub(8, 4, -1, 5);
			createScenePlane_Sub(8, 5, -1, 5);
			createScenePlane_Sub(9, 12, -1, 5);
			createScenePlane_Sub(9, 13, -1, 5);
			createScenePlane_Sub(10, 14, -1, 5);
			createScenePlane_Sub(11, 15, -1, 5);
			createScenePlane_Sub(7, 10, -1, 5);
			createScenePlane_Sub(7, 9, -1, 5);
		}
		else if (m_missionIndex == 8)
		{
			createScenePlane_Sub(13, 8, 9, 5);
			createScenePlane_Sub(9, 17, -1, 5);
			createScenePlane_Sub(9, 18, -1, 5);
			createScenePlane_Sub(10, 14, -1, 5);
			createScenePlane_Sub(10, 15, -1, 5);
			createScenePlane_Sub(11, 10, -1, 5);
			createScenePlane_Sub(12, 11, -1, 5);
			createScenePlane_Sub(8, 12, -1, 5);
			createScenePlane_Sub(8, 13, -1, 5);
		}

		// After the scripted waves, 28 more are added. flyType cycles through 1 to 18, and the
		// plane type and count come from Const.IntRandom().
		for (int i = 0; i < 28; i++)
		{
			int flyType = i % 18 + 1;
			int planeType = m_missionIndex + (Const.IntRandom() % 6);
			createScenePlane_Sub(planeType, flyType, -1, (Const.IntRandom() % 3) + 3);
		}
	}

	private void createScenePlane_Sub(int planeType, int flyType, int flyType2,
			int planeNums)
	{
		ScenePlaneControl sp = new ScenePlaneControl();
		sp.planeType = planeType;
		sp.flyType = flyType;
		sp.flyType2 = flyType2;
		sp.planeNums = planeNums;

		m_ScenePlaneArray.add(sp);
	}

	// 创建飞机
	private void CreateEnemyPlane()
	{
		if (m_ScenePlaneArray.size() == 0)
			return;

		// The very first wave waits 3.5 seconds. Later waves use the current interval.
		double createInterval = m_createEnemyPlaneIntervalCurrent;

		if (m_currPlaneSceneIndex == 0)
			createInterval = 3.5;
		
		// Time moves forward a fixed 1/60 s per call, not real elapsed time, so the spawn rate
		// follows the frame count.
		m_dTimeInterval_PlaneScene += INTERVAL_TIME;
		if (m_dTimeInterval_PlaneScene < createInterval)
			return;

		m_dTimeInterval_PlaneScene = 0;

		ScenePlaneControl sp = m_ScenePlaneArray.get(m_currPlaneSceneIndex);

		AddEnemyPlane(sp.planeType, sp.flyType, sp.planeNums);

		// A flyType2 other than -1 spawns a second group of the same planes on another path.
		if (sp.flyType2 != -1)
			AddEnemyPlane(sp.planeType, sp.flyType2, sp.planeNums);

		m_currPlaneSceneIndex++;
		// After the last wave the list starts over from the first entry, which also brings back
		// the 3.5 s wait.
		if (m_currPlaneSceneIndex >= m_ScenePlaneArray.size())
			m_currPlaneSceneIndex = 0; // 重新开始循环添加
	}

	private void AddEnemyPlane(int planeType, int flyType, int planeCount)
	{
		PlayMusic(m_soundID_plane);
		AddEnemyPlaneSub(planeType, flyType, planeCount);
	}	

}
