package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

public class PlayScene extends GlObject
{
	private double INTERVAL_TIME = 1.0/60.0;			//每帧的时间间隔
	
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	
	private int m_SessionDrawCount = 0;	
	
	double m_sceneMoveXOffset = 0;
	
	MainControl m_Main;


	ArrayList<PlaneControl> m_EnemyPlaneArray;
	ArrayList<PlaneControl> m_BombArray;
	
	
	private void ChangeFlyPos_18(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			if(plane.PosY>=m_ScreenHeight*0.4)
			{
				plane.runStep = 1;
				plane.AroundAngle = 0;
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle-=4;
			
			double rd = m_ScreenWidth*0.25;
			
			plane.PosX = m_ScreenWidth*0.5+Math.cos(Const.Angle2Radian(plane.AroundAngle))*rd;
			plane.PosY = m_ScreenHeight*0.4-Math.sin(Const.Angle2Radian(plane.AroundAngle))*rd;			
			
			
			// Beginning at 0 and subtracting 4 per frame, the angle first goes below -180 after 46
			// frames, just past half a circle round the centre.
			if(plane.AroundAngle<-180)
			{
				plane.runStep = 2;
			}
		}
		else if(plane.runStep == 2)
		{
			plane.PosY-=Offset;	
			
			// The 50 margin lets the plane get fully above the screen before it is flagged for
			// removal.
			if(plane.PosY+50<0)
			{
				plane.bOver = true;
			}			
		}
	}
	
	private void ChangeFlyPos_19(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			if(plane.PosY>=m_ScreenHeight*0.2)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 1)
		{
			// Each pass moves right at 0.3 of the base speed, so a sweep between the 0.25 and 0.75
			// screen-width marks takes about half a screen width divided by that step.
			plane.PosX+=Offset*0.3;
			
			//右侧
			if(plane.PosX>=m_ScreenWidth*0.75)
			{
				plane.runStep = 2;
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 2)
		{
			// DrawCount is cleared on entering this step and raised once per frame in
			// drawEnemyPlane, so this is a pause of about 40 frames before turning back.
			if(plane.DrawCount>=40)
			{
				plane.runStep = 3;
			}						
		}
		else if(plane.runStep == 3)
		{
			plane.PosX-=Offset*0.3;
			//左侧
			if(plane.PosX<=m_ScreenWidth*0.25)
			{
				plane.runStep = 4;
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 4)
		{
			if(plane.DrawCount>=40)
			{
				// Returning to step 1 makes the left-right patrol repeat with no exit, so a plane
				// of this type leaves the list only through damage or collision.
				plane.runStep = 1;
			}						
		}		
	}
	
	private void ChangeFlyPos_20(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX+=Offset;
			
			if(plane.PosX>=m_ScreenWidth*0.5)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}						
	}
	
	private void ChangeFlyPos_21(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX-=Offset;
			
			if(plane.PosX<=m_ScreenWidth*0.5)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}						
	}	
	
	private void ChangeFlyPos_22(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			if(plane.PosY>=m_ScreenHeight*0.25)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;	
			}
		}	
	}
	
	private void ChangeFlyPos_23(PlaneControl plane)
	{		
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			// Stopping one radius above the circle centre puts the plane on the circle's top
			// point, which is where angle 90 starts the orbit in step 1.
			if(plane.PosY>=m_ScreenHeight*0.25-m_ScreenWidth*0.25)
			{
				plane.runStep = 1;
				plane.AroundAngle = 90;		
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle+=4;
			
			double rd = m_ScreenWidth*0.25;
			
			plane.PosX = m_ScreenWidth*0.5+Math.cos(Const.Angle2Radian(plane.AroundAngle))*rd;
			plane.PosY = m_ScreenHeight*0.25-Math.sin(Const.Angle2Radian(plane.AroundAngle))*rd;
		}					
	}
	
	private void ChangeFlyPos_24(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX+=Offset;
			
			if(plane.PosX>=m_ScreenWidth*0.3)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}						
	}
	
	private void ChangeFlyPos_25(PlaneControl plane)
	{	
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX-=Offset;
			
			if(plane.PosX<=m_ScreenWidth*0.7)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}
	}

	private void drawEnemyPlane()
	{
		CreateEnemyPlane();
		
		if(m_EnemyPlaneArray.size()==0)
			return;		
		
		double ww = m_ScreenWidth*0.15;						
		double hh = ww;
		
		// The list is walked from the end so that removing index i does not shift the planes still
		// to be visited.
		for(int i=m_EnemyPlaneArray.size()-1;i>=0;i--)
		{
			PlaneControl plane = m_EnemyPlaneArray.get(i);
						
			plane.DrawCount++;
			plane.PosX-=m_sceneMoveXOffset;
			
			//每3帧向玩家飞机转向一次，每次最多5度
			if(plane.DrawCount%3==0)
			{				
				double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, plane.PosX, plane.PosY);
				// The turn is clamped to 5 degrees; the result is cast to int, so fractional gaps
				// are dropped.
				double gap = Const.dmin(Const.dabs(angle-plane.angle), 5);
				
				if(angle>plane.angle)
				{
					plane.angle = (int)(plane.angle+gap);
				}
				else if(angle<plane.angle)
				{
					plane.angle = (int)(plane.angle-gap);
				}
			}															
			
			ChangeFlyPos(plane.flyType,plane);

			drawEnemyPlane_sub(plane);

						
			// The hit box is a square of 0.15 screen width centred on the plane's position.
			plane.LifeValue-=JudgeMyBulletPeng(new CGRect(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh));
																			
			//炸弹作用时，屏幕内的敌机持续掉血
			if(m_BombArray.size()>0&&m_SessionDrawCount%2==0)
			{
				if(plane.PosY>0&&plane.PosX>0&&plane.PosX<m_ScreenWidth)
				{
					plane.LifeValue--;
				}
				
			}
			
			
			if(plane.LifeValue<=0)
			{
				
				AddScore(50,1);
				
				AddExplo(2,plane.PosX, plane.PosY);
				AddJiafen(1,plane.PosX, plane.PosY);
				
				m_EnemyPlaneArray.remove(i);
			}
			else
			{
				//发射子弹
				createEnemyBullet(plane);
				
				// A plane that hits the player's plane is removed and exploded, with no score
				// added.
				if(JudgeMyPlanePeng(new CGRect(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh),plane.LifeValue))
				{
					AddExplo(2,plane.PosX, plane.PosY);
					
					m_EnemyPlaneArray.remove(i);
				}
				else if(plane.bOver)
					m_EnemyPlaneArray.remove(i);
			}
			
		}			
	}

}
