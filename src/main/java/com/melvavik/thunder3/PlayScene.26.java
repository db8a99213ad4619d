package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.ExploBKControl;
import com.melvavik.thunder3.Control.MisControl;
import com.melvavik.thunder3.Control.PathControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws and advances one frame of play: enemy bullets, the player's homing missiles and the
 * player's burst effect, all sized as fractions of screen width.
 */
public class PlayScene extends GlObject {

	private GL10 m_gl;

	/**
	 * Fixed frame step of 1/60 s; every speed below is a per-second rate multiplied by this, so
	 * motion scales with frame count, not elapsed time.
	 */
	private double INTERVAL_TIME = 1.0 / 60.0;
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	private int m_SessionDrawCount = 0;

	double m_sceneMoveXOffset = 0;
	/**
	 * Difficulty level read by the bullet speed code; values other than 1-3 fall back to the level
	 * 1 timing for the base step.
	 */
	short m_hardLevel = 2; // 1:简单 2:普通 3:困难
	boolean m_bShowEnemyLife = false;

	int m_soundID_mis = -1;
	
	PicControl m_Pic = null;
	MainControl m_Main = null;

	
	ArrayList<MisControl> m_SelfMisArray1 = null;
	ArrayList<BulletControl> m_bulletEnemyArray = null;
	ArrayList<ExploBKControl> m_MPBKInfoArray = null;
	
	
	////////////////////////////////////////
	//// 弹
	
	private void drawBulletEnemy() {
		if (m_bulletEnemyArray.size() == 0) {
			return;
		}

		// Base per-frame step is 30% of screen width per second times a difficulty factor: at
		// width 1080 and level 1, 1/60 * 324 * 1.5 = 8.1 pixels per frame; level 2 gives 10.8 and
		// level 3 gives 13.5.
		double Offset = INTERVAL_TIME * (m_ScreenWidth * 0.30) * 1.5;
		if( m_hardLevel == 2 ){
			Offset = INTERVAL_TIME * (m_ScreenWidth * 0.30) * 2.0;
		}
		else if( m_hardLevel == 3 ){
			Offset = INTERVAL_TIME * (m_ScreenWidth * 0.30) * 2.5;
		}
		Offset *= 1.0;

		// The upper bound re-checks the index because the collision test below can remove bullets;
		// iterating from the end keeps removal by index from skipping entries.
		for (int i = m_bulletEnemyArray.size() - 1; i >= 0 && i <= m_bulletEnemyArray.size() - 1; i--){
			BulletControl bullet = m_bulletEnemyArray.get(i);

			double currOffset = Offset;
			// Subtype 1 decelerates by 10% of screen width per second until its speed falls below
			// 1% of screen width; subtype 2 keeps accelerating without a cap.
			if( bullet.subType == 1 && bullet.speed >= m_ScreenWidth * 0.01 ){
				bullet.speed -= INTERVAL_TIME * m_ScreenWidth * 0.1;
			}
			else if( bullet.subType == 2 ){
				bullet.speed += INTERVAL_TIME * m_ScreenWidth * 0.05;
			}
			
			
			// A nonzero bullet speed replaces the difficulty-based step, then is scaled by 1.5 on
			// hard or 0.7 on easy; level 2 uses it unscaled.
			if (bullet.speed != 0.0) {
				currOffset = bullet.speed;
				
				if( m_hardLevel == 3 ){
					currOffset *= 1.5;
				}
				else if( m_hardLevel == 1 ){
					currOffset *= 0.7;
				}
			}
			
			// Default hit box of 5% of screen width, kept for bullet types 1-17 don't match; each
			// type overrides it, and bSetSize overrides the type default.
			double www = m_ScreenWidth * 0.05;
			double hhh = www;

			double du = Const.Angle2Radian(bullet.angle);
			bullet.bulletPosX += Math.cos(du) * currOffset;
			// Y is subtracted because angles follow the math convention (90 points up) while
			// screen Y grows downward.
			bullet.bulletPosY -= Math.sin(du) * currOffset;
			// Bullets drift with the scene's horizontal scroll only while enemy life bars are
			// hidden.
			if( m_bShowEnemyLife == false ){
				bullet.bulletPosX -= m_sceneMoveXOffset;
			}
			
			CGRect rect = new CGRect();
			
			m_gl.glLoadIdentity();

			// Each type is drawn centered at the origin after translating, so rotation spins the
			// sprite about its own center; the +90 makes a sprite drawn pointing up face the
			// travel angle.
			if (bullet.bulletType == 1) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 2.6;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy1.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 2) {
				www = m_ScreenWidth * 0.055;
				hhh = www * 2.6;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy2.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 3) {
				www = m_ScreenWidth * 0.055;
				hhh = www * 2.6;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy3.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 4) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 3.5;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy4.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 5) {
				www = m_ScreenWidth * 0.08;
				hhh = www;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				// Types 5, 6 and 16 ignore the travel angle and spin continuously instead (1 or 6
				// degrees per frame).
				bullet.rotateAngle++;
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy5.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 6) {
				www = m_ScreenWidth * 0.1;
				hhh = www;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				bullet.rotateAngle += 6;
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy6.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 7) {
				www = m_ScreenWidth * 0.035;
				hhh = www * 3.5;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy7.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 8) {
				www = m_ScreenWidth * 0.035;
				hhh = www * 3.5;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy8.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 9) {
				www = m_ScreenWidth * 0.07;
				hhh = www * 1.8;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy9.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 10) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.8;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy10.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 11) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.4;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy11.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 12) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.4;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy12.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 13) {
				www = m_ScreenWidth * 0.05;
				hhh = www * 1.8;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy13.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 14) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.7;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy14.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 15) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.7;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy15.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 16) {
				www = m_ScreenWidth * 0.08;
				hhh = www;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				bullet.rotateAngle++;
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy16.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 17) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.4;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy17.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}

			// Reset the matrix so the next bullet's translate and rotate start from identity.
			m_gl.glLoadIdentity();

			// Collision uses an axis-aligned box with the unrotated size, so long rotated bullets
			// hit as if upright.
			if (JudgeMyPlanePeng(new CGRect(bullet.bulletPosX-www/2.0, bullet.bulletPosY-hhh/2.0, www, hhh), (short)3) ){
				m_bulletEnemyArray.remove(i);
			} else if (bullet.bulletPosX - www > m_ScreenWidth || bullet.bulletPosX + www < 0
					|| bullet.bulletPosY - hhh > m_ScreenHeight || bullet.bulletPosY + hhh < 0) {
				m_bulletEnemyArray.remove(i);
			}
		}
	}


	/**
	 * Player burst rings centered on the main plane; each grows by 15% of screen width per frame.
	 */
	private void drawMPBK() {

		for (int i = m_MPBKInfoArray.size() - 1; i >= 0; i--) {
			ExploBKControl explo = m_MPBKInfoArray.get(i);

			explo.Size += m_ScreenWidth * 0.15;
			Texture2D txt = null;
			if (explo.type == 0) {
				txt = m_Pic.tMain_blue_bkArray.get(explo.PicIndex);
			} else if (explo.type == 1) {
				txt = m_Pic.tMain_red_bkArray.get(explo.PicIndex);
			}

			// Types other than 0 and 1 leave txt null and would throw here.
			txt.drawInRect(m_gl,
					new CGRect(m_Main.PosX - explo.Size / 2.0, m_Main.PosY - explo.Size / 2.0, explo.Size, explo.Size));

			// The frame advances when DrawCount is a multiple of 20; this method never changes
			// DrawCount.
			if (explo.DrawCount % 20 == 0) {
				explo.PicIndex++;
			}

			// End of animation is measured against the blue array length for both colors, so the
			// red array must have at least as many frames.
			if (explo.PicIndex > m_Pic.tMain_blue_bkArray.size() - 1) {
				m_MPBKInfoArray.remove(i);
			}
		}
	}
	
	////////////////////////////////////////
	//// 自己的子弹

	private void drawSelfMis() {
		drawSelfMis(m_Main);
	}

	private void drawSelfMis(MainControl plane) {
		// No missiles while the plane is missing, dead or has missile type 0; unknown types above
		// 2 also draw nothing.
		if (plane == null || plane.LifeValue <= 0 || plane.MisType == 0) {
			return;
		}

		if (plane.MisType == 1) {
			drawSelfMis_1(plane);
		} else if (plane.MisType == 2) {
			drawSelfMis_2(plane);
		}
	}

	private void drawSelfMis_1( MainControl plane ) {
		plane.MisInterCount++;

		int interval = 60;
		
		// Fires a volley of 4 every 60 frames (one second at 1/60 s): launch angles 10, 170, 50
		// and 130 degrees, odd ones Type 2 and even ones Type 1.
		if (plane.MisInterCount >= interval) {
			int count = 4;

			for (int i = 1; i <= count; i++) {
				MisControl mis1 = new MisControl();

				if (i == 1) {
					mis1.angle = 10;
				} else if (i == 2) {
					mis1.angle = 180-10;
				} else if (i == 3) {
					mis1.angle = 50;
				} else if (i == 4) {
					mis1.angle = 180-50;
				}

				if ((i % 2) == 1) {
					mis1.Type = 2;
				} else {
					mis1.Type = 1;
				}

				mis1.PosX = plane.PosX;
				mis1.PosY = plane.PosY;

				mis1.Step = 0;
				// Starting speed of 20% of screen width per second, per frame; at width 1080 that
				// is 3.6 pixels per frame, growing by 0.72 each frame.
				mis1.speed = INTERVAL_TIME * m_ScreenWidth * 0.20;
				mis1.PathArray = new ArrayList<PathControl>();

				m_SelfMisArray1.add(mis1);
			}

			plane.MisInterCount = 0;
			PlayMusic(m_soundID_mis);
		}

		double ww = m_ScreenWidth * 0.03;
		double hh = ww * 3.5;

		for (int i = m_SelfMisArray1.size() - 1; i >= 0; i--) {
			MisControl bullet = m_SelfMisArray1.get(i);

			// Always true, so a trail point is added every frame; each is placed ahead of the
			// missile by a tenth of its length and inserted at the front, newest first.
			if (m_SessionDrawCount%1 == 0) {
				PathControl path = new PathControl();

				double duu = bullet.angle;
				path.posX = (bullet.PosX + (0.1 * hh) * Math.cos(Const.Angle2Radian(duu)));
				path.posY = (bullet.PosY - (0.1 * hh) * Math.sin(Const.Angle2Radian(duu)));
				
				bullet.PathArray.add(0, path);
			}

			drawMisPath(bullet, (short) 1);

			bullet.speed += INTERVAL_TIME * m_ScreenWidth * 0.04; // 速度一直在增加

			// Step 0 turns the missile 4 degrees per frame toward straight up (90); Type 1 turns
			// down from 170 or 130, Type 2 up from 10 or 50.
			if (bullet.Step == 0) {
				if (bullet.Type == 1) {
					bullet.angle -= 4;

					if (bullet.angle <= 90) {
						bullet.Step = 1;
					}
				} else if (bullet.Type == 2) {
					bullet.angle += 4;

					if (bullet.angle >= 90) {
						bullet.Step = 1;
					}
				}
			} else {
				// Step 1 homes on a target point, turning at most 4 degrees per frame and snapping
				// once within 4 degrees to avoid oscillating.
				CGPoint pos = drawSelfMis_1_GetTrackPos(i, bullet.PosX);

				double angle = Const.calGLAngle(pos.x, pos.y, bullet.PosX, bullet.PosY);
				int chaju = 4;
				if (Const.dabs(angle - bullet.angle) < chaju) {
					bullet.angle = angle;
				} else if (angle >= bullet.angle) {
					bullet.angle += chaju;
				} else {
					bullet.angle -= chaju;
				}
			}

			{
				double du = Const.Angle2Radian(bullet.angle);

				double Offset = bullet.speed;

				bullet.PosX += Math.cos(du) * Offset;
				bullet.PosY -= Math.sin(du) * Offset;
			}

			{
				m_gl.glLoadIdentity();

				m_gl.glTranslatef((float) bullet.PosX, (float) bullet.PosY, 0f);
				// The sprite rotation uses angle - 90, unlike enemy bullets, so the drawn
				// direction differs from the enemy convention.
				m_gl.glRotatef(-(float) (bullet.angle - 90), 0, 0, 1);

				m_Pic.tBullet_Enemy8.drawInRect(m_gl, new CGRect(0 - ww / 2.0, 0 - hh / 2.0, ww, hh));

				m_gl.glLoadIdentity();
			}

			// Missiles live until six lengths off-screen so their trail can leave the view too;
			// the trail is cleared before removal.
			if (bullet.PosX - 6 * ww > m_ScreenWidth || bullet.PosX + 6 * ww < 0 || bullet.PosY - 6 * hh > m_ScreenHeight
					|| bullet.PosY + 6 * hh < 0) {

				bullet.PathArray.clear();
				m_SelfMisArray1.remove(i);
			}
		}
	}

}
