/*
 * Shows a splash logo that fades in, holds, fades out, then opens ViewMenu and finishes. A Timer
 * thread ticks every 25 ms, and each tick posts a Runnable to the UI thread. So m_Step, m_Count
 * and m_ImageAlpha change only on the UI thread. onDestroy cancels and clears the timer.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class ViewLogo extends Activity {
	ImageView m_imageLogo;
	/**
	 * Alpha is tracked here rather than read from the view, so the fade takes the same number of
	 * ticks below API 11, where it is never applied.
	 */
	float m_ImageAlpha;
	/**
	 * Phase of the tick handler: 0 fades in, 1 holds while m_Count counts up, 2 fades out and
	 * leaves.
	 */
	int m_Step;
	
	int m_Count;
	
	public Timer m_timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		m_ImageAlpha = 0;
		m_Step = 0;
		
		m_Count = 0;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_viewlogo);
		
		CrashHandler crashHandler = CrashHandler.getInstance();       
        crashHandler.init(this);		

		m_imageLogo = (ImageView)findViewById(R.id.imageViewLogo);
		m_imageLogo.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Logo/logo.png"));
		if (android.os.Build.VERSION.SDK_INT >= 11) {  
            m_imageLogo.setAlpha(0f);
            m_ImageAlpha = m_imageLogo.getAlpha();
		}	
		else {
			m_ImageAlpha = 0;
		}				
		
		// Fade in, hold, fade out, then open the menu
		m_timer = new Timer();
		TimerTask tasktimer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {						
						if (m_Step == 0)
						{
							// +0.05 per 25 ms tick reaches 1 after about 20 ticks, roughly half a
							// second.
							m_ImageAlpha = (float) (m_ImageAlpha+0.05);							
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								m_imageLogo.setAlpha(m_ImageAlpha);
							}							
							if (m_ImageAlpha>=1f)
							{ 
								m_Step = 1;
								m_Count = 0;
							}	
						}		
						else if (m_Step == 1)
						{
							m_Count++;
							// 20 ticks of 25 ms keep the logo fully shown for about 500 ms.
							if (m_Count>=20)
								m_Step = 2;
						}
						else if (m_Step == 2)
						{
							// -0.02 per tick takes about 50 ticks, roughly 1.25 s, to get from 1
							// back to 0.
							m_ImageAlpha = (float) (m_ImageAlpha-0.02);							
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								m_imageLogo.setAlpha(m_ImageAlpha);
							}
							
							if (m_ImageAlpha<=0)
							{
								// Runnables already posted may still run after cancel. The null
								// check lets only the first one open the menu, and blocks one
								// arriving after onDestroy cleared the timer.
								if (m_timer!=null)
								{
									m_timer.cancel();
									m_timer=null;	
									
									Intent it = new Intent();
									it.setClass(ViewLogo.this, ViewMenu.class);    
									startActivity(it);  
									finish();        
								}								
							}							
						}					
					}
				});
			}
		};
		// First tick after a 2000 ms delay, then one every 25 ms.
		m_timer.schedule(tasktimer, 2000L,  25L);		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early stops the fade, so it opens no menu afterwards
		if (m_timer != null)
			m_timer.cancel();
		m_timer = null;
	}
}
