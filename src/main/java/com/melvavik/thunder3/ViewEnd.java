/*
 * Ends the game on a full-screen, title-less screen whose only control is the OK button; its click
 * handler opens the menu and then finishes this activity, which takes it off the back stack.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Shown after the last mission; OK returns to the menu.
 */
public class ViewEnd extends Activity {
	Button m_BtnOK;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_viewend);
		
		m_BtnOK = (Button)findViewById(R.id.BtnOK);
		m_BtnOK.setText(getString(R.string.btn_ok));
	}
	
	public void onBtnOKClick(View v)
	{
		Intent it = new Intent(ViewEnd.this,ViewMenu.class);
		startActivity(it);
		finish();
	}
}
