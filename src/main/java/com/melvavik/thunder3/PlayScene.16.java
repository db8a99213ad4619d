package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss2Control;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject
{
	

	Boss2Control  m_boss2;

	
	private GL10 m_gl;

	private double      INTERVAL_TIME	= (1.0/60.0);
	private int			m_ScreenWidth		= 0;
	private int			m_ScreenHeight		= 0;
	private int         m_SessionDrawCount  = 0 ;        // 记录play场景播放的次数
	private boolean m_bBossOver			= false;	// bose是否死了。
	boolean			m_bShowEnemyLife	= false;	// 是否show出敌机的血。
	
	// 敌机血值

	int      m_currEnemyLifeValue	= 0 ;
	int		 m_totalEnemyLifeValue	= 0;
	
	// 飞机控制
	PicControl			 m_Pic;	
	MainControl			 m_Main;

	ArrayList<PlaneControl>    m_BombArray;		// 轰炸机数组

	private void drawBoss2_Load()
	{
		
		double wwBody = m_ScreenWidth * 0.8;
		double hhBody = wwBody ;	
		
		if( m_boss2 == null )
		{
			m_boss2 = new Boss2Control();
			m_boss2.Load();
			
			m_boss2.Step			= 0 ;
			m_boss2.Angle			= -90.0 ;

			// The boss starts one body height above the top edge and drops into view in step 0.
			m_boss2.PosY			= 0 - hhBody ;
			m_boss2.PosX			= m_ScreenWidth/2 ;
			
			m_boss2.width			= wwBody ;		
			m_boss2.height			= hhBody ;
			m_boss2.ChibangDis		= wwBody * 0.6; 
			m_boss2.KuaiDis			= hhBody * 0.1;
			m_boss2.GunLenIn		= hhBody * 0.1;
			m_boss2.GunLenOut		= hhBody * 0.01;
			
			m_boss2.LifeValueKuai		= setEnemyLifeValueByHardLevel((short) 100);
			m_boss2.LifeValueGunFrontIn1	= setEnemyLifeValueByHardLevel((short) 200);
			m_boss2.LifeValueGunFrontIn2	= setEnemyLifeValueByHardLevel((short) 200);
			m_boss2.LifeValueGunFrontOut1	= setEnemyLifeValueByHardLevel((short) 100);
			m_boss2.LifeValueGunFrontOut2	= setEnemyLifeValueByHardLevel((short) 100);
			m_boss2.LifeValueGunBack1	= setEnemyLifeValueByHardLevel((short) 200);
			m_boss2.LifeValueGunBack2	= setEnemyLifeValueByHardLevel((short) 200);
			
			// The total is fixed at load time and is the scale for the fire and life display. With
			// all seven values at the hard-level base it is 100+200+200+100+100+200+200 = 1100
			// before scaling.
			m_totalEnemyLifeValue =
				m_boss2.LifeValueKuai + 
				m_boss2.LifeValueGunFrontIn1 + m_boss2.LifeValueGunFrontIn2 +
				m_boss2.LifeValueGunFrontOut1 + m_boss2.LifeValueGunFrontOut2 +
				m_boss2.LifeValueGunBack1 + m_boss2.LifeValueGunBack2 
				;
			
			m_currEnemyLifeValue = m_totalEnemyLifeValue;
		}
	}
	private void drawBoss2()
	{
		
		drawBoss2_Load();
		
		double wwBody = m_ScreenWidth * 0.8;
		double hhBody = wwBody ;
		
		CGRect rr = new CGRect();

		// The current life is recomputed from the parts every frame, because hits are subtracted
		// from the parts and never from this total.
		m_currEnemyLifeValue = 
			m_boss2.LifeValueKuai + 
			m_boss2.LifeValueGunFrontIn1 + m_boss2.LifeValueGunFrontIn2 +
			m_boss2.LifeValueGunFrontOut1 + m_boss2.LifeValueGunFrontOut2 +
			m_boss2.LifeValueGunBack1 + m_boss2.LifeValueGunBack2
			;
	
		m_boss2.DrawCount++;

		drawBoss2_Step();
				
		int i;

		// 后炮还在的时候，才画后身、后翅膀和后炮.
		if( m_boss2.LifeValueGunBack1 > 0 || m_boss2.LifeValueGunBack2 > 0 )
		{							
			// 后面的喷气
			rr.Make(m_boss2.PosX-0.5*wwBody , m_boss2.PosY-hhBody/2.0 , wwBody, hhBody);
			m_boss2.tBody_back.drawInRect(m_gl, rr);
			
			// 后翅膀 运动！
		
			m_boss2.ChibangAngle += 18.0;
			m_gl.glLoadIdentity();

			m_gl.glTranslatef(   (float)m_boss2.PosX , (float)(m_boss2.PosY -0.2*m_boss2.height) , 0.0f);
			m_gl.glRotatef(-(float)m_boss2.ChibangAngle, 0.0f, 0.0f, 1.0f);
			rr.Make(0.0-m_boss2.width/2.0 , 0.0-m_boss2.height/2.0 , m_boss2.width, m_boss2.height);
			m_boss2.tChibang_back.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();

			// 后炮
			for(i = 1; i <= 2; i++ )
			{
				drawBoss2_BackGun( (short)i );
			}
		}
		
		
		// 如果boss的快或者前枪在,那么就画机器人的前身
		if( 
				m_boss2.LifeValueKuai > 0 || 
				m_boss2.LifeValueGunFrontIn1 > 0 || m_boss2.LifeValueGunFrontIn2 > 0 ||
				m_boss2.LifeValueGunFrontOut1 > 0 || m_boss2.LifeValueGunFrontOut2 > 0
		  )
		{

			// 前身
			rr.Make(m_boss2.PosX-0.5*wwBody , m_boss2.PosY-hhBody/2.0 , wwBody, hhBody);
			m_boss2.tBody_before.drawInRect(m_gl, rr);

			// 前翅膀
			rr.Make(m_boss2.PosX-m_boss2.ChibangDis*0.5 , m_boss2.PosY-hhBody/2.0 , m_boss2.ChibangDis, hhBody);
			m_boss2.tChibang.drawInRect(m_gl, rr);
			
			// 快
			drawBoss2_Kuai();
	
			// 前内炮
			for(i = 1; i <= 2; i++ )
			{
				drawBoss2_FrontGunIn( (short)i );
			}
		
			// 前外炮
			for(i = 1; i <= 2; i++ )
			{
				drawBoss2_FrontGunOut( (short)i );
			}
		
			// 子弹
			drawBoss2_Bullet();
		
			// 前身的生命值都为0了，就开始爆炸。
			if( 
				m_boss2.LifeValueKuai <= 0 && 
				m_boss2.LifeValueGunFrontIn1 <= 0 && m_boss2.LifeValueGunFrontIn2 <= 0 &&
				m_boss2.LifeValueGunFrontOut1 <= 0 && m_boss2.LifeValueGunFrontOut2 <= 0 
			  )
			{
				// Once every front part is dead, three explosions are scattered each frame over
				// the body's width and its lower half, while the back guns may still be alive.
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY + (Const.IntRandom()%(int)(hhBody/2.0))); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY + (Const.IntRandom()%(int)(hhBody/2.0))); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY + (Const.IntRandom()%(int)(hhBody/2.0))); 
			}
		}
		
		
		//
		// 自己画火
		//
		drawFire(new CGPoint(m_boss2.PosX, m_boss2.PosY), new CGSize(m_boss2.width, m_boss2.height), (short)m_currEnemyLifeValue, (short)m_totalEnemyLifeValue);
		
		// The whole boss is dead only when the sum of all seven part lives is zero or less.
		// Overkill on one part counts against the others, because parts can go negative.
		if( m_currEnemyLifeValue <= 0 )
		{
			m_boss2.OverCount++;
			
			// One burst of three explosions every 20 frames. Over the 150-frame death that gives 7
			// bursts, at OverCount 20, 40, ..., 140.
			if( m_boss2.OverCount%20 == 0 )
			{
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY - hhBody/2.0 + (Const.IntRandom()%(int)hhBody)); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY - hhBody/2.0 + (Const.IntRandom()%(int)hhBody)); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY - hhBody/2.0 + (Const.IntRandom()%(int)hhBody)); 
			}
			
			// 150帧之后 爆炸完毕
			if( m_boss2.OverCount >= 150 )
			{
				AddScore(1000,1);// 多+boss分数。
				m_boss2.UnLoad(m_gl);
				m_boss2 = null ;
				m_bShowEnemyLife   = false;
				m_bBossOver		= true;
			}
		}
	}
	// 步骤控制
	private void drawBoss2_Step()
	{
		// Step order is descend, spread wings, wait for the Kuai and inner guns, spread wider,
		// wait for the outer guns, then drop further. Steps 5 and 6 also enable the back guns. No
		// step moves backward.
		if( m_boss2.Step == 0 )
		{
			// 从天上降落
			if( m_boss2.PosY < (m_ScreenHeight*0.1) )
				m_boss2.PosY += INTERVAL_TIME*m_ScreenWidth*0.15;
			else
				{
					m_boss2.Step = 1 ;
					// DrawCount is reset on entering step 1 and step 6, so the fire timers keyed
					// on DrawCount % N restart in phase.
					m_boss2.DrawCount = 0 ;			
			}
		
		}
		else if( m_boss2.Step == 1 )
		{
			// 张开翅膀				
			m_boss2.ChibangDis += m_boss2.width * 0.01;

			if( m_boss2.ChibangDis >= m_boss2.width * 0.9  )
			{
				m_boss2.Step = 2;
			}									

		}
		else if( m_boss2.Step == 2 )
		{
			// 当快和内炮的生命值为0的时候，才进入到下一步骤。
			if( m_boss2.LifeValueGunFrontIn1 <= 0 &&
				m_boss2.LifeValueGunFrontIn2 <= 0 &&
				m_boss2.LifeValueKuai <= 0
			  )
			{
				m_boss2.Step = 3 ;
			}

		}
		else if( m_boss2.Step == 3 )
		{
			// 张开翅膀：增加肩的宽
			m_boss2.ChibangDis += m_boss2.width * 0.01;

			if( m_boss2.ChibangDis >= m_boss2.width * 1.2  )
			{
				// 翅膀全部张开之后，换下一步骤
				m_boss2.Step = 4 ;
			}
		}
		else if( m_boss2.Step == 4 )
		{
			// 当外炮的生命值为0的时候，才进入到下一步骤。
			if( m_boss2.LifeValueGunFrontOut1 <= 0 &&
				m_boss2.LifeValueGunFrontOut2 <= 0
			  )
			{
				m_boss2.Step = 5 ;
				// The outer and back guns share GunLenOut. It is zeroed here, so the back guns
				// grow out from nothing in step 5.
				m_boss2.GunLenOut = 0.0;				// 运动开始：out枪值
			}

		}
		else if( m_boss2.Step == 5 )
		{
			if( m_boss2.PosY < (m_ScreenHeight*0.25) )
			{
				m_boss2.PosY += INTERVAL_TIME*m_ScreenWidth*0.15;
			}
			else
				{
					m_boss2.Step = 6 ;
					m_boss2.DrawCount = 0 ;			
			}
		}
	}

	// 后枪的创建
	private void drawBoss2_BackGun(short index)
	{
		if( m_boss2.Step >= 5 )
		{
			double xx  	= 0.0;
			double yy   	= 0.0;
			CGRect rr 	= new CGRect();
			short LifeValue	= 0;

			// The back guns grow GunLenOut by 1% a frame. The outer guns' own 3% growth also
			// applies, as long as they are still drawn.
			if( m_boss2.Step >= 5 && m_boss2.GunLenOut < m_boss2.height )
			{
				m_boss2.GunLenOut += m_boss2.height*0.01;
			}
			
			//LifeValue left
			if( index == 1 ) LifeValue = m_boss2.LifeValueGunBack1 ;
			else if( index == 2 ) LifeValue = m_boss2.LifeValueGunBack2;
			
			if( LifeValue > 0 )
			{
				//pos ,left
				if( index == 1 )  xx = m_boss2.PosX - m_boss2.width*0.3 ;
				else if( index == 2 ) xx = m_boss2.PosX + m_boss2.width*0.3 ;
			

				yy = m_boss2.PosY-m_boss2.height*0.2 ;
			
				rr.Make(xx-m_boss2.width/2.0 , yy-m_boss2.GunLenOut/2.0 , m_boss2.width, m_boss2.GunLenOut);
				m_boss2.tGunBack.drawInRect(m_gl, rr);
			
				// 子弹发射命令。
				m_boss2.SendAngle += 6.0;
				int i ;
				if( index == 1 )
				{
					// This fires 10 bullets 36° apart, covering a full circle. The ring rotates 6°
					// per frame through SendAngle. It fires at DrawCount 0, 30, 40, 60, 80, 90,
					// 120 and so on.
					if( m_boss2.DrawCount%30 == 0 || m_boss2.DrawCount%40 == 0 )
					{
						for(i = 0 ; i < 10; i++)
						{
							AddEnemyBullet(xx , yy +0.1*m_boss2.GunLenOut, 2, m_boss2.SendAngle + i*36.0, 0.03*m_ScreenWidth, new CGSize(m_ScreenWidth*0.07 , m_ScreenWidth* 0.05*2.8 ), 1 );
						}
					}
				}
				
				if( index == 2 )
				{
					if( m_boss2.DrawCount%40 == 0  )
					{
						// The aimed volley is 12 bullets fanned 1° apart, starting at the angle
						// toward the player.
						double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);
						for(i = 0 ; i < 12; i++)
						{
							AddEnemyBullet(xx , yy +0.1*m_boss2.GunLenOut, 1, angle + i*1, 0.01*m_ScreenWidth, new CGSize(m_ScreenWidth*0.06 , m_ScreenWidth* 0.05*2.8 ));
						}
					}
				}

				if( LifeValue > 0 )
				{
					double ww;
					ww = m_boss2.width * 0.2;
						
					short vv = (short) JudgeMyBulletPeng(new CGRect(xx - ww/2.0, yy - ww/4.0 , ww, ww/2.0)) ;
						
					// 炸弹掉血
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
						vv++;
					
					if( index == 1 ) m_boss2.LifeValueGunBack1 -= vv;
					else if( index == 2 ) m_boss2.LifeValueGunBack2 -= vv;	
					
					// 后枪挂了，那么就爆炸，由两个变成一个
					if( (short)(LifeValue-vv) <= 0 )
					{
						AddExplo(3 , xx , yy );
						AddExplo(3 , xx , yy-m_boss2.height*0.3 );
					}
				}
			}
		}
	}

	// 外枪
	private void drawBoss2_FrontGunOut(short index)
	{
		if( m_boss2.Step >= 3 )
		{
			double xx  	= 0.0; 
			double yy ;
			double angle 	= 0.0 ;
			CGRect rr   = new CGRect();
			short LifeValue	= 0;

			if( m_boss2.Step >= 3 && m_boss2.GunLenOut < m_boss2.height )
			{
				m_boss2.GunLenOut += m_boss2.height*0.03;
			}
			
			//LifeValue left
			if( index == 1 ) LifeValue = m_boss2.LifeValueGunFrontOut1 ;
			else if( index == 2 ) LifeValue = m_boss2.LifeValueGunFrontOut2;
			
			if( LifeValue > 0 )
			{
			
				if( index == 1 )  
				{
					xx = m_boss2.PosX - m_boss2.ChibangDis*0.4 ;
					// The outer gun sprite is turned toward the player. The +90 and the sign flip
					// convert the aim angle into the GL rotation of the texture.
					angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx , m_boss2.PosY);

				}
				else if( index == 2 )				
				{
					xx = m_boss2.PosX + m_boss2.ChibangDis*0.4 ;
					angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx , m_boss2.PosY);
				}				
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)xx, (float)m_boss2.PosY, 0.0f);
				m_gl.glRotatef( -(float)(90 + angle), 0.0f, 0.0f, 1.0f );
				rr.Make(0.0-m_boss2.width/2.0 , 0.0-m_boss2.GunLenOut/2.0 , m_boss2.width, m_boss2.GunLenOut);
				m_boss2.tGunFront_out.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity(); 
		
					
				// 子弹发射命令。
		
				// 枪口的位置
				xx = xx +(m_boss2.height*0.1)*Math.cos(Const.Angle2Radian(angle));
				yy = m_boss2.PosY-(m_boss2.height*0.1)*Math.sin(Const.Angle2Radian(angle));

				int i ;

				if( m_boss2.DrawCount%40 == 0 )
				{
					for(i=0; i <3; i++)
					{
						// This fires three missiles at angle-5°, angle and angle+5°, once every 40
						// frames.
						AddEnemyMis(0, xx , yy , (double)(i*5 + (angle-5.0)));
					}	
				}

				if( LifeValue > 0 )
				{
					double ww;
					ww = m_boss2.width * 0.2;
						
					// 碰撞检测
					short vv = (short) JudgeMyBulletPeng( new CGRect(xx-ww/2.0 , yy-ww/4.0 , ww, ww/2.0));	
						
					// 炸弹掉血
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					{
						vv++;
					}
					
					if( index == 1 )  m_boss2.LifeValueGunFrontOut1 -= vv ;
					else if( index == 2 ) m_boss2.LifeValueGunFrontOut2 -= vv;

					LifeValue -= vv;

					// 炸枪 爆炸动画
					if( LifeValue <= 0 )
					{
						AddExplo(3 , xx , yy );
						AddExplo(3 , xx , yy-m_boss2.height*0.3 );
					}
				}
			}
		}
	}

	// 前内枪
	private void drawBoss2_FrontGunIn(short index)
	{
		  double xx  = 0.0;
		  double yy  ;
		  CGRect rr   = new CGRect();
		  short LifeValue = 0;

		  // The inner guns start extending in step 1 but only fire and can be hit from step 2.
		  // Before that they are drawn without taking damage.
		  if( m_boss2.Step >= 1  &&  m_boss2.GunLenIn < m_boss2.height )
			  m_boss2.GunLenIn += m_boss2.height*0.03;
			
		  //LifeValue left
		  if( index == 1 ) LifeValue = m_boss2.LifeValueGunFrontIn1 ;
		  else if( index == 2 ) LifeValue = m_boss2.LifeValueGunFrontIn2;
			
		  if( LifeValue > 0 )
		  {
			  //pos ,left
			  if( index == 1 )  
			  {
				  xx = m_boss2.PosX - m_boss2.ChibangDis*0.3 ; 
				  rr.Make(xx-m_boss2.width/2.0 , m_boss2.PosY-m_boss2.GunLenIn/2.0 , m_boss2.width, m_boss2.GunLenIn);
				  m_boss2.tGunFront_inLeft.drawInRect(m_gl, rr);
			  }
			  else if( index == 2 ) 
			  {
				  xx = m_boss2.PosX + m_boss2.ChibangDis*0.3 ;
				  rr.Make(xx-m_boss2.width/2.0 , m_boss2.PosY-m_boss2.GunLenIn/2.0 , m_boss2.width, m_boss2.GunLenIn);
				  m_boss2.tGunFront_inRight.drawInRect(m_gl, rr);
			  }
			

					
			 if( m_boss2.Step >= 2 )
			 {
				yy = m_boss2.PosY + m_boss2.height*0.2 ;

				// The two inner guns use different periods, 40 and 45, so their shots drift out of
				// sync. They line up only every 360 frames.
				short count = (short)40;
				
				if( index == 2 ) count = 45 ;

				if( m_boss2.DrawCount % count == 0 )
				{
					BulletControl bullet = new BulletControl();
					bullet.bulletPosX = xx;
					bullet.bulletPosY = yy ;												
					if( index == 1 ) bullet.angle = -100 ;
					else if( index == 2 ) bullet.angle = -80 ;				
					bullet.rotateAngle = (Const.IntRandom()%360) ;
					// This is a random burst distance in [0, height), used as the point where the
					// shell splits in drawBoss2_Bullet.
					bullet.reserveValue1 = (Const.IntRandom()%(int)m_boss2.height) ;					
					bullet.runLen = 0.0 ;
					bullet.LifeValue =  20;
					m_boss2.BulletArray.add(bullet); 
				}
					
				if( LifeValue > 0 )
				{
					// 枪口位置 碰撞检测
					double ww ;
					ww = m_boss2.width * 0.2 ;
					short vv = (short) JudgeMyBulletPeng( new CGRect(xx-ww/2.0, yy-ww/4.0, ww, ww/2.0));

					
					// 炸弹掉血
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					{
					  vv++;
					}
					
					if( index == 1 ) m_boss2.LifeValueGunFrontIn1 -= vv; 
					else if( index == 2 ) m_boss2.LifeValueGunFrontIn2 -= vv;

					LifeValue -= vv;
				
					// 击中枪后。。拖出一条炸弹。
					if( LifeValue <= 0 )
					{
						AddExplo(3 , xx , yy );
						AddExplo(3 , xx , yy - m_boss2.height*0.3);
					}
				}
			 }
		 }
	}

		// 子弹
		private void drawBoss2_Bullet()
		{
			BulletControl bullet ;
			CGRect rr ;

			int i , j;
			double Offset ;		// 位移量
			Offset = INTERVAL_TIME*m_ScreenWidth*0.3 ;
			double ww = m_ScreenWidth* 0.2 ;

			// The loop iterates backward because elements are removed by index inside it.
			for( i = m_boss2.BulletArray.size()-1 ; i >= 0 ; i-- )
			{
				bullet = m_boss2.BulletArray.get(i);

				bullet.bulletPosX += Math.cos(Const.Angle2Radian(bullet.angle)) * Offset ;
				bullet.bulletPosY -= Math.sin(Const.Angle2Radian(bullet.angle)) * Offset ;

				bullet.runLen += Offset ;

				bullet.rotateAngle += 6;

				// 平移 到指定位置
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)bullet.bulletPosX, (float)bullet.bulletPosY, 0.0f);
				m_gl.glRotatef(bullet.rotateAngle, 0.0f, 0.0f, 1.0f);

				m_Pic.tBullet_Enemy6.drawInRect(m_gl, new CGRect( 0.0-ww/2.0 , 0.0-ww/2.0 , ww, ww));
				m_gl.glLoadIdentity();


				// 生命为0 or 子弹运动超过一定的距离，爆炸
				rr = new CGRect( bullet.bulletPosX-ww/2.0 , bullet.bulletPosY-ww/2.0 , ww, ww);

				bullet.LifeValue -= JudgeMyBulletPeng( rr );

				// 炸弹掉血
				if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					bullet.LifeValue--;

				if( bullet.LifeValue <= 0 )
				{				
					AddExplo(2 ,bullet.bulletPosX , bullet.bulletPosY  );
					// Removal happens in only one branch per iteration, so index i is never
					// removed twice.
					m_boss2.BulletArray.remove( i );
				}
				else
				{
					JudgeMyPlanePeng(rr, (short)3);
		 										   					
					//2）向四周发射子弹
					if(bullet.runLen >= bullet.reserveValue1)
					{
						for(j = 0; j < 10; j++)
						{
							// When a shell bursts it leaves 10 bullets spread 36° apart around its
							// heading.
							AddEnemyBullet(bullet.bulletPosX, bullet.bulletPosY, 6, bullet.angle + j*36, m_ScreenWidth* 0.01, new CGSize(m_ScreenWidth*0.13 , m_ScreenWidth*0.13));
						}
					
						m_boss2.BulletArray.remove( i );
					}
				}
			}
		}

		// 盖保子
		private void drawBoss2_Kuai()
		{
			if( m_boss2.LifeValueKuai > 0 )
		 	{
				CGRect rr  = new CGRect();
				// The Kuai bobs between 10% and 35% of the height, 1% per frame. It fires every 8
				// frames only on the outward stroke, when GunStep is 0.
				if( m_boss2.Step > 0 )
				{
					if( m_boss2.GunStep == 0 )
					{
						m_boss2.KuaiDis += m_boss2.height * 0.01 ;
						if( m_boss2.KuaiDis > m_boss2.height * 0.35)
							m_boss2.GunStep = 1 ;
					}
					else if( m_boss2.GunStep == 1 )
					{
						m_boss2.KuaiDis -= m_boss2.height * 0.01 ;						
						if( m_boss2.KuaiDis < m_boss2.height * 0.1)
							m_boss2.GunStep = 0 ;
					}
				}
				
				rr.Make(m_boss2.PosX-m_boss2.width*0.5, m_boss2.PosY+m_boss2.KuaiDis-m_boss2.height/2.0, m_boss2.width , m_boss2.height);
				m_boss2.tKuai.drawInRect(m_gl, rr);

				// 发射子弹
				if( m_boss2.Step > 0 && 
						m_boss2.GunStep == 0 && 
						m_boss2.DrawCount % 8 == 0
				  )
				{
					AddEnemyBullet(m_boss2.PosX , m_boss2.PosY + m_boss2.KuaiDis + m_boss2.height * 0.2, 9, -90.0 , m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.1, m_ScreenWidth * 0.1 * 2.8 )); 
								
				}
						
				// 血值检测
				if( m_boss2.LifeValueKuai > 0 )
				{
					// 快的中心 碰撞检测
					double ww  = m_boss2.width * 0.1 ;
					// The hit box is a small square, 10% of the width, centered on the Kuai's
					// current offset position.
					m_boss2.LifeValueKuai -= JudgeMyBulletPeng( new CGRect( m_boss2.PosX-ww/2.0 , m_boss2.PosY+m_boss2.KuaiDis-ww/2.0, ww, ww));
			
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					{
						m_boss2.LifeValueKuai--;
					}

					if( m_boss2.LifeValueKuai <= 0 )
					{
						AddExplo(3 , m_boss2.PosX  , m_boss2.PosY + m_boss2.KuaiDis );
					}
				}
				
			}
		}


}
