package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.PopupWindow;
import com.melvavik.thunder3.Boss.Boss1Control;
import com.melvavik.thunder3.Boss.Boss2Control;
import com.melvavik.thunder3.Boss.Boss3Control;
import com.melvavik.thunder3.Boss.Boss4Control;
import com.melvavik.thunder3.Boss.Boss5Control;
import com.melvavik.thunder3.Boss.Boss6Control;
import com.melvavik.thunder3.Boss.Boss7Control;
import com.melvavik.thunder3.Boss.Boss8Control;
import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.ExploBKControl;
import com.melvavik.thunder3.Control.ExploControl;
import com.melvavik.thunder3.Control.GridControl;
import com.melvavik.thunder3.Control.JiafenControl;
import com.melvavik.thunder3.Control.MisControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SceneControl.SceneCity;
import com.melvavik.thunder3.SceneControl.SceneMetal;
import com.melvavik.thunder3.SceneControl.SceneMount;
import com.melvavik.thunder3.SceneControl.SceneRiver;
import com.melvavik.thunder3.SceneControl.SceneSea;
import com.melvavik.thunder3.SceneControl.SceneSky;
import com.melvavik.thunder3.SceneControl.SceneSpace;
import com.melvavik.thunder3.SceneControl.SceneSteel;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/*
 * The game scene: its state, setup and reset, touch handling,
 * background music and the background image loading.
 */
public class PlayScene extends GlObject {
	private GL10 m_gl;	
	private double INTERVAL_TIME = 1 / (double)60;
	private int m_ScreenWidth = 0, m_ScreenHeight = 0;
	private double m_SceneWidth = 0;
	private int m_SessionDrawCount = 0;					// 游戏循环次数
	private boolean m_bBossOver = false;				// boss是否死亡
	double m_subSceneTime = 0;							// 当前场景已经播放的时间
	private double m_LeftScenePosX;						// 背景左边的位置

	boolean m_bLoadThread, m_bLoadImage = false, m_bLoadBaseImage = false;	// 载入图片线程
	private Thread m_LoadImageThread;
	
	double m_CGWidth = 0, m_CGHeight = 0;
	int m_CGDrawCount = 0;
	int m_CGStepSub = 0, m_CGStep = 0;

	boolean m_bPause;									// 暂停
	boolean m_bPlaneShadow;
	boolean m_bCurrMissionOver = false;					// 当前关卡是否结束
	double m_CurrSceneOverWaitTime = 0;					// Boss死亡后等待过关的时间
	Context m_context;	
	Activity m_Activity;
	PopupWindow m_PopupWindowLoading;
	View m_viewLoading;									
	
	Texture2D m_texLoading;
	PicControl m_Pic;
	MainControl m_Main;
	ArrayList<BulletControl> m_bulletSelfArray;			// 子弹
	
	short m_SkillStep = 0;								// 大招
	double m_sceneMoveXOffset = 0;						// 背景移动时的x位移
	double m_sceneMoveYOffset = 0;						// 背景移动时的y位移
	
	double m_createEnemyPlaneIntervalCurrent = 2;		// 出飞机的时间间隔
	double m_createEnemyPlaneIntervalBase = 2;						
	
	int m_currPlaneSceneIndex = 0;								// 出来飞机的索引
	short m_hardLevel = 2;										// 难度	
	
	double m_dTimeInterval_PlaneScene = 0;						// 出来飞机的间隔
	
	short m_PowerType1 = 2, m_PowerType2 = 5;					// 比较强的子弹
	double m_PowerBulletInterCount1 = 0, m_PowerBulletInterCount2 = 0;
	int m_smallExploMusicCount = 0;
	
	int m_currScore = 0, m_HighScore = 0, m_addPlaneScore = 0;	// 当前分数、最高分数及生命分数
	double m_dTimeInterval_CreateBulletEnemy = 0;

	boolean m_bMusic = true;									// 是否播放音乐
	boolean m_bLite = true;
	boolean m_bShowEnemyLife = false;							// 是否有生命的飞机出现
	int m_currEnemyLifeValue = 0, m_totalEnemyLifeValue = 0;
	
	int m_SKillTime = 0;
	boolean m_bDrawBoss = false;
	short m_missionIndex = 1;
	long m_PreSysTimeMillis = 0;
	
	int m_Fire1PicIndex = 0, m_Fire2PicIndex = 0, m_Fire3PicIndex = 0;
	
	int m_LastBaseBanIndex;

	// 各关卡的场景与Boss，在clearObject中释放
	SceneCity m_sceneCity = null;					
	Boss1Control m_boss1;
	SceneSteel m_sceneSteel = null;
	Boss2Control m_boss2;
	SceneSpace m_sceneSpace = null;
	Boss3Control m_boss3;
	SceneSea m_sceneSea = null;
	Boss4Control m_boss4;
	SceneMetal m_sceneMetal = null;
	Boss5Control m_boss5;
	SceneMount m_sceneMount = null;
	Boss6Control m_boss6;
	SceneRiver m_sceneRiver = null;
	Boss7Control m_boss7;
	SceneSky m_sceneSky = null;
	Boss8Control m_boss8;
	
	short m_subSceneIndex = 0;						// 场景索引
	
	MediaPlayer m_mpBK = null;
	SoundPool m_soundPool = null;				
	int m_soundID_bullet1 = -1, m_soundID_bullet2 = -1, m_soundID_bullet3 = -1, 
			m_soundID_bullet4 = -1, m_soundID_bulletFront = -1, m_soundID_bulletLaser1 = -1,
			m_soundID_bulletLaser2 = -1, m_soundID_bulletPower = -1, m_soundID_explobig = -1,
			m_soundID_exploboss = -1, m_soundID_explosmall = -1, m_soundID_jiafen = -1,
			m_soundID_mis = -1, m_soundID_plane = -1;
	boolean m_bLoadSoundIDAllover = false;
	
	CGPoint m_ptDirectControlkey;				
	CGRect m_rcBomb, m_rcSKill, m_rcPause;		// 炸弹、技能、暂停的图片位置
	
	ArrayList<ScenePlaneControl> m_ScenePlaneArray;		// 地图飞机
	ArrayList<PlaneControl> m_EnemyPlaneArray;
	ArrayList<MisControl> m_SelfMisArray1;				// 主角追踪导弹1
	ArrayList<MisControl> m_SelfMisArray2;
	ArrayList<ExploControl> m_exploInfoArray;			// 普通爆炸
	ArrayList<BulletControl> m_SelfAddArray;

	ArrayList<PlaneControl> m_BombArray;				
	ScoreInfo m_scoreInfo;								

	ArrayList<BulletControl> m_bulletEnemyArray;		// 敌人子弹
	ArrayList<BulletControl> m_PowerBulletArray;		// 主角加强子弹
	ArrayList<JiafenControl> m_JiafenArray;				// 加分或生命的物体
	ArrayList<ExploControl> m_SelfAddWeiyanArray;
	ArrayList<MisControl> m_EnemyMisArray;				// boss或敌机的追踪导弹
	ArrayList<ExploBKControl> m_MPBKInfoArray;			// 主角大招爆炸

	ArrayList<PlaneControl> m_EnemyBigArray;
	ArrayList<BaseBanControl> m_BaseBanArray;	
	
	ArrayList<ObjectControl> m_ObjectArray;					// 背景层中的建筑物
	ArrayList<ObjectControl> m_Object2Array;
	ArrayList<ObjectControl> m_Object3Array;
	ArrayList<ObjectControl> m_ObjectTopArray;
	
	ArrayList<GridControl> m_checkGridArray;			// 检测碰撞的区域控制
	short m_checkGridCols, m_checkGridRows;

	public PlayScene()
	{
		// The loading image is loaded in the constructor so it can be shown while the other images
		// load on a separate thread.
		Bitmap tmpPic = GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Other/loading.jpg");
		m_texLoading = new Texture2D(tmpPic);
		
		m_Pic = new PicControl();
		m_Main = new MainControl();

		m_bulletSelfArray = new ArrayList<BulletControl>();   
     
		m_rcBomb = new CGRect();
		m_rcSKill = new CGRect();
		m_rcPause = new CGRect();
		
		m_ScenePlaneArray = new ArrayList<ScenePlaneControl>();
		m_EnemyPlaneArray = new ArrayList<PlaneControl>();
		m_SelfMisArray1 = new ArrayList<MisControl>();
		m_SelfMisArray2 = new ArrayList<MisControl>();
		m_exploInfoArray = new ArrayList<ExploControl>();
		m_SelfAddArray = new ArrayList<BulletControl>();
		m_BombArray = new ArrayList<PlaneControl>();
		m_scoreInfo = new ScoreInfo();
	
		m_bulletEnemyArray = new ArrayList<BulletControl>();
		m_PowerBulletArray = new ArrayList<BulletControl>();
		m_JiafenArray = new ArrayList<JiafenControl>();
		m_SelfAddWeiyanArray = new ArrayList<ExploControl>();
		m_EnemyMisArray = new ArrayList<MisControl>();
		m_MPBKInfoArray = new ArrayList<ExploBKControl>();
		m_EnemyBigArray = new ArrayList<PlaneControl>();
		m_BaseBanArray = new ArrayList<BaseBanControl>();
		
		m_ObjectArray = new ArrayList<ObjectControl>();
		m_Object2Array = new ArrayList<ObjectControl>();
		m_Object3Array = new ArrayList<ObjectControl>();
		m_ObjectTopArray = new ArrayList<ObjectControl>();
		m_ptDirectControlkey = new CGPoint();
	}	
		
	public void setWindowSize(int width, int height) {
		this.m_ScreenWidth = width;
		this.m_ScreenHeight = height;
		
		// The scene is wider than the screen so the background can shift sideways; start() centres
		// it using this width.
		m_SceneWidth = m_ScreenWidth * 1.2;
		
		this.m_Main.Init(width, height);

		// The collision grid depends on the screen size, so it is rebuilt whenever the size
		// changes.
		initCheckArray();
	}

	public void setMainPlaneIndex(int PlaneIndex)
	{
		m_Main.Type = (short)PlaneIndex;
	}
	
	public void setMissionIndex(int missionIndex)
	{
		this.m_missionIndex = (short)missionIndex;
	}

	public void setHardLevel(short hardLevel)
	{
		this.m_hardLevel = hardLevel;
	}
	
	
	public void setHighScore(int highscore)
	{
		this.m_HighScore = highscore;
	}

	public void setbMusic(boolean bMusic)
	{
		this.m_bMusic = bMusic;
	}

	public void setControlType(int ControlType)
	{
		this.m_Main.ControlType = (short)ControlType;
	}
	
	public void SetContext(Context context)
	{
		this.m_context = context;
		CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(context);
	}	
	
	public void SetActivity(Activity act)
	{
		this.m_Activity = act;
	}
	
	public void SetPopupWindowLoading(PopupWindow win, View viewLoading)
	{
		this.m_PopupWindowLoading = win;
		this.m_viewLoading = viewLoading;
	}
	
	public int getHighScore()
	{
		return this.m_HighScore;
	}
	
	public int getCurrScore()
	{
		return this.m_currScore;
	}
	
	public boolean GetbCurrMissionOver()
	{
		return m_bCurrMissionOver;
	}

	public boolean GetbAllMainPlaneOver()
	{
		// The game is over for the player once no lives remain; zero or negative both count.
		return (m_Main.MainNum <= 0);
	}
	
	public ScoreInfo GetScoreInfo()
	{
		return this.m_scoreInfo;
	}
		
	// 保存游戏
	public void saveGame()
	{
		SaveFile mSaveFile = new SaveFile(this.m_context);
		mSaveFile.LoadInfoFile();
		
		mSaveFile.MainPlaneIndex = m_Main.Type;
		mSaveFile.HardLevel = m_hardLevel;
		mSaveFile.CurrMission = m_missionIndex;
	
		mSaveFile.bMusic = m_bMusic;
	
		// Only difficulty levels 1 to 3 have a high-score slot; any other level saves settings but
		// no score.
		if(mSaveFile.HardLevel == 1)
		{
			mSaveFile.HighScore_easy = this.m_HighScore;
		}
		else if(mSaveFile.HardLevel == 2)
		{
			mSaveFile.HighScore_normal = this.m_HighScore;
		}
		else if(mSaveFile.HardLevel == 3)
		{
			mSaveFile.HighScore_hard = this.m_HighScore;
		}
		mSaveFile.SaveInfoFile();	
	}

	// 触摸事件处理
	public void setTouchBegin(float x , float y)
	{
		if(this.m_bPause)
			return ;
		if(this.m_bBossOver)
			return ;
		if(m_Main.State == 0 || m_Main.State == 6)	// 死亡或过关
			return ;

		CGPoint pp = new CGPoint(x, y);

		// 暂停按钮的点击区域四周各放大一些
		double gap = this.m_ScreenWidth * 0.05;
		// The pause hit area is grown by 5% of the screen width on every side, e.g. 24 pixels on a
		// 480-pixel screen, so the small button is easier to hit.
		CGRect rr = new CGRect(this.m_rcPause.origin.x - gap, this.m_rcPause.origin.y - gap,
				this.m_rcPause.size.width + 2 * gap, this.m_rcPause.size.height + 2 * gap);

		if(Const.CGRectContainsPoint(rr, pp))		// 暂停
		{
			this.m_bPause = true;
			
		}
		else
		{
			boolean bShowBomb_1 = false;
			
			if(Const.CGRectContainsPoint(this.m_rcBomb, pp))	// 炸弹
				bShowBomb_1 = true;
			
			// A tap on the bomb area with no bombs left does nothing; it neither fires the skill
			// nor moves the plane.
			if(bShowBomb_1 && this.m_Main.BombNum > 0)   //放炸弹
			{
				AddBomb(m_Main.Type);
				m_Main.BombNum--;
			}
			
			if(!bShowBomb_1)
			{
				if(Const.CGRectContainsPoint(this.m_rcSKill, pp)) // 大招
				{
					clickScore_s();					
					if(m_Main.SKillCount <= 0 && m_SkillStep != 1)
					{
					}					
				}
				else
					this.m_Main.posCurrFinger.Make(pp.x, pp.y);
			}						
		}
	}
	
	// 根据触摸的移动判断主角的飞机的方式
	public void setTouchMove(float x , float y)
	{
		if(this.m_bPause)
			return ;
		if(this.m_bBossOver)
			return ;
		if(m_Main.State == 0 || m_Main.State == 6)	// 死亡或过关
			return ;
		
		// The target point sits 1.25 plane heights above the finger so the plane is not hidden
		// under it.
		m_Main.posCurrFinger.Make(x, y - m_Main.height * 1.25);
		
		double cha = this.m_ScreenWidth * 0.02;
		// Vertical movement wins when its distance is larger than the horizontal one. Horizontal
		// turns also need to exceed a dead zone of 2% of screen width; inside it the plane counts
		// as still.
		if(m_Main.posCurrFinger.y < m_Main.PosY
				&& Const.dabs((m_Main.posCurrFinger.y - m_Main.PosY))
					> Const.dabs((m_Main.posCurrFinger.x - m_Main.PosX)))
		{
			m_Main.State = 4;		// 向上
		}else if(m_Main.posCurrFinger.y > m_Main.PosY
				&& Const.dabs((m_Main.posCurrFinger.y - m_Main.PosY))
					> Const.dabs((m_Main.posCurrFinger.x - m_Main.PosX)))
		{
			m_Main.State = 5;		// 向下
		}
		else
		{
			if(m_Main.posCurrFinger.x + cha < m_Main.PosX
				&& Const.dabs((m_Main.posCurrFinger.x - m_Main.PosX))
					> Const.dabs((m_Main.posCurrFinger.y - m_Main.PosY)))
			{
				m_Main.State = 2;		// 左转
			}
			else
			{
				if(m_Main.posCurrFinger.x - cha > m_Main.PosX
					&& Const.dabs((m_Main.posCurrFinger.x - m_Main.PosX))
					> Const.dabs((m_Main.posCurrFinger.y - m_Main.PosY)))
				{	
					m_Main.State = 3; 		// 右转
				}
				else {
					m_Main.State = 1;					// 不动
				}
			}
		}
	}
	
	public void setTouchEnd()
	{
		if(this.m_bPause)
			return ;
		
		// Lifting the finger returns the plane to the still state unless it is dead. A plane that
		// has finished the mission (state 6) is also reset here, unlike in the begin and move
		// handlers.
		if(m_Main.State == 0)	// 死亡
			return ;
		m_Main.State = 1;
	}

	private void clearObject()
	{
		this.m_bulletSelfArray.clear();
		this.m_bulletEnemyArray.clear();
		this.m_EnemyPlaneArray.clear();
		this.m_EnemyBigArray.clear();
		this.m_ScenePlaneArray.clear();
		
		this.m_BombArray.clear();
		this.m_exploInfoArray.clear();
		this.m_EnemyMisArray.clear();
		this.m_SelfMisArray1.clear();
		this.m_SelfMisArray2.clear();
		this.m_SelfAddArray.clear();
		this.m_SelfAddWeiyanArray.clear();
		this.m_BaseBanArray.clear();
		
		this.m_ObjectArray.clear();
		this.m_Object2Array.clear();
		this.m_Object3Array.clear();
		this.m_ObjectTopArray.clear();
		
		this.m_PowerBulletArray.clear();
		this.m_MPBKInfoArray.clear();
		this.m_JiafenArray.clear();
		
		clearCheckArray();

		if(m_sceneCity != null)
		{
			m_sceneCity.UnLoad(m_gl);
			m_sceneCity = null;
		}
		if(m_sceneSteel != null)
		{
			m_sceneSteel.UnLoad(m_gl);
			m_sceneSteel = null;
		}
		if(m_sceneSpace != null)
		{
			m_sceneSpace.UnLoad(m_gl);
			m_sceneSpace = null;
		}
		if(m_sceneSea != null)
		{
			m_sceneSea.UnLoad(m_gl);
			m_sceneSea = null;
		}
		if(m_sceneMetal != null)
		{
			m_sceneMetal.UnLoad(m_gl);
			m_sceneMetal = null;
		}
		if(m_sceneMount != null)
		{
			m_sceneMount.UnLoad(m_gl);
			m_sceneMount = null;
		}
		if(m_sceneRiver != null)
		{
			m_sceneRiver.UnLoad(m_gl);
			m_sceneRiver = null;		
		}
		if(m_sceneSky != null)
		{
			m_sceneSky.UnLoad(m_gl);
			m_sceneSky = null;
		}
		
		m_Pic.UnLoadMissionPic(m_gl);
    	// Boss objects hold GL textures, so each is unloaded with the current GL context before
    	// its reference is dropped. Null checks let this run safely when a mission never created
    	// that boss.
    	if(m_boss1 != null)
		{	
			m_boss1.UnLoad(m_gl);
			m_boss1 = null;
		}
    	if(m_boss2 != null)
		{
			m_boss2.UnLoad(m_gl);
			m_boss2 = null;
		}
    	if(m_boss3 != null)
		{
			m_boss3.UnLoad(m_gl);
			m_boss3 = null;
		}
    	if(m_boss4 != null)
		{
			m_boss4.UnLoad(m_gl);
			m_boss4 = null;
		}
    	if(m_boss5 != null)
		{
			m_boss5.UnLoad(m_gl);
			m_boss5 = null;
		}
    	if(m_boss6 != null)
		{
			m_boss6.UnLoad(m_gl);
			m_boss6 = null;
		}
    	if(m_boss7 != null)
		{
			m_boss7.UnLoad(m_gl);
			m_boss7 = null;
		}
    	if(m_boss8 != null)
		{
			m_boss8.UnLoad(m_gl);
			m_boss8 = null;
		}
	} 

	public void start()
	{
		this.m_bLoadThread = false;		
		this.m_bLoadImage = false;
		this.m_SessionDrawCount = 0;		
		this.m_subSceneIndex = 0;
		this.m_subSceneTime = 0;		
		// Vertical scroll per frame: at 60 frames per second and a 480-pixel-wide screen this is
		// 480 * 0.8 / 60 = 6.4 pixels, i.e. 0.8 screen widths per second.
		this.m_sceneMoveYOffset = this.INTERVAL_TIME * this.m_ScreenWidth * 0.8;	
		this.m_sceneMoveXOffset = 0;						
		// The background is 1.2 screen widths wide, so centring it puts its left edge at minus 0.1
		// screen width, e.g. -48 for a 480-pixel screen.
		this.m_LeftScenePosX = this.m_ScreenWidth / 2 - this.m_SceneWidth / 2;
		this.m_bDrawBoss = false;							
		this.m_bPlaneShadow = true;							
		this.m_PowerBulletInterCount1 = 0;
		this.m_PowerBulletInterCount2 = 0;
		this.m_PowerType1 = 2;
		this.m_PowerType2 = 5;
		this.m_SKillTime = 0;								
		this.m_SkillStep = 0;
		
		this.m_CGStep = 0;
		this.m_CGWidth = this.m_ScreenWidth * 0.05;
		this.m_CGHeight = this.m_ScreenWidth * 0.01;
		this.m_CGDrawCount = 0;
		
		this.m_bBossOver = false;							// boss是否死亡
		this.m_CurrSceneOverWaitTime = 0;					// Boss死亡后等待过关的时间
		
		this.m_dTimeInterval_PlaneScene = 0;				// 出来飞机的间隔
		this.m_dTimeInterval_CreateBulletEnemy = 0;
		
		// 暂停
		this.m_bPause = false;
		// 玩家按钮
		double len = this.m_ScreenWidth * 0.35;
		this.m_ptDirectControlkey.Make(len / 2, this.m_ScreenHeight - this.m_ScreenHeight * 0.08 - len / 2);
		
		m_Main.m_preAccelerPoint.Make(0, 0);
		m_Main.StartMission(m_ScreenWidth, m_ScreenHeight);
		m_Main.PosX = m_ScreenWidth * 0.5;
		// 触摸点坐标
		m_Main.posCurrFinger.Make(m_ScreenWidth * 0.5, m_ScreenHeight * 0.8);
				
		// Clears all per-mission lists and unloads every scene and boss before a new mission
		// starts, so nothing from the previous run is drawn or collides. It must come after
		// StartMission and the control-key setup, but before createScenePlane, or the fresh scene
		// planes would be wiped.
		clearObject();
		createScenePlane();
		if(this.m_hardLevel == 1)
			this.m_createEnemyPlaneIntervalBase = 4;
		else if(this.m_hardLevel == 2)
			this.m_createEnemyPlaneIntervalBase = 3;
		else if(this.m_hardLevel == 3)
			this.m_createEnemyPlaneIntervalBase = 2.5;
		// Base spawn interval in seconds by difficulty, then stretched by 1.5: easy 4 becomes 6,
		// normal 3 becomes 4.5, hard 2.5 becomes 3.75. Any other hard level keeps the previous
		// base and still gets multiplied, so repeated starts at such a level keep growing it.
		this.m_createEnemyPlaneIntervalBase *= 1.5;
		
		this.m_createEnemyPlaneIntervalCurrent = this.m_createEnemyPlaneIntervalBase;
		
		// Saving happens on every start, so the chosen plane, difficulty, mission and music flag
		// persist even if the mission is abandoned.
		this.saveGame();
	
		this.m_Fire1PicIndex = Const.IntRandom() % 18;
		this.m_Fire2PicIndex = Const.IntRandom() % 18;
		this.m_Fire3PicIndex = Const.IntRandom() % 18;

		this.m_PreSysTimeMillis = System.currentTimeMillis();
		
		// Any previous background player is stopped and released first; creating a new MediaPlayer
		// without releasing the old one would leave its native resources held.
		if(m_mpBK != null)
		{
			if(m_mpBK.isPlaying())
				m_mpBK.stop();
			m_mpBK.release();
			m_mpBK = null;
		}
		
		m_mpBK = new MediaPlayer();
		try {
			AssetManager assetManager = this.m_context.getAssets();
			AssetFileDescriptor fileDescriptor = 
					assetManager.openFd("Music/bk"+ this.m_missionIndex + ".wav");
			m_mpBK.setDataSource(fileDescriptor.getFileDescriptor(), 
					fileDescriptor.getStartOffset(), fileDescriptor.getLength());
	        
        	m_mpBK.prepare();
			m_mpBK.setLooping(true);
			m_mpBK.setVolume(0.35f, 0.35f);
			// The player is prepared and looping even when music is off, so it can be started
			// later without reloading.
			if(this.m_bMusic)
				m_mpBK.start();
		} catch (IOException e) {
			e.printStackTrace();
			// On a load failure the player is left null, so every later use of m_mpBK must check
			// for null.
			m_mpBK = null;
		}
		
		this.m_bCurrMissionOver = false;
	}

	public void UnLoadImage()
	{
		m_Pic.UnLoadPic(m_gl);		
		m_Pic.UnLoadMissionPic(m_gl);
		
		clearObject();
		
		// The loading texture is deleted and set to null here, so it must be recreated before it
		// is drawn again.
		m_texLoading.delete(m_gl);
		m_texLoading = null;
		m_bLoadImage = false;
		m_bLoadBaseImage = false;
		
		System.gc();
	}
		
	private void loadImageThread()
	{
		// The guard ensures only one loader thread is started per load cycle; start() clears the
		// flag so the next mission can load again.
		if(!this.m_bLoadThread)
		{
			m_LoadImageThread = new Thread(new Runnable() {
				@Override
				public void run() {
					loadImage();
				}
			});
			m_LoadImageThread.start();
			m_bLoadThread = true;
		}
	}
}
