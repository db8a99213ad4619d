package com.melvavik.thunder3;

import com.melvavik.thunder3.Boss.Boss6Control;
import com.melvavik.thunder3.Boss.Boss7Control;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject{ 
	
	private GL10 m_gl;
	
	private double INTERVAL_TIME = 0.016666666666666666;
 
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	
	private int m_SessionDrawCount = 0;

	private boolean m_bBossOver = false;
	
	boolean m_bShowEnemyLife =false;
	int m_currEnemyLifeValue =0;	
	int m_totalEnemyLifeValue =0;
	
	PicControl m_Pic;
	MainControl m_Main;
	ArrayList<PlaneControl> m_BombArray;
	ArrayList<BulletControl> m_bulletEnemyArray;
    
	
	//Boss---------------------------------------------------------------
	Boss6Control m_boss6;
	
	private void drawBoss6_Bullet()
	{
		// While any bomb is active, every Boss6 tracking bullet is cleared before it is moved or
		// drawn, so none of them survive a bomb.
		if(m_BombArray.size()>0)
		{
			if(m_boss6.BulletArray !=null)
				m_boss6.BulletArray.clear();
		}
		//速度向量
		double Offect  = INTERVAL_TIME*(m_ScreenWidth)*(0.20);
		
		double w=m_ScreenWidth*(0.16);
		for(int i=m_boss6.BulletArray.size()-1;i>=0;i--)
		{
			BulletControl bullet =m_boss6.BulletArray.get(i);
			bullet.bulletPosX+=Math.cos(Const.Angle2Radian(bullet.angle))*Offect;
			bullet.bulletPosY-=Math.sin(Const.Angle2Radian(bullet.angle))*Offect;
			bullet.rotateAngle+=6;
			if(m_SessionDrawCount%3==0)
			{
				// The heading is re-aimed at the player only on every third frame, so a tracking
				// bullet turns in steps and can be dodged between updates.
				double TrackAngle =Const.calGLAngle(m_Main.PosX,m_Main.PosY,bullet.bulletPosX,bullet.bulletPosY);
				bullet.angle = (int)TrackAngle;
			}
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)bullet.bulletPosX, (float)bullet.bulletPosY, 0);
			m_gl.glRotatef(bullet.rotateAngle, 0.0f, 0.0f, 1.0f);
			
			m_Pic.tBullet_Enemy16.drawInRect(m_gl, new CGRect(0-w/2,0-w/2,w,w));
			m_gl.glLoadIdentity(); 
			
			CGRect rr = new CGRect(bullet.bulletPosX-w/2,bullet.bulletPosY-w/2,w,w);
			
			// Player hits wear down the bullet's own life, so a tracking bullet can be shot down,
			// and an explosion is added when that happens.
			bullet.LifeValue-= JudgeMyBulletPeng(rr);
			if(bullet.LifeValue <=0)
			{
				AddExplo(2,bullet.bulletPosX, bullet.bulletPosY);
				// Removing index i while counting down keeps the indexes of the bullets not yet
				// visited valid, so the loop can drop a bullet in the middle of the pass.
				m_boss6.BulletArray.remove(i);
			}
			else
			{
				// The player is tested only against a bullet that survived this frame's hits, and
				// the bullet is dropped once it is a full width w outside any screen edge.
				JudgeMyPlanePeng(rr,(short)3);
				if(bullet.bulletPosX-w>m_ScreenWidth||bullet.bulletPosX+w<0||bullet.bulletPosY-w>m_ScreenHeight||bullet.bulletPosY+w<0)
					m_boss6.BulletArray.remove(i);
			}
		}
	}
	
	/**
	 * Boss6 phase machine: entry, back guns, middle guns sliding out, middle guns destroyed,
	 * middle body pulled back, then a descent with the front guns sliding out. Each branch runs
	 * only one step per frame.
	 */
	private void drawBoss6_Step()
	{
		if(m_boss6.Step ==0)//出现
		{
			if(m_boss6.PosY<m_ScreenHeight*(0.15))
			{
				m_boss6.PosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
				m_boss6.BodyMidPosY    = m_boss6.PosY;
				
				m_boss6.BodyFrontPosY = m_boss6.PosY;
			}
			else
			{
				m_boss6.Step =1;
				m_boss6.DrawCount =0;
			}
		}
		else if(m_boss6.Step ==1)//后排枪出现
		{
			// GunBackAngle rises 3 per frame until it reaches 0; the back guns then open fire at
			// Step 2.
			if(m_boss6.GunBackAngle<0)
				m_boss6.GunBackAngle+=3;
			else
			{
				m_boss6.Step =2;
				m_boss6.SendStep =0;
				m_boss6.SendAngle =0;
			}
		}
		else if(m_boss6.Step ==2)//后排枪打完
		{
			if(m_boss6.LifeValueGunBack1<=0&&m_boss6.LifeValueGunBack2<=0)
				m_boss6.Step =3;	
		}
		else if(m_boss6.Step ==3)//进入中排枪
		{
			if(m_boss6.BodyMidPosY<m_boss6.PosY+m_boss6.height*(0.25))
				m_boss6.BodyMidPosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			else
			{
				m_boss6.Step =4;
				m_boss6.SendStep =0;
				m_boss6.SendCount =0;	
			}
		}
		else if(m_boss6.Step==4)//中排枪打完
		{
			if(m_boss6.LifeValueGunMid1<=0&&m_boss6.LifeValueGunMid2<=0)
			{
				m_boss6.Step =5;
				m_boss6.SendStep =0;
				m_boss6.SendCount =0;
				m_boss6.SendAngle =0;
			}
		}
		else if(m_boss6.Step==5)//出前排枪
		{
			if(m_boss6.BodyMidPosY>m_boss6.PosY+m_boss6.height*(0.05))
				m_boss6.BodyMidPosY -=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			else
				m_boss6.Step =6;
		}
		else if(m_boss6.Step==6)//前排枪发射完
		{
			// The descent and the front-gun slide are independent, so the phase can end while PosY
			// is still moving down.
			if(m_boss6.PosY<m_ScreenHeight*(0.35))//往下走一点
			{
				m_boss6.PosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
				m_boss6.BodyMidPosY    = m_boss6.PosY;
			}	
			if(m_boss6.BodyFrontPosY<m_boss6.PosY+m_boss6.height*(0.25))//前排枪出现
				m_boss6.BodyFrontPosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			else
			{
				m_boss6.Step =7;
			}
		}
	}
	
	/**
	 * The boss is created only once. It starts one body height above the top edge, so it slides
	 * into view. The total life is the sum of the four gun lives, which feeds the enemy life bar.
	 */
	private void drawBoss7_Load()
	{
		double wwBody =m_ScreenWidth*0.9;
		double hhBody =wwBody*0.9;
		if(m_boss7 ==null)
		{	
			m_boss7 = new Boss7Control();
			m_boss7.Load(); 
			m_boss7.PosY = 0-hhBody;
			m_boss7.PosX = m_ScreenWidth/2;
			m_boss7.width = wwBody;
			m_boss7.height = hhBody;
			
			m_boss7.SendAngle =-90;
			m_boss7.BodyBackAngle =0;
			m_boss7.LifeValueGunBack =setEnemyLifeValueByHardLevel((short)600);
			m_boss7.LifeValueGunMid1 =setEnemyLifeValueByHardLevel((short)600);
			m_boss7.LifeValueGunMid2 =setEnemyLifeValueByHardLevel((short)600);
			m_boss7.LifeValueGunFront =setEnemyLifeValueByHardLevel((short)1000); 
			m_totalEnemyLifeValue =m_boss7.LifeValueGunBack+m_boss7.LifeValueGunFront+m_boss7.LifeValueGunMid1+m_boss7.LifeValueGunMid2;
			m_currEnemyLifeValue = m_totalEnemyLifeValue;
		}
	}
	
	Boss7Control m_boss7;
	private void drawBoss7()
	{		
		drawBoss7_Load();	
		
		double wwBody =m_ScreenWidth*0.9;
		double hhBody =wwBody*0.9;
		
		CGRect rr = new CGRect();
		
		// The current life is recomputed from the gun lives on every frame. Gun lives can go below
		// zero after a frame of hits, so this sum can drop below zero as well.
		m_currEnemyLifeValue = m_boss7.LifeValueGunBack+m_boss7.LifeValueGunFront+m_boss7.LifeValueGunMid1+m_boss7.LifeValueGunMid2;
		
		m_boss7.DrawCount ++;
		m_boss7.SendCount ++;
		
		//解析步骤-------------
		drawBoss7_Step();	
		
		//BODY-------------
		rr.Make(m_boss7.PosX-wwBody/2, m_boss7.PosY-hhBody/2, wwBody, hhBody);
		m_boss7.tBody_mid.drawInRect(m_gl,rr);
		
		//中排枪1-------------
		drawBoss7_MidGun1();
		
		//中排枪2-------------
		drawBoss7_MidGun2();

		//后排枪-------------
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)m_boss7.PosX, (float)(m_boss7.PosY+0.2*hhBody), 0);
		// The two back-body halves rotate in opposite directions by BodyBackAngle, so they open
		// symmetrically as the angle climbs from 0 to 90 in Step 4.
		m_gl.glRotatef(-(float)m_boss7.BodyBackAngle, 0.0f, 0.0f, 1.0f);
		rr.Make(0-m_boss7.width/2, 0-m_boss7.height/2, m_boss7.width, m_boss7.height);
		m_boss7.tBody_backRight.drawInRect(m_gl,rr);
		m_gl.glLoadIdentity();
		//后排枪2-------------
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)m_boss7.PosX, (float)(m_boss7.PosY+0.2*hhBody), 0);
		m_gl.glRotatef((float)(m_boss7.BodyBackAngle), 0.0f, 0.0f, 1.0f);
		rr.Make(0-m_boss7.width/2, 0-m_boss7.height/2, m_boss7.width, m_boss7.height);
		m_boss7.tBody_backLeft.drawInRect(m_gl,rr);
		m_gl.glLoadIdentity();
		
		drawBoss7_BackGun();
		
		drawBoss7_FrontGun();
		
		//火焰-------------
		CGPoint pp =new CGPoint(m_boss7.PosX,m_boss7.PosY+m_boss7.height*0.2);
		CGSize ss =new CGSize(m_boss7.width,m_boss7.height*0.5);
  	    drawFire(pp,ss,(short)m_currEnemyLifeValue,(short)m_totalEnemyLifeValue);
		
		// Once every gun is destroyed, enemy bullets are cleared on each frame. Every 20th frame
		// adds three random explosions over the body, and at frame 150 the boss is unloaded and
		// set to null. Nothing after this point in the method should use m_boss7.
		if(m_currEnemyLifeValue<=0)
		{
			m_bulletEnemyArray.clear();
			
			m_boss7.OverCount++;
			
			if(m_boss7.OverCount%20==0)
			{
				// IntRandom()%width keeps each offset inside the body rectangle, provided
				// IntRandom is not negative.
				AddExplo(4,m_boss7.PosX-wwBody/2+Const.IntRandom()%((int)wwBody),m_boss7.PosY-hhBody/2+Const.IntRandom()%(int)(hhBody));
				AddExplo(4,m_boss7.PosX-wwBody/2+Const.IntRandom()%((int)wwBody),m_boss7.PosY-hhBody/2+Const.IntRandom()%(int)(hhBody));
				AddExplo(4,m_boss7.PosX-wwBody/2+Const.IntRandom()%((int)wwBody),m_boss7.PosY-hhBody/2+Const.IntRandom()%(int)(hhBody));  
			}
			if(m_boss7.OverCount>=150)
			{	
				
				AddScore(1000,1);
				
				m_boss7.UnLoad(m_gl);
				m_boss7 =null; 
				m_bShowEnemyLife =false;
				m_bBossOver =true;  
			}
		}
	}
	
	/**
	 * The back gun fires and takes hits only in Step 5, once the back body is fully open.
	 */
	private void drawBoss7_BackGun()
	{
		if(m_boss7.Step ==5&&m_boss7.LifeValueGunBack >0)
		{
			double yy;
			double xx;
			double dis;
			double ww;
			//画后排枪
			yy=m_boss7.PosY+m_boss7.height*0.2;
			//画后排机枪
			dis=m_boss7.width*0.1;
			// Every 30 frames a row of ten bullets is aimed at the player. The guns are spaced 0.1
			// width apart, so their positions run from -4.5*dis to +4.5*dis around the center.
			if(m_boss7.SendCount%30==0)
			{
				for(int i=0;i<10;i++)
				{
					xx=m_boss7.PosX-4.5*dis+i*dis;
					double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);    
					AddEnemyBullet(xx, yy, 4, angle, m_ScreenWidth*(0.01),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.1*2));
				}
			}
			if(m_boss7.LifeValueGunBack >0)
			{
				ww =m_boss7.width*0.1; 
				m_boss7.LifeValueGunBack -= JudgeMyBulletPeng(new CGRect(m_boss7.PosX-m_boss7.width/2,yy-ww/2,m_boss7.width,ww));

				// While a bomb is active, each live gun loses 1 life on every fourth frame, in
				// addition to bullet hits.
				if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
					m_boss7.LifeValueGunBack--;
				if(m_boss7.LifeValueGunBack <=0)
				{
					AddExplo(3,m_boss7.PosX,yy); 
				}
			}
		}
	}
	
	/**
	 * Boss7 phase machine: entry, then the front gun, a 40-frame pause, the middle guns, the back
	 * body opening, and finally the back gun.
	 */
	private void drawBoss7_Step()
	{
		if(m_boss7.Step==0)
		{
			//出现
			if(m_boss7.PosY<m_ScreenHeight*0.1)
			{
				m_boss7.PosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			}
			else
			{
				m_boss7.Step =1;
				m_boss7.DrawCount =0;
			}
		}
		else if(m_boss7.Step==1)
		{
			//前排枪
			if(m_boss7.LifeValueGunFront <=0)
			{
				m_boss7.Step =2;
				m_boss7.SendAngle =0;	
				m_boss7.DrawCount =0;
			}	
		}
		else if(m_boss7.Step==2)
		{
			// DrawCount was reset to 0 when Step 2 began, so the pause lasts 41 frames.
			if(m_boss7.DrawCount >40)
				m_boss7.Step =3;
		}
		else if(m_boss7.Step==3)
		{
			//中排枪
			if(m_boss7.LifeValueGunMid1<=0&&m_boss7.LifeValueGunMid2<=0)
			{
				m_boss7.Step =4;
				m_boss7.SendAngle =0;
			}
		}
		else if(m_boss7.Step==4)
		{
			//后排枪								
			if(m_boss7.BodyBackAngle <90)
			{
				m_boss7.BodyBackAngle+=1;
			}
			else
			{
				m_boss7.Step =5;
				m_boss7.SendAngle =0;	
			}
		}	
	}
	
	private void drawBoss7_FrontGun()
	{
		if(m_boss7.LifeValueGunFront >0)
		{
			CGRect rr = new CGRect();
			
			double dis,ww;
			double PosY =m_boss7.PosY+m_boss7.height*0.2;
			double xx1,yy1,xx2,yy2; 

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss7.PosX, (float)PosY, 0);
			m_gl.glRotatef((float)(m_boss7.SendAngle+90), 0.0f, 0.0f, 1.0f);
			rr.Make(0-m_boss7.width/2, 0-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tBody_front.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
			
			if(m_boss7.Step ==1)
			{
				dis =m_boss7.width*(0.3);
				// The two front muzzles sit 0.3 width from the center at SendAngle±45 degrees.
				// SendAngle grows by 1 each frame, so they orbit the center. Y is subtracted
				// because screen y grows downward.
				xx1=m_boss7.PosX+Math.cos(Const.Angle2Radian(m_boss7.SendAngle-45))*dis;
				yy1=PosY-Math.sin(Const.Angle2Radian(m_boss7.SendAngle-45))*dis;
				xx2=m_boss7.PosX+Math.cos(Const.Angle2Radian(m_boss7.SendAngle+45))*dis;
				yy2=PosY-Math.sin(Const.Angle2Radian(m_boss7.SendAngle+45))*dis;
				m_boss7.SendAngle+=1;
				
				// Inside each 30-frame cycle, the gun fires only on frames 1 through 15 that are
				// also multiples of 3, which gives frames 3, 6, 9, 12 and 15. Each of those frames
				// fires 3 spreads of 6 bullets from each muzzle, mirrored in angle.
				if(m_boss7.SendCount%30>0&&m_boss7.SendCount%30<=15)
				{
					if(m_boss7.SendCount%3==0)
					{
						for(int i=1;i<=3;i++)
						{
							for(int j=0;j<6;j++)
							{
								AddEnemyBullet(xx1,yy1,1,m_boss7.SendAngle-30+i*120+j*3,m_ScreenWidth*(0.005),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8),2);
								AddEnemyBullet(xx2,yy2,1,-m_boss7.SendAngle-30-i*120-j*3,m_ScreenWidth*(0.005),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8),2);
							}
						} 	
					} 	
				}
				if(m_boss7.LifeValueGunFront>0)
				{
					ww =m_boss7.width*0.2;
					m_boss7.LifeValueGunFront -=JudgeMyBulletPeng(new CGRect(xx1-ww/2,yy1-ww/2,ww,ww));
					m_boss7.LifeValueGunFront -=JudgeMyBulletPeng(new CGRect(xx2-ww/2,yy2-ww/2,ww,ww));

					if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
						m_boss7.LifeValueGunFront--;
					if(m_boss7.LifeValueGunFront<=0)
					{
						AddExplo(3,xx1,yy1);
						AddExplo(3,xx2,yy2);
					}
				}
			} 
		}
	}
	 
	private void drawBoss7_MidGun1()
	{
		if(m_boss7.LifeValueGunMid1 >0)
		{
			CGRect rr = new CGRect();
			double xx1,yy1,xx2,yy2;
			double ww,dis;
			
			dis=m_boss7.width*(0.25);
			xx1=m_boss7.PosX+Math.cos(Const.Angle2Radian(-140))*dis;
			yy1=m_boss7.PosY-Math.sin(Const.Angle2Radian(-140))*dis;
			xx2=m_boss7.PosX+Math.cos(Const.Angle2Radian(-40))*dis;
			yy2=m_boss7.PosY-Math.sin(Const.Angle2Radian(-40))*dis;
			rr.Make(xx1-m_boss7.width/2,yy1-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid1.drawInRect(m_gl,rr);
			
			rr.Make(xx2-m_boss7.width/2,yy2-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid1.drawInRect(m_gl,rr);
			
			if(m_boss7.Step ==3)
			{
				// The two middle guns take turns firing a 16-bullet fan every 50 frames. SendStep
				// flips between them, so each gun fires once every 100 frames. The fan covers
				// angles from -114 to -69 degrees.
				if(m_boss7.SendCount%50==0)
				{
					if(m_boss7.SendStep ==0)
					{
						for(int i=0;i<16;i++)
						{
							AddEnemyBullet(xx1,yy1,2,i*3-114,m_ScreenWidth*(0.01),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
						}
						m_boss7.SendStep =1;
					}
					else if(m_boss7.SendStep ==1)
					{
						for(int i=0;i<16;i++)
						{
							AddEnemyBullet(xx2,yy2,2,i*3-114,m_ScreenWidth*(0.01),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
						}
						m_boss7.SendStep =0;
					}
				} 
				if(m_boss7.LifeValueGunMid1>0)
				{
					ww =m_boss7.width*0.2;
					// The hit box sits a full ww above the muzzle rather than being centered on
					// it.
					m_boss7.LifeValueGunMid1 -=JudgeMyBulletPeng(new CGRect(xx1-ww/2,yy1-ww,ww,ww));
					m_boss7.LifeValueGunMid1 -=JudgeMyBulletPeng(new CGRect(xx2-ww/2,yy2-ww,ww,ww));

					if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
						m_boss7.LifeValueGunMid1--;
					if(m_boss7.LifeValueGunMid1<=0)
					{
						AddExplo(3,xx1,yy1);
						AddExplo(3,xx2,yy1);
					}
				}
			} 
		}	
	}
	
	private void drawBoss7_MidGun2()
	{
		if(m_boss7.LifeValueGunMid2 >0)
		{
			CGRect rr = new CGRect();
			double xx1,yy1,xx2,yy2;
			double dis,ww;
			
			dis=m_boss7.width*(0.45);
			xx1=m_boss7.PosX+Math.cos(Const.Angle2Radian(-170))*dis;
			yy1=m_boss7.PosY-Math.sin(Const.Angle2Radian(-170))*dis;
			xx2=m_boss7.PosX+Math.cos(Const.Angle2Radian(-10))*dis;
			yy2=m_boss7.PosY-Math.sin(Const.Angle2Radian(-10))*dis;
			rr.Make(xx1-m_boss7.width/2, yy1-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid2.drawInRect(m_gl,rr);
			 
			rr.Make(xx2-m_boss7.width/2, yy2-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid2.drawInRect(m_gl,rr);
			
			if(m_boss7.Step ==3)
			{
				if(m_boss7.SendCount%50==0)
				{
					for(int i=0;i<2;i++)
					{
						AddEnemyMis(0,xx1,yy1,i*10-100,true);
						AddEnemyMis(0,xx2,yy2,i*10-100,true); 
					}	
				} 
				if(m_boss7.LifeValueGunMid2>0)
				{
					ww =m_boss7.width*0.2; 
					m_boss7.LifeValueGunMid2 -=JudgeMyBulletPeng(new CGRect(xx1-ww/2,yy1-ww,ww,ww));
					m_boss7.LifeValueGunMid2 -=JudgeMyBulletPeng(new CGRect(xx2-ww/2,yy2-ww,ww,ww));

					if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
						m_boss7.LifeValueGunMid2--;
					if(m_boss7.LifeValueGunMid2<=0)
					{
						AddExplo(3,xx1,yy1);
						AddExplo(3,xx2,yy1); 
					} 
				}
			} 
		}
	}
	
}
