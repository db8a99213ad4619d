/*
 * Drives the setup screens under Robolectric by clicking their buttons. Each test checks button
 * backgrounds, the settings read back through a new SaveFile, and the screen that opens next.
 * Tests seed SaveFile where they need to, open a screen with Screens.open, click by view id, and
 * pass the started intent from Screens.nextScreen to Screens.follow. Every SaveFile here is built
 * from the one application context in m_context.
 */
package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** New game, mission select, settings, scores and help, each through its own buttons. */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
	/**
	 * The Robolectric application context, used to build each SaveFile the tests write or read
	 * back.
	 */
	Context m_context = RuntimeEnvironment.getApplication();

	/**
	 * Returns the resource id Robolectric records the view's background drawable was created from,
	 * so tests compare R.drawable ids instead of Drawable objects.
	 */
	static int background(Activity screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * performClick runs the view's click listener at once on the test thread.
	 */
	void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	@Test
	public void newGameShowsTheSavedChoicesAndSavesOnlyOnPlay() throws Exception {
		// Seeds values that differ from what the test clicks later, so the screen must show the
		// saved values and then save new ones.
		SaveFile file = new SaveFile(m_context);
		file.HardLevel = 3;
		file.bMusic = false;
		file.MainPlaneIndex = 1;
		file.SaveInfoFile();

		ViewNewGame screen = Screens.open(ViewNewGame.class);
		assertEquals(R.drawable.selectokbtn, background(screen, R.id.BtnHardHard));
		assertEquals(R.drawable.selectbtn, background(screen, R.id.BtnHardEasy));
		assertEquals(R.drawable.selectokbtn, background(screen, R.id.BtnMusicOff));
		assertEquals(R.drawable.selectplane2ok, background(screen, R.id.BtnPlaneRed));
		assertEquals(R.drawable.selectplane1, background(screen, R.id.BtnPlaneBlue));

		click(screen, R.id.BtnHardEasy);
		click(screen, R.id.BtnMusicOn);
		click(screen, R.id.BtnPlaneBlue);
		// The highlight moves to the new pick at once, and the old pick goes back to its plain
		// background.
		assertEquals(R.drawable.selectokbtn, background(screen, R.id.BtnHardEasy));
		assertEquals(R.drawable.selectbtn, background(screen, R.id.BtnHardHard));
		assertEquals(R.drawable.selectplane1ok, background(screen, R.id.BtnPlaneBlue));
		// Level 3 is still stored after the clicks, so choices stay on the screen until Play.
		assertEquals(3, new SaveFile(m_context).HardLevel);

		click(screen, R.id.BtnPlay);
		assertEquals(ViewSelMission.class, Screens.follow(Screens.nextScreen(2000)).getClass());
		SaveFile saved = new SaveFile(m_context);
		// Easy saves as level 1, Music On as true, and the blue plane as index 0; the red plane
		// shown earlier was index 1.
		assertEquals(1, saved.HardLevel);
		assertEquals(true, saved.bMusic);
		assertEquals(0, saved.MainPlaneIndex);
	}

	@Test
	public void newGameCancelSavesNothing() throws Exception {
		ViewNewGame screen = Screens.open(ViewNewGame.class);
		click(screen, R.id.BtnHardHard);
		click(screen, R.id.BtnMusicOff);
		// a second press during the animation replaces the first one's, which stops
		click(screen, R.id.BtnCancel);
		// Lets the first Cancel's animation run briefly before the second press.
		Thread.sleep(30);
		click(screen, R.id.BtnCancel);
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(2000)).getClass());
		// After waiting, the main looper runs its pending callbacks, so the animation that stopped
		// has restored the button alpha to 1.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1f, screen.m_BtnAlpha, 0.01f);
		SaveFile saved = new SaveFile(m_context);
		// The level and music values are unchanged, so Hard and Music Off were dropped.
		assertEquals(2, saved.HardLevel);
		assertEquals(true, saved.bMusic);
	}

	@Test
	public void lockedMissionIgnoresTheTapAndAnOpenOneStartsPlay() throws Exception {
		SaveFile file = new SaveFile(m_context);
		file.MaxMissionNo = 2;
		file.SaveInfoFile();

		ViewSelMission screen = Screens.open(ViewSelMission.class);
		// With MaxMissionNo at 2, mission 3 is locked: no activity starts and CurrMission stays 1.
		click(screen, R.id.BtnMis3);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(1, new SaveFile(m_context).CurrMission);

		click(screen, R.id.BtnMis2);
		// Mission 2 is open, so the tap starts ViewPlay directly and stores 2 as CurrMission.
		assertEquals(ViewPlay.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, new SaveFile(m_context).CurrMission);
	}

	@Test
	public void settingsSaveMusicOnlyOnOk() throws Exception {
		ViewSet screen = Screens.open(ViewSet.class);
		click(screen, R.id.BtnMusicOff);
		click(screen, R.id.BtnCancel);
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(2000)).getClass());
		assertEquals(true, new SaveFile(m_context).bMusic);

		screen = Screens.open(ViewSet.class);
		click(screen, R.id.BtnMusicOff);
		click(screen, R.id.BtnOK);
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(2000)).getClass());
		assertEquals(false, new SaveFile(m_context).bMusic);

		// OK alone keeps the saved setting that the screen shows
		screen = Screens.open(ViewSet.class);
		click(screen, R.id.BtnOK);
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(2000)).getClass());
		assertEquals(false, new SaveFile(m_context).bMusic);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void screensWhoseSoundsFailToLoadStayQuietAndClose() throws Exception {
		// Maps every file-descriptor data source to the key "asset", so the one exception
		// registered next makes setting any such sound throw IOException.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset");
		ShadowMediaPlayer.addException(DataSource.toDataSource("asset"), new IOException("no sound"));
		ActivityController<? extends Activity> screen = Screens.start(ViewMenu.class, new Intent(m_context, ViewMenu.class));
		// Each id is pressed on whichever screen the previous press opened, and the walk ends back
		// at the menu.
		int[] path = { R.id.BtnPlay, R.id.BtnPlay, R.id.BtnCancel, R.id.BtnCancel, R.id.BtnScore, R.id.BtnOK,
				R.id.BtnSet, R.id.BtnOK, R.id.BtnHelp, R.id.BtnOK };
		for (int id : path) {
			click(screen.get(), id);
			Intent next = Screens.nextScreen(2000);
			// The old screen is paused, stopped and destroyed before the next one starts, so each
			// screen's teardown runs with sounds that never loaded.
			screen.pause().stop().destroy();
			screen = Screens.start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
		}
		assertEquals(ViewMenu.class, screen.get().getClass());
	}

	@Test
	public void scoresShowTheTabPressedAndLightIt() throws Exception {
		SaveFile file = new SaveFile(m_context);
		// Level 3 gets two scores and level 2 gets one, so each tab shows a different list.
		file.AddScore(3, 4200);
		file.AddScore(3, 900);
		file.AddScore(2, 50);

		ViewScore screen = Screens.open(ViewScore.class);
		// The screen opens on the Normal tab, which holds level 2's single score.
		assertEquals("50", ((TextView) screen.findViewById(R.id.txt1score)).getText().toString());
		assertEquals(R.drawable.scorebtnlight, background(screen, R.id.BtnNormal));

		click(screen, R.id.BtnHard);
		assertEquals("4200", ((TextView) screen.findViewById(R.id.txt1score)).getText().toString());
		assertEquals("900", ((TextView) screen.findViewById(R.id.txt2score)).getText().toString());
		// Level 3 has only two scores, so the third row shows 0.
		assertEquals("0", ((TextView) screen.findViewById(R.id.txt3score)).getText().toString());
		assertEquals(R.drawable.scorebtnlight, background(screen, R.id.BtnHard));
		assertEquals(R.drawable.scorebtndark, background(screen, R.id.BtnNormal));
		assertEquals(R.drawable.scorebtndark, background(screen, R.id.BtnEasy));
	}

	@Test
	public void helpOkOpensTheMenu() throws Exception {
		// The help screen's only button tested here is OK, which returns to the menu.
		ViewHelp screen = Screens.open(ViewHelp.class);
		click(screen, R.id.BtnOK);
		assertEquals(ViewMenu.class, Screens.follow(Screens.nextScreen(2000)).getClass());
	}
}
