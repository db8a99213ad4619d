package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss4Control;
import com.melvavik.thunder3.Boss.Boss5Control;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws and runs the multi-part bosses 4 and 5. Each boss part is live only while its life value
 * is above zero and the boss Step is in that part's range; a part's damage is taken only from
 * player bullets that land in its hit box, plus one point every fourth frame while any bomb is
 * active.
 */
public class PlayScene extends GlObject {
	Boss4Control m_boss4;
	Boss5Control m_boss5;
	
	private GL10 m_gl;
	private int m_ScreenWidth = 0;
	
	private int m_SessionDrawCount = 0;
	private boolean m_bBossOver = false;
    boolean m_bShowEnemyLife =false;
	int m_currEnemyLifeValue = 0;
	int m_totalEnemyLifeValue = 0;
	
    ArrayList<PlaneControl> m_BombArray;
	ArrayList<BulletControl>m_bulletEnemyArray;
	
	/**
	 * Draws one of boss 4's two swinging front guns (index 1 or 2; any other index draws and fires
	 * nothing). The gun is shown for Step 0 to 3 but only fires and takes hits at Step 3.
	 */
	private void drawBoss4_FrontGun2(short index)
	{
		if (m_boss4.Step<=3)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		short vv = 0;
		
			short LifeValue = 0;
			if (index == 1){
				LifeValue = m_boss4.LifeValueGunFront21;
			}
			else if (index == 2){
				LifeValue = m_boss4.LifeValueGunFront22;
			}
			
			
			if (LifeValue > 0)
			{
			// Both guns share SendAngle and SendStep, so this swing runs twice per frame while
			// both guns are alive and once after one is destroyed.
			double ww=0,hh=0,dis=0;
            
			// swing the gun back and forth between -30 and 30 degrees
			if (m_boss4.SendStep == 0)
            {
            	m_boss4.SendAngle += 1;
            	// The angle crosses 30 before the direction flips, so it actually ranges from -31
            	// to 31.
            	if (m_boss4.SendAngle > 30)
            	{
            		m_boss4.SendStep = 1;
            	}
            }
            else if (m_boss4.SendStep == 1)
            {
            	m_boss4.SendAngle -= 1;
            	if (m_boss4.SendAngle < -30)
            	{
            		m_boss4.SendStep = 0;
            	}
            }
            
			// Guns sit at 0.15 of the boss width from the front body center, at -120 degrees
			// (left) and -60 degrees (right). Y is subtracted because screen y grows downward.
			dis = m_boss4.width * 0.15;
			if (index == 1)
            {
				xx = m_boss4.PosX + Math.cos(Const.Angle2Radian(-120.0)) * dis;
				yy = m_boss4.BodyFrontPosY - Math.sin(Const.Angle2Radian(-120.0)) * dis;
				
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)xx,(float)yy,0.0f);
				// The texture is rotated opposite to SendAngle so the barrel follows the swing.
				m_gl.glRotatef(-(float)m_boss4.SendAngle,0.0f,0.0f,1.0f);
				rr.Make(0.0 - m_boss4.width / 2.0, 0.0 - m_boss4.height / 2.0, m_boss4.width, m_boss4.height);
				m_boss4.tGunFront2.drawInRect(m_gl,rr);
				m_gl.glLoadIdentity();
            }
            else if (index == 2)
            {
            	xx = m_boss4.PosX + Math.cos(Const.Angle2Radian(-60.0)) * dis;
				yy = m_boss4.BodyFrontPosY - Math.sin(Const.Angle2Radian(-60.0)) * dis;
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)xx,(float)yy,0.0f);
				m_gl.glRotatef(-(float)m_boss4.SendAngle,0.0f,0.0f,1.0f);
				rr.Make(0.0 - m_boss4.width / 2.0, 0.0 - m_boss4.height / 2.0, m_boss4.width, m_boss4.height);
				m_boss4.tGunFront2.drawInRect(m_gl,rr);
				m_gl.glLoadIdentity();
            }
			
			if (m_boss4.Step == 3)
			{
				// Every third value of SendCount, six bullets 3 degrees apart, giving an 18 degree
				// fan. Gun 1's fan starts 30 degrees left of straight down plus the swing, and gun
				// 2's starts 20 degrees right of it.
				if (m_boss4.SendCount % 3 == 0)
				{
					int i = 0;
                    for (i = 0; i < 6; i++)
                    {
                    	if (index == 1)
                        {
                        	AddEnemyBullet((double)xx,(double)yy,13,-90.0 + m_boss4.SendAngle - 30.0 + i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 3.0));
                        }
                        else if (index == 2)
                        {
                        	AddEnemyBullet((double)xx,(double)yy,13,-90.0 + m_boss4.SendAngle + 20.0 + i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 3.0));
                        }
                    }
				}

				// Re-checks life so a gun destroyed earlier this frame takes no more damage and
				// gives no second explosion.
				if (LifeValue > 0)
                {
					ww = m_boss4.width * 0.3;
					hh = ww;
					// The hit box is 0.3 of the boss width wide, and only half as tall, centered
					// on the gun.
					vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2.0, yy - hh / 4.0, ww, hh / 2.0));
					if (m_BombArray.size() > 0)
                    {
                    	if (m_SessionDrawCount % 4 == 0)
                        {
                        	vv ++;
                        }
                    }
					if (index == 1)
                    {
                    	m_boss4.LifeValueGunFront21 -= vv;
                    }
                    else if (index == 2)
                    {
                    	m_boss4.LifeValueGunFront22 -= vv;
                    }
                    // Updates the local copy so the explosion fires on the same frame the field
                    // reaches zero or below.
                    LifeValue -= vv;
                    if (LifeValue <= 0)
                    {
                    	AddExplo(3,xx,yy);
                    }
                }
			
			}

				
			}

		}
	}
	
	/**
	 * Draws boss 4's center front gun for Step 0 to 2. It is drawn even after its life reaches
	 * zero, and only fires and takes hits at Step 2.
	 */
	private void drawBoss4_FrontGun1()
	{
		if (m_boss4.Step<=2)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();

		double ww=0,hh=0;
			
			rr.Make(m_boss4.PosX - (double)m_boss4.width / 2.0,
				     m_boss4.BodyFrontPosY + (double)m_boss4.BodyFrontHeight* 0.3 - (double)m_boss4.height / 2.0,
				    (double)m_boss4.width,
				    (double)m_boss4.height);
			m_boss4.tGunFront1.drawInRect(m_gl,rr);

			if (m_boss4.Step == 2)
			{
				xx = m_boss4.PosX;
				yy = m_boss4.PosY + m_boss4.height * 0.4;

				// Fires only during SendCount 1 to 69 of each 100-frame cycle, at every tenth
				// value: three 20-bullet fans with 2 degree spacing, starting at -160, -100 and
				// -50 degrees, each spanning 38 degrees.
				if (m_boss4.SendCount % 100 > 0 && m_boss4.SendCount % 100 < 70)
				{
					if (m_boss4.SendCount % 10 == 0)
					{
						for (int i= 0;i < 20;i ++)
						{
							AddEnemyBullet(xx,yy,4,i * 2 - 160,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 2.8));
							AddEnemyBullet(xx,yy,4,i * 2 - 100,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 2.8));
							AddEnemyBullet(xx,yy,4,i * 2 - 50,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 2.8));
		                }
					}
				}
				

				if (m_boss4.LifeValueGunFront1 > 0)
	            {
					// A small hit box, 0.1 of the boss width square, around the muzzle point.
					ww = m_boss4.width * 0.1;
					hh = ww;
					m_boss4.LifeValueGunFront1 -= (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - hh / 2,ww,hh));
					if (m_BombArray.size() > 0)
                    {
                    	if (m_SessionDrawCount % 4 == 0)
                        {
                            m_boss4.LifeValueGunFront1 --;
                        }
                    }
                    if (m_boss4.LifeValueGunFront1 <= 0)
                    {
                    	AddExplo(3,xx,yy);
                    }
	            }
			
		
			}

		}
	}
	
	//第五个BOSS
	private void drawBoss5_Load()
	{
	    double wwBody = m_ScreenWidth * 0.8;
	    double hhBody = wwBody;
	    if (m_boss5 == null)
	    {
	    	m_boss5 = new Boss5Control();
	    	m_boss5.Load();
	    	m_boss5.Step = 0;
	    	m_boss5.Angle = -90;
	        m_boss5.PosY = 0 - hhBody;
	        m_boss5.PosX = m_ScreenWidth / 2;
	        m_boss5.BodyBackPosY = m_boss5.PosY;
	        m_boss5.GunFront2Width = wwBody * 0.1;
	        m_boss5.GunFront3Width = wwBody * 0.1;
	        m_boss5.width = wwBody;
	        m_boss5.height = hhBody;
	        m_boss5.LifeValueGunFront1 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront21 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront22 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront31 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront32 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunBack = setEnemyLifeValueByHardLevel((short)400);

	        // The total is set once at creation and used as the base for the life bar and fire
	        // effect. For example, if setEnemyLifeValueByHardLevel returns the base values
	        // unchanged, the total is 5 * 300 + 400 = 1900.
	        m_totalEnemyLifeValue = m_boss5.LifeValueGunFront1 + m_boss5.LifeValueGunFront21 + m_boss5.LifeValueGunFront22 + m_boss5.LifeValueGunFront31 + m_boss5.LifeValueGunFront32 + m_boss5.LifeValueGunBack;
	        m_currEnemyLifeValue = m_totalEnemyLifeValue;
	    }

	
	}
	/**
	 * One frame of boss 5. Draw order sets the layering: second and third guns first, then the
	 * front body, the first gun, the back body, the back gun, and finally the fire effect on top.
	 */
	private void drawBoss5()
	{
		drawBoss5_Load();
		double wwBody = m_ScreenWidth * 0.8;
	    double hhBody = wwBody;
		CGRect rr = new CGRect();
		
			// Current life is the sum of all part lives, so it can go below zero when a part is
			// over-killed.
			m_currEnemyLifeValue = m_boss5.LifeValueGunFront1 + m_boss5.LifeValueGunFront21 + m_boss5.LifeValueGunFront22 + m_boss5.LifeValueGunFront31 + m_boss5.LifeValueGunFront32 + m_boss5.LifeValueGunBack;
			m_boss5.DrawCount ++;
            m_boss5.SendCount ++;
			drawBoss5_Step();
			//第二支枪
			for (int i=1;i<=2;i++)
			{
				drawBoss5_FrontGun2((short)i);
			}
			//第三支枪
			for (int i=1;i<=2;i++)
			{
				drawBoss5_FrontGun3((short)i);
			}
			//身体
			rr.Make(m_boss5.PosX - wwBody / 2.0, m_boss5.PosY - hhBody / 2.0, wwBody, hhBody);
			m_boss5.tBody_front.drawInRect(m_gl,rr);
			//第一支枪
			drawBoss5_FrontGun1();
			//身体
			rr.Make(m_boss5.PosX - wwBody / 2.0, m_boss5.BodyBackPosY - hhBody / 2.0, wwBody, hhBody);
			m_boss5.tBody_back.drawInRect(m_gl,rr);
			//后部的枪
			drawBoss5_BackGun();
			drawFire(new CGPoint(m_boss5.PosX,m_boss5.PosY),
                    new CGSize(m_boss5.width, m_boss5.height),
                    (short)m_currEnemyLifeValue, (short)m_totalEnemyLifeValue);
			// Once all parts are gone, enemy bullets are cleared every frame. Every 20 frames,
			// three random explosions appear inside the body. After 150 frames the boss is scored,
			// unloaded and set to null.
			if (m_currEnemyLifeValue <= 0)
			{
				m_bulletEnemyArray.clear();
				m_boss5.OverCount ++;
				if (m_boss5.OverCount % 20 == 0)
				{
					// Assumes the body is at least one unit wide; a zero width would make the
					// modulo throw. A negative IntRandom would put the point left of or above the
					// body.
					AddExplo(4,m_boss5.PosX - wwBody / 2 + Const.IntRandom() % (int)wwBody,m_boss5.PosY - hhBody / 2 + Const.IntRandom() % (int)hhBody);
					AddExplo(4,m_boss5.PosX - wwBody / 2 + Const.IntRandom() % (int)wwBody,m_boss5.PosY - hhBody / 2 + Const.IntRandom() % (int)hhBody);
					AddExplo(4,m_boss5.PosX - wwBody / 2 + Const.IntRandom() % (int)wwBody,m_boss5.PosY - hhBody / 2 + Const.IntRandom() % (int)hhBody);
				}
				if (m_boss5.OverCount >= 150)
				{
					AddScore(1000,1);

					m_boss5.UnLoad(m_gl);
					// The next call to drawBoss5_Load sees null and recreates the boss unless the
					// caller stops on m_bBossOver.
					m_boss5 = null;

					m_bShowEnemyLife = false;
					m_bBossOver = true;
				}

			}
			
	
	}
	
	/**
	 * Draws boss 5's third pair of guns for Step 0 to 5. They fire and take hits only at Step 5.
	 * The textures are placed on the boss center, while the muzzle and hit box sit at 0.36 of the
	 * width, at -120 and -62 degrees.
	 */
	private void drawBoss5_FrontGun3(short index)
	{
		if (m_boss5.Step<=5)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		short LifeValue = 0;
		if (index == 1){
			LifeValue = m_boss5.LifeValueGunFront31;
		}
		else if (index == 2){
			LifeValue = m_boss5.LifeValueGunFront32;
		}


		if (LifeValue > 0)
		{
		double ww=0,hh=0,dis=0;
		dis = m_boss5.width*0.36;
		if (index == 1)
        {
			xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-120.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-120.0)) * dis;
		
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			
			rr.Make(0.0 - m_boss5.GunFront3Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront3Width, m_boss5.height);
			m_boss5.tGunFront3Left.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }
        else if (index == 2)
        {
        	xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-62.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-62.0)) * dis;
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			rr.Make(0.0 - m_boss5.GunFront3Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront3Width, m_boss5.height);
			m_boss5.tGunFront3Right.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }

	
	if (m_boss5.Step == 5)
	{
		// Frames 1 to 19 of each 50-frame cycle, on even values: a single slow bullet per gun. The
		// two guns spiral in mirrored directions.
		if (m_boss5.SendCount % 50 > 0 && m_boss5.SendCount % 50 < 20)
		{
			if (m_boss5.SendCount % 2 == 0)
            {
            	// turn faster once one of the two guns is destroyed
            	if (m_boss5.LifeValueGunFront31 > 0 && m_boss5.LifeValueGunFront32 >0)
                {
                	m_boss5.SendAngle += 10;
                }
                else
                {
                	m_boss5.SendAngle += 20;
                }
                if (index == 1)
                {
                	AddEnemyBullet((double)xx,(double)yy,15,m_boss5.SendAngle,m_ScreenWidth * 0.005,new CGSize(m_ScreenWidth * 0.09,m_ScreenWidth * 0.07 * 1.8));
                }
                else if (index == 2)
                {
                	AddEnemyBullet((double)xx,(double)yy,15,-m_boss5.SendAngle,m_ScreenWidth * 0.005,new CGSize(m_ScreenWidth * 0.09,m_ScreenWidth * 0.07 * 1.8));
                }
				
            }
		}

		if (LifeValue > 0)
        {
			ww = m_boss5.width * 0.2;
			hh = ww;
			// The hit box is 0.2 of the width square, sitting just above the muzzle point.
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - hh,ww,hh));
			if (m_BombArray.size() > 0)
            {
            	if (m_SessionDrawCount % 4 == 0)
                {
                    vv ++;
                }
            }
			if (index == 1)
            {
            	m_boss5.LifeValueGunFront31 -= vv;
            }
            else if (index == 2)
            {
            	m_boss5.LifeValueGunFront32 -= vv;
            }
            LifeValue -= vv;
            if (LifeValue <= 0)
            {
            	AddExplo(3,xx,yy);
            }
        }
		
		}



		}


		}
	}
	//--------------------第二支枪---------------------------------
	private void drawBoss5_FrontGun2(short index)
	{
		if (m_boss5.Step<=3)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		short LifeValue = 0;
		if (index == 1){
			LifeValue = m_boss5.LifeValueGunFront21;
		}
		else if (index == 2){
			LifeValue = m_boss5.LifeValueGunFront22;
		}
		if (LifeValue > 0)
		{
		double ww=0,hh=0,dis=0;
		dis = m_boss5.width * 0.36;
		if (index == 1)
        {
			xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-118.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-118.0)) * dis;
		
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			
			rr.Make(0.0 - m_boss5.GunFront2Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront2Width, m_boss5.height);
			m_boss5.tGunFront2Left.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }
        else if (index == 2)
        {
        	xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-62.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-62.0)) * dis;
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			rr.Make(0.0 - m_boss5.GunFront2Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront2Width, m_boss5.height);
			m_boss5.tGunFront2Right.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }

		if (m_boss5.Step == 3)
		{
			// Frames 1 to 39 of each 60-frame cycle, every third value: three 6-bullet fans 120
			// degrees apart, giving 36 bullets per gun. Gun 2 mirrors the angles. Each gun adds 2
			// to the shared SendAngle.
			if (m_boss5.SendCount % 60 > 0 && m_boss5.SendCount % 60 < 40)
			{
				if (m_boss5.SendCount % 3 == 0)
                {
                	m_boss5.SendAngle += 2;
                	for (int k =1;k <= 3;k++){

                	for (int i = 0;i< 6;i++)
                    {
                    	if (index == 1)
                        {
                        	AddEnemyBullet((double)xx,(double)yy,13,m_boss5.SendAngle + k * 120 + i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.07,m_ScreenWidth * 0.07 * 1.8));
                        }
                        else if (index == 2)
                        {
                        	AddEnemyBullet((double)xx,(double)yy,13,-m_boss5.SendAngle - k * 120 - i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.07,m_ScreenWidth * 0.07 * 1.8));
                        }
                    }
                    }
                }
			}

		if (LifeValue > 0)
        {
			ww = m_boss5.width * 0.2;
			hh = ww;
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - hh,ww,hh));
			if (m_BombArray.size() > 0)
            {
            	if (m_SessionDrawCount % 4 == 0)
                {
                    vv ++;
                }
            }
			if (index == 1)
            {
            	m_boss5.LifeValueGunFront21 -= vv;
            }
            else if (index == 2)
            {
            	m_boss5.LifeValueGunFront22 -= vv;
            }
            LifeValue -= vv;
            if (LifeValue <= 0)
            {
            	AddExplo(3,xx,yy); 
            }
        }
		}

		}


		}
	}
	//----------------第一支枪-------------------------------------
	private void drawBoss5_FrontGun1()
	{
		if (m_boss5.Step<=1)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		
		double ww=0;
		
			rr.Make(m_boss5.PosX - m_boss5.width / 2.0, m_boss5.PosY - m_boss5.height / 2.0, m_boss5.width, m_boss5.height);
			m_boss5.tGunFront1.drawInRect(m_gl,rr);
		
		if (m_boss5.Step == 1)
		{
			xx = m_boss5.PosX;
			yy = m_boss5.PosY + m_boss5.height * 0.3;
			 //------转动
            if (m_boss5.SendStep == 0)
            {
            	m_boss5.SendAngle += 1;
            }
            else if (m_boss5.SendStep == 1)
            {
            	m_boss5.SendAngle -= 1;
            }
            // The rotation direction reverses every 100 frames of SendCount.
            if (m_boss5.SendCount % 100 == 0)
            {
            	if (m_boss5.SendStep == 0)
                {
                	m_boss5.SendStep = 1;
                }
                else if (m_boss5.SendStep == 1)
                {
                	m_boss5.SendStep = 0;
                }
            }
            //------------发射子弹
            if (m_boss5.SendCount % 100 > 0 && m_boss5.SendCount % 100 < 40)
            {
            	if (m_boss5.SendCount % 3 == 0)
            	{
            		for (int k = 1;k <= 6;k ++)
            		{
            			for (int i = 0;i < 10;i ++)
            			{
            				AddEnemyBullet((double)xx,(double)yy,6,m_boss5.SendAngle + k * 60 + i * 1.5,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.09,m_ScreenWidth * 0.09));
            			}
            		}
            	}
            }
            
		
			if (m_boss5.LifeValueGunFront1 > 0)
            {
                ww = m_boss5.width * 0.1;
                m_boss5.LifeValueGunFront1 -= (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - ww / 2,ww,ww));
                if (m_BombArray.size() > 0)
                {
                	if (m_SessionDrawCount % 4 == 0)
                    {
                        m_boss5.LifeValueGunFront1 --;
                    }
                }
                if (m_boss5.LifeValueGunFront1 <= 0)
                {
                	AddExplo(3,xx,yy);
                }
            }
		
		}

		}
	}
	
	//------绘制后炮------------------------------
	private void drawBoss5_BackGun()
	{
		
		if (m_boss5.Step >= 7)
		{
			if (m_boss5.LifeValueGunBack > 0)
			{
				double dis = m_boss5.width * 0.28;
			    double xx1 = m_boss5.PosX + Math.cos(Const.Angle2Radian(137.0)) * dis;
			    double yy1 = m_boss5.BodyBackPosY - Math.sin(Const.Angle2Radian(137.0)) * dis;
			    
			    double xx2 = m_boss5.PosX + Math.cos(Const.Angle2Radian(40.0)) * dis;
			    double yy2 = m_boss5.BodyBackPosY - Math.sin(Const.Angle2Radian(40.0)) * dis;
			    //---------发射导弹------------------------
			    if (m_boss5.SendCount % 100 > 0 && m_boss5.SendCount % 100 < 70)
		        {
			    	if (m_boss5.SendCount % 5 == 0)
		            {
			    		// Missiles are aimed at a random angle from 0 down to -179 degrees.
			    		AddEnemyMis(0,xx1,yy1,-Const.abs(Const.IntRandom() % 180),true);
			    		AddEnemyMis(0,xx2,yy2,-Const.abs(Const.IntRandom() % 180),true);
		            }
		        }
			    
			    if (m_boss5.LifeValueGunBack > 0)
                {
			    	double ww = m_boss5.width * 0.2;
			    	double hh = ww;
			    	m_boss5.LifeValueGunBack -= (short)JudgeMyBulletPeng(new CGRect(xx1 - ww / 2,yy1 - hh,ww,hh));
			    	m_boss5.LifeValueGunBack -= (short)JudgeMyBulletPeng(new CGRect(xx2 - ww / 2,yy2 - hh,ww,hh));
			    	if (m_BombArray.size() > 0)
			    	{
			    		if (m_SessionDrawCount % 4 == 0)
			            {
			    			m_boss5.LifeValueGunBack --;
			            }
			    
			    	}
			    	if (m_boss5.LifeValueGunBack <= 0)
			            {
			              // The explosion is placed midway between the muzzles, at the left
			              // muzzle's height.
			              AddExplo(3,(xx1 + xx2) / 2,yy1);
			            }
                }				
			}

		}
	
	}

}
