package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss1Control;
import com.melvavik.thunder3.Boss.Boss2Control;
import com.melvavik.thunder3.Boss.Boss3Control;
import com.melvavik.thunder3.Boss.Boss4Control;
import com.melvavik.thunder3.Boss.Boss5Control;
import com.melvavik.thunder3.Boss.Boss6Control;
import com.melvavik.thunder3.Boss.Boss7Control;
import com.melvavik.thunder3.Boss.Boss8Control;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.ExploControl;
import com.melvavik.thunder3.Control.MisControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PathControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gameplay scene: each draw call advances every list of player shots, enemy missiles, exhausts and
 * scenery by one fixed step and draws them in the same pass, so motion is tied to draw calls, not
 * to elapsed time.
 */
public class PlayScene extends GlObject
{
	private GL10 m_gl;
	
    /**
     * One step of 1/60 s; speeds are built as INTERVAL_TIME * screen width * factor, so a factor
     * of 0.60 means 60% of the screen width per second at 60 draws per second.
     */
    private double INTERVAL_TIME = 0.016666666666666666;
    private int m_ScreenWidth = 0, m_ScreenHeight = 0;
	
	private int m_SessionDrawCount = 0;
	
	
	int m_soundID_mis = -1;
	
	PicControl m_Pic;
	
	//-主角
	MainControl m_Main;
	
	 //-敌方飞机-
    ArrayList<PlaneControl> m_EnemyPlaneArray;	//小兵
    ArrayList<MisControl> m_SelfMisArray2;	//主角子弹#2-导弹
    ArrayList<BulletControl> m_SelfAddArray;	//主角附加子弹array
    ArrayList<PlaneControl> m_BombArray;	//炸弹array
    ArrayList<ExploControl> m_SelfAddWeiyanArray;	//主角附加子弹尾焰array    

    ArrayList<MisControl> m_EnemyMisArray;	//敌方导弹数典
    ArrayList<PlaneControl> m_EnemyBigArray;	//敌方轰炸机
    
    //场景物体
    ArrayList<ObjectControl> m_ObjectArray;
    ArrayList<ObjectControl> m_Object2Array;
    ArrayList<ObjectControl> m_Object3Array;
    ArrayList<ObjectControl> m_ObjectTopArray;
	
    //boss
    Boss1Control m_boss1;
    Boss2Control m_boss2;
    Boss3Control m_boss3;
    Boss4Control m_boss4;
    Boss5Control m_boss5;
    Boss6Control m_boss6;
    Boss7Control m_boss7;
    Boss8Control m_boss8;

    
    /**
     * Picks a point for a player missile to aim at: the plane at the same index, else a bomber
     * (index 0 when the index is too large), else the first live boss in order 1 to 8. With no
     * target the point is (MisXPos, 0), the top edge straight above.
     */
    private CGPoint drawSelfMis_1_GetTrackPos(int MisIndex, double MisXPos)
    {
    	int tarIndex = 0;
    	PlaneControl t_EnemyPlaneObj;
    	CGPoint EnemyPos = new CGPoint(MisXPos, 0);
		
		if (MisIndex < m_EnemyPlaneArray.size())
		{
			tarIndex = MisIndex;
			t_EnemyPlaneObj = m_EnemyPlaneArray.get(tarIndex);
			EnemyPos.Make(t_EnemyPlaneObj.PosX, t_EnemyPlaneObj.PosY);
		}
		else if (m_EnemyBigArray.size() > 0)
		{
			tarIndex = 0;
			if (MisIndex < m_EnemyBigArray.size())
			{
				tarIndex = MisIndex;
			}
			
			t_EnemyPlaneObj = m_EnemyBigArray.get(tarIndex);
			EnemyPos.Make(t_EnemyPlaneObj.PosX, t_EnemyPlaneObj.PosY);
		}
		else if (m_boss1!=null)
		{
			EnemyPos.Make(m_boss1.PosX, m_boss1.PosY);
		}
		else if (m_boss2!=null)
		{
			EnemyPos.Make(m_boss2.PosX, m_boss2.PosY);
		}
		else if (m_boss3!=null)
		{
			EnemyPos.Make(m_boss3.PosX, m_boss3.PosY);
		}
		else if (m_boss4!=null)
		{
			EnemyPos.Make(m_boss4.PosX, m_boss4.PosY);
		}
		else if (m_boss5!=null)
		{
			EnemyPos.Make(m_boss5.PosX, m_boss5.PosY);
		}
		else if (m_boss6!=null)
		{
			EnemyPos.Make(m_boss6.PosX, m_boss6.PosY);
		}
		else if (m_boss7!=null)
		{
			EnemyPos.Make(m_boss7.PosX, m_boss7.PosY);
		}
		else if (m_boss8!=null)
		{
			EnemyPos.Make(m_boss8.PosX, m_boss8.PosY);
		}
		
		return EnemyPos;
    }
    
    
    private void drawMisPath(MisControl mis, short Type)
    {
    	if (mis == null || mis.PathArray == null)
    	{
    		return;
    	}
    	
		double ww = m_ScreenWidth*0.07, hh = 0;
		hh = ww*3;
		
		CGRect rc = new CGRect();
    	Texture2D tExploPic = null;
    	short picIndex = 0;
    		
		// Trims at most one point per call, so the trail shrinks to the texture count over several
		// frames rather than at once; the loop guard also stops at that count.
		if (mis.PathArray.size() > m_Pic.tEnemyMisWeiyanArray.size())
	 	{
	 		mis.PathArray.remove(mis.PathArray.size()-1);
	 	}
		
		int mmi = 0;
		for (mmi = 0; mmi < mis.PathArray.size(); mmi++)
		{
			PathControl path = mis.PathArray.get(mmi);
		
		 	// Both trail types are capped by the enemy trail texture count, so the self trail list
		 	// must hold at least as many textures.
		 	if (picIndex >= m_Pic.tEnemyMisWeiyanArray.size())
		 	{
		 		break;
		 	}
		 	
		 	tExploPic = null;
		 	if (Type == 1)
		 	{
		 		tExploPic = m_Pic.tSelfMisWeiyanArray.get(picIndex);
		 	}
		 	else if (Type == 2)
		 	{
		 		tExploPic = m_Pic.tEnemyMisWeiyanArray.get(picIndex);
		 	}
		 	picIndex++;
		 	
		 	// Each trail segment spans two points, so the first point only consumes a texture and
		 	// draws nothing; a trail of n points draws n-1 pieces.
		 	if (mmi > 0)
		 	{	    		
		 		PathControl pathb = mis.PathArray.get(mmi - 1);
		 		// Segment length is twice the gap between the points, so neighbouring pieces
		 		// overlap and the trail shows no gaps.
		 		hh = Const.CalDistance2Points(path.posX, path.posY, pathb.posX, pathb.posY)*2;

		 		double angle = Const.calGLAngle(path.posX, path.posY, pathb.posX, pathb.posY);
		 		m_gl.glLoadIdentity();
		 		m_gl.glTranslatef((float)((path.posX+pathb.posX)/2), (float)((path.posY+pathb.posY)/2), 0);
		 		// calGLAngle gives the direction between the points; the extra 90 degrees turns
		 		// the texture, which is drawn vertical, to lie along that direction.
		 		m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
		 		rc.Make(0 - ww/2, 0 - hh/2, ww, hh);
		 		tExploPic.drawInRect(m_gl, rc);
		 		m_gl.glLoadIdentity();
		 	}
		}
    }
    
    /**
     * Player missiles #2: every 60 draws the plane fires six at once, mirrored pairs at 10/170,
     * 50/130 and 10/170 degrees with different starting speeds.
     */
    private void drawSelfMis_2(MainControl plane)
    {
    	plane.MisInterCount++;
    	int interval = 60;
    	int i = 0;
    	if (plane.MisInterCount >= interval)
    	{
    		int count = 6;
    		for (i = 1; i <= count; i++)
    		{
        		MisControl m1 = new MisControl();
        		if (i == 1)
        		{
        			m1.angle = 10;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.60;
        		}
        		else if (i == 2)
        		{
        			m1.angle = 170;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.60;
        		}
        		else if (i == 3)
        		{
        			m1.angle = 50;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.45;
        		}
        		else if (i == 4)
        		{
        			m1.angle = 130;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.45;
        		}
        		else if (i == 5)
        		{
        			m1.angle = 10;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.90;
        		}
        		else if (i == 6)
        		{
        			m1.angle = 170;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.90;
        		}
        		
	    		m1.PosX = plane.PosX;
	    		m1.PosY = plane.PosY;
		    	
	    		m1.Step = 0;
	    		m1.PathArray = new ArrayList<PathControl>();
	    		m_SelfMisArray2.add(m1);
    		}

    		plane.MisInterCount = 0;
    		PlayMusic(m_soundID_mis);
    	}

    	
    	MisControl BulletMis;
    	double ww = m_ScreenWidth*0.035, hh = ww*3.5;
    	int vi = 0;
    	if (m_SelfMisArray2.size() > 0)
    	{
	    	for (vi = m_SelfMisArray2.size() - 1; vi >= 0; vi--)
	    	{
	    		BulletMis = m_SelfMisArray2.get(vi);

	 	    	if (BulletMis.Step == 0)
	    		{
	 	    		// Step 0 slows the missile by 0.04 width per second every frame; for the 0.60
	 	    		// pair that takes 15 frames before the speed drops below zero and the missile
	 	    		// turns straight up (90 degrees) and speeds up again in step 1.
	 	    		BulletMis.speed -= INTERVAL_TIME*m_ScreenWidth*0.04;
	    			if (BulletMis.speed < 0)
	    			{
	    				BulletMis.speed = 0;
	    				BulletMis.angle = 90;
	    				BulletMis.Step = 1;
	    			}
	    		}
	 	    	else if (BulletMis.Step == 1)
	 	    	{
	 	    		BulletMis.speed += INTERVAL_TIME*m_ScreenWidth*0.04;
	 	    	}
	    		
    		
	    		double du = 0;
	    		du = Const.Angle2Radian(BulletMis.angle);
	    		
    	    	double Offset = BulletMis.speed;
    	    	
	    		BulletMis.PosX += Offset*Math.cos(du);
	    		// Screen Y grows downward, so positive sine is subtracted to move up.
	    		BulletMis.PosY -= Offset*Math.sin(du);
	    		
	    		CGRect rr = new CGRect();
	    		rr.Make(BulletMis.PosX - ww/2, BulletMis.PosY, ww, hh);
	    		m_Pic.tBullet_Enemy7.drawInRect(m_gl, rr);
	    		
	    		// The wide six-sprite margin lets missiles drift a little off screen while slowing
	    		// and still come back before they are removed.
	    		if (BulletMis.PosX - 6*ww > m_ScreenWidth || BulletMis.PosX + 6*ww < 0 ||
	    				BulletMis.PosY - 6*hh > m_ScreenHeight || BulletMis.PosY + 6*hh < 0)
	    		{
	    			if (BulletMis.PathArray != null)
	    			{
	    				BulletMis.PathArray.clear();
	    			}
	    			// Looping from the end lets remove(vi) run without skipping the next element.
	    			m_SelfMisArray2.remove(vi);
	    		}
	    	}
    	}
    }
    
    private void drawEnemyMis()
    {
    	double ww = m_ScreenWidth*0.03, hh = ww*4;
    	
    	CGRect rr = new CGRect();
    	MisControl bullet;
		double duu = 0;

    	int i = 0;
		for (i = m_EnemyMisArray.size() - 1; i >= 0; i--)
    	{
    		bullet = m_EnemyMisArray.get(i);

    		//追踪轨迹
    		if (m_SessionDrawCount%2 == 0)
    		{
	    		PathControl path = new PathControl();
	    		duu = bullet.angle;
	    		path.posX = bullet.PosX + hh/2*Math.cos(Const.Angle2Radian(duu));
	    		path.posY = bullet.PosY - hh/2*Math.sin(Const.Angle2Radian(duu));	    		
	    		bullet.PathArray.add(0, path);
    		}
    		drawMisPath(bullet, (short)2);
		    
    		//能否追踪主角飞机
    		if (bullet.bTrack && m_SessionDrawCount%2 == 0)
    		{
    			double TrackAngle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, bullet.PosX, bullet.PosY);	    			
    			
    			//角度-180到180
    			if (TrackAngle < 0)
    			{
    				TrackAngle += 360;
    			}
    			if (bullet.angle < 0)
    			{
    				bullet.angle += 360;
    			}
    			
    			double gap = Const.dabs(TrackAngle - bullet.angle);
    			gap = Const.dmin(gap, 3.0);
    			// The turn direction comes from which side of the player the missile is on, not
    			// from the sign of the angle gap.
    			if (bullet.PosX <= m_Main.PosX)
    			{
    				bullet.angle += gap;
    			}
    			else if (bullet.PosX > m_Main.PosX)
    			{
    				bullet.angle -= gap;
    			}
    		}
    		
    		// Speed rises by 0.001 width per frame until it passes 0.01 width per frame, so it can
    		// go just over that limit once.
    		if (bullet.speed <= m_ScreenWidth*0.01)
    		{
    			bullet.speed += m_ScreenWidth*0.001;
    		}
    		bullet.PosX += bullet.speed*Math.cos(Const.Angle2Radian(bullet.angle));
    		bullet.PosY -= bullet.speed*Math.sin(Const.Angle2Radian(bullet.angle));
    		
    		m_gl.glLoadIdentity();
    		m_gl.glTranslatef((float)(bullet.PosX), (float)(bullet.PosY), 0);
    		m_gl.glRotatef(-(float)(bullet.angle+90), 0, 0, 1);    		
    		m_Pic.tEnemy_mis.drawInRect(m_gl, new CGRect(0-ww/2, 0-hh/2, ww, hh));
    		m_gl.glLoadIdentity();
    		
    		//初始命中判定
    		rr.Make(bullet.PosX-ww/2, bullet.PosY-ww/2, ww, ww);
    		// A hit on the player uses the missile's remaining life as damage and removes it
    		// without an explosion.
    		if (JudgeMyPlanePeng(rr, (short)bullet.LifeValue))
    		{
	    		//删除进入的敌方子弹
	    		m_EnemyMisArray.remove(i);
	    		continue;
    		}
    		
    		//伤害判断
    		bullet.LifeValue -= JudgeMyBulletPeng(rr);
    		//追加的炸弹会增加子弹的伤害
    		if (m_BombArray.size() > 0)
    		{
    			// While bombs exist, every fourth frame takes one life from each missile that has
    			// come below the top edge.
    			if (m_SessionDrawCount%4 == 0)
    			{
    				if (bullet.PosY > 0)
    				{
    					bullet.LifeValue--;
    				}
    			}
    		}

    		if (bullet.LifeValue <= 0)
    		{
    			//删除导弹从数组中
    			bullet.PathArray.clear();
    			m_EnemyMisArray.remove(i);
    			AddExplo(2, bullet.PosX, bullet.PosY);
    			continue;
    		}

			if (bullet.PosX - ww > m_ScreenWidth || bullet.PosX + ww < 0 ||
    				bullet.PosY - hh > m_ScreenHeight || bullet.PosY + hh < 0)
    		{
    			bullet.PathArray.clear();
    			m_EnemyMisArray.remove(i);
    		}
    	}
    }
    
    //绘制附加子弹
    private void drawRole_Add()
    {
    	drawRole_Add(m_Main);
    }
    
    /**
     * Side pods only appear at bullet level 3: the left one at life 9 or more, the right one at 21
     * or more. Each pod fires one shot every 60 plane draws.
     */
    private void drawRole_Add(MainControl plane)
    {
    	if (plane == null)
    	{
    		return;
    	}
    	
    	if (plane.BulletLevel != 3)	//等级判定
    	{
    		return;
    	}
    	
		if (plane.LifeValue <= 0)
		{
			return;
		}
		
		CGRect rr = new CGRect();

		double x1 = plane.PosX - plane.width*0.75;
		double x2 = plane.PosX + plane.width*0.75;
		
		double ww = m_ScreenWidth*0.17, hh = ww*0.8;
		Texture2D txt = null;
		if (plane.Type == 0)
		{
			txt = m_Pic.tMain_blue_add;
		}
		else if (plane.Type == 1)
		{
			txt = m_Pic.tMain_red_add;
		}

		if (plane.LifeValue >= 9)				//生命量判定
		{
			rr.Make(x1-ww/2, plane.PosY-hh/2, ww, hh);
			txt.drawInRect(m_gl, rr);
		}
		if (plane.LifeValue >= 21)
		{
			rr.Make(x2-ww/2, plane.PosY-hh/2, ww, hh);
			txt.drawInRect(m_gl, rr);
		}
		
		if (plane.LifeValue < 9)
		{
			return;
		}
		
		//子弹发射判定
		if (plane.DrawCount%60 != 0)
		{
			return;
		}
		
    	//发射判定
    	int count = 1;
    	if (plane.LifeValue >= 21)
    	{
    		count = 2;
    	}
    	int i = 0;
    	for (i = 0; i < count; i++)
    	{
			//添加子弹
			BulletControl bu = new BulletControl();
			bu.bulletType = plane.Type;
			if (i == 0)
			{
				bu.bulletPosX = x1;
			}
			else
			{
				bu.bulletPosX = x2;
			}
			bu.bulletPosY = plane.PosY;
			
			m_SelfAddArray.add(bu);
    	}
    }
    
    //绘制附加子弹
    private void drawRole_AddBullet()
    {
    	// Side shots climb 3 screen widths per second, about 0.05 width per frame.
    	double Offset = INTERVAL_TIME*(m_ScreenWidth*3.0);
    	BulletControl bu;
    	double ww = m_ScreenWidth*0.4, hh = ww*0.6;
    	
    	CGRect rr = new CGRect();
    	int vi = 0; 
    	for (vi = m_SelfAddArray.size() - 1; vi >= 0; vi--)
    	{
    		bu = m_SelfAddArray.get(vi);
    		
    		bu.bulletPosY -= Offset;
    		
    		rr.Make(bu.bulletPosX-ww/2, bu.bulletPosY-hh/2, ww, hh);
    		if (bu.bulletType == 0)
    		{
	    		m_Pic.tSelf_add1.drawInRect(m_gl, rr);
    		}
    		else if (bu.bulletType == 1)
    		{
	    		m_Pic.tSelf_add2.drawInRect(m_gl, rr);
    		}
    		
    		// An exhaust puff is dropped every other frame just behind the shot.
    		if (m_SessionDrawCount%2 == 0)
    		{
		    	//添加尾焰
		    	ExploControl explo = new ExploControl();
		    	explo.type = bu.bulletType;
		    	explo.PosX = bu.bulletPosX;
		    	explo.PosY = bu.bulletPosY + 0.1*hh;
		    	explo.picIndex = 6;
		    	explo.size = m_ScreenWidth * 0.60;
		    	m_SelfAddWeiyanArray.add(explo);
    		}
    	    		
    		if (bu.bulletPosX - ww > m_ScreenWidth || bu.bulletPosX + ww < 0 ||
	    				bu.bulletPosY - hh > m_ScreenHeight || bu.bulletPosY + hh < 0)
    		{
    			m_SelfAddArray.remove(vi);
    		}
    	}
    	
    	drawRole_AddBullet_Weiyan();
    }
    
    private void drawRole_AddBullet_Weiyan()
    {
    	ExploControl explo;
    	
    	Texture2D txt = null;
    	CGRect rr = new CGRect();
    	int vi = 0;
    	for (vi = m_SelfAddWeiyanArray.size() - 1; vi >= 0; vi--)
    	{
    		explo = m_SelfAddWeiyanArray.get(vi);
    		
	    	// Each puff starts at 0.60 width and shrinks by 0.05 width per frame; after six frames
	    	// it reaches the 0.3 limit and is removed.
	    	if (explo.size > m_ScreenWidth*0.3)
	    	{
	    		explo.size -= m_ScreenWidth*0.05;	    		
	    		explo.PosY -= m_ScreenWidth*0.01;
	    		
		    	if (explo.type == 0)
		    	{
		    		txt = m_Pic.tSelfAdd1WeiyanArray.get(explo.picIndex);
		    	}
		    	else if (explo.type == 1)
		    	{
		    		txt = m_Pic.tSelfAdd2WeiyanArray.get(explo.picIndex);
		    	}
		    	
		    	rr.Make(explo.PosX-explo.size/2, explo.PosY-explo.size/2, explo.size, explo.size);
		    	txt.drawInRect(m_gl, rr);

		    	explo.drawCount++;
		    	// Any number mod 1 is zero, so the frame index moves on every draw.
		    	if (explo.drawCount%1 == 0)
		    	{
		    		explo.picIndex++;
		    	}

		    	// The end check uses the type 1 texture list for both types, so the two lists need
		    	// the same length.
		    	if (explo.picIndex >= m_Pic.tSelfAdd2WeiyanArray.size())
		    	{
		    		m_SelfAddWeiyanArray.remove(vi);
		    	}
	    	}
	    	else
	    	{
	    		m_SelfAddWeiyanArray.remove(vi);
	    	}
    	}
    }
    
    //场景物体
    private void drawObject()
    {
    	drawObjectBase(m_ObjectArray, 1);
    }
    private void drawObject2()
    {
    	drawObjectBase(m_Object2Array, 2);
    }	
    private void drawObject3()
    {
    	drawObjectBase(m_Object3Array, 3);
    }	
    /**
     * The top layer uses kind 0; the other layers use kinds 1 to 3.
     */
    private void drawObjectTop()
    {
    	drawObjectBase(m_ObjectTopArray, 0);
    }
}
