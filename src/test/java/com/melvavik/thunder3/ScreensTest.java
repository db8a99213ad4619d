/*
 * Checks screen behaviour outside play: the menu's looping music and its delayed button
 * navigation, BaseView's highlight and flash timers surviving a quick second click, and ViewPlay
 * drawing the loading picture of the saved mission first.
 */
package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import com.melvavik.thunder3.SelfDefine.CustomImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void menuButtonOpensItsScreenAfterItsAnimation() throws Exception {
		ViewMenu menu = Screens.open(ViewMenu.class);
		assertTrue(menu.m_mpBK.isPlaying() && menu.m_mpBK.isLooping());
		// More games hands the page to a browser at once
		menu.findViewById(R.id.BtnMoreGame).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());

		menu.findViewById(R.id.BtnScore).performClick();
		// The click itself starts nothing. The score screen starts only once the button
		// animation's timer runs, and afterwards the button is back at full opacity.
		assertNull(shadowOf(menu).getNextStartedActivity());
		Activity next = Screens.follow(Screens.nextScreen(2000));
		assertEquals(ViewScore.class, next.getClass());
		assertEquals(1f, menu.findViewById(R.id.BtnScore).getAlpha(), 0.01f);
	}

	@Test
	public void baseViewHighlightAndFlashOutlastASecondClick() throws Exception {
		BaseView view = Robolectric.buildActivity(BaseView.class).setup().get();
		view.CreateBtnBk(view);
		// A second click 60 ms into the first highlight must leave neither a timer nor a visible
		// background once 400 ms of timers have run.
		view.BtnClick(10, 10, 110, 60);
		Thread.sleep(60);
		view.BtnClick(10, 10, 110, 60);
		Screens.nextScreen(400);
		assertNull(view.m_timerBtnClick);
		assertTrue(view.m_ImgBtnBk.getAlpha() <= 0);

		CustomImageButton button = new CustomImageButton(view, null);
		// Likewise for BtnClickEx on a plain button clicked twice 30 ms apart, which must also end
		// with the click-over flag set.
		view.BtnClickEx(button);
		Thread.sleep(30);
		view.BtnClickEx(button);
		Screens.nextScreen(400);
		assertNull(view.m_timerBtnClick);
		assertTrue(view.m_bBtnClickOver);
	}

	@Test
	public void playDrawsTheLoadingPictureOfTheSavedMission() throws Exception {
		Screens.saveMission(3);

		Screens.Flight flight = new Screens.Flight(Screens.open(ViewPlay.class));
		// Opening play makes its scene the one GameSystem draws each frame.
		assertSame(flight.scene, GameSystem.getInstance().m_Scene);
		assertEquals(3, flight.scene.m_missionIndex);
		flight.frames(1);
		// One quad, with the first texture made: the loading picture
		assertEquals(Arrays.asList(1), flight.device.drawnTextures);
	}
}
