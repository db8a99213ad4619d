package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.melvavik.thunder3.device.DeviceGL;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void menuButtonOpensItsScreenAfterItsAnimation() throws Exception {
		ViewMenu menu = Screens.open(ViewMenu.class);
		menu.findViewById(R.id.BtnScore).performClick();
		assertNull(org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity());

		Activity next = Screens.follow(Screens.nextScreen(2000));
		assertEquals(ViewScore.class, next.getClass());
		assertEquals(1f, menu.findViewById(R.id.BtnScore).getAlpha(), 0.01f);
	}

	@Test
	public void playDrawsTheLoadingPictureOfTheSavedMission() throws Exception {
		SaveFile file = new SaveFile(org.robolectric.RuntimeEnvironment.getApplication());
		file.CurrMission = 3;
		file.SaveInfoFile();

		ViewPlay play = Screens.open(ViewPlay.class);
		assertSame(play.m_scenePlay, GameSystem.getInstance().m_Scene);
		assertEquals(3, play.m_scenePlay.m_missionIndex);

		GLSurfaceView surface = (GLSurfaceView) ((ViewGroup) play.findViewById(android.R.id.content)).getChildAt(0);
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(surface, "mRenderer");
		DeviceGL device = new DeviceGL();
		renderer.onSurfaceCreated(device.gl, null);
		renderer.onSurfaceChanged(device.gl, 320, 470);
		renderer.onDrawFrame(device.gl);
		// One quad, with the first texture made: the loading picture
		assertEquals(Arrays.asList(1), device.drawnTextures);
	}
}
