/*
 * Lets the player choose difficulty (1 to 3), music on or off, and plane (0 or 1) before a game.
 * Each choice is a group of buttons where the selected one gets an "ok" background and the rest a
 * plain one. onCreate marks the saved choices from SaveFile, and the click handlers only change
 * the marks and the matching fields. Play writes the three fields back to SaveFile and opens
 * ViewSelMission. Cancel returns to ViewMenu without saving. Both run through the same
 * dim-and-restore animation as the menu.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ViewNewGame extends Activity {
	Button m_BtnHardEasy;
	Button m_BtnHardNormal;
	Button m_BtnHardHard;
	
	Button m_BtnMusicOn;
	Button m_BtnMusicOff;
	
	/**
	 * Music choice on this screen; saved only when Play is pressed.
	 */
	boolean m_bMusicOn = true;
	
	Button m_BtnPlaneBlue;	
	Button m_BtnPlaneRed;
	
	Button m_BtnCancel;
	Button m_BtnPlay;
	
	/**
	 * 1 easy, 2 normal, 3 hard. The default 2 stays when the saved level is outside 1 to 3.
	 */
	int m_Hard = 2;
	
	/**
	 * 0 is the blue plane, 1 the red one.
	 */
	int m_PlaneIndex = 0;
	
	public Timer m_timerBtnClick;
	
	int m_btnClickShowStep = 0;		
	float m_BtnAlpha = 1.0f;
	
	Button m_CurrClickBtn;
	
	MediaPlayer m_mpButton;
	
	/**
	 * Saved music setting at creation, used only to gate the click sound. The music toggles change
	 * m_bMusicOn, not this, so the sound follows the saved value until the screen is reopened.
	 */
	boolean m_bMusic = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_viewnewgame);	
		
		TextView textview = (TextView)findViewById(R.id.textLevel);
		textview.setText(getString(R.string.NewGame_level));
		textview = (TextView)findViewById(R.id.textMusic);
		textview.setText(getString(R.string.NewGame_music));
		textview = (TextView)findViewById(R.id.textPlane);
		textview.setText(getString(R.string.NewGame_planetype));
		
		m_BtnHardEasy = (Button)findViewById(R.id.BtnHardEasy);
		// Every selectable button starts unselected; the saved settings below then mark one per
		// group.
		m_BtnHardEasy.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardEasy.setText(getString(R.string.NewGame_leveleasy));
		m_BtnHardNormal = (Button)findViewById(R.id.BtnHardNormal);
		m_BtnHardNormal.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardNormal.setText(getString(R.string.NewGame_levelnormal));
		m_BtnHardHard = (Button)findViewById(R.id.BtnHardHard);
		m_BtnHardHard.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardHard.setText(getString(R.string.NewGame_levelhard));
		
		m_BtnMusicOn= (Button)findViewById(R.id.BtnMusicOn);
		m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
		m_BtnMusicOn.setText(getString(R.string.NewGame_musicon));
		m_BtnMusicOff = (Button)findViewById(R.id.BtnMusicOff);
		m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
		m_BtnMusicOff.setText(getString(R.string.NewGame_musicoff));
		
		m_BtnPlaneBlue = (Button)findViewById(R.id.BtnPlaneBlue);
		m_BtnPlaneBlue.setBackgroundResource(R.drawable.selectbtn);
		m_BtnPlaneRed = (Button)findViewById(R.id.BtnPlaneRed);
		m_BtnPlaneRed.setBackgroundResource(R.drawable.selectbtn);
		
		m_BtnCancel = (Button)findViewById(R.id.BtnCancel);
		m_BtnCancel.setText(getString(R.string.btn_cancel));
		m_BtnPlay = (Button)findViewById(R.id.BtnPlay);
		m_BtnPlay.setText(getString(R.string.btn_play));
		
		// Show the saved settings and start from them
		SaveFile saveFile = new SaveFile(this);
		// A saved level outside 1 to 3 matches no branch, so no difficulty button is marked and
		// m_Hard keeps its default 2, which Play then saves.
		if (saveFile.HardLevel == 1)		
		{
			m_BtnHardEasy.setBackgroundResource(R.drawable.selectokbtn);
			m_BtnHardNormal.setBackgroundResource(R.drawable.selectbtn);
			m_BtnHardHard.setBackgroundResource(R.drawable.selectbtn);
			m_Hard = 1;
		}
		else if (saveFile.HardLevel == 2)		
		{
			m_BtnHardEasy.setBackgroundResource(R.drawable.selectbtn);
			m_BtnHardNormal.setBackgroundResource(R.drawable.selectokbtn);
			m_BtnHardHard.setBackgroundResource(R.drawable.selectbtn);
			m_Hard = 2;
		}
		else if (saveFile.HardLevel == 3)		
		{
			m_BtnHardEasy.setBackgroundResource(R.drawable.selectbtn);
			m_BtnHardNormal.setBackgroundResource(R.drawable.selectbtn);
			m_BtnHardHard.setBackgroundResource(R.drawable.selectokbtn);
			m_Hard = 3;
		}
		if (saveFile.bMusic)
		{
			m_BtnMusicOn.setBackgroundResource(R.drawable.selectokbtn);
			m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
		}		
		else
		{
			m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
			m_BtnMusicOff.setBackgroundResource(R.drawable.selectokbtn);
		}		
		m_bMusicOn = saveFile.bMusic;
		// Any nonzero saved index selects the red plane and is stored as 1. For example, a saved 2
		// shows red, and Play saves 1.
		if (saveFile.MainPlaneIndex==0)
		{
			m_BtnPlaneBlue.setBackgroundResource(R.drawable.selectplane1ok);
			m_BtnPlaneRed.setBackgroundResource(R.drawable.selectplane2);
			m_PlaneIndex = 0;
		}		
		else
		{
			m_BtnPlaneBlue.setBackgroundResource(R.drawable.selectplane1);
			m_BtnPlaneRed.setBackgroundResource(R.drawable.selectplane2ok);
			m_PlaneIndex = 1;
		}		
		m_bMusic = saveFile.bMusic;
		
		m_mpButton = new MediaPlayer();
	    // Same asset loading as the menu's click sound; on failure the player is released and left
	    // null, and BtnClick skips it.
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
	
	/**
	 * Releases the click sound and cancels a running animation, so a pending tick cannot start
	 * another screen after this one is gone.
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

	/**
	 * Each difficulty handler sets all three backgrounds, so exactly one shows as selected
	 * whichever was marked before.
	 */
	public void onBtnHardEasyClick(View v)
	{
		m_BtnHardEasy.setBackgroundResource(R.drawable.selectokbtn);
		m_BtnHardNormal.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardHard.setBackgroundResource(R.drawable.selectbtn);
		// Asks the three buttons to redraw with their new backgrounds.
		m_BtnHardEasy.invalidate();
		m_BtnHardNormal.invalidate();
		m_BtnHardHard.invalidate();
		
		m_Hard = 1;
	}
	
	public void onBtnHardNormalClick(View v)
	{
		m_BtnHardEasy.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardNormal.setBackgroundResource(R.drawable.selectokbtn);
		m_BtnHardHard.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardEasy.invalidate();
		m_BtnHardNormal.invalidate();
		m_BtnHardHard.invalidate();
		
		m_Hard = 2;
	}
	
	public void onBtnHardHardClick(View v)
	{
		m_BtnHardEasy.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardNormal.setBackgroundResource(R.drawable.selectbtn);
		m_BtnHardHard.setBackgroundResource(R.drawable.selectokbtn);
		m_BtnHardEasy.invalidate();
		m_BtnHardNormal.invalidate();
		m_BtnHardHard.invalidate();
		
		m_Hard = 3;
	}
	
	/**
	 * Only records the choice; no music plays on this screen, and the saved setting changes when
	 * Play is pressed.
	 */
	public void onBtnMusicOnClick(View v)
	{
		m_BtnMusicOn.setBackgroundResource(R.drawable.selectokbtn);
		m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
		m_BtnMusicOn.invalidate();
		m_BtnMusicOff.invalidate();
		
		m_bMusicOn = true;
	}
	
	public void onBtnMusicOffClick(View v)
	{
		m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
		m_BtnMusicOff.setBackgroundResource(R.drawable.selectokbtn);
		m_BtnMusicOn.invalidate();
		m_BtnMusicOff.invalidate();
		
		m_bMusicOn = false;
	}
	
	/**
	 * Plane buttons use their own image pairs, with the "ok" variant marking the chosen one.
	 */
	public void onBtnPlaneBlueClick(View v)
	{
		m_BtnPlaneBlue.setBackgroundResource(R.drawable.selectplane1ok);
		m_BtnPlaneRed.setBackgroundResource(R.drawable.selectplane2);
		m_BtnPlaneBlue.invalidate();
		m_BtnPlaneRed.invalidate();
		
		m_PlaneIndex = 0;
	}
	
	public void onBtnPlaneRedClick(View v)
	{
		m_BtnPlaneBlue.setBackgroundResource(R.drawable.selectplane1);
		m_BtnPlaneRed.setBackgroundResource(R.drawable.selectplane2ok);
		m_BtnPlaneBlue.invalidate();
		m_BtnPlaneRed.invalidate();
		
		m_PlaneIndex = 1;
	}
	
	/**
	 * Leaves through the click animation; the choices made here are dropped.
	 */
	public void onBtnCancelClick(View v)
	{
		BtnClick(m_BtnCancel);
	}
	
	public void BtnCancelFunc()
	{		
		Intent it = new Intent(ViewNewGame.this,ViewMenu.class);    
        startActivity(it);  
        finish();
	}
	
	public void onBtnPlayClick(View v)
	{
		BtnClick(m_BtnPlay);
	}
	
	/**
	 * Writes the three current choices into a new SaveFile and saves it before moving on, so the
	 * mission screen reads the updated settings.
	 */
	public void BtnPlayFunc()
	{
		SaveFile saveFile = new SaveFile(this);
		saveFile.bMusic = m_bMusicOn;
		saveFile.HardLevel = m_Hard;		
		saveFile.MainPlaneIndex = m_PlaneIndex;			
		saveFile.SaveInfoFile();
		
		Intent it = new Intent(ViewNewGame.this,ViewSelMission.class);    
        startActivity(it);  
        finish();	
	}
	
	// Dims and restores the clicked button, then runs its action
	private void BtnClick(Button btn){
		if (m_bMusic && m_mpButton != null)
			m_mpButton.start();
		
		// Each click starts again from step 0 on a new timer. The alpha carries over from the
		// previous click, as in the menu.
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
						float Gap = 0.2f;
						
						// Alpha drops by 0.2 per tick until it is at or below 0.5, then climbs
						// back to 1. From 1.0 that is about six 20 ms ticks.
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
								// Posted runnables can outlive cancel. The null check lets only
								// one of them run the action, and none after onDestroy.
								if (m_timerBtnClick!=null)
								{
									m_timerBtnClick.cancel();
									m_timerBtnClick=null;	
									
									// Only Play and Cancel are mapped; their *Func methods finish
									// this screen.
									if (m_CurrClickBtn.getId() == R.id.BtnPlay)
										BtnPlayFunc();
									else if (m_CurrClickBtn.getId() == R.id.BtnCancel)
										BtnCancelFunc();									
								}								
							}							
						}	
					}
				});
			}
		};
		// First tick at once, then every 20 ms.
		m_timerBtnClick.schedule(BtnClickTask, 0L,  20L);
	}
}
