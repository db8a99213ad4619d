package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.SceneControl.SceneCity;
import com.melvavik.thunder3.SceneControl.SceneMount;
import com.melvavik.thunder3.SceneControl.SceneRiver;
import com.melvavik.thunder3.SceneControl.SceneSea;
import com.melvavik.thunder3.SceneControl.SceneSky;
import com.melvavik.thunder3.SceneControl.SceneSteel;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject
{	
	private double m_LeftScenePosX;
	private GL10 m_gl;
	private int m_ScreenWidth = 0;
	private int m_SessionDrawCount = 0;
	short m_missionIndex = 1;
	SceneCity m_sceneCity = null;
	SceneSteel m_sceneSteel = null;
	SceneSea m_sceneSea = null;
	SceneMount m_sceneMount = null;
	SceneRiver m_sceneRiver = null;
	SceneSky m_sceneSky = null;
	MainControl m_Main;
	
	private void drawObject_Bridge(ObjectControl obj)
	{
		// the bridge is drawn as five segments along its angle, starting at the left scene edge
		double xx = m_LeftScenePosX;
		// Start where the bridge's line meets the left scene edge by sliding back along its angle
		// from (PosX, PosY), so the first segment sits at that edge.
		double yy = obj.PosY - (m_LeftScenePosX - obj.PosX) * Math.tan(Const.Angle2Radian(obj.Angle));
		
		for(int j = 0; j < 5; j++)
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)xx, (float)yy, 0);
		    m_gl.glRotatef(-(float)(obj.Angle+90), 0, 0, 1);
		    
		    // Only missions 1 and 7 have a bridge texture; other missions move the position but
		    // draw nothing.
		    if(m_missionIndex == 1)
		    {
		    	// The texture is drawn 20% taller than obj.height so neighbouring segments
		    	// overlap.
		    	m_sceneCity.tBridge.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height*1.2/2, obj.width, obj.height*1.2));
		    }
		    else if(m_missionIndex == 7)
		    {
		    	m_sceneRiver.tBridge.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height*1.2/2, obj.width, obj.height*1.2));
		    }
		    
		    // Reset the matrix so the next draw is not affected by this translate and rotate.
		    m_gl.glLoadIdentity();
		    
		    // Step one segment length (obj.height) along the bridge angle. At Angle 0 each segment
		    // moves right by height and y stays the same.
		    xx += obj.height * Math.cos(Const.Angle2Radian(obj.Angle));
		    yy -= obj.height * Math.sin(Const.Angle2Radian(obj.Angle));
		}
	}
	
	private void drawObject_Tank(ObjectControl obj)
	{
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
	    
	    // The barrel is turned toward the main plane, and bullets fire along this same angle.
	    double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, obj.PosX, obj.PosY);	    		    		    
	    m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
	    
	    if(m_missionIndex == 1)
	    {
	    	m_sceneCity.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
	    else if(m_missionIndex == 6)
	    {
	    	m_sceneMount.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
	    else if(m_missionIndex == 7)
	    {
	    	m_sceneRiver.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
	    else if(m_missionIndex == 8)
	    {
	    	m_sceneSky.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
			
		//gun shoot
		if(m_SessionDrawCount%40==0)
		{
			// Bullets start 30% of the object's height out along the aim angle, near the barrel
			// tip rather than the centre.
			double dis = obj.height*0.3;
			double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
			double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
			
			if(m_missionIndex == 1)
			{
				AddEnemyBullet(xx,yy,7,angle,0.01*m_ScreenWidth, new CGSize(m_ScreenWidth*0.05, m_ScreenWidth*0.05*2.5));
			}
			else if(m_missionIndex == 6)
			{
				AddEnemyBullet(xx,yy,8,angle,0.01*m_ScreenWidth);
			}
			else if(m_missionIndex == 7)
			{
				AddEnemyBullet(xx,yy,1,angle,0.01*m_ScreenWidth);
			}
		}
		
		// Mission 8 tanks fire every 60 draws with faster bullets; the other missions fire every
		// 40 draws.
		if(m_SessionDrawCount%60==0)
		{
			double dis = obj.height*0.3;
			double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
			double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
			
			if(m_missionIndex == 8)
			{
				AddEnemyBullet(xx,yy,2,angle,0.015*m_ScreenWidth);
			}
		}
	    
	    m_gl.glLoadIdentity();
	}
	
	private void drawObject_Gun(ObjectControl obj)
	{
		if(m_missionIndex == 2)
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
		    
		    double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, obj.PosX, obj.PosY);	    		    		    
		    m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
		    
		    m_sceneSteel.tGun1.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
		    
			//gun shoot: a fan of six bullets
			if(m_SessionDrawCount%30==0)
			{
				double dis = obj.height*0.3;
				double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
				double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
				
				// Six bullets 3 degrees apart, from angle-9 to angle+6. At angle 90 they go at 81,
				// 84, 87, 90, 93 and 96.
				for(int i = 0; i < 6; i++)
				{
					AddEnemyBullet(xx,yy,14,angle-9+i*3,m_ScreenWidth*0.015);
				}
			}
		    
		    m_gl.glLoadIdentity();
		}
		else if(m_missionIndex == 4)
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
		    
		    double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, obj.PosX, obj.PosY);	    		    		    
		    m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
		    
		    m_sceneSea.tGun1.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
		    
			//gun shoot: a fan of three bullets
			if(m_SessionDrawCount%30==0)
			{
				double dis = obj.height*0.3;
				double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
				double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
				
				// Three bullets at angle-3, angle and angle+3.
				for(int i = 0; i < 3; i++)
				{
					AddEnemyBullet(xx,yy,2,angle-3+i*3,m_ScreenWidth*0.015);
				}
			}
		    
		    m_gl.glLoadIdentity();
		}
	}
	
	private void drawObject_Chibang(ObjectControl obj)
	{
		if(m_missionIndex == 7)
		{
			double ww = obj.height * 0.5;
			// The base is drawn at scene coordinates without a rotation, so it stays still while
			// the part above it spins.
			m_sceneRiver.tHouse4.drawInRect(m_gl, new CGRect(obj.PosX-ww/2, obj.PosY-ww/2, ww, ww));
		}
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
	    m_gl.glRotatef(-(float) obj.Angle, 0, 0, 1);
	   
	    if(m_missionIndex == 7)
	    {
	    	m_sceneRiver.tChibang.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
		
		m_gl.glLoadIdentity();
		// Spin 25 degrees per draw. The angle keeps growing, and the rotation call takes any size.
		obj.Angle += 25;
				
		if(m_SessionDrawCount%1==0)
		{
			// The hit area is a square 80% of the object's height, centred on the object, and it
			// is checked on every draw.
			double ww = obj.height*0.8;
			CGRect rr = new CGRect(obj.PosX-ww/2, obj.PosY-ww/2, ww, ww);
			JudgeMyPlanePeng(rr, (short)3);
		}
	}
}
