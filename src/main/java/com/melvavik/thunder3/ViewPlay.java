/*
 * Runs one game-play screen: it makes the window full-screen, hands the window size, this activity
 * and a new PlayScene to the global GameSystem, loads saved progress into the scene, and draws it
 * through a GLSurfaceView driven by MyRenderer. A Timer posts a check to the UI thread every 500
 * ms after a 1 s delay; it builds the ad banner on its first pass and polls the scene for "mission
 * over" and "all planes over". Each of those opens a full-screen popup once, guarded by
 * m_bStatShow and m_bOverHintShow, and the first also saves progress. A pause popup appears from
 * onPause or from a tap while paused. Popup buttons resume, restart, load the next mission, or
 * finish this activity for the menu or end screen.
 */
package com.melvavik.thunder3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The popup fields double as state: a non-null window means that popup is open, and each button
 * handler dismisses and nulls its own. The timer only posts work, so lifecycle callbacks, timer
 * checks and click listeners all touch these fields on the UI thread.
 */
@SuppressLint("NewApi")
public class ViewPlay extends Activity
{
	//定时器
	public Timer m_timerRun;

	
	//游戏中的场景
	PlayScene m_scenePlay;
		
	//加载界面
	private PopupWindow m_popupWindowLoading;
	private View m_viewLoading;
	/**
	 * Inflated layout that holds the banner; it is also the anchor passed to showAsDropDown for
	 * the ad popup.
	 */
	private View m_viewAdMob;
	   
	//广告条
	   private PopupWindow m_popupWindowAD;
	   AdView m_adView;
	   /**
	    * Keeps createViewAD from building a second banner, since every timer tick calls it.
	    */
	   boolean m_bShowAD;
	   
	//开始状态改变为暂停，则显示暂停界面
	private PopupWindow m_popupWindowPause;
	/**
	 * onPause and onTouchEvent test m_popupWindowPause for null to avoid stacking a second pause
	 * popup.
	 */
	private View m_viewPause;
	Button m_BtnResume;
	Button m_BtnMenu;
	
	//关数的显示和控制	
	private PopupWindow m_popupWindowStat;
	private View m_viewStat;
	Button m_BtnStatOK;
	/**
	 * Set when the stats popup opens and cleared by RunTimerFunc or by the OK button when play
	 * continues, so a mission end that stays flagged across ticks is handled once.
	 */
	private boolean m_bStatShow = false;   //显示关数表示
	
	//结束提示显示与控制
	private PopupWindow m_popupWindowOverHint;
	private View m_viewOverHint;
	Button m_BtnOverHintAgain;
	Button m_BtnOverHintMenu;
	/**
	 * Set when the game-over popup opens and cleared by RunTimerFunc or the "again" button; the
	 * menu button leaves the activity instead.
	 */
	private boolean m_bOverHintShow = false;   //显示结束提示
	     
	//当结束Activit调用新的Activity时置为true
	// 不另外放在后台，而是完全退出
	private boolean m_bClose = false;
	    
	/**
	 * StatOKListener compares the saved mission, already advanced at mission end, against this
	 * value; finishing mission 8 stores 9, and since 9 > 8 the end screen opens.
	 */
	int  MAX_MISSION = 8;
	   
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	  super.onCreate(savedInstanceState);
	  
	  final CrashHandler crashHandler = CrashHandler.getInstance();
      crashHandler.init(getApplicationContext());
		

	  
	  //去掉标题
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      //设置全屏
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN); 
      
      // The activity and window size are registered globally before the scene is created; setScene
      // then stores the scene once it is configured.
      GameSystem.getInstance().setMainActivity(this);
      
      //取得窗口大小
      DisplayMetrics dm = new DisplayMetrics();
	  getWindowManager().getDefaultDisplay().getMetrics(dm);
	  //保存窗口大小
	  GameSystem.getInstance().setWindowSize(dm.widthPixels, dm.heightPixels);
      
	  
	  //场景创建及初始化
	  m_scenePlay = new PlayScene();
	  
	  
      //取得窗口大小
      dm = new DisplayMetrics();
	  // The scene keeps its own copy of the window size, read again from the default display.
	  getWindowManager().getDefaultDisplay().getMetrics(dm);
	  //保存窗口大小
	  m_scenePlay.setWindowSize(dm.widthPixels, dm.heightPixels);
	  
	  //设置上下文
	  m_scenePlay.SetContext(getApplicationContext());
	  
	  //设置Activity
	  m_scenePlay.SetActivity(this);
	  
	  //保存场景到全局中
	  GameSystem.getInstance().setScene(m_scenePlay);
	  
	  //游戏开始，初始化参数
	  StartGame();
	    
	  //renderer设置，设置GLSurfaceView控件作为主显示界面
  	  GLSurfaceView.Renderer renderer = new MyRenderer();
  	  //继承类，加入renderer
  	  GLSurfaceView	   glView = new GLSurfaceView(this);
  	  // setRenderer starts the GL rendering thread and may be called only once per GLSurfaceView.
  	  glView.setRenderer(renderer);
	    
  	  //设置界面为外部显示界面
  	  setContentView(glView);

  	  //音量控制设置，设置为游戏音量
  	  this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	     
  	  // This runs after StartGame has scheduled the timer, but the first tick waits 1 s and is
  	  // posted to this same UI thread, so no tick can read the flag before onCreate returns.
  	  m_bShowAD = false;
	}
	
	/**
	 * Every timer tick calls this; only the first call gets past the flag. The banner sits in a
	 * popup the size of the screen, pushed down so only its top strip is on screen near the bottom
	 * edge.
	 */
	private void createViewAD()
	{
		if(m_bShowAD)  return;
		m_bShowAD = true;
		
        DisplayMetrics dm = new DisplayMetrics();
   	    getWindowManager().getDefaultDisplay().getMetrics(dm);
		
	    LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	    // Inflated with no parent, so the layout root gets no layout params; the PopupWindow size
	    // sets the popup's extent.
	    m_viewAdMob=inflater.inflate(R.layout.activity_viewadmob,null);
	    
	    // Create an ad.
 	    m_adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

 	    // Add the AdView to the view hierarchy. The view will have no size
 	    // until the ad is loaded.
 	    LinearLayout layout = (LinearLayout)m_viewAdMob.findViewById(R.id.mainLayout);
 	    layout.addView(m_adView);

 	    // Initiate a generic request to load it with an ad.
 	    m_adView.loadAd(new AdRequest());
 	    
	    //设置PopupWindow
	    m_popupWindowAD = new PopupWindow(m_viewAdMob, dm.widthPixels, dm.heightPixels);
	    // The y offset is screen height minus 1.5 banner heights; for example, an 800-pixel screen
	    // and a banner height of 50 give 800 - 75 = 725. createViewPause uses the same 1.5 factor
	    // for its popup height, so the two meet at that line.
	    m_popupWindowAD.showAsDropDown(m_viewAdMob, 0, dm.heightPixels-(int)(1.5*AdSize.BANNER.getHeight()));            
	}
	
	/**
	 * Copies saved progress into the scene, starts the scene, then starts the polling timer, so
	 * polling only begins on a started scene.
	 */
	private void StartGame()
	{
		SaveFile file = new SaveFile(this);
		
		m_scenePlay.setMissionIndex(file.CurrMission);
		
		m_scenePlay.setMainPlaneIndex(file.MainPlaneIndex);
		
		m_scenePlay.setHardLevel((short)file.HardLevel);
		
		// Difficulty 1, 2 and 3 each have their own stored high score; any other value leaves the
		// scene's high score untouched here.
		if(file.HardLevel == 1)
		{
			m_scenePlay.setHighScore(file.HighScore_easy);
		}
		else if(file.HardLevel == 2)
		{
			m_scenePlay.setHighScore(file.HighScore_normal);
		}
		else if(file.HardLevel == 3)
		{
			m_scenePlay.setHighScore(file.HighScore_hard);
		}

		//设置声音
		m_scenePlay.setbMusic(file.bMusic);
		
		//设置操作类型
		m_scenePlay.setControlType(file.ControlType);
		m_scenePlay.start();

		RunTimerFunc();
	}
	/**
	 * Clears both popup guards and schedules a fresh Timer. StartGame is its only caller.
	 */
	private void RunTimerFunc()
	{
		//显示关数
		m_bStatShow = false;
		//显示结束提示
		m_bOverHintShow = false;
		  
		// java.util.Timer runs its tasks on one background thread of its own, which is why the
		// body below is re-posted to the UI thread.
		m_timerRun = new Timer();
		TimerTask RunTask = new TimerTask() 
		{
		     public void run() 
		     {	    	  
		         // Posting keeps every scene and view access on the UI thread, alongside the
		         // lifecycle methods and listeners that change the same fields.
		         ViewPlay.this.runOnUiThread(new Runnable()
		         {
		             public void run()
		             {
		            	 // A tick posted before onDestroy finds the scene gone
		            	 if(m_scenePlay == null)
		            		 return;
		            	 // The banner is built here, on the first tick, rather than in onCreate,
		            	 // so it is created about a second after the game starts.
		            	 createViewAD();
		            	 
		            	 //取得关数
		         		 if( !m_bStatShow && m_scenePlay.GetbCurrMissionOver())
		         		 {
		         			 // Set before saving so later ticks, 500 ms apart, skip this block
		         			 // while the stats popup is open, even though the scene still reports
		         			 // the mission as over.
		         			 m_bStatShow = true;
		         			 
		         			//保存关数
		     				SaveFile file = new SaveFile(ViewPlay.this);
		     				// Both counters advance by one; finishing mission 3 stores 4, which
		     				// StatOKListener later reads back as the next mission.
		     				file.CurrMission++;
		     				file.MaxMissionNo++;
		     				//保存最高分数
		     				int nHighScore = m_scenePlay.getHighScore();
		     				if(file.HardLevel == 1)
		     				{
		     					file.HighScore_easy = nHighScore;
		     				}
		     				else if(file.HardLevel == 2)
		     				{
		     					file.HighScore_normal = nHighScore;
		     				}
		     				else if(file.HardLevel == 3)
		     				{
			   					file.HighScore_hard = nHighScore;
		     				}
		     				
		     				// Progress is written before the popup appears, so the saved file
		     				// already has the next mission while the stats are on screen.
		     				file.SaveInfoFile();
		     				
		         			//显示关数界面
		         			createViewStat();
		         		 }
		         		 //结束的提示界面
		         		 if( !m_bOverHintShow && m_scenePlay.GetbAllMainPlaneOver())
		         		 {
		         			 // Raised before the popup is built so the next tick does not open a
		         			 // second game-over popup.
		         			 m_bOverHintShow = true;
		         			 
		         			//显示结束的提示
		         			createViewOverHint();
		         		 }
		        	}
	           });
		     }
		};
		// First run after 1000 ms, then every 500 ms until cancel() in onDestroy.
		m_timerRun.schedule(RunTask, 1000, 500);	

	}
	
	@Override
	//销毁
	protected void onDestroy()
	{
		// The base call comes first; the timer is then cancelled before the scene is released, and
		// popups are dismissed so their windows do not outlive the activity.
		super.onDestroy();
		
		// Only onCreate creates the timer, so it exists here. It is cancelled before m_scenePlay is
		// cleared; a tick already posted to the UI thread skips a cleared m_scenePlay.
		m_timerRun.cancel();
		m_timerRun = null;
		
		//关闭仍显示的界面
		if(m_popupWindowPause != null)
			m_popupWindowPause.dismiss();
		if(m_popupWindowStat != null)
			m_popupWindowStat.dismiss();
		if(m_popupWindowOverHint != null)
			m_popupWindowOverHint.dismiss();
		
		//卸载图片
		m_scenePlay.UnLoadImage();
		
		//停止播放音乐
		m_scenePlay.StopMusic();
		
		m_scenePlay = null;
		
		//广告条在定时器首次执行后才创建
		if(m_adView != null)
		{
			m_adView.destroy();
		}
		
		// Only a request; the VM may skip the collection.
		System.gc();
	}
	
	@Override
	//暂停
	protected void onPause()
	{
		// Background music stops on every pause. m_bClose tells leaving for another screen, where
		// no pause popup is wanted, apart from going to the background. If any popup is already
		// up, nothing new is opened.
		super.onPause();
		
		//停止播放背景音乐
		m_scenePlay.StopBKSound();
		
		//如果不是关闭，则改为暂停状态
		if(!m_bClose)
		{
			//改为暂停状态
			// The stats and game-over popups keep the game paused behind them on their own.
			if(null == m_popupWindowPause && null == m_popupWindowStat && null == m_popupWindowOverHint)
			{
				//设置暂停
				m_scenePlay.setPause(true);
				//显示暂停界面
				createViewPause();
			}
		}
		   
	}

	@Override
	//恢复
	protected void onResume()
	{
		super.onResume();
		
		//开始播放背景音乐, unless a popup keeps the game paused: its button starts the music
		if(!m_scenePlay.getPause())
			m_scenePlay.StartBKSound();
		   
	}
	

	
	/**
	 * Builds a full-screen popup from the loading layout, anchored to its own view at offset 0,0.
	 */
	@SuppressWarnings("deprecation")
	private void createViewLoading()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        LayoutInflater inflater = (LayoutInflater) ViewPlay.this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        m_viewLoading = inflater.inflate(R.layout.activity_viewloading, null);

        m_popupWindowLoading = new PopupWindow(m_viewLoading,
                dm.widthPixels, dm.heightPixels );
        
        m_popupWindowLoading.showAsDropDown(m_viewLoading, 0, 0);

    }
	

	/**
	 * Stops the music, wires the resume and menu buttons, and shows the pause layout. The caller
	 * sets the pause flag; onTouchEvent calls this for a scene that is already paused.
	 */
	@SuppressWarnings("deprecation")
	private void createViewPause()
	{
		//停止播放背景音乐
		m_scenePlay.StopBKSound();
		
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        LayoutInflater inflater = (LayoutInflater) ViewPlay.this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        m_viewPause = inflater.inflate(R.layout.activity_viewpause, null);
        
	    //加入"继续"按钮
	    m_BtnResume = (Button)m_viewPause.findViewById(R.id.BtnResume);
	    m_BtnResume.setText(getString(R.string.btn_resume));
	    m_BtnResume.setOnClickListener(ResumeListener);
	    //加入"菜单"按钮
	    m_BtnMenu = (Button)m_viewPause.findViewById(R.id.BtnMenu);
	    m_BtnMenu.setText(getString(R.string.btn_menu));
	    m_BtnMenu.setOnClickListener(MenuListener); 

        // The height leaves 1.5 banner heights free at the bottom. On an 800-pixel screen with a
        // banner height of 50, the popup is 725 pixels tall and ends where the ad popup's offset
        // begins.
        m_popupWindowPause = new PopupWindow(m_viewPause,
                dm.widthPixels, dm.heightPixels-(int)(1.5*AdSize.BANNER.getHeight()) );
        
        //透明背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置PopupWindow的背景
        m_popupWindowPause.setBackgroundDrawable(dw);
      //更新视图
      m_popupWindowPause.update();
      
      // The transparent drawable above lets the game show through wherever the layout paints
      // nothing.
      m_popupWindowPause.showAsDropDown(m_viewPause, 0, 0);
	 
	}

  //****************************************************************************************
  //结束的提示
  //****************************************************************************************
  @SuppressWarnings("deprecation")
private void createViewOverHint()
	{
	 //停止播放背景音乐
	  m_scenePlay.StopBKSound();
		
	  // Pausing the scene stops play behind the popup; only the "again" button unpauses it.
	  m_scenePlay.setPause(true);
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm);

      LayoutInflater inflater = (LayoutInflater) ViewPlay.this
              .getSystemService(LAYOUT_INFLATER_SERVICE);
      m_viewOverHint = inflater.inflate(R.layout.activity_viewoverhint, null);
      
      //设置颜色
      TextView txtTitle = null;
      TextView txtTitleScore = null;
      // All eight rows start cyan so that the red set below marks only the row of the score just
      // added.
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt1);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt1score);
      txtTitleScore.setTextColor(Color.CYAN);
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt2);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt2score);
      txtTitleScore.setTextColor(Color.CYAN);
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt3);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt3score);
      txtTitleScore.setTextColor(Color.CYAN);
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt4);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt4score);
      txtTitleScore.setTextColor(Color.CYAN);
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt5);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt5score);
      txtTitleScore.setTextColor(Color.CYAN);
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt6);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt6score);
      txtTitleScore.setTextColor(Color.CYAN);
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt7);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt7score);
      txtTitleScore.setTextColor(Color.CYAN);
      txtTitle = (TextView)m_viewOverHint.findViewById(R.id.txt8);
      txtTitle.setTextColor(Color.CYAN);
      txtTitleScore = (TextView)m_viewOverHint.findViewById(R.id.txt8score);
      txtTitleScore.setTextColor(Color.CYAN);
      
      
    //读取存档并添加分数
	  SaveFile file = new SaveFile(this);
	  // The returned index picks the row to turn red: 1 maps to txt1, which shows list element 0,
	  // up to 8 for txt8; any other value highlights no row.
	  int index = file.AddScore(file.HardLevel, m_scenePlay.getCurrScore());
	  
	  //在分数界面添加分数的显示
	  if(file.HardLevel == 1)
	  {
	      // The list shown comes from the same SaveFile object that AddScore was just called on,
	      // for the current difficulty.
	      ShowEndHintScore(file.ScoreArrayEasy);
	  }
	  else if(file.HardLevel == 2)
	  {
		  ShowEndHintScore(file.ScoreArrayNormal);
	  }
	  else if(file.HardLevel == 3)
	  {
		  ShowEndHintScore(file.ScoreArrayHard);
	  }
	   
      //在分数界的上显示当前的分数
      if(index == 1)
      {
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt1))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt1score))).setTextColor(Color.RED);
      }
      else if(index == 2)
      {
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt2))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt2score))).setTextColor(Color.RED);
      	
      }
      else if(index == 3)
      {
      	  ((TextView)(m_viewOverHint.findViewById(R.id.txt3))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt3score))).setTextColor(Color.RED);
      	
      }
      else if(index == 4)
      {
      	  ((TextView)(m_viewOverHint.findViewById(R.id.txt4))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt4score))).setTextColor(Color.RED);
      	
      }
      else if(index == 5)
      {
      	  ((TextView)(m_viewOverHint.findViewById(R.id.txt5))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt5score))).setTextColor(Color.RED);
      	
      }
      else if(index == 6)
      {
     	  ((TextView)(m_viewOverHint.findViewById(R.id.txt6))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt6score))).setTextColor(Color.RED);
      	
      }
      else if(index == 7)
      {
     	  ((TextView)(m_viewOverHint.findViewById(R.id.txt7))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt7score))).setTextColor(Color.RED);
      	
      }
      else if(index == 8)
      {
     	  ((TextView)(m_viewOverHint.findViewById(R.id.txt8))).setTextColor(Color.RED);
    	  ((TextView)(m_viewOverHint.findViewById(R.id.txt8score))).setTextColor(Color.RED);
      	
      }
      
      
	    //加入"再来"按钮
      m_BtnOverHintAgain = (Button)m_viewOverHint.findViewById(R.id.BtnAgain);
      // Both buttons take their labels from string resources at runtime rather than from the
      // layout.
      m_BtnOverHintAgain.setText(getString(R.string.btn_again));
      m_BtnOverHintAgain.setOnClickListener(OverHintAgainListener);
	    //加入"菜单"按钮
      m_BtnOverHintMenu = (Button)m_viewOverHint.findViewById(R.id.BtnMenu);
      m_BtnOverHintMenu.setText(getString(R.string.btn_menu));
      m_BtnOverHintMenu.setOnClickListener(OverHintMenuListener); 

      // Unlike the pause popup, this one is full height and so also covers the banner strip.
      m_popupWindowOverHint = new PopupWindow(m_viewOverHint,
              dm.widthPixels, dm.heightPixels);
      
      //透明背景
      ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
      //设置PopupWindow的背景
      m_popupWindowOverHint.setBackgroundDrawable(dw);
    //更新视图
    m_popupWindowOverHint.update();
    
    m_popupWindowOverHint.showAsDropDown(m_viewOverHint, 0, 0);
	 
	}
  
  /**
   * Writes elements 0 to 7 into the eight score rows in order. A list with fewer than 8 entries
   * leaves every row with the layout's own text, and entries past the eighth are not shown.
   */
  private void ShowEndHintScore(ArrayList<Integer> aValue)
  {
	  if(aValue.size() >= 8)
	  {
		  ((TextView)(m_viewOverHint.findViewById(R.id.txt1score))).setText(String.valueOf(aValue.get(0)));
	      ((TextView)(m_viewOverHint.findViewById(R.id.txt2score))).setText(String.valueOf(aValue.get(1))); 
	      ((TextView)(m_viewOverHint.findViewById(R.id.txt3score))).setText(String.valueOf(aValue.get(2))); 
	      ((TextView)(m_viewOverHint.findViewById(R.id.txt4score))).setText(String.valueOf(aValue.get(3))); 
	      ((TextView)(m_viewOverHint.findViewById(R.id.txt5score))).setText(String.valueOf(aValue.get(4))); 
	      ((TextView)(m_viewOverHint.findViewById(R.id.txt6score))).setText(String.valueOf(aValue.get(5))); 
	      ((TextView)(m_viewOverHint.findViewById(R.id.txt7score))).setText(String.valueOf(aValue.get(6))); 
	      ((TextView)(m_viewOverHint.findViewById(R.id.txt8score))).setText(String.valueOf(aValue.get(7))); 
	  }
  }
//****************************************************************************************
  //关数
//****************************************************************************************
  @SuppressWarnings("deprecation")
private void createViewStat()
{
	 //停止播放背景音乐
	  m_scenePlay.StopBKSound();
		
	  // The scene stays paused until the OK button starts the next mission; if it does not, the
	  // activity finishes instead.
	  m_scenePlay.setPause(true);
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm);

	  // path and img are reused: each icon below is loaded from the path assigned just before it.
	  String path = "";
	  ImageView img = null;
      LayoutInflater inflater = (LayoutInflater) ViewPlay.this
              .getSystemService(LAYOUT_INFLATER_SERVICE);
      m_viewStat = inflater.inflate(R.layout.activity_viewstat, null);
      
      
      //显示图片
      img = (ImageView)m_viewStat.findViewById(R.id.imgEnemy);
      path = "Pic/EnemySmall/enemy-small1.png";
      img.setImageBitmap(Const.GetAssetBitmap(ViewPlay.this,path));
      
      img = (ImageView)m_viewStat.findViewById(R.id.imgBullet);
      path = "Pic/Power/bulletplane.png";
      img.setImageBitmap(Const.GetAssetBitmap(ViewPlay.this,path));
      
      img = (ImageView)m_viewStat.findViewById(R.id.imgBaohu);
      path = "Pic/Main/mainplane-blue-baohu.png";
      img.setImageBitmap(Const.GetAssetBitmap(ViewPlay.this,path));
      
      img = (ImageView)m_viewStat.findViewById(R.id.imgLife);
      path = "Pic/Power/power-blife.png";
      img.setImageBitmap(Const.GetAssetBitmap(ViewPlay.this,path));
      
      img = (ImageView)m_viewStat.findViewById(R.id.imgJiafen);
      path = "Pic/UI/Play/jiafen-blue1.png";
      img.setImageBitmap(Const.GetAssetBitmap(ViewPlay.this,path));
      
      img = (ImageView)m_viewStat.findViewById(R.id.imgBomb);
      path = "Pic/Power/power-bbomb.png";
      img.setImageBitmap(Const.GetAssetBitmap(ViewPlay.this,path));
      
      img = (ImageView)m_viewStat.findViewById(R.id.imgMainPlane);
      path = "Pic/UI/Other/select-plane1.png";
      img.setImageBitmap(Const.GetAssetBitmap(ViewPlay.this,path));
      
      //写入积分
      ScoreInfo scoreInfo = m_scenePlay.GetScoreInfo();
      // Each counter from the scene's ScoreInfo goes into the text view of the same name, with the
      // total last.
      TextView txt = null;
      
      txt = (TextView)m_viewStat.findViewById(R.id.txtEnemy);
      txt.setText(String.valueOf(scoreInfo.EnemyNum));
      
      txt = (TextView)m_viewStat.findViewById(R.id.txtBullet);
      txt.setText(String.valueOf(scoreInfo.MyBulletNum));
      
      txt = (TextView)m_viewStat.findViewById(R.id.txtBaohu);
      txt.setText(String.valueOf(scoreInfo.MyBaohuNum));
      
      txt = (TextView)m_viewStat.findViewById(R.id.txtLife);
      txt.setText(String.valueOf(scoreInfo.MyLifeNum));
      
      txt = (TextView)m_viewStat.findViewById(R.id.txtJiafen);
      txt.setText(String.valueOf(scoreInfo.MyJiafenNum));
          
      txt = (TextView)m_viewStat.findViewById(R.id.txtBomb);
      txt.setText(String.valueOf(scoreInfo.BombNum));
      
      txt = (TextView)m_viewStat.findViewById(R.id.txtMainPlane);
      txt.setText(String.valueOf(scoreInfo.CurrMainPlaneNum));
      
      txt = (TextView)m_viewStat.findViewById(R.id.txtTotal);
      txt.setText(String.valueOf(scoreInfo.TotalScore));
      
      

      
	    //加入"OK"按钮
      m_BtnStatOK = (Button)m_viewStat.findViewById(R.id.BtnOK);
      m_BtnStatOK.setText(getString(R.string.btn_ok));
      m_BtnStatOK.setOnClickListener(StatOKListener);

      m_popupWindowStat = new PopupWindow(m_viewStat,
              dm.widthPixels, dm.heightPixels );
    
    m_popupWindowStat.showAsDropDown(m_viewStat, 0, 0);
	 
	}
	
	/**
	 * Touches reach the activity when no view consumes them, and are passed to the scene as begin,
	 * move and end with the raw x and y.
	 */
	@Override
	//捕捉触摸事件
	public boolean onTouchEvent(MotionEvent event)
	{
	     //得到触摸的坐标 
	     float x = event.getX(); 
	     float y = event.getY();

	     // The action is not masked, so a second finger's down or up events carry pointer bits,
	     // match no case and fall to default.
	     switch(event.getAction())
	     {
	         //MotionEvent.ACTION_DOWN.
	         case MotionEvent.ACTION_DOWN:		        
	             //如果是按下屏幕状态
	        	 m_scenePlay.setTouchBegin(x,y);
	        	 
	        	 // A tap while paused shows the pause popup again, unless it is already open.
	        	 if(m_scenePlay.getPause() && null == m_popupWindowPause)
	        	 {
	        		 // The touch is passed to the scene first, then the pause popup is reopened if
	        		 // the game is still paused with no pause popup showing.
	        		 this.createViewPause();
	        	 }
	        	 		        	 
	        	 break; 
	         //MotionEvent.ACTION_UP.
	         case MotionEvent.ACTION_UP:
		        	 //如果是抬起状态
		        	 m_scenePlay.setTouchEnd();
	       	 
	        	 break;
	         //MotionEvent.ACTION_MOVE.
	         case MotionEvent.ACTION_MOVE:
	        	 
	        		 m_scenePlay.setTouchMove(x,y);
	        	 break;
	         default:
	        	 
	        	 break;
	     }
	     
	     //返回真
	     return true; 
	}

    //结束提示界面的按钮响应：再来
    View.OnClickListener OverHintAgainListener = new View.OnClickListener()
    {
        // The popup is dismissed and nulled first so onPause and onTouchEvent see no open popup.
        // The scene then restarts and unpauses, and the guard is cleared so a later game over
        // shows the popup again.
        public void onClick(View v)
        {
        	m_popupWindowOverHint.dismiss();
        	m_popupWindowOverHint = null;
        	m_viewOverHint = null;
        	
        	//重新进行游戏
        	m_scenePlay.ReStartMain();
        	//设置继续游戏
        	m_scenePlay.setPause(false);
        	
        	//当前关数重新开始
        	m_bOverHintShow = false;
        	
      	    //开始播放背景音乐
        	m_scenePlay.StartBKSound();
        }

    };
    
    //结束提示界面的按钮响应：菜单
    View.OnClickListener OverHintMenuListener = new View.OnClickListener()
    {
        // The score was already added when this popup was built, so it is not added again here.
        // m_bClose is set before finish so the onPause that follows opens no pause popup.
        public void onClick(View v)
        {
        	m_popupWindowOverHint.dismiss();
        	m_popupWindowOverHint = null;
        	m_viewOverHint = null;
        	   
      	  m_bClose = true;

  	      //创建一个Intent对象
  		  Intent intent = new Intent();
  		  //通过intent从第一个Activity转到第二个中
  		  intent.setClass(ViewPlay.this, ViewMenu.class);
  		  
  	       //启动Intent
  		  ViewPlay.this.startActivity(intent);
  		  
  		  //释放第一个Activity
  		  ViewPlay.this.finish();
        	
        }

    };
    
    
    //关数界面的按钮响应：确定
    View.OnClickListener StatOKListener = new View.OnClickListener()
    {
        // Reloads the save file, whose mission number was advanced when the mission ended. If
        // missions remain, it starts that mission and unpauses before dismissing; otherwise it
        // opens the end screen.
        public void onClick(View v)
        {
        	//读取存档
			SaveFile file = new SaveFile(ViewPlay.this);
			
			//还有剩余的关
			if(file.CurrMission <= MAX_MISSION)
			{
		
			  //重新开始关数
		      m_scenePlay.setMissionIndex(file.CurrMission);
		        
		      //开始游戏
		      m_scenePlay.start();
		        	
		      //继续游戏
		      m_scenePlay.setPause(false);      
			
		      // The popup is closed only after the next mission has started and the scene is
		      // unpaused.
		      m_popupWindowStat.dismiss();

	    	  m_popupWindowStat = null;
	    	  m_viewStat = null;
	    	 		  
	      	  //当前关数重新开始
	      	  m_bStatShow = false;
			}
			else
			{
		      //没有剩余的关
		      m_bClose = true;
		      // m_bClose goes up before the activity leaves, so the coming onPause does not open a
		      // pause popup over the end screen.
		      m_popupWindowStat.dismiss();
		      m_popupWindowStat = null;
		      
		      //显示通关界面
			     //创建一个Intent对象
				  Intent intent = new Intent();
				  //通过intent从第一个Activity转到第二个中
				  intent.setClass(ViewPlay.this, ViewEnd.class);

				   //启动Intent
				  ViewPlay.this.startActivity(intent);
				  
				  //释放第一个Activity
				  ViewPlay.this.finish();

		    	  
			}

        }

    };
    
    
    //"暂停"界面的按钮响应：继续
    View.OnClickListener ResumeListener = new View.OnClickListener()
    {
        // Dismisses and nulls the pause popup, then unpauses and restarts the music that onPause
        // and createViewPause had stopped.
        public void onClick(View v)
        {
        	m_popupWindowPause.dismiss();
        	
        	m_popupWindowPause = null;
        	m_viewPause = null;
        	
        	//设置继续游戏
        	m_scenePlay.setPause(false);
        	
    	    //开始播放背景音乐
      	    m_scenePlay.StartBKSound();
        }

    };
    
    //"暂停"界面的按钮响应：菜单
    View.OnClickListener MenuListener = new View.OnClickListener()
    {
        // Leaving from the pause menu ends the run, so the current score is added to the current
        // difficulty's score list first. The rest follows the game-over menu path: popup closed,
        // m_bClose set, menu started and this activity finished.
        public void onClick(View v)
        {
			//读取存档
			SaveFile file = new SaveFile(ViewPlay.this);
			
			//添加分数到文件中
			file.AddScore(file.HardLevel, m_scenePlay.getCurrScore());

        	  m_popupWindowPause.dismiss();
        	  m_popupWindowPause = null;
        	  m_viewPause = null;
        	   
        	  m_bClose = true;

  	      
  	      //创建一个Intent对象
  		  Intent intent = new Intent();
  		  //通过intent从第一个Activity转到第二个中
  		  intent.setClass(ViewPlay.this, ViewMenu.class);

  	       //启动Intent
  		  ViewPlay.this.startActivity(intent);
  		  
  		  //释放第一个Activity
  		  ViewPlay.this.finish();
        }

    };

}
