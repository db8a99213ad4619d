/*
 * Holds one WindowManager.LayoutParams for the whole application, and getWmParams returns that
 * same instance to each caller.
 */
package com.melvavik.thunder3;

import android.app.Application;
import android.view.WindowManager;

public class Thunder3Application  extends Application {
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(); 

	public WindowManager.LayoutParams getWmParams() {
		return wmParams;
	}
}
