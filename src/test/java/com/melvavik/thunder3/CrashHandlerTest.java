/*
 * Checks that opening two screens leaves CrashHandler's single instance as the default handler
 * only once. Then it checks that the handler logs an exception under the CrashHandler tag and
 * passes that same exception on to whatever handler was default before.
 */
package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	@Test
	public void screensInstallItOnceAndItLogsAndHandsOn() {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> handedOn = new ArrayList<Throwable>();
		// The recording handler goes in first, so the predecessor that CrashHandler saves is this
		// list-adding lambda.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
		try {
			Screens.open(ViewLogo.class);
			Screens.open(ViewMenu.class);
			Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
			assertSame(CrashHandler.getInstance(), handler);

			RuntimeException crash = new RuntimeException("crash");
			handler.uncaughtException(Thread.currentThread(), crash);
			assertEquals(Arrays.asList(crash), handedOn);
			assertSame(crash, ShadowLog.getLogsForTag("CrashHandler").get(0).throwable);
		} finally {
			// Puts back whichever handler was default before the test, so later tests start from
			// it.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
