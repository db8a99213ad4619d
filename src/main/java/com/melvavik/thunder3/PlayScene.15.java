package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss1Control;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject
{
	private GL10 			m_gl;							
	
	private double 			INTERVAL_TIME = 1.0/60.0;		    //　每次运行的时间间隔
	private int 			m_ScreenWidth = 0;				    // 当前屏幕尺寸
	private int 			m_ScreenHeight = 0;
	private int 			m_SessionDrawCount = 0;		        // 循环次数
	private boolean  		m_bBossOver = false; 				// boss是否挂
	int                     m_CGStep = 0;                   	// 场景更换步骤
	boolean                 m_bShowEnemyLife = false;
	short                   m_missionIndex = 1;
	int                     m_currEnemyLifeValue = 0;
	int                     m_totalEnemyLifeValue = 0;
	boolean                 m_bDrawBoss = false;            	// 绘制boss
	
	PicControl              m_Pic;
	ArrayList<PlaneControl>	m_BombArray;
	MainControl 			m_Main;
	
	private void drawBoss_Init()
	{
		m_Pic.UnLoadMissionPic(m_gl);				// 卸载背景图片
		m_bShowEnemyLife = true;			// 绘制boss生命值
		m_CGStep = 1;						// 绘制boss的状态
	}
	private void drawBoss() 
	{
		if (!m_bDrawBoss)								// 绘制boss加载完成标志
		{
			return;
		}
		if( m_bBossOver ) 								// boss是否击败
		{
			return;
		}
		if( m_missionIndex == 1 )						// 绘制boss1
		{
			drawBoss1(); 								// 绘制boss1
		} 
		else if( m_missionIndex == 2 ) 					// 绘制boss2
		{
			drawBoss2(); 								// 绘制boss2			
		} 
		else if( m_missionIndex == 3 ) 					// 绘制boss3
		{
			drawBoss3(); 								// 绘制boss3
		} 
		else if( m_missionIndex == 4 ) 					// 绘制boss4
		{
			drawBoss4(); 								// 绘制boss4
		} 
		else if( m_missionIndex == 5 ) 					// 绘制boss5
		{
			drawBoss5(); 								// 绘制boss5 
		} 
		else if( m_missionIndex == 6 ) 					// 绘制boss6
		{
			drawBoss6(); 								// 绘制boss6
		} 
		else if( m_missionIndex == 7 ) 					// 绘制boss7
		{
			drawBoss7(); 								// 绘制boss7
		} 
		else if( m_missionIndex == 8 ) 					// 绘制boss8
		{
			drawBoss8(); 								// 绘制boss8
		}
	}
	Boss1Control 	m_boss1;
	// 加载boss1资源
	private void drawBoss1_Load()
	{
		// The body is 95% of screen width, with height three quarters of that; for a 480-pixel
		// screen that gives 456 by 342.
		double wwBody = m_ScreenWidth*0.95;						// boss宽度
		double hhBody = wwBody*0.75;							// boss高度
		// Loading happens only once per boss, because m_boss1 stays non-null until the defeat
		// sequence clears it.
		if (m_boss1==null)
		{
			m_boss1 = new Boss1Control();						// 创建boss
			m_boss1.Load();										// 加载boss资源
			m_boss1.Step = 0;									// boss状态			
			m_boss1.Angle = -90;								// boss角度		
			// The boss starts 1.5 body heights above the top edge, fully off screen, and slides in
			// during step 0.
			m_boss1.PosY = 0 - 1.5*hhBody;						// boss的y坐标
			m_boss1.PosX = m_ScreenWidth/2;						// boss的x坐标			
			m_boss1.width = wwBody;								// boss宽度	
			m_boss1.height = hhBody;							// boss高度
			
			// Each part's health is scaled by difficulty through setEnemyLifeValueByHardLevel. The
			// total below is the fixed denominator for the health bar and the fire drawing.
			m_boss1.LifeValueGunSmall1 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口1生命值
			m_boss1.LifeValueGunSmall2 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口2生命值
			m_boss1.LifeValueGunSmall3 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口3生命值
			m_boss1.LifeValueGunSmall4 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口4生命值
			m_boss1.LifeValueGunSmall5 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口5生命值
			m_boss1.LifeValueGunSmall6 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口6生命值
			m_boss1.LifeValueGunFront1 = this.setEnemyLifeValueByHardLevel((short)200);		// 前面炮口1生命值
			m_boss1.LifeValueGunFront2 = this.setEnemyLifeValueByHardLevel((short)200);		// 前面炮口2生命值
			m_boss1.LifeValueGunBack1  = this.setEnemyLifeValueByHardLevel((short)300);		// 后面炮口1生命值
			m_boss1.LifeValueGunBack2  = this.setEnemyLifeValueByHardLevel((short)300);		// 后面炮口2生命值
			// 生命值总和
			m_totalEnemyLifeValue = m_boss1.LifeValueGunSmall1							
									+ m_boss1.LifeValueGunSmall2
									+ m_boss1.LifeValueGunSmall3
									+ m_boss1.LifeValueGunSmall4
									+ m_boss1.LifeValueGunSmall5
									+ m_boss1.LifeValueGunSmall6
									+ m_boss1.LifeValueGunFront1
									+ m_boss1.LifeValueGunFront2
									+ m_boss1.LifeValueGunBack1
									+ m_boss1.LifeValueGunBack2;
			m_currEnemyLifeValue = m_totalEnemyLifeValue;		// 当前boss生命
		}
	}	
	// 绘制boss1
	private void drawBoss1()
	{
		drawBoss1_Load();										// 加载boss1资源
		double wwBody = m_ScreenWidth*0.95;						// boss宽度
		double hhBody = wwBody*0.75;							// boss高度		
		CGRect rr = new CGRect();								// 创建空间
		// The sum is recomputed every frame from the ten part values, so the health bar and the
		// defeat test below follow damage taken since load. Parts driven below zero make this sum
		// smaller than the count of living parts would suggest.
		m_currEnemyLifeValue = m_boss1.LifeValueGunSmall1		// 当前生命值总和
								+ m_boss1.LifeValueGunSmall2
								+ m_boss1.LifeValueGunSmall3
								+ m_boss1.LifeValueGunSmall4
								+ m_boss1.LifeValueGunSmall5
								+ m_boss1.LifeValueGunSmall6
								+ m_boss1.LifeValueGunFront1
								+ m_boss1.LifeValueGunFront2
								+ m_boss1.LifeValueGunBack1
								+ m_boss1.LifeValueGunBack2;
		// 绘制数目自增1
		m_boss1.DrawCount++;
		// 每次绘制后更新boss1的状态
		drawBoss1_Step();
		// 绘制左右翅膀
		if (m_boss1.Step!=6)
		{
			rr.Make(m_boss1.PosX - 0.5*wwBody - m_boss1.ChibangDis, m_boss1.PosY + 0.2*hhBody - hhBody/2, wwBody, hhBody);
			m_boss1.tChibangLeft.drawInRect(m_gl, rr);			
			rr.Make(m_boss1.PosX - 0.5*wwBody + m_boss1.ChibangDis, m_boss1.PosY + 0.2*hhBody - hhBody/2, wwBody, hhBody);
			m_boss1.tChibangRight.drawInRect(m_gl, rr);			
		}
		// 绘制boss炮口
		int i=1;
		for (i=1;i<=2;i++){
			drawBoss1_FrontGun((short)i);
		}
		for (i=1;i<=2;i++){
			drawBoss1_BackGun((short)i);
		}
		// 绘制boss主体
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss1.PosX, (float)m_boss1.PosY, 0);
			// Angle -90 gives a rotation of 0, so the texture is drawn upright on entry and turned
			// 180 degrees once Angle reaches 90.
			m_gl.glRotatef(-(float)(m_boss1.Angle+90), 0, 0, 1.0f);
			rr.Make(0 - wwBody/2, 0 - hhBody/2, wwBody, hhBody);
			
			m_boss1.tBody.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();
		}
		// 绘制boss1的小炮口
		for (i=1;i<=6;i++)
		{
			drawBoss1_SmallGun((short)i);
		}
		// 绘制火焰图片
		if (m_boss1.Step>=7)
		{
			drawFire(new CGPoint(m_boss1.PosX,m_boss1.PosY),new CGSize(m_boss1.width,m_boss1.height),
			(short)m_currEnemyLifeValue,(short)m_totalEnemyLifeValue);
		}
		// boss生命值小于0
		if (m_currEnemyLifeValue<=0)
		{
			m_boss1.OverCount++;						// boss结束计数+1
			// The defeat sequence runs for 150 frames: a burst of three random explosions on every
			// 20th frame, so about seven bursts before cleanup at 150.
			if (m_boss1.OverCount%20 == 0)	// 每20次循环
			{
				// Const.IntRandom()%((int)wwBody) picks an offset inside the body box; a negative
				// random value would move the explosion left of or above the box.
				AddExplo(4,m_boss1.PosX - wwBody/2 + Const.IntRandom()%((int)wwBody) ,
				m_boss1.PosY - hhBody/2 + Const.IntRandom()%((int)hhBody));
				AddExplo(4,m_boss1.PosX - wwBody/2 + Const.IntRandom()%((int)wwBody) ,
				m_boss1.PosY - hhBody/2 + Const.IntRandom()%((int)hhBody));
				AddExplo(4,m_boss1.PosX - wwBody/2 + Const.IntRandom()%((int)wwBody) ,
				m_boss1.PosY - hhBody/2 + Const.IntRandom()%((int)hhBody));
			}
			// After unload, m_boss1 is null and m_bBossOver is true, so drawBoss returns early and
			// drawBoss1 is never reached with a null boss.
			if (m_boss1.OverCount>=150)			//  boss结束计数达到150
			{
				AddScore(1000,1);				// 增加分数
				// 销毁
				m_boss1.UnLoad(m_gl);			// 销毁boss
				m_boss1 = null;
				m_bShowEnemyLife = false;
				m_bBossOver = true;			// boss已击败
			}
		}	
	}	
	// 绘制boss1后每次的步骤
	private void drawBoss1_Step()
	{
		if(m_boss1.Step == 0) 				// boss1入场
		{
			// The boss moves down by 0.15 screen widths per second at the 60 frames per second
			// step until it reaches 3% of the screen height.
			if (m_boss1.PosY<m_ScreenHeight*0.03)
			{
				m_boss1.PosY += INTERVAL_TIME*(m_ScreenWidth)*0.15;		// boss1下移
			}
			else
			{
				m_boss1.Step = 1;			// 展开boss1的翅膀
				m_boss1.DrawCount = 0;		// boss1的绘制次数归0
			}
		}
		else if(m_boss1.Step == 1) 
		{
			m_boss1.ChibangDis += m_boss1.width * 0.01;
			if (m_boss1.ChibangDis>=m_boss1.width * 0.2)
			{
				m_boss1.Step = 2;
			}	
		}
		else if(m_boss1.Step == 2) 
		{		
			// The front guns only start to extend after all six small guns are destroyed. Step 2
			// has no timer, so the boss stays in it until then.
			if (m_boss1.LifeValueGunSmall1 <= 0 &&
				m_boss1.LifeValueGunSmall2 <= 0 &&
				m_boss1.LifeValueGunSmall3 <= 0 &&
				m_boss1.LifeValueGunSmall4 <= 0 &&
				m_boss1.LifeValueGunSmall5 <= 0 &&
				m_boss1.LifeValueGunSmall6 <= 0 )
			{
				m_boss1.Step = 3;
			}
		}
		else if(m_boss1.Step == 3) 
		{		
			m_boss1.GunLen += m_boss1.width * 0.05;
			if (m_boss1.GunLen >= m_boss1.height * 1.1)
			{
				m_boss1.Step = 4;
				m_boss1.GunStep = 0;
			}
		}
		else if(m_boss1.Step == 4) 
		{		
			if (m_boss1.LifeValueGunFront1 <= 0 &&
				m_boss1.LifeValueGunFront2 <= 0 )
			{
				m_boss1.Step = 5;
			}
		}
		else if(m_boss1.Step == 5) 
		{		
			m_boss1.ChibangDis -= m_boss1.width * 0.02;
			// The wings retract by 2% of the width per frame until the gap is nearly closed, then
			// the body turns over in step 6.
			if (m_boss1.ChibangDis <= m_boss1.width * 0.02)
			{
				m_boss1.Step = 6;
			}
		}
		else if(m_boss1.Step == 6) 
		{		
			if (m_boss1.PosY<m_ScreenHeight*0.1)
			{
				m_boss1.PosY += INTERVAL_TIME*(m_ScreenWidth)*0.15;		// boss1下移
			}
			m_boss1.Angle += 4;
			if (m_boss1.Angle >= 90){
				m_boss1.Step = 7;
				// GunLen is reset so the back guns grow from zero in step 8, reusing the extension
				// logic of step 3.
				m_boss1.GunLen = 0.0f;
			}
		}
		else if(m_boss1.Step == 7) 
		{		
			if (m_boss1.PosY<m_ScreenHeight*0.1)
			{
				m_boss1.PosY += INTERVAL_TIME*(m_ScreenWidth)*0.15;		// boss1下移			
			}
			m_boss1.ChibangDis += m_boss1.width * 0.01;
			if (m_boss1.ChibangDis>=m_boss1.width * 0.2)
			{
				m_boss1.Step = 8;
			}
		}
		else if(m_boss1.Step == 8) 
		{		
			m_boss1.GunLen += m_boss1.width * 0.05;
			if (m_boss1.GunLen >= m_boss1.height * 1.1)
			{
				m_boss1.Step = 9;
				m_boss1.GunStep = 0;
			}
		}
	}
	// 绘制后炮口
	private void drawBoss1_BackGun(short index)
	{
		if (m_boss1.Step<8) 
		{
			return;
		}
		double xx=0, yy=0;									// 后炮口的位置
		CGRect rr = new CGRect();							// 创建空间				
		double ww;											// 宽度
		short LifeValue = 0;								// 生命值
		if( index == 1 ) 
		{
			LifeValue = m_boss1.LifeValueGunBack1;			// 后炮口1生命值
		} 
		else if( index == 2 ) 
		{
			LifeValue = m_boss1.LifeValueGunBack2;			// 后炮口2生命值
		}
		if( LifeValue <= 0 ) return;
		if( index == 1 ) 									// 后炮口1的X/Y坐标
		{
			xx = m_boss1.PosX - m_boss1.width*0.2;			// 后炮口X坐标
			yy = m_boss1.PosY + m_boss1.height*0.4;			// 后炮口Y坐标
			rr.Make(xx - m_boss1.width/2, yy - m_boss1.GunLen/2,m_boss1.width,m_boss1.GunLen); 	// 建立空间
			m_boss1.tGunBackLeft.drawInRect(m_gl, rr); 		// 绘制后炮口1（炮口可变）
		}		
		if( index == 2 ) 									// 后炮口2的X/Y坐标
		{
			xx = m_boss1.PosX + m_boss1.width*0.2;			// 后炮口X坐标
			yy = m_boss1.PosY + m_boss1.height*0.4;			// 后炮口Y坐标
			rr.Make(xx - m_boss1.width/2, yy - m_boss1.GunLen/2,m_boss1.width,m_boss1.GunLen); 	// 建立空间
			m_boss1.tGunBackRight.drawInRect(m_gl, rr); 	// 绘制后炮口2（炮口可变）			
		}
		// The back guns fire in a 400-frame cycle: frames 1 to 100 of each cycle give a ten-bullet
		// ring every 30th frame (36 degrees apart), and frames 150 to 350 give a single spinning
		// bullet every other frame.
		if(((m_boss1.DrawCount%400) >= 1) && ((m_boss1.DrawCount%400) <= 100)){
			if (m_boss1.DrawCount%30==0)
			{			
				// SendAngle is shared by both back guns and the small guns, so each gun that fires
				// here moves the spiral for the others too. Gun 2 mirrors the angle to spin the
				// other way.
				m_boss1.SendAngle += 6.0;
				double angle = m_boss1.SendAngle;						
				if( index == 2 ) 
				{
					angle = -m_boss1.SendAngle;
				}
				for(int i=0; i<10; i++) 
				{
					AddEnemyBullet(xx, yy, 3, angle+i*36, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.05, m_ScreenWidth*0.05*3.5)); // 发射后炮口子弹
				}
			}
		}
		
		if(((m_boss1.DrawCount%400) >= 150) && ((m_boss1.DrawCount%400) <= 350)) 
		{
			if (m_boss1.DrawCount%2==0)
			{
				m_boss1.SendAngle += 10;
				double angle = m_boss1.SendAngle;
				if( index == 2 ) 
				{
					angle = - m_boss1.SendAngle;
				}
				AddEnemyBullet(xx, yy, 4, angle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.09, m_ScreenWidth*0.09*2.5)); // 发射后炮口子弹				
			}
		}
		if( LifeValue > 0 ) 
		{
			ww = m_boss1.width*0.3; 
			// Hit damage is JudgeMyBulletPeng on a square of 0.3 boss widths around the muzzle,
			// cast to short. While any bomb is active, one extra point is added every fourth
			// session frame.
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww/2,yy-ww/2,ww,ww));
			if( m_BombArray.size() > 0 ) 
			{
				if( m_SessionDrawCount%4 == 0 ) 
				{
					vv += 1;
				}
			}
			if( index == 1 ) 
			{
				m_boss1.LifeValueGunBack1 -= vv;
			} 
			else if( index == 2 ) 
			{
				m_boss1.LifeValueGunBack2 -= vv;
			}
			// The local copy is reduced alongside the field so the explosion fires on the frame
			// the gun dies; the early return above keeps it from firing again later.
			LifeValue = (short)(LifeValue - vv);
			if( LifeValue <= 0 ) 
			{
				AddExplo(3,xx,yy);
			}
		}
	}

	private void drawBoss1_FrontGun(short index)
	{
		// The front guns exist only in steps 3 and 4: they extend in step 3 and must be destroyed
		// in step 4 before the wings retract.
		if( m_boss1.Step<3 || m_boss1.Step>4 ) 				// 如果boss的状态不在3~4之间
		{
			return;
		}
		double angle = 0;									// 角度
		CGRect rr = new CGRect();							// 创建空间
		short LifeValue = 0;								// 生命值

		// GunAngle sweeps from +45 to -45 and back at one degree per frame, so a full sweep takes
		// about 180 frames. Gun 2 uses the negated angle, so the pair swing as mirror images.
		if( m_boss1.GunStep == 0 ) 
		{
			m_boss1.GunAngle += 1.0;						// 炮口角度+1
			if( m_boss1.GunAngle >= 45 ) 					// 如果炮口角度>=45
			{
				m_boss1.GunStep = 1;						// 角度状态为1
			}
		} else if( m_boss1.GunStep == 1 ) 
		{
			m_boss1.GunAngle -= 1;							// 炮口角度-1
			if( m_boss1.GunAngle <= -45 ) 					// 如果炮口角度<=-45
			{
				m_boss1.GunStep = 0;						// 角度状态0
			}
		}
		if( index == 1 ) 									// 炮口1生命值和角度
		{
			LifeValue = m_boss1.LifeValueGunFront1;			// 炮口1生命值
			angle = m_boss1.GunAngle;						// 角度
		} 
		else if( index == 2 ) 								// 炮口2生命值和角度
		{
			LifeValue = m_boss1.LifeValueGunFront2;			// 炮口2生命值
			angle = -m_boss1.GunAngle;						// 角度
		}
		if( LifeValue <= 0 ) 								// 如果生命值<=0
		{
			return;
		}
		// 炮口1.2的位置（可变）
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss1.PosX, (float)m_boss1.PosY, 0);						// 炮口位置
			m_gl.glRotatef(-(float)(m_boss1.Angle+90+angle), 0, 0, 1.0f);			// 炮口角度		
			rr.Make(0-m_boss1.width/2,0-m_boss1.GunLen/2, m_boss1.width, m_boss1.GunLen);	// 创建图片大小空间

			m_boss1.tGunFront.drawInRect(m_gl, rr);									// 绘制炮口图片		
			m_gl.glLoadIdentity();
		}

		// The muzzle sits half a barrel length along the body angle plus the sweep. y is
		// subtracted because screen y grows downward.
		double xx = m_boss1.PosX + m_boss1.GunLen*0.5*Math.cos(Const.Angle2Radian(m_boss1.Angle + angle)); 		// 炮口X坐标
		double yy = m_boss1.PosY - m_boss1.GunLen*0.5*Math.sin(Const.Angle2Radian(m_boss1.Angle + angle));			// 炮口Y坐标
		int count = 20;							// 每20次绘制发射一次
		// The fire rate rises from every 20th to every 5th frame only while GunAngle is above 20.
		// The test uses the raw angle, so both guns speed up together on the positive side of the
		// sweep.
		if( m_boss1.GunAngle > 20 ) 			// 如果炮口角度>20
		{
			count = 5;							// 每5次绘制发射一次
		}
		if( m_boss1.DrawCount%count == 0 ) 		// 如果循环次数能被count整除
		{
			angle = m_boss1.Angle + angle;								// 初始化角度
			AddEnemyBullet(xx, yy, 6, angle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.15, m_ScreenWidth*0.15)); 	// 发射炮口1.2子弹			
		}		
		if( LifeValue > 0 ) 
		{
			double ww = m_boss1.width*0.2; 		// 初始化宽度
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww/2,yy-ww/2,ww,ww));
			
			if( m_BombArray.size() > 0 ) 
			{
				if( m_SessionDrawCount%4 == 0 ) 
				{
					vv ++;
				}
			}
			
			if( index == 1 ) 
			{
				m_boss1.LifeValueGunFront1 -= vv;
			} 
			else if( index == 2 ) 
			{
				m_boss1.LifeValueGunFront2 -= vv;
			}
			LifeValue = (short)(LifeValue - vv);		
			
			if( LifeValue <= 0 ) 
			{
				AddExplo(3,xx,yy);
			}
		}
	}
	// 绘制小炮口
	private void drawBoss1_SmallGun(short index)
	{
		double xx = 0,yy = 0;																		// 小炮口的X/Y坐标
		CGRect rr = new CGRect();																	// 创建空间
		short LifeValue = 0;																		// 生命值		
		if( index == 1 ) 
		{
			double dis = m_boss1.width*0.25;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle-40))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle-40))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall1;													// 生命值
		} 
		else if( index == 2 ) 
		{
			double dis = m_boss1.width*0.25;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle+40))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle+40))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall2;													// 生命值
		}
		else if( index == 3 ) 
		{
			double dis = m_boss1.width*0.28;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle-25))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle-25))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall3;													// 生命值
		}
		else if( index == 4 ) 
		{
			double dis = m_boss1.width*0.28;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle+25))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle+25))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall4;													// 生命值
		}
		else if( index == 5 ) 
		{
			double dis = m_boss1.width*0.3;															// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle-15))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle-15))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall5;													// 生命值
		}
		else if( index == 6 ) 
		{
			double dis = m_boss1.width*0.3;															// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle+15))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle+15))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall6;													// 生命值
		}
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx, (float)yy, 0);																// 小炮口位置
		m_gl.glRotatef(-(float)(m_boss1.Angle+90), 0, 0, 1.0f);										// 小炮口角度、
		rr.Make(0-m_boss1.width/2, 0 - m_boss1.height/2, m_boss1.width , m_boss1.height);				// 创建图片空间
		if( LifeValue > 0 ) 
		{
			m_boss1.tGun_small.drawInRect(m_gl, rr);												// 小炮口图片（可爆炸和不可爆炸）
		} 
		else 
		{
			m_boss1.tGun_small_die.drawInRect(m_gl, rr);
		}
		m_gl.glLoadIdentity();
		// Small guns hold fire during the entry step but still take their texture and keep firing
		// afterwards. Their health stays part of the total even after the boss turns over.
		if( LifeValue > 0 && m_boss1.Step != 0 ) 														// 如果生命值>0并且boss状态不等于0
		{
			// Aimed shots come on every 6th frame from frame 10 to 40 of each 200-frame cycle,
			// which is six shots.
			if((m_boss1.DrawCount%200) >= 10 && (m_boss1.DrawCount%200) <= 40 													
				&& m_boss1.DrawCount%6 == 0) // 如果大于10，并小于等于40
			{
				// The aimed angle is computed from the boss centre, not from this gun, so all six
				// guns fire parallel shots.
				double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, m_boss1.PosX, m_boss1.PosY);			// 初始化角度
				AddEnemyBullet(xx, yy, 8, angle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.065, m_ScreenWidth*0.065*2.2)); 	// 发射瞄准主机的子弹
			}
			
			// From frame 100 to 130 of each cycle the guns fan between -30 and +30 degrees around
			// a fixed base angle for each gun.
			if(((m_boss1.DrawCount%200) >= 100) && ((m_boss1.DrawCount%200) <= 130)) 					// 如果绘制次数在100到130之间
			{
				if (m_boss1.DrawCount%2==0)					// 循环次数能被2整除
				{
					if( m_boss1.SendStep == 0 ) 			// 如果角度类型为0
					{
						m_boss1.SendAngle += 1.0;
						if( m_boss1.SendAngle > 30 ) 		// 如果角度大于30，角度类型变为1
						{
							m_boss1.SendStep = 1;
						}
					} 
					else if( m_boss1.SendStep == 1 )		// 如果角度类型为1
					{
						m_boss1.SendAngle -= 1.0;
						if( m_boss1.SendAngle < -30 ) 		// 如果角度小于-30，角度类型变为0
						{
							m_boss1.SendStep = 0;
						}
					}
					double angle = 0.0;						// 初始化角度
					if( index == 1 ) {
						angle = -150.0;
					} 
					else if( index == 2 ) 
					{
						angle = -30.0;
					} 
					else if( index == 3 ) 
					{
						angle = -135.0;
					}
					else if( index == 4 ) 
					{
						angle = -45.0;
					}
					else if( index == 5 ) 
					{
						angle = -125;
					}
					else if( index == 6 ) 
					{
						angle = -55;
					}
					AddEnemyBullet(xx, yy, 8, angle + m_boss1.SendAngle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.065, m_ScreenWidth*0.065*2.2));					
				}
			}
			
			if( LifeValue > 0 ) 
			{
				// The hit box is only 5% of the boss width, much smaller than the front gun's 20%
				// and the back gun's 30%.
				double ww = m_boss1.width*0.05; 												// 初始化宽度
				short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww/2,yy-ww/2,ww,ww));
				
				if( m_BombArray.size() > 0 ) 
				{
					if( m_SessionDrawCount%4 == 0 ) 
					{
						vv ++;
					}
				}
				
				if( index == 1 )														// 小炮口1
				{
					m_boss1.LifeValueGunSmall1 -= vv;									// 生命值1
				} 
				else if( index == 2 ) 
				{
					m_boss1.LifeValueGunSmall2 -= vv;									// 生命值2
				} 
				else if( index == 3 ) 
				{
					m_boss1.LifeValueGunSmall3 -= vv;									// 生命值3
				} 
				else if( index == 4 ) 
				{
					m_boss1.LifeValueGunSmall4 -= vv;									// 生命值4
				} 
				else if( index == 5 ) 
				{
					m_boss1.LifeValueGunSmall5 -= vv;									// 生命值5
				} 
				else if( index == 6 ) 
				{
					m_boss1.LifeValueGunSmall6 -= vv;									// 生命值6
				}
				LifeValue = (short)(LifeValue - vv);										// 生命值	
				if( LifeValue <= 0 )
				{
					AddExplo(2,xx,yy);														// 如果现在生命值 <=0,添加爆炸效果
				}
			}
		}
	}
}
