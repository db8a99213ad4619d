/*
 * Shows a loading layout for one second and then replaces itself with ViewPlay.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import java.util.Timer;
import java.util.TimerTask;

public class ViewLoading extends Activity {

	public Timer m_timerPlay;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_viewloading);
		
		// After one second, stop the timer and switch to the game screen.
		m_timerPlay = new Timer();
		TimerTask PlayTask = new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						
						m_timerPlay.cancel();
						m_timerPlay = null;
						
						Intent intent = new Intent( );
						intent.setClass(ViewLoading.this, ViewPlay.class);
						ViewLoading.this.startActivity(intent);
						// finish drops the loading screen, so Back from the game does not return
						// to it.
						ViewLoading.this.finish();
	
					}
				});
			}
		};
		// The first run comes after 1000 ms. The 1000 ms period never repeats it, because that
		// first run cancels the timer.
		m_timerPlay.schedule(PlayTask, 1000, 1000);
	}
}
