/*
 * Plays mission one through the renderer and touch events. After loading and the fly-in, a held
 * finger must pull the plane to its spot within 20 frames. With the finger then moved low and to
 * the centre, the plane must shoot down at least one enemy, and gain score, within 600 frames.
 */
package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mission played through ViewPlay's renderer and touch screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void missionOneBringsEnemiesThatTheFiringPlaneShootsDown() throws Exception {
		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		PlayScene scene = flight.scene;
		flight.fliesIn();
		assertEquals(1, scene.m_missionIndex);
		assertNotNull(flight.play.m_adView);

		// a held finger draws the plane to it
		flight.touch(MotionEvent.ACTION_DOWN, 40, flight.height * 0.7);
		flight.frames(20);
		assertEquals(40, scene.m_Main.PosX, 1);
		assertEquals(flight.height * 0.7, scene.m_Main.PosY, 1);

		flight.touch(MotionEvent.ACTION_MOVE, flight.width / 2, flight.height * 0.9);
		int enemies = 0;
		// The loop stops at the first kill; enemies keeps the most seen at once, which shows that
		// the mission spawned some.
		for (int i = 0; i < 600 && scene.m_scoreInfo.EnemyNum == 0; i++) {
			flight.frames(1);
			enemies = Math.max(enemies, scene.m_EnemyPlaneArray.size());
		}
		assertTrue(enemies > 0);
		assertTrue(scene.m_scoreInfo.EnemyNum > 0);
		assertTrue(scene.m_currScore > 0);
	}
}
