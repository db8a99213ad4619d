/*
 * Shows a high-score table of eight entries for one of three difficulty levels, and lets the
 * player switch levels or go back to the menu. onCreate styles the eight label and score cells,
 * reads the saved level and music flag from a SaveFile, fills the table through ShowScore and
 * loads a one-shot click sound. The level buttons redraw the table at once. OK plays the sound and
 * starts a Timer-driven fade of the button, and only when that blink ends does BtnOKFunc open
 * ViewMenu and close this screen. onDestroy releases the player and cancels any running timer.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ViewScore extends Activity {

	Button	 m_BtnEasy;
	Button	 m_BtnNormal;
	Button	 m_BtnHard;
	Button	 m_BtnOK;
	 
	/**
	 * The button being blinked, read by the timer runnable to set its alpha and to choose the
	 * action once the blink ends.
	 */
	Button		m_CurrClickBtn;
	public Timer m_timerBtnClick;	// 控制按钮单击闪烁
	/**
	 * Blink phase: 0 while the alpha falls, 1 while it rises back. Each BtnClick resets it to 0.
	 */
	int			m_btnClickShowStep	= 0;
	float		m_BtnAlpha			= 1.0f;			// 按钮透明度	// 0:减少到0.5f	1:增加到1.0f
	
	/**
	 * Click-sound player. It is null when the asset could not be opened or prepared, so BtnClick
	 * and onDestroy check for null before using it.
	 */
	MediaPlayer m_mpButton;
	boolean			m_bMusic			= false;		//false:关闭背景音乐	true:打开背景音乐
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, because Android rejects a
		// feature request made after content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去掉信息栏		
		setContentView(R.layout.activity_viewscore);
		
		TextView textScore1= (TextView)findViewById(R.id.txt1);
		TextView textScore2= (TextView)findViewById(R.id.txt2);
		TextView textScore3= (TextView)findViewById(R.id.txt3);
		TextView textScore4= (TextView)findViewById(R.id.txt4);
		TextView textScore5= (TextView)findViewById(R.id.txt5);
		TextView textScore6= (TextView)findViewById(R.id.txt6);
		TextView textScore7= (TextView)findViewById(R.id.txt7);
		TextView textScore8= (TextView)findViewById(R.id.txt8);
		TextView textScoreData1= (TextView)findViewById(R.id.txt1score);
		TextView textScoreData2= (TextView)findViewById(R.id.txt2score);
		TextView textScoreData3= (TextView)findViewById(R.id.txt3score);
		TextView textScoreData4= (TextView)findViewById(R.id.txt4score);
		TextView textScoreData5= (TextView)findViewById(R.id.txt5score);
		TextView textScoreData6= (TextView)findViewById(R.id.txt6score);
		TextView textScoreData7= (TextView)findViewById(R.id.txt7score);
		TextView textScoreData8= (TextView)findViewById(R.id.txt8score);
		// Every label and score cell shares one colour.
		int color = Color.CYAN;
		textScore1.setTextColor(color);
		textScore2.setTextColor(color);
		textScore3.setTextColor(color);
		textScore4.setTextColor(color);
		textScore5.setTextColor(color);
		textScore6.setTextColor(color);
		textScore7.setTextColor(color);
		textScore8.setTextColor(color);
		textScoreData1.setTextColor(color);
		textScoreData2.setTextColor(color);
		textScoreData3.setTextColor(color);
		textScoreData4.setTextColor(color);
		textScoreData5.setTextColor(color);
		textScoreData6.setTextColor(color);
		textScoreData7.setTextColor(color);
		textScoreData8.setTextColor(color);
		
		m_BtnEasy= (Button)findViewById(R.id.BtnEasy);
		m_BtnEasy.setBackgroundResource(R.drawable.scorebtndark);
		m_BtnEasy.setText(getString(R.string.NewGame_leveleasy));
		
		m_BtnNormal= (Button)findViewById(R.id.BtnNormal);
		m_BtnNormal.setBackgroundResource(R.drawable.scorebtndark);
		m_BtnNormal.setText(getString(R.string.NewGame_levelnormal));
		
		m_BtnHard= (Button)findViewById(R.id.BtnHard);
		m_BtnHard.setBackgroundResource(R.drawable.scorebtndark);
		m_BtnHard.setText(getString(R.string.NewGame_levelhard));
		
		SaveFile saveFile = new SaveFile(this);
		
		// A HardLevel outside 1 to 3 leaves all three level buttons dark here.
		if(saveFile.HardLevel == 1){	// 简单难度
			m_BtnEasy.setBackgroundResource(R.drawable.scorebtnlight);
		} else if(saveFile.HardLevel == 2)	{	// 普通难度
			m_BtnNormal.setBackgroundResource(R.drawable.scorebtnlight);
		} else if(saveFile.HardLevel == 3) {	// 困难难度
			m_BtnHard.setBackgroundResource(R.drawable.scorebtnlight);
		}
		
		ShowScore(saveFile.HardLevel);		// 显示分数
		m_BtnOK = (Button)findViewById(R.id.BtnOK);
		m_BtnOK.setText(getString(R.string.btn_ok));
		
		// Copied once here and read only by BtnClick, to decide whether the click sound plays.
		m_bMusic = saveFile.bMusic;

		// 按钮音效
		m_mpButton = new MediaPlayer();
		// If the click sound cannot be opened or prepared, m_mpButton is released and left null.
		try (AssetFileDescriptor fd = getAssets().openFd("Music/button.ogg")) {
			m_mpButton.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			m_mpButton.prepare();
			m_mpButton.setLooping(false);
			m_mpButton.setVolume(1.0F, 1.0F);
		} catch(IOException e) {
			e.printStackTrace();
			m_mpButton.release();
			m_mpButton = null;
		}
		
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		if (m_mpButton != null)
			m_mpButton.release();
		m_mpButton = null;
		if (m_timerBtnClick != null)
			m_timerBtnClick.cancel();
		m_timerBtnClick = null;
	}
	
	
	/**
	 * Darkens all three level buttons, lights the one for HardLevel, and writes the first eight
	 * entries of that level's list into txt1score to txt8score. HardLevel must be 1, 2 or 3,
	 * otherwise arrayScore stays null, and the list must hold at least eight values. For example,
	 * HardLevel 2 reads ScoreArrayNormal.get(0) through get(7).
	 */
	private void ShowScore(int HardLevel){
		m_BtnEasy.setBackgroundResource(R.drawable.scorebtndark);
		m_BtnNormal.setBackgroundResource(R.drawable.scorebtndark);
		m_BtnHard.setBackgroundResource(R.drawable.scorebtndark);		

		// A new SaveFile is created on each call rather than keeping the one from onCreate.
		SaveFile saveFile = new SaveFile(this);
		ArrayList<Integer> arrayScore = null;
		
		if(HardLevel == 1){	// 简单难度
			arrayScore = saveFile.ScoreArrayEasy;
			m_BtnEasy.setBackgroundResource(R.drawable.scorebtnlight);
		} else if(HardLevel == 2){	// 普通难度
			arrayScore = saveFile.ScoreArrayNormal;
			m_BtnNormal.setBackgroundResource(R.drawable.scorebtnlight);
		} else if(HardLevel == 3){	// 困难难度
			arrayScore = saveFile.ScoreArrayHard;
			m_BtnHard.setBackgroundResource(R.drawable.scorebtnlight);
		}
		TextView textScoreData1= (TextView)findViewById(R.id.txt1score);
		textScoreData1.setText(String.valueOf(arrayScore.get(0)));
		TextView textScoreData2= (TextView)findViewById(R.id.txt2score);
		textScoreData2.setText(String.valueOf(arrayScore.get(1)));
		TextView textScoreData3= (TextView)findViewById(R.id.txt3score);
		textScoreData3.setText(String.valueOf(arrayScore.get(2)));
		TextView textScoreData4= (TextView)findViewById(R.id.txt4score);
		textScoreData4.setText(String.valueOf(arrayScore.get(3)));
		TextView textScoreData5= (TextView)findViewById(R.id.txt5score);
		textScoreData5.setText(String.valueOf(arrayScore.get(4)));
		TextView textScoreData6= (TextView)findViewById(R.id.txt6score);
		textScoreData6.setText(String.valueOf(arrayScore.get(5)));
		TextView textScoreData7= (TextView)findViewById(R.id.txt7score);
		textScoreData7.setText(String.valueOf(arrayScore.get(6)));
		TextView textScoreData8= (TextView)findViewById(R.id.txt8score);
		textScoreData8.setText(String.valueOf(arrayScore.get(7)));
	}	
	
	
	// 简单难度
	public void onBtnEasyClick(View v) {
		// The level buttons switch the table at once, with no sound and no blink.
		ShowScore(1);
	}	
	
	// 普通难度
	public void onBtnNormalClick(View v) {
		ShowScore(2);
	}	
	
	// 困难难度
	public void onBtnHardClick(View v) {
		ShowScore(3);
	}	
	
	
	// “确定”按钮
	public void onBtnOKClick(View v) {
		// Leaving is deferred: BtnClick runs the blink, and BtnOKFunc is called from its last
		// tick.
		BtnClick(m_BtnOK);
	}	
	public void BtnOKFunc(){
		// 跳转
		Intent intent = new Intent(ViewScore.this, ViewMenu.class);
		startActivity(intent);
		finish();
	}
	
	// 按钮执行闪烁
	private void BtnClick(Button btn){
		
		// 播放单击音效
		if(m_bMusic && m_mpButton != null){
			m_mpButton.start();
		}
		
		// Restarts at the falling phase. m_BtnAlpha is not reset, so the fade continues from its
		// current value.
		m_btnClickShowStep	= 0;
		m_CurrClickBtn = btn;
		
		// 开始一新的延时
		if(m_timerBtnClick != null){
			// Cancelling the earlier timer means a second click replaces the running blink instead
			// of running two at once.
			m_timerBtnClick.cancel();
		}
		m_timerBtnClick = new Timer();
		
		TimerTask BtnClickTask = new TimerTask(){	
			public void run(){				
				// Timer ticks arrive on the timer's own thread, so each one is posted to the UI
				// thread before it touches the button.
				runOnUiThread(new Runnable() {
					public void run() {
						if(m_btnClickShowStep == 0){
							// Starting from 1.0, the alpha goes about 0.8, 0.6, 0.4, then phase 1
							// brings it back through 0.6 and 0.8 to 1.0. A blink therefore takes
							// about six 20 ms ticks.
							m_BtnAlpha -= 0.2f;
							// The phase still advances below API 11, where setAlpha is skipped, so
							// the action still fires after the same delay.
							if (Build.VERSION.SDK_INT >= 11){
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							}
							if(m_BtnAlpha <= 0.5f){
								m_btnClickShowStep = 1;
							}
						}else if(m_btnClickShowStep == 1){
							m_BtnAlpha += 0.2f;
							if (Build.VERSION.SDK_INT >= 11){
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							}
							if(m_BtnAlpha >= 1.0f){
								// Ticks queued before the cancel can still run. This null check
								// lets only the first one that reaches 1.0 run the button's
								// action.
								if(m_timerBtnClick != null){
									m_timerBtnClick.cancel();  //取消该Timer上面的所有任务
									m_timerBtnClick = null;
									if(m_CurrClickBtn.getId() == R.id.BtnOK){
										BtnOKFunc();
									}
								}
							}
						}
					}
				});		
			}	 
		};	
		
		// The first tick runs at once, then one every 20 ms until the blink cancels the timer.
		m_timerBtnClick.schedule(BtnClickTask, 0, 20);		
	}
	
	
}
