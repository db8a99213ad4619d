/*
 * Lets the player choose one of eight missions, showing a locked picture for each mission above
 * the saved MaxMissionNo. onCreate reads MaxMissionNo and the music flag from a SaveFile, sets the
 * eight images and prepares a click sound. A mission button acts at once through MissionClick,
 * which stores the choice and opens ViewPlay. Cancel first runs a timer-driven blink and then
 * returns to ViewNewGame. onDestroy frees the player and stops the timer.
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
import android.view.WindowManager;
import android.widget.Button;

import com.melvavik.thunder3.SelfDefine.CustomImageButton;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ViewSelMission extends Activity {

	CustomImageButton	 m_BtnMis1;
	CustomImageButton	 m_BtnMis2;
	CustomImageButton	 m_BtnMis3;
	CustomImageButton	 m_BtnMis4;
	CustomImageButton	 m_BtnMis5;
	CustomImageButton	 m_BtnMis6;
	CustomImageButton	 m_BtnMis7;
	CustomImageButton	 m_BtnMis8;
	Button	 m_BtnCancel;
	
	Button		m_CurrClickBtn;
	public Timer m_timerBtnClick;	// 控制按钮单击闪烁
	int			m_btnClickShowStep	= 0;
	float		m_BtnAlpha			= 1.0f;			// 按钮透明度	// 0:减少到0.5f	1:增加到1.0f
	
	MediaPlayer m_mpButton;
	boolean			m_bMusic			= false;		//false:关闭背景音乐	true:打开背景音乐
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去掉信息栏		
		setContentView(R.layout.activity_viewselmission);

		// Mission n shows its open image when MaxMissionNo >= n. With MaxMissionNo 3, buttons 1 to
		// 3 are open and 4 to 8 show the Lock pictures.
		SaveFile saveFile = new SaveFile(this);
		
		m_BtnMis1= (CustomImageButton)findViewById(R.id.BtnMis1);
		// Mission 1 always gets the open image, yet MissionClick still requires MaxMissionNo to be
		// at least 1.
		m_BtnMis1.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission1.png"));
		m_BtnMis2= (CustomImageButton)findViewById(R.id.BtnMis2);
		if(saveFile.MaxMissionNo >= 2){
			m_BtnMis2.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission2.png"));
		}else{
			m_BtnMis2.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission2Lock.png"));
		}
		m_BtnMis3= (CustomImageButton)findViewById(R.id.BtnMis3);
		if(saveFile.MaxMissionNo >= 3){
			m_BtnMis3.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission3.png"));
		}else{
			m_BtnMis3.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission3Lock.png"));
		}
		m_BtnMis4= (CustomImageButton)findViewById(R.id.BtnMis4);
		if(saveFile.MaxMissionNo >= 4){
			m_BtnMis4.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission4.png"));
		}else{
			m_BtnMis4.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission4Lock.png"));
		}
		m_BtnMis5= (CustomImageButton)findViewById(R.id.BtnMis5);
		if(saveFile.MaxMissionNo >= 5){
			m_BtnMis5.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission5.png"));
		}else{
			m_BtnMis5.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission5Lock.png"));
		}
		m_BtnMis6= (CustomImageButton)findViewById(R.id.BtnMis6);
		if(saveFile.MaxMissionNo >= 6){
			m_BtnMis6.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission6.png"));
		}else{
			m_BtnMis6.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission6Lock.png"));
		}
		m_BtnMis7= (CustomImageButton)findViewById(R.id.BtnMis7);
		if(saveFile.MaxMissionNo >= 7){
			m_BtnMis7.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission7.png"));
		}else{
			m_BtnMis7.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission7Lock.png"));
		}
		m_BtnMis8= (CustomImageButton)findViewById(R.id.BtnMis8);
		if(saveFile.MaxMissionNo >= 8){
			m_BtnMis8.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission8.png"));
		}else{
			m_BtnMis8.setImageBitmap(Const.GetAssetBitmap(this, "Pic/UI/Other/selMission8Lock.png"));
		}
		m_BtnCancel= (Button)findViewById(R.id.BtnCancel);
		m_BtnCancel.setText(getString(R.string.btn_cancel));
		
		// Only BtnClick reads this, so the mission buttons never play the click sound.
		m_bMusic = saveFile.bMusic;

		// 按钮音效
		m_mpButton = new MediaPlayer();
		// If the sound asset fails to open or prepare, the player is released and set to null,
		// which BtnClick and onDestroy check for.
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
    public void onStart()
    {	
        super.onStart();// Always call the superclass method first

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
	 * A mission above MaxMissionNo is ignored, so pressing a locked button does nothing. Otherwise
	 * CurrMission is set and SaveInfoFile is called before ViewPlay starts and this screen
	 * finishes. A fresh SaveFile supplies MaxMissionNo here, not the instance from onCreate.
	 */
	private void MissionClick(int MisNo){
		SaveFile saveFile = new SaveFile(this);
		if(MisNo <= saveFile.MaxMissionNo){
			
			saveFile.CurrMission = MisNo;
			saveFile.SaveInfoFile();
			
			Intent intent = new Intent(this, ViewPlay.class);
			startActivity(intent);
			finish();
		}
	}

	// 关卡1
	public void onBtnMis1Click(View v) {
		MissionClick(1);
	}

	// 关卡2
	public void onBtnMis2Click(View v) {
		MissionClick(2);
	}
	
	// 关卡3
	public void onBtnMis3Click(View v) {
		MissionClick(3);
	}
	
	// 关卡4
	public void onBtnMis4Click(View v) {
		MissionClick(4);
	}
	
	// 关卡5
	public void onBtnMis5Click(View v) {
		MissionClick(5);
	}
	
	// 关卡6
	public void onBtnMis6Click(View v) {
		MissionClick(6);
	}
	
	// 关卡7
	public void onBtnMis7Click(View v) {
		MissionClick(7);
	}
	
	// 关卡8
	public void onBtnMis8Click(View v) {
		MissionClick(8);
	}
	
	// “取消”按钮
	public void onBtnCancelClick(View v) {
		// Cancel waits for the blink; BtnCancelFunc runs from its last timer tick.
		BtnClick(m_BtnCancel);
	}
	public void BtnCancelFunc(){
		// 跳转
		Intent intent = new Intent(ViewSelMission.this, ViewNewGame.class);
		startActivity(intent);
		finish();
	}
		
	// 按钮执行闪烁
	private void BtnClick(Button btn){
		
		// 播放单击音效
		if(m_bMusic && m_mpButton != null){
			m_mpButton.start();
		}
		
		// Restarts the blink at the falling phase. Any earlier blink is replaced because its timer
		// is cancelled below.
		m_btnClickShowStep	= 0;
		m_CurrClickBtn = btn;
		
		// 开始一新的延时
		if(m_timerBtnClick != null){
			m_timerBtnClick.cancel();
		}
		m_timerBtnClick = new Timer();
		
		TimerTask BtnClickTask = new TimerTask(){	
			public void run(){				
				// Timer ticks come on a background thread and are posted to the UI thread, where
				// the alpha and the views may be changed.
				runOnUiThread(new Runnable() {
					public void run() {
						if(m_btnClickShowStep == 0){
							m_BtnAlpha -= 0.2f;
							if (Build.VERSION.SDK_INT >= 11){
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							}
							// From 1.0 the alpha falls by 0.2 per 20 ms tick to about 0.4, then
							// rises back to 1.0, where the timer is cancelled.
							if(m_BtnAlpha <= 0.5f){
								m_btnClickShowStep = 1;
							}
						}else if(m_btnClickShowStep == 1){
							m_BtnAlpha += 0.2f;
							if (Build.VERSION.SDK_INT >= 11){
								m_CurrClickBtn.setAlpha(m_BtnAlpha);
							}
							if(m_BtnAlpha >= 1.0f){
								// The null check stops ticks queued before the cancel from calling
								// BtnCancelFunc a second time.
								if(m_timerBtnClick != null){
									m_timerBtnClick.cancel();  //取消该Timer上面的所有任务
									m_timerBtnClick = null;
									// BtnClick is only ever given m_BtnCancel here, so this id
									// test matches whenever it is reached.
									if(m_CurrClickBtn.getId() == R.id.BtnCancel){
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
