/*
 * Finds the launcher by querying the package manager for a MAIN/LAUNCHER intent limited to this
 * package, then opens that activity with Screens.follow. The test checks that the logo image has a
 * drawable and prints its size. It then follows the next started screen and checks that it is the
 * menu and that the logo is finishing.
 */
package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the manifest's launcher, run until it opens the next screen. The README's
 * start command runs this and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherFadesTheLogoAndOpensTheMenu() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; with no launcher declared, get(0) throws
		// IndexOutOfBoundsException.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Activity logo = Screens.follow(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
		ImageView image = (ImageView) logo.findViewById(R.id.imageViewLogo);
		assertTrue(image.getDrawable() != null);
		System.out.println(Screens.describe(logo) + " logo " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight());

		// Allows a longer limit than the 2000 used elsewhere, since the logo first runs its fade.
		Activity menu = Screens.follow(Screens.nextScreen(10000));
		// The logo activity finishes itself once it hands off to the menu.
		assertTrue(logo.isFinishing());
		System.out.println("reached " + Screens.describe(menu));
		assertEquals(ViewMenu.class, menu.getClass());
	}
}
