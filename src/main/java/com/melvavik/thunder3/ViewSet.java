/*
 * Edits the background-music setting, then saves or discards it. onCreate lights whichever of the
 * On and Off buttons matches the saved flag and keeps two copies of it. m_bMusic decides the click
 * sound on this screen, and m_bMusicOn holds the pending choice that the music buttons change. OK
 * and Cancel both blink through one shared timer and then go to ViewMenu. Only OK writes
 * m_bMusicOn back through SaveInfoFile.
 */
package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

// 设置界面
public class ViewSet extends Activity {

	Button	 m_BtnMusicOn;
	Button	 m_BtnMusicOff;
	Button	 m_BtnOK;
	Button	 m_BtnCancel;
	/**
	 * The choice waiting to be saved. It starts as the saved setting and changes only when a music
	 * button is pressed, so pressing OK without touching either button keeps the setting.
	 */
	boolean	m_bMusicOn				= true;
	
	Button		m_CurrClickBtn;
	public Timer m_timerBtnClick;	// 控制按钮单击闪烁
	int			m_btnClickShowStep	= 0;
	float		m_BtnAlpha			= 1.0f;			// 按钮透明度	// 0:减少到0.5f	1:增加到1.0f
	
	MediaPlayer m_mpButton;
	/**
	 * Holds the setting as it was when the screen opened. Choosing On or Off here does not change
	 * whether the click sound plays.
	 */
	boolean			m_bMusic			= false;		//false:关闭背景音乐	true:打开背景音乐
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去掉信息栏		
		setContentView(R.layout.activity_viewset);
		
		TextView textMusic= (TextView)findViewById(R.id.textMusic);
		textMusic.setText(getString(R.string.NewGame_music));
		m_BtnMusicOn= (Button)findViewById(R.id.BtnMusicOn);
		m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
		m_BtnMusicOn.setText(getString(R.string.NewGame_musicon));
		m_BtnMusicOff= (Button)findViewById(R.id.BtnMusicOff);
		m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
		m_BtnMusicOff.setText(getString(R.string.NewGame_musicoff));
		m_BtnOK= (Button)findViewById(R.id.BtnOK);
		m_BtnOK.setText(getString(R.string.btn_ok));
		m_BtnCancel= (Button)findViewById(R.id.BtnCancel);
		m_BtnCancel.setText(getString(R.string.btn_cancel));
		
		
		// 显示界面值
		SaveFile saveFile = new SaveFile(this);

		// 显示背景音乐
		if(saveFile.bMusic){
			m_BtnMusicOn.setBackgroundResource(R.drawable.selectokbtn);
			m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
		}else{
			m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
			m_BtnMusicOff.setBackgroundResource(R.drawable.selectokbtn);
		}
		
		m_bMusic = saveFile.bMusic;
		m_bMusicOn = saveFile.bMusic;
		
		// 声音相关
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// 按钮音效
		m_mpButton = new MediaPlayer();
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
	
	
	// “是“背景音乐”
	public void onBtnMusicOnClick(View v) {
		// Only the highlight and m_bMusicOn change here; nothing is saved until OK finishes its
		// blink.
		m_BtnMusicOn.setBackgroundResource(R.drawable.selectokbtn);
		m_BtnMusicOff.setBackgroundResource(R.drawable.selectbtn);
		// 刷新按钮
		m_BtnMusicOn.invalidate();
		m_BtnMusicOff.invalidate();
		
		m_bMusicOn = true;
	}
	
	// “否”背景音乐”
	public void onBtnMusicOffClick(View v) {
		m_BtnMusicOn.setBackgroundResource(R.drawable.selectbtn);
		m_BtnMusicOff.setBackgroundResource(R.drawable.selectokbtn);
		// 刷新按钮
		m_BtnMusicOn.invalidate();
		m_BtnMusicOff.invalidate();
		
		m_bMusicOn = false;
	}

	
	// “确定”按钮
	public void onBtnOKClick(View v) {
		BtnClick(m_BtnOK);
	}	
	public void BtnOKFunc(){
		
		// A fresh SaveFile is created, and only its bMusic is changed before SaveInfoFile is
		// called.
		SaveFile saveFile = new SaveFile(this);
		// 保存背景音乐设置
		saveFile.bMusic		= m_bMusicOn;
		saveFile.SaveInfoFile();
		
		// 跳转
		Intent intent = new Intent(ViewSet.this, ViewMenu.class);
		startActivity(intent);
		finish();
	}	
	// "取消"按钮
	public void onBtnCancelClick(View v) {
		BtnClick(m_BtnCancel);
	}	
	/**
	 * Goes to the same menu as OK but never touches a SaveFile, so the pending choice is dropped.
	 */
	public void BtnCancelFunc(){
		// 跳转
		Intent intent = new Intent(ViewSet.this, ViewMenu.class);
		startActivity(intent);
		finish();
	}
	
	// 按钮执行闪烁
	private void BtnClick(Button btn){
		
		// 播放单击音效
		if(m_bMusic && m_mpButton != null){
			m_mpButton.start();
		}
		
		// OK and Cancel share one timer, so a second press cancels the first blink and only the
		// later button's action runs.
		m_btnClickShowStep	= 0;
		m_CurrClickBtn = btn;
		
		// 开始一新的延时
		if(m_timerBtnClick != null){
			m_timerBtnClick.cancel();
		}
		m_timerBtnClick = new Timer();
		
		TimerTask BtnClickTask = new TimerTask(){	
			public void run(){				
				// Each 20 ms tick moves onto the UI thread because it changes the button's alpha
				// and may start another activity.
				runOnUiThread(new Runnable() {
					public void run() {
						if(m_btnClickShowStep == 0){
							m_BtnAlpha -= 0.2f;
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
							// About three falling and three rising ticks bring the alpha back to
							// 1.0. Then the timer is dropped, and the clicked button's id chooses
							// between saving and cancelling.
							if(m_BtnAlpha >= 1.0f){
								// The null check keeps ticks queued before the cancel from running
								// the action twice.
								if(m_timerBtnClick != null){
									m_timerBtnClick.cancel();  //取消该Timer上面的所有任务
									m_timerBtnClick = null;
									if(m_CurrClickBtn.getId() == R.id.BtnOK){
										BtnOKFunc();
									}else if(m_CurrClickBtn.getId() == R.id.BtnCancel){
										BtnCancelFunc();
									}
								}
							}
						}
					}
				});		
			}	 
		};	
		
		m_timerBtnClick.schedule(BtnClickTask, 0, 20);		
	}
}
