/*
 * Shows a full-screen help page with images loaded from asset bitmaps and one OK button that leads
 * back to the menu. A click plays a short sound when music is on, then fades the button down and
 * back up. A Timer drives the fade and posts each step to the UI thread. Only when the fade ends
 * does it open ViewMenu and close this screen. onDestroy cancels that timer and frees the sound
 * player.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ViewHelp extends Activity {	
	
	ImageView m_imgPlane1, m_imgPlane2, m_imgBomb, m_imgSkill, m_imgPower;
	ImageView m_imgBaohu, m_imgLife, m_imgAddBomb, m_imgGuang1, m_imgGuang2;
	ImageView m_imgGuang3, m_imgGuang4;
	
	Button m_BtnOK;
	
	Button m_CurrClickBtn;
	
	int m_btnClickShowStep = 0;
	
	public Timer m_timerBtnClick;
	
	MediaPlayer m_mpButton;
	
	float  m_BtnAlpha = 1.0f;
	
	boolean m_bMusic = false;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView adds content, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_viewhelp);
		
		m_imgPlane1 = (ImageView) findViewById(R.id.imgPlane1);
		m_imgPlane1.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/select-plane1.png"));
		
		m_imgPlane2 = (ImageView) findViewById(R.id.imgPlane2);
		m_imgPlane2.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/select-plane2.png"));
		
		m_imgBomb = (ImageView) findViewById(R.id.imgBomb);
		m_imgBomb.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Play/score-bomb.png"));
		
		m_imgSkill = (ImageView) findViewById(R.id.imgSkill);
		m_imgSkill.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Play/score-sfull.png"));
		
		m_imgPower = (ImageView)findViewById(R.id.imgPower);
		m_imgPower.setImageBitmap(Const.GetAssetBitmap(this, "Pic/Power/bulletplane.png"));
		
		m_imgBaohu = (ImageView)findViewById(R.id.imgBaohu);
		m_imgBaohu.setImageBitmap(Const.GetAssetBitmap(this, "Pic/Main/mainplane-blue-baohu.png"));
		
		m_imgLife = (ImageView)findViewById(R.id.imgLife);
		m_imgLife.setImageBitmap(Const.GetAssetBitmap(this, "Pic/Power/power-blife.png"));
		
		m_imgAddBomb = (ImageView)findViewById(R.id.imgAddBomb);
		m_imgAddBomb.setImageBitmap(Const.GetAssetBitmap(this, "Pic/Power/power-bbomb.png"));
		
		m_imgGuang1 = (ImageView)findViewById(R.id.imgGuang1);
		m_imgGuang1.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/hengguang.png"));
		
		m_imgGuang2 = (ImageView)findViewById(R.id.imgGuang2);
		m_imgGuang2.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/hengguang.png"));
		
		m_imgGuang3 = (ImageView)findViewById(R.id.imgGuang3);
		m_imgGuang3.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/hengguang.png"));
		
		m_imgGuang4 = (ImageView)findViewById(R.id.imgGuang4);
		m_imgGuang4.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/hengguang.png"));
		
		m_BtnOK = (Button)findViewById(R.id.BtnOK);
		m_BtnOK.setText(this.getString(R.string.btn_ok));
		
		// SaveFile is built here only to read the stored music flag, and the flag is read once,
		// when the screen is created.
		SaveFile mFile = new SaveFile(this);
		m_bMusic = mFile.bMusic;
		m_mpButton = new MediaPlayer();
		try (AssetFileDescriptor afd = getAssets()
					.openFd("Music/button.ogg")) {
			m_mpButton.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// prepare is synchronous, so the sound is ready before the first click. The asset
			// descriptor is closed when the try block ends.
			m_mpButton.prepare();
			m_mpButton.setLooping(false);
			m_mpButton.setVolume(1.0f, 1.0f);
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the player is released and set to null, so clicks still animate but play
			// no sound.
			m_mpButton.release();
			m_mpButton = null;
		}
	}
	
	/**
	 * Releases the media player so its native resources are not held after the screen closes, and
	 * stops a click animation so that it opens no screen afterwards.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (m_mpButton != null)
			m_mpButton.release();
		m_mpButton = null;
		if (m_timerBtnClick != null)
			m_timerBtnClick.cancel();
		m_timerBtnClick = null;
	}
	
	public void onBtnOKClick(View v)
	{
		BtnClick(m_BtnOK);
	}
	
	public void BtnOKFunc()
	{
		// finish removes this screen, so Back from the menu does not return to it.
		Intent intent = new Intent(this, ViewMenu.class);
		startActivity(intent);
		finish();
	}
	
	// Fades the clicked button out and back in, then runs its action.
	private void BtnClick(Button btn) {

		if (m_bMusic && m_mpButton != null)
			m_mpButton.start();
		// m_BtnAlpha is not reset here. A click during a running fade starts the fade-out phase
		// from the current alpha.
		m_btnClickShowStep = 0;
		m_CurrClickBtn = btn;
		
		// Each click makes a new timer in place of an earlier one still running, which stops.
		if (m_timerBtnClick != null)
			m_timerBtnClick.cancel();
		// Ticks start at once and repeat every 20 ms. Timer runs tasks on its own thread, so each
		// tick posts its work to the UI thread before it touches the view.
		m_timerBtnClick = new Timer();
		TimerTask BtnClickTask = new TimerTask() {
			
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						float step = 0.2f;
						// Phase 0 lowers alpha by 0.2 per tick. From 1.0 it passes 0.8 and 0.6 to
						// about 0.4, the first value at or below 0.5. Phase 1 then raises it again
						// by 0.2 per tick.
						if (m_btnClickShowStep == 0) {
							m_BtnAlpha -= step;
							
							// View.setAlpha exists only from API 11, so on older versions just the
							// timing runs.
							if(Build.VERSION.SDK_INT >= 11)
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							
							if (m_BtnAlpha <= 0.5f) {
								m_btnClickShowStep = 1;
							}
						} else if (m_btnClickShowStep == 1) {
							m_BtnAlpha += step;
							
							if(Build.VERSION.SDK_INT >= 11)
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							
							// The null check drops a tick that was already posted when the timer
							// was cancelled, for example by onDestroy. This stops the menu from
							// opening twice or after the screen is gone.
							if (m_BtnAlpha >= 1.0f && m_timerBtnClick != null) {
								m_timerBtnClick.cancel();
								m_timerBtnClick = null;
							
								// The action is chosen by button id, and BtnOK is the only id that
								// has one.
								if (m_CurrClickBtn.getId() == R.id.BtnOK)
									BtnOKFunc();
							}
						}
					}
				});
			}
		};
		m_timerBtnClick.schedule(BtnClickTask, 0, 20);
		
	}

}
