package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss8Control;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Per-frame scene logic for the boss-8 fight and the large enemy planes. Each method advances
 * counters and state by one frame, so the fire timings are counted in frames, not seconds.
 */
public class PlayScene extends GlObject{

	
	/**
	 * Fixed frame step of 1/60 s. Movement is speed times this value, so at a screen width of 1080
	 * px, 0.15*1080*(1/60) moves 2.7 px per frame.
	 */
	private double INTERVAL_TIME = 1.0 / 60.0;
	
	private GL10 m_gl;	
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	private int m_SessionDrawCount = 0;
	double m_sceneMoveXOffset = 0;
	short m_hardLevel = 2;
	
	int m_Fire1PicIndex =0;
	int m_Fire2PicIndex =0;
	int m_Fire3PicIndex =0;
	PicControl m_Pic;
	MainControl m_Main;
	
	ArrayList<PlaneControl> m_BombArray;
	
	ArrayList<PlaneControl> m_EnemyBigArray;

	Boss8Control m_boss8;
	
	/**
	 * Body 1 of boss 8 is only active while its life is above zero and the boss has finished
	 * entering (Step >= 1). Once life reaches zero this method does nothing more.
	 */
	private void drawBoss8_Body1()
	{
		
		if(m_boss8.LifeValueBody1 <= 0 || m_boss8.Step < 1)
		{
			return;
		}
		
		// The sweep angle grows by 3 every frame. The two bullets fired every 4th frame are
		// mirrored (angle and 180 - angle), so the spray is symmetric left and right.
		m_boss8.SendAngle += 3;
		if(m_boss8.DrawCount%4 == 0)
		{
			AddEnemyBullet(m_boss8.PosX, m_boss8.PosY, 12 ,m_boss8.SendAngle, m_ScreenWidth*0.01,new CGSize(m_ScreenWidth*0.06,m_ScreenWidth*0.07*1.6));
			AddEnemyBullet(m_boss8.PosX, m_boss8.PosY, 12 ,180 - m_boss8.SendAngle, m_ScreenWidth*0.01,new CGSize(m_ScreenWidth*0.06,m_ScreenWidth*0.07*1.6));
		}
		
		// The two side guns sit a quarter of the boss width from the centre, at -120 and -60
		// degrees. Y is subtracted because these angles are measured with Y pointing the other way
		// from screen rows.
		double dis = m_boss8.width * 0.25;
		double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(-120)) * dis;
		double yy1 = m_boss8.PosY - Math.sin(Const.Angle2Radian(-120)) * dis;
		
		double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(-60)) * dis;
		double yy2 = m_boss8.PosY - Math.sin(Const.Angle2Radian(-60)) * dis;

		
		int bType = 3;
		//boss8_body1_send
		if(m_boss8.SendCount%50 == 0)
		{
			if(m_boss8.SendStep == 0)
			{
				for(int i = 0; i < 16; i ++)
				{
				AddEnemyBullet(xx1, yy1, bType, i*3 - 114, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
				}
				m_boss8.SendStep = 1;
			}
			else if(m_boss8.SendStep == 1)
			{
				for(int i = 0; i < 16; i ++)
				{
				AddEnemyBullet(xx2, yy2, bType, i*3 - 114, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
				}
				m_boss8.SendStep = 0;
			}
		}
		
		//boss8_body1 hit check
		if(m_boss8.LifeValueBody1 > 0)
		{
			
			// Three square hit boxes of side 0.2*width, one over each gun and one over the centre.
			// Each box is centred horizontally and ends at the point's y, so one bullet can hit
			// more than one box in a frame.
			double ww = m_boss8.width * 0.2;
			m_boss8.LifeValueBody1 -= JudgeMyBulletPeng(new CGRect(xx1 - ww/2,yy1 -ww,ww,ww));
			m_boss8.LifeValueBody1 -= JudgeMyBulletPeng(new CGRect(xx2 - ww/2,yy2 -ww,ww,ww));
			m_boss8.LifeValueBody1 -= JudgeMyBulletPeng(new CGRect(m_boss8.PosX - ww/2,m_boss8.PosY -ww,ww,ww));
			// While any bomb is active, body 1 loses 1 life every 4th session frame, on top of
			// bullet damage.
			if(m_BombArray.size() > 0 && m_SessionDrawCount%4 == 0)
			{
				m_boss8.LifeValueBody1 -= 1;			
			}
			
			// The explosions are spawned only on the frame life first drops to zero or below.
			// After that, the guard at the top keeps this block from running again.
			if(m_boss8.LifeValueBody1 <= 0 )
			{
				AddExplo(3,xx1,yy1);
				AddExplo(3,xx2,yy2);
			}
		}
		
		
	}
	
	/**
	 * Boss 8 phase machine. Steps 0, 2, 4 and 6 are animations, and steps 1, 3 and 5 wait for body
	 * 1, 2 and 3 to die. When a body dies, SendStep and SendAngle are reset so the next body's
	 * pattern starts fresh. Step 7 is the end state and changes nothing.
	 */
	private void drawBoss8_Step()
	{
		if(m_boss8.Step == 0)
		{
			if(m_boss8.PosY < m_ScreenHeight*0.1)
			{
				m_boss8.PosY += INTERVAL_TIME * m_ScreenWidth*0.15;
				// Body 4 follows the boss down during the entry, so step 6 can later slide it out
				// from the boss's final Y.
				m_boss8.Body4PosY = m_boss8.PosY;
			}
			else
			{
				m_boss8.Step = 1;
				// DrawCount is reset so the body-1 fire timing counts from the end of the entry.
				m_boss8.DrawCount = 0;
			}
		}

		else if(m_boss8.Step == 1)
		{
			if(m_boss8.LifeValueBody1 <= 0)
			{
				m_boss8.SendStep = 0;
				m_boss8.SendAngle = 0;
				m_boss8.Step = 2;
			}
		}
		else if(m_boss8.Step == 2)
		{
			if(m_boss8.Body2Width < m_boss8.width)
			{
				m_boss8.Body2Width += m_boss8.width*0.02;
			}
			else
			{
				m_boss8.Step = 3;
			}
		}
		else if(m_boss8.Step == 3)
		{
			if(m_boss8.LifeValueBody2 <= 0)
			{
				m_boss8.SendStep = 0;
				m_boss8.SendAngle = 0;
				m_boss8.Step = 4;
			}
		}
		else if(m_boss8.Step == 4)
		{
			if(m_boss8.Body3Angle < 90)
			{
				m_boss8.Body3Angle += 2;
			}
			else
			{
				m_boss8.Step = 5;
			}
		}
		else if(m_boss8.Step == 5)
		{
			if(m_boss8.LifeValueBody3 <= 0)
			{
				m_boss8.SendStep = 0;
				m_boss8.SendAngle = 0;
				m_boss8.Step = 6;
			}
		}
		else if(m_boss8.Step == 6)
		{
			if(m_boss8.Body4PosY < m_boss8.PosY + m_boss8.height*0.4)
			{
				m_boss8.Body4PosY += INTERVAL_TIME * m_ScreenWidth*0.15;
			}
			if(m_boss8.Body4Width < m_boss8.width)
			{
				m_boss8.Body4Width += m_boss8.width*0.02;
			}		
			if(m_boss8.Body4Height < m_boss8.height)
			{
				m_boss8.Body4Height += m_boss8.height*0.02;
			}		
			if(m_boss8.Body4Angle < 90)
			{
				m_boss8.Body4Angle += 2;
			}	
			// All four step-6 animations run in parallel. Step 7 is reached only after every one
			// has reached its target, and each may overshoot by up to one increment.
			if(m_boss8.Body4PosY >= m_boss8.PosY + m_boss8.height*0.4 && m_boss8.Body4Width >= m_boss8.width&&
					m_boss8.Body4Height >= m_boss8.height && m_boss8.Body4Angle >= 90)
			{
				m_boss8.Step = 7;
			}
			
		}
		else if(m_boss8.Step == 7)
		{
			
		}
	}
	
	
	
/**
 * Fires are drawn only while the plane is alive. The second fire needs a plane wider than 30% of
 * the screen and the third wider than 40%. Each fire slot keeps its own frame index, which wraps
 * to 0 after the last texture.
 */
private void drawFire(CGPoint pos,CGSize size,short currLifeValue,short TotalLifeValue)
{

    //火焰效果的渲染。一个火焰效果有三个地方的火焰，在血量剩余80%，60%，30%处显示火焰。
	
	if(currLifeValue > 0)
    {
        double ww = m_ScreenWidth*0.08;
        double hh = m_ScreenHeight*0.2;
        // Very large planes, wider than half the screen, get 1.5x larger flames.
        if(size.width > m_ScreenWidth*0.5)
        {
            ww *= 1.5;
            hh *= 1.5;
        }
        
        if(currLifeValue <= TotalLifeValue*0.8)
        {
        	if(m_Fire1PicIndex < m_Pic.tFireArray.size() - 1)
    		{
    			m_Fire1PicIndex ++ ;
    		}
    		else
    		{
    			m_Fire1PicIndex = 0;
    		}
        	Texture2D tex = m_Pic.tFireArray.get(m_Fire1PicIndex);
        	tex.drawInRect(m_gl, new CGRect(pos.x - ww/2 ,pos.y -hh, ww,hh));
        }
                
        if(currLifeValue <= TotalLifeValue*0.6 && size.width > m_ScreenWidth*0.3)
        {
        	if(m_Fire2PicIndex < m_Pic.tFireArray.size() - 1)
    		{
    			m_Fire2PicIndex ++ ;
    		}
    		else
    		{
    			m_Fire2PicIndex = 0;
    		}
        	Texture2D tex = m_Pic.tFireArray.get(m_Fire2PicIndex);
        	tex.drawInRect(m_gl, new CGRect(pos.x -size.width*0.2- ww/2 ,pos.y -size.height*0.1 -hh, ww,hh));
        }

        if(currLifeValue <= TotalLifeValue*0.3 && size.width > m_ScreenWidth*0.4)
        {
        	if(m_Fire3PicIndex < m_Pic.tFireArray.size() - 1)
    		{
    			m_Fire3PicIndex ++ ;
    		}
    		else
    		{
    			m_Fire3PicIndex = 0;
    		}
        	Texture2D tex = m_Pic.tFireArray.get(m_Fire3PicIndex);
        	tex.drawInRect(m_gl, new CGRect(pos.x+size.width*0.2 - ww/2 ,pos.y -size.height*0.3 -hh, ww,hh));
        }
    }

}	
	
	
	private void drawEnemyBig()
	{
		if(m_EnemyBigArray.size() == 0)
		{
			return;
		}
		
		double  ww = m_ScreenWidth*0.2;
		double  hh = ww*0.8;
		// The loop walks backwards because dead planes are removed by index inside it. Walking
		// forwards would skip the element after each removal.
		for(int i = m_EnemyBigArray.size() - 1 ; i >= 0 ; i --)
		{
			PlaneControl plane = m_EnemyBigArray.get(i);
			plane.DrawCount ++;
			plane.SendCount ++;
			// Planes are shifted by the scene's horizontal scroll so they stay fixed relative to
			// the background.
			plane.PosX -= m_sceneMoveXOffset;
			
			//飞机朝向我机的处理点
            if(plane.bFaceToMain && plane.DrawCount%3 == 0)
            {
                double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, plane.PosX, plane.PosY);
                // The turn toward the player is capped at 5 degrees every 3rd frame. The result is
                // truncated to int, so a gap below 1 degree leaves the angle unchanged.
                double gap = Const.dmin(Const.dabs(angle - plane.angle),5);
                if(angle > plane.angle)
                {
                    plane.angle = (int) (plane.angle + gap);
                }
                else if(angle < plane.angle)
                {
                    plane.angle = (int) (plane.angle - gap);
                }
            }
            
			
			ChangeFlyPos(plane.flyType, plane);
			
			
			if(plane.Type == 100)
			{
				drawEnemyBig1(plane);
			}
			else if(plane.Type == 101)
			{
				drawEnemyBig2(plane);
			}
			else if(plane.Type == 102)
			{
				drawEnemyBig3(plane);
			}
			else if(plane.Type == 103)
			{
				drawEnemyBig4(plane);
			}
			else if(plane.Type == 104)
			{
				drawEnemyBig5(plane);
			}
			else if(plane.Type == 105)
			{
				drawEnemyBig6(plane);
			}
			else if(plane.Type == 106)
			{
				drawEnemyBig7(plane);
			}
			else if(plane.Type == 107)
			{
				drawEnemyBig8(plane);
			}
			
			
			
			//检测被打掉血没有
			plane.LifeValue -= JudgeMyBulletPeng( new CGRect(plane.PosX - ww/2,plane.PosY - hh/2,ww,hh));
			
			//判断我机是炸弹打掉血
			if(m_BombArray.size() > 0 && m_SessionDrawCount%2 == 0 &&
                    plane.PosY > 0 && plane.PosX > 0 && plane.PosX < m_ScreenWidth){
				plane.LifeValue -= 1;
			}
			
			// The damage thresholds use a full-life value of m_hardLevel*20, which is 40 at the
			// default level 2. The 80%, 60% and 30% fire points are therefore 32, 24 and 12.
			drawFire(new CGPoint(plane.PosX,plane.PosY),new CGSize(plane.width, plane.height),plane.LifeValue,(short) (m_hardLevel*20));
			
			if(plane.LifeValue <= 0)
			{
				AddExplo(6,plane.PosX,plane.PosY);
				AddJiafen(2,plane.PosX,plane.PosY);
                // The remove happens after the fire and explosion calls that read this plane, and
                // nothing reads plane after it.
                m_EnemyBigArray.remove(i);
                
                AddScore(100,1);//add score
			}
		}
	}
	
	private void drawEnemyBig8(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig8_body == null)
		{
			m_Pic.LoadPic_Big8();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX,(float) plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig8_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// In each 100-tick cycle, a 6-bullet fan is fired on ticks 20 and 60. The first fan spans
		// angle-40 to angle+10 and the second spans angle-10 to angle+40.
		if(plane.SendCount%100 > 3 && plane.SendCount%100 <= 30 && plane.SendCount%20 == 0)
		{
			for(int i = 0 ; i < 6; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 14, plane.angle - 40 + i*10, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth * 0.06,m_ScreenWidth * 0.06 * 2));
			}
		}
		if(plane.SendCount%100 > 50 && plane.SendCount%100 <= 70 && plane.SendCount%20 == 0)
		{
			for(int i = 0 ; i < 6; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 14, plane.angle - 10 + i*10, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth * 0.06,m_ScreenWidth * 0.06 * 2));
			}
		}
		
	}
	
	private void drawEnemyBig7(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig7_body == null)
		{
			m_Pic.LoadPic_Big7();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX,(float) plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig7_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// The sweep restarts from -50 at the start of each 100-frame cycle. It then moves 12
		// degrees per shot and changes direction once it passes 90 or -50.
		if(plane.DrawCount%100 == 1)
		{
			plane.SendAngle = -50;
			plane.SendStep = 0;
		}
		if(plane.SendCount%100 > 3 && plane.SendCount%100 <= 90)
		{
			if(plane.SendCount%3 == 0)
			{
				if(plane.SendStep == 0)
				{
					plane.SendAngle += 12;
					if(plane.SendAngle > 90)
					{
						plane.SendStep = 1;
					}
				}
				else if(plane.SendStep == 1)
				{
					plane.SendAngle -= 12;
					if(plane.SendAngle < -50)
					{
						plane.SendStep = 0;
					}
				}
				AddEnemyBullet(plane.PosX, plane.PosY, 3, plane.angle + plane.SendAngle, m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.05,m_ScreenWidth * 0.05 * 3));
			}
		}
		
	}
	
	private void drawEnemyBig6(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.3;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig6_body == null)
		{
			m_Pic.LoadPic_Big6();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		plane.WindAngle += 30;
		double ww = wwBody;
		double hh = ww ;
		// The two wings sit 0.31*width ahead of and behind the body along its heading. They spin
		// in opposite directions by WindAngle, which grows 30 degrees per frame.
		double xx = plane.PosX + plane.width*0.31*Math.cos(Const.Angle2Radian((float) (plane.angle+90+180)));
		double yy = plane.PosY - plane.width*0.31*Math.sin(Const.Angle2Radian((float) (plane.angle+90+180)));
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)(plane.WindAngle),  0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig6_chibang.drawInRect(m_gl,rect);
		
		
		m_gl.glLoadIdentity();
		xx = plane.PosX + plane.width*0.31*Math.cos(Const.Angle2Radian((float) (plane.angle+90)));
		yy = plane.PosY - plane.width*0.31*Math.sin(Const.Angle2Radian((float) (plane.angle+90)));
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)(-plane.WindAngle),  0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig6_chibang.drawInRect(m_gl,rect);
		
		m_gl.glLoadIdentity();
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX, (float)plane.PosY, 0);
		m_gl.glRotatef(-(float) (plane.angle+90),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig6_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// After runStep > 0, a ring of 24 bullets spaced 15 degrees apart (a full circle) is fired
		// on frames 15 and 30 of every 100.
		if(plane.runStep > 0 && plane.DrawCount%100 > 0 && plane.DrawCount%100 <= 30 && plane.DrawCount%15 == 0)
		{
			for(int i = 0 ; i < 24; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 14, plane.angle + i*15, m_ScreenWidth * 0.015);
			}
		}
		
	}
	
	private void drawEnemyBig5(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig5_body == null)
		{
			m_Pic.LoadPic_Big5();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX,(float) plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig5_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// Each 100-frame cycle restarts the spread at -90. Mirrored pairs then open outward by 12
		// degrees every 3rd send tick.
		if(plane.DrawCount%100 == 1)
		{
			plane.SendAngle = -90;
		}
		if(plane.SendCount%100 > 3 && plane.SendCount%100 <= 90 && plane.SendCount%3 == 0)
		{
			plane.SendAngle += 12;
			AddEnemyBullet(plane.PosX, plane.PosY, 8, plane.angle + plane.SendAngle, m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.05,m_ScreenWidth * 0.05 * 3));
			AddEnemyBullet(plane.PosX, plane.PosY, 8, plane.angle - plane.SendAngle, m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.05,m_ScreenWidth * 0.05 * 3));
		}
	
	}
	
	private void drawEnemyBig4(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig4_body == null)
		{
			m_Pic.LoadPic_Big4();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		// wings slide out, hold, then slide back in
		if(plane.WindStep == 0)
		{
			// The wings slide out at 1 px per frame until 0.2*width. They wait for the next
			// DrawCount multiple of 150, then return at 2 px per frame down to 0.12*width. Because
			// the offset is scaled by 0.2, the visible wing shift is only a fifth of WindDis.
			plane.WindDis += 1;
			if(plane.WindDis >= m_ScreenWidth*0.2)
			{
				plane.WindStep = 1;
			}
			
		}
		else if(plane.WindStep == 1)
		{
			if(plane.DrawCount%150 == 0)
			{
				plane.WindStep = 2;
			}
			
		}
		else if(plane.WindStep == 2)
		{
			plane.WindDis -= 2;
			if(plane.WindDis <= m_ScreenWidth*0.12)
			{
				plane.WindStep = 0;
			}
		}
		
		double ww = wwBody;
		double hh = ww ;
		double xx = plane.PosX + (plane.WindDis*0.2)*Math.cos(Const.Angle2Radian((float) (plane.angle+90+180)));
		double yy = plane.PosY - (plane.WindDis*0.2)*Math.sin(Const.Angle2Radian((float) (plane.angle+90+180)));
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig4_chibangleft.drawInRect(m_gl,rect);
		
		
		m_gl.glLoadIdentity();
		xx = plane.PosX + (plane.WindDis*0.2)*Math.cos(Const.Angle2Radian((float) (plane.angle+90)));
		yy = plane.PosY - (plane.WindDis*0.2)*Math.sin(Const.Angle2Radian((float) (plane.angle+90)));
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)((plane.angle+90)), 0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig4_chibangright.drawInRect(m_gl,rect);
		
		
		m_gl.glLoadIdentity();
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX, (float)plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig4_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		//发射子弹处理
		if(plane.runStep > 0 && plane.DrawCount%100 > 0 && plane.DrawCount%100 <= 30 && plane.DrawCount%3 == 0)
		{
			for(int i = 0 ; i < 3; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 6, plane.angle + 90 -100 + i*10, m_ScreenWidth * 0.01 , 2);
			}
		}
	}
}
