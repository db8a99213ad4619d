/*
 * Drives ViewPlay's popups, and the screens after them, through the Screens helpers. The tests
 * read the private popup fields by name, press buttons inside the popups' content views, and run
 * frames until the activity's periodic check shows the wanted popup. Together they cover pausing
 * when the screen is left, freeing textures on destroy, saving scores, going on after a cleared or
 * lost mission, and the loading screen.
 */
package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Play's popups: pause, mission cleared and game over; the end screen and the loading screen. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
	Context m_context = RuntimeEnvironment.getApplication();

	/**
	 * The field is null until ViewPlay first builds that popup, and playUntil relies on that.
	 */
	static PopupWindow popup(ViewPlay play, String name) {
		return ReflectionHelpers.getField(play, name);
	}

	static TextView text(PopupWindow popup, int id) {
		return (TextView) popup.getContentView().findViewById(id);
	}

	static void press(PopupWindow popup, int id) {
		popup.getContentView().findViewById(id).performClick();
	}

	/** Plays until ViewPlay's half-second check shows the popup. */
	static PopupWindow playUntil(Screens.Flight flight, String name) throws InterruptedException {
		// 400 frames of about 25 ms give the check roughly ten seconds; if the popup never
		// appears, the result is null.
		for (int i = 0; i < 400 && popup(flight.play, name) == null; i++)
			flight.frames(1);
		return popup(flight.play, name);
	}

	static void score(PlayScene scene, int points) {
		ReflectionHelpers.callInstanceMethod(scene, "AddScore", from(int.class, points), from(int.class, 1));
	}

	@Test
	public void leavingPlayPausesItUntilResume() throws Exception {
		ActivityController<ViewPlay> controller = Screens.start(ViewPlay.class, new Intent(m_context, ViewPlay.class));
		Screens.Flight flight = new Screens.Flight(controller.get());
		flight.fliesIn();
		// Pausing the activity alone must show the pause popup, and while it shows, frames must
		// not advance the sub-scene clock.
		controller.pause();
		PopupWindow pause = popup(flight.play, "m_popupWindowPause");
		assertTrue(pause.isShowing());
		double time = flight.scene.m_subSceneTime;
		flight.frames(10);
		assertEquals(time, flight.scene.m_subSceneTime, 0);

		// Resuming the activity is not enough: play only goes on once the popup's Resume button is
		// pressed.
		controller.resume();
		press(pause, R.id.BtnResume);
		assertFalse(pause.isShowing());
		flight.frames(10);
		assertTrue(flight.scene.m_subSceneTime > time);
	}

	@Test
	public void closingPlayFreesItsFramesAndLeavesNoCheckBehind() throws Exception {
		ActivityController<ViewPlay> controller = Screens.start(ViewPlay.class, new Intent(m_context, ViewPlay.class));
		Screens.Flight flight = new Screens.Flight(controller.get());
		flight.fliesIn();
		Texture2D digit = flight.scene.m_Pic.tNumberArray.get(0);
		// A nonzero name shows the digit has been drawn, so there is a GL texture that closing
		// must free.
		assertTrue((Integer) ReflectionHelpers.getField(digit, "m_TextureName") != 0);
		controller.pause().stop();
		// the half-second check is posted to the UI thread as the screen closes
		Thread.sleep(600);
		// Idling after destroy runs whatever the check posted, so the final assertion also covers
		// a check that arrives after the screen is gone.
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, (int) (Integer) ReflectionHelpers.getField(digit, "m_TextureName"));
	}

	@Test
	public void pauseButtonsMenuAddsTheScoreToTheTable() throws Exception {
		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		flight.fliesIn();
		score(flight.scene, 1234);
		// A tap in the top-left corner lands in the pause area and opens the pause popup.
		flight.touch(MotionEvent.ACTION_DOWN, 5, 5);
		PopupWindow pause = popup(flight.play, "m_popupWindowPause");
		assertTrue(pause.isShowing());
		// a tap below the open popup keeps it the only one
		flight.touch(MotionEvent.ACTION_DOWN, flight.width / 2, flight.height - 5);
		assertSame(pause, popup(flight.play, "m_popupWindowPause"));

		// Menu finishes play and starts the menu screen, and it also records this run: 1234 leads
		// the normal table, the one for the default level 2.
		press(pause, R.id.BtnMenu);
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(1000)).getClass());
		assertTrue(flight.play.isFinishing());
		assertEquals(1234, (int) new SaveFile(m_context).ScoreArrayNormal.get(0));
	}

	@Test
	public void clearedMissionShowsItsCountsSavesOneUpAndOkPlaysTheNext() throws Exception {
		// Mission 3 is saved as both the current and the highest mission, so clearing it must
		// raise both to 4.
		Screens.saveMission(3);
		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		flight.fliesIn();
		score(flight.scene, 500);
		// the boss is down: the plane waits, then flies off the top
		ReflectionHelpers.setField(flight.scene, "m_bBossOver", true);
		PopupWindow stat = playUntil(flight, "m_popupWindowStat");

		assertEquals("1", text(stat, R.id.txtEnemy).getText().toString());
		assertEquals("500", text(stat, R.id.txtTotal).getText().toString());
		SaveFile saved = new SaveFile(m_context);
		assertEquals(4, saved.CurrMission);
		assertEquals(4, saved.MaxMissionNo);
		assertEquals(500, saved.HighScore_normal);

		// OK hides the popup and starts mission 4 in the same scene, unpaused.
		press(stat, R.id.BtnOK);
		assertFalse(stat.isShowing());
		assertEquals(4, flight.scene.m_missionIndex);
		assertFalse(flight.scene.getPause());
	}

	@Test
	public void clearingTheLastMissionOpensTheEndScreenWhoseButtonOpensTheMenu() throws Exception {
		// Mission 8 is the last one, so its OK leads to ViewEnd instead of a next mission.
		Screens.saveMission(8);
		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		flight.fliesIn();
		ReflectionHelpers.setField(flight.scene, "m_bBossOver", true);
		press(playUntil(flight, "m_popupWindowStat"), R.id.BtnOK);

		Activity end = Screens.follow(Screens.nextScreen(1000));
		assertEquals(ViewEnd.class, end.getClass());
		end.findViewById(R.id.BtnOK).performClick();
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(1000)).getClass());
	}

	@Test
	public void losingTheLastPlaneShowsTheTableWithThisRunInRed() throws Exception {
		SaveFile file = new SaveFile(m_context);
		// Two normal scores are saved first, 900 and 100, so this run's 500 ranks second between
		// them.
		file.AddScore(2, 900);
		file.AddScore(2, 100);
		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		flight.fliesIn();
		score(flight.scene, 500);
		// the last plane is shot down
		flight.scene.m_Main.MainNum = 1;
		flight.scene.m_Main.LifeValue = 0;
		// The next frames end the game and bring up the game-over popup with the normal table.
		PopupWindow over = playUntil(flight, "m_popupWindowOverHint");

		assertEquals("900", text(over, R.id.txt1score).getText().toString());
		assertEquals("500", text(over, R.id.txt2score).getText().toString());
		assertEquals(Color.RED, text(over, R.id.txt2score).getCurrentTextColor());
		assertEquals(Color.CYAN, text(over, R.id.txt1score).getCurrentTextColor());

		// Again plays on with three new planes and no score
		press(over, R.id.BtnAgain);
		assertFalse(over.isShowing());
		assertEquals(3, flight.scene.m_Main.MainNum);
		assertEquals(0, flight.scene.getCurrScore());
		assertFalse(flight.scene.getPause());

		// A second loss shows the popup again, and Menu on it goes to the menu screen.
		flight.scene.m_Main.MainNum = 1;
		flight.scene.m_Main.LifeValue = 0;
		press(playUntil(flight, "m_popupWindowOverHint"), R.id.BtnMenu);
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(1000)).getClass());
	}

	@Test
	public void loadingScreenOpensPlay() throws Exception {
		// The loading screen must show a text containing Loading and then start ViewPlay by itself
		// within three seconds.
		assertTrue(Screens.describe(Screens.open(ViewLoading.class)).contains("Loading"));
		assertEquals(ViewPlay.class.getName(), Screens.nextScreen(3000).getComponent().getClassName());
	}
}
