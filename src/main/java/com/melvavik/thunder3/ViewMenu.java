/*
 * Main menu: labels five buttons, loops background music and plays a click sound, both only when
 * the saved music setting is on. Four buttons run a short dim-and-restore animation through
 * BtnClick. When it ends, the matching *Func opens the next screen and finishes this one. The More
 * Games button opens a web page at once. onPause and onResume pause and restart the music.
 * onDestroy releases both players and cancels any animation timer, so no screen opens after the
 * menu is gone.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ViewMenu extends Activity {
	Button m_BtnPlay;
	Button m_BtnSet;
	Button m_BtnHelp;
	Button m_BtnScore;
	Button m_BtnMoreGame;
	
	/**
	 * Drives the click animation; replaced on every click and set to null when the animation
	 * finishes or the activity is destroyed.
	 */
	public Timer m_timerBtnClick;
	/**
	 * 0 while the button dims, 1 while it brightens back.
	 */
	int m_btnClickShowStep = 0;		
	float m_BtnAlpha = 1.0f;
	
	/**
	 * Button being animated; its id picks the action once the animation ends.
	 */
	Button m_CurrClickBtn;
	
	MediaPlayer m_mpBK;
	MediaPlayer m_mpButton;
	
	/**
	 * Read once from SaveFile; gates both the background music and the click sound.
	 */
	boolean m_bMusic = false;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_viewmenu);		
		
		CrashHandler crashHandler = CrashHandler.getInstance();       
        crashHandler.init(this);
        
        m_BtnPlay = (Button)findViewById(R.id.BtnPlay);
        m_BtnPlay.setText(getString(R.string.Menu_play));
        m_BtnSet = (Button)findViewById(R.id.BtnSet);
        m_BtnSet.setText(getString(R.string.Menu_set));
        m_BtnHelp = (Button)findViewById(R.id.BtnHelp);
        m_BtnHelp.setText(getString(R.string.Menu_help));
        m_BtnScore = (Button)findViewById(R.id.BtnScore);
        m_BtnScore.setText(getString(R.string.Menu_score));
        m_BtnMoreGame = (Button)findViewById(R.id.BtnMoreGame);
        m_BtnMoreGame.setText(getString(R.string.Menu_moregame));
        
        SaveFile saveFile = new SaveFile(this);
		m_bMusic = saveFile.bMusic;
		
	    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		m_mpBK = new MediaPlayer();
	    // openFd gives the asset's offset and length inside the package, so the player reads just
	    // that range. Try-with-resources closes the descriptor once the data source is set.
	    try (AssetFileDescriptor afd = getAssets().openFd("Music/menuBK.ogg")) {
	    	m_mpBK.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());	   
	    	m_mpBK.prepare();
	    	m_mpBK.setLooping(true);
	    	m_mpBK.setVolume(1f, 1f);
	    	if (m_bMusic)
	    		m_mpBK.start();
	    } catch (IOException e) {
	    	e.printStackTrace();
		    // On a load failure the player is released and left null; later calls skip it.
		    m_mpBK.release();
		    m_mpBK = null;
	    }
	    
	    m_mpButton = new MediaPlayer();
	    try (AssetFileDescriptor afd = getAssets().openFd("Music/button.ogg")) {
	    	m_mpButton.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());	   
	    	m_mpButton.prepare();
	    	m_mpButton.setLooping(false);
	    	m_mpButton.setVolume(1f, 1f);
	    } catch (IOException e) {
	    	e.printStackTrace();
		    m_mpButton.release();
		    m_mpButton = null;
	    }
		
	}
	
	protected void onDestroy() {
		super.onDestroy();	    	
		// Both players are released here so their native resources are not held after the activity
		// is gone, and a click animation still running opens no screen afterwards.
		if (m_mpBK != null)
			m_mpBK.release();
		m_mpBK = null;
		
		if (m_mpButton != null)
			m_mpButton.release();
		m_mpButton = null;
		
		if (m_timerBtnClick != null)
			m_timerBtnClick.cancel();
		m_timerBtnClick = null;
	}	
	
	protected void onPause(){
		super.onPause();
		// Only the background music is paused; a click sound already playing is left alone.
		if (m_mpBK != null && m_mpBK.isPlaying())
			m_mpBK.pause();
	}
	
	protected void onResume(){
		super.onResume();
		
		// start resumes from the paused position; nothing plays when music is off or the player
		// failed to load.
		if (m_mpBK != null && !m_mpBK.isPlaying())
		{
			if (m_bMusic)
				m_mpBK.start();
		}
    }
	
	public void onBtnPlayClick(View v)
	{
		BtnClick(m_BtnPlay);
	}
	
	public void BtnPlayFunc()
	{
		// Each *Func finishes the menu so the new screen replaces it, which also triggers
		// onDestroy and releases the players.
		Intent it = new Intent(ViewMenu.this,ViewNewGame.class);    
        startActivity(it);  
        finish();
	}
	
	public void onBtnSetClick(View v)
	{
		BtnClick(m_BtnSet);
	}
	
	public void BtnSetFunc()
	{
		Intent it = new Intent(ViewMenu.this,ViewSet.class);    
        startActivity(it);  
        finish();
	}
	
	public void onBtnHelpClick(View v)
	{
		BtnClick(m_BtnHelp);
	}
	
	public void BtnHelpFunc()
	{
		Intent it = new Intent(ViewMenu.this,ViewHelp.class);    
        startActivity(it);  
        finish();
	}
	
	public void onBtnScoreClick(View v)
	{
		BtnClick(m_BtnScore);
	}
	
	public void BtnScoreFunc()
	{
		Intent it = new Intent(ViewMenu.this,ViewScore.class);    
        startActivity(it);  
        finish();
	}
	
	public void onBtnMoreGameClick(View v)
	{
		// Opened directly with ACTION_VIEW, without the click sound or animation used by the other
		// buttons.
		Uri uri = Uri.parse("http://www.moregames.example/mob.html");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);       
	}	
	
	// Dims and restores the clicked button, then runs its action
	private void BtnClick(Button btn){
		if (m_bMusic && m_mpButton != null)
			m_mpButton.start();
		
		// Each click restarts the animation from step 0 with a new timer in place of the last one;
		// m_BtnAlpha carries over from the previous click.
		m_btnClickShowStep = 0;		
		m_CurrClickBtn = btn;
		
		if (m_timerBtnClick != null)
			m_timerBtnClick.cancel();
		m_timerBtnClick = new Timer();
		TimerTask BtnClickTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						// From 1.0 the alpha goes 0.8, 0.6, 0.4, switching to step 1 at 0.4. It
						// then goes back up to about 1.0, roughly six ticks or 120 ms at 20 ms a
						// tick.
						float Gap = 0.2f;
						
						if (m_btnClickShowStep==0)
						{
							m_BtnAlpha -= Gap;							
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							}							
							if (m_BtnAlpha<=0.5f)
								m_btnClickShowStep = 1;
						}		
						else if (m_btnClickShowStep==1)
						{
							m_BtnAlpha += Gap;							
							if (android.os.Build.VERSION.SDK_INT >= 11) {
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							}
							
							if (m_BtnAlpha>=1)
							{
								// Runnables posted before cancel can still run. The null check
								// makes sure only one of them runs the action, and none does after
								// onDestroy.
								if (m_timerBtnClick!=null)
								{
									m_timerBtnClick.cancel();
									m_timerBtnClick=null;	
									
									// Only these four ids are mapped; any other button ends its
									// animation without an action.
									if (m_CurrClickBtn.getId() == R.id.BtnPlay)
										BtnPlayFunc();
									else if (m_CurrClickBtn.getId() == R.id.BtnSet)
										BtnSetFunc();
									else if (m_CurrClickBtn.getId() == R.id.BtnHelp)
										BtnHelpFunc();
									else if (m_CurrClickBtn.getId() == R.id.BtnScore)
										BtnScoreFunc();									
								}								
							}							
						}	
					}
				});
			}
		};
		// First tick runs at once, then every 20 ms until cancelled.
		m_timerBtnClick.schedule(BtnClickTask, 0L,  20L);
	}
}
