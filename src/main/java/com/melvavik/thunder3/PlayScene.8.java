package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SceneControl.SceneMetal;
import com.melvavik.thunder3.SceneControl.SceneMount;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Scene driver for the play area; positions are screen pixels with Y growing downward, shifted
 * each frame by m_sceneMoveXOffset and m_sceneMoveYOffset.
 */
public class PlayScene extends GlObject{   	
	private double m_LeftScenePosX;//游戏区域屏幕坐标轴的位置
    boolean m_bPause;    
    private GL10 m_gl     = null;    
    private int m_ScreenWidth  = 0;
    private int m_ScreenHeight = 0;
    private double m_SceneWidth = 0;
    private int m_SessionDrawCount  = 0;
    
 ///////////////game sub scene///////////////
    double m_subSceneTime = 0;
   double m_sceneMoveXOffset = 0;
   double m_sceneMoveYOffset = 0;
   double m_createEnemyPlaneIntervalCurrent = 2;
   double m_createEnemyPlaneIntervalBase = 2;
   boolean m_bDrawBoss = false; 
   SceneMetal m_sceneMetal = null;
   SceneMount m_sceneMount = null;
   short m_subSceneIndex = 0;
   MainControl m_Main;
   ArrayList<ScenePlaneControl> m_ScenePlaneArray;
   ArrayList<PlaneControl> m_BombArray;
   ArrayList<PlaneControl> m_EnemyBigArray;
   
//---------s5 Mount----------
//-------3.4 plane--------绘制敌方小飞机
 	private void drawBK_Mount_Plane()
 	{
 		if(m_sceneMount.PlaneArray==null||m_sceneMount.PlaneArray.size()==0) return;
 		
 		double ww = m_ScreenWidth*0.2;
 		double hh = ww*0.76;
 		CGRect rr = new CGRect();
 		// Iterates backwards so remove(i) inside the loop does not skip the next element.
 		for(int i=m_sceneMount.PlaneArray.size()-1;i>=0;i--)
 		{
 			PlaneControl plane = m_sceneMount.PlaneArray.get(i);
 			plane.DrawCount++;
 			if(plane.runStep==0)//往下坠落
 			{
 				plane.PosY += m_sceneMoveYOffset;
 				plane.PosX -= m_sceneMoveXOffset;
 				// Once a plane has fallen to 20% of the screen height it aims once at the player's
 				// current position and switches to straight accelerating flight; the angle is
 				// fixed after that.
 				if(plane.PosY>=m_ScreenHeight*0.2)
 				{
 					plane.angle = (int)Const.calGLAngle(m_Main.PosX, m_Main.PosY, plane.PosX, plane.PosY);
 					plane.runStep = 1;
 				}
 			}
 			else//自由落地
 			{
             // Speed grows by 0.1% of screen width each frame, so on a 1000px screen it gains 1px
             // per frame.
             plane.speed+=m_ScreenWidth*0.001;
             plane.PosX+=plane.speed* Math.cos(Const.Angle2Radian(plane.angle));
             plane.PosY-=plane.speed* Math.sin(Const.Angle2Radian(plane.angle));
             plane.PosY += m_sceneMoveYOffset;
				plane.PosX -= m_sceneMoveXOffset;
 			}
 			rr.Make(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh);
         m_sceneMount.tPlane.drawInRect(m_gl, rr);
         
 			plane.LifeValue -= JudgeMyBulletPeng(rr);
 			// While a bomb is active, every fourth frame costs each on-screen plane one life, so
 			// long-lived planes are worn down.
 			if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)//我方场上释放大招//滞留时间长的敌方飞机间隔性减血
 			{
 				if(plane.PosY>0)
 					plane.LifeValue--;
 			}
             // A dead plane is removed before the collision test, so it can never damage the
             // player in the frame it dies.
             if(plane.LifeValue<=0)//生命值为零，丢弃后继续循环
             {
             	AddExplo(2, plane.PosX, plane.PosY);
                 m_sceneMount.PlaneArray.remove(i);
                 continue;
             }
             else
            {
	 			JudgeMyPlanePeng(rr, plane.LifeValue);
            }	//判断与我机碰撞，减小我机生命值
             // Off-screen test uses a full width or height margin; planes above the top edge
             // (negative Y) are kept so they can still enter.
             if(plane.PosX-ww>m_ScreenWidth||plane.PosX+ww<0||plane.PosY-hh>m_ScreenHeight)
             {
                 m_sceneMount.PlaneArray.remove(i);
                 continue;
             }
         }
		}
 	
 	
  ////3.4 plane gun游戏的该阶段，先绘制敌方房屋，再绘制敌方炮台
	private void drawBK_Mount_PlaneGun()
 	{
 		//House
 		double wwHouse = m_ScreenWidth*0.4;	
 		double hhHouse = wwHouse;
 		double wwGun = m_ScreenWidth*0.35;
 		double hhGun = wwGun*1.12;
 		double timeLimit = 16.0f;
 		CGRect rr = new CGRect();
 		
 		// Spawns four houses only when the list is empty and the sub-scene is under 16 seconds;
 		// they are stacked above the screen, 1.5 house heights apart, alternating left and right.
 		if(m_sceneMount.PlaneGunArray.size()==0&&m_subSceneTime<timeLimit)//添加敌方炮台
 		{
 			for(int i=0;i<4;i++)
 			{
 				ObjectControl plane = new ObjectControl();
         	plane.PosY = -m_ScreenHeight*0.2-1.5*hhHouse*(i+1);
         	plane.Type = i%2;
         	if(plane.Type==0)//在场景左侧添加炮台
         	{
         		plane.PosX = m_LeftScenePosX+m_SceneWidth*0.15;
         	}
         	else//在场景右侧添加炮台
         	{
         		plane.PosX = m_LeftScenePosX+m_SceneWidth*0.85;
         	}
         
         	m_sceneMount.PlaneGunArray.add(plane);
 			}
 			// LastPlaneGunIndex tracks the topmost house so recycled houses can be placed above
 			// it.
 			m_sceneMount.LastPlaneGunIndex = m_sceneMount.PlaneGunArray.size()-1;
 		}
        for(int i = m_sceneMount.PlaneGunArray.size()-1;i>=0;i--)//绘制房屋
        {
        	ObjectControl plane = m_sceneMount.PlaneGunArray.get(i);
        	plane.DrawCount++;
        	plane.PosY += m_sceneMoveYOffset;
        	plane.PosX -= m_sceneMoveXOffset;
//先绘制房子
        	rr.Make(plane.PosX-wwHouse/2,plane.PosY-hhHouse/2,wwHouse,hhHouse);
        	m_sceneMount.tHouse3.drawInRect(m_gl, rr);
        	
//再绘制炮
        	if(plane.Type==0)
        	{
        		rr.Make(plane.PosX-wwGun/2,plane.PosY-hhGun/2,wwGun,hhGun);
                m_sceneMount.tGun1Left.drawInRect(m_gl, rr);
        	}
        	else
        	{
        		// The right-side gun is drawn through a translated model matrix; the identity is
        		// restored afterwards so later drawInRect calls use plain screen coordinates.
        		m_gl.glLoadIdentity();
          		m_gl.glTranslatef((float)(plane.PosX), (float)(plane.PosY), 0);
          		rr.Make(0-wwGun/2, 0-hhGun/2,wwGun,hhGun);
            	m_sceneMount.tGun1Right.drawInRect(m_gl, rr);
            	m_gl.glLoadIdentity();
        	}
            // Each house launches a plane every 15 of its own frames, only once below 10% of the
            // screen height.
            if(plane.DrawCount%15==0)//炮台定时发射小飞机
            {
            	if(plane.PosY>m_ScreenHeight*0.1)
            	{
            		PlaneControl p1 = new PlaneControl();
            		p1.PosX = plane.PosX;
            		p1.PosY = plane.PosY;
            		
            		if(plane.Type==0)
            		{
                		// Left guns fire at -50 to -21 degrees, right guns at 220 to 249, a mirror
                		// pair aimed across the scene.
                		p1.angle = Const.IntRandom()%30-50;
            		}
            		else
            		{
                		p1.angle=220+Const.IntRandom()%30;
            		}
            		// Initial speed is random below 2% of screen width; with a screen narrower
            		// than 50px the modulus would be zero and throw.
            		p1.speed=Const.IntRandom()%(int)(m_ScreenWidth*0.02);
            		p1.LifeValue=8;
            		m_sceneMount.PlaneArray.add(p1);
            	}
            }
            // A house below the screen is moved above the topmost one and becomes the new topmost
            // while time remains, forming an endless column; after the limit it is dropped.
            if((plane.PosY-hhHouse)>m_ScreenHeight)//房屋超出屏幕：限时内移到队尾循环使用，否则丢弃
            {
            	if(m_subSceneTime<timeLimit)
            	{
            		ObjectControl plane2 = m_sceneMount.PlaneGunArray.get(m_sceneMount.LastPlaneGunIndex);
            		plane.PosY = plane2.PosY-1.5*hhHouse;
                	m_sceneMount.LastPlaneGunIndex = i;
                	continue;
            	}
                m_sceneMount.PlaneGunArray.remove(i);
            }
        }
        // Planes launched by the guns move and are drawn in drawBK_Mount_Plane2 during this same
        // pass.
        drawBK_Mount_Plane2();
 	}

//-------3.4 plane--------
 	private void drawBK_Mount_Plane2()
 	{
 		if(m_sceneMount.PlaneArray==null||m_sceneMount.PlaneArray.size()==0) return;
 		
 		double ww = m_ScreenWidth*0.2;
 		double hh = ww*0.76;
 		CGRect rr = new CGRect();
 		for(int i=m_sceneMount.PlaneArray.size()-1;i>=0;i--)
 		{
 			PlaneControl plane = m_sceneMount.PlaneArray.get(i);
 			plane.DrawCount++;
             // Unlike drawBK_Mount_Plane these planes accelerate at half rate and ignore the
             // vertical scene scroll.
             plane.speed+=m_ScreenWidth*0.0005;
             plane.PosX+=plane.speed* Math.cos(Const.Angle2Radian(plane.angle));
             plane.PosY-=plane.speed* Math.sin(Const.Angle2Radian(plane.angle));
         	plane.PosX -= m_sceneMoveXOffset;
         m_gl.glLoadIdentity();
         m_gl.glTranslatef((float)plane.PosX, (float)plane.PosY, 0);
         // The sprite is rotated by -(angle+90) so its nose follows the flight direction.
         m_gl. glRotatef(-(float)(plane.angle+90), 0, 0, 1);
         rr.Make(0-ww/2,0-hh/2,ww,hh);
         m_sceneMount.tPlane2.drawInRect(m_gl, rr);
         m_gl.glLoadIdentity();
         
         // The hit rectangle is rebuilt in screen coordinates because rr held sprite-local
         // coordinates for drawing.
         rr.Make(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh);
 			plane.LifeValue -= JudgeMyBulletPeng(rr);
 			if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)//我方场上释放大招//滞留时间长的敌方飞机间隔性减血
 			{
 				if(plane.PosY>0)
 					plane.LifeValue--;
 			}
          if(plane.LifeValue<=0)
          {
         	AddExplo(2, plane.PosX, plane.PosY);
             m_sceneMount.PlaneArray.remove(i);
             continue;
          }
          else
 	 			JudgeMyPlanePeng(rr, plane.LifeValue);
          if(plane.PosX-ww>m_ScreenWidth||plane.PosX+ww<0||plane.PosY-hh>m_ScreenHeight)
          {
              m_sceneMount.PlaneArray.remove(i);
              continue;
          }
         }
		}
 	
 	/**
 	 * Stage script for the metal scene: each case sets scroll speed and enemy spawn interval, and
 	 * advances when its time or enemy-cleared condition holds, resetting m_subSceneTime.
 	 */
 	private void drawBK_Metal()
 	{
 		// Scene resources are loaded lazily on the first frame.
 		if(m_sceneMetal==null)
 		{
 			m_sceneMetal = new SceneMetal();
 			m_sceneMetal.Load(new CGSize(m_ScreenWidth,m_ScreenHeight));
 		}
 		drawBK_Metal_BaseBan();
 		// The base layer is still drawn while paused; only the script stops advancing.
 		if(m_bPause)//暂停
 			return;
 		switch(m_subSceneIndex)
 		{
 		case 0:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>16)
 			{
 				m_subSceneIndex = 1;
 				m_subSceneTime = 0;
 				AddEnemyBig(104,21,m_ScreenWidth*1.2,m_ScreenHeight*0.15,false);
 			}
 			break;
 		case 1:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*1.5f;
 			if(m_EnemyBigArray.size()==0)
 			{	
 				m_subSceneIndex = 2;
 				m_subSceneTime = 0;
			 	AddEnemyBig(105,22,m_ScreenWidth*0.3,-m_ScreenHeight*0.2,false);
			 	AddEnemyBig(105,22,m_ScreenWidth*0.7,-m_ScreenHeight*0.3,false);
 			}
 			break;
 		case 2:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*2f;
 			if(m_EnemyBigArray.size()==0)
 			{
 				m_subSceneIndex = 3;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 3:
 			setYSpeed((short)2);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			drawBK_Metal_LightGun();
 			// Moves on only after 20 seconds and once every light gun is gone.
 			if(m_subSceneTime>20&&m_sceneMetal.LightGunArray.size()==0)
 			{
 				m_subSceneIndex = 4;
 				m_subSceneTime = 0;
			 	AddEnemyBig(106,23,m_ScreenWidth*0.5,-m_ScreenHeight*0.2,true);
			 	AddEnemyBig(106,24,-m_ScreenWidth*0.2,m_ScreenHeight*0.2,false);
 			}
 			break;
 		case 4:
 			setYSpeed((short)4);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			if(m_EnemyBigArray.size()==0)
			{	
				m_subSceneIndex = 5;
				m_subSceneTime = 0;
			}
 			break;
 		case 5:
 			setYSpeed((short)1);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			drawBK_Metal_DoorGun();
 			if(m_subSceneTime>20.0f&&m_sceneMetal.DoorGunArray.size()==0)
 			{
				m_subSceneIndex = 6;
				m_subSceneTime = 0;
			 	AddEnemyBig(107,25,m_ScreenWidth*1.2,m_ScreenHeight*0.15,true);
			 	AddEnemyBig(107,24,-m_ScreenWidth*0.2,m_ScreenHeight*0.2,false);
 			}
 			break;
 		case 6:
 			setYSpeed((short)4);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_EnemyBigArray.size()==0)
 			{
 				m_subSceneIndex = 7;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 7:
 			setYSpeed((short)4);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>8)
 			{
 				m_subSceneIndex = 8;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 8:
 			setYSpeed((short)1);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>22)
 			{
 				m_subSceneIndex = 9;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 9:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>6.0f)
 			{
 				m_subSceneIndex = 10;
 				m_subSceneTime = 0;
 				// Boss setup runs once on entering case 10; afterwards case 10 keeps clearing
 				// scene planes every frame and never advances.
 				drawBoss_Init();
             
 			}
 			break;
		case 10:
 			setYSpeed((short)5);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*3;
			m_ScenePlaneArray.clear();
 			m_bDrawBoss = true;
			break;			
 		};
 	}
}
