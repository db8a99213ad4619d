package com.melvavik.thunder3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavik.thunder3.device.DeviceGL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs screens as a player would: their timers post to the UI thread, so time passes in real
 * sleeps with the main looper idled between them.
 */
public class Screens {
	/** Saves the mission to play next, unlocked, as mission select does. */
	public static void saveMission(int mission) {
		// Current and highest are both set, so the mission counts as unlocked.
		SaveFile file = new SaveFile(RuntimeEnvironment.getApplication());
		file.CurrMission = mission;
		file.MaxMissionNo = mission;
		file.SaveInfoFile();
	}

	public static <T extends Activity> T open(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).get();
	}

	/** Opens a screen and hands back what moves it through its life, as the system would. */
	public static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
		// The device's media player is the host's part: every asset plays as a short sound
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// setup runs create, start and resume, leaving the screen showing.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** Lets the screens' timers run until one of them starts another screen; returns its intent. */
	public static Intent nextScreen(long timeoutMillis) throws InterruptedException {
		// The screens' timers run on real time, so the deadline uses the wall clock.
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			// Sleeping lets timer threads post, and idle then runs those posts on the main looper.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null)
				return next;
		}
		// Null when nothing starts in time. follow would then throw on getComponent.
		return null;
	}

	/** Opens the screen that an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static Activity follow(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return start(screen, intent).get();
	}

	/** What a screen shows: each visible text, in layout order. */
	public static String describe(Activity activity) {
		StringBuilder text = new StringBuilder(activity.getClass().getSimpleName() + ":");
		describe(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void describe(View view, StringBuilder text) {
		// Hidden views and their children are left out.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			text.append(" [").append(((TextView) view).getText()).append("]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				describe(((ViewGroup) view).getChildAt(i), text);
	}

	/**
	 * ViewPlay's GL surface as the device would run it: GLSurfaceView never calls its renderer
	 * here, so frames are drawn through ViewPlay's MyRenderer with the GL stand-in, 25 ms apart.
	 */
	public static class Flight {
		public final ViewPlay play;
		public final PlayScene scene;
		public final DeviceGL device = new DeviceGL();
		public final int width, height;
		private final GLSurfaceView.Renderer renderer;

		public Flight(ViewPlay play) {
			this.play = play;
			scene = play.m_scenePlay;
			// The GL surface is the first child of the content frame.
			GLSurfaceView surface = (GLSurfaceView) ((ViewGroup) play.findViewById(android.R.id.content)).getChildAt(0);
			// GLSurfaceView keeps its renderer private, so it is read by reflection to drive
			// frames by hand.
			renderer = ReflectionHelpers.getField(surface, "mRenderer");
			renderer.onSurfaceCreated(device.gl, null);
			// The size play stored in GameSystem, so frames use play's own dimensions.
			width = GameSystem.getInstance().m_WindowWidth;
			height = GameSystem.getInstance().m_WindowHeight;
			renderer.onSurfaceChanged(device.gl, width, height);
		}

		public void frames(int count) throws InterruptedException {
			for (int i = 0; i < count; i++) {
				renderer.onDrawFrame(device.gl);
				// After each frame, 25 ms of real time pass and then the posts it caused run.
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}

		/** Draws frames until the pictures have loaded and the plane has flown in. */
		public void fliesIn() throws InterruptedException {
			// Up to 1000 frames, about 25 seconds. Stops once the pictures have loaded and the
			// plane has left its start state.
			for (int i = 0; i < 1000 && (!scene.m_bLoadImage || scene.m_Main.State == Const.MAINSTATE_START); i++)
				frames(1);
		}

		public void touch(int action, double x, double y) {
			long now = SystemClock.uptimeMillis();
			// Goes through dispatchTouchEvent, so play's own touch handling runs.
			play.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (float) x, (float) y, 0));
		}
	}
}
