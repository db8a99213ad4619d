package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.DoorGunControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.StarControl;
import com.melvavik.thunder3.Control.YunshiControl;
import com.melvavik.thunder3.SceneControl.SceneSky;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject{

	private GL10 m_gl;

	private double INTERVAL_TIME = 0.016666666666666666;
	private int m_ScreenWidth = 0, m_ScreenHeight = 0;
	private int m_SessionDrawCount = 0;
	double m_subSceneTime = 0;
	double m_sceneMoveXOffset = 0,  m_sceneMoveYOffset = 0;
	SceneSky m_sceneSky = null;
	PicControl m_Pic;
	MainControl m_Main;
	ArrayList<PlaneControl> m_BombArray;

	//绘制星空 圆球 迷雾
	private void drawBK_Sky_Star()
	{
		int i;
		
		if(m_sceneSky.StarArray.size() == 0)
		{
			for(i=0; i<70; ++i)
			{
				StarControl starCtl = new StarControl();
				starCtl.PosX = Const.IntRandom()%m_ScreenWidth;
				starCtl.PosY = Const.IntRandom()%m_ScreenHeight;
				starCtl.angle = 0;

				starCtl.size = Const.IntRandom()%6;
				if(starCtl.size == 0)
					starCtl.size = 3;
				
				m_sceneSky.StarArray.add(starCtl);
			}
			
			//sky云洲之类的云彩
			double PreYunshiDis = m_ScreenHeight;
			for(i = 1; i <= 3; ++i)
			{
				StarControl ctl = new StarControl();
				// PosX starts at 20% of the width plus a random 0..80%, e.g. width 480 gives
				// 96..479. IntRandom() is taken modulo the width, so a zero or very small screen
				// width would divide by zero.
				ctl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				ctl.angle = (Const.IntRandom() % (360));
				ctl.Type = i;
				if(i == 1)
					ctl.cgSize = new CGSize(m_ScreenWidth*0.6, m_ScreenWidth*0.6*0.8);
				else if(i == 2)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.5, m_ScreenWidth * 0.5 * 0.75f);
				else if(i == 3)
					ctl.cgSize = new CGSize(m_ScreenWidth*0.8, m_ScreenWidth*0.8*0.8);
				
				// Fog clouds are stacked upward: each one starts 30% of the screen height above
				// the previous, offset by half its own height.
				ctl.PosY = PreYunshiDis - (ctl.cgSize.height / 2);
				PreYunshiDis -= m_ScreenHeight*0.3;					
				m_sceneSky.FogArray.add(ctl);
			}
			m_sceneSky.LastFogIndex = m_sceneSky.FogArray.size()-1;

			double PreBollDis = m_ScreenHeight*0.5;
			for(i = 1; i <= 3; ++i)
			{
				StarControl ctl = new StarControl();
				ctl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				ctl.angle = (Const.IntRandom() % (360));
				ctl.Type = i;
				if(i == 1)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.3, m_ScreenWidth * 0.3);
				else if(i == 2)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.7, m_ScreenWidth * 0.7);
				else if(i == 3)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.5, m_ScreenWidth * 0.5);
				
				// Balls are spaced 80% of the screen height apart, beginning 30% above the top
				// edge (0.5 - 0.8).
				ctl.PosY = PreBollDis - (m_ScreenHeight * 0.8);
				PreBollDis = ctl.PosY;
				
				m_sceneSky.BallArray.add(ctl);
			}
			m_sceneSky.LastBallIndex = m_sceneSky.BallArray.size()-1;
		}
		
		int iNum = m_sceneSky.StarArray.size();
		StarControl starCtl = null;
		for(i=0; i<iNum; ++i)
		{
			starCtl = m_sceneSky.StarArray.get(i);

			m_gl.glLoadIdentity();

			m_gl.glTranslatef((float)(starCtl.PosX), (float)(starCtl.PosY), 0);
			m_gl.glRotatef((float)(starCtl.angle), 0, 0, 1.0f);
			CGRect aRect = new CGRect(0-starCtl.size/2, 0-starCtl.size/2, starCtl.size, starCtl.size);

			if(i%2 == 0)
				m_sceneSky.tStarCyan.drawInRect(m_gl, aRect);
			else if(i%2 == 1)
				m_sceneSky.tStarBlue.drawInRect(m_gl, aRect);

			m_gl.glLoadIdentity();

			starCtl.PosY += m_sceneMoveYOffset * 0.5;
			
			// Stars that scroll past the bottom wrap to just above the top, keeping all 70 on
			// screen forever.
			if((starCtl.PosY - starCtl.size) > m_ScreenHeight)
			{
				starCtl.PosY =  -starCtl.size;
			}
		}
		
		//sky 迷雾迷雾
		StarControl ctl = null;
		iNum = m_sceneSky.FogArray.size();
		for(i = 0; i < iNum; i++)
		{
			ctl = m_sceneSky.FogArray.get(i);
			ctl.PosY += m_sceneMoveYOffset * 0.5;
			
			if(ctl.PosY + ctl.cgSize.height < 0)
			{
				continue;
			}

			ctl.angle += 0.05;
			
			m_gl.glLoadIdentity();

			m_gl.glTranslatef((float)(ctl.PosX), (float)(ctl.PosY), 0);
			m_gl.glRotatef((float)(ctl.angle), 0, 0, 1.0f);
			CGRect aRect = new CGRect(0-ctl.cgSize.width/2, 0-ctl.cgSize.height/2, ctl.cgSize.width, ctl.cgSize.height);
			if(ctl.Type == 1)
				m_sceneSky.tFog1.drawInRect(m_gl, aRect);
			else if(ctl.Type == 2)
				m_sceneSky.tFog2.drawInRect(m_gl, aRect);
			else if(ctl.Type == 3)
				m_sceneSky.tFog3.drawInRect(m_gl, aRect);
			
			m_gl.glLoadIdentity();
			
			// A fog cloud recycles only after its top passes the bottom; the Y gap between clouds
			// therefore drifts from the initial spacing.
			if((ctl.PosY - ctl.cgSize.height) > m_ScreenHeight)
			{
				ctl.PosY = 0 - ctl.cgSize.height * 0.8;
				
				ctl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				m_sceneSky.LastFogIndex = i;
			}
		}
		
		//sky 圆球圆球
		StarControl bollCtl = null;

		iNum = m_sceneSky.BallArray.size();
		for(i = 0; i < iNum; i++)
		{
			bollCtl = m_sceneSky.BallArray.get(i);
			bollCtl.PosY += m_sceneMoveYOffset * 0.5;

			if(bollCtl.PosY + bollCtl.cgSize.height < 0)
			{
				continue;
			}

			bollCtl.angle += 0.05;
			m_gl.glLoadIdentity();

			m_gl.glTranslatef((float)(bollCtl.PosX), (float)(bollCtl.PosY), 0);
			m_gl.glRotatef((float)(bollCtl.angle), 0, 0, 1.0f);
			CGRect aRect = new CGRect(0-bollCtl.cgSize.width/2, 0-bollCtl.cgSize.height/2, bollCtl.cgSize.width, bollCtl.cgSize.height);
			if(bollCtl.Type == 1)
				m_sceneSky.tBall1.drawInRect(m_gl, aRect);
			else if(bollCtl.Type == 2)
				m_sceneSky.tBall2.drawInRect(m_gl, aRect);
			else if(bollCtl.Type == 3)
				m_sceneSky.tBall3.drawInRect(m_gl, aRect);

			m_gl.glLoadIdentity();

			if((bollCtl.PosY - bollCtl.cgSize.height) > m_ScreenHeight)
			{
				// A recycled ball is placed relative to the most recently recycled one
				// (LastBallIndex), so balls stay in a vertical chain instead of piling up at one
				// height.
				StarControl beforeBall = m_sceneSky.BallArray.get(m_sceneSky.LastBallIndex);
				bollCtl.PosY = beforeBall.PosY - (m_ScreenHeight*0.8+(Const.IntRandom() % ((int)(m_ScreenWidth*1.0))));
				bollCtl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				m_sceneSky.LastBallIndex = i;
			}
		}
	}
	
	//绘制陨石
	private void drawBK_Sky_Yunshi()
	{
		boolean bOver = false;
		int LifeValue = 6;
		int i=0, iNum = 0;

		double timeLimit = 16;
		if(m_subSceneTime > timeLimit)
			bOver = true;
		
		if(m_sceneSky.YunshiArray.size() == 0)
		{
			for(i=0; i<20; ++i)
			{
				YunshiControl tilt = new YunshiControl();

				tilt.PosX = Const.IntRandom() % m_ScreenWidth;
				tilt.PosY = 0 - Const.IntRandom() % m_ScreenHeight;
				tilt.Angle = Const.IntRandom() % 360;

				tilt.size = m_ScreenWidth*0.1 + Const.IntRandom() % ((int)(m_ScreenWidth*0.08));

				tilt.speed = m_ScreenWidth*0.1 + Const.IntRandom() % ((int)(m_ScreenWidth*0.4));
				if(tilt.speed == 0)
					tilt.speed = m_ScreenWidth*0.3;

				tilt.LifeValue = LifeValue;

				tilt.picIndex = (short)(i%3);

				m_sceneSky.YunshiArray.add(tilt);
			}
		}

		iNum = m_sceneSky.YunshiArray.size();
		// Walks backwards so that remove(i) in the bOver branch does not shift the indices still
		// to be visited.
		for(i=(iNum-1); i>=0; --i)
		{
			YunshiControl tilt = m_sceneSky.YunshiArray.get(i);

			tilt.PosY += INTERVAL_TIME * tilt.speed + m_sceneMoveYOffset * 0.5;

			if(tilt.LifeValue > 0)
			{
				// For odd i, i%2-1 is 0, so only even-indexed meteors spin (by +1 degree per
				// frame).
				if(i%2 == 0)
					tilt.Angle += (i%2+1);
				else
					tilt.Angle -= (i%2-1);

				m_gl.glLoadIdentity();

				m_gl.glTranslatef((float)(tilt.PosX), (float)(tilt.PosY), 0);
				m_gl.glRotatef((float)(tilt.Angle), 0, 0, 1.0f);

				CGRect rr = new CGRect(0-tilt.size/2, 0-tilt.size/2, tilt.size, tilt.size);

				if(tilt.picIndex ==0)
					m_sceneSky.tYunshi1.drawInRect(m_gl, rr);
				else if(tilt.picIndex ==1)
					m_sceneSky.tYunshi2.drawInRect(m_gl, rr);
				else if(tilt.picIndex ==2)
					m_sceneSky.tYunshi3.drawInRect(m_gl, rr);

				m_gl.glLoadIdentity();

				int ret = 0;

				ret = JudgeMyBulletPeng(new CGRect(tilt.PosX-tilt.size/2, tilt.PosY-tilt.size/2, tilt.size, tilt.size));
				if(ret > 0)
				{
					AddExplo(1, tilt.PosX, tilt.PosY);

					if(tilt.LifeValue > 0)
					{
						tilt.LifeValue -= ret;
					}
				}

				// While m_BombArray is non-empty, every on-screen meteor loses 1 life every 4th
				// frame of m_SessionDrawCount.
				if(m_BombArray.size() > 0 && tilt.PosY > 0 && m_SessionDrawCount%4 == 0)
				{
					tilt.LifeValue -= 1;
				}

				if(JudgeMyPlanePeng(new CGRect(tilt.PosX-tilt.size/2, tilt.PosY-tilt.size/2, tilt.size, tilt.size), (short)5))
				{
					tilt.LifeValue = 0;

					AddExplo(2, tilt.PosX, tilt.PosY);
					AddScore(10, 1);
				}

				// Reached on the same frame LifeValue drops to 0, so the explosion and score fire
				// once; the next pass skips the draw block because LifeValue is no longer > 0.
				if(tilt.LifeValue <= 0)
				{
					AddExplo(2, tilt.PosX, tilt.PosY);

					AddScore(20, 1);
				}
			}
			
			// A meteor is kept as is while its top edge is still on screen and it has life left;
			// only destroyed or off-screen ones reach the respawn/remove step below.
			if((tilt.PosY - tilt.size/2) <= m_ScreenHeight && tilt.LifeValue > 0)
				continue;

			// Before 16 seconds of sub-scene time a finished meteor is recycled above the screen
			// with full life; after that it is removed, so the field empties out.
			if(bOver == false)
			{
				tilt.PosY = 0 - (Const.IntRandom() % ((int)(m_ScreenWidth*0.5)));

				tilt.PosX = m_ScreenWidth*0.1 + (Const.IntRandom() % ((int)(m_ScreenWidth*0.8)));

				tilt.LifeValue = LifeValue;
			}
			else
			{
				m_sceneSky.YunshiArray.remove(i);
			}
		}
	}
	
	//绘制地堡
	private void drawBK_Sky_DoorGun()
	{
		double wwBase = m_ScreenWidth * 0.5;
		double hhBase = wwBase * 0.35;
		
		double wwGun = hhBase;
		
		double wwDoor = wwBase * 0.4;
		double hhDoor = wwDoor * 0.6;

		int LifeValue = setEnemyLifeValueByHardLevel((short)30); //血量
		
		double timeLimit = 18;
		
		CGRect rr = new CGRect();
		
		int i, iNum = 0;
		// Bunkers are created only while the array is empty and sub-scene time is under 18
		// seconds; after the array drains they are not respawned.
		if(m_sceneSky.DoorGunArray.size() == 0 && m_subSceneTime < timeLimit)
		{
			for(i=1; i<=4; ++i)
			{
				DoorGunControl door = new DoorGunControl();

				door.Step = 0;
				// Four bunkers spaced 0.8 screen widths apart, starting 20% of the height above
				// the top edge.
				door.PosY = (0 - (m_ScreenHeight * 0.2)) - (m_ScreenWidth* 0.8*i);
				door.PosX = m_ScreenWidth * 0.4 + (Const.IntRandom() % ((int)(m_ScreenWidth*0.2)));

				door.LifeValue1 = LifeValue;

				door.DrawCount = (Const.IntRandom() % (100));
				
				door.DoorWidth = 0;
				
				m_sceneSky.DoorGunArray.add(door);
			}
			m_sceneSky.LastDoorGunIndex = m_sceneSky.DoorGunArray.size()-1;
		}

		DoorGunControl door = null;
		
		iNum = m_sceneSky.DoorGunArray.size();
		// Iterates backwards because off-screen bunkers may be removed within the loop.
		for(i=(iNum-1); i>=0; --i)
		{
			door = m_sceneSky.DoorGunArray.get(i);
			
			++door.DrawCount;
			
			door.PosY += m_sceneMoveYOffset;
			door.PosX -= m_sceneMoveXOffset;

			// Step 0 = closed and scrolling in, 1 = doors opening, 2 = open and armed, 3 = has
			// fired; bullet hits and bomb damage count only from step 3.
			if(door.Step == 0)
			{
				if(door.PosY > m_ScreenHeight * 0.03)
					door.Step = 1;
			}
			else if(door.Step == 1)
			{
				door.DoorWidth += wwDoor*0.08;
				if(door.DoorWidth > wwDoor*1.0)
				{
					door.Step = 2;
					// 58 lets the DrawCount%60 check fire on the second frame after the doors
					// finish opening.
					door.DrawCount = 58;//ready to fire
				}
			}
			
			//画底座
			rr.Make(door.PosX - wwBase/2, door.PosY - hhBase/2, wwBase, hhBase);
			m_sceneSky.tGun1_base.drawInRect(m_gl, rr);
			
			//有生命值的情况下画炮管，判断碰撞，被击中计算
			if(door.LifeValue1 > 0)
			{
				//画炮管
				rr.Make(door.PosX - wwGun/2, door.PosY - wwGun/2, wwGun, wwGun);
				m_sceneSky.tGun1.drawInRect(m_gl, rr);
				
				//判断被我子弹击中
				if(door.Step >= 3)
				{
					door.LifeValue1 -= JudgeMyBulletPeng(rr);

					if(m_BombArray.size() > 0 && m_SessionDrawCount%4 == 0 && door.PosY > 0)
					{
						door.LifeValue1 -= 1;
					}
				}

				if(door.LifeValue1 <= 0)
				{
					AddExplo(2, door.PosX, door.PosY);
				}
			}
			else
			{
				rr.Make(door.PosX - wwGun/2, door.PosY - wwGun/2, wwGun, wwGun);
				m_Pic.tLandShellArray.get(0).drawInRect(m_gl, rr);
			}
			
			//画盖子
			rr.Make(door.PosX - wwDoor - door.DoorWidth/2, door.PosY - hhDoor/2, wwDoor, hhDoor);
			m_sceneSky.tGun1_door.drawInRect(m_gl, rr);
			
			rr.Make(door.PosX + door.DoorWidth/2, door.PosY - hhDoor/2, wwDoor, hhDoor);
			m_sceneSky.tGun1_door.drawInRect(m_gl, rr);
			
			//生命值判断 开始放子弹
			if(door.Step >= 2 && door.LifeValue1 > 0 && (door.DrawCount)%60 == 0)
			{
				int j;
				for(j=0; j<10; j++)
				{
					BulletControl ctl = new BulletControl();

					ctl.subType = 0;
					
					ctl.bulletPosX = door.PosX;
					ctl.bulletPosY = door.PosY;

					ctl.angle = j * 36;

					ctl.runLen = 0;

					ctl.speed = m_ScreenWidth * (0.02+0.02);

					m_sceneSky.BulletArray.add(ctl);
				}
				
				door.Step = 3; //炮弹开始飞
			}
			
			if((door.PosY - hhBase) > m_ScreenHeight)
			{
				if(m_subSceneTime < timeLimit)
				{
					DoorGunControl beforeObj = m_sceneSky.DoorGunArray.get(m_sceneSky.LastDoorGunIndex);
					door.Step = 0;
					// Recycled bunkers are placed 0.8 widths above the last recycled one, keeping
					// the chain spacing.
					door.PosY = beforeObj.PosY - m_ScreenWidth*0.8;
					door.PosX = m_ScreenWidth * 0.4 + (Const.IntRandom() % ((int)(m_ScreenWidth*0.2)));

					door.LifeValue1 = LifeValue;

					door.DoorWidth = 0;
					m_sceneSky.LastDoorGunIndex = i;
				}
				else
					m_sceneSky.DoorGunArray.remove(i);
			}
		}
		//绘制子弹
		drawBK_Sky_Bullet();
	}

	private void drawBK_Sky_Bullet()
	{
		// Any active bomb wipes all enemy bullets on screen.
		if(m_BombArray.size() > 0)
			if(m_sceneSky.BulletArray != null)
				m_sceneSky.BulletArray.clear();

		double www = m_ScreenWidth * 0.15;
		double hhh = www;

		CGRect rect = new CGRect();

		int i;
		// Backwards loop so that remove(i) does not skip an element.
		for(i=m_sceneSky.BulletArray.size()-1; i>=0; --i)
		{
			BulletControl ctl = m_sceneSky.BulletArray.get(i);

			ctl.bulletPosY += m_sceneMoveYOffset;
			ctl.bulletPosX -= m_sceneMoveXOffset;
			
			// subType 0 bullets decelerate outward from the bunker; once speed reaches 0 they turn
			// toward the main plane's position (subType 1) and accelerate from there.
			if(ctl.subType == 0)
			{
				ctl.speed -= INTERVAL_TIME*m_ScreenWidth*0.1;

				if(ctl.speed <= 0)
				{
					ctl.subType = 1;
					ctl.angle = (int) Const.calGLAngle(m_Main.PosX, m_Main.PosY, ctl.bulletPosX, ctl.bulletPosY);
				}
			}
			else
			{
				ctl.speed += INTERVAL_TIME*m_ScreenWidth*0.05;
				// runLen accumulates only after the homing turn, so a bullet is dropped after
				// travelling one screen height past its turn point.
				ctl.runLen += ctl.speed;
			}

			ctl.bulletPosX += ctl.speed*Math.cos(Const.Angle2Radian(ctl.angle));
			// Y is subtracted because the angle is measured with Y upward while screen Y grows
			// downward.
			ctl.bulletPosY -= ctl.speed*Math.sin(Const.Angle2Radian(ctl.angle));

			//画图表
			m_gl.glLoadIdentity();

			ctl.rotateAngle += 6;

			m_gl.glTranslatef((float)(ctl.bulletPosX), (float)(ctl.bulletPosY), 0);
			m_gl.glRotatef((float)(ctl.rotateAngle), 0, 0, 1.0f);
			// rect is computed but the draw uses an origin-centred rect, since the position is
			// already applied by glTranslatef.
			rect.Make(ctl.bulletPosX-www/2, ctl.bulletPosY-hhh/2, www, hhh);
			m_Pic.tBullet_Enemy6.drawInRect(m_gl, new CGRect(0-www/2, 0-hhh/2, www, hhh));

			m_gl.glLoadIdentity();

			//判断是否打中了主角飞机，打中减子弹
			if(JudgeMyPlanePeng(new CGRect(ctl.bulletPosX-www/2, ctl.bulletPosY-hhh/2, www, hhh), (short)2))
				m_sceneSky.BulletArray.remove(i);
			else if(ctl.runLen >= m_ScreenHeight)
				m_sceneSky.BulletArray.remove(i);
		}
	}

}
