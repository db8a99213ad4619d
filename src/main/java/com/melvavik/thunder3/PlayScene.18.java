package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss4Control;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject{
	Boss4Control m_boss4;
	
	
	private GL10 m_gl;
	private double INTERVAL_TIME=1.0/60;//每帧的间隔
	private int m_ScreenWidth=0;
	private int m_ScreenHeight=0;
	private int m_SessionDrawCount=0;
	
	private boolean m_bBossOver=false;
	boolean m_bShowEnemyLife=false;// 是否显示敌方生命值
	int m_currEnemyLifeValue=0;
	int m_totalEnemyLifeValue=0;
	
	MainControl m_Main;
	ArrayList<PlaneControl> m_BombArray;
	ArrayList<BulletControl> m_bulletEnemyArray;
	
		private void drawBoss4_Load()
		{
			// Body is square, 0.8 of screen width. A 480 wide screen gives 384 by 384.
			double wwBody=m_ScreenWidth*0.8;
			double hhBody=wwBody;

			// The boss is built only while m_boss4 is null, so the fields below are set once.
			// Later frames keep the moving state.
			if(m_boss4==null)
			{
				m_boss4=new Boss4Control();
				m_boss4.Load();

				
				m_boss4.Step=0;
				m_boss4.Angle=-90;
				// Starts one body height above the screen top, fully hidden.
				m_boss4.PosY=0-hhBody;
				m_boss4.BodyFrontPosY=m_boss4.PosY-0.5*hhBody;
				m_boss4.PosX=m_ScreenWidth/2;

				
				m_boss4.BodyFrontHeight=0.1*hhBody;
				m_boss4.width=wwBody;
				m_boss4.height=hhBody;

				
				// Each gun gets its own life scaled by difficulty and narrowed to short.
				m_boss4.LifeValueGunFront1=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunFront21=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunFront22=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack11=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack12=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack21=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack22=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack31=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack32=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack41=(short)setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack42=(short)setEnemyLifeValueByHardLevel((short)100);
				
				// Sum of the eleven gun values, kept in an int. It is the fixed reference for the
				// life bar and the fire effect.
				m_totalEnemyLifeValue=m_boss4.LifeValueGunFront1+
					                  m_boss4.LifeValueGunFront21+
					                  m_boss4.LifeValueGunFront22+
					                  m_boss4.LifeValueGunBack11+
					                  m_boss4.LifeValueGunBack12+
					                  m_boss4.LifeValueGunBack21+
					                  m_boss4.LifeValueGunBack22+
					                  m_boss4.LifeValueGunBack31+
					                  m_boss4.LifeValueGunBack32+
					                  m_boss4.LifeValueGunBack41+
					                  m_boss4.LifeValueGunBack42;						
				m_currEnemyLifeValue=m_totalEnemyLifeValue;
			}
		}

		private void drawBoss4()
		{
			drawBoss4_Load();
			
			double wwBody=m_ScreenWidth*0.8;
			double hhBody=wwBody;

			CGRect rr=new CGRect();
			// Recomputed every frame from the gun values. Guns may go below zero, so this can drop
			// under zero before the over check.
			m_currEnemyLifeValue=m_boss4.LifeValueGunFront1+
		                  m_boss4.LifeValueGunFront21+
		                  m_boss4.LifeValueGunFront22+
		                  m_boss4.LifeValueGunBack11+
		                  m_boss4.LifeValueGunBack12+
		                  m_boss4.LifeValueGunBack21+
		                  m_boss4.LifeValueGunBack22+
		                  m_boss4.LifeValueGunBack31+
		                  m_boss4.LifeValueGunBack32+
		                  m_boss4.LifeValueGunBack41+
		                  m_boss4.LifeValueGunBack42;	
			//统计参数
			m_boss4.DrawCount++;//绘制总数
			m_boss4.SendCount++;//总计发射子弹次数，可能归零；统计发射相关的参数的，基本上值只增不减

			
			drawBoss4_Step();
			
			//画前板
		    rr.Make(m_boss4.PosX-wwBody/2,m_boss4.BodyFrontPosY-m_boss4.BodyFrontHeight/2,wwBody,m_boss4.BodyFrontHeight);
			m_boss4.tBody_front.drawInRect(m_gl, rr);

			drawBoss4_FrontGun1();
			for(int i=1;i<=2;i++)
				drawBoss4_FrontGun2((short)i);

			//画后板
			for(int i=1;i<=2;i++)
				drawBoss4_BackGun1((short)i);

			rr.Make(m_boss4.PosX-wwBody/2,m_boss4.PosY-hhBody/2,wwBody,hhBody);
			m_boss4.tBody_back.drawInRect(m_gl, rr);	
			
			for(int i=1;i<=2;i++)
				drawBoss4_BackGun2((short)i);

			for(int i=1;i<=2;i++)
				drawBoss4_BackGun3((short)i);
			
			for(int i=1;i<=2;i++)
				drawBoss4_BackGun4((short)i);
			
			//燃烧
			drawFire(new CGPoint(m_boss4.PosX,m_boss4.PosY),
			         new CGSize(m_boss4.width,m_boss4.height),
			         (short)m_currEnemyLifeValue, 
			         (short)m_totalEnemyLifeValue);
			
			//是否OVER了
			if(m_currEnemyLifeValue<=0)
			{
				
				// Enemy bullets are cleared on every frame of the death sequence, so none remain
				// when the boss is removed.
				m_bulletEnemyArray.clear();
				
				m_boss4.OverCount++;
				// Three random explosions every 20 frames. With the 150 frame limit that is rounds
				// at 20, 40 … 140, seven rounds.
				if(m_boss4.OverCount%20==0)
				{
					AddExplo(4,m_boss4.PosX-wwBody/2+Const.IntRandom()%(int)wwBody,
							   m_boss4.PosY-hhBody/2+Const.IntRandom()%(int)hhBody);
					AddExplo(4,m_boss4.PosX-wwBody/2+Const.IntRandom()%(int)wwBody,
							   m_boss4.PosY-hhBody/2+Const.IntRandom()%(int)hhBody);
					AddExplo(4,m_boss4.PosX-wwBody/2+Const.IntRandom()%(int)wwBody,
							   m_boss4.PosY-hhBody/2+Const.IntRandom()%(int)hhBody);
				}
				// After 150 frames, about 2.5 s at 60 fps, score is added, textures are released
				// and the boss reference is dropped.
				if(m_boss4.OverCount>=150)
				{
					AddScore(1000,1);

					m_boss4.UnLoad(m_gl);
					m_boss4=null;
					m_bShowEnemyLife=false;
					m_bBossOver=true;
				}
			}
		}
		
		/**
		 * Boss phase state machine, advanced once per frame. 0 descend, 1 open front cover, 2 main
		 * gun, 3 twin front guns, 4 close cover, 5 descend further, 6 back guns 1 to 3, 7 final
		 * attack by back guns 4. Each step waits on its own condition, so steps run strictly in
		 * this order.
		 */
		private void drawBoss4_Step()
		{
			if(m_boss4.Step==0)//登场 下移
			{
				if(m_boss4.PosY<m_ScreenHeight*0.1)
				{
					// Speed is 0.15 screen widths per second. A 480 wide screen gives 72 px/s, 1.2
					// px per frame.
					m_boss4.PosY+=INTERVAL_TIME*m_ScreenWidth*0.15;
					// The cover stays half a body height above the body centre while descending.
					m_boss4.BodyFrontPosY=m_boss4.PosY-m_boss4.height*0.5;
				}
				else
				{
					m_boss4.Step=1;
					m_boss4.DrawCount=0;
				}
			}
			else if(m_boss4.Step==1)//前窗开
			{
				// Cover slides down at 1.25 widths/s and grows at 0.5 widths/s. The step ends only
				// when both reach the body position and full height.
				if(m_boss4.BodyFrontPosY<m_boss4.PosY)
					m_boss4.BodyFrontPosY+=INTERVAL_TIME*m_ScreenWidth*1.25;
				if(m_boss4.BodyFrontHeight<m_boss4.height)
					m_boss4.BodyFrontHeight+=INTERVAL_TIME*m_ScreenWidth*0.5;
				if((m_boss4.BodyFrontPosY>=m_boss4.PosY)&&//前盖到了原位
				   (m_boss4.BodyFrontHeight>=m_boss4.height))//前盖到了原大小
				{
					m_boss4.Step=2;//转第二个
				}
			}
			else if(m_boss4.Step==2)//大光炮发射
			{
				// Only the main gun's death ends step 2. GunAngle is reset for step 3.
				if(m_boss4.LifeValueGunFront1<=0)
				{
					// SendCount is reset in the same frame it was already incremented, and the
					// guns are drawn after this call. They see 0 and fire on the very first frame
					// of the new step.
					m_boss4.SendCount=0;// 发射总数置空
					m_boss4.Step=3;//转下一个
					m_boss4.GunAngle=0;
				}
			}
			else if(m_boss4.Step==3)//双副炮发射
			{
				if((m_boss4.LifeValueGunFront21<=0)&&
				   (m_boss4.LifeValueGunFront22<=0))
				{
					m_boss4.SendCount=0;// 发射总数置空
					m_boss4.SendStep=0;
					m_boss4.Step=4;//转下一个
				}
			}
			else if(m_boss4.Step==4)//前窗关
			{
				// Reverse of step 1, back to the starting offset of half a height and 0.1 of the
				// height.
				if(m_boss4.BodyFrontPosY>m_boss4.PosY-m_boss4.height*0.5)
					m_boss4.BodyFrontPosY-=INTERVAL_TIME*m_ScreenWidth*1.25;
				if(m_boss4.BodyFrontHeight>m_boss4.height*0.1)
					m_boss4.BodyFrontHeight-=INTERVAL_TIME*m_ScreenWidth*0.5;
				if((m_boss4.BodyFrontPosY<=m_boss4.PosY-m_boss4.height*0.5)&&//前盖到了目标位置
				   (m_boss4.BodyFrontHeight<=m_boss4.height*0.1))//前盖到了目标大小
				{
					m_boss4.Step=5;//转下一个
				}
			}
			else if(m_boss4.Step==5)//下移
			{
				if(m_boss4.PosY<m_ScreenHeight*0.2)
				{
					m_boss4.PosY+=INTERVAL_TIME*m_ScreenWidth*0.15;
				}
				else
				{
					m_boss4.Step=6;//转下一个
				}
			}
			else if(m_boss4.Step==6) //副炮发射
			{
				if((m_boss4.LifeValueGunBack11<=0)&&
				   (m_boss4.LifeValueGunBack12<=0)&&
				   (m_boss4.LifeValueGunBack21<=0)&&
				   (m_boss4.LifeValueGunBack22<=0)&&
				   (m_boss4.LifeValueGunBack31<=0)&&
				   (m_boss4.LifeValueGunBack32<=0))
					m_boss4.Step=7;//转下一个 最终攻击
			}
		}
		
		private void drawBoss4_BackGun1(short index)
		{
			// Back guns 1 to 3 vanish after step 6. They are drawn in steps 0 to 6 but fire and
			// take damage only in step 6.
			if(m_boss4.Step<=6)
			{
				double xx=0,yy=0;
				CGRect rr=new CGRect();
				
				short LifeValue=0;
				if(index==1)
				{
					LifeValue=m_boss4.LifeValueGunBack11;
				}
				else if(index==2)
				{
					LifeValue=m_boss4.LifeValueGunBack12;
				}
				// A dead gun is neither drawn nor hit, so the explosion below fires only on the
				// frame it dies.
				if(LifeValue>0)//活着
				{
					double dis=m_boss4.width*0.35;
					if(index==1)
					{
						// Placed at 0.35 body width from the centre. y is subtracted because
						// screen y grows downward here.
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-145))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-145))*dis;

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
						m_gl.glRotatef(0.0f, 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack1.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					else if(index==2)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-35))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-35))*dis;

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
						m_gl.glRotatef(0.0f, 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack1.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					
					//发射子弹
					if(m_boss4.Step==6)
					{
						//发射子弹
						if(m_boss4.SendCount%100==0)
						{
							// Fires every 100th counted frame, about every 1.7 s, straight down at
							// -90 degrees.
							AddEnemyBullet(xx,yy+m_boss4.height*0.1, 
									10, -90, 
									m_ScreenWidth*0.015,
									new CGSize(m_ScreenWidth*0.08,m_ScreenWidth*0.05*3));
						}
						//碰撞判断
						short vv=0;
						if(LifeValue>0)//活着
						{
							// Hit box is 0.1 body width wide and half that high, centred on the
							// gun.
							double ww=m_boss4.width*0.1;
							vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
							
							if(m_BombArray.size()>0)
							{
								// While any bomb exists, every 4th frame adds 1 damage on top of
								// bullet hits.
								if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
								{
									vv+=1;
								}
							}
							if(index==1)
								m_boss4.LifeValueGunBack11-=vv;
							else if(index==2)
								m_boss4.LifeValueGunBack12-=vv;
							// Local copy is only used to detect death in this frame.
							LifeValue-=vv;//临时的
							if(LifeValue<=0)//被击毁
							{
								//爆炸
								AddExplo(3,xx,yy);
							}
						}
					}
				}			
			}
		}
		private void drawBoss4_BackGun2(short index)
		{
			if(m_boss4.Step<=6)
			{
				double xx=0,yy=0;
				CGRect rr=new CGRect();
				
				short LifeValue=0;
				if(index==1)
				{
					LifeValue=m_boss4.LifeValueGunBack21;
				}
				else if(index==2)
				{
					LifeValue=m_boss4.LifeValueGunBack22;
				}
				if(LifeValue>0)//活着
				{
					double dis=m_boss4.width*0.2;
					double angle=0;
					if(index==1)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-145))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-145))*dis;
						// Gun turns to aim at the player. The sprite is rotated by 90 plus the
						// angle to match its drawn orientation.
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack2.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					else if(index==2)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-35))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-35))*dis;
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack2.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					
					//发射子弹
					if(m_boss4.Step==6)
					{
						//发射子弹
						if(m_boss4.SendCount%60==0)
						{
							AddEnemyBullet(xx,yy+m_boss4.height*0.1, 
									12, angle, 
									m_ScreenWidth*0.01,
									new CGSize(m_ScreenWidth*0.07,m_ScreenWidth*0.05*2.5));
						}
						//碰撞判断
						if(LifeValue>0)//活着
						{
							short vv=0;
							double ww=m_boss4.width*0.1;
							vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
							if(m_BombArray.size()>0)
							{
								if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
								{
									vv+=1;
								}
							}
							if(index==1)
								m_boss4.LifeValueGunBack21-=vv;
							else if(index==2)
								m_boss4.LifeValueGunBack22-=vv;
							LifeValue-=vv;//临时的
							if(LifeValue<=0)//被击毁
							{
								//爆炸
								AddExplo(3,xx,yy);
							}
						}
					}
				}			
			}
		}
		private void drawBoss4_BackGun3(short index)
		{
			if(m_boss4.Step<=6)
			{
				double xx=0,yy=0;
				CGRect rr=new CGRect();
				
				short LifeValue=0;
				if(index==1)
				{
					LifeValue=m_boss4.LifeValueGunBack31;
				}
				else if(index==2)
				{
					LifeValue=m_boss4.LifeValueGunBack32;
				}
				if(LifeValue>0)//活着
				{
					double dis=m_boss4.width*0.2;
					double angle=0;
					if(index==1)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-150))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-150))*dis;
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack3.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					else if(index==2)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-30))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-30))*dis;
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack3.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					
					//发射子弹
					if(m_boss4.Step==6)
					{
						//发射子弹
						if(m_boss4.SendCount%40==0)
						{
							// Six bullets at angle offsets -8, -6, -4, -2, 0, +2 degrees, every
							// 40th counted frame.
							for(int i=0;i<6;i++)
							{
								AddEnemyBullet(xx,yy+m_boss4.height*0.1, 
										8, angle-8+i*2, 
										m_ScreenWidth*0.015,
										new CGSize(m_ScreenWidth*0.05,m_ScreenWidth*0.05*2.5));
							}
						}
						//碰撞判断
						if(LifeValue>0)//活着
						{
							short vv=0;
							double ww=m_boss4.width*0.1;
							vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
							if(m_BombArray.size()>0)
							{
								if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
								{
									vv+=1;
								}
							}
							if(index==1)
								m_boss4.LifeValueGunBack31-=vv;
							else if(index==2)
								m_boss4.LifeValueGunBack32-=vv;
							LifeValue-=vv;//临时的
							if(LifeValue<=0)//被击毁
							{
								//爆炸
								AddExplo(3,xx,yy);
							}
						}
					}
				}			
			}
		}
		private void drawBoss4_BackGun4(short index)
		{
			double xx=0,yy=0;
			CGRect rr=new CGRect();
			
			short LifeValue=0;
			if(index==1)
			{
				LifeValue=m_boss4.LifeValueGunBack41;
			}
			else if(index==2)
			{
				LifeValue=m_boss4.LifeValueGunBack42;
			}
			if(LifeValue>0)//活着
			{
				double dis=m_boss4.width*0.35;
				double angle=0;
				// Back guns 4 are drawn in every step, but they only rotate, fire and take damage
				// in step 7. Step 7 starts only after the six back guns of types 1 to 3 are dead,
				// so these two cannot be hit earlier.
				if(m_boss4.Step==7)
					angle=m_boss4.SendAngle;
				if(index==1)
				{
					xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(40))*dis;
					yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(40))*dis;

					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
					m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
					m_gl.glRotatef(-(float)angle, 0.0f, 0.0f, 1.0f);
					rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
					m_boss4.tGunBack4.drawInRect(m_gl, rr);
					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
				}
				else if(index==2)
				{
					xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(130))*dis;
					yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(130))*dis;

					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
					m_gl.glTranslatef((float)xx, (float)yy, (float)0.0f);
					// Gun 2 is turned an extra 180 degrees, and below it fires at angle+90 while
					// gun 1 fires at angle-90. The two sweep in opposite directions.
					m_gl.glRotatef(-(float)(180+angle), 0.0f, 0.0f, 1.0f);
					rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
					m_boss4.tGunBack4.drawInRect(m_gl, rr);
					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
				}
				
				//发射子弹
				if(m_boss4.Step==7)
				{
					//转动
					if((m_boss4.LifeValueGunBack41>0)&&(m_boss4.LifeValueGunBack42>0))
						m_boss4.SendAngle+=3;
					else
						m_boss4.SendAngle+=6;
					//发射子弹
					double sendangle=0;
					if(index==1)
						sendangle=angle-90;
					else if(index==2)
						sendangle=angle+90;
					// Fires every second frame, 30 bullets per second per gun at 60 fps.
					if(m_boss4.SendCount%2==0)
					{
						AddEnemyBullet(xx,yy,
								4, sendangle, 
								m_ScreenWidth*0.005,
								new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.05*4));
					}
					//碰撞判断
					if(LifeValue>0)//活着
					{
						short vv=0;
						double ww=m_boss4.width*0.1;
						vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
						if(m_BombArray.size()>0)
						{
							if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
							{
								vv+=1;
							}
						}
						if(index==1)
							m_boss4.LifeValueGunBack41-=vv;
						else if(index==2)
							m_boss4.LifeValueGunBack42-=vv;
						LifeValue-=vv;//临时的
						if(LifeValue<=0)//被击毁
						{
							//爆炸
							AddExplo(3,xx,yy);
						}
					}
				}
			}
		}

	
}
