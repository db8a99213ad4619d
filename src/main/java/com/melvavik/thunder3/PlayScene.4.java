package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.SceneControl.SceneSky;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {

	private GL10 m_gl;

	private double m_LeftScenePosX;
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	private double m_SceneWidth = 0;

	// the change of posx and posy sum together；
	double m_sceneMoveXOffset = 0;
	double m_sceneMoveYOffset = 0;
	int m_LastBaseBanIndex;
	SceneSky m_sceneSky = null;

	short m_subSceneIndex = 0;

	ArrayList<BaseBanControl> m_BaseBanArray;

	private void drawBK_Sky_BaseBan() {
		// Some sizes scale with the scene width and others with the screen width. A scene wider
		// than the screen changes their proportions.
		double hhBaseBan = m_ScreenHeight * 0.3;
		double wwBaseBan = m_SceneWidth * 0.25;

		double hhLand1 = hhBaseBan * 1.1;
		double wwLand1 = m_SceneWidth * 0.5 * 1.05;

		double hhLand2 = hhBaseBan * 1.1;
		double wwLand2 = m_SceneWidth * 0.3;

		double hhLand3 = hhBaseBan * 1.1;
		double wwLand3 = m_SceneWidth * 0.24;

		double hhHouse1 = hhBaseBan * 0.8;
		double wwHouse1 = m_SceneWidth * 0.15;

		double wwHouse2 = m_SceneWidth * 0.2;
		double hhHouse2 = wwHouse2 * 1.3;

		double wwHouse3 = m_SceneWidth * 0.2;
		double hhHouse3 = wwHouse3 * 1.25;

		// All three house sizes here are square or nearly so. The heights follow from the widths,
		// so one width change resizes both dimensions.
		double wwHouse4 = m_ScreenWidth * 0.4;
		double hhHouse4 = wwHouse4 * 1.00;

		double wwHouse5 = m_ScreenWidth * 0.4;
		double hhHouse5 = wwHouse5 * 1.05;

		double wwHouse6 = m_ScreenWidth * 0.8;
		double hhHouse6 = wwHouse6;

		double wwPipe1 = m_SceneWidth * 0.5;
		double hhPipe1 = wwPipe1 * 0.23;

		double wwPipe3 = m_SceneWidth * 0.2;
		double hhPipe3 = hhBaseBan * 1.05;

		double wwGun2 = m_ScreenWidth * 0.25;
		double hhGun2 = wwGun2;

		double wwGun3 = m_ScreenWidth * 0.18;
		double hhGun3 = wwGun3 * 1.37;

		double wwGun4 = m_ScreenWidth * 0.3;
		double hhGun4 = wwGun4;

		double wwGun5 = m_ScreenWidth * 0.2;
		double hhGun5 = wwGun5 * 1.1;

		double wwTank = m_ScreenWidth * 0.15;
		double hhTank = wwTank * 1.7;

		double hhJiaban2 = hhBaseBan * 1.1;
		double wwJiaban2 = m_ScreenWidth * 0.7;

		double hhJiaban3 = hhBaseBan * 1.1;
		double wwJiaban3 = m_SceneWidth * 0.28;

		double hhJiaban4 = hhBaseBan * 1.1;
		double wwJiaban4 = m_SceneWidth * 0.25;

		double wwGangjia = m_SceneWidth * 1.1;
		double hhGangjia = m_ScreenWidth * 0.5;

		int i;

		// A single rect is reused for every translated draw in this call, so it must be remade
		// with Make before each use.
		CGRect rr = new CGRect();

		// first call: stack five bans upwards from the bottom of the screen
		if (m_BaseBanArray.size() == 0) {
			// Bans are stacked upward from the bottom edge, one height apart. With a screen height
			// of 800, each ban is 240 high, and the centres fall at 680, 440, 200, -40 and -280.
			// This covers 1200 pixels, more than the screen, so a ban is always ready above.
			double prePosY = m_ScreenHeight;
			for (i = 1; i <= 5; i++) {
				BaseBanControl ban = new BaseBanControl();
				ban.SceneIndex = m_subSceneIndex;
				ban.Height = hhBaseBan;
				ban.Width = wwBaseBan;
				// Each ban's centre lies a quarter of the scene width from the left scene edge.
				ban.PosX = m_LeftScenePosX + ban.Width * 0.5;
				ban.PosY = prePosY - ban.Height / 2.0;
				prePosY -= ban.Height;

				// add ban into array
				m_BaseBanArray.add(ban);
			}

			// The last ban added is the topmost one.
			m_LastBaseBanIndex = m_BaseBanArray.size() - 1;
		}

		// Walks from the last ban to the first. Recycling below changes m_LastBaseBanIndex, so
		// each recycled ban is placed above whichever ban was topmost at that moment.
		for (i = m_BaseBanArray.size() - 1; i >= 0; i--) {
			BaseBanControl ban = m_BaseBanArray.get(i);
			// The offsets are added to every ban on each call. Whatever value they hold is applied
			// again on the next draw.
			ban.PosY += m_sceneMoveYOffset;
			ban.PosX -= m_sceneMoveXOffset;
			if (ban.SceneIndex == 1 || ban.SceneIndex == 1) {
				double hhLand4 = ban.Height * 1.05;
				double wwLand4 = m_ScreenWidth * 0.15;
				// Draw jiaban3 at the left and right edges.
				m_sceneSky.tJiaban3
						.drawInRect(m_gl, new CGRect(m_LeftScenePosX, ban.PosY
								- hhLand4 / 2.0, wwLand4, hhLand4));

				// The right-hand copy is drawn around a translated origin, with its rect centred
				// on that origin. Afterwards the matrix is reset so the absolute-rect draws that
				// follow are not shifted.
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth
						- wwLand4 / 2.0), (float) ban.PosY, 0);
				rr.Make(0.0 - wwLand4 / 2.0, 0.0 - hhLand4 / 2.0, wwLand4,
						hhLand4);

				m_sceneSky.tJiaban3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
			} else if (ban.SceneIndex == 2) {
				// 风和日丽
				// draw land1
				m_sceneSky.tLand1
						.drawInRect(m_gl, new CGRect(m_LeftScenePosX
								+ m_SceneWidth * 0.25 - 0.5 * wwLand1,
								ban.PosY - hhLand1 / 2, wwLand1, hhLand1));
				// draw the 2th land.
				m_sceneSky.tLand1
						.drawInRect(m_gl, new CGRect(m_LeftScenePosX
								+ m_SceneWidth * 0.75 - 0.5 * wwLand1,
								ban.PosY - hhLand1 / 2, wwLand1, hhLand1));
				// house1
				m_sceneSky.tHouse1.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhHouse1 / 2, wwHouse1, hhHouse1));
				// house2
				m_sceneSky.tHouse1.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - wwHouse1, ban.PosY - hhHouse1 / 2,
						wwHouse1, hhHouse1));
			} else if (ban.SceneIndex == 3 || ban.SceneIndex == 4) {
				// 峭壁千仞
				// Draw land2 at the left and right edges.
				m_sceneSky.tLand2.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhLand1 / 2.0, wwLand2, hhLand2));

				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth
						- wwLand2 / 2.0), (float) ban.PosY, 0);
				rr.Make(0.0 - wwLand2 / 2.0, 0.0 - hhLand2 / 2.0, wwLand2,
						hhLand2);

				m_sceneSky.tLand2.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

			} else if (ban.SceneIndex == 5 || ban.SceneIndex == 6) {
				// draw house3
				m_sceneSky.tHouse3.drawInRect(m_gl,
						new CGRect(m_LeftScenePosX + m_SceneWidth / 2.0
								- wwHouse3 / 2, ban.PosY - hhHouse3 / 2,
								wwHouse3, hhHouse3));

				// Draw land3 and land3's head and tail.
				m_sceneSky.tLand3.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhLand3 / 2, wwLand3, hhLand3));

				m_gl.glLoadIdentity();
				// The inner land3 pieces sit 1.4 land widths in from each scene edge, and are
				// drawn centred on the translated origin.
				m_gl.glTranslatef((float) (m_LeftScenePosX + 1.4 * wwLand3),
						(float) ban.PosY, 0);
				rr.Make(0.0 - wwLand3 / 2, 0.0 - hhLand3 / 2, wwLand3, hhLand3);

				m_sceneSky.tLand3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

				m_sceneSky.tLand3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - wwLand3, ban.PosY - hhLand3 / 2,
						wwLand3, hhLand3));

				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth
						- 1.4 * wwLand3), (float) ban.PosY, 0);
				rr.Make(0 - wwLand3 / 2, 0 - hhLand3 / 2, wwLand3, hhLand3);

				m_sceneSky.tLand3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
			} else if (ban.SceneIndex == 7 || ban.SceneIndex == 8) {

				// draw land4
				double ww = ban.Width * 1.2, hh = ban.Height * 1.3;
				// Even j tiles are drawn with a plain rect starting at the ban's left edge plus j
				// widths. Odd j tiles are drawn around a translated centre. The tiles are 1.2
				// widths wide, so neighbours overlap.
				for (int j = 0; j < 4; j++) {
					if (j % 2 == 0) {
						m_sceneSky.tLand4.drawInRect(m_gl, new CGRect(ban.PosX
								- ban.Width / 2 + ban.Width * j, ban.PosY - hh
								/ 2, ww, hh));
					} else {
						m_gl.glLoadIdentity();
						m_gl.glTranslatef((float) (ban.PosX + ban.Width * j),
								(float) ban.PosY, 0);
						CGRect rr2 = new CGRect(0.0 - ww / 2, 0.0 - hh / 2, ww,
								hh);

						m_sceneSky.tLand4.drawInRect(m_gl, rr2);
						m_gl.glLoadIdentity();
					}
				}
			} else if (ban.SceneIndex == 9) {
				// 孤城落日_纵列飞行
				// draw jiaban2
				m_sceneSky.tJiaban2.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth / 2 - wwJiaban2 / 2, ban.PosY
						- hhJiaban2 / 2, wwJiaban2, hhJiaban2));
			} else if (ban.SceneIndex == 10 || ban.SceneIndex == 11) {
				// 枯藤老树_纵列飞行
				// jiaban3, jiaban4 and pipe3 on each side
				m_sceneSky.tJiaban3.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhJiaban3 / 2, wwJiaban3, hhJiaban3));

				m_sceneSky.tJiaban4.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth * 0.25, ban.PosY - hhJiaban4 / 2,
						wwJiaban4, hhJiaban4));
				// draw the 3th
				m_sceneSky.tPipe3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth * 0.1, ban.PosY - hhPipe3 / 2, wwPipe3,
						hhPipe3));

				// draw the 4th
				m_sceneSky.tJiaban3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - wwJiaban3, ban.PosY - hhJiaban3 / 2,
						wwJiaban3, hhJiaban3));
				m_sceneSky.tJiaban4.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth * 0.5, ban.PosY - hhJiaban4 / 2,
						wwJiaban4, hhJiaban4));
				// draw the 6th
				m_sceneSky.tPipe3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - m_SceneWidth * 0.1 - wwPipe3, ban.PosY
						- hhPipe3 / 2, wwPipe3, hhPipe3));
			} else if (ban.SceneIndex == 12 || ban.SceneIndex == 13) {
				// 天际流云
				// Draw land3 and land3's head and tail.
				double hhLand6 = hhLand3 * 1.1;
				m_sceneSky.tLand3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth / 2.0 - wwLand3, ban.PosY - hhLand6 / 2,
						wwLand3, hhLand6));

				m_gl.glLoadIdentity();
				// The two land3 halves meet at the scene centre. The left one ends at the centre
				// and the right one is centred half a width past it.
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth / 2.0 + wwLand3 / 2.0),
						(float) ban.PosY, 0);
				rr.Make(0.0 - wwLand3 / 2.0, 0.0 - hhLand6 / 2.0, wwLand3, hhLand6);

				m_sceneSky.tLand3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

			}

			// a ban that scrolled below the screen is moved above the topmost one
			if (ban.PosY - ban.Height > m_ScreenHeight) {
				// The recycled ban takes on the current sub-scene, so scene changes appear only on
				// bans entering from the top.
				ban.SceneIndex = m_subSceneIndex;
				BaseBanControl last = m_BaseBanArray.get(m_LastBaseBanIndex);
				// The recycled ban is placed flush on top of the current topmost ban. For example,
				// if last.PosY is 100 and both heights are 60, the new PosY is 100 - 30 - 30 = 40.
				ban.PosY = last.PosY - last.Height / 2 - ban.Height / 2;
				// The recycled ban becomes the topmost one, so the next recycled ban stacks above
				// it.
				m_LastBaseBanIndex = i;

				// add scene objects onto the recycled ban
				if (ban.SceneIndex > last.SceneIndex) {
					for (int j = 1; j <= 5; j++) {
						if (last.SceneIndex == 2) {
							AddObject(7, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse1 * 3.0, hhHouse1);
						} else if (last.SceneIndex == 4 || last.SceneIndex == 9) {
							AddObject(8, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse2 * 1.5, hhHouse2);
						} else if (last.SceneIndex == 6 || last.SceneIndex == 11) {
							AddObject(9, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse2 * 1.5, hhHouse2);
						} else if (last.SceneIndex == 8) {
							AddObject(19, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse2 * 1.5, hhHouse2 * 0.7);
						}
					}
					continue;
				} else if (ban.SceneIndex == 0 || ban.SceneIndex == 8) {
					// The spawn choice depends on the ban's position in the array, not on its
					// screen position. Index 0 also gets a second object half a height higher.
					if (i % 3 == 0) {
						AddObjectTop(37, m_LeftScenePosX + m_SceneWidth * 0.5,
								ban.PosY, Const.IntRandom() % 20 - 90, wwGangjia,
								hhGangjia);
						if (i == 0) {
							AddObjectTop(37, m_LeftScenePosX + m_SceneWidth * 0.5,
									ban.PosY - ban.Height * 0.5, Const.IntRandom() % 20 - 90, wwGangjia,
									hhGangjia);
						}
					}
				} else if (ban.SceneIndex == 3 || ban.SceneIndex == 4) {
					AddObject(33, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwPipe1, hhPipe1);
					AddObject2(8, m_LeftScenePosX + m_SceneWidth * 0.5 - 1.2 * wwHouse2, ban.PosY, -90.0, wwHouse2, hhHouse2);
					AddObject2(8, m_LeftScenePosX + m_SceneWidth * 0.5 + 1.2 * wwHouse2, ban.PosY, -90.0, wwHouse2, hhHouse2);
				} else if (ban.SceneIndex == 5) {
					if (i % 2 == 0) {
						AddObject(29, m_LeftScenePosX + m_SceneWidth * 0.2, ban.PosY, -90.0, wwGun2, hhGun2);
					} else {
						AddObject(29, m_LeftScenePosX + m_SceneWidth * 0.8, ban.PosY, -90.0, wwGun2, hhGun2);
					}
				} else if (ban.SceneIndex == 7) {
					// The modulo divisors are (int)(m_SceneWidth * 0.2) and (int)(ban.Height *
					// 0.5). Both must be at least 1, or an ArithmeticException is thrown, so the
					// scene width must be at least 5 and the ban height at least 2.
					AddObject(17, m_LeftScenePosX + m_SceneWidth * 0.3 + Const.IntRandom() % (int) (m_SceneWidth * 0.2),
							ban.PosY - ban.Height * 0.3 + Const.IntRandom() % (int) (ban.Height * 0.5), -90.0, wwTank, hhTank);
					// The second tank is added only on nonzero even array indexes.
					if (i % 2 == 0 && i > 0) {
						AddObject(17, m_LeftScenePosX + m_SceneWidth * 0.6 + Const.IntRandom() % (int) (m_SceneWidth * 0.2),
								ban.PosY - ban.Height * 0.3 + Const.IntRandom() % (int) (ban.Height * 0.5), -90.0, wwTank, hhTank);
					}
					AddObject(10, m_LeftScenePosX + m_SceneWidth * 0.05, ban.PosY, Const.IntRandom() % 360, wwHouse4, hhHouse4);
					AddObject(11, m_LeftScenePosX + m_SceneWidth * 0.95, ban.PosY, Const.IntRandom() % 360, wwHouse5, hhHouse5);
				} else if (ban.SceneIndex == 8) {
					if (i % 2 == 0) {
						AddObject(10, m_LeftScenePosX + m_SceneWidth * 0.05, ban.PosY, Const.IntRandom() % 360, wwHouse4, hhHouse4);
						AddObject(11, m_LeftScenePosX + m_SceneWidth * 0.95, ban.PosY, Const.IntRandom() % 360, wwHouse5, hhHouse5);
					}
				} else if (ban.SceneIndex == 9) {
					if (i % 2 == 0) {
						AddObject(30, m_LeftScenePosX + m_SceneWidth * 0.5 - wwGun3, ban.PosY, -90.0, wwGun3, hhGun3);
						AddObject(30, m_LeftScenePosX + m_SceneWidth * 0.5 + wwGun3, ban.PosY, -90.0, wwGun3, hhGun3);
					} else {
						AddObject(31, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwGun4, hhGun4);
					}
				} else if (ban.SceneIndex == 11) {
					if (i % 2 == 0 && i > 0) {
						AddObject(12, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwHouse6, hhHouse6);
						// six guns in a ring around house6
						for (int j = 0; j < 6; j++) {

							// The angles are -90, -30, 30, 90, 150 and 210 degrees. Each gun's
							// angle is also its rotation, so it faces outward from house6.
							double angle = j * (360.0 / 6.0) - 90;
							double xx = m_LeftScenePosX + m_SceneWidth * 0.5 + 0.3 * wwHouse6
									* Math.cos(Const.Angle2Radian(angle));
							// The sine is subtracted because screen y grows downward. Positive
							// angles therefore place guns above the centre. The ring radius is 0.3
							// * wwHouse6.
							double yy = ban.PosY - 0.3 * wwHouse6
									* Math.sin(Const.Angle2Radian(angle));
							AddObject2(32, xx, yy, angle, wwGun5, hhGun5);
						}
					}
				}
			}
		} // end of for
	}

}
