package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss8Control;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen scene that runs the Boss8 fight: lazy setup, per-frame drawing of its four bodies, hit
 * detection against them, and the staged death sequence.
 */
public class PlayScene extends GlObject {
	MainControl m_Main;
	Boss8Control m_boss8;
	private int m_ScreenWidth = 0;
	private int m_SessionDrawCount = 0;
	ArrayList<BulletControl> m_bulletEnemyArray;
	private boolean m_bBossOver = false;
	boolean m_bShowEnemyLife = false;
	int m_currEnemyLifeValue = 0;
	int m_totalEnemyLifeValue = 0;

	ArrayList<PlaneControl> m_BombArray;

	private GL10 m_gl;

	/**
	 * Creates the boss only while m_boss8 is null, so calling this every frame sets it up once;
	 * after the boss is unloaded and nulled, the next call would build a fresh one.
	 */
	private void drawBoss8_Load() {
		double wwBody = m_ScreenWidth * 0.9;
		double hhBody = wwBody * 0.9;

		if (m_boss8 == null) {
			m_boss8 = new Boss8Control();
			m_boss8.Load();
			// Starts one body height above the top edge. With m_ScreenWidth 1000, the body is 900
			// wide and 810 tall, so PosY starts at -810.
			m_boss8.PosY = 0 - hhBody;
			m_boss8.PosX = m_ScreenWidth / 2;
			m_boss8.Body4PosY = m_boss8.PosY;
			m_boss8.width = wwBody;
			m_boss8.height = hhBody;
			m_boss8.SendAngle = -90;

			m_boss8.Body2Width = m_boss8.width * 0.05;
			m_boss8.Body3Width = m_boss8.width * 0.05;
			m_boss8.Body3Height = m_boss8.height * 0.05;
			m_boss8.Body3Angle = 0;

			m_boss8.Body4Width = m_boss8.width * 0.05;
			m_boss8.Body4Height = m_boss8.height * 0.05;
			m_boss8.Body4Angle = 0;

			// The four part lives are scaled by setEnemyLifeValueByHardLevel, so the shown totals
			// are the base values before scaling (600+800+800+900 = 3100).
			m_boss8.LifeValueBody1 = setEnemyLifeValueByHardLevel((short) 600);
			m_boss8.LifeValueBody2 = setEnemyLifeValueByHardLevel((short) 800);
			m_boss8.LifeValueBody3 = setEnemyLifeValueByHardLevel((short) 800);
			m_boss8.LifeValueBody4 = setEnemyLifeValueByHardLevel((short) 900);

			m_totalEnemyLifeValue = m_boss8.LifeValueBody1 + m_boss8.LifeValueBody2
					+ m_boss8.LifeValueBody3 + m_boss8.LifeValueBody4;
			// The health bar starts full; drawBoss8 recomputes the current value from the part
			// lives every frame.
			m_currEnemyLifeValue = m_totalEnemyLifeValue;
		}
	}

	/**
	 * One frame of the fight. Draw order sets layering: Body4, then Body3, then Body2, then Body1
	 * on top, each part drawn over the ones before it.
	 */
	private void drawBoss8() {
		drawBoss8_Load();

		double wwBody = m_ScreenWidth * 0.9;
		double hhBody = wwBody * 0.9;

		CGRect rr = new CGRect();
		
		// This is summed from raw part lives, and a part can go below zero from one large hit, so
		// the total may reach zero or less before every part is at zero.
		m_currEnemyLifeValue = m_boss8.LifeValueBody1 + m_boss8.LifeValueBody2
				+ m_boss8.LifeValueBody3 + m_boss8.LifeValueBody4;

		m_boss8.DrawCount++;
		m_boss8.SendCount++;

		// Step advances inside drawBoss8_Step before any part checks Step, so each part sees this
		// frame's stage.
		drawBoss8_Step();

		drawBoss8_Body4();

		if (m_boss8.LifeValueBody3 > 0) {
			drawBoss8_Body3();
		}

		// Body2 is drawn only before stage 6; from stage 6 Body4 is active instead.
		if (m_boss8.Step < 6) {
			rr.Make(m_boss8.PosX - m_boss8.Body2Width / 2, m_boss8.PosY - hhBody / 2,
					m_boss8.Body2Width, hhBody);
			m_boss8.tBody2.drawInRect(m_gl, rr);
			if (m_boss8.LifeValueBody2 > 0) {
				m_boss8.tBody2_light.drawInRect(m_gl, rr);
			}
			drawBoss8_Body2();
		}

		rr.Make(m_boss8.PosX - wwBody / 2, m_boss8.PosY - hhBody / 2, wwBody, hhBody);
		m_boss8.tBody1.drawInRect(m_gl, rr);
		if (m_boss8.LifeValueBody1 > 0) {
			m_boss8.tBody1_light.drawInRect(m_gl, rr);
		}
		drawBoss8_Body1();

		// Lives are cast to short here; totals above 32767 would wrap in the bar.
		drawFire(new CGPoint(m_boss8.PosX, m_boss8.PosY + m_boss8.height * (0.2)),
				new CGSize(m_boss8.width * (0.3), m_boss8.height * (0.5)),
				(short) m_currEnemyLifeValue,
				(short) m_totalEnemyLifeValue);

		// Death sequence: enemy bullets are cleared every frame while OverCount counts to 150.
		// That gives three random explosions every 20 frames, seven bursts at counts 20 through
		// 140.
		if (m_currEnemyLifeValue <= 0) {
			m_bulletEnemyArray.clear();
			m_boss8.OverCount++;

			if (m_boss8.OverCount % 20 == 0) {
				// The random offset keeps each explosion inside the body rectangle. This needs
				// wwBody and hhBody to be at least 1, or the modulo divides by zero.
				AddExplo(
						4,
						m_boss8.PosX - wwBody / 2 + Const.IntRandom() % (int) wwBody,
						m_boss8.PosY - hhBody / 2 + Const.IntRandom() % (int) hhBody);
				AddExplo(
						4,
						m_boss8.PosX - wwBody / 2 + Const.IntRandom() % (int) wwBody,
						m_boss8.PosY - hhBody / 2 + Const.IntRandom() % (int) hhBody);
				AddExplo(
						4,
						m_boss8.PosX - wwBody / 2 + Const.IntRandom() % (int) wwBody,
						m_boss8.PosY - hhBody / 2 + Const.IntRandom() % (int) hhBody);
			}

			if (m_boss8.OverCount >= 150) {
				AddScore(1000, 1);

				// The textures are unloaded before the reference is dropped; after this m_boss8 is
				// null, and m_bBossOver tells later code the fight is over.
				m_boss8.UnLoad(m_gl);
				m_boss8 = null;
				m_bShowEnemyLife = false;
				m_bBossOver = true;
			}
		}
	}

	/**
	 * Body4 is drawn from stage 6 and fires and takes damage only at stage 7. The two halves are
	 * mirrored by rotating with opposite signs of Body4Angle - 90.
	 */
	private void drawBoss8_Body4() {
		if (m_boss8.Step >= 6) {
			CGRect rr = new CGRect();

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.Body4PosY, 0);
			m_gl.glRotatef((float) (-(m_boss8.Body4Angle - 90)),0,0,1);
			rr.Make(0 - m_boss8.Body4Width / 2, 0 - m_boss8.Body4Height / 2,
					m_boss8.Body4Width, m_boss8.Body4Height);
			m_boss8.tBody4Left.drawInRect(m_gl, rr);

			// These back-to-back resets leave the identity matrix for the next draw; the second
			// one changes nothing.
			m_gl.glLoadIdentity();

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.Body4PosY, 0);
			m_gl.glRotatef((float) (m_boss8.Body4Angle - 90),0,0,1);
			rr.Make(0 - m_boss8.Body4Width / 2, 0 - m_boss8.Body4Height / 2,
					m_boss8.Body4Width, m_boss8.Body4Height);
			m_boss8.tBody4Right.drawInRect(m_gl, rr);

			m_gl.glLoadIdentity();

			if (m_boss8.Step == 7) {
				if (m_boss8.LifeValueBody4 > 0) {
					double aAngle = 0;
					double bAngle = 0;

					double dis = m_boss8.width * 0.25;
					aAngle = 160;
					bAngle = 20;

					double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
							* (dis * 1);
					double yy1 = m_boss8.Body4PosY
							- Math.sin(Const.Angle2Radian(aAngle)) * (dis * 1);

					double angle = 0;

					// Aimed spread every 45 frames: six bullets 3 degrees apart, from angle-10 to
					// angle+5.
					if ((m_boss8.SendCount % 45 == 0)) {
						angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx1,
								yy1);
						for (int i = 0; i < 6; i++) {
							AddEnemyBullet(xx1, yy1, 13, angle - 10 + i * 3,
									m_ScreenWidth * 0.01, new CGSize(
											m_ScreenWidth * 0.09, m_ScreenWidth
													* 0.07 * 1.8), 2);
						}
					}

					double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
							* (dis * 1);
					double yy2 = m_boss8.Body4PosY
							- Math.sin(Const.Angle2Radian(bAngle)) * (dis * 1);

					// A ring of ten bullets 36 degrees apart, rotated one degree each frame so
					// successive rings spiral.
					m_boss8.SendAngle += 1;
					if ((m_boss8.SendCount % 40 == 0)) {
						for (int i = 0; i < 10; i++) {


							AddEnemyBullet(xx2, yy2, 6, m_boss8.SendAngle + i * 36,
									m_ScreenWidth * 0.005, new CGSize(
											m_ScreenWidth * 0.15, m_ScreenWidth
													* 0.15));
						}
					}

					if (m_boss8.LifeValueBody4 > 0) {
						double ww = m_boss8.width * 0.2;

						// Hitboxes are ww-square boxes centred horizontally on each gun and
						// sitting above it (top at y - ww).
						m_boss8.LifeValueBody4 -= JudgeMyBulletPeng(new CGRect(xx1
								- ww / 2, yy1 - ww, ww, ww));

						m_boss8.LifeValueBody4 -= JudgeMyBulletPeng(new CGRect(xx2
								- ww / 2, yy2 - ww, ww, ww));


						// While any bomb is active, each live part also loses 1 life every 4th
						// session frame.
						if (m_BombArray.size() > 0) {
							if (m_SessionDrawCount % 4 == 0) {
								m_boss8.LifeValueBody4--;
							}
						}

						if (m_boss8.LifeValueBody4 <= 0) {
							AddExplo(3, xx1, yy1);
							AddExplo(3, xx2, yy2);
						}

					}
				}
			}
		}

	}

	/**
	 * Body3 grows 2% of full size per frame from stage 4 until it reaches the boss size, so it can
	 * overshoot by up to one step. It attacks only at stage 5.
	 */
	private void drawBoss8_Body3() {
		if (m_boss8.Step >= 4) {
			CGRect rr = new CGRect();

			if (m_boss8.Body3Width < m_boss8.width) {
				m_boss8.Body3Width += m_boss8.width * 0.02;
			}
			if (m_boss8.Body3Height < m_boss8.height) {
				m_boss8.Body3Height += m_boss8.height * 0.02;
			}


			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.PosY, 0);
			m_gl.glRotatef((float) -(m_boss8.Body3Angle - 90),0,0,1);
			rr.Make(0 - m_boss8.Body3Width / 2, 0 - m_boss8.Body3Height / 2,
					m_boss8.Body3Width, m_boss8.Body3Height);
			m_boss8.tBody3Left.drawInRect(m_gl, rr);

			m_gl.glLoadIdentity();

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.PosY, 0);
			m_gl.glRotatef((float) (m_boss8.Body3Angle - 90),0,0,1);
			rr.Make(0 - m_boss8.Body3Width / 2, 0 - m_boss8.Body3Height / 2,
					m_boss8.Body3Width, m_boss8.Body3Height);
			m_boss8.tBody3Right.drawInRect(m_gl, rr);

			m_gl.glLoadIdentity();

			// Guns sit 0.4 body widths from the centre at 160 and 20 degrees, with y inverted
			// because the screen y axis grows downward.
			if (m_boss8.Step == 5) {
				if (m_boss8.LifeValueBody3 > 0) {
					double angle = 0;
					angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, m_boss8.PosX,
							m_boss8.PosY);

					double aAngle = 0;
					double bAngle = 0;
					double cAngle = 0;
					double dAngle = 0;

					double dis = m_boss8.width * 0.4;
					aAngle = 160;
					bAngle = 20;

					double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
							* (dis * 1);
					double yy1 = m_boss8.PosY - Math.sin(Const.Angle2Radian(aAngle))
							* (dis * 1);

					double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
							* (dis * 1);
					double yy2 = m_boss8.PosY - Math.sin(Const.Angle2Radian(bAngle))
							* (dis * 1);

					for (int i = 0; i < 2; i++) {
						m_gl.glLoadIdentity();
						if (i == 0) {
							m_gl.glTranslatef((float) xx1, (float) yy1, 0);
						} else {
							m_gl.glTranslatef((float) xx2, (float) yy2, 0);
						}

						m_gl.glRotatef(-(float) (90 + angle),0,0,1);
						rr.Make(0 - m_boss8.width / 2, 0 - m_boss8.height / 2,
								m_boss8.width, m_boss8.height);
						m_boss8.tBody3_gun1.drawInRect(m_gl, rr);

						m_gl.glLoadIdentity();
					}

					// Burst fire: on even frames where SendCount % 50 is under 20, skipping
					// multiples of 100. That gives about ten volleys per 50-frame window.
					if (((m_boss8.SendCount % 100) > 0)
							&& ((m_boss8.SendCount % 50) < 20)
							&& ((m_boss8.SendCount % 2) == 0)) {
						for (int i = 0; i < 3; i++) {
							AddEnemyBullet(xx1, yy1, 14, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 2));
							
							AddEnemyBullet(xx2, yy2, 14, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 2));
						}

					}

					// The second gun pair sits below the centre at 200 and -20 degrees. Each gun
					// aims at the player separately, and the bullets after the loop use the angle
					// of the last gun (xx4) for both guns.
					dis = m_boss8.width * 0.4;
					cAngle = 200;
					dAngle = -20;

					double xx3 = m_boss8.PosX + Math.cos(Const.Angle2Radian(cAngle))
							* (dis * 1);
					double yy3 = m_boss8.PosY - Math.sin(Const.Angle2Radian(cAngle))
							* (dis * 1);

					double xx4 = m_boss8.PosX + Math.cos(Const.Angle2Radian(dAngle))
							* (dis * 1);
					double yy4 = m_boss8.PosY - Math.sin(Const.Angle2Radian(dAngle))
							* (dis * 1);

					for (int i = 0; i < 2; i++) {
						m_gl.glLoadIdentity();
						if (i == 0) {
							m_gl.glTranslatef((float) xx3, (float) yy3, 0);
							angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY,
									xx3, yy3);
						} else {
							m_gl.glTranslatef((float) xx4, (float) yy4, 0);
							angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY,
									xx4, yy4);
						}

						m_gl.glRotatef(-(float) (90 + angle),0,0,1);
						rr.Make(0 - m_boss8.width / 2, 0 - m_boss8.height / 2,
								m_boss8.width, m_boss8.height);
						m_boss8.tBody3_gun1.drawInRect(m_gl, rr);

						m_gl.glLoadIdentity();
					}

					if ((m_boss8.SendCount % 30 == 0)) {
						for (int i = 0; i < 3; i++) {
							AddEnemyBullet(xx3, yy3, 6, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 1.8));
							
							AddEnemyBullet(xx4, yy4, 6, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 1.8));
						}

					}

					if (m_boss8.LifeValueBody3 > 0) {
						double ww = m_boss8.width * 0.2;

						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx1
								- ww / 2, yy1 - ww, ww, ww));
						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx2
								- ww / 2, yy2 - ww, ww, ww));
						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx3
								- ww / 2, yy3 - ww, ww, ww));
						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx4
								- ww / 2, yy4 - ww, ww, ww));

						if (m_BombArray.size() > 0) {
							if (m_SessionDrawCount % 4 == 0) {
								m_boss8.LifeValueBody3--;
							}
						}

						if (m_boss8.LifeValueBody3 <= 0) {
							AddExplo(3, xx1, yy1);
							AddExplo(3, xx2, yy2);
							AddExplo(3, xx3, yy3);
							AddExplo(3, xx4, yy4);

							for (int i = 0; i < 3; i++) {
								AddExplo(
										4,
										m_boss8.PosX - m_boss8.width / 2
												+ Const.IntRandom()
												% (int) m_boss8.width,
										m_boss8.PosY - m_boss8.height / 2
												+ Const.IntRandom()
												% (int) m_boss8.height);
							}

							// An early return ends this frame's handling of Body3 once it is
							// destroyed; drawBoss8 then stops drawing it.
							return;
						}

					}

				}

			}

		}

	}

	/**
	 * Active from stage 3 while Body2 is alive. The guns at 180 and 0 degrees fire aimed
	 * ten-bullet fans every 50 frames; the lower guns at -120 and -60 fire mirrored sweeping fans
	 * every other frame.
	 */
	private void drawBoss8_Body2() {
		if (m_boss8.LifeValueBody2 > 0) {
			if (m_boss8.Step >= 3) {
				CGRect rr = new CGRect();

				double aAngle = 0;
				double bAngle = 0;

				double dis = m_boss8.width * 0.25;
				aAngle = 180;
				bAngle = 0;
				double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
						* dis;
				double yy1 = m_boss8.PosY - Math.sin(Const.Angle2Radian(aAngle))
						* dis;

				double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
						* dis;
				double yy2 = m_boss8.PosY - Math.sin(Const.Angle2Radian(bAngle))
						* dis;

				double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY,
						m_boss8.PosX, m_boss8.PosY);

				if ((m_boss8.SendCount % 50 == 0)) {

					for (short i = 0; i < 10; i++) {
						AddEnemyBullet(xx1, yy1, 1, angle - 20 + i * 3,
								m_ScreenWidth * 0.01, new CGSize(
										m_ScreenWidth * 0.1, m_ScreenWidth
												* 0.07 * 1.8));
						

						AddEnemyBullet(xx2, yy2, 1, angle - 20 + i * 3,
								m_ScreenWidth * 0.01, new CGSize(
										m_ScreenWidth * 0.1, m_ScreenWidth
												* 0.07 * 1.8));
					}
				}

				for (int i = 0; i < 2; i++) {
					m_gl.glLoadIdentity();
					if (i == 0) {
						m_gl.glTranslatef((float) xx1, (float) yy1, 0);
					} else {
						m_gl.glTranslatef((float) xx2, (float) yy2, 0);
					}

					m_gl.glRotatef(-(float) (90 + angle),0,0,1);
					rr.Make(0 - m_boss8.width / 2, 0 - m_boss8.height / 2,
							m_boss8.width, m_boss8.height);
					m_boss8.tBody2_gun.drawInRect(m_gl, rr);

					m_gl.glLoadIdentity();
				}

				dis = m_boss8.width * 0.5;
				aAngle = -120;
				bAngle = -60;
				double xx3 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
						* dis;
				double yy3 = m_boss8.PosY - Math.sin(Const.Angle2Radian(aAngle))
						* dis;

				double xx4 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
						* dis;
				double yy4 = m_boss8.PosY - Math.sin(Const.Angle2Radian(bAngle))
						* dis;

				// sweep the fan angle back and forth between 0 and 30
				if (m_boss8.SendStep == 0) {
					m_boss8.SendAngle += 1;
					// SendAngle is shared with Body4, which only adds to it. Here it bounces in
					// about -1 to 31.
					if (m_boss8.SendAngle > 30) {
						m_boss8.SendStep = 1;
					}
				} else if (m_boss8.SendStep == 1) {
					m_boss8.SendAngle -= 1;
					if (m_boss8.SendAngle < 0) {
						m_boss8.SendStep = 0;
					}
				}
				if ((m_boss8.SendCount % (short) 2 == 0)) {
					for (int i = 0; i < 10; i++) {
						// The left fan covers 150+SendAngle to 222+SendAngle in 8-degree steps;
						// the right fan mirrors it around 90 degrees.
						AddEnemyBullet(xx3, yy3, 17, m_boss8.SendAngle + 180
								- 30 + i * 8, m_ScreenWidth * 0.01, new CGSize(
								m_ScreenWidth * 0.1, m_ScreenWidth * 0.07 * 1.8));
						
						AddEnemyBullet(xx4, yy4, 17, -m_boss8.SendAngle + 0 + 30 - i
								* 8, m_ScreenWidth * 0.01, new CGSize(
								m_ScreenWidth * 0.1, m_ScreenWidth * 0.07 * 1.8));
					}
				}

				if (m_boss8.LifeValueBody2 > 0) {
					double ww = m_boss8.width * 0.2;
					// The short cast truncates each hit to 16 bits before it is subtracted.
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx1 - ww / 2, yy1 - ww, ww, ww));
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx2 - ww / 2, yy2 - ww, ww, ww));
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx3 - ww / 2, yy3 - ww, ww, ww));
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx4 - ww / 2, yy4 - ww, ww, ww));

					if (m_BombArray.size() > 0) {
						if (m_SessionDrawCount % 4 == 0) {
							m_boss8.LifeValueBody2--;
						}
					}

					if (m_boss8.LifeValueBody2 <= 0) {
						AddExplo(3, xx1, yy1);
						AddExplo(3, xx2, yy2);
						AddExplo(3, xx3, yy3);
						AddExplo(3, xx4, yy4);
						return;
					}

				}
			}
		}
	}
}
