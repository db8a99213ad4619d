package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.ExploBKControl;
import com.melvavik.thunder3.Control.LaserControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {
	private double INTERVAL_TIME = 1. / 60;
	private GL10 m_gl;

	private int m_ScreenWidth = 0;// 屏幕的宽和高
	private int m_ScreenHeight = 0;

	PicControl m_Pic;
	MainControl m_Main;
	private int m_SessionDrawCount = 0;
	int m_CGStep = 0;

	int m_soundID_bulletFront = -1;
	int m_soundID_bulletPower = -1;

	ArrayList<BulletControl> m_bulletSelfArray;// 我自己子弹
	ArrayList<PlaneControl> m_BombArray;
	ArrayList<BulletControl> m_PowerBulletArray;// 道具子弹
	ArrayList<ExploBKControl> m_MPBKInfoArray;

	short m_hardLevel = 2;
	short m_PowerType1 = 2;
	short m_PowerType2 = 5;
	double m_PowerBulletInterCount1 = 0;
	double m_PowerBulletInterCount2 = 0;


	private void drawPowerBullet() {
		// Each call adds one 1/60 s frame, so the counters measure seconds only while one call is
		// made per frame.
		m_PowerBulletInterCount1 += INTERVAL_TIME;
		m_PowerBulletInterCount2 += INTERVAL_TIME;

		double interval = 15;
		if (m_hardLevel == 2)
			interval = 12;
		else if (m_hardLevel == 3)
			interval = 9;
		// The first spawner fires at 80% of the interval. With hard level 2 that is about 9.6
		// seconds against 12 seconds for the second spawner, so the two seldom spawn together.
		if (m_PowerBulletInterCount1 >= interval * 0.8) {
			BulletControl bullet = new BulletControl();
			bullet.bulletType = 1;
			double xx = m_ScreenWidth * 0.3
					+ (Const.abs(Const.IntRandom()) % (int) (m_ScreenWidth * 0.4));
			bullet.bulletPosX = xx;
			bullet.bulletPosY = -(m_ScreenHeight * 0.1);
			// Gives a launch angle in -150..-31. This is normalised below to 210..329, so the
			// pickup starts moving downward. Exactly -90, straight down, is replaced with -70.
			bullet.angle = (Const.abs(Const.IntRandom()) % 120) - 150;
			if (bullet.angle == -90) {
				bullet.angle = -70;
			}
			bullet.LifeValue = 6;
			bullet.drawCount = 0;
			bullet.picIndex = 0;
			bullet.runLen = 0;
			bullet.bulletLevel = m_PowerType1;
			m_PowerBulletArray.add(bullet);
			m_PowerBulletInterCount1 = 0;
			// Cycles the carried item between 2 and 3. The second spawner below cycles between 5
			// and 6.
			m_PowerType1++;
			if (m_PowerType1 > 3)
				m_PowerType1 = 2;
		}
		if (m_PowerBulletInterCount2 >= interval) {
			BulletControl bullet = new BulletControl();
			bullet.bulletType = 1;
			double xx = m_ScreenWidth * 0.3
					+ (Const.abs(Const.IntRandom()) % (int) (m_ScreenWidth * 0.4));
			bullet.bulletPosX = xx;
			bullet.bulletPosY = -(m_ScreenHeight * 0.1);
			bullet.angle = (Const.abs(Const.IntRandom()) % 120) - 150;
			if (bullet.angle == -90)
				bullet.angle = -70;
			bullet.LifeValue = 6;
			bullet.drawCount = 0;
			bullet.picIndex = 0;
			bullet.runLen = 0;
			bullet.bulletLevel = m_PowerType2;
			m_PowerBulletArray.add(bullet);
			m_PowerBulletInterCount2 = 0;
			m_PowerType2++;
			if (m_PowerType2 > 6)
				m_PowerType2 = 5;
		}
		// Drops a type 4 carrier every 1200 frames (20 s at 60 fps), but only while BaohuNums is
		// below its cap of 2.
		if (m_SessionDrawCount % 1200 == 0 && m_SessionDrawCount > 0 && m_Main.BaohuNums < 2) {
			BulletControl bullet = new BulletControl();
			bullet.bulletType = 1;
			double xx = m_ScreenWidth * 0.3
					+ (Const.abs(Const.IntRandom()) % (int) (m_ScreenWidth * 0.4));
			bullet.bulletPosX = xx;
			bullet.bulletPosY = -(m_ScreenHeight * 0.1);
			bullet.angle = (Const.abs(Const.IntRandom()) % 120) - 150;
			if (bullet.angle == -90)
				bullet.angle = -70;
			bullet.LifeValue = 6;
			bullet.drawCount = 0;
			bullet.picIndex = 0;
			bullet.runLen = 0;
			bullet.bulletLevel = 4;
			m_PowerBulletArray.add(bullet);
		}

		// The wall-bounce tests use this small size. Each type branch below overwrites ww and hh
		// for drawing and for the pickup collision test.
		double ww = m_ScreenHeight * 0.05;// 首次绘制，估计道具大小
		double hh = ww;

		double Offset = INTERVAL_TIME * (m_ScreenWidth * 0.3);
		CGRect rr = new CGRect();

		// Iterates from the end so remove(i) only shifts elements that have already been processed
		// this frame.
		for (int i = m_PowerBulletArray.size() - 1; i >= 0; i--) {
			BulletControl bullet = m_PowerBulletArray.get(i);
			bullet.bulletPosX += (Math.cos(Const.Angle2Radian(bullet.angle)) * Offset);
			bullet.bulletPosY -= (Math.sin(Const.Angle2Radian(bullet.angle)) * Offset);
			bullet.runLen += Offset;
			bullet.drawCount++;
			// A pickup can only leave once it has travelled five screen widths; until then it
			// stays on screen and bounces off the edges.
			if (bullet.runLen >= m_ScreenWidth * 5) {
				if (bullet.bulletPosX - ww < 0 || bullet.bulletPosX + ww > m_ScreenWidth ||
					bullet.bulletPosY - hh < 0 || bullet.bulletPosY + hh > m_ScreenHeight) {
					m_PowerBulletArray.remove(i);
					continue;
				}
			}

			// Brings the angle into 0..359 before the quadrant tests. Java's % keeps the sign, so
			// -150 % 360 is -150, which becomes 210.
			bullet.angle = bullet.angle % 360;
			if (bullet.angle < 0)
				bullet.angle = 360 + bullet.angle;
			// Each quadrant only checks the two walls the pickup is moving toward. Y grows
			// downward, so angles 0..180 move up the screen.
			if (bullet.angle >= 0 && bullet.angle < 90) {
				if (bullet.bulletPosX + ww / 2 >= m_ScreenWidth) {
					bullet.angle += 90;
				} else if (bullet.bulletPosY - hh / 2 <= 0) {
					bullet.angle = -bullet.angle;
				}
			} else if (bullet.angle >= 90 && bullet.angle < 180) {
				if (bullet.bulletPosX - ww / 2 <= 0) {
					bullet.angle -= 90;
				} else if (bullet.bulletPosY - hh / 2 <= 0) {
					bullet.angle = 360 - bullet.angle;
				}
			} else if (bullet.angle >= 180 && bullet.angle < 270) {
				if (bullet.bulletPosX - ww / 2 <= 0) {
					// Hitting the left wall while moving down and left reflects into 270..360. For
					// example, 200 becomes 340.
					bullet.angle = 360 - (bullet.angle - 180);
				} else if (bullet.bulletPosY + hh / 2 >= m_ScreenHeight) {
					bullet.angle = 360 - bullet.angle;
				}
			} else if (bullet.angle >= 270 && bullet.angle < 360) {
				if (bullet.bulletPosX + ww / 2 >= m_ScreenWidth) {
					// Hitting the right wall while moving down and right reflects into 180..270.
					// For example, 300 becomes 240.
					bullet.angle = 270 - (bullet.angle - 270);
				} else if (bullet.bulletPosY + hh / 2 >= m_ScreenHeight) {
					bullet.angle = 90 - (bullet.angle - 270);
				}
			}
			// Type 1 is the carrier plane. It must be shot down first, and only then does it turn
			// into the item stored in bulletLevel.
			if (bullet.bulletType == 1) {// 绘制道具飞机
				ww = m_ScreenHeight * 0.08;
				hh = ww;

				bullet.rotateAngle += 6;
				// 绘制飞机
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
				m_Pic.tBulletPlane.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);
				// While any bomb is active, every carrier is destroyed at once.
				if (m_BombArray.size() > 0)
					bullet.LifeValue = 0;
				else
					bullet.LifeValue -= JudgeMyBulletPeng(rr);
				if (bullet.LifeValue <= 0) {
					AddExplo(2, bullet.bulletPosX, bullet.bulletPosY);
					AddScore(20, 1);
					bullet.drawCount = 0;
					// The carrier turns into its item in place. continue skips the pickup test, so
					// the item cannot be collected in the same frame it appears.
					bullet.bulletType = bullet.bulletLevel;
					bullet.subType = 0;
					// For a bullet pickup, subType is chosen as the step after the player's
					// current BulletType in the 2→3→4 cycle, so collecting it at once gives a
					// different weapon.
					if (bullet.bulletType == 2) {
						if (m_Main.BulletType == 2)
							bullet.subType = 1;
						else if (m_Main.BulletType == 3)
							bullet.subType = 2;
						else if (m_Main.BulletType == 4)
							bullet.subType = 0;
					}
					continue;
				}
			}

			else if (bullet.bulletType == 3) {// 绘制导弹道具
				ww = m_ScreenHeight * 0.08;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 4 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tPower_MisArray.size())
					bullet.picIndex = 0;
				Texture2D txt = m_Pic.tPower_MisArray.get(bullet.picIndex);
				txt.drawInRect(m_gl, rr);

				// The missile pickup alternates between its two kinds every 160 draws, and subType
				// at collection decides MisType.
				if (bullet.subType == 0) {
					m_Pic.tPower_misM.drawInRect(m_gl, rr);
					if (bullet.drawCount > 160) {
						bullet.subType = 1;
						bullet.drawCount = 0;
					}
				} else if (bullet.subType == 1) {
					m_Pic.tPower_misF.drawInRect(m_gl, rr);
					if (bullet.drawCount > 160) {
						bullet.subType = 0;
						bullet.drawCount = 0;
					}
				}
			} else if (bullet.bulletType == 2) {// 绘制子弹道具
				ww = m_ScreenHeight * 0.07;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 3 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tPower_Bullet1Array.size())
					bullet.picIndex = 0;
				int timeInter = 160;
				Texture2D txt = null;
				// The bullet pickup cycles through three kinds every 160 draws. txt stays null if
				// subType is outside 0..2.
				if (bullet.subType == 0) {
					txt = m_Pic.tPower_Bullet1Array.get(bullet.picIndex);
					if (bullet.drawCount > timeInter) {
						bullet.subType = 1;
						bullet.drawCount = 0;
					}
				} else if (bullet.subType == 1) {
					txt = m_Pic.tPower_Bullet2Array.get(bullet.picIndex);
					if (bullet.drawCount > timeInter) {
						bullet.subType = 2;
						bullet.drawCount = 0;
					}
				} else if (bullet.subType == 2) {
					txt = m_Pic.tPower_Bullet3Array.get(bullet.picIndex);
					if (bullet.drawCount > timeInter) {
						bullet.subType = 0;
						bullet.drawCount = 0;
					}
				}
				// 旋转
				bullet.rotateAngle += 3;
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
				
				txt.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
			} else if (bullet.bulletType == 4) {// 绘制保护罩道具
				ww = m_ScreenHeight * 0.05;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 4 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tMain_blue_baohu_ringArray.size())
					bullet.picIndex = 0;

				m_Pic.tMain_blue_baohu.drawInRect(m_gl, rr);
				Texture2D txt = m_Pic.tMain_blue_baohu_ringArray.get(bullet.picIndex);
				txt.drawInRect(m_gl, rr);
			} else if (bullet.bulletType == 5 || bullet.bulletType == 6) {// 绘制生命或炸弹道具
				ww = m_ScreenHeight * 0.07;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 6 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tPower_bArray.size())
					bullet.picIndex = 0;

				Texture2D txt = m_Pic.tPower_bArray.get(bullet.picIndex);
				txt.drawInRect(m_gl, rr);
				if (bullet.bulletType == 5)
					m_Pic.tPower_bLife.drawInRect(m_gl, rr);
				else if (bullet.bulletType == 6)
					m_Pic.tPower_bBomb.drawInRect(m_gl, rr);

			}

			if (bullet.bulletType > 1) {// 碰撞检测
				// The player's hitbox is shrunk to 80% of the sprite around its centre.
				CGRect rectMain = new CGRect(m_Main.PosX - m_Main.width * 0.8 / 2,
						m_Main.PosY - m_Main.height * 0.8 / 2, m_Main.width * 0.8,
						m_Main.height * 0.8);
				CGRect rectSour = new CGRect(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2,
						ww, hh);
				if (!Const.CGRectIsNull(Const.CGRectIntersection(rectSour, rectMain))) {
					if (bullet.bulletType == 3) {// 吃到导弹
						if (bullet.subType == 0) {
							m_Main.MisType = 1;
						} else if (bullet.subType == 1) {
							m_Main.MisType = 2;
						}
						m_Main.MisInterCount = 30;
						AddScore(30, 2);
					} else if (bullet.bulletType == 2) {
						if (bullet.subType == 0) {
							m_Main.BulletType = 2;
						} else if (bullet.subType == 1) {
							m_Main.BulletType = 3;
						} else if (bullet.subType == 2) {
							m_Main.BulletType = 4;
						}
						if (m_Main.BulletLevel < 3) {
							m_Main.BulletLevel++;
						}
						AddScore(30, 2);
					} else if (bullet.bulletType == 4) {// 保护罩道具
						// Shields are capped at 2. This matches the spawn condition above.
						if (m_Main.BaohuNums < 2)
							m_Main.BaohuNums++;
						AddScore(30, 3);
					} else if (bullet.bulletType == 5) {// 生命道具
						// Restores 9 life, capped at 30.
						m_Main.LifeValue += 9;
						if (m_Main.LifeValue > 30)
							m_Main.LifeValue = 30;
						AddScore(30, 4);
					} else if (bullet.bulletType == 6) {// 炸弹道具
						m_Main.BombNum++;
						AddScore(30, 6);
					}
					PlayMusic(m_soundID_bulletPower);
					ExploBKControl explo = new ExploBKControl();
					explo.type = m_Main.Type;
					explo.PicIndex = 0;
					explo.DrawCount = 0;
					explo.Size = m_ScreenWidth * 0.05;
					m_MPBKInfoArray.add(explo);
					// Removed after the effect and sound, so i is not used again this frame.
					m_PowerBulletArray.remove(i);
					continue;
				}
			}
		}
	}

	/**
	 * Does nothing once the player is dead. It dispatches on BulletType: 2 fires normal shots, 3
	 * and 4 fire the two laser kinds.
	 */
	private void createSelfBullet() {
		if (m_Main.LifeValue <= 0)
			return;
		if (m_Main.BulletType == 2) {
			createSelfBullet1();
		} else if (m_Main.BulletType == 3) {
			createSelfBulletLaser1();
		} else if (m_Main.BulletType == 4) {
			createSelfBulletLaser2();
		}
	}

	private void createSelfBullet1() {
		// Does not fire while State is 0 and StartStep has not advanced.
		if (m_Main.State == 0 && m_Main.StartStep <= 0)
			return;
		if (m_Main.LifeValue <= 0)
			return;
		// Fires a volley every 8 frames. Since any multiple of 8 is also a multiple of 4, the
		// inner %4 test always passes, and only the m_CGStep check matters.
		if (m_SessionDrawCount % 8 == 0) {
			if (m_SessionDrawCount % 4 == 0 && m_CGStep >= 7) {
				PlayMusic(m_soundID_bulletFront);
			}
			// Levels stack: level 1 gives two straight shots, level 2 adds a spread of ±8 degrees,
			// and level 3 adds a further ±15 degrees, for 6 shots in total.
			if (m_Main.BulletLevel >= 1) {
				for (int i = 1; i <= 2; i++) {
					BulletControl bullet = new BulletControl();
					if (i == 1)
						bullet.bulletPosX = m_Main.PosX - m_Main.width * 0.08;
					else if (i == 2)
						bullet.bulletPosX = m_Main.PosX + m_Main.width * 0.08;
					bullet.bulletPosY = m_Main.PosY - m_Main.height * 0.3;
					bullet.bulletType = m_Main.BulletType;
					bullet.bulletLevel = m_Main.BulletLevel;
					bullet.runLen = 0;
					bullet.angle = 90;
					bullet.subType = m_Main.Type;
					m_bulletSelfArray.add(bullet);
				}
			}
			if (m_Main.BulletLevel >= 2) {
				for (int i = 1; i <= 2; i++) {
					BulletControl bullet = new BulletControl();
					if (i == 1) {
						bullet.bulletPosX = m_Main.PosX - m_Main.width * 0.08;
						bullet.angle = 98;
					} else if (i == 2) {
						bullet.bulletPosX = m_Main.PosX + m_Main.width * 0.08;
						bullet.angle = 82;
					}
					bullet.bulletPosY = m_Main.PosY - m_Main.height * 0.3;
					bullet.bulletType = m_Main.BulletType;
					bullet.bulletLevel = m_Main.BulletLevel;
					bullet.runLen = 0;
					bullet.subType = m_Main.Type;
					m_bulletSelfArray.add(bullet);
				}
			}
			if (m_Main.BulletLevel >= 3) {
				for (int i = 1; i <= 2; i++) {
					BulletControl bullet = new BulletControl();
					if (i == 1) {
						bullet.bulletPosX = m_Main.PosX - m_Main.width * 0.08;
						bullet.angle = 105;
					} else if (i == 2) {
						bullet.bulletPosX = m_Main.PosX + m_Main.width * 0.08;
						bullet.angle = 75;
					}
					bullet.bulletPosY = m_Main.PosY - m_Main.height * 0.3;
					bullet.bulletType = m_Main.BulletType;
					bullet.bulletLevel = m_Main.BulletLevel;
					bullet.runLen = 0;
					bullet.subType = m_Main.Type;
					m_bulletSelfArray.add(bullet);
				}
			}

		}

	}

	private void drawBulletSelf() {
		createSelfBullet();
		drawBulletSelfLaser1();
		drawBulletSelfLaser2();

		if (m_bulletSelfArray.size() == 0)
			return;
		double ww = 0;// 子弹大小
		double hh = 0;
		double Offset = INTERVAL_TIME * (m_ScreenWidth * 2.0);
		CGRect rr = new CGRect();
		// Iterates backward so shots can be removed during the loop.
		for (int i = m_bulletSelfArray.size() - 1; i >= 0; i--) {
			BulletControl bullet = m_bulletSelfArray.get(i);
			if (bullet.bulletType == 2) {
				if (bullet.bulletLevel == 1) {
					ww = m_ScreenWidth * 0.1;// 子弹大小
					hh = ww * 1.4;
				} else if (bullet.bulletLevel == 2) {
					ww = m_ScreenWidth * 0.11;// 子弹大小
					hh = ww * 1.4;
				} else if (bullet.bulletLevel == 3) {
					ww = m_ScreenWidth * 0.12;// 子弹大小
					hh = ww * 1.4;
				}
				// Normal shots move at 3 screen widths per second, overriding the default of 2 set
				// above.
				Offset = INTERVAL_TIME * (m_ScreenWidth * 3.0);
				double du = Const.Angle2Radian(bullet.angle);
				bullet.bulletPosX += Math.cos(du) * Offset;
				bullet.bulletPosY -= Math.sin(du) * Offset;

				// 绘制旋转
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0);
				// Sprites point up at 90°, so rotating by -(angle-90) makes the art follow the
				// flight direction. A shot at 98° is turned 8° counter-clockwise.
				m_gl.glRotatef(-(bullet.angle - 90), 0, 0, 1);
				rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
				if (bullet.subType == 0) {
					m_Pic.tBullet_Self4.drawInRect(m_gl, rr);
				} else {
					m_Pic.tBullet_Self1.drawInRect(m_gl, rr);
				}
				m_gl.glLoadIdentity();
			}

			// Registers the shot at its rear edge, using its index in m_bulletSelfArray.
			setCheckArrayValue(bullet.bulletPosX, bullet.bulletPosY + hh, (short) bullet.bulletType, i);
			// A shot is dropped only after it is fully a whole sprite size beyond an edge.
			if (bullet.bulletPosX - ww > m_ScreenWidth || bullet.bulletPosX + ww < 0
				|| bullet.bulletPosY - hh > m_ScreenHeight || bullet.bulletPosY + hh < 0) {
				m_bulletSelfArray.remove(i);
			}
		}

	}

	private void createSelfBulletLaser1() {
		if (m_Main.State == 0 && m_Main.StartStep <= 0)
			return;
		// The laser segments are built only once. The list is left alone while it is not empty.
		if (m_Main.m_Laser1Array.size() > 0)
			return;

		double totallen = m_ScreenHeight * 1.0;
		// Splits one screen height evenly among the laser frames. For example, 800 px with 8
		// frames gives 100 px per segment. An empty frame list would divide by zero.
		m_Main.Laser1PerLen = totallen / m_Pic.tBullet_Self2Array.size();
		for (int i = 0; i < m_Pic.tBullet_Self2Array.size(); i++) {
			LaserControl laser = new LaserControl();
			laser.angle = 90;
			m_Main.m_Laser1Array.add(laser);
		}
	}
}
