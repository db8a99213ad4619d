/*
 * Pause screen with three image buttons that share one asset bitmap and each draw their own label.
 * Resume returns to ViewPlay and closes this screen. onStart redraws the buttons each time the
 * screen becomes visible.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvavik.thunder3.SelfDefine.CustomImageButton;

public class ViewPause extends Activity {
	CustomImageButton m_BtnResume;
	CustomImageButton m_BtnSet;
	CustomImageButton m_BtnMenu;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_viewpause);	
		
		m_BtnResume = (CustomImageButton)findViewById(R.id.BtnResume);	
		// Each button gets the same background image loaded from assets and its own text label.
		m_BtnResume.setImageBitmap(Const.GetAssetBitmap(ViewPause.this,"Pic/UI/Other/button-view.png"));
		m_BtnResume.setText("RESUME");
		
		m_BtnSet = (CustomImageButton)findViewById(R.id.BtnSet);		
		m_BtnSet.setImageBitmap(Const.GetAssetBitmap(ViewPause.this,"Pic/UI/Other/button-view.png"));
		m_BtnSet.setText("SET");
		
		m_BtnMenu = (CustomImageButton)findViewById(R.id.BtnMenu);	
		m_BtnMenu.setImageBitmap(Const.GetAssetBitmap(ViewPause.this,"Pic/UI/Other/button-view.png"));
		m_BtnMenu.setText("MENU");
	}
	
	/**
	 * Runs on every return to visible, asking each button to redraw its image and label.
	 */
	public void onStart()
	{
		super.onStart();
		m_BtnResume.invalidate();
		m_BtnSet.invalidate();
		m_BtnMenu.invalidate();
	}
	
	public void onBtnResumeClick(View v)
	{
		// Opens ViewPlay with an explicit intent, then finishes so the pause screen is not left on
		// the back stack.
		Intent it = new Intent(ViewPause.this,ViewPlay.class);    
        startActivity(it);    
        finish();
	}
}
