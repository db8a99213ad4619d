package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.SelfDefine.CGRect;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The rules that play rests on: the collision grid, the touch states, the HUD's tap areas and the second laser's chain. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
	/**
	 * Puts the plane in its flying state, so touches steer it at once.
	 */
	static PlayScene scene() throws Exception {
		PlayScene scene = Screens.open(ViewPlay.class).m_scenePlay;
		scene.m_Main.State = Const.MAINSTATE_COMMON;
		return scene;
	}

	static int shotDamage(PlayScene scene, CGRect target) {
		// Calls the private check by reflection and returns the damage the target takes.
		return (Integer) ReflectionHelpers.callInstanceMethod(scene, "JudgeMyBulletPeng", from(CGRect.class, target));
	}

	@Test
	public void collisionGridFindsABulletOnlyInItsOwnCell() throws Exception {
		PlayScene scene = scene();
		// 21 columns of 16 pixels and 20 rows of 23
		scene.setWindowSize(339, 470);
		scene.m_bulletSelfArray.add(new BulletControl());
		// a bullet in the last column of row 9
		ReflectionHelpers.callInstanceMethod(scene, "setCheckArrayValue", from(double.class, 330.0),
				from(double.class, 200.0), from(short.class, (short) 1), from(int.class, 0));

		// a target in the first column of row 10 is elsewhere
		assertEquals(0, shotDamage(scene, new CGRect(2, 210, 8, 8)));
		// A miss leaves the bullet in play.
		assertEquals(1, scene.m_bulletSelfArray.size());
		// one over the bullet takes its power and spends it
		assertEquals(2, shotDamage(scene, new CGRect(325, 195, 8, 8)));
		assertEquals(0, scene.m_bulletSelfArray.size());
	}

	@Test
	public void fingerMovesSetTheFlyingStateAndLiftingEndsIt() throws Exception {
		PlayScene scene = scene();
		MainControl plane = scene.m_Main;
		plane.PosX = 160;
		plane.PosY = 300;
		// the plane aims 1.25 of its heights above the finger
		float under = (float) (plane.height * 1.25);

		// The plane is held at (160, 300). This move is 100 up, the next 100 down, then 100 to the
		// left.
		scene.setTouchMove(170, 200 + under);
		assertEquals(Const.MAINSTATE_FRONT, plane.State);
		scene.setTouchMove(150, 400 + under);
		assertEquals(Const.MAINSTATE_BACK, plane.State);
		scene.setTouchMove(60, 290 + under);
		assertEquals(Const.MAINSTATE_LEFT, plane.State);
		// within the dead zone of 2% of the width the plane counts as still
		scene.setTouchMove(165, 300 + under);
		assertEquals(Const.MAINSTATE_COMMON, plane.State);
		scene.setTouchMove(260, 310 + under);
		assertEquals(Const.MAINSTATE_RIGHT, plane.State);
		// Lifting the finger levels a flying plane.
		scene.setTouchEnd();
		assertEquals(Const.MAINSTATE_COMMON, plane.State);

		// a plane that is not flying ignores the finger
		plane.State = Const.MAINSTATE_START;
		scene.setTouchMove(60, 290 + under);
		scene.setTouchEnd();
		assertEquals(Const.MAINSTATE_START, plane.State);
	}

	@Test
	public void tapsOnTheBombSkillAndPauseAreas() throws Exception {
		PlayScene scene = scene();
		// where the HUD draws them on a 320 by 470 screen
		scene.m_rcBomb.Make(259, 330, 57, 57);
		scene.m_rcSKill.Make(285, 314, 38, 38);
		scene.m_rcPause.Make(0, 0, 32, 32);
		scene.m_Main.BombNum = 1;
		// The finger position shows whether a tap steered the plane, so it must stay at 160 after
		// taps on HUD areas.
		scene.m_Main.posCurrFinger.Make(160, 300);

		// (280, 350) is inside the bomb square, which spans x 259 to 316. It is left of the skill
		// square, which starts at x 285.
		scene.setTouchBegin(280, 350);
		assertEquals(0, scene.m_Main.BombNum);
		assertEquals(1, scene.m_BombArray.size());
		// with no bombs left the tap does nothing, and does not steer the plane
		scene.setTouchBegin(280, 350);
		assertEquals(1, scene.m_BombArray.size());
		assertEquals(160, scene.m_Main.posCurrFinger.x, 0);

		// the skill fires only once charged
		scene.setTouchBegin(300, 320);
		assertEquals(0, scene.m_SkillStep);
		scene.m_SkillStep = 1;
		scene.setTouchBegin(300, 320);
		assertEquals(2, scene.m_SkillStep);

		// the pause area reaches 5% of the width beyond the button
		scene.setTouchBegin(45, 45);
		assertTrue(scene.getPause());
		// (100, 100) is outside every area, yet while paused it does not steer the plane.
		scene.setTouchBegin(100, 100);
		assertEquals(160, scene.m_Main.posCurrFinger.x, 0);
	}

	/** How many of the pictures the device drew. */
	static int drawn(List<Texture2D> pictures, Screens.Flight flight) {
		// A picture counts when the device recorded a draw with its texture name.
		int count = 0;
		for (Texture2D picture : pictures)
			if (flight.device.drawnTextures.contains(ReflectionHelpers.<Integer>getField(picture, "m_TextureName")))
				count++;
		return count;
	}

	static void catchBullet(PlayScene scene, int subType) {
		// Drops an item into the power-bullet list right on the plane, so the next frames catch
		// it.
		BulletControl item = new BulletControl();
		item.bulletType = 2;
		item.subType = subType;
		item.bulletPosX = scene.m_Main.PosX;
		item.bulletPosY = scene.m_Main.PosY;
		scene.m_PowerBulletArray.add(item);
	}

	@Test
	public void secondLaserCaughtWhileThePlaneFliesInIsBuiltAndDrawnAfterTheClimb() throws Exception {
		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		PlayScene scene = flight.scene;
		flight.fliesIn();
		MainControl plane = scene.m_Main;
		// as after a lost plane
		plane.StartReborn(flight.width, flight.height);
		catchBullet(scene, 2);

		flight.frames(2);
		assertEquals(4, plane.BulletType);
		assertEquals(Const.MAINSTATE_START, plane.State);
		assertTrue(plane.m_Laser2Array.isEmpty());

		// Once the climb ends, the laser is built with one segment per picture.
		flight.fliesIn();
		// Clearing first makes the count below cover only these frames.
		flight.device.drawnTextures.clear();
		flight.frames(2);
		assertEquals(scene.m_Pic.tBullet_Self3Array.size(), plane.m_Laser2Array.size());
		// each segment shows the picture before the last one's, so a frame shows them all
		assertEquals(scene.m_Pic.tBullet_Self3Array.size(), drawn(scene.m_Pic.tBullet_Self3Array, flight));

		// the first laser's segments step back two pictures each
		catchBullet(scene, 1);
		flight.frames(2);
		assertEquals(3, plane.BulletType);
		flight.device.drawnTextures.clear();
		flight.frames(1);
		assertTrue(drawn(scene.m_Pic.tBullet_Self2Array, flight) > 2);
	}

	/** Draws frames until the topmost ban has changed the given number of times, checking that the bans stay stacked. */
	static void scrollBans(Screens.Flight flight, int recycles) throws InterruptedException {
		PlayScene scene = flight.scene;
		// At most 2000 frames, so bans that stop recycling fail the count check instead of
		// hanging.
		for (int i = 0; i < 2000 && recycles > 0; i++) {
			int top = scene.m_LastBaseBanIndex;
			flight.frames(1);
			if (top != scene.m_LastBaseBanIndex)
				recycles--;
			List<BaseBanControl> bans = new ArrayList<BaseBanControl>(scene.m_BaseBanArray);
			bans.sort(Comparator.comparingDouble(ban -> ban.PosY));
			for (int j = 1; j < bans.size(); j++)
				assertEquals(bans.get(j - 1).PosY + (bans.get(j - 1).Height + bans.get(j).Height) / 2, bans.get(j).PosY, 0.01);
		}
		assertEquals(0, recycles);
	}

	@Test
	public void skyBansShowTheirDecksStayStackedAndCarryTheirSceneOnTop() throws Exception {
		Screens.saveMission(8);
		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		PlayScene scene = flight.scene;
		flight.fliesIn();
		// scene 0's bans draw their decks
		assertTrue((Integer) ReflectionHelpers.getField(scene.m_sceneSky.tJiaban3, "m_TextureName") != 0);
		scrollBans(flight, 2);

		// in scene 8 a recycled ban on an even slot brings the two side houses
		scene.m_subSceneIndex = 8;
		// Restarts the sub-scene clock and clears the objects, so any house found came from the
		// recycled bans.
		scene.m_subSceneTime = 0;
		scene.m_ObjectArray.clear();
		scrollBans(flight, 4);
		boolean houses = false;
		for (ObjectControl object : scene.m_ObjectArray)
			houses |= object.Type == Const.OBJ_HOUSE4;
		assertTrue(houses);
	}
}
