package com.melvavik.thunder3;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.PopupWindow;
import com.google.ads.AdSize;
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
import com.melvavik.thunder3.Control.DoorGunControl;
import com.melvavik.thunder3.Control.ExploBKControl;
import com.melvavik.thunder3.Control.ExploControl;
import com.melvavik.thunder3.Control.GridControl;
import com.melvavik.thunder3.Control.JiafenControl;
import com.melvavik.thunder3.Control.LaserControl;
import com.melvavik.thunder3.Control.MisControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PathControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.Control.StarControl;
import com.melvavik.thunder3.Control.YunshiControl;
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
import com.melvavik.thunder3.SelfDefine.CGSize;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/*
 * The game scene: its state, setup and reset, touch handling, music and image loading, and each
 * frame's scenery, planes, bosses, bullets, hits and score display.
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
		if(m_Main.State == Const.MAINSTATE_START || m_Main.State == Const.MAINSTATE_END)	// 死亡或过关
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
		if(m_Main.State == Const.MAINSTATE_START || m_Main.State == Const.MAINSTATE_END)	// 死亡或过关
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
			m_Main.State = Const.MAINSTATE_FRONT;		// 向上
		}else if(m_Main.posCurrFinger.y > m_Main.PosY
				&& Const.dabs((m_Main.posCurrFinger.y - m_Main.PosY))
					> Const.dabs((m_Main.posCurrFinger.x - m_Main.PosX)))
		{
			m_Main.State = Const.MAINSTATE_BACK;		// 向下
		}
		else
		{
			if(m_Main.posCurrFinger.x + cha < m_Main.PosX
				&& Const.dabs((m_Main.posCurrFinger.x - m_Main.PosX))
					> Const.dabs((m_Main.posCurrFinger.y - m_Main.PosY)))
			{
				m_Main.State = Const.MAINSTATE_LEFT;		// 左转
			}
			else
			{
				if(m_Main.posCurrFinger.x - cha > m_Main.PosX
					&& Const.dabs((m_Main.posCurrFinger.x - m_Main.PosX))
					> Const.dabs((m_Main.posCurrFinger.y - m_Main.PosY)))
				{	
					m_Main.State = Const.MAINSTATE_RIGHT; 		// 右转
				}
				else {
					m_Main.State = Const.MAINSTATE_COMMON;					// 不动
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
		if(m_Main.State == Const.MAINSTATE_START)	// 死亡
			return ;
		m_Main.State = Const.MAINSTATE_COMMON;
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
		if(this.m_hardLevel == Const.HARD_EASY)
			this.m_createEnemyPlaneIntervalBase = 4;
		else if(this.m_hardLevel == Const.HARD_NORMAL)
			this.m_createEnemyPlaneIntervalBase = 3;
		else if(this.m_hardLevel == Const.HARD_HARD)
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
			fileDescriptor.close();
	        
        	m_mpBK.prepare();
			m_mpBK.setLooping(true);
			m_mpBK.setVolume(0.35f, 0.35f);
			// The player is prepared and looping even when music is off, so it can be started
			// later without reloading.
			if(this.m_bMusic)
				m_mpBK.start();
		} catch (IOException e) {
			e.printStackTrace();
			// On a load failure the player is released and left null, so every later use of m_mpBK
			// must check for null.
			m_mpBK.release();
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


	/**
	 * Runs once per mission load. Base pictures and sounds load once per PlayScene. Each scene
	 * object is built on first use and kept. A mission index outside 1..8 loads no scene but still
	 * sets m_bLoadImage.
	 */
	private void loadImage() {
		if (false == m_bLoadImage) {

			if (false == m_bLoadBaseImage) {
				LoadMusic();
				// base image
				m_Pic.LoadPic();
				m_bLoadBaseImage = true;
			}

			if (Const.MISSION_CITY == m_missionIndex) {
				if (null == m_sceneCity) {
					m_sceneCity = new SceneCity();
					m_sceneCity.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big2();
				m_Pic.LoadPic_Big3();
			} else if (Const.MISSION_STEEL == m_missionIndex) {
				if (null == m_sceneSteel) {
					m_sceneSteel = new SceneSteel();
					m_sceneSteel.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big4();
				m_Pic.LoadPic_Big5();
				m_Pic.LoadPic_Big6();
			} else if (Const.MISSION_SPACE == m_missionIndex) {
				if (null == m_sceneSpace) {
					m_sceneSpace = new SceneSpace();
					m_sceneSpace
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big7();
				m_Pic.LoadPic_Big6();
			} else if (Const.MISSION_SEA == m_missionIndex) {
				if (null == m_sceneSea) {
					m_sceneSea = new SceneSea();
					m_sceneSea.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big8();
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big2();
				m_Pic.LoadPic_Big3();
			} else if (Const.MISSION_METAL == m_missionIndex) {
				if (null == m_sceneMetal) {
					m_sceneMetal = new SceneMetal();
					m_sceneMetal
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big5();
				m_Pic.LoadPic_Big6();
				m_Pic.LoadPic_Big7();
				m_Pic.LoadPic_Big8();
			} else if (Const.MISSION_MOUNT == m_missionIndex) {
				if (null == m_sceneMount) {
					m_sceneMount = new SceneMount();
					m_sceneMount
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big5();
				m_Pic.LoadPic_Big4();
			} else if (Const.MISSION_RIVER == m_missionIndex) {
				if (null == m_sceneRiver) {
					m_sceneRiver = new SceneRiver();
					m_sceneRiver
							.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big6();
				m_Pic.LoadPic_Big7();
				m_Pic.LoadPic_Big8();
			} else if (Const.MISSION_SKY == m_missionIndex) {
				if (null == m_sceneSky) {
					m_sceneSky = new SceneSky();
					m_sceneSky.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
				}
				m_Pic.LoadPic_Big1();
				m_Pic.LoadPic_Big2();
				m_Pic.LoadPic_Big3();
				m_Pic.LoadPic_Big4();
			}

			// Set last so draw() keeps showing the loading texture until every load call above has
			// returned.
			m_bLoadImage = true;
		}
	}


	/**
	 * Builds the pool and queues 14 samples. PlayMusic plays nothing until the listener sees
	 * sample id 14, so adding or removing a sample means changing that 14.
	 */
	private void LoadMusic() {
		// At most 20 effect streams play at once.
		m_soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		SoundPool.OnLoadCompleteListener loadCompleteListener = new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool arg0, int id, int status) {
				// the 14th loaded sample is the last one
				if (14 == id) {
					m_bLoadSoundIDAllover = true;
				}
			}
		};
		m_soundPool.setOnLoadCompleteListener(loadCompleteListener);

		// A failed load leaves -1 here. PlayMusic and StopMusic both skip -1.
		m_soundID_bullet1 = LoadMusicSub("Music/bullet1.wav");
		m_soundPool.setVolume(m_soundID_bullet1, 0.3f, 0.3f);
		m_soundID_bullet2 = LoadMusicSub("Music/bullet2.wav");
		m_soundPool.setVolume(m_soundID_bullet2, 0.3f, 0.3f);
		m_soundID_bullet3 = LoadMusicSub("Music/bullet3.wav");
		m_soundPool.setVolume(m_soundID_bullet3, 0.3f, 0.3f);
		m_soundID_bullet4 = LoadMusicSub("Music/bullet4.wav");
		m_soundPool.setVolume(m_soundID_bullet4, 0.3f, 0.3f);
		m_soundID_bulletFront = LoadMusicSub("Music/bullet-front.wav");
		m_soundID_bulletLaser1 = LoadMusicSub("Music/bullet-laser1.wav");
		m_soundPool.setVolume(m_soundID_bulletLaser1, 0.1f, 0.1f);
		m_soundID_bulletLaser2 = LoadMusicSub("Music/bullet-laser2.wav");
		m_soundPool.setVolume(m_soundID_bulletLaser2, 0.3f, 0.3f);
		m_soundID_bulletPower = LoadMusicSub("Music/bullet-power.wav");
		m_soundID_explobig = LoadMusicSub("Music/explo-big.wav");
		m_soundID_exploboss = LoadMusicSub("Music/explo-boss.wav");
		m_soundPool.setVolume(m_soundID_exploboss, 0.3f, 0.3f);
		m_soundID_explosmall = LoadMusicSub("Music/explo-small.wav");
		m_soundID_jiafen = LoadMusicSub("Music/jiafen.wav");
		m_soundID_mis = LoadMusicSub("Music/mis.wav");
		m_soundPool.setVolume(m_soundID_mis, 0.3f, 0.3f);
		m_soundID_plane = LoadMusicSub("Music/plane.wav");
	}


	/**
	 * Returns -1 when the asset cannot be opened; the IOException is dropped.
	 */
	private int LoadMusicSub(String sName) {
		int MusicID = -1;
		try {
			AssetManager assetManager = m_Activity.getAssets();
			AssetFileDescriptor aDescripter = assetManager.openFd(sName);
			MusicID = m_soundPool.load(aDescripter, 1);
			aDescripter.close();
		} catch (IOException e) {
		}
		return MusicID;
	}


	/**
	 * Nothing plays before all samples report loaded, or when music is off.
	 */
	private void PlayMusic(int MusicID) {
		if (-1 != MusicID && null != m_soundPool && true == m_bMusic
				&& true == m_bLoadSoundIDAllover) {
			m_soundPool.play(MusicID, 1, 1, 0, 0, (float) 1.0);
		}
	}


	/**
	 * Pauses only, so StartBKSound can resume the same player.
	 */
	public void StopBKSound() {
		if (null != m_mpBK) {
			if (m_mpBK.isPlaying()) {
				m_mpBK.pause();
			}
		}
	}


	/**
	 * Resumes only when music is enabled. It does nothing after StopMusic has released the player.
	 */
	public void StartBKSound() {
		if (null != m_mpBK) {
			if (m_mpBK.isPlaying()) {
			} else {
				if (true == m_bMusic) {
					m_mpBK.start();
				}
			}
		}
	}


	/**
	 * Releases both the background player and the pool. Play calls after this are no-ops until
	 * LoadMusic runs again, which needs m_bLoadBaseImage cleared.
	 */
	public void StopMusic() {
		if (null != m_mpBK) {
			if (m_mpBK.isPlaying()) {
				m_mpBK.stop();
			}
			m_mpBK.release();
			m_mpBK = null;
		}

		if (null != m_soundPool) {
			if (-1 != m_soundID_bullet1) {
				m_soundPool.unload(m_soundID_bullet1);
			}
			if (-1 != m_soundID_bullet2) {
				m_soundPool.unload(m_soundID_bullet2);
			}
			if (-1 != m_soundID_bullet3) {
				m_soundPool.unload(m_soundID_bullet3);
			}
			if (-1 != m_soundID_bullet4) {
				m_soundPool.unload(m_soundID_bullet4);
			}
			if (-1 != m_soundID_bulletFront) {
				m_soundPool.unload(m_soundID_bulletFront);
			}
			if (-1 != m_soundID_bulletLaser1) {
				m_soundPool.unload(m_soundID_bulletLaser1);
			}
			if (-1 != m_soundID_bulletLaser2) {
				m_soundPool.unload(m_soundID_bulletLaser2);
			}
			if (-1 != m_soundID_bulletPower) {
				m_soundPool.unload(m_soundID_bulletPower);
			}
			if (-1 != m_soundID_explobig) {
				m_soundPool.unload(m_soundID_explobig);
			}
			if (-1 != m_soundID_exploboss) {
				m_soundPool.unload(m_soundID_exploboss);
			}
			if (-1 != m_soundID_explosmall) {
				m_soundPool.unload(m_soundID_explosmall);
			}
			if (-1 != m_soundID_jiafen) {
				m_soundPool.unload(m_soundID_jiafen);
			}
			if (-1 != m_soundID_mis) {
				m_soundPool.unload(m_soundID_mis);
			}
			if (-1 != m_soundID_plane) {
				m_soundPool.unload(m_soundID_plane);
			}

			m_soundPool.release();
			m_soundPool = null;
		}
	}


	@Override
	public void draw(GL10 gl) {
		if (false == m_bCurrMissionOver) {
			loadImageThread();
			if (false == m_bLoadImage) {
				CGRect rr = new CGRect(0, 0, m_ScreenWidth, m_ScreenHeight);
				m_texLoading.drawInRect(gl, rr);
			} else {
				// fix interval
				long dis = 0;
				long now = System.currentTimeMillis();
				dis = now - m_PreSysTimeMillis;
				// Updated even while paused, so the first frame after unpausing does not see the
				// whole pause as one step.
				m_PreSysTimeMillis = now;
				// The first session frame has no valid previous timestamp, so it uses a fixed 1/40
				// s.
				if (0 == m_SessionDrawCount) {
					INTERVAL_TIME = 1.0f / 40.0f;
				} else {
					INTERVAL_TIME = dis / 1000.0;
					double ddd = 1 / INTERVAL_TIME;
					if (ddd > 80) {
						INTERVAL_TIME = 0;
					}
					if (ddd < 40) {
						INTERVAL_TIME = 1.0f / 40.0f;
					}
				}
				m_gl = gl;
				// Scene time and the draw count freeze while paused. The intro animations key off
				// m_SessionDrawCount.
				if (false == m_bPause) {
					m_subSceneTime += INTERVAL_TIME;
					m_SessionDrawCount++;
				}

				// When paused, only the background and object layers are drawn. Nothing below
				// updates or moves.
				drawBK();
				drawObject();
				drawObject2();
				drawObject3();

				if (false == m_bPause) {
					drawBomb();
					drawEnemyPlane();
					drawEnemyBig();
					drawBoss();
					// Cleared after the enemies and boss are drawn and before player bullets, so
					// hit checks see this frame's targets.
					clearCheckArray();
					drawBulletSelf();
					drawSelfMis();
					drawRole_AddBullet();
					drawJiafen();
					drawBulletEnemy();
					drawEnemyMis();
					drawMPBK();
					drawRole();
					drawRole_Add();
					drawBaohu();
					drawPowerBullet();
					drawExplo();
					drawObjectTop();
					drawScore();

					drawCGPilot();
					drawCGBoss();
				}
			}
		}
	}


	/**
	 * Boss intro, shown while m_bShowEnemyLife is true. It shares the m_CG* state with the pilot
	 * intro. Step 0 is never left here, so the animation runs only if that state is already at
	 * step 1 or later. It stops at step 6.
	 */
	private void drawCGBoss() {
		if (true == m_bShowEnemyLife && m_CGStep < 6) {
			CGRect rr = new CGRect();
			// Centred horizontally, a fifth of the way down the screen.
			double xx = m_ScreenWidth * 0.5;
			double yy = m_ScreenHeight * 0.2;
			if (m_CGStep > 0) {
				rr.Make(xx - m_CGWidth / 2, yy - m_CGHeight / 2, m_CGWidth,
						m_CGHeight);
				m_Pic.tCGPlay_pilot.drawInRect(m_gl, rr);
			}
			if (m_CGStep >= 3) {
				// The boss picture sits inside the frame at 70% of its width and 60% of its
				// height.
				rr.Make(xx - m_CGWidth * 0.7 / 2, yy - m_CGHeight * 0.6 / 2,
						m_CGWidth * 0.7, m_CGHeight * 0.6);
				// Only the first non-null boss is shown.
				if (m_boss1 != null) {
					m_boss1.tCG.drawInRect(m_gl, rr);
				}else if (m_boss2 != null) {
					m_boss2.tCG.drawInRect(m_gl, rr);
				}else if (m_boss3 != null) {
					m_boss3.tCG.drawInRect(m_gl, rr);
				}else if (m_boss4 != null) {
					m_boss4.tCG.drawInRect(m_gl, rr);
				}else if (m_boss5 != null) {
					m_boss5.tCG.drawInRect(m_gl, rr);
				}else if (m_boss6 != null) {
					m_boss6.tCG.drawInRect(m_gl, rr);
				}else if (m_boss7 != null) {
					m_boss7.tCG.drawInRect(m_gl, rr);
				}else if (m_boss8 != null) {
					m_boss8.tCG.drawInRect(m_gl, rr);
				}
			}

			// Steps grow and shrink by 5% of screen width per frame. On a 480-pixel-wide screen
			// that is 24 pixels, so about 16 frames to reach 384 (80%). Height limits also use
			// screen width, not height.
			if (1 == m_CGStep) {
				if (m_CGWidth < m_ScreenWidth * 0.8) {
					m_CGWidth += m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 2;
				}
			} else if (2 == m_CGStep) {
				if (m_CGHeight < m_ScreenWidth * 0.6) {
					m_CGHeight += m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 3;
					m_CGDrawCount = 0;
				}
			} else if (3 == m_CGStep) {
				// Holds the full frame for 40 frames.
				m_CGDrawCount++;
				if (m_CGDrawCount >= 40) {
					m_CGDrawCount = 0;
					m_CGStep = 4;
				}
			} else if (4 == m_CGStep) {
				if (m_CGHeight > m_ScreenWidth * 0.01) {
					m_CGHeight -= m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 5;
				}
			} else if (5 == m_CGStep) {
				if (m_CGWidth > m_ScreenWidth * 0.05) {
					m_CGWidth -= m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 6;
				}
			}
		}
	}


	/**
	 * Mission intro, shown while no boss life is on screen. Odd missions place it at 30% of the
	 * width, even missions at 70%. It ends at step 7.
	 */
	private void drawCGPilot() {
		if (false == m_bShowEnemyLife && m_CGStep < 7) {
			CGRect rr = new CGRect();
			double xx = m_ScreenWidth * 0.3;
			if (0 == m_missionIndex % 2) {
				xx = m_ScreenWidth * 0.7;
			}
			double yy = m_ScreenHeight * 0.5;
			if (m_CGStep > 0) {
				rr.Make(xx - m_CGWidth / 2, yy - m_CGHeight / 2, m_CGWidth,
						m_CGHeight);
				m_Pic.tCGPlay_pilot.drawInRect(m_gl, rr);

				// Hides the pilot picture on frames divisible by 50 or 55, which gives a flicker.
				boolean show = true;
				if (0 == m_SessionDrawCount % 50) {
					show = false;
				}
				if (0 == m_SessionDrawCount % 55) {
					show = false;
				}
				if ((m_CGStep > 3) && true == show) {
					m_Pic.tCGPlay_pilot_pic.drawInRect(m_gl, rr);
				}
			}

			if (0 == m_CGStep) {
				// Waits 20 session frames before opening.
				if (m_SessionDrawCount >= 20) {
					m_CGStep = 1;
				}
			} else if (1 == m_CGStep) {
				if (m_CGWidth < m_ScreenWidth * 0.6) {
					m_CGWidth += m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 2;
				}
			} else if (2 == m_CGStep) {
				if (m_CGHeight < m_ScreenWidth * 0.5) {
					m_CGHeight += m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 3;
				}
			} else if (3 == m_CGStep) {
				m_CGDrawCount++;
				if (m_CGDrawCount >= 6) {
					m_CGDrawCount = 0;
					m_CGStepSub = 0;
					m_CGStep = 4;
				}
			} else if (4 == m_CGStep) {
				m_CGDrawCount++;
				// Bit test, not modulo. Counts 1, 4, 5, 8, 9... have bit 1 clear, so a letter is
				// added on about half the frames. Reaching 30 takes roughly 60 frames.
				if (0 == (m_CGDrawCount & 2) && m_CGDrawCount > 0) {
					m_CGStepSub++;
				}
				double xleft = xx - m_CGWidth * 0.1;
				double ww = m_ScreenWidth * 0.03;
				double hh = ww * 1.5;
				// With shu at 0 the gap is 0, so letters touch, each ww wide.
				double shu = 0;
				double gap = ww * shu;
				if (m_CGStepSub >= 0) {
					rr.Make(0 * gap + xleft + 0 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_m.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 1) {
					rr.Make(1 * gap + xleft + 1 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_i.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 2) {
					rr.Make(2 * gap + xleft + 2 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_s.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 3) {
					rr.Make(3 * gap + xleft + 3 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_s.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 4) {
					rr.Make(4 * gap + xleft + 4 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_i.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 5) {
					rr.Make(5 * gap + xleft + 5 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_o.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 6) {
					rr.Make(6 * gap + xleft + 6 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					m_Pic.tCGPlay_font_n.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 7) {
					// mission number, one letter width after "mission"
					rr.Make(7 * gap + xleft + 8 * ww - ww / 2, m_CGHeight
							* 0.3 + yy, ww, hh);
					// tNumberArray is indexed directly by mission number.
					Texture2D tNum = m_Pic.tNumberArray.get(m_missionIndex);
					tNum.drawInRect(m_gl, rr);
				}

				if (m_CGStepSub >= 30) {
					m_CGStep = 5;
				}
			} else if (5 == m_CGStep) {
				if (m_CGHeight > m_ScreenWidth * 0.01) {
					m_CGHeight -= m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 6;
				}
			} else if (6 == m_CGStep) {
				if (m_CGWidth > m_ScreenWidth * 0.05) {
					m_CGWidth -= m_ScreenWidth * 0.05;
				} else {
					m_CGStep = 7;
				}
			}
		}
	}


	/**
	 * Each frame starts from black, then draws the mission's own background.
	 */
	private void drawBK() {
		CGRect rr = new CGRect(0, 0, m_ScreenWidth, m_ScreenHeight);
		m_Pic.tBk_black.drawInRect(m_gl, rr);
		// Reset every frame to twice the base. The per-mission background drawn next runs after
		// this reset.
		m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
		if (Const.MISSION_CITY == m_missionIndex) {
			drawBK_City();
		} else if (Const.MISSION_STEEL == m_missionIndex) {
			drawBK_Steel();
		} else if (Const.MISSION_SPACE == m_missionIndex) {
			drawBK_Space();
		} else if (Const.MISSION_SEA == m_missionIndex) {
			drawBK_Sea();
		} else if (Const.MISSION_METAL == m_missionIndex) {
			drawBK_Metal();
		} else if (Const.MISSION_MOUNT == m_missionIndex) {
			drawBK_Mount();
		} else if (Const.MISSION_RIVER == m_missionIndex) {
			drawBK_River();
		} else if (Const.MISSION_SKY == m_missionIndex) {
			drawBK_Sky();
		}
	}


    /**
     * Builds the sky on first call, using whatever screen size is stored at that moment; later
     * size changes do not reload it.
     */
    private void drawBK_Sky()
    {
        if(m_sceneSky==null)
        {
            m_sceneSky=new SceneSky();
            m_sceneSky.Load(new CGSize(m_ScreenWidth,m_ScreenHeight));
        }
        drawBK_Sky_Star();
        drawBK_Sky_BaseBan();

        // While paused, the background layers are still drawn, but the stage neither advances nor
        // changes speed, shadow or spawn interval.
        if(!m_bPause)
        {
            // 按阶段推进关卡,每个阶段满足条件后进入下一阶段
            switch (m_subSceneIndex)
            {
                case 0:
                    m_bPlaneShadow=false;
                    setYSpeed((short)3);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    // Each stage advances once its own condition holds, and resets m_subSceneTime
                    // to 0 so the next stage's threshold counts from its own start.
                    if(m_subSceneTime>16)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 1:
                    m_bPlaneShadow=false;
                    setYSpeed((short)3);
                    // This layer is drawn only during stage 1. If YunshiArray is already empty,
                    // the stage ends on its first pass.
                    drawBK_Sky_Yunshi();
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_sceneSky.YunshiArray.size()==0)//清完该机群
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 2:
                    m_bPlaneShadow=true;
                    setYSpeed((short)1);
                    drawBK_Sky_DoorGun();
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    // Both the minimum time and an empty DoorGunArray and BulletArray are
                    // required, so leftover bullets hold the stage open.
                    if(m_subSceneTime>20)
                    {
                        if(m_sceneSky.DoorGunArray.size()==0&&m_sceneSky.BulletArray.size()==0)//清完该机群
                        {
                            ++m_subSceneIndex;
                            m_subSceneTime=0;
                        }
                    }
                    break;
                case 3:
                    m_bPlaneShadow=false;
                    setYSpeed((short)3);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>8)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;

                        // The two big enemies are added only on the pass that advances to stage 4,
                        // so they spawn once. With a 1000x2000 screen the first starts at (200,
                        // -400) and the second at (-200, 300).
                        AddEnemyBig(100,19,m_ScreenWidth*0.2,-m_ScreenHeight*0.2,true);
                        AddEnemyBig(101,20,-m_ScreenWidth*0.2,m_ScreenHeight*0.15,true);
                    }
                    break;
                case 4:
                    // m_bPlaneShadow is not set here, so it keeps false from stage 3; stage 6
                    // likewise keeps true from stage 5.
                    setYSpeed((short)3);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;
                    // Ends only when every big enemy is gone, with no time limit; meanwhile the
                    // spawn interval is doubled.
                    if(m_EnemyBigArray.size()==0)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 5:
                    m_bPlaneShadow=true;
                    setYSpeed((short)2);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>18)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;

                        // Added once on the advance to stage 6, which waits for both to be
                        // destroyed.
                        AddEnemyBig(102,22,m_ScreenWidth*0.3,-m_ScreenHeight*0.2,true);
                        AddEnemyBig(103,22,m_ScreenWidth*0.7,-m_ScreenHeight*0.25,true);
                    }
                    break;
                case 6:
                    setYSpeed((short)3);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;
                    if(m_EnemyBigArray.size()==0)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 7:
                    m_bPlaneShadow=true;
                    setYSpeed((short)2);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>18)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 8:
                    m_bPlaneShadow=true;
                    setYSpeed((short)2);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>8)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 9:
                    m_bPlaneShadow=false;
                    setYSpeed((short)2);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>18)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 10:
                    m_bPlaneShadow=true;
                    setYSpeed((short)2);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>8)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 11:
                    m_bPlaneShadow=true;
                    setYSpeed((short)1);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>18)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;
                    }
                    break;
                case 12:
                    m_bPlaneShadow=true;
                    setYSpeed((short)2);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
                    if(m_subSceneTime>6)
                    {
                        ++m_subSceneIndex;
                        m_subSceneTime=0;

                        // Boss setup runs once, on the pass that enters stage 13.
                        drawBoss_Init();
                    }
                    break;
                // Final stage: it never advances. Scene planes are cleared on every unpaused pass
                // and the spawn interval is tripled while the boss is drawn.
                case 13:
                    m_bPlaneShadow=false;
                    setYSpeed((short)5);
                    m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*3;
                    m_ScenePlaneArray.clear();
                    m_bDrawBoss=true;
                    break;
            }
        }
    }


	private void drawBK_Sky_BaseBan() {
		// Some sizes scale with the scene width and others with the screen width. A scene wider
		// than the screen changes their proportions.
		double hhBaseBan = m_ScreenHeight * 0.3;
		double wwBaseBan = m_SceneWidth * 0.25;

		double hhLand1 = hhBaseBan * 1.1;
		double wwLand1 = m_SceneWidth * 0.5 * 1.05;

		double hhLand2 = hhBaseBan * 1.1;
		double wwLand2 = m_SceneWidth * 0.3;

		double hhLand3 = hhBaseBan * 1.1;
		double wwLand3 = m_SceneWidth * 0.24;

		double hhHouse1 = hhBaseBan * 0.8;
		double wwHouse1 = m_SceneWidth * 0.15;

		double wwHouse2 = m_SceneWidth * 0.2;
		double hhHouse2 = wwHouse2 * 1.3;

		double wwHouse3 = m_SceneWidth * 0.2;
		double hhHouse3 = wwHouse3 * 1.25;

		// All three house sizes here are square or nearly so. The heights follow from the widths,
		// so one width change resizes both dimensions.
		double wwHouse4 = m_ScreenWidth * 0.4;
		double hhHouse4 = wwHouse4 * 1.00;

		double wwHouse5 = m_ScreenWidth * 0.4;
		double hhHouse5 = wwHouse5 * 1.05;

		double wwHouse6 = m_ScreenWidth * 0.8;
		double hhHouse6 = wwHouse6;

		double wwPipe1 = m_SceneWidth * 0.5;
		double hhPipe1 = wwPipe1 * 0.23;

		double wwPipe3 = m_SceneWidth * 0.2;
		double hhPipe3 = hhBaseBan * 1.05;

		double wwGun2 = m_ScreenWidth * 0.25;
		double hhGun2 = wwGun2;

		double wwGun3 = m_ScreenWidth * 0.18;
		double hhGun3 = wwGun3 * 1.37;

		double wwGun4 = m_ScreenWidth * 0.3;
		double hhGun4 = wwGun4;

		double wwGun5 = m_ScreenWidth * 0.2;
		double hhGun5 = wwGun5 * 1.1;

		double wwTank = m_ScreenWidth * 0.15;
		double hhTank = wwTank * 1.7;

		double hhJiaban2 = hhBaseBan * 1.1;
		double wwJiaban2 = m_ScreenWidth * 0.7;

		double hhJiaban3 = hhBaseBan * 1.1;
		double wwJiaban3 = m_SceneWidth * 0.28;

		double hhJiaban4 = hhBaseBan * 1.1;
		double wwJiaban4 = m_SceneWidth * 0.25;

		double wwGangjia = m_SceneWidth * 1.1;
		double hhGangjia = m_ScreenWidth * 0.5;

		int i;

		// A single rect is reused for every translated draw in this call, so it must be remade
		// with Make before each use.
		CGRect rr = new CGRect();

		// first call: stack five bans upwards from the bottom of the screen
		if (m_BaseBanArray.size() == 0) {
			// Bans are stacked upward from the bottom edge, one height apart. With a screen height
			// of 800, each ban is 240 high, and the centres fall at 680, 440, 200, -40 and -280.
			// This covers 1200 pixels, more than the screen, so a ban is always ready above.
			double prePosY = m_ScreenHeight;
			for (i = 1; i <= 5; i++) {
				BaseBanControl ban = new BaseBanControl();
				ban.SceneIndex = m_subSceneIndex;
				ban.Height = hhBaseBan;
				ban.Width = wwBaseBan;
				// Each ban's centre lies a quarter of the scene width from the left scene edge.
				ban.PosX = m_LeftScenePosX + ban.Width * 0.5;
				ban.PosY = prePosY - ban.Height / 2.0;
				prePosY -= ban.Height;

				// add ban into array
				m_BaseBanArray.add(ban);
			}

			// The last ban added is the topmost one.
			m_LastBaseBanIndex = m_BaseBanArray.size() - 1;
		}

		// Walks from the last ban to the first. Recycling below changes m_LastBaseBanIndex, so
		// each recycled ban is placed above whichever ban was topmost at that moment.
		for (i = m_BaseBanArray.size() - 1; i >= 0; i--) {
			BaseBanControl ban = m_BaseBanArray.get(i);
			// The offsets are added to every ban on each call. Whatever value they hold is applied
			// again on the next draw.
			ban.PosY += m_sceneMoveYOffset;
			ban.PosX -= m_sceneMoveXOffset;
			if (ban.SceneIndex == 0 || ban.SceneIndex == 1) {
				double hhLand4 = ban.Height * 1.05;
				double wwLand4 = m_ScreenWidth * 0.15;
				// Draw jiaban3 at the left and right edges.
				m_sceneSky.tJiaban3
						.drawInRect(m_gl, new CGRect(m_LeftScenePosX, ban.PosY
								- hhLand4 / 2.0, wwLand4, hhLand4));

				// The right-hand copy is drawn around a translated origin, with its rect centred
				// on that origin. Afterwards the matrix is reset so the absolute-rect draws that
				// follow are not shifted.
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth
						- wwLand4 / 2.0), (float) ban.PosY, 0);
				rr.Make(0.0 - wwLand4 / 2.0, 0.0 - hhLand4 / 2.0, wwLand4,
						hhLand4);

				m_sceneSky.tJiaban3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
			} else if (ban.SceneIndex == 2) {
				// 风和日丽
				// draw land1
				m_sceneSky.tLand1
						.drawInRect(m_gl, new CGRect(m_LeftScenePosX
								+ m_SceneWidth * 0.25 - 0.5 * wwLand1,
								ban.PosY - hhLand1 / 2, wwLand1, hhLand1));
				// draw the 2th land.
				m_sceneSky.tLand1
						.drawInRect(m_gl, new CGRect(m_LeftScenePosX
								+ m_SceneWidth * 0.75 - 0.5 * wwLand1,
								ban.PosY - hhLand1 / 2, wwLand1, hhLand1));
				// house1
				m_sceneSky.tHouse1.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhHouse1 / 2, wwHouse1, hhHouse1));
				// house2
				m_sceneSky.tHouse1.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - wwHouse1, ban.PosY - hhHouse1 / 2,
						wwHouse1, hhHouse1));
			} else if (ban.SceneIndex == 3 || ban.SceneIndex == 4) {
				// 峭壁千仞
				// Draw land2 at the left and right edges.
				m_sceneSky.tLand2.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhLand1 / 2.0, wwLand2, hhLand2));

				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth
						- wwLand2 / 2.0), (float) ban.PosY, 0);
				rr.Make(0.0 - wwLand2 / 2.0, 0.0 - hhLand2 / 2.0, wwLand2,
						hhLand2);

				m_sceneSky.tLand2.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

			} else if (ban.SceneIndex == 5 || ban.SceneIndex == 6) {
				// draw house3
				m_sceneSky.tHouse3.drawInRect(m_gl,
						new CGRect(m_LeftScenePosX + m_SceneWidth / 2.0
								- wwHouse3 / 2, ban.PosY - hhHouse3 / 2,
								wwHouse3, hhHouse3));

				// Draw land3 and land3's head and tail.
				m_sceneSky.tLand3.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhLand3 / 2, wwLand3, hhLand3));

				m_gl.glLoadIdentity();
				// The inner land3 pieces sit 1.4 land widths in from each scene edge, and are
				// drawn centred on the translated origin.
				m_gl.glTranslatef((float) (m_LeftScenePosX + 1.4 * wwLand3),
						(float) ban.PosY, 0);
				rr.Make(0.0 - wwLand3 / 2, 0.0 - hhLand3 / 2, wwLand3, hhLand3);

				m_sceneSky.tLand3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

				m_sceneSky.tLand3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - wwLand3, ban.PosY - hhLand3 / 2,
						wwLand3, hhLand3));

				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth
						- 1.4 * wwLand3), (float) ban.PosY, 0);
				rr.Make(0 - wwLand3 / 2, 0 - hhLand3 / 2, wwLand3, hhLand3);

				m_sceneSky.tLand3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
			} else if (ban.SceneIndex == 7 || ban.SceneIndex == 8) {

				// draw land4
				double ww = ban.Width * 1.2, hh = ban.Height * 1.3;
				// Even j tiles are drawn with a plain rect starting at the ban's left edge plus j
				// widths. Odd j tiles are drawn around a translated centre. The tiles are 1.2
				// widths wide, so neighbours overlap.
				for (int j = 0; j < 4; j++) {
					if (j % 2 == 0) {
						m_sceneSky.tLand4.drawInRect(m_gl, new CGRect(ban.PosX
								- ban.Width / 2 + ban.Width * j, ban.PosY - hh
								/ 2, ww, hh));
					} else {
						m_gl.glLoadIdentity();
						m_gl.glTranslatef((float) (ban.PosX + ban.Width * j),
								(float) ban.PosY, 0);
						CGRect rr2 = new CGRect(0.0 - ww / 2, 0.0 - hh / 2, ww,
								hh);

						m_sceneSky.tLand4.drawInRect(m_gl, rr2);
						m_gl.glLoadIdentity();
					}
				}
			} else if (ban.SceneIndex == 9) {
				// 孤城落日_纵列飞行
				// draw jiaban2
				m_sceneSky.tJiaban2.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth / 2 - wwJiaban2 / 2, ban.PosY
						- hhJiaban2 / 2, wwJiaban2, hhJiaban2));
			} else if (ban.SceneIndex == 10 || ban.SceneIndex == 11) {
				// 枯藤老树_纵列飞行
				// jiaban3, jiaban4 and pipe3 on each side
				m_sceneSky.tJiaban3.drawInRect(m_gl, new CGRect(m_LeftScenePosX,
						ban.PosY - hhJiaban3 / 2, wwJiaban3, hhJiaban3));

				m_sceneSky.tJiaban4.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth * 0.25, ban.PosY - hhJiaban4 / 2,
						wwJiaban4, hhJiaban4));
				// draw the 3th
				m_sceneSky.tPipe3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth * 0.1, ban.PosY - hhPipe3 / 2, wwPipe3,
						hhPipe3));

				// draw the 4th
				m_sceneSky.tJiaban3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - wwJiaban3, ban.PosY - hhJiaban3 / 2,
						wwJiaban3, hhJiaban3));
				m_sceneSky.tJiaban4.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth * 0.5, ban.PosY - hhJiaban4 / 2,
						wwJiaban4, hhJiaban4));
				// draw the 6th
				m_sceneSky.tPipe3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth - m_SceneWidth * 0.1 - wwPipe3, ban.PosY
						- hhPipe3 / 2, wwPipe3, hhPipe3));
			} else if (ban.SceneIndex == 12 || ban.SceneIndex == 13) {
				// 天际流云
				// Draw land3 and land3's head and tail.
				double hhLand6 = hhLand3 * 1.1;
				m_sceneSky.tLand3.drawInRect(m_gl, new CGRect(m_LeftScenePosX
						+ m_SceneWidth / 2.0 - wwLand3, ban.PosY - hhLand6 / 2,
						wwLand3, hhLand6));

				m_gl.glLoadIdentity();
				// The two land3 halves meet at the scene centre. The left one ends at the centre
				// and the right one is centred half a width past it.
				m_gl.glTranslatef((float) (m_LeftScenePosX + m_SceneWidth / 2.0 + wwLand3 / 2.0),
						(float) ban.PosY, 0);
				rr.Make(0.0 - wwLand3 / 2.0, 0.0 - hhLand6 / 2.0, wwLand3, hhLand6);

				m_sceneSky.tLand3.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

			}

			// a ban that scrolled below the screen is moved above the topmost one
			if (ban.PosY - ban.Height > m_ScreenHeight) {
				// The recycled ban takes on the current sub-scene, so scene changes appear only on
				// bans entering from the top.
				ban.SceneIndex = m_subSceneIndex;
				BaseBanControl last = m_BaseBanArray.get(m_LastBaseBanIndex);
				// The recycled ban is placed flush on top of the current topmost ban. For example,
				// if last.PosY is 100 and both heights are 60, the new PosY is 100 - 30 - 30 = 40.
				ban.PosY = last.PosY - last.Height / 2 - ban.Height / 2;
				// a topmost strip later in this walk has yet to scroll this frame
				if (m_LastBaseBanIndex < i)
					ban.PosY += m_sceneMoveYOffset;
				// The recycled ban becomes the topmost one, so the next recycled ban stacks above
				// it.
				m_LastBaseBanIndex = i;

				// add scene objects onto the recycled ban
				if (ban.SceneIndex > last.SceneIndex) {
					for (int j = 1; j <= 5; j++) {
						if (last.SceneIndex == 2) {
							AddObject(Const.OBJ_HOUSE1, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse1 * 3.0, hhHouse1);
						} else if (last.SceneIndex == 4 || last.SceneIndex == 9) {
							AddObject(Const.OBJ_HOUSE2, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse2 * 1.5, hhHouse2);
						} else if (last.SceneIndex == 6 || last.SceneIndex == 11) {
							AddObject(Const.OBJ_HOUSE3, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse2 * 1.5, hhHouse2);
						} else if (last.SceneIndex == 8) {
							AddObject(Const.OBJ_JIABAN, m_LeftScenePosX + m_SceneWidth / 10.0 + m_SceneWidth / 5.0 * (j - 1), ban.PosY + ban.Height / 2.0, -90.0, wwHouse2 * 1.5, hhHouse2 * 0.7);
						}
					}
					continue;
				} else if (ban.SceneIndex == 0 || ban.SceneIndex == 1) {
					// The spawn choice depends on the ban's position in the array, not on its
					// screen position. Index 0 also gets a second object half a height higher.
					if (i % 3 == 0) {
						AddObjectTop(Const.OBJ_GANGJIA, m_LeftScenePosX + m_SceneWidth * 0.5,
								ban.PosY, Const.IntRandom() % 20 - 90, wwGangjia,
								hhGangjia);
						if (i == 0) {
							AddObjectTop(Const.OBJ_GANGJIA, m_LeftScenePosX + m_SceneWidth * 0.5,
									ban.PosY - ban.Height * 0.5, Const.IntRandom() % 20 - 90, wwGangjia,
									hhGangjia);
						}
					}
				} else if (ban.SceneIndex == 3 || ban.SceneIndex == 4) {
					AddObject(Const.OBJ_PIPE, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwPipe1, hhPipe1);
					AddObject2(Const.OBJ_HOUSE2, m_LeftScenePosX + m_SceneWidth * 0.5 - 1.2 * wwHouse2, ban.PosY, -90.0, wwHouse2, hhHouse2);
					AddObject2(Const.OBJ_HOUSE2, m_LeftScenePosX + m_SceneWidth * 0.5 + 1.2 * wwHouse2, ban.PosY, -90.0, wwHouse2, hhHouse2);
				} else if (ban.SceneIndex == 5) {
					if (i % 2 == 0) {
						AddObject(Const.OBJ_GUN2, m_LeftScenePosX + m_SceneWidth * 0.2, ban.PosY, -90.0, wwGun2, hhGun2);
					} else {
						AddObject(Const.OBJ_GUN2, m_LeftScenePosX + m_SceneWidth * 0.8, ban.PosY, -90.0, wwGun2, hhGun2);
					}
				} else if (ban.SceneIndex == 7) {
					// The modulo divisors are (int)(m_SceneWidth * 0.2) and (int)(ban.Height *
					// 0.5). Both must be at least 1, or an ArithmeticException is thrown, so the
					// scene width must be at least 5 and the ban height at least 2.
					AddObject(Const.OBJ_TANK, m_LeftScenePosX + m_SceneWidth * 0.3 + Const.IntRandom() % (int) (m_SceneWidth * 0.2),
							ban.PosY - ban.Height * 0.3 + Const.IntRandom() % (int) (ban.Height * 0.5), -90.0, wwTank, hhTank);
					// The second tank is added only on nonzero even array indexes.
					if (i % 2 == 0 && i > 0) {
						AddObject(Const.OBJ_TANK, m_LeftScenePosX + m_SceneWidth * 0.6 + Const.IntRandom() % (int) (m_SceneWidth * 0.2),
								ban.PosY - ban.Height * 0.3 + Const.IntRandom() % (int) (ban.Height * 0.5), -90.0, wwTank, hhTank);
					}
					AddObject(Const.OBJ_HOUSE4, m_LeftScenePosX + m_SceneWidth * 0.05, ban.PosY, Const.IntRandom() % 360, wwHouse4, hhHouse4);
					AddObject(Const.OBJ_HOUSE5, m_LeftScenePosX + m_SceneWidth * 0.95, ban.PosY, Const.IntRandom() % 360, wwHouse5, hhHouse5);
				} else if (ban.SceneIndex == 8) {
					if (i % 2 == 0) {
						AddObject(Const.OBJ_HOUSE4, m_LeftScenePosX + m_SceneWidth * 0.05, ban.PosY, Const.IntRandom() % 360, wwHouse4, hhHouse4);
						AddObject(Const.OBJ_HOUSE5, m_LeftScenePosX + m_SceneWidth * 0.95, ban.PosY, Const.IntRandom() % 360, wwHouse5, hhHouse5);
					}
				} else if (ban.SceneIndex == 9) {
					if (i % 2 == 0) {
						AddObject(Const.OBJ_GUN3, m_LeftScenePosX + m_SceneWidth * 0.5 - wwGun3, ban.PosY, -90.0, wwGun3, hhGun3);
						AddObject(Const.OBJ_GUN3, m_LeftScenePosX + m_SceneWidth * 0.5 + wwGun3, ban.PosY, -90.0, wwGun3, hhGun3);
					} else {
						AddObject(Const.OBJ_GUN4, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwGun4, hhGun4);
					}
				} else if (ban.SceneIndex == 11) {
					if (i % 2 == 0 && i > 0) {
						AddObject(Const.OBJ_HOUSE6, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwHouse6, hhHouse6);
						// six guns in a ring around house6
						for (int j = 0; j < 6; j++) {

							// The angles are -90, -30, 30, 90, 150 and 210 degrees. Each gun's
							// angle is also its rotation, so it faces outward from house6.
							double angle = j * (360.0 / 6.0) - 90;
							double xx = m_LeftScenePosX + m_SceneWidth * 0.5 + 0.3 * wwHouse6
									* Math.cos(Const.Angle2Radian(angle));
							// The sine is subtracted because screen y grows downward. Positive
							// angles therefore place guns above the centre. The ring radius is 0.3
							// * wwHouse6.
							double yy = ban.PosY - 0.3 * wwHouse6
									* Math.sin(Const.Angle2Radian(angle));
							AddObject2(Const.OBJ_GUN5, xx, yy, angle, wwGun5, hhGun5);
						}
					}
				}
			}
		} // end of for
	}


	//绘制星空 圆球 迷雾
	private void drawBK_Sky_Star()
	{
		int i;
		
		if(m_sceneSky.StarArray.size() == 0)
		{
			for(i=0; i<70; ++i)
			{
				StarControl starCtl = new StarControl();
				starCtl.PosX = Const.IntRandom()%m_ScreenWidth;
				starCtl.PosY = Const.IntRandom()%m_ScreenHeight;
				starCtl.angle = 0;

				starCtl.size = Const.IntRandom()%6;
				if(starCtl.size == 0)
					starCtl.size = 3;
				
				m_sceneSky.StarArray.add(starCtl);
			}
			
			//sky云洲之类的云彩
			double PreYunshiDis = m_ScreenHeight;
			for(i = 1; i <= 3; ++i)
			{
				StarControl ctl = new StarControl();
				// PosX starts at 20% of the width plus a random 0..80%, e.g. width 480 gives
				// 96..479. IntRandom() is taken modulo the width, so a zero or very small screen
				// width would divide by zero.
				ctl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				ctl.angle = (Const.IntRandom() % (360));
				ctl.Type = i;
				if(i == 1)
					ctl.cgSize = new CGSize(m_ScreenWidth*0.6, m_ScreenWidth*0.6*0.8);
				else if(i == 2)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.5, m_ScreenWidth * 0.5 * 0.75f);
				else if(i == 3)
					ctl.cgSize = new CGSize(m_ScreenWidth*0.8, m_ScreenWidth*0.8*0.8);
				
				// Fog clouds are stacked upward: each one starts 30% of the screen height above
				// the previous, offset by half its own height.
				ctl.PosY = PreYunshiDis - (ctl.cgSize.height / 2);
				PreYunshiDis -= m_ScreenHeight*0.3;					
				m_sceneSky.FogArray.add(ctl);
			}
			m_sceneSky.LastFogIndex = m_sceneSky.FogArray.size()-1;

			double PreBollDis = m_ScreenHeight*0.5;
			for(i = 1; i <= 3; ++i)
			{
				StarControl ctl = new StarControl();
				ctl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				ctl.angle = (Const.IntRandom() % (360));
				ctl.Type = i;
				if(i == 1)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.3, m_ScreenWidth * 0.3);
				else if(i == 2)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.7, m_ScreenWidth * 0.7);
				else if(i == 3)
					ctl.cgSize = new CGSize(m_ScreenWidth * 0.5, m_ScreenWidth * 0.5);
				
				// Balls are spaced 80% of the screen height apart, beginning 30% above the top
				// edge (0.5 - 0.8).
				ctl.PosY = PreBollDis - (m_ScreenHeight * 0.8);
				PreBollDis = ctl.PosY;
				
				m_sceneSky.BallArray.add(ctl);
			}
			m_sceneSky.LastBallIndex = m_sceneSky.BallArray.size()-1;
		}
		
		int iNum = m_sceneSky.StarArray.size();
		StarControl starCtl = null;
		for(i=0; i<iNum; ++i)
		{
			starCtl = m_sceneSky.StarArray.get(i);

			m_gl.glLoadIdentity();

			m_gl.glTranslatef((float)(starCtl.PosX), (float)(starCtl.PosY), 0);
			m_gl.glRotatef((float)(starCtl.angle), 0, 0, 1.0f);
			CGRect aRect = new CGRect(0-starCtl.size/2, 0-starCtl.size/2, starCtl.size, starCtl.size);

			if(i%2 == 0)
				m_sceneSky.tStarCyan.drawInRect(m_gl, aRect);
			else if(i%2 == 1)
				m_sceneSky.tStarBlue.drawInRect(m_gl, aRect);

			m_gl.glLoadIdentity();

			starCtl.PosY += m_sceneMoveYOffset * 0.5;
			
			// Stars that scroll past the bottom wrap to just above the top, keeping all 70 on
			// screen forever.
			if((starCtl.PosY - starCtl.size) > m_ScreenHeight)
			{
				starCtl.PosY =  -starCtl.size;
			}
		}
		
		//sky 迷雾迷雾
		StarControl ctl = null;
		iNum = m_sceneSky.FogArray.size();
		for(i = 0; i < iNum; i++)
		{
			ctl = m_sceneSky.FogArray.get(i);
			ctl.PosY += m_sceneMoveYOffset * 0.5;
			
			if(ctl.PosY + ctl.cgSize.height < 0)
			{
				continue;
			}

			ctl.angle += 0.05;
			
			m_gl.glLoadIdentity();

			m_gl.glTranslatef((float)(ctl.PosX), (float)(ctl.PosY), 0);
			m_gl.glRotatef((float)(ctl.angle), 0, 0, 1.0f);
			CGRect aRect = new CGRect(0-ctl.cgSize.width/2, 0-ctl.cgSize.height/2, ctl.cgSize.width, ctl.cgSize.height);
			if(ctl.Type == 1)
				m_sceneSky.tFog1.drawInRect(m_gl, aRect);
			else if(ctl.Type == 2)
				m_sceneSky.tFog2.drawInRect(m_gl, aRect);
			else if(ctl.Type == 3)
				m_sceneSky.tFog3.drawInRect(m_gl, aRect);
			
			m_gl.glLoadIdentity();
			
			// A fog cloud recycles only after its top passes the bottom; the Y gap between clouds
			// therefore drifts from the initial spacing.
			if((ctl.PosY - ctl.cgSize.height) > m_ScreenHeight)
			{
				ctl.PosY = 0 - ctl.cgSize.height * 0.8;
				
				ctl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				m_sceneSky.LastFogIndex = i;
			}
		}
		
		//sky 圆球圆球
		StarControl bollCtl = null;

		iNum = m_sceneSky.BallArray.size();
		for(i = 0; i < iNum; i++)
		{
			bollCtl = m_sceneSky.BallArray.get(i);
			bollCtl.PosY += m_sceneMoveYOffset * 0.5;

			if(bollCtl.PosY + bollCtl.cgSize.height < 0)
			{
				continue;
			}

			bollCtl.angle += 0.05;
			m_gl.glLoadIdentity();

			m_gl.glTranslatef((float)(bollCtl.PosX), (float)(bollCtl.PosY), 0);
			m_gl.glRotatef((float)(bollCtl.angle), 0, 0, 1.0f);
			CGRect aRect = new CGRect(0-bollCtl.cgSize.width/2, 0-bollCtl.cgSize.height/2, bollCtl.cgSize.width, bollCtl.cgSize.height);
			if(bollCtl.Type == 1)
				m_sceneSky.tBall1.drawInRect(m_gl, aRect);
			else if(bollCtl.Type == 2)
				m_sceneSky.tBall2.drawInRect(m_gl, aRect);
			else if(bollCtl.Type == 3)
				m_sceneSky.tBall3.drawInRect(m_gl, aRect);

			m_gl.glLoadIdentity();

			if((bollCtl.PosY - bollCtl.cgSize.height) > m_ScreenHeight)
			{
				// A recycled ball is placed relative to the most recently recycled one
				// (LastBallIndex), so balls stay in a vertical chain instead of piling up at one
				// height.
				StarControl beforeBall = m_sceneSky.BallArray.get(m_sceneSky.LastBallIndex);
				bollCtl.PosY = beforeBall.PosY - (m_ScreenHeight*0.8+(Const.IntRandom() % ((int)(m_ScreenWidth*1.0))));
				bollCtl.PosX = m_ScreenWidth * 0.2 + (Const.IntRandom() % ((int)(m_ScreenWidth * 0.8)));
				m_sceneSky.LastBallIndex = i;
			}
		}
	}

	
	//绘制陨石
	private void drawBK_Sky_Yunshi()
	{
		boolean bOver = false;
		short LifeValue = 6;
		int i=0, iNum = 0;

		double timeLimit = 16;
		if(m_subSceneTime > timeLimit)
			bOver = true;
		
		if(m_sceneSky.YunshiArray.size() == 0)
		{
			for(i=0; i<20; ++i)
			{
				YunshiControl tilt = new YunshiControl();

				tilt.PosX = Const.IntRandom() % m_ScreenWidth;
				tilt.PosY = 0 - Const.IntRandom() % m_ScreenHeight;
				tilt.Angle = Const.IntRandom() % 360;

				tilt.size = m_ScreenWidth*0.1 + Const.IntRandom() % ((int)(m_ScreenWidth*0.08));

				tilt.speed = m_ScreenWidth*0.1 + Const.IntRandom() % ((int)(m_ScreenWidth*0.4));
				if(tilt.speed == 0)
					tilt.speed = m_ScreenWidth*0.3;

				tilt.LifeValue = LifeValue;

				tilt.picIndex = (short)(i%3);

				m_sceneSky.YunshiArray.add(tilt);
			}
		}

		iNum = m_sceneSky.YunshiArray.size();
		// Walks backwards so that remove(i) in the bOver branch does not shift the indices still
		// to be visited.
		for(i=(iNum-1); i>=0; --i)
		{
			YunshiControl tilt = m_sceneSky.YunshiArray.get(i);

			tilt.PosY += INTERVAL_TIME * tilt.speed + m_sceneMoveYOffset * 0.5;

			if(tilt.LifeValue > 0)
			{
				// For odd i, i%2-1 is 0, so only even-indexed meteors spin (by +1 degree per
				// frame).
				if(i%2 == 0)
					tilt.Angle += (i%2+1);
				else
					tilt.Angle -= (i%2+1);

				m_gl.glLoadIdentity();

				m_gl.glTranslatef((float)(tilt.PosX), (float)(tilt.PosY), 0);
				m_gl.glRotatef((float)(tilt.Angle), 0, 0, 1.0f);

				CGRect rr = new CGRect(0-tilt.size/2, 0-tilt.size/2, tilt.size, tilt.size);

				if(tilt.picIndex ==0)
					m_sceneSky.tYunshi1.drawInRect(m_gl, rr);
				else if(tilt.picIndex ==1)
					m_sceneSky.tYunshi2.drawInRect(m_gl, rr);
				else if(tilt.picIndex ==2)
					m_sceneSky.tYunshi3.drawInRect(m_gl, rr);

				m_gl.glLoadIdentity();

				int ret = 0;

				ret = JudgeMyBulletPeng(new CGRect(tilt.PosX-tilt.size/2, tilt.PosY-tilt.size/2, tilt.size, tilt.size));
				if(ret > 0)
				{
					AddExplo(1, tilt.PosX, tilt.PosY);

					if(tilt.LifeValue > 0)
					{
						tilt.LifeValue -= ret;
					}
				}

				// While m_BombArray is non-empty, every on-screen meteor loses 1 life every 4th
				// frame of m_SessionDrawCount.
				if(m_BombArray.size() > 0 && tilt.PosY > 0 && m_SessionDrawCount%4 == 0)
				{
					tilt.LifeValue -= 1;
				}

				if(JudgeMyPlanePeng(new CGRect(tilt.PosX-tilt.size/2, tilt.PosY-tilt.size/2, tilt.size, tilt.size), (short)5))
				{
					tilt.LifeValue = 0;

					AddExplo(2, tilt.PosX, tilt.PosY);
					AddScore(10, 1);
				}
				// A meteor worn down by fire or bombs explodes here; one that hit the plane has
				// already exploded above. The next pass skips the draw block because LifeValue is
				// no longer > 0.
				else if(tilt.LifeValue <= 0)
				{
					AddExplo(2, tilt.PosX, tilt.PosY);

					AddScore(20, 1);
				}
			}
			
			// A meteor is kept as is while its top edge is still on screen and it has life left;
			// only destroyed or off-screen ones reach the respawn/remove step below.
			if((tilt.PosY - tilt.size/2) <= m_ScreenHeight && tilt.LifeValue > 0)
				continue;

			// Before 16 seconds of sub-scene time a finished meteor is recycled above the screen
			// with full life; after that it is removed, so the field empties out.
			if(!bOver)
			{
				tilt.PosY = 0 - (Const.IntRandom() % ((int)(m_ScreenWidth*0.5)));

				tilt.PosX = m_ScreenWidth*0.1 + (Const.IntRandom() % ((int)(m_ScreenWidth*0.8)));

				tilt.LifeValue = LifeValue;
			}
			else
			{
				m_sceneSky.YunshiArray.remove(i);
			}
		}
	}

	
	//绘制地堡
	private void drawBK_Sky_DoorGun()
	{
		double wwBase = m_ScreenWidth * 0.5;
		double hhBase = wwBase * 0.35;
		
		double wwGun = hhBase;
		
		double wwDoor = wwBase * 0.4;
		double hhDoor = wwDoor * 0.6;

		int LifeValue = setEnemyLifeValueByHardLevel((short)30); //血量
		
		double timeLimit = 18;
		
		CGRect rr = new CGRect();
		
		int i, iNum = 0;
		// Bunkers are created only while the array is empty and sub-scene time is under 18
		// seconds; after the array drains they are not respawned.
		if(m_sceneSky.DoorGunArray.size() == 0 && m_subSceneTime < timeLimit)
		{
			for(i=1; i<=4; ++i)
			{
				DoorGunControl door = new DoorGunControl();

				door.Step = 0;
				// Four bunkers spaced 0.8 screen widths apart, starting 20% of the height above
				// the top edge.
				door.PosY = (0 - (m_ScreenHeight * 0.2)) - (m_ScreenWidth* 0.8*i);
				door.PosX = m_ScreenWidth * 0.4 + (Const.IntRandom() % ((int)(m_ScreenWidth*0.2)));

				door.LifeValue1 = LifeValue;

				door.DrawCount = (Const.IntRandom() % (100));
				
				door.DoorWidth = 0;
				
				m_sceneSky.DoorGunArray.add(door);
			}
			m_sceneSky.LastDoorGunIndex = m_sceneSky.DoorGunArray.size()-1;
		}

		DoorGunControl door = null;
		
		iNum = m_sceneSky.DoorGunArray.size();
		// Iterates backwards because off-screen bunkers may be removed within the loop.
		for(i=(iNum-1); i>=0; --i)
		{
			door = m_sceneSky.DoorGunArray.get(i);
			
			++door.DrawCount;
			
			door.PosY += m_sceneMoveYOffset;
			door.PosX -= m_sceneMoveXOffset;

			// Step 0 = closed and scrolling in, 1 = doors opening, 2 = open and armed, 3 = has
			// fired; bullet hits and bomb damage count only from step 3.
			if(door.Step == 0)
			{
				if(door.PosY > m_ScreenHeight * 0.03)
					door.Step = 1;
			}
			else if(door.Step == 1)
			{
				door.DoorWidth += wwDoor*0.08;
				if(door.DoorWidth > wwDoor*1.0)
				{
					door.Step = 2;
					// 58 lets the DrawCount%60 check fire on the second frame after the doors
					// finish opening.
					door.DrawCount = 58;//ready to fire
				}
			}
			
			//画底座
			rr.Make(door.PosX - wwBase/2, door.PosY - hhBase/2, wwBase, hhBase);
			m_sceneSky.tGun1_base.drawInRect(m_gl, rr);
			
			//有生命值的情况下画炮管，判断碰撞，被击中计算
			if(door.LifeValue1 > 0)
			{
				//画炮管
				rr.Make(door.PosX - wwGun/2, door.PosY - wwGun/2, wwGun, wwGun);
				m_sceneSky.tGun1.drawInRect(m_gl, rr);
				
				//判断被我子弹击中
				if(door.Step >= 3)
				{
					door.LifeValue1 -= JudgeMyBulletPeng(rr);

					if(m_BombArray.size() > 0 && m_SessionDrawCount%4 == 0 && door.PosY > 0)
					{
						door.LifeValue1 -= 1;
					}
				}

				if(door.LifeValue1 <= 0)
				{
					AddExplo(2, door.PosX, door.PosY);
				}
			}
			else
			{
				rr.Make(door.PosX - wwGun/2, door.PosY - wwGun/2, wwGun, wwGun);
				m_Pic.tLandShellArray.get(0).drawInRect(m_gl, rr);
			}
			
			//画盖子
			rr.Make(door.PosX - wwDoor - door.DoorWidth/2, door.PosY - hhDoor/2, wwDoor, hhDoor);
			m_sceneSky.tGun1_door.drawInRect(m_gl, rr);
			
			rr.Make(door.PosX + door.DoorWidth/2, door.PosY - hhDoor/2, wwDoor, hhDoor);
			m_sceneSky.tGun1_door.drawInRect(m_gl, rr);
			
			//生命值判断 开始放子弹
			if(door.Step >= 2 && door.LifeValue1 > 0 && (door.DrawCount)%60 == 0)
			{
				int j;
				for(j=0; j<10; j++)
				{
					BulletControl ctl = new BulletControl();

					ctl.subType = 0;
					
					ctl.bulletPosX = door.PosX;
					ctl.bulletPosY = door.PosY;

					ctl.angle = j * 36;

					ctl.runLen = 0;

					ctl.speed = m_ScreenWidth * (0.02+0.02);

					m_sceneSky.BulletArray.add(ctl);
				}
				
				door.Step = 3; //炮弹开始飞
			}
			
			if((door.PosY - hhBase) > m_ScreenHeight)
			{
				if(m_subSceneTime < timeLimit)
				{
					DoorGunControl beforeObj = m_sceneSky.DoorGunArray.get(m_sceneSky.LastDoorGunIndex);
					door.Step = 0;
					// Recycled bunkers are placed 0.8 widths above the last recycled one, keeping
					// the chain spacing.
					door.PosY = beforeObj.PosY - m_ScreenWidth*0.8;
					door.PosX = m_ScreenWidth * 0.4 + (Const.IntRandom() % ((int)(m_ScreenWidth*0.2)));

					door.LifeValue1 = LifeValue;

					door.DoorWidth = 0;
					m_sceneSky.LastDoorGunIndex = i;
				}
				else
					m_sceneSky.DoorGunArray.remove(i);
			}
		}
		//绘制子弹
		drawBK_Sky_Bullet();
	}


	private void drawBK_Sky_Bullet()
	{
		// Any active bomb wipes all enemy bullets on screen.
		if(m_BombArray.size() > 0)
			if(m_sceneSky.BulletArray != null)
				m_sceneSky.BulletArray.clear();

		double www = m_ScreenWidth * 0.15;
		double hhh = www;

		CGRect rect = new CGRect();

		int i;
		// Backwards loop so that remove(i) does not skip an element.
		for(i=m_sceneSky.BulletArray.size()-1; i>=0; --i)
		{
			BulletControl ctl = m_sceneSky.BulletArray.get(i);

			ctl.bulletPosY += m_sceneMoveYOffset;
			ctl.bulletPosX -= m_sceneMoveXOffset;
			
			// subType 0 bullets decelerate outward from the bunker; once speed reaches 0 they turn
			// toward the main plane's position (subType 1) and accelerate from there.
			if(ctl.subType == 0)
			{
				ctl.speed -= INTERVAL_TIME*m_ScreenWidth*0.1;

				if(ctl.speed <= 0)
				{
					ctl.subType = 1;
					ctl.angle = (int) Const.calGLAngle(m_Main.PosX, m_Main.PosY, ctl.bulletPosX, ctl.bulletPosY);
				}
			}
			else
			{
				ctl.speed += INTERVAL_TIME*m_ScreenWidth*0.05;
				// runLen accumulates only after the homing turn, so a bullet is dropped after
				// travelling one screen height past its turn point.
				ctl.runLen += ctl.speed;
			}

			ctl.bulletPosX += ctl.speed*Math.cos(Const.Angle2Radian(ctl.angle));
			// Y is subtracted because the angle is measured with Y upward while screen Y grows
			// downward.
			ctl.bulletPosY -= ctl.speed*Math.sin(Const.Angle2Radian(ctl.angle));

			//画图表
			m_gl.glLoadIdentity();

			ctl.rotateAngle += 6;

			m_gl.glTranslatef((float)(ctl.bulletPosX), (float)(ctl.bulletPosY), 0);
			m_gl.glRotatef((float)(ctl.rotateAngle), 0, 0, 1.0f);
			// rect is computed but the draw uses an origin-centred rect, since the position is
			// already applied by glTranslatef.
			rect.Make(ctl.bulletPosX-www/2, ctl.bulletPosY-hhh/2, www, hhh);
			m_Pic.tBullet_Enemy6.drawInRect(m_gl, new CGRect(0-www/2, 0-hhh/2, www, hhh));

			m_gl.glLoadIdentity();

			//判断是否打中了主角飞机，打中减子弹
			if(JudgeMyPlanePeng(new CGRect(ctl.bulletPosX-www/2, ctl.bulletPosY-hhh/2, www, hhh), (short)2))
				m_sceneSky.BulletArray.remove(i);
			else if(ctl.runLen >= m_ScreenHeight)
				m_sceneSky.BulletArray.remove(i);
		}
	}



	/**
	 * Per-frame driver of the river level: lazily loads textures, draws the land strip, then
	 * advances the stage machine m_subSceneIndex 0..12. Timed stages advance when m_subSceneTime
	 * passes a threshold; stages 1, 6 and 10 advance only when m_EnemyBigArray is empty. Stage 12
	 * is terminal.
	 */
	private void drawBK_River()//绘制长江水坝关卡
	{
		//------一次初始化数据--------------
		if(m_sceneRiver==null)
		{
			m_sceneRiver=new SceneRiver();
			// Loaded once and kept; the strip drawing below reads its textures, so this must stay
			// ahead of drawBK_River_BaseBan.
			m_sceneRiver.Load(new CGSize(m_ScreenWidth,m_ScreenHeight));
		}		
		
		//------------绘制河流上的陆地基地---------
		drawBK_River_BaseBan();
		
		// While paused the land is still drawn but stages neither advance nor reset speed and
		// spawn interval.
		if(m_bPause)return;		
		
		switch(m_subSceneIndex)//当前中间场景动作
		{
		case 0:	//第一段：漂积水面			
				setYSpeed((short)3);//初速度设置							
				// Every case rewrites the spawn interval from the base each frame, so a change to
				// the base takes effect on the next frame.
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;//重置当前创建飞机时间
				if(m_subSceneTime>16)
				{
					m_subSceneIndex=1;//进入下一场景
					// Timer is reset on every transition so each threshold counts from the start
					// of its own stage.
					m_subSceneTime=0;
		
					//创建大飞机
					AddEnemyBig(105,19,m_ScreenWidth*0.2,-m_ScreenHeight*0.2,false);//创建大飞机
					AddEnemyBig(105,19,m_ScreenWidth*0.8,-m_ScreenHeight*0.2,false);//创建大飞机
				}					
				break;
		case 1:		//飞机部队--战舰
				setYSpeed((short)3);
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;//重置当前创建飞机时间
				if(m_EnemyBigArray.size()==0)//当前所有大型敌机均已被消灭
				{
					m_subSceneIndex=2;//进入下一场景
					m_subSceneTime=0;
				}
				break;
		case 2:	//急流曲水/LHX直升机
				setYSpeed((short)2);	
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;
				if(m_subSceneTime>22)
				{
					m_subSceneIndex=3;//进入下一场景
					m_subSceneTime=0;
				}					
				break;
		case 3:	//恢复出击：长江水面
				setYSpeed((short)3);	
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;//重置当前创建飞机时间
				if(m_subSceneTime>8)
				{
					m_subSceneIndex=4;//进入下一场景
					m_subSceneTime=0;
				}					
				break;		
		case 4:	//武装飞船
				setYSpeed((short)2);	
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;
				if(m_subSceneTime>22)
				{
					m_subSceneIndex=5;//进入下一场景
					m_subSceneTime=0;
				}					
				break;
		case 5:	//长江大坝	：长江水面	 
				setYSpeed((short)3);	
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase;//重置当前创建飞机时间
				if(m_subSceneTime>8)
				{
					m_subSceneIndex=6;//进入下一场景
					m_subSceneTime=0;
					
					//创建大飞机
					AddEnemyBig(106,22,m_ScreenWidth*0.5,-m_ScreenHeight*0.2,true);//创建大飞机					
				}				
				break;
		case 6:	//飞机部队--巨型飞船
			setYSpeed((short)4);
			m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;//重置当前创建飞机时间
			if(m_EnemyBigArray.size()==0)//当前所有大型敌机均已被消灭
			{
				m_subSceneIndex=7;//进入下一场景
				m_subSceneTime=0;
			}				
			break;		
		case 7:	//急流曲水/LHX直升机
			setYSpeed((short)1);	
			m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;
			if(m_subSceneTime>28)
			{
				m_subSceneIndex=8;//进入下一场景
				m_subSceneTime=0;
			}					
			break;	
		case 8:	//水上小山：长江乡镇水面：升龙和睦
			setYSpeed((short)2);	
			m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;//重置当前创建飞机时间
			if(m_subSceneTime>8)
			{
				m_subSceneIndex=9;//进入下一场景
				m_subSceneTime=0;
			}					
			break;		
		case 9:	//狭缝：江中竹林	
				setYSpeed((short)2);	
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;
				if(m_subSceneTime>22)
				{
					m_subSceneIndex=10;//进入下一场景
					m_subSceneTime=0;
		
					//创建大飞机
					AddEnemyBig(107,23,m_ScreenWidth*0.5,-m_ScreenHeight*0.2,true);//创建大飞机	
				}					
				break;
		case 10:	//飞机部队--巨型飞船2
			setYSpeed((short)2);
			m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;//重置当前创建飞机时间
			if(m_EnemyBigArray.size()==0)//当前所有大型敌机均已被消灭
			{
				m_subSceneIndex=11;//进入下一场景
				m_subSceneTime=0;
			}				
			break;			
		case 11:	//BOSS:南昌起义	
				setYSpeed((short)3);	
				m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*2;
				if(m_subSceneTime>6)
				{
					m_subSceneIndex=12;//进入下一场景
					m_subSceneTime=0;
					// Called once on the 11 to 12 transition; stage 12 then only keeps the boss
					// flag set.
					drawBoss_Init();//boss出现
				}					
				break;			
		case 12:	//飞机部队和BOSS同屏
			setYSpeed((short)5);
			m_createEnemyPlaneIntervalCurrent=m_createEnemyPlaneIntervalBase*3;//重置当前创建飞机时间
			// Runs on every unpaused frame of stage 12, so small scene planes are cleared again
			// each frame after the boss appears.
			m_ScenePlaneArray.clear();//BOSS出现后移除所有小飞机
			m_bDrawBoss=true;
			break;			
		}	
	}

	//------------------------------------
	private void drawBK_River_BaseBan()//长江场景基地
	{
		//-陆地基地---------------------
		double hhBaseBan=m_ScreenHeight*0.3;//陆地基地
		double wwBaseBan=m_SceneWidth*0.25;//陆地基地
		
		//-房屋-------------------------------
		double wwHill1=m_ScreenWidth*0.6;
		double hhHill1=wwHill1*0.8;
		double wwHill2=m_ScreenWidth*0.4;
		double hhHill2=wwHill2*0.8;		
		
		double wwJiaban1=m_ScreenWidth*0.3;
		double hhJiaban1=hhBaseBan*1.3;		
		double wwJiaban2=m_SceneWidth*0.4;
		double hhJiaban2=hhBaseBan*0.4;
		double wwJiaban3=m_ScreenWidth*0.3;
		double hhJiaban3=hhBaseBan*1.3;		
		
		double wwHouse1=m_ScreenWidth*0.4;
		double hhHouse1=wwHouse1*1.2;
		double wwHouse2=m_ScreenWidth*0.7;
		double hhHouse2=wwHouse2*0.9;		

		double wwGun1=m_ScreenWidth*0.15;//88加农炮
		double hhGun1=wwGun1*1.66;
		double wwGun2=m_ScreenWidth*0.25;//地道战枪	
		double hhGun2=wwGun2*1.0;						
		double wwTank=m_ScreenWidth*0.15;
		double hhTank=wwTank*1.63;

		double wwBridge=m_ScreenWidth*0.4;
		double hhBridge=m_ScreenWidth*0.45;	
		double wwTree1=m_ScreenWidth*0.4;
		double hhTree1=wwTree1*1.0;
		double wwTree2=m_ScreenWidth*0.7;
		double hhTree2=wwTree2*1.07;		
		
		double wwChibang=m_ScreenWidth*0.1;
		double hhChibang=wwChibang*6;		
		//-------------------------------
		
		double ww,hh,xx,yy;
		// Built once: five blocks stacked upward from the screen bottom, each tagged with the
		// stage current at creation.
		if(m_BaseBanArray.size()==0)//一次性初始化
		{
			double prePosY=m_ScreenHeight;//默认初始化5个基地陆地
			for(int i=1; i<=5; i++)
			{					
				BaseBanControl ban=new BaseBanControl();
				ban.SceneIndex=m_subSceneIndex;
				ban.Height=hhBaseBan;
				ban.Width=wwBaseBan;
				ban.PosX=m_LeftScenePosX+ban.Width*0.5;
				ban.PosY=prePosY-ban.Height/2;
				prePosY-=ban.Height;
				m_BaseBanArray.add(ban);
			}
			m_LastBaseBanIndex=m_BaseBanArray.size()-1;
		}
		
		// Walked from the last index down so the index of a block moved to the top can be stored
		// as m_LastBaseBanIndex before lower indices are visited; the parity tests on i below also
		// depend on this index.
		for(int i=m_BaseBanArray.size()-1; i>=0; i--)
		{
			BaseBanControl ban=m_BaseBanArray.get(i); //从后向前遍历
			ban.PosY+=m_sceneMoveYOffset;
			ban.PosX-=m_sceneMoveXOffset;

			//-绘制基地-------------------------------			
			ww=ban.Width*1.2;
			hh=ban.Height*1.3;			

			Texture2D td=null;
			// Texture follows the stage the block was tagged with, not the current stage, so the
			// old ground scrolls off before the new one shows.
			if((ban.SceneIndex==0)||(ban.SceneIndex==1)||(ban.SceneIndex==3)||(ban.SceneIndex==4)||(ban.SceneIndex==5)||(ban.SceneIndex==6)||(ban.SceneIndex==11)||(ban.SceneIndex==12))
					td=m_sceneRiver.tLand1;
			else if(ban.SceneIndex==2)
					td=m_sceneRiver.tLand2;
			else if((ban.SceneIndex==7)||(ban.SceneIndex==8)||(ban.SceneIndex==9)||(ban.SceneIndex==10))
					td=m_sceneRiver.tLand3;			
						
			//平铺绘制陆地，奇数块经平移后绘制
			for(int j=0; j<4; j++)
			{
				if(j%2==0)
					td.drawInRect(m_gl, new CGRect(ban.PosX-ban.Width/2+ban.Width*j,ban.PosY-hh/2,ww,hh));
				else
				{
					m_gl.glLoadIdentity();  
					m_gl.glTranslatef((float)(ban.PosX+ban.Width*j),(float)ban.PosY,0);  
					CGRect rr=new CGRect(0-ww/2,0-hh/2,ww,hh);
					td.drawInRect(m_gl,rr);
					m_gl.glLoadIdentity();  
				}
			}
			//-------排布周边图样---------------------------
			if(ban.SceneIndex==2)//堤坝
			{
				m_sceneRiver.tJiaban1.drawInRect(m_gl, new CGRect(m_LeftScenePosX+m_SceneWidth*0.3-wwJiaban1/2,ban.PosY-hhJiaban1/2,wwJiaban1,hhJiaban1));
				m_sceneRiver.tJiaban1.drawInRect(m_gl, new CGRect(m_LeftScenePosX+m_SceneWidth*0.7-wwJiaban1/2,ban.PosY-hhJiaban1/2,wwJiaban1,hhJiaban1));
			}
			//---------------------------------

			if(ban.PosY-ban.Height>m_ScreenHeight)//移出屏幕底部，移到最上方重用
			{
				ban.SceneIndex=m_subSceneIndex;
				BaseBanControl ban2=m_BaseBanArray.get(m_LastBaseBanIndex);//最后放置的基地
				ban.PosY=ban2.PosY-ban2.Height/2-ban.Height/2;							
				// a topmost strip later in this walk has yet to scroll this frame
				if (m_LastBaseBanIndex < i)
					ban.PosY += m_sceneMoveYOffset;
				// Must follow the read of ban2; the recycled block becomes the reference for the
				// next one to wrap.
				m_LastBaseBanIndex=i;

				//------基地地形改变，创建地形配景------------
				if(ban.SceneIndex>ban2.SceneIndex)
				{
					for(int j=1; j<=5; j++)//--创建房屋等建筑物 
					{
						if(ban2.SceneIndex==1)//沙漠小房子
							AddObject(Const.OBJ_HILL2, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, (Const.IntRandom()%360), wwHill2, hhHill2);
						else if((ban2.SceneIndex==2)||(ban2.SceneIndex==6))//堤坝上的集装箱
							AddObject(Const.OBJ_HOUSE1, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, -90, wwHouse1, hhHouse1);
						else if(ban2.SceneIndex==8)//余脚
							AddObject(Const.OBJ_JIABAN2, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, -90, wwJiaban2, hhJiaban2);
						else if(ban2.SceneIndex==10)//小树林
							AddObject(Const.OBJ_TREE2, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, -90, wwTree2, hhTree2);
					}					
				}
				else//同一种地形地形
				{
					if((ban.SceneIndex==0)||(ban.SceneIndex==1))//小房子
					{
							// Random X lands in [0.1, 1.0) of the scene width and Y within the top
							// 90% of the block; the int casts feed the modulus, so a scene width
							// or block height small enough to cast to 0 would make this divide by
							// zero.
							AddObject(Const.OBJ_HILL, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill1, hhHill1);
							AddObject(Const.OBJ_HILL2, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill2, hhHill2);
					}
					else if(ban.SceneIndex==2)//堤坝：集装箱
					{
						// Parity on i spaces the heavier layouts so they appear on every other
						// recycled block; i>0 leaves index 0 without them.
						if((i%2==0)&&(i>0))//出现高楼
						{							
							AddObject(Const.OBJ_HOUSE1, m_LeftScenePosX+m_SceneWidth*0.1, ban.PosY, -90, wwHouse1, hhHouse1);
							AddObject(Const.OBJ_HOUSE1, m_LeftScenePosX+m_SceneWidth*0.9, ban.PosY, -90, wwHouse1, hhHouse1);
							AddObject2(Const.OBJ_HOUSE2, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY, -90, wwHouse2, hhHouse2);

							//88加农--两侧
							AddObject3(Const.OBJ_GUN, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, -100, wwGun1,hhGun1);
							AddObject3(Const.OBJ_GUN, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, -80, wwGun1,hhGun1);
							
							//88加农--前后
							AddObject3(Const.OBJ_GUN, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY-hhGun1, -90, wwGun1,hhGun1);
							AddObject3(Const.OBJ_GUN, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY+hhGun1, -90, wwGun1,hhGun1);							
						}						
					}
					else if((ban.SceneIndex==4))//缺口：树林
					{
						AddObject(Const.OBJ_HILL, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill1, hhHill1);
						//创建大桥和坦克
						if((i%2==0)&&(i>0))//出现大桥
						{
							
							//判断左右桥断的出现位置
							if(m_sceneRiver.bBridgeLeft==true)
							{
								AddObject2(Const.OBJ_BRIDGE, m_LeftScenePosX+m_SceneWidth/2, ban.PosY, 10, wwBridge,hhBridge);
	
								AddObject3(Const.OBJ_TANK, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY, -170, wwTank,hhTank);
								// With a 10 degree tilt the offset is about 0.98 of 1.2*hhTank to
								// the right and 0.17 of it upward.
								xx=m_LeftScenePosX+m_SceneWidth*0.5+hhTank*1.2*Math.cos(Const.Angle2Radian(10));
								yy=ban.PosY-hhTank*1.2*Math.sin(Const.Angle2Radian(10));
								AddObject3(Const.OBJ_TANK, xx, yy, -170, wwTank,hhTank);
							}
							else
							{
								AddObject2(Const.OBJ_BRIDGE, m_LeftScenePosX+m_SceneWidth/2, ban.PosY, -10, wwBridge,hhBridge);
								
								AddObject3(Const.OBJ_TANK, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY, -10, wwTank,hhTank);
								xx=m_LeftScenePosX+m_SceneWidth*0.5+hhTank*1.2*Math.cos(Const.Angle2Radian(170));
								yy=ban.PosY-hhTank*1.2*Math.sin(Const.Angle2Radian(170));
								AddObject3(Const.OBJ_TANK, xx, yy, -10, wwTank,hhTank);
							}
							m_sceneRiver.bBridgeLeft=(!(m_sceneRiver.bBridgeLeft));//左右交替
						}													
					}	
					else if(ban.SceneIndex==7)//狭缝：地道战枪
					{
						// Odd and even indices put the side posts and guns on opposite sides (0.3
						// versus 0.7 of the width), so successive blocks alternate.
						if(i%2==1)//两侧余脚
							AddObject(Const.OBJ_JIABAN3, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, -90, wwJiaban3, hhJiaban3);
						if((i%2==0)&&(i>0))//两侧余脚
							AddObject(Const.OBJ_JIABAN3, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, -90, wwJiaban3, hhJiaban3);
						
						for(int j=1; j<=3; j++)//中间余脚
							AddObject2(Const.OBJ_JIABAN2, m_LeftScenePosX+m_SceneWidth/6+m_SceneWidth/3*(j-1), ban.PosY-ban.Height/2, -90, wwJiaban2, hhJiaban2);

						//地道战枪
						if(i%2==1)//两侧地道战枪
						{
							AddObject2(Const.OBJ_HOUSE3, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, -90, wwGun2*2,hhGun2*2);
							AddObject3(Const.OBJ_GUN2, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, (Const.IntRandom()%360), wwGun2,hhGun2);
						}
						if((i%2==0)&&(i>0))//两侧地道战枪
						{
							AddObject2(Const.OBJ_HOUSE3, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, -90, wwGun2*2,hhGun2*2);
							AddObject3(Const.OBJ_GUN2, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, (Const.IntRandom()%360), wwGun2,hhGun2);
						}												
					}
					//江中孤丘
					if((ban.SceneIndex==5)||(ban.SceneIndex==8))//孤丘
						AddObject(Const.OBJ_HILL2, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill2, hhHill2);
					if(ban.SceneIndex==9)//江中竹林+水中芦苇丛
					{
						AddObject(Const.OBJ_TREE1, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwTree1, hhTree1);
						AddObject(Const.OBJ_TREE2, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwTree2, hhTree2);
						if((i%2==0)&&(i>0))//芦苇丛
							AddObject2(Const.OBJ_CHIBANG, m_LeftScenePosX+m_SceneWidth*0.3+(Const.IntRandom()%(int)(m_SceneWidth*0.4)), ban.PosY+(Const.IntRandom()%(int)(ban.Height*0.5)), (Const.IntRandom()%360), wwChibang,hhChibang);
					}
					if((ban.SceneIndex==10)||(ban.SceneIndex==11))//小树林
						AddObject(Const.OBJ_TREE2, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwTree2, hhTree2);					
				}
			}	
		}
	}


	/**
	 * Draws the scrolling mountain background and runs the stage script. The mount assets are
	 * loaded lazily, on the first call, at screen size.
	 */
	private void drawBK_Mount()	{
		if(m_sceneMount == null){
			m_sceneMount = new SceneMount();
			m_sceneMount.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
		}

		drawBK_Mount_BaseBan();
		
		// The ground strips are still drawn while paused. Only the stage logic below is frozen.
		if(m_bPause)
			return;
		
		switch(m_subSceneIndex){
		case 0:
			// Each sub-scene sets the scroll speed and enemy spawn interval every frame, then
			// advances when its condition holds. The stages run 0 through 11 in order, and each
			// transition resets m_subSceneTime to 0.
			this.setYSpeed((short) 3);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			
			if(m_subSceneTime >  16){
				m_subSceneIndex = 1;
				m_subSceneTime =  0;
				
				AddEnemyBig(103, 19, m_ScreenWidth * 0.2, -m_ScreenHeight * 0.2, false);	
				AddEnemyBig(103, 19, m_ScreenWidth * 0.8, -m_ScreenHeight * 0.2, false);	
			}
			break;
		case 1:
			this.setYSpeed((short) 1);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
			
			// Stages 1, 4 and 7 wait until every big enemy added on entry is gone. There is no
			// time limit, so the stage holds until the list empties.
			if(m_EnemyBigArray.size() == 0){
				m_subSceneIndex = 2;
				m_subSceneTime =  0;
			}
			break;
		case 2:
			this.setYSpeed((short) 2);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			
			//圆盘
			drawBK_Mount_YuanPan();
			 
			// This stage leaves only after 15 time units and once every disc and every plane they
			// spawned has been removed. The discs stop recycling after 12, so the lists can drain.
			if(m_subSceneTime >  15 && m_sceneMount.YuanPanArray.size() == 0 && m_sceneMount.PlaneArray.size() == 0){
				m_subSceneIndex = 3;
				m_subSceneTime =  0;
			}
			break;
			
		case 3:  
			this.setYSpeed((short) 3);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;	

			if(m_subSceneTime >  10){
				m_subSceneIndex = 4;
				m_subSceneTime =  0;

				AddEnemyBig(104, 20, -m_ScreenWidth * 0.2, m_ScreenHeight * 0.15, true);
			}			
			
			break;
		case 4:  
			this.setYSpeed((short) 3);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;	

			if(m_EnemyBigArray.size() == 0){
				m_subSceneIndex = 5;
				m_subSceneTime =  0;
			}			
			break;
			
		case 5:
			this.setYSpeed((short) 1);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;	
			
			drawBK_Mount_PlaneGun();
			
			// Like stage 2, this waits for a minimum time and for both mount lists to be empty
			// before moving on.
			if(m_subSceneTime >  18  && m_sceneMount.PlaneGunArray.size() == 0 && m_sceneMount.PlaneArray.size() == 0){
				m_subSceneIndex = 6;
				m_subSceneTime =  0;
			}
			break;
			
		case 6:
			this.setYSpeed((short) 3);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			
			if(m_subSceneTime >  8){
				m_subSceneIndex = 7;
				m_subSceneTime =  0;
				
				AddEnemyBig(104, 22, m_ScreenWidth * 0.2, -m_ScreenHeight * 0.2, true);	
				AddEnemyBig(104, 22, m_ScreenWidth * 0.7, -m_ScreenHeight * 0.3, true);	
			}
			break;
			
		case 7:
			this.setYSpeed((short) 4);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
			
			if(m_EnemyBigArray.size() == 0){
				m_subSceneIndex = 8;
				m_subSceneTime =  0;
			}
			break;
		case 8:
			this.setYSpeed((short) 2);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			
			if(m_subSceneTime >  22){
				m_subSceneIndex = 9;
				m_subSceneTime =  0;
			}
			break;
			
		case 9:
			this.setYSpeed((short) 2);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			
			if(m_subSceneTime >  22){
				m_subSceneIndex = 10;
				m_subSceneTime =  0;
			}
			break;
		case 10:
			this.setYSpeed((short) 3);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			
			if(m_subSceneTime >  6){
				m_subSceneIndex = 11;
				m_subSceneTime =  0;
				
				drawBoss_Init();
			}
			break;
		case 11:
			this.setYSpeed((short) 5);
			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 3;
			
			// While the boss stage runs, this list is cleared every frame, so no scene planes
			// survive it.
			m_ScenePlaneArray.clear();
			m_bDrawBoss = true;
			break;
		}
	
	}

	
	/**
	 * Keeps a ring of ground strips, each 0.3 of the screen high, that scroll down. A strip that
	 * passes the bottom is moved above the topmost strip and takes the current stage's look and
	 * decorations.
	 */
	private void drawBK_Mount_BaseBan(){
		double hhBaseBan = m_ScreenHeight * 0.3;
		double wwBaseBan = m_SceneWidth * 0.25;
		
		//石头
		double wwStone		= m_ScreenWidth  * 0.4;
		double hhStone		= wwStone * 0.86;
		
		double wwJiaban1	= m_ScreenWidth  * 0.4;
		double hhJiaban1	= hhBaseBan * 1.1;

		double wwJiaban2	= m_ScreenWidth  * 0.4;
		double hhJiaban2	= hhBaseBan * 1.1;
		
		double wwJiaban4	= m_ScreenWidth  * 0.4;
		double hhJiaban4	= wwJiaban4 * 0.46;
		
		double wwHouse2		= m_ScreenWidth  * 0.7;
		double hhHouse2		= wwHouse2 * 0.58;	
		
		double wwHouse3		= m_ScreenWidth  * 0.3;
		double hhHouse3		= wwHouse3 * 1.1;

		double wwHouse4		= m_ScreenWidth * 0.45;
		double hhHouse4		= hhBaseBan * 1.6;

		double wwHouse5		= m_ScreenWidth * 0.4;
		double hhHouse5		= wwHouse5 * 1.0;		

		double wwHouse6		= m_ScreenWidth * 0.4;
		double hhHouse6		= wwHouse6 * 1.1;		
		
		//树
		double wwTree		= m_ScreenWidth * 0.5;
		double hhTree		= wwTree * 1.1;
		
		double wwGun2		= m_ScreenWidth * 0.14;
		double hhGun2		= wwGun2 * 1.75;

		double wwTank		= m_ScreenWidth  * 0.25;
		double hhTank		= wwTank * 1.39;
		
	
		double preHeight =  m_ScreenHeight;
		
		//1.画出基本背景方块
		
		if(m_BaseBanArray.size() == 0){
			//第一次进入
			for(int i=1; i<=5; i++){
				BaseBanControl ban = new BaseBanControl();
				
				ban.SceneIndex= m_subSceneIndex;
				ban.Height = hhBaseBan;
				ban.Width = wwBaseBan;
				ban.PosX = m_LeftScenePosX + ban.Width * 0.5;
				ban.PosY = preHeight - ban.Height/2;
				preHeight -= ban.Height;
				
				m_BaseBanArray.add(ban);
				
				// Only the upper three strips get trees and a stone at first, so the lowest strips
				// start bare.
				if(i>=3){
					//树
					for(int j=1; j<=2; j++){
						// The modulo operands below are cast to int. A screen or scene width small
						// enough to make them 0 would throw ArithmeticException.
						wwTree		= m_ScreenWidth * 0.5 + Const.IntRandom() % (int)(m_ScreenWidth * 0.2);
						hhTree		= wwTree * 1.1;										
						AddObject2(Const.OBJ_TREE1, 
								m_LeftScenePosX + m_SceneWidth*0.1+ Const.IntRandom() % (int)(m_SceneWidth*0.9), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
					}
					
					//石头
					AddObject(Const.OBJ_STONE1, 
							m_LeftScenePosX + m_SceneWidth*0.1 + Const.IntRandom() % (int)(m_SceneWidth*0.9), 
							ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height * 0.9),
							Const.IntRandom() % 360, 
							wwStone, hhStone);
				}
			}
			
			// This index points at the topmost strip. Recycled strips are stacked directly above
			// it.
			m_LastBaseBanIndex = m_BaseBanArray.size() - 1;
		}

		
		//2.画出方块里的贴图
		for(int i=m_BaseBanArray.size()-1; i>=0; i--){
			BaseBanControl ban = m_BaseBanArray.get(i);
			ban.PosY += m_sceneMoveYOffset;
			ban.PosX -= m_sceneMoveXOffset;
			
			double ww = ban.Width * 1.2;
			double hh = ban.Height * 1.3;
			Texture2D td = null;
			// The texture follows the stage the strip was recycled in, not the current stage. That
			// way strips already on screen keep their look when the stage changes.
			if(ban.SceneIndex < 5)	//0,1,2,3,4
				td = m_sceneMount.tLand1;
			else if(ban.SceneIndex == 5	|| ban.SceneIndex == 6	|| ban.SceneIndex == 7)
				td = m_sceneMount.tJiaban3;
			else if(ban.SceneIndex == 8	)
				td = m_sceneMount.tLand2;
			else if(ban.SceneIndex == 9	|| ban.SceneIndex == 10	|| ban.SceneIndex == 11)
				td = m_sceneMount.tLand3;

			//偶数段直接画，奇数段平移后画
			for(int j=0; j<4; j++){
				if(j%2 == 0)
					td.drawInRect(m_gl, new CGRect(
							ban.PosX - ban.Width/2 +  ban.Width*j,
							ban.PosY - hh/2, ww, hh));
				else{
					this.m_gl.glLoadIdentity();
					m_gl.glTranslatef((float)(ban.PosX + ban.Width*j),(float)(ban.PosY),0);				
					CGRect rr = new CGRect(0 - ww/2, 0 - hh/2, ww,hh );					
					td.drawInRect(m_gl, rr);
					this.m_gl.glLoadIdentity();
				}
			}
			
			if(	ban.SceneIndex == 5	|| ban.SceneIndex == 6	|| ban.SceneIndex == 7){
				m_sceneMount.tJiaban2.drawInRect(m_gl, 
						new CGRect(m_LeftScenePosX + m_SceneWidth/2 - wwJiaban2/2,ban.PosY - hhJiaban2/2, wwJiaban2, hhJiaban2));
			}
			else if(ban.SceneIndex == 8	){
				m_sceneMount.tHouse4.drawInRect(m_gl, 
						new CGRect(m_LeftScenePosX + m_SceneWidth * 0.15, ban.PosY - hhHouse4/2, wwHouse4, hhHouse4));
				
				this.m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)(m_LeftScenePosX + m_SceneWidth * 0.85 - wwHouse4/2),(float)(ban.PosY),0);				
				CGRect rr = new CGRect(0 - wwHouse4/2, 0 - hhHouse4/2, wwHouse4,hhHouse4);					
				m_sceneMount.tHouse4.drawInRect(m_gl, rr);
				this.m_gl.glLoadIdentity();
			}
			
			// The strip has fully left the screen, so it is recycled to sit just above the
			// previous topmost strip.
			if(ban.PosY - ban.Height > m_ScreenHeight){
				//到物体转下界
				ban.SceneIndex = m_subSceneIndex;
				
				BaseBanControl ban2 = m_BaseBanArray.get(m_LastBaseBanIndex);
				ban.PosY = ban2.PosY - ban2.Height/2 - ban.Height/2;
				// a topmost strip later in this walk has yet to scroll this frame
				if (m_LastBaseBanIndex < i)
					ban.PosY += m_sceneMoveYOffset;
				m_LastBaseBanIndex = i;
				//这个level到了下一个level
				if(ban.SceneIndex > ban2.SceneIndex){
					//画出分割带
					for(int j=1; j<=5; j++){
						if(ban2.SceneIndex == 2){
							AddObject(Const.OBJ_TREE1, 
									m_LeftScenePosX + m_SceneWidth/(5)*j, 
									ban.PosY + ban.Height/2,
									Const.IntRandom() % 360, 
									wwTree, hhTree);								
						}
						else if(ban2.SceneIndex == 4){
							AddObject(Const.OBJ_HOUSE2, 
									m_LeftScenePosX + m_SceneWidth/(5)*j, 
									ban.PosY + ban.Height/2,
									Const.IntRandom() % 360, 
									wwHouse2*0.8, hhHouse2*0.8);								
						}
						else if(ban2.SceneIndex == 7){
							AddObject(Const.OBJ_HOUSE3, 
									m_LeftScenePosX + m_SceneWidth/10 + m_SceneWidth/(5)*(j-1), 
									ban.PosY + ban.Height/2,
									-90, 
									wwHouse3, hhHouse3);								
						}
						else if(ban2.SceneIndex == 8){
							AddObject(Const.OBJ_JIABAN4, 
									m_LeftScenePosX + m_SceneWidth/10 + m_SceneWidth/(5)*(j-1), 
									ban.PosY + ban.Height/2,
									-90, 
									wwJiaban4, hhJiaban4);								
						}
					}
					// This skips only the normal per-stage decorations. The strip has already been
					// repositioned.
					continue;			
				}
				else{
					if(ban.SceneIndex == 0	|| ban.SceneIndex == 1){
						//树
						wwTree		= m_ScreenWidth * 0.5 + Const.IntRandom() % (int)(m_ScreenWidth * 0.2);
						hhTree		= wwTree * 1.1;										
						AddObject2(Const.OBJ_TREE1, 
								m_LeftScenePosX + m_SceneWidth*0.1+ Const.IntRandom() % (int)(m_SceneWidth*0.9), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
					}
					if(ban.SceneIndex == 0)	{ //加石头
						AddObject(Const.OBJ_STONE1, 
								m_LeftScenePosX + m_SceneWidth*0.1 + Const.IntRandom() % (int)(m_SceneWidth * 0.9), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height * 0.9),
								Const.IntRandom() % 360, 
								wwStone, hhStone);
					}
					if(ban.SceneIndex == 2){//两边加树
						//树
						wwTree		= m_ScreenWidth * 0.2 + Const.IntRandom() % (int)(m_ScreenWidth * 0.2);
						hhTree		= wwTree * 1.1;										
						AddObject2(Const.OBJ_TREE1, 
								m_LeftScenePosX + m_SceneWidth*0.05 + Const.IntRandom() % (int)(m_SceneWidth*0.1), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
						//树
						wwTree		= m_ScreenWidth * 0.2 + Const.IntRandom() % (int)(m_ScreenWidth * 0.2);
						hhTree		= wwTree * 1.1;	
						
						AddObject2(Const.OBJ_TREE1, 
								m_LeftScenePosX + m_SceneWidth*0.95 - Const.IntRandom() % (int)(m_SceneWidth*0.1), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
					}
					if(ban.SceneIndex == 3  || ban.SceneIndex == 4){
						AddObject(Const.OBJ_JIABAN, 
								m_LeftScenePosX + m_SceneWidth*0.35, 
								ban.PosY,
								-90, 
								wwJiaban1, hhJiaban1);
						AddObject2(Const.OBJ_HOUSE2, 
								m_LeftScenePosX + m_SceneWidth*0.2 + Const.IntRandom() % (int)(m_SceneWidth * 0.6), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height * 0.9),
								Const.IntRandom() % 360, 
								wwHouse2, hhHouse2);
					}
					
					if(ban.SceneIndex == 8  ){
						// Only even-indexed strips in stage 8 get the deck row and guns. Strip 0
						// gets one centred gun, and the others get two.
						if(i % 2 == 0){
							for(int j=0; j<4; j++){
								AddObject(Const.OBJ_JIABAN4, 
										m_LeftScenePosX + m_SceneWidth/4*0.5 + j*wwJiaban4, 
										ban.PosY,
										-90, 
										wwJiaban4, hhJiaban4);
							}
							
							if(i == 0){
								AddObject2(Const.OBJ_GUN2, 
										m_LeftScenePosX + m_SceneWidth*0.5, 
										ban.PosY,
										-90, 
										wwGun2, hhGun2);
							}else{
								AddObject2(Const.OBJ_GUN2, 
										m_LeftScenePosX + m_SceneWidth*0.3, 
										ban.PosY,
										-90, 
										wwGun2, hhGun2);
								AddObject2(Const.OBJ_GUN2, 
										m_LeftScenePosX + m_SceneWidth*0.7, 
										ban.PosY,
										-90, 
										wwGun2, hhGun2);
							}
						}						
					}
					if(ban.SceneIndex == 9 ){
						AddObject(Const.OBJ_HOUSE5, 
								m_LeftScenePosX + Const.IntRandom() % (int)(m_SceneWidth*0.05), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwHouse5, hhHouse5);
						AddObject(Const.OBJ_HOUSE6, 
								m_LeftScenePosX + m_SceneWidth*1.0 - Const.IntRandom() % (int)(m_SceneWidth*0.05), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwHouse6, hhHouse6);
						AddObject(Const.OBJ_TANK, 
								m_LeftScenePosX + m_SceneWidth*0.4 + Const.IntRandom() % (int)(m_SceneWidth * 0.2), 
								ban.PosY,
								-90, 
								wwTank, hhTank);
					}
				}
			}
		}
		
	}

	
	/**
	 * Spins up three discs with four pipes each, spaced 2*hhPan apart above the screen. Discs are
	 * recycled to the top only while m_subSceneTime is under 12. After that, discs that scroll off
	 * are removed, and then stage 2 can end.
	 */
	private void drawBK_Mount_YuanPan(){
		//轮盘
		double wwPan = m_ScreenWidth  * 0.8;
		double hhPan = wwPan;		
		double wwPipe = m_ScreenWidth  * 0.5;
		double hhPipe = wwPipe * 0.2;
		
		double timeLimit = 12.0;
		
		// The discs are created only when none exist and the time limit has not passed. This stops
		// a later frame from re-creating them once they have been drained.
		if(m_sceneMount.YuanPanArray.size() == 0 &&  this.m_subSceneTime < timeLimit){
			//第一次进入
			for(int i=1; i<=3; i++){
				ObjectControl pan = new ObjectControl();
				pan.PosY = -m_ScreenHeight * 0.2 - 2*hhPan * i;
				pan.PosX = m_LeftScenePosX + m_SceneWidth * 0.5;
				pan.Angle = Const.IntRandom() % 360;
				
				m_sceneMount.YuanPanArray.add(pan);
				
				drawBK_Mount_YuanPan_AddPlane(pan);
			}
			
			m_sceneMount.LastYuanPanIndex = m_sceneMount.YuanPanArray.size() - 1;
		}
		
		//4个管
		for(int i=m_sceneMount.YuanPanArray.size()-1; i>=0; i--){
			ObjectControl pan = m_sceneMount.YuanPanArray.get(i);
			pan.DrawCount ++;

			pan.PosY += m_sceneMoveYOffset;
			pan.PosX -= m_sceneMoveXOffset;
			
			double dis = wwPan * 0.4;
			
			for(int j=1; j<=4 ; j++){
				// The pipes point at 0, -90, -180 and -270 degrees from the disc's angle. The y
				// component is subtracted, so the angles turn on screen the way the drawn rotation
				// does.
				double angle = (j-1) * -90;
				
				double xx = pan.PosX + Math.cos(Const.Angle2Radian(pan.Angle + angle)) * dis;
				double yy = pan.PosY - Math.sin(Const.Angle2Radian(pan.Angle + angle)) * dis;

				this.m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)xx,(float)yy,0);
				m_gl.glRotatef(-(float)(pan.Angle + angle), 0, 0, 1);
				
				//画管
				CGRect rr = new CGRect(0 - wwPipe/2, 0 - hhPipe/2,wwPipe,hhPipe );
				m_sceneMount.tPipe1.drawInRect(m_gl, rr);
				
				this.m_gl.glLoadIdentity();				
			}
			
			this.m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)pan.PosX,(float)pan.PosY,0);
			m_gl.glRotatef((float)pan.Angle, 0, 0, 1);

			//画中心大球
			CGRect rr = new CGRect(0 - wwPan/2, 0 - hhPan/2,wwPan,hhPan );
			m_sceneMount.tHouse1.drawInRect(m_gl, rr);
			
			this.m_gl.glLoadIdentity();	
			
			// A 1.5*hhPan margin lets the pipes, which reach 0.4*wwPan plus half a pipe from the
			// centre, leave the screen before the disc is recycled.
			if(pan.PosY - 1.5*hhPan > m_ScreenHeight){
				//到物体转下界
				if(m_subSceneTime < timeLimit){
					ObjectControl pan2 = m_sceneMount.YuanPanArray.get(m_sceneMount.LastYuanPanIndex);
					pan.PosY = pan2.PosY - 2*hhPan;
					pan.Angle = Const.IntRandom() % 360;
					drawBK_Mount_YuanPan_AddPlane(pan);
					m_sceneMount.LastYuanPanIndex = i;
				}else{
					//就删掉
					m_sceneMount.YuanPanArray.remove(i);
				}
			}
		}
		
		drawBK_Mount_Plane();
	}

	
	/**
	 * Places 15 stationary planes evenly on a ring around the disc. The radius matches the pipe
	 * distance: 0.8 * 0.4 = 0.32 of the screen width.
	 */
	private void drawBK_Mount_YuanPan_AddPlane(ObjectControl pan){
		int count = 15;
		double dis = m_ScreenWidth*0.8 * 0.4;
		
		for(int i=0; i<count; i++){
			PlaneControl plane = new PlaneControl();
			// 360/count is integer division, which gives 24 degrees here. A count that does not
			// divide 360 would leave a gap in the ring.
			double angle = i* (360/count);
			
			plane.PosX = pan.PosX  + Math.cos(Const.Angle2Radian(pan.Angle + angle)) * dis;
			plane.PosY = pan.PosY - Math.sin(Const.Angle2Radian(pan.Angle + angle)) * dis;
			
			plane.speed = 0;
			plane.runStep = 0;
			plane.LifeValue = this.setEnemyLifeValueByHardLevel((short) 10);
			
			m_sceneMount.PlaneArray.add(plane);
		}
	}

   
//---------s5 Mount----------
//-------3.4 plane--------绘制敌方小飞机
 	private void drawBK_Mount_Plane()
 	{
 		if(m_sceneMount.PlaneArray==null||m_sceneMount.PlaneArray.size()==0) return;
 		
 		double ww = m_ScreenWidth*0.2;
 		double hh = ww*0.76;
 		CGRect rr = new CGRect();
 		// Iterates backwards so remove(i) inside the loop does not skip the next element.
 		for(int i=m_sceneMount.PlaneArray.size()-1;i>=0;i--)
 		{
 			PlaneControl plane = m_sceneMount.PlaneArray.get(i);
 			plane.DrawCount++;
 			if(plane.runStep==0)//往下坠落
 			{
 				plane.PosY += m_sceneMoveYOffset;
 				plane.PosX -= m_sceneMoveXOffset;
 				// Once a plane has fallen to 20% of the screen height it aims once at the player's
 				// current position and switches to straight accelerating flight; the angle is
 				// fixed after that.
 				if(plane.PosY>=m_ScreenHeight*0.2)
 				{
 					plane.angle = (int)Const.calGLAngle(m_Main.PosX, m_Main.PosY, plane.PosX, plane.PosY);
 					plane.runStep = 1;
 				}
 			}
 			else//自由落地
 			{
             // Speed grows by 0.1% of screen width each frame, so on a 1000px screen it gains 1px
             // per frame.
             plane.speed+=m_ScreenWidth*0.001;
             plane.PosX+=plane.speed* Math.cos(Const.Angle2Radian(plane.angle));
             plane.PosY-=plane.speed* Math.sin(Const.Angle2Radian(plane.angle));
             plane.PosY += m_sceneMoveYOffset;
				plane.PosX -= m_sceneMoveXOffset;
 			}
 			rr.Make(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh);
         m_sceneMount.tPlane.drawInRect(m_gl, rr);
         
 			plane.LifeValue -= JudgeMyBulletPeng(rr);
 			// While a bomb is active, every fourth frame costs each on-screen plane one life, so
 			// long-lived planes are worn down.
 			if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)//我方场上释放大招//滞留时间长的敌方飞机间隔性减血
 			{
 				if(plane.PosY>0)
 					plane.LifeValue--;
 			}
             // A dead plane is removed before the collision test, so it can never damage the
             // player in the frame it dies.
             if(plane.LifeValue<=0)//生命值为零，丢弃后继续循环
             {
             	AddExplo(2, plane.PosX, plane.PosY);
                 m_sceneMount.PlaneArray.remove(i);
                 continue;
             }
             else
            {
	 			JudgeMyPlanePeng(rr, plane.LifeValue);
            }	//判断与我机碰撞，减小我机生命值
             // Off-screen test uses a full width or height margin; planes above the top edge
             // (negative Y) are kept so they can still enter.
             if(plane.PosX-ww>m_ScreenWidth||plane.PosX+ww<0||plane.PosY-hh>m_ScreenHeight)
             {
                 m_sceneMount.PlaneArray.remove(i);
                 continue;
             }
         }
		}

 	
 	
  ////3.4 plane gun游戏的该阶段，先绘制敌方房屋，再绘制敌方炮台
	private void drawBK_Mount_PlaneGun()
 	{
 		//House
 		double wwHouse = m_ScreenWidth*0.4;	
 		double hhHouse = wwHouse;
 		double wwGun = m_ScreenWidth*0.35;
 		double hhGun = wwGun*1.12;
 		double timeLimit = 16.0f;
 		CGRect rr = new CGRect();
 		
 		// Spawns four houses only when the list is empty and the sub-scene is under 16 seconds;
 		// they are stacked above the screen, 1.5 house heights apart, alternating left and right.
 		if(m_sceneMount.PlaneGunArray.size()==0&&m_subSceneTime<timeLimit)//添加敌方炮台
 		{
 			for(int i=0;i<4;i++)
 			{
 				ObjectControl plane = new ObjectControl();
         	plane.PosY = -m_ScreenHeight*0.2-1.5*hhHouse*(i+1);
         	plane.Type = i%2;
         	if(plane.Type==0)//在场景左侧添加炮台
         	{
         		plane.PosX = m_LeftScenePosX+m_SceneWidth*0.15;
         	}
         	else//在场景右侧添加炮台
         	{
         		plane.PosX = m_LeftScenePosX+m_SceneWidth*0.85;
         	}
         
         	m_sceneMount.PlaneGunArray.add(plane);
 			}
 			// LastPlaneGunIndex tracks the topmost house so recycled houses can be placed above
 			// it.
 			m_sceneMount.LastPlaneGunIndex = m_sceneMount.PlaneGunArray.size()-1;
 		}
        for(int i = m_sceneMount.PlaneGunArray.size()-1;i>=0;i--)//绘制房屋
        {
        	ObjectControl plane = m_sceneMount.PlaneGunArray.get(i);
        	plane.DrawCount++;
        	plane.PosY += m_sceneMoveYOffset;
        	plane.PosX -= m_sceneMoveXOffset;
//先绘制房子
        	rr.Make(plane.PosX-wwHouse/2,plane.PosY-hhHouse/2,wwHouse,hhHouse);
        	m_sceneMount.tHouse3.drawInRect(m_gl, rr);
        	
//再绘制炮
        	if(plane.Type==0)
        	{
        		rr.Make(plane.PosX-wwGun/2,plane.PosY-hhGun/2,wwGun,hhGun);
                m_sceneMount.tGun1Left.drawInRect(m_gl, rr);
        	}
        	else
        	{
        		// The right-side gun is drawn through a translated model matrix; the identity is
        		// restored afterwards so later drawInRect calls use plain screen coordinates.
        		m_gl.glLoadIdentity();
          		m_gl.glTranslatef((float)(plane.PosX), (float)(plane.PosY), 0);
          		rr.Make(0-wwGun/2, 0-hhGun/2,wwGun,hhGun);
            	m_sceneMount.tGun1Right.drawInRect(m_gl, rr);
            	m_gl.glLoadIdentity();
        	}
            // Each house launches a plane every 15 of its own frames, only once below 10% of the
            // screen height.
            if(plane.DrawCount%15==0)//炮台定时发射小飞机
            {
            	if(plane.PosY>m_ScreenHeight*0.1)
            	{
            		PlaneControl p1 = new PlaneControl();
            		p1.PosX = plane.PosX;
            		p1.PosY = plane.PosY;
            		
            		if(plane.Type==0)
            		{
                		// Left guns fire at -50 to -21 degrees, right guns at 220 to 249, a mirror
                		// pair aimed across the scene.
                		p1.angle = Const.IntRandom()%30-50;
            		}
            		else
            		{
                		p1.angle=220+Const.IntRandom()%30;
            		}
            		// Initial speed is random below 2% of screen width; with a screen narrower
            		// than 50px the modulus would be zero and throw.
            		p1.speed=Const.IntRandom()%(int)(m_ScreenWidth*0.02);
            		p1.LifeValue=8;
            		m_sceneMount.PlaneArray.add(p1);
            	}
            }
            // A house below the screen is moved above the topmost one and becomes the new topmost
            // while time remains, forming an endless column; after the limit it is dropped.
            if((plane.PosY-hhHouse)>m_ScreenHeight)//房屋超出屏幕：限时内移到队尾循环使用，否则丢弃
            {
            	if(m_subSceneTime<timeLimit)
            	{
            		ObjectControl plane2 = m_sceneMount.PlaneGunArray.get(m_sceneMount.LastPlaneGunIndex);
            		plane.PosY = plane2.PosY-1.5*hhHouse;
                	m_sceneMount.LastPlaneGunIndex = i;
                	continue;
            	}
                m_sceneMount.PlaneGunArray.remove(i);
            }
        }
        // Planes launched by the guns move and are drawn in drawBK_Mount_Plane2 during this same
        // pass.
        drawBK_Mount_Plane2();
 	}


//-------3.4 plane--------
 	private void drawBK_Mount_Plane2()
 	{
 		if(m_sceneMount.PlaneArray==null||m_sceneMount.PlaneArray.size()==0) return;
 		
 		double ww = m_ScreenWidth*0.2;
 		double hh = ww*0.76;
 		CGRect rr = new CGRect();
 		for(int i=m_sceneMount.PlaneArray.size()-1;i>=0;i--)
 		{
 			PlaneControl plane = m_sceneMount.PlaneArray.get(i);
 			plane.DrawCount++;
             // Unlike drawBK_Mount_Plane these planes accelerate at half rate and ignore the
             // vertical scene scroll.
             plane.speed+=m_ScreenWidth*0.0005;
             plane.PosX+=plane.speed* Math.cos(Const.Angle2Radian(plane.angle));
             plane.PosY-=plane.speed* Math.sin(Const.Angle2Radian(plane.angle));
         	plane.PosX -= m_sceneMoveXOffset;
         m_gl.glLoadIdentity();
         m_gl.glTranslatef((float)plane.PosX, (float)plane.PosY, 0);
         // The sprite is rotated by -(angle+90) so its nose follows the flight direction.
         m_gl. glRotatef(-(float)(plane.angle+90), 0, 0, 1);
         rr.Make(0-ww/2,0-hh/2,ww,hh);
         m_sceneMount.tPlane2.drawInRect(m_gl, rr);
         m_gl.glLoadIdentity();
         
         // The hit rectangle is rebuilt in screen coordinates because rr held sprite-local
         // coordinates for drawing.
         rr.Make(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh);
 			plane.LifeValue -= JudgeMyBulletPeng(rr);
 			if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)//我方场上释放大招//滞留时间长的敌方飞机间隔性减血
 			{
 				if(plane.PosY>0)
 					plane.LifeValue--;
 			}
          if(plane.LifeValue<=0)
          {
         	AddExplo(2, plane.PosX, plane.PosY);
             m_sceneMount.PlaneArray.remove(i);
             continue;
          }
          else
 	 			JudgeMyPlanePeng(rr, plane.LifeValue);
          if(plane.PosX-ww>m_ScreenWidth||plane.PosX+ww<0||plane.PosY-hh>m_ScreenHeight)
          {
              m_sceneMount.PlaneArray.remove(i);
              continue;
          }
         }
		}

 	
 	/**
 	 * Stage script for the metal scene: each case sets scroll speed and enemy spawn interval, and
 	 * advances when its time or enemy-cleared condition holds, resetting m_subSceneTime.
 	 */
 	private void drawBK_Metal()
 	{
 		// Scene resources are loaded lazily on the first frame.
 		if(m_sceneMetal==null)
 		{
 			m_sceneMetal = new SceneMetal();
 			m_sceneMetal.Load(new CGSize(m_ScreenWidth,m_ScreenHeight));
 		}
 		drawBK_Metal_BaseBan();
 		// The base layer is still drawn while paused; only the script stops advancing.
 		if(m_bPause)//暂停
 			return;
 		switch(m_subSceneIndex)
 		{
 		case 0:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>16)
 			{
 				m_subSceneIndex = 1;
 				m_subSceneTime = 0;
 				AddEnemyBig(104,21,m_ScreenWidth*1.2,m_ScreenHeight*0.15,false);
 			}
 			break;
 		case 1:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*1.5f;
 			if(m_EnemyBigArray.size()==0)
 			{	
 				m_subSceneIndex = 2;
 				m_subSceneTime = 0;
			 	AddEnemyBig(105,22,m_ScreenWidth*0.3,-m_ScreenHeight*0.2,false);
			 	AddEnemyBig(105,22,m_ScreenWidth*0.7,-m_ScreenHeight*0.3,false);
 			}
 			break;
 		case 2:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*2f;
 			if(m_EnemyBigArray.size()==0)
 			{
 				m_subSceneIndex = 3;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 3:
 			setYSpeed((short)2);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			drawBK_Metal_LightGun();
 			// Moves on only after 20 seconds and once every light gun is gone.
 			if(m_subSceneTime>20&&m_sceneMetal.LightGunArray.size()==0)
 			{
 				m_subSceneIndex = 4;
 				m_subSceneTime = 0;
			 	AddEnemyBig(106,23,m_ScreenWidth*0.5,-m_ScreenHeight*0.2,true);
			 	AddEnemyBig(106,24,-m_ScreenWidth*0.2,m_ScreenHeight*0.2,false);
 			}
 			break;
 		case 4:
 			setYSpeed((short)4);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
			if(m_EnemyBigArray.size()==0)
			{	
				m_subSceneIndex = 5;
				m_subSceneTime = 0;
			}
 			break;
 		case 5:
 			setYSpeed((short)1);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			drawBK_Metal_DoorGun();
 			if(m_subSceneTime>20.0f&&m_sceneMetal.DoorGunArray.size()==0)
 			{
				m_subSceneIndex = 6;
				m_subSceneTime = 0;
			 	AddEnemyBig(107,25,m_ScreenWidth*1.2,m_ScreenHeight*0.15,true);
			 	AddEnemyBig(107,24,-m_ScreenWidth*0.2,m_ScreenHeight*0.2,false);
 			}
 			break;
 		case 6:
 			setYSpeed((short)4);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_EnemyBigArray.size()==0)
 			{
 				m_subSceneIndex = 7;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 7:
 			setYSpeed((short)4);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>8)
 			{
 				m_subSceneIndex = 8;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 8:
 			setYSpeed((short)1);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>22)
 			{
 				m_subSceneIndex = 9;
 				m_subSceneTime = 0;
 			}
 			break;
 		case 9:
 			setYSpeed((short)3);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
 			if(m_subSceneTime>6.0f)
 			{
 				m_subSceneIndex = 10;
 				m_subSceneTime = 0;
 				// Boss setup runs once on entering case 10; afterwards case 10 keeps clearing
 				// scene planes every frame and never advances.
 				drawBoss_Init();
             
 			}
 			break;
		case 10:
 			setYSpeed((short)5);
 			m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*3;
			m_ScenePlaneArray.clear();
 			m_bDrawBoss = true;
			break;			
 		};
 	}


    private void drawBK_Metal_BaseBan() {
        // 基板并不是说军舰，他还包括汽车，走在地上专门制作一个渲染方式很没意思，所以
        // 将所有的基础的、走在地上的 都按照一种方式渲染

        double hhBaseBan	= m_ScreenHeight * 0.3;  		// 长方形地板的高度
        double wwBaseBan	= m_SceneWidth * 0.25;			// 长方形地板的宽度

        double wwJiaban	= m_ScreenWidth * 0.4;  		// 军舰的宽度
        double hhJiaban	= hhBaseBan * 1.2;				// 军舰的高度

        double wwJiaban4	= m_ScreenWidth * 0.25;  	// 军舰的宽度，大型军舰
        double hhJiaban4	= hhBaseBan * 1.5;  		// 军舰的高度，大型军舰

        double wwHouse1	= m_ScreenWidth * 0.7;  		// 房屋1(草棚子)的宽度
        double hhHouse1	= wwHouse1 * 1.0;	 			// 房屋1(草棚子)的高度



        double wwHouse2	= m_ScreenWidth * 0.3;  		// 房屋2 ( 圆蓝色房子)的宽度
        double hhHouse2	= wwHouse2 * 1.3;	 			// 房屋2 ( 圆蓝色房子)的高度

        double hhHouse4	= hhBaseBan * 1.2;  			// 房屋4 (红色塔楼)的高度
        double wwHouse4	= hhHouse4 * 1.2;	 			// 房屋4 (红色塔楼)的宽度

        double wwJiaban5	= m_ScreenWidth * 0.25;  	// 军舰的宽度
        double hhJiaban5	= hhBaseBan * 1.2;			// 军舰的高度

        double wwPipe2	= m_ScreenWidth * 0.15;  		// 烟囱Pipe2的宽度
        double hhPipe2	= hhBaseBan * 1.1;				// 烟囱Pipe2的高度

        double wwGun	= m_ScreenWidth * 0.3;	// 炮台的宽度
        double hhGun	= wwGun;				// 炮台的高度

        int i ;
        // The five ground strips are created once, stacked upward from the bottom of the screen;
        // afterwards they are only recycled, never added or removed.
        if(m_BaseBanArray.size() == 0)
        {
            double prePosY = m_ScreenHeight ;
            for(i = 1 ; i <= 5 ; i ++)
            {
                BaseBanControl ban = new BaseBanControl();
                ban.SceneIndex = m_subSceneIndex;
                ban.Height		= hhBaseBan;
                ban.Width		= wwBaseBan;
                ban.PosX 		= m_LeftScenePosX + ban.Width * 0.5;
                // PosY is the strip centre, so the first strip sits with its bottom edge on the
                // screen bottom and each following one directly above the previous.
                ban.PosY =  prePosY - ban.Height / 2.0;

                prePosY = prePosY - ban.Height;
                m_BaseBanArray.add(ban);
            }
            // The last strip added is the highest one; recycling stacks onto it.
            m_LastBaseBanIndex = m_BaseBanArray.size() - 1;
        }
        // Walks backwards because strips are moved in place and indices are remembered in
        // m_LastBaseBanIndex; the order also keeps a removal-safe pattern shared with the other
        // draw loops.
        for(i = m_BaseBanArray.size() - 1 ; i >= 0 ; i --)
        {
            BaseBanControl ban = m_BaseBanArray.get(i);
            ban.PosY = ban.PosY + m_sceneMoveYOffset;
            ban.PosX = ban.PosX - m_sceneMoveXOffset;

            double ww ;
            double hh ;
            int j;
            if(ban.SceneIndex == 3 || ban.SceneIndex == 4)
            {
                ww = ban.Width * 1.2;
                hh = ban.Height * 1.2;
                for( j = 0 ; j < 4 ; j ++)
                    m_sceneMetal.tJiaban2.drawInRect(m_gl, new CGRect(ban.PosX - ban.Width / 2.0 + ban.Width * j, ban.PosY - hh / 2.0, ww, hh));
            }
            else if(ban.SceneIndex == 5)
            {
                ww = ban.Width * 1.2;
                hh = ban.Height * 1.2;
                for( j = 0 ; j < 4 ; j ++)
                    m_sceneMetal.tLand2.drawInRect(m_gl, new CGRect(ban.PosX - ban.Width / 2.0 + ban.Width * j, ban.PosY - hh / 2.0, ww, hh));
            }
            else if(ban.SceneIndex == 8)
            {
                ww = ban.Width * 1.3;
                hh = ban.Height * 1.1;
                for( j = 0 ; j < 4 ; j ++)
                    m_sceneMetal.tLand3.drawInRect(m_gl, new CGRect(ban.PosX - ban.Width / 2.0 + ban.Width * j, ban.PosY - hh / 2.0, ww, hh));
            }
            else
            {
                // The default ground is drawn as two halves each 0.55 of the scene width, so they
                // overlap slightly in the middle and leave no seam.
                ww = m_SceneWidth / 2.0 * 1.1;

                hh = ban.Height * 1.2;
                m_sceneMetal.tLand1.drawInRect(m_gl, new CGRect(m_LeftScenePosX - 0 * ww, ban.PosY - hh / 2.0, ww, hh));
                // The right half is drawn through a translation, so the model-view matrix is reset
                // before and after to keep other draws unaffected.
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)(m_LeftScenePosX + m_SceneWidth * 0.75), (float)ban.PosY, 0) ;
                CGRect rr = new CGRect( 0 - ww / 2.0, 0 - hh / 2.0, ww, hh);
                m_sceneMetal.tLand1.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();

                if(ban.SceneIndex == 6 || ban.SceneIndex == 7)
                {
                    ww = ban.Width * 1.2;
                    hh = ban.Height * 1.2;
                    for(j = 0 ; j < 4 ; j ++)
                        m_sceneMetal.tJiaban6.drawInRect(m_gl, new CGRect(ban.PosX - ban.Width / 2.0 + ban.Width * j, ban.PosY - hh / 2.0, ww, hh));
                }
            }
            // A strip whose top edge has scrolled below the screen is recycled: it is moved
            // directly above the strip that is currently highest, so the five strips keep forming
            // one continuous column without ever growing the list.
            if(ban.PosY - ban.Height > m_ScreenHeight)
            {
                ban.SceneIndex = m_subSceneIndex;

                BaseBanControl last = m_BaseBanArray.get(m_LastBaseBanIndex);
                // Stacks the recycled strip flush on top of the last one: centre distance is half
                // of each height, so with equal heights of 0.3 × screen height the gap is exactly
                // one strip height.
                ban.PosY = last.PosY - last.Height / 2.0 - ban.Height / 2.0;
                // a topmost strip later in this walk has yet to scroll this frame
                if (m_LastBaseBanIndex < i)
                    ban.PosY += m_sceneMoveYOffset;
                // The recycled strip becomes the new topmost one; the next strip that leaves the
                // screen will be stacked on it.
                m_LastBaseBanIndex = i;
                // Scene indices only grow, so a recycled strip with a higher index than the strip
                // below marks the border between two sub-scenes; five border objects of the old
                // scene are placed there instead of the usual decoration.
                if(ban.SceneIndex > last.SceneIndex)
                {
                    for(  j = 1 ; j <= 5 ; j ++)
                        if(last.SceneIndex == 1 || last.SceneIndex == 2)			// 军舰
                            AddObject2(Const.OBJ_HOUSE1, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / 5 * j, ban.PosY, -90, wwJiaban4, hhJiaban4 * 0.6);
                        else if(last.SceneIndex == 3)								// 大型军舰
                            AddObject2(Const.OBJ_JIABAN2, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / 5 * j, ban.PosY,-90, wwJiaban4, hhJiaban4);
                        else if(last.SceneIndex == 4 || last.SceneIndex == 8)		// 蓝圆建筑
                            AddObject2(Const.OBJ_HOUSE2, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / 5 * j, ban.PosY, -90, wwHouse2, hhHouse2);
                        else if(last.SceneIndex == 5 || last.SceneIndex == 6 || last.SceneIndex == 7)		// 双层房屋
                            AddObject2(Const.OBJ_HOUSE4, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / 5 * j, ban.PosY, -90, wwHouse2, hhHouse2);
                }
                else
                {
                    if(ban.SceneIndex == 0)   //  第1次渲染此块基本板
                    {
                        ww = wwJiaban * 0.5;
                        AddObject(Const.OBJ_JIABAN3, m_LeftScenePosX + ww / 2.0 , ban.PosY, -90.0, ww , ban.Height * 1.2); 	// 左侧车
                        AddObject(Const.OBJ_JIABAN3, m_LeftScenePosX + m_SceneWidth - ww / 2.0, ban.PosY, -90.0, ww, ban.Height * 1.2);	// 右侧车

                        AddObject2(Const.OBJ_HOUSE4, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwHouse4 * 0.7, ban.Height * 1.2);		// 正中红色建筑
                    }
                    else if(ban.SceneIndex == 1 || ban.SceneIndex == 2)		//  军舰
                    {
                        AddObject(Const.OBJ_JIABAN, m_LeftScenePosX + 0.5 * wwJiaban, ban.PosY, -90.0, wwJiaban, hhJiaban); 		// 左侧出现车
                        AddObject(Const.OBJ_JIABAN, m_LeftScenePosX + m_SceneWidth - 0.5 * wwJiaban, ban.PosY, -90.0, wwJiaban, hhJiaban);		// 右侧出现车
                        AddObject(Const.OBJ_JIABAN3, m_LeftScenePosX + m_SceneWidth  * 0.5, ban.PosY,-90.0, wwJiaban * 0.5, hhJiaban);		// 中间地面出现车
                    }
                    else if(ban.SceneIndex == 4)		//  有两排蓝圆建筑
                    {
                        AddObject(Const.OBJ_HOUSE2, m_LeftScenePosX + m_SceneWidth * 0.1, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 左侧出现房屋
                        AddObject(Const.OBJ_HOUSE2, m_LeftScenePosX + m_SceneWidth * 0.9, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 右侧出现房屋
                        AddObject(Const.OBJ_HOUSE4, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwHouse4, hhHouse4);		// 正中红色建筑
                    }
                    else if(ban.SceneIndex == 5)		//  两排正中棕色护墙,还有两排草棚子
                    {
                        AddObject(Const.OBJ_JIABAN5, m_LeftScenePosX + m_SceneWidth * 0.1, ban.PosY, -90.0, wwJiaban5, hhJiaban5);		// 左侧出现护墙
                        AddObject2(Const.OBJ_HOUSE2, m_LeftScenePosX + m_SceneWidth * 0.1, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 左侧圆建筑
                        AddObject(Const.OBJ_JIABAN5, m_LeftScenePosX + m_SceneWidth * 0.9, ban.PosY, -90.0, wwJiaban5, hhJiaban5);		// 右侧出现护墙
                        AddObject2(Const.OBJ_HOUSE2, m_LeftScenePosX + m_SceneWidth * 0.9, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 右侧圆建筑
                    }
                    else if(ban.SceneIndex == 6 || ban.SceneIndex == 7)		//  地面烟囱
                    {
                        AddObject(Const.OBJ_HOUSE4, m_LeftScenePosX + m_SceneWidth * 0.25, ban.PosY, -90.0, wwHouse4 * 0.8, hhHouse4 * 0.8);		// 正中红色建筑
                        for(int j2 = 0; j2 < 5; j2 ++)
                            AddObject(Const.OBJ_PIPE2, m_LeftScenePosX + m_SceneWidth * 0.5 + 0.8 * wwPipe2 * j2, ban.PosY, -90.0, wwPipe2, hhPipe2);		// 烟囱
                    }
                    else if(ban.SceneIndex == 8)		//  有一炮台+草棚子
                    {
                        // Puts the shed and gun at a random X between 0.2 scene width and 0.2
                        // scene width plus 0.7 screen width; the modulus requires the screen width
                        // to give a non-zero int.
                        double xx = m_LeftScenePosX + m_SceneWidth * 0.2 + Const.IntRandom() % (int)(m_ScreenWidth * 0.7) ;
                        double yy = ban.PosY ;
                        AddObject(Const.OBJ_HOUSE1, xx, yy, -90.0, wwHouse1, hhHouse1);		// 草棚子
                        AddObject2(Const.OBJ_GUN, xx, yy, -90.0, wwGun, hhGun);		// 炮台
                    }
                }
            }

        }
    }


    // 带门的四联炮台
    private void drawBK_Metal_DoorGun() {
        double wwHouse	= m_ScreenWidth * 0.5;  		// 外圈房屋的宽度
        double hhHouse	= wwHouse * 1.22;	 			// 外圈房屋的高度
        double hhDoor	= hhHouse * 0.7;	 			// 里面门的高度
        int LifeValue = setEnemyLifeValueByHardLevel((short)30);	// 每个炮台的生命值

        double timeLimit  = 18 ;		// 场景播放时间超过timeLimit秒就不再出现了

        CGRect rr = new CGRect();
        int i;

        double wwGun	= m_ScreenWidth * 0.2;	// 门里面旋转炮台的宽度
        double hhGun	= wwGun;				// 门里面旋转炮台的高度

        // New door guns are created only when none are left and the sub-scene is still younger
        // than the time limit, so after 18 seconds the group runs out naturally.
        if( m_sceneMetal.DoorGunArray.size() == 0 && m_subSceneTime < timeLimit ) // 增加DoorGun
        {
            for( i = 1 ; i <= 4 ; i ++)
            {
                DoorGunControl door = new DoorGunControl();

                door.Step					= 0;		// 门关闭
                // Four houses are placed above the screen, spaced 1.5 house heights apart,
                // starting 0.2 screen heights above the top edge.
                door.PosY					= -m_ScreenHeight * 0.2 - 1.5 * hhHouse * i;
                door.PosX					= m_LeftScenePosX + m_SceneWidth * 0.5;
                door.LifeValue1			= LifeValue;
                door.LifeValue2			= LifeValue;
                door.LifeValue3			= LifeValue;
                door.LifeValue4			= LifeValue;

                door.DrawCount 		= 0;
                door.DoorWidth		= wwHouse * 0.7;

                m_sceneMetal.DoorGunArray.add(door);
            }
            // Index of the highest door house; recycled houses are stacked above it.
            m_sceneMetal.LastDoorGunIndex = m_sceneMetal.DoorGunArray.size() - 1;
        }


        double  xx, yy , dis ;
        double angle;
        int LifeValue2;

        // Walks backwards because entries can be removed inside the loop without skipping the next
        // one.
        for(i = m_sceneMetal.DoorGunArray.size() - 1 ; i >= 0 ; i --)
        {
            DoorGunControl door = m_sceneMetal.DoorGunArray.get(i);
            door.DrawCount = door.DrawCount + 1;

            door.PosY = door.PosY + m_sceneMoveYOffset;
            door.PosX = door.PosX - m_sceneMoveXOffset;


            // Step is a small state machine: 0 closed, 1 opening, 2 open; guns only fire and take
            // damage in step 2.
            if(door.Step == 0 )		// 进入屏幕后开始开门
            {
                if(door.PosY > 0.0 * hhHouse)
                    door.Step = 1;
            }
            else if(door.Step == 1)  	// 门正在打开
            {
                // Each frame the door narrows by 3% of the house width, so from 70% it takes about
                // 22 frames to fall below 5% and finish opening.
                door.DoorWidth = door.DoorWidth - 0.03 * wwHouse;
                if(door.DoorWidth < 0.05 * wwHouse)
                {
                    door.Step = 2;
                }
            }

            dis = wwHouse * 0.2;
            for(int j = 1 ;  j <= 4 ; j ++)
            {
                // The four guns sit at 135°, 45°, -45° and -135°, i.e. on the four diagonals
                // around the house centre at a distance of 0.2 house widths.
                angle = 135 - (j - 1) * 90;
                xx = door.PosX + Math.cos( Const.Angle2Radian(angle)) * dis;
                // Y is subtracted because screen Y grows downward while the angle is measured
                // upward.
                yy = door.PosY - Math.sin( Const.Angle2Radian(angle))  * dis;

                rr.Make(xx - wwGun / 2, yy - hhGun / 2, wwGun, hhGun);

                LifeValue2 = 0 ;
                if(j == 1)
                    LifeValue2 = door.LifeValue1;
                else if(j == 2)
                    LifeValue2 = door.LifeValue2;
                else if(j == 3)
                    LifeValue2 = door.LifeValue3;
                else if(j == 4)
                    LifeValue2 = door.LifeValue4;

                if(LifeValue2 > 0)
                    m_sceneMetal.tGun2.drawInRect(m_gl, rr);
                else
                    m_Pic.tLandShellArray.get(0).drawInRect(m_gl,rr);

                if(door.Step >= 2 && LifeValue2 > 0)
                {
                    // An open, living gun fires once every 30 frames toward the player plane.
                    if(door.DrawCount % 30 == 0 )
                    {
                        angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy) ;
                        AddEnemyBullet(xx , yy , 13 , angle , m_ScreenWidth * 0.015 , new CGSize( m_ScreenWidth * 0.08 , m_ScreenWidth * 0.06 * 2));
                    }
                    if(j == 1)
                    {
                        door.LifeValue1 -= JudgeMyBulletPeng(rr);
                        // While a bomb is active each gun on screen loses one extra life point
                        // every fourth frame.
                        if(m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 && door.PosY > 0)
                            door.LifeValue1 = door.LifeValue1 - 1;
                        if(door.LifeValue1 <= 0)
                            AddExplo(2, xx, yy);
                    }
                    else if(j == 2)
                    {
                        door.LifeValue2 -= JudgeMyBulletPeng(rr);
                        if(m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 && door.PosY > 0)
                            door.LifeValue2 = door.LifeValue2 - 1;
                        if(door.LifeValue2 <= 0)
                            AddExplo(2, xx, yy);

                    }
                    else if(j == 3)
                    {
                        door.LifeValue3 -= JudgeMyBulletPeng(rr);
                        if(m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 && door.PosY > 0)
                            door.LifeValue3 = door.LifeValue3 - 1;
                        if(door.LifeValue3 <= 0)
                            AddExplo(2, xx, yy);

                    }
                    else if(j == 4)
                    {
                        door.LifeValue4 -= JudgeMyBulletPeng(rr);
                        if(m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 && door.PosY > 0)
                            door.LifeValue4 = door.LifeValue4 - 1;
                        if(door.LifeValue4 <= 0)
                            AddExplo(2, xx, yy);
                    }
                }
            }

            rr.Make(door.PosX - 0.4 * wwHouse - door.DoorWidth / 2.0,door.PosY - hhDoor / 2.0, door.DoorWidth, hhDoor);
            m_sceneMetal.tHouse3_houseLeft.drawInRect(m_gl, rr);

            m_gl.glLoadIdentity();
            m_gl.glTranslatef((float)(door.PosX + 0.4 * wwHouse), (float)door.PosY, 0.0f);
            rr.Make(0 - door.DoorWidth / 2.0 ,0 - hhDoor / 2.0, door.DoorWidth, hhDoor);
            m_sceneMetal.tHouse3_houseRight.drawInRect(m_gl, rr);

            m_gl.glLoadIdentity() ;

            rr.Make(door.PosX - wwHouse / 2.0, door.PosY - hhHouse / 2.0, wwHouse, hhHouse);
            m_sceneMetal.tHouse3.drawInRect(m_gl, rr);

            // A house fully below the screen is reused above the highest one while the time limit
            // holds; after that it is removed, so the list empties and is not refilled.
            if(door.PosY - hhHouse > m_ScreenHeight)
            {
                if(m_subSceneTime < timeLimit)
                {
                    DoorGunControl last = m_sceneMetal.DoorGunArray.get(
                            m_sceneMetal.LastDoorGunIndex);

                    door.Step 				= 0;		// 门关闭
                    // Keeps the 1.5 house-height spacing used at creation.
                    door.PosY 				= last.PosY - 1.5 * hhHouse;
                    door.PosX 				= m_LeftScenePosX + m_SceneWidth * 0.5;

                    door.LifeValue1		= LifeValue;
                    door.LifeValue2		= LifeValue;
                    door.LifeValue3		= LifeValue;
                    door.LifeValue4		= LifeValue;
                    m_sceneMetal.LastDoorGunIndex = i;
                }
                else
                    m_sceneMetal.DoorGunArray.remove(i);
            }

        }
    }


    private void drawBK_Metal_LightGun() {
        CGRect rectLeftGun = new CGRect();

        CGRect rectRightGun = new CGRect();
        Texture2D td = null;    // light bar

        double ww, hh;
        int LifeValue = setEnemyLifeValueByHardLevel((short)50);	// 每个炮台的生命值

        double timeLimit  = 18 ;		// 场景播放时间超过timeLimit秒就不再出现了

        int i;
        if( m_sceneMetal.LightGunArray.size() == 0 && m_subSceneTime < timeLimit) // 增加LightGun
        {
            for( i = 1 ; i <= 4 ; i ++)
            {
                ObjectControl obj = new ObjectControl();
                // Four light-gun pairs start above the screen, 0.45 screen heights apart.
                obj.PosY        = -m_ScreenHeight * 0.5 - m_ScreenHeight * 0.45 * i;
                obj.PosX 		= m_ScreenWidth * 0.01;
                obj.LifeValue       = LifeValue;
                obj.PicIndex        = 0;
                // A random start count staggers the flashing of the light bars between pairs.
                obj.DrawCount		= Const.IntRandom() % 80;

                m_sceneMetal.LightGunArray.add(obj);
            }
            m_sceneMetal.LastLightGunIndex = m_sceneMetal.LightGunArray.size() - 1;
        }


        for(i = m_sceneMetal.LightGunArray.size() - 1 ; i >= 0 ; i --)
        {
            ObjectControl obj = m_sceneMetal.LightGunArray.get(i);
            obj.DrawCount = obj.DrawCount + 1;

            obj.PosY = obj.PosY + m_sceneMoveYOffset;

            ww = m_SceneWidth;
            hh = m_ScreenHeight * 0.1;
            m_sceneMetal.tPipe1.drawInRect(m_gl, new CGRect( m_LeftScenePosX, obj.PosY - hh / 2.0, ww, hh));


            ww = m_ScreenWidth * 0.3;
            hh = ww;
            double wwGun	= ww;				// 炮台的宽度


            m_sceneMetal.tHouse1.drawInRect(m_gl, new CGRect( m_LeftScenePosX + obj.PosX , obj.PosY - hh / 2.0, ww, hh));
            rectLeftGun.Make(m_LeftScenePosX + obj.PosX, obj.PosY - hh / 2.0, ww, hh);
            if(obj.LifeValue > 0)
                m_sceneMetal.tGun1.drawInRect(m_gl, rectLeftGun);
            else
                m_Pic.tLandShellArray.get(0).drawInRect(m_gl, rectLeftGun);

            m_sceneMetal.tHouse1.drawInRect(m_gl, new CGRect( m_LeftScenePosX + m_SceneWidth - obj.PosX - ww , obj.PosY - hh / 2.0, ww, hh));
            rectRightGun.Make( m_LeftScenePosX + m_SceneWidth - obj.PosX - ww, obj.PosY - hh / 2.0, ww, hh);
            if(obj.LifeValue > 0)
                m_sceneMetal.tGun1.drawInRect(m_gl, rectRightGun);
            else
                m_Pic.tLandShellArray.get(0).drawInRect(m_gl,rectRightGun);

            if(obj.LifeValue > 0 )
            {
                // The beam is active for 70 of every 100 frames; within that, the picture cycles
                // through three frames, advancing every third frame.
                if(obj.DrawCount % 100 < 70 )
                {
                    if(obj.DrawCount % 3 == 0 )
                        obj.PicIndex ++;
                    if(obj.PicIndex > 2)
                        obj.PicIndex = 0 ;
                    if(obj.PicIndex == 0)
                        td = m_sceneMetal.tLight1 ;
                    else if(obj.PicIndex == 1)
                        td = m_sceneMetal.tLight2 ;
                    else if(obj.PicIndex == 2)
                        td = m_sceneMetal.tLight3 ;
                    // The beam spans the gap between the two guns, which mirror each other around
                    // the scene centre.
                    ww = m_SceneWidth - obj.PosX * 2 - wwGun;
                    hh = m_ScreenWidth * 0.2;
                    // The beam is drawn and checked against the player only every third frame, so
                    // it flickers and hits at most once per three frames.
                    if(obj.DrawCount % 3 == 0)
                    {
                        final CGRect rr = new CGRect(m_LeftScenePosX + obj.PosX + 0.5 * wwGun, obj.PosY - hh / 2.0, ww, hh);
                        td.drawInRect(m_gl, rr);

                        JudgeMyPlanePeng(rr, (short)5);
                    }
                }

                // Both guns share one life value, so hits on either side count against the pair.
                obj.LifeValue  = obj.LifeValue - JudgeMyBulletPeng(rectLeftGun);
                obj.LifeValue  = obj.LifeValue - JudgeMyBulletPeng(rectRightGun);
                if(m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 && obj.PosY > 0)
                    obj.LifeValue = obj.LifeValue - 1;
                if(obj.LifeValue <= 0)
                {
                    AddExplo(2, rectLeftGun.origin.x + rectLeftGun.size.width / 2.0, rectLeftGun.origin.y + rectLeftGun.size.height / 2.0);
                    AddExplo(2, rectRightGun.origin.x + rectRightGun.size.width / 2.0,  rectRightGun.origin.y + rectRightGun.size.height / 2.0);

                    // The wreck is placed with a random rotation of 0 to 359 degrees.
                    AddObject2(Const.OBJ_LANDSHELL, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
                    m_sceneMetal.LightGunArray.remove(i);
                    // The entry is removed, so skipping the rest avoids using the removed object.
                    continue;
                }
            }
            else
                obj.PosX = obj.PosX - m_ScreenWidth * 0.005;

            // hh here is the value left by the last assignment above, which varies with the beam
            // branch.
            if(obj.PosY - hh > m_ScreenHeight)
            {
                if(m_subSceneTime < timeLimit)
                {
                    ObjectControl last = m_sceneMetal.LightGunArray.get(
                            m_sceneMetal.LastLightGunIndex);

                    obj.PosY 				= last.PosY - m_ScreenHeight * 0.45;
                    obj.PosX				= m_ScreenWidth * 0.01;

                    obj.LifeValue		    = LifeValue;
                    obj.PicIndex			= 0;
                    m_sceneMetal.LastLightGunIndex = i;
                }
                else
                    m_sceneMetal.LightGunArray.remove(i);
            }
        }
    }

    /**
     * Sea level state machine, run once per frame: the background strips are always drawn, but
     * while paused the sub-scene never advances. States 3, 6 and 8 wait until every big enemy is
     * gone, states 4 and 10 wait for both the time and the ships, and state 11 is terminal.
     */
    private void drawBK_Sea()
    {
        // The sea scene is created lazily on the first frame, so m_ScreenWidth and m_ScreenHeight
        // must already be set by then.
        if(m_sceneSea==null)
        {
            m_sceneSea=new SceneSea();
            m_sceneSea.Load(new CGSize(m_ScreenWidth,m_ScreenHeight));
        }

        // Strips are drawn before the switch, so a strip recycled this frame is tagged with the
        // sub-scene index from before any transition below.
        drawBK_Sea_BaseBan();

        if(m_bPause)
            return;
        switch (m_subSceneIndex)
        {
            case 0:
                setYSpeed((short) 3);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_subSceneTime > 16)
                {
                    m_subSceneIndex = 1;
                    m_subSceneTime = 0;
                    AddEnemyBig(107, 23, m_ScreenWidth * 0.5, -m_ScreenHeight * 0.2, true);
                }
                break;
            case 1:
                setYSpeed((short) 1);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_subSceneTime > 22)
                {
                    m_subSceneIndex = 2;
                    m_subSceneTime = 0;
                }
                break;
            case 2:
                setYSpeed((short) 3);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_subSceneTime > 8)
                {
                    m_subSceneIndex = 3;
                    m_subSceneTime = 0;
                    AddEnemyBig(100, 19, m_ScreenWidth * 0.3, -m_ScreenHeight * 0.2, true);
                    AddEnemyBig(101, 19, m_ScreenWidth * 0.7, -m_ScreenHeight * 0.25, true);
                }
                break;
            case 3:
                setYSpeed((short) 3);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_EnemyBigArray.size() == 0)
                {
                    m_subSceneIndex = 4;
                    m_subSceneTime = 0;
                }
                break;
            case 4:
                setYSpeed((short) 2);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                drawBK_Sea_Ship(1);
                if (m_subSceneTime > 22 && m_sceneSea.ShipArray.size() == 0)
                {
                    m_subSceneIndex = 5;
                    m_subSceneTime = 0;
                }
                break;
            case 5:
                setYSpeed((short) 3);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_subSceneTime > 16)
                {
                    m_subSceneIndex = 6;
                    m_subSceneTime = 0;
                    AddEnemyBig(102, 22, m_ScreenWidth * 0.4, -m_ScreenHeight * 0.2, true);
                    AddEnemyBig(102, 22, m_ScreenWidth * 0.6, -m_ScreenHeight * 0.25, true);
                }
                break;
            case 6:
                setYSpeed((short) 3);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_EnemyBigArray.size() == 0)
                {
                    m_subSceneIndex = 7;
                    m_subSceneTime = 0;
                }
                break;
            case 7:
                setYSpeed((short) 1);
                // Doubling the base interval here gives a 4.0 spawn interval with the default base
                // of 2.0.
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*2;
                if (m_subSceneTime > 28)
                {
                    m_subSceneIndex = 8;
                    m_subSceneTime = 0;
                    AddEnemyBig(102, 23, m_ScreenWidth * 0.5, -m_ScreenHeight * 0.2, true);
                }
                break;
            case 8:
                setYSpeed((short) 4);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_EnemyBigArray.size() == 0)
                {
                    m_subSceneIndex = 9;
                    m_subSceneTime = 0;
                }
                break;
            case 9:
                setYSpeed((short) 3);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                if (m_subSceneTime > 6)
                {
                    m_subSceneIndex = 10;
                    m_subSceneTime = 0;
                    AddEnemyBig(100, 19, m_ScreenWidth * 0.3, -m_ScreenHeight * 0.2, true);
                    AddEnemyBig(101, 19, m_ScreenWidth * 0.7, -m_ScreenHeight * 0.25, true);
                }
                break;
            case 10:
                setYSpeed((short) 1);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                drawBK_Sea_Ship(2);
                if (m_subSceneTime > 22 && m_sceneSea.ShipArray.size() == 0)
                {
                    m_subSceneIndex = 11;
                    m_subSceneTime = 0;
                    // The boss is initialised only once, on the transition, while state 11 keeps
                    // clearing scene planes and flagging the boss draw every frame.
                    drawBoss_Init();
                }
                break;
            case 11:
                setYSpeed((short) 5);
                m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*3;
                // Cleared every frame while the boss is active, so scene planes never persist
                // during the boss fight.
                m_ScenePlaneArray.clear();
                m_bDrawBoss=true;
                break;
            default:
                break;
        }
    }


    /**
     * Scrolls and draws a ring of five background strips, recycling each strip that leaves the
     * bottom to the top and spawning the objects that belong to the current sub-scene.
     */
    private void drawBK_Sea_BaseBan()
    {
        double wwHouse1;
        double hhHouse1;

        double wwGun1;
        double hhGun1;

        double wwPipe1;
        double hhPipe1;

        double wwHouse4;
        double hhHouse4;

        double wwHouse5;
        double hhHouse5;

        double wwTree;
        double hhTree;

        BaseBanControl ban;
        CGRect rr;
        double angle;
        double xx,yy;//temp x  y

        double ww,hh;
        // A strip is 30% of the screen high, so five strips span 150% of the screen and always
        // cover it.
        double hhBaseBan=m_ScreenHeight*0.3;
        double wwBaseBan=m_SceneWidth*0.25;

        wwHouse1=m_ScreenWidth*0.5;
        hhHouse1=wwHouse1;

        wwHouse4=m_ScreenWidth*0.3;
        hhHouse4=wwHouse4;

        wwHouse5=m_ScreenWidth*0.6;
        hhHouse5=wwHouse5;

        wwGun1=m_ScreenWidth*0.2;
        hhGun1=wwGun1;

        wwPipe1=m_ScreenWidth*0.2;
        hhPipe1=wwPipe1*2.72;

        wwTree=m_ScreenWidth*0.4;
        hhTree=wwTree*1.35;

        double prePosY;

        // On the first call the strips are stacked upward from the bottom edge. With a height of
        // 300, centres are at H-150, H-450 and so on, and the last one added is the topmost.
        if(m_BaseBanArray.size()==0)
        {
            prePosY=m_ScreenHeight;
            for(int i=1;i<=5;i++)
            {
                ban=new BaseBanControl();
                ban.SceneIndex=m_subSceneIndex;
                ban.Height=hhBaseBan;
                ban.Width=wwBaseBan;
                ban.PosX=m_LeftScenePosX+ban.Width*0.5;
                ban.PosY=prePosY-ban.Height/2;
                prePosY-=ban.Height;
                m_BaseBanArray.add(ban);
            }
            // Tracks the topmost strip, so a recycled strip can be placed directly above it.
            m_LastBaseBanIndex=m_BaseBanArray.size()-1;
        }

        // The walk runs from the last index down; m_LastBaseBanIndex rather than list order
        // decides which strip is on top after recycling.
        for(int i= m_BaseBanArray.size()-1;i>=0;i--)
        {
            ban=m_BaseBanArray.get(i);
            ban.PosY+=m_sceneMoveYOffset;
            ban.PosX-=m_sceneMoveXOffset;

            // The side land pieces are 70% of the scene width and 130% of the strip height, so
            // neighbouring strips overlap and leave no gaps.
            ww=m_SceneWidth*0.5*1.4;
            hh=ban.Height*1.3;

            m_sceneSea.tLand1.drawInRect(m_gl,new CGRect(m_LeftScenePosX-ww*0.2,ban.PosY-hh/2,ww,hh));
            m_gl.glLoadIdentity();

            m_gl.glTranslatef( (float)(m_LeftScenePosX+m_SceneWidth*0.8),(float)ban.PosY, 0);
            rr=new CGRect(0-ww/2, 0-hh/2, ww, hh);
            m_sceneSea.tLand1.drawInRect( m_gl, rr);
            m_gl.glLoadIdentity();

            if(ban.SceneIndex==1)
            {
                m_sceneSea.tJiaban1.drawInRect(m_gl,new CGRect(m_LeftScenePosX+m_SceneWidth*0.5-wwBaseBan*1.5,ban.PosY-hh/2,wwBaseBan,hh));
                m_sceneSea.tJiaban1.drawInRect(m_gl,new CGRect(m_LeftScenePosX+m_SceneWidth*0.5+wwBaseBan*0.5,ban.PosY-hh/2,wwBaseBan,hh));
                m_sceneSea.tJiaban1.drawInRect(m_gl,new CGRect(m_LeftScenePosX+m_SceneWidth*0.5-wwBaseBan/2,ban.PosY-hh/2,wwBaseBan,hh));
            }
            else if(ban.SceneIndex==7)
            {
                // This branch reassigns ww and hh, so the shared land sizes above must already be
                // drawn before it.
                ww=wwBaseBan*1.2;
                hh=hhBaseBan*1.5;
                m_sceneSea.tLand2.drawInRect(m_gl,new CGRect(m_LeftScenePosX-ww*0.1,ban.PosY-hh/2,ww,hh));
                m_sceneSea.tHouse2.drawInRect(m_gl,new CGRect(m_LeftScenePosX,ban.PosY-ww/2,ww*0.8,ww));

                m_gl.glLoadIdentity();

                m_gl.glTranslatef( (float)(m_LeftScenePosX+m_SceneWidth-ww/2+ww*0.1),(float)ban.PosY, 0);
                rr=new CGRect(0-ww/2, 0-hh/2, ww, hh);
                m_sceneSea.tLand2.drawInRect( m_gl, rr);
                m_sceneSea.tHouse2.drawInRect(m_gl,new CGRect(0-ww/2+ww*0.1,0-ww/2,ww*0.8,ww));

                m_gl.glLoadIdentity();
            }
            else if(ban.SceneIndex==2||ban.SceneIndex==3)
            {
                for(int j=0;j<3;j++)
                {
                    m_sceneSea.tHouse3.drawInRect(m_gl,new CGRect(m_LeftScenePosX+m_SceneWidth/3*j,ban.PosY-ban.Height/2, m_SceneWidth/3, ban.Height));
                }
            }

            // strip scrolled off the bottom: move it above the topmost strip and populate it
            if(ban.PosY-ban.Height>m_ScreenHeight)
            {
                // The recycled strip takes the current sub-scene, so its decor and spawned objects
                // follow the level progress.
                ban.SceneIndex=m_subSceneIndex;
                BaseBanControl previousBan=m_BaseBanArray.get(m_LastBaseBanIndex);
                // The new centre sits half of each height above the previous top centre, so the
                // strips abut with no gap or overlap.
                ban.PosY=previousBan.PosY-previousBan.Height/2-ban.Height/2;
                // a topmost strip later in this walk has yet to scroll this frame
                if (m_LastBaseBanIndex < i)
                    ban.PosY += m_sceneMoveYOffset;
                // Updated only after previousBan is read; swapping these steps would make the
                // strip reference itself.
                m_LastBaseBanIndex=i;
                // A sub-scene change spawns the transition row of five objects instead of the
                // usual decor for that strip.
                if(ban.SceneIndex>previousBan.SceneIndex)// sub-scene changed since the previous strip
                {
                    for(int j=1;j<=5;j++)
                    {
                        if(previousBan.SceneIndex==0)
                            AddObject(Const.OBJ_HOUSE4, m_LeftScenePosX + m_SceneWidth / 10 + m_SceneWidth / 5 * (j-1), ban.PosY + ban.Height / 2, -90, wwHouse4, hhHouse4);
                    }
                }
                else if(ban.SceneIndex==0&&i%2==0)
                {
                        AddObject(Const.OBJ_PIPE, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY, -90, wwPipe1, hhPipe1);
                        AddObject2(Const.OBJ_HOUSE4, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY+hhPipe1/2, -90, wwHouse4, hhHouse4);
                        AddObject2(Const.OBJ_HOUSE5, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY-hhPipe1/2, -90, wwHouse5, hhHouse5);
                        AddObject2(Const.OBJ_HOUSE5, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY-hhPipe1/2, 90, wwHouse5, hhHouse5);
                }
                else if(ban.SceneIndex==1&&i%2==0&&i>0){
                    for (int j=0;j<3;j++) {
                        // Three objects are spaced 120 degrees apart on a circle with a radius of
                        // half a house width, starting at the top (90 degrees); yy is subtracted
                        // because screen Y grows downward.
                        angle = j*120+90;
                        xx=m_LeftScenePosX+m_SceneWidth*0.5+0.5*wwHouse1*Math.cos(Const.Angle2Radian(angle));
                        yy=ban.PosY-0.5*wwHouse1*Math.sin(Const.Angle2Radian(angle));

                        AddObject(Const.OBJ_HOUSE1, xx, yy, -90, wwHouse1, hhHouse1);
                        AddObject2(Const.OBJ_GUN, xx, yy, -90, wwGun1, hhGun1);
                    }
                }
                else if(ban.SceneIndex==2||ban.SceneIndex==3)
                {
                    for(int j=0;j<2;j++)
                    {
                        AddObject(Const.OBJ_PIPE, m_LeftScenePosX + m_SceneWidth / 3*(j+1), ban.PosY, -90, wwPipe1, ban.Height*1.2);
                    }
                }
                else if( ban.SceneIndex ==5||ban.SceneIndex == 6)
                {

                    for(int j=1;j<=6;j++)
                    {
                        // Random widths range from 20% up to just under 50% of the screen. This
                        // needs the screen width to be at least 4, since a cast result of 0 as the
                        // modulus throws.
                        ww=m_ScreenWidth*0.2+Const.IntRandom()%(int)(m_ScreenWidth*0.3);
                        hh=ww*0.87;
                        AddObject(Const.OBJ_HILL, m_LeftScenePosX+m_SceneWidth*0.1+Const.IntRandom()%(int)(m_SceneWidth*0.9), ban.PosY - ban.Height / 2 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, ww, hh);
                    }

                    AddObject2(Const.OBJ_TREE1, m_LeftScenePosX+m_SceneWidth*0.2+Const.IntRandom()%(int)(m_SceneWidth*0.8), ban.PosY - ban.Height / 2 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                }
                else if(ban.SceneIndex==7&&i%2==0)
                {
                    AddObject2(Const.OBJ_GUN2, m_LeftScenePosX+m_SceneWidth*0.2, ban.PosY, -90, wwGun1, hhGun1);
                    AddObject2(Const.OBJ_GUN2, m_LeftScenePosX+m_SceneWidth*0.8, ban.PosY, -90, wwGun1, hhGun1);
                }
            }
        }
    }

    //Type=1: ships move down the screen; other types move up
    private void drawBK_Sea_Ship(int Type)
    {
        double ww,hh;
        ww=m_ScreenWidth*0.3;
        hh=ww*2.5;
        ObjectControl o;
        CGRect rr;
        double dis;
        double xx,yy;
        double angle;

        // Type 2 spawns three ships, at a quarter, a half and three quarters of the scene width;
        // Type 1 spawns two, at the quarter points.
        int count=2;
        int LifeValue=60;
        double timeLimit=20;
        if(Type==2)
            count=3;

        // A new wave starts only when the previous one is fully gone, and only within the time
        // limit.
        if(m_sceneSea.ShipArray.size()==0&&m_subSceneTime < timeLimit) {
            for (int i = 1; i <= count; i++) {
                o = new ObjectControl();
                if (Type == 1) {
                    if (i == 1) {
                        o.PosX = m_LeftScenePosX+m_SceneWidth * 0.25;
                    } else if (i == 2) {
                        o.PosX = m_LeftScenePosX+m_SceneWidth * 0.75;
                    }
                    o.PosY = -hh / 2 - Const.IntRandom() % (int) (m_ScreenHeight * 0.1);
                    // The angle is a random value between -85 and -76 degrees, a slight tilt off
                    // straight down.
                    o.Angle = Const.IntRandom() % 10 - 85;
                } else {
                    if (i == 1) {
                        o.PosX = m_LeftScenePosX+m_SceneWidth * 0.25;
                    } else if (i == 2) {
                        o.PosX = m_LeftScenePosX+m_SceneWidth * 0.5;
                    } else if (i == 3) {
                        o.PosX = m_LeftScenePosX+m_SceneWidth * 0.75;
                    }
                    o.PosY = m_ScreenHeight + hh / 2 + Const.IntRandom() % (int) (m_ScreenHeight * 0.1);
                    o.Angle = -90;
                }
                o.LifeValue = LifeValue;
                o.PicIndex = 0;
                m_sceneSea.ShipArray.add(o);
            }
        }

        // The loop runs in reverse so that remove(i) does not skip the next ship.
        for(int i=(m_sceneSea.ShipArray.size()-1);i>=0;i--)
        {
            o=m_sceneSea.ShipArray.get(i);
            o.DrawCount++;
            o.PosX-=m_sceneMoveXOffset;
            o.width=ww;
            o.height=hh;
            if(o.LifeValue>0)
            {
                if(Type==1)
                    o.PosY+=m_sceneMoveYOffset*0.7;
                else
                    o.PosY-=m_sceneMoveYOffset*0.9;
            }
            else
            {
                // Wrecks drift faster than live ships, at 2x or 1.5x the scroll speed instead of
                // 0.7x or 0.9x.
                if(Type==1)
                    o.PosY+=m_sceneMoveYOffset*2;
                else
                    o.PosY-=m_sceneMoveYOffset*1.5;
            }
            if(Type==1) {
                if (o.PosY - hh / 2 > m_ScreenHeight) {
                    if (m_subSceneTime < timeLimit) {
                        o.LifeValue = LifeValue;
                        o.PosY = -hh / 2 - Const.IntRandom() % (int) (m_ScreenHeight * 0.1);
                        // This mirrors the tilt around -90: an angle of -80 becomes -100, so each
                        // pass alternates the ship's lean.
                        o.Angle = -90 + (-90 - o.Angle);
                    } else {
                        m_sceneSea.ShipArray.remove(i);
                        continue;
                    }
                }
            }
            else{
                if(o.PosY+hh/2<0) {
                    if (m_subSceneTime < timeLimit) {
                        o.LifeValue = LifeValue;
                        o.PosY = m_ScreenHeight + hh / 2 + Const.IntRandom() % (int) (m_ScreenHeight * 0.1);
                        o.Angle = -90;
                    }else {
                        m_sceneSea.ShipArray.remove(i);
                        continue;
                    }
                }
            }

            // The wake frame advances every second draw and wraps to 0 at the end of the wave
            // textures.
            if(o.DrawCount%2==0)
                o.PicIndex++;
            if(o.PicIndex>=m_sceneSea.tWaveArray.size())
                o.PicIndex=0;

            Texture2D td=m_sceneSea.tWaveArray.get(o.PicIndex);

            m_gl.glLoadIdentity();

            m_gl.glTranslatef( (float)(o.PosX),(float)(o.PosY), 0);
            m_gl.glRotatef(-(float)(o.Angle+90), 0.0f, 0.0f, 1.0f);

	    	// The wake is drawn first at 75% of the ship width, so the hull covers it.
	    	rr=new CGRect(0.0-o.width*0.75/2, 0.0-o.height/2, o.width*0.75, o.height);
            td.drawInRect( m_gl, rr);
            m_gl.glLoadIdentity();

            m_gl.glLoadIdentity();

            m_gl.glTranslatef( (float)(o.PosX),(float)(o.PosY), 0);
            m_gl.glRotatef(-(float)(o.Angle+90), 0.0f, 0.0f, 1.0f);
            rr=new CGRect(0.0-o.width/2, 0.0-o.height/2, o.width, o.height);
            m_sceneSea.tShip.drawInRect( m_gl, rr);
            m_gl.glLoadIdentity();

            if(o.LifeValue>0)
            {
                m_gl.glLoadIdentity();
                m_gl.glTranslatef( (float)o.PosX,(float)o.PosY, 0);

                // The turret turns toward the player's position every frame.
                angle=Const.calGLAngle(m_Main.PosX, m_Main.PosY, o.PosX, o.PosY);
                m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
                rr=new CGRect(0.0-o.width/2, 0.0-o.height/2, o.width, o.height);
                m_sceneSea.tShip_gun.drawInRect( m_gl, rr);
                // A ship fires a three-bullet spread at angle-3, angle and angle+3 every 40
                // session frames, and only while it is in the upper 60% of the screen.
                if(o.PosY>0&&o.PosY<m_ScreenHeight*0.6&&m_SessionDrawCount%40==0)
                {
                    dis=o.height*0.15;

                    xx=o.PosX+Math.cos(Const.Angle2Radian(angle))*dis;
                    yy=o.PosY-Math.sin(Const.Angle2Radian(angle))*dis;
                    for(int j=0;j<3;j++)
                        AddEnemyBullet(xx,yy,3,angle-3+j*3,m_ScreenWidth*0.015,new CGSize(m_ScreenWidth*0.06,m_ScreenWidth*0.06*2.5));
                }

                m_gl.glLoadIdentity();
                // The hit box is a square whose side is the ship width, centred on the ship, not
                // the full hull length.
                o.LifeValue-=JudgeMyBulletPeng(new CGRect(o.PosX-o.width/2, o.PosY - o.width/2,o.width, o.width));
                // While any bomb exists, each ship on screen loses one life every fourth frame.
                if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
                {
                    if(Type==1&&o.PosY>0) {
                        o.LifeValue--;
                    }
                    if(Type!=1&&o.PosY<m_ScreenHeight) {
                        o.LifeValue--;
                    }
                }
                // An explosion is added only in the frame where life drops to zero or below; later
                // frames take the wreck branch, so it never repeats.
                if(o.LifeValue<=0)
                    AddExplo(2,o.PosX, o.PosY);
            }
            else
            {
                double www=o.width*0.5;
                td=m_Pic.tLandShellArray.get(0);

                m_gl.glLoadIdentity();
                m_gl.glTranslatef( (float)(o.PosX),(float)(o.PosY), 0);
                m_gl.glRotatef(-(float)(o.Angle+90), 0.0f, 0.0f, 1.0f);
                rr=new CGRect(0.0-www/2, 0.0-www/2, www, www);
                td.drawInRect( m_gl, rr);
                m_gl.glLoadIdentity();

            }
        }
    }

	//根据当前画面，来使用对应的背景图
	private void drawBK_Space(){	
		// The space scene is loaded lazily on first draw, sized to the screen.
		if(m_sceneSpace == null){
			m_sceneSpace = new SceneSpace();
			m_sceneSpace.Load(new CGSize(m_ScreenWidth,m_ScreenHeight));
		}
		drawBK_Space_Star();	//画空间的背景图片
		drawBK_Space_BaseBan();	//画空间基地的地板		
		
		// When paused, the background is still drawn but no sub-scene timing or transitions
		// advance.
		if(!m_bPause){
			switch (m_subSceneIndex) {
			case 0:
				m_bPlaneShadow = false;
				setYSpeed((short)3);	
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;						
				// Each transition resets m_subSceneTime to 0, so every threshold measures time
				// spent in the current sub-scene.
				if( m_subSceneTime > 16 ){
					m_subSceneIndex = 1;
					m_subSceneTime = 0;
					AddEnemyBig(105, 23, m_ScreenWidth*0.5, -m_ScreenHeight*0.2, false);
				}
				break;
			case 1:
				m_bPlaneShadow = true;
				setYSpeed((short)2);			
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;				
				if( m_subSceneTime > 18 ){
					m_subSceneIndex = 2;
					m_subSceneTime = 0;
				}		
				break;
			case 2:
				m_bPlaneShadow = false;
				setYSpeed((short)3);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if( m_subSceneTime > 12 ){
					m_subSceneIndex = 3;
					m_subSceneTime = 0;		
					AddEnemyBig(106, 24, -m_ScreenWidth*0.3, m_ScreenHeight*0.2, true);
					AddEnemyBig(106, 25, m_ScreenWidth*1.3, m_ScreenHeight*0.25, true);			
				}				
				break;
			case 3:
				m_bPlaneShadow = false;
				setYSpeed((short)4);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*2;
				// This sub-scene has no timer. It ends only when every big enemy is gone.
				if( m_EnemyBigArray.size() == 0 ){
					m_subSceneIndex = 4;
					m_subSceneTime = 0;	
				}		
				break;
			case 4:
				m_bPlaneShadow = false;
				setYSpeed((short)3);				
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if( m_subSceneTime > 8 ){
					m_subSceneIndex = 5;
					m_subSceneTime = 0;				
				}		
				break;
			case 5:
				m_bPlaneShadow = false;
				setYSpeed((short)3);
				drawBK_Space_Yunshi();
				m_createEnemyPlaneIntervalCurrent = (m_createEnemyPlaneIntervalBase*1.5);
				// This advances only once the meteor field has emptied. That can happen only after
				// the 16 second cutoff inside drawBK_Space_Yunshi.
				if( m_sceneSpace.YunshiArray.size() ==0 ){
					m_subSceneIndex = 6;
					m_subSceneTime = 0;		
				}				
				break;
			case 6:
				m_bPlaneShadow = false;
				setYSpeed((short)3);	
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if( m_subSceneTime > 8 ){
					m_subSceneIndex = 7;
					m_subSceneTime = 0;
				}				
				break;
			case 7:
				m_bPlaneShadow = true;
				setYSpeed((short)2);	
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;			
		
				if( m_subSceneTime > 22 ){
					m_subSceneIndex = 8;
					m_subSceneTime = 0;
				}							
				break;
			case 8:	
				m_bPlaneShadow = false;
				setYSpeed((short)3);	
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if( m_subSceneTime > 8 ){
					m_subSceneIndex = 9;
					m_subSceneTime = 0;	
					AddEnemyBig(100, 22, m_ScreenWidth*0.3, -m_ScreenHeight*0.2, true);
					AddEnemyBig(100, 22, m_ScreenWidth*0.7, -m_ScreenHeight*0.3, true);			
				}					
				break;
			case 9:
				m_bPlaneShadow = true;
				setYSpeed((short)4);	
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if( m_EnemyBigArray.size() == 0 ){
					m_subSceneIndex = 10;
					m_subSceneTime = 0;	
				}		
				break;
			case 10:			
				m_bPlaneShadow = false;
				setYSpeed((short)3);
				drawBK_Space_Yunshi();
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if( m_sceneSpace.YunshiArray.size() ==0 ){
					m_subSceneIndex = 11;
					m_subSceneTime = 0;	
					// The boss is initialised once, on the single frame that enters sub-scene 11.
					drawBoss_Init();
				}			
				break;
			case 11:
				setYSpeed((short)5);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*3;
				// During the boss phase, scene planes are cleared on every unpaused frame, so none
				// persist.
				m_ScenePlaneArray.clear();
				m_bDrawBoss = true;
				break;
			default:
				break;
			}
		}
	}

	
	private void drawBK_Space_BaseBan(){	//画空间基站
		
		double hhBaseBan = m_ScreenHeight*0.3;
		double wwBaseBan = m_SceneWidth*0.25;
		double wwHouse1 = m_ScreenWidth*0.3;
		double hhHouse1 = wwHouse1;
		double wwHouse2 = m_ScreenWidth*0.7;
		double hhHouse2 = hhBaseBan;
		double wwGun = m_ScreenWidth*0.3;
		double hhGun = wwGun;
		double wwPipe = m_ScreenWidth*0.4;
		double hhPipe = wwGun*0.16;
		double wwPipe2 = m_ScreenWidth*0.3;
		double hhPipe2 = hhBaseBan*1.5;
		
		// First call only: five floors are stacked upward from the bottom edge. With a screen
		// height of 800, each floor is 240 high and the centres are 680, 440, 200, -40 and -280,
		// covering about 1.5 screens.
		if( m_BaseBanArray.size()==0  ){
			double prePosY = m_ScreenHeight;
			for( int i=1; i<=5; i++ ){
				BaseBanControl ban = new BaseBanControl();
				ban.SceneIndex = m_subSceneIndex;
				ban.Height = hhBaseBan;
				ban.Width = wwBaseBan;
				ban.PosX = m_LeftScenePosX +  ban.Width*0.5;				
				ban.PosY = prePosY - ban.Height/2;
				prePosY -= ban.Height;
				m_BaseBanArray.add(ban);
			}	
			m_LastBaseBanIndex = m_BaseBanArray.size()-1;
		}
		// This walks backward so m_LastBaseBanIndex can be updated to i while other floors are
		// still being moved this frame.
		for( int i=m_BaseBanArray.size()-1; i>=0; i-- ){			
			BaseBanControl ban = m_BaseBanArray.get(i);			
			ban.PosY += m_sceneMoveYOffset;
			ban.PosX -= m_sceneMoveXOffset;
			double ww = ban.Width*1.2;
			double hh = ban.Height*1.3;
			Texture2D td = null;			
			// td stays null for other sub-scene indexes. The draw branches below use td only for
			// indexes that assign it.
			if( ban.SceneIndex==1 || ban.SceneIndex==11 ){
				td = m_sceneSpace.tJiaban1;
			}else if( ban.SceneIndex==2 || ban.SceneIndex==3 || ban.SceneIndex==4 ){
				td = m_sceneSpace.tJiaban2;
			}else if( ban.SceneIndex==6 || ban.SceneIndex==7 ){
				td = m_sceneSpace.tJiaban3;
			}			
			if( ban.SceneIndex == 1 || ban.SceneIndex == 11 ){
				for( int j=0; j<4; j++ ){
					td.drawInRect(m_gl, new CGRect(ban.PosX-ban.Width/2+ban.Width*j,
							ban.PosY-hh/2, ww, hh));
				}		
				if( ban.SceneIndex==1 ){
					m_sceneSpace.tBuild1.drawInRect(m_gl, new CGRect(m_LeftScenePosX + m_SceneWidth*0.5-wwHouse1/2,ban.PosY-ban.Height/2, wwHouse1,ban.Height));
				}
			}else if( ban.SceneIndex==2 || ban.SceneIndex==3 ){
				td.drawInRect(m_gl, new CGRect(m_LeftScenePosX + m_SceneWidth*0.3-ww/2,
						ban.PosY-hh/2, ww, hh));
				td.drawInRect(m_gl, new CGRect(m_LeftScenePosX + m_SceneWidth*0.7-ww/2,
						ban.PosY-hh/2, ww, hh));	
			}else if( ban.SceneIndex ==6 || ban.SceneIndex==7 ){
				for( int j=0; j<4; j++ ){
					td.drawInRect(m_gl, new CGRect(ban.PosX-ban.Width/2+ban.Width*j,
							ban.PosY-hh/2, ww, hh));
				}		
			}else if( ban.SceneIndex == 8 || ban.SceneIndex == 9 ){
				m_sceneSpace.tBuild3.drawInRect(m_gl, new CGRect(m_LeftScenePosX, ban.PosY-hh/2,ww,hh));
				m_sceneSpace.tBuild3.drawInRect(m_gl, new CGRect(m_LeftScenePosX+m_SceneWidth-ww, ban.PosY-hh/2,ww,hh));
				m_sceneSpace.tBuild4.drawInRect(m_gl, new CGRect(m_LeftScenePosX+m_SceneWidth/2-wwHouse2/2,ban.PosY-hhHouse2/2,
						wwHouse2,hhHouse2));
			}
				
			
			// 移出屏幕底部的地板接到最上面一块之后
			if( ban.PosY - ban.Height > m_ScreenHeight ){
				// The floor takes the sub-scene index at the moment it is recycled. Its texture
				// and decorations therefore switch only as new floors enter from the top, not all
				// at once.
				ban.SceneIndex = m_subSceneIndex;
				BaseBanControl last = m_BaseBanArray.get(m_LastBaseBanIndex);
				ban.PosY = last.PosY - last.Height/2 - ban.Height/2;
				// a topmost strip later in this walk has yet to scroll this frame
				if (m_LastBaseBanIndex < i)
					ban.PosY += m_sceneMoveYOffset;
				m_LastBaseBanIndex = i;
				// A rise in sub-scene index between neighbouring floors marks a scene change, so
				// one boundary row of six objects is laid across the scene width.
				if( ban.SceneIndex > last.SceneIndex ){					//转换场景
					
					if( last.SceneIndex==1 || last.SceneIndex==3 ){ //楼房
						ww = m_SceneWidth/5;
						for( int j=1; j<=6; j++ ){
							AddObject(Const.OBJ_HOUSE1,m_LeftScenePosX + (j-1)*ww, ban.PosY + ban.Height/2, -90, ww*1.5, hhHouse1);
						}
					}else if( last.SceneIndex==7 ){	//建筑
						ww = m_SceneWidth/5;
						for( int j=1; j<=6; j++ ){
							AddObject2(Const.OBJ_HOUSE2,m_LeftScenePosX + (j-1)*ww, ban.PosY + ban.Height/2, -90, ww*1.5, hhHouse1);
						}
					}
					
				}else{
					//一般的变化
					if( ban.SceneIndex ==1 ){
						// Only floors at even array positions get guns, so guns appear on
						// alternating floors.
						if( i % 2==0 ){
							AddObject(Const.OBJ_GUN,m_LeftScenePosX + m_SceneWidth*0.2, ban.PosY, -60, wwGun, hhGun);
							AddObject(Const.OBJ_GUN,m_LeftScenePosX + m_SceneWidth*0.8, ban.PosY, -120, wwGun, hhGun);
						}
					}else if( ban.SceneIndex ==2 || ban.SceneIndex==3 || ban.SceneIndex==4 ){
						AddObject(Const.OBJ_PIPE,m_LeftScenePosX + m_SceneWidth*0.3, ban.PosY, -90, wwPipe, hhPipe);
						AddObject(Const.OBJ_PIPE,m_LeftScenePosX + m_SceneWidth*0.5, ban.PosY, -90, wwPipe, hhPipe);
						AddObject(Const.OBJ_PIPE,m_LeftScenePosX + m_SceneWidth*0.7, ban.PosY, -90, wwPipe, hhPipe);
						AddObject2(Const.OBJ_HOUSE1,m_LeftScenePosX + m_SceneWidth*0.2, ban.PosY + ban.Height*0.2, -90, wwHouse1, hhHouse1);
						AddObject2(Const.OBJ_HOUSE1,m_LeftScenePosX + m_SceneWidth*0.8, ban.PosY + ban.Height*0.2, -90, wwHouse1, hhHouse1);
						AddObject2(Const.OBJ_HOUSE1,m_LeftScenePosX + m_SceneWidth*0.2, ban.PosY - ban.Height*0.2, -90, wwHouse1, hhHouse1);
						AddObject2(Const.OBJ_HOUSE1,m_LeftScenePosX + m_SceneWidth*0.8, ban.PosY - ban.Height*0.2, -90, wwHouse1, hhHouse1);
					}else if( ban.SceneIndex ==7 || ban.SceneIndex==8 || ban.SceneIndex==9 ){
						AddObject2(Const.OBJ_PIPE2,m_LeftScenePosX + m_SceneWidth*0.15, ban.PosY, -90, wwPipe2, hhPipe2);
						AddObject2(Const.OBJ_PIPE2,m_LeftScenePosX + m_SceneWidth*0.85, ban.PosY, -90, wwPipe2, hhPipe2);
						AddObject(Const.OBJ_HOUSE2,m_LeftScenePosX + m_SceneWidth*0.5, ban.PosY, -90, wwHouse2, hhHouse2);		
						if( ban.SceneIndex ==7 ){
							// Gun pairs appear on floors at array positions divisible by 2 or 3.
							if( i%2==0 || i%3==0 ){
								AddObject2(Const.OBJ_GUN2,m_LeftScenePosX+m_SceneWidth*0.4,ban.PosY,-90,wwGun,hhGun);
								AddObject2(Const.OBJ_GUN2,m_LeftScenePosX+m_SceneWidth*0.6,ban.PosY,-90,wwGun,hhGun);
							}		
						}
					}
				}						
			}			
		}	
	}


	private void drawBK_Space_Yunshi(){
		boolean bOver = false;
		// After 16 seconds in this sub-scene, meteors that leave or die are removed instead of
		// respawned. The array then empties, which lets sub-scenes 5 and 10 advance.
		if( m_subSceneTime > 16 ){
			bOver = true;
		}
		if( m_sceneSpace.YunshiArray.size() == 0 ){
			for( int i=0; i<20; i++ ){
				YunshiControl tilt = new YunshiControl();
				tilt.PosX = (Const.IntRandom()%m_ScreenWidth);
				tilt.PosY = (0-Const.IntRandom()%m_ScreenHeight);
				tilt.Angle = (Const.IntRandom()%360);
				// Size is 12.5% of width plus up to 10%. For a width of 480 that is 60 plus 0 to
				// 47.
				tilt.size = (m_ScreenWidth*0.125+Const.IntRandom()%((int)(m_ScreenWidth*0.1)));
				// Speed is in pixels per second. For a width of 480 that is 48 plus 0 to 191.
				tilt.speed = (m_ScreenWidth*0.1+Const.IntRandom()%((int)(m_ScreenWidth*0.4)));
				if( tilt.speed == 0 ){
					tilt.speed = m_ScreenWidth*0.3;
				}
				tilt.LifeValue = 6;
				tilt.picIndex = (short)(i%3);		
				m_sceneSpace.YunshiArray.add(tilt);
			}
		}		
		// This iterates backward because remove(i) below would otherwise skip the next element.
		for( int i=m_sceneSpace.YunshiArray.size()-1; i>=0; i-- ){
			YunshiControl tilt = m_sceneSpace.YunshiArray.get(i);
			// Speed times the 1/60 s frame gives pixels per frame. The scene scroll is added at
			// half rate so meteors drift relative to the floor.
			tilt.PosY += INTERVAL_TIME*tilt.speed+m_sceneMoveYOffset*0.5;
			if( tilt.LifeValue > 0 ){				
				if( i%2==0 ){
					tilt.Angle += (i%2+1);
				}else{
					tilt.Angle -= (i%2+1);
				}						
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)(tilt.PosX), (float)(tilt.PosY), 0.0f);
				m_gl.glRotatef(tilt.Angle, 0.0f, 0.0f, 1.0f);
				// The rect is centred on the origin because the translate and rotate above already
				// place it, so the meteor spins about its centre.
				CGRect rr = new CGRect(0-tilt.size/2,0-tilt.size/2, tilt.size, tilt.size);
				if(tilt.picIndex == 0){
					m_sceneSpace.tYunshi1.drawInRect(m_gl,rr);
				}else if(tilt.picIndex == 1){
					m_sceneSpace.tYunshi2.drawInRect(m_gl,rr);
				}else if(tilt.picIndex == 2){
					m_sceneSpace.tYunshi3.drawInRect(m_gl,rr);
				}
				// The matrix is reset so later draws and collision tests are not affected by this
				// meteor's rotation.
				m_gl.glLoadIdentity();		
				int ret = JudgeMyBulletPeng(new CGRect(tilt.PosX-tilt.size/2, tilt.PosY-tilt.size/2, tilt.size, tilt.size));
				if( ret > 0 ){		//被子弹打中了					
					AddExplo(1,tilt.PosX,tilt.PosY);
					if( tilt.LifeValue > 0 ){
						tilt.LifeValue -= ret;
					}
				}
				if( m_BombArray.size() > 0  ){
					// While any bomb exists, an on-screen meteor loses one life every fourth draw
					// count. With 6 life, that is 24 draws.
					if( tilt.PosY > 0 && ((m_SessionDrawCount%4)==0) ){
						tilt.LifeValue--;
					}
				}
				// Touching the player's plane destroys the meteor at once, whatever life it has
				// left.
				if( JudgeMyPlanePeng(new CGRect(tilt.PosX-tilt.size/2, tilt.PosY-tilt.size/2, tilt.size, tilt.size),(short)5) ){
					tilt.LifeValue = 0;
					AddExplo(2,tilt.PosX,tilt.PosY);	//陨石爆炸
					AddScore(10,1);	//加分
				}				
				else if( tilt.LifeValue <=0 ){
					AddExplo(2,tilt.PosX,tilt.PosY);	//陨石爆炸
					AddScore(20,1);	//生命徐为0，走人
				}
			}
			if( tilt.PosY - tilt.size/2 > m_ScreenHeight ||
					tilt.LifeValue <= 0  ){
				// A respawned meteor starts within the middle 80% of the width and up to half a
				// screen above the top, with full life.
				if(!bOver){
					tilt.PosX = m_ScreenWidth*0.1+(Const.IntRandom()%(int)(m_ScreenWidth*0.8));
					tilt.PosY = (0-Const.IntRandom()%(int)(m_ScreenHeight*0.5));
					tilt.LifeValue = 6;	
				}else{
					m_sceneSpace.YunshiArray.remove(i);
				}
			}
		}
	}

	private void drawBK_Space_Star(){
		if(m_sceneSpace.StarArray == null) return;
		if(m_sceneSpace.StarArray.size() == 0){
			int i =0;
			for(i=0;i<70;i++){
				StarControl tmpStar = new StarControl();
				// Both loops take a modulo of the screen size, so this first-frame setup needs a
				// nonzero width and height, or the integer modulo throws ArithmeticException.
				tmpStar.PosX =Const.IntRandom()%m_ScreenWidth;
				tmpStar.PosY =Const.IntRandom()%m_ScreenHeight;
				tmpStar.angle =0;
				tmpStar.size =Const.IntRandom()%6;
				// A zero size would make an invisible star, so it becomes 3 and sizes always land
				// in 1..5.
				if(tmpStar.size==0)
					tmpStar.size =3;
				m_sceneSpace.StarArray.add(tmpStar);
			}
			// Fogs are stacked upward from the bottom edge, each raised by half its own height
			// from the previous running offset.
			double prePosY = m_ScreenHeight;
			for(i=1;i<=5;i++){
				StarControl tmpStar = new StarControl();
				tmpStar.PosX = m_ScreenWidth*0.2 + Const.IntRandom()%(int)(m_ScreenWidth*0.8);
				
				tmpStar.angle = Const.IntRandom()%360;
				tmpStar.Type = i;
				if(i==1)
					tmpStar.cgSize = new CGSize(m_ScreenWidth*0.4,m_ScreenWidth*0.4*0.7);
				else if(i==2)
					tmpStar.cgSize = new CGSize(m_ScreenWidth*0.3,m_ScreenWidth*0.3*0.8);
				else if(i==3)
					tmpStar.cgSize = new CGSize(m_ScreenWidth*0.4,m_ScreenWidth*0.4*0.75);
				else if(i==4)
					tmpStar.cgSize = new CGSize(m_ScreenWidth*0.2,m_ScreenWidth*0.2*0.75);
				else if(i==5)
					tmpStar.cgSize = new CGSize(m_ScreenWidth*0.2,m_ScreenWidth*0.2*0.75);
				// The size is tripled after the aspect ratio is chosen. For fog 1 that gives 0.4W
				// x 0.28W, then 1.2W x 0.84W, so its PosY is H - 0.42W.
				tmpStar.cgSize.Make(tmpStar.cgSize.width*3,tmpStar.cgSize.height*3);
				
				tmpStar.PosY = (prePosY - tmpStar.cgSize.height/2.0);
				prePosY -= tmpStar.cgSize.height/2.0;
				m_sceneSpace.FogArray.add(tmpStar);
			}
			// This marks the highest fog (index 4) as the chain end that recycled fogs attach
			// above.
			m_sceneSpace.LastFogIndex = m_sceneSpace.FogArray.size()-1;
		}
		for(int i=0;i<m_sceneSpace.StarArray.size();i++){
			StarControl tmpStar = m_sceneSpace.StarArray.get(i);

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)tmpStar.PosX, (float)tmpStar.PosY, 0); 
			m_gl.glRotatef((float)tmpStar.angle, 0, 0, 1);
			
			CGRect rr = new CGRect(0-tmpStar.size/2.0, 0-tmpStar.size/2.0, tmpStar.size, tmpStar.size);
			
			if(i%3==0)
				m_sceneSpace.tStarCyan.drawInRect(m_gl, rr);
			else if(i%3==1)
				m_sceneSpace.tStarBlue.drawInRect(m_gl, rr);
			else
				m_sceneSpace.tStarWhite.drawInRect(m_gl, rr);
			
			m_gl.glLoadIdentity();
			// Stars scroll at half the scene offset. Once wholly past the bottom edge they wrap to
			// just above the top.
			tmpStar.PosY+=m_sceneMoveYOffset*0.5;
			
			if(tmpStar.PosY - tmpStar.size>m_ScreenHeight)
				tmpStar.PosY = 0-tmpStar.size;
		}
		for(int i=0;i<m_sceneSpace.FogArray.size();i++){
			StarControl tmpStar = m_sceneSpace.FogArray.get(i);
			// Fogs move every frame, even while off-screen above the top, so they keep their place
			// in the chain.
			tmpStar.PosY+=m_sceneMoveYOffset*0.5;
			
			// The angle only advances for fogs that are drawn, so hidden fogs do not spin.
			if(tmpStar.PosY + tmpStar.cgSize.height<0)
				continue;
			tmpStar.angle += 0.05;

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)tmpStar.PosX, (float)tmpStar.PosY, 0); 
			m_gl.glRotatef((float)tmpStar.angle, 0, 0, 1);
			
			CGRect rr = new CGRect(0-tmpStar.cgSize.width/2.0, 0-tmpStar.cgSize.height/2.0, tmpStar.cgSize.width, tmpStar.cgSize.height);
			
			if(tmpStar.Type==1)
				m_sceneSpace.tFog1.drawInRect(m_gl, rr);
			else if(tmpStar.Type==2)
				m_sceneSpace.tFog2.drawInRect(m_gl, rr);
			else if(tmpStar.Type==3)
				m_sceneSpace.tFog3.drawInRect(m_gl, rr);
			else if(tmpStar.Type==4)
				m_sceneSpace.tFog4.drawInRect(m_gl, rr);
			else if(tmpStar.Type==5)
				m_sceneSpace.tFog4.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();
			// A fog that has left the bottom is reattached above the current last fog and becomes
			// the new last. This keeps the column gap-free without any reordering.
			if(tmpStar.PosY - tmpStar.cgSize.height>m_ScreenHeight){
				//找到最后一个迷雾并放置在其之后
				StarControl lastFog = m_sceneSpace.FogArray.get(m_sceneSpace.LastFogIndex);
				// With a last fog at y=100, height 200, and this fog height 300, the new PosY is
				// 100 - 100 - 150 = -150.
				tmpStar.PosY = lastFog.PosY - lastFog.cgSize.height/2.0 - tmpStar.cgSize.height/2.0;
				tmpStar.PosX = m_ScreenWidth*0.2 + Const.IntRandom()%(int)(m_ScreenWidth*0.8);
				m_sceneSpace.LastFogIndex = i;
			}
		}
	}

	//钢铁关卡：按子场景推进刷怪节奏
	private void drawBK_Steel(){
		if(m_sceneSteel==null){
			m_sceneSteel = new SceneSteel();
			m_sceneSteel.Load(new CGSize(m_ScreenWidth,m_ScreenHeight));
		}
		drawBK_Steel_BaseBan();
		// While paused, the background is still drawn but sub-scene progress and spawn settings
		// are frozen.
		if(m_bPause)
			return;
		// Each case sets the scroll speed and spawn interval every frame. Then it moves to the
		// next index and resets the sub-scene timer.
		switch(m_subSceneIndex){
			case 0:
				setYSpeed((short)3);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				
				if(m_subSceneTime>16){
					m_subSceneIndex =1;
					m_subSceneTime = 0;
					AddEnemyBig(103,20,-m_ScreenWidth*0.2,m_ScreenHeight*0.1, true);
				}
				break;
			case 1:
				setYSpeed((short)4);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*2;
				// This waits with no time limit until every big plane has gone.
				if(m_EnemyBigArray.size()==0){
					m_subSceneIndex=2;
					m_subSceneTime = 0;
				}
				break;
			case 2:
				setYSpeed((short)3);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if(m_subSceneTime>10){
					m_subSceneIndex =3;
					m_subSceneTime = 0;
				}
				break;
			case 3:
				setYSpeed((short)2);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*1.5;
				if(m_subSceneTime>22){
					m_subSceneIndex =4;
					m_subSceneTime = 0;
				}
				break;
			case 4://大飞机(2个)
				setYSpeed((short)4);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*3;
				// During the first 8 seconds, a new pair is added whenever both big planes are
				// gone. After that, no more are added.
				if(m_subSceneTime <8){
					//没有大飞机时，再放入两架
					if(m_EnemyBigArray.size()==0){
						AddEnemyBig(104,22,m_ScreenWidth*0.2+Const.IntRandom()%(int)(m_ScreenWidth*0.3), -m_ScreenHeight*0.1-Const.IntRandom()%(int)(m_ScreenHeight*0.5), false);
						AddEnemyBig(105,22,m_ScreenWidth*0.6+Const.IntRandom()%(int)(m_ScreenWidth*0.3), -m_ScreenHeight*0.1-Const.IntRandom()%(int)(m_ScreenHeight*0.5), false);
					}
					break;
				}
				//时间到后，等大飞机全部离开再切换
				if(m_EnemyBigArray.size()==0){
					m_subSceneIndex =5;
					m_subSceneTime = 0;
				}
				break;
			case 5:
				setYSpeed((short)3);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*1.5;
				if(m_subSceneTime >18){
					m_subSceneIndex =6;
					m_subSceneTime = 0;
				}
				break;
			case 6:
				setYSpeed((short)4);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				if(m_subSceneTime>8){
					m_subSceneIndex =7;
					m_subSceneTime = 0;
				}
				break;
			case 7:
				setYSpeed((short)3);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
				
				drawBK_Steel_CarArray();
				
				// Both conditions must hold, so cars still on screen delay the switch past 18
				// seconds.
				if(m_subSceneTime>18 && m_sceneSteel.CarArray.size()==0){
					m_subSceneIndex =8;
					m_subSceneTime = 0;
				}
				break;
			case 8:
				setYSpeed((short)3);  
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*1.5;
				if(m_subSceneTime>8){
					m_subSceneIndex =9;
					m_subSceneTime = 0;
					// The boss is set up once, on the frame that enters case 9.
					drawBoss_Init();
				}
				break;
			case 9://--开始boss
				setYSpeed((short)5);
				m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase*3;
				// Scene planes are cleared every frame of the boss fight, so none stay alive
				// during it.
				m_ScenePlaneArray.clear();
				m_bDrawBoss = true;
				break;
				
		}
	}


    private void drawBK_Steel_BaseBan()
    {
        double hhBaseBan = this.m_ScreenHeight*0.3;
        double wwBaseBan = this.m_SceneWidth*0.25;
        
        // Tree width is 0.3 of the screen width plus a random part below 0.2 of it. The random
        // part comes from IntRandom() modulo that amount, so the screen width must be at least 5
        // or the modulo divides by zero.
        double wwTree = this.m_ScreenWidth*0.3 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.2);
        double hhTree = wwTree*0.88;
        double wwHill = this.m_ScreenWidth*0.3;
        double hhHill = hhBaseBan*1.62;
        double wwJiaban = this.m_ScreenWidth*0.5;
        double hhJiaban = wwJiaban;

        double wwJiaban2 = this.m_ScreenWidth*0.35;
        double hhJiaban2 = wwJiaban2;

        double wwJiaban3 = this.m_ScreenWidth*0.4;
        double hhJiaban3 = this.m_ScreenWidth*0.27;

        double wwJiaban4 = this.m_ScreenWidth*0.3;
        double hhJiaban4 = hhBaseBan*1.035;

        double wwGun = this.m_ScreenWidth*0.25;
        double hhGun = wwGun*0.9;

        double wwPipe = this.m_ScreenWidth*0.2;
        double hhPipe = hhBaseBan*1.5;
        double wwFog = this.m_ScreenWidth*1.2;
        double hhFog = wwFog*0.45;

        double wwHouse1 = this.m_ScreenWidth*0.4;
        double hhHouse1 = this.m_ScreenWidth*0.4;

        int i=0;
        // Builds the strip list only once, on the first call. Five strips of 0.3 screen height
        // each cover 1.5 screen heights, stacked upward from the bottom edge. Each strip also gets
        // a hill on each side.
        if (this.m_BaseBanArray.size() == 0)
        {
            double prePosY = this.m_ScreenHeight;
            //初始化
            for (i=1;i<=5;i++)
            {
                BaseBanControl ban = new BaseBanControl();

                ban.SceneIndex = this.m_subSceneIndex;
                ban.Height = hhBaseBan;
                ban.Width = wwBaseBan;
                ban.PosX = this.m_LeftScenePosX+ban.Width*0.5;
                ban.PosY = prePosY-ban.Height/2;

                prePosY -= ban.Height;

                this.m_BaseBanArray.add(ban);

                //山
                this.AddObject(Const.OBJ_HILL,this.m_LeftScenePosX+0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
                this.AddObject(Const.OBJ_HILL2,this.m_LeftScenePosX+this.m_SceneWidth-0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
            }
            // The strip added last is the highest on screen. Recycled strips are stacked above it.
            this.m_LastBaseBanIndex = this.m_BaseBanArray.size()-1;
        }
        // Runs every frame on every strip, last to first. Each strip is first shifted by the
        // frame's scroll offsets, then drawn, then recycled if it has left the screen.
        for (i=this.m_BaseBanArray.size()-1;i>=0;i--)
        {
            BaseBanControl ban = this.m_BaseBanArray.get(i);
            ban.PosY += this.m_sceneMoveYOffset;
            ban.PosX -= this.m_sceneMoveXOffset;

            double ww = ban.Width*2.0;
            double hh = ban.Height*1.3;


            Texture2D td = null;

            
            if (ban.SceneIndex==0||ban.SceneIndex==1||ban.SceneIndex==2||ban.SceneIndex==3||ban.SceneIndex==5)
            {
                td = this.m_sceneSteel.tLand1;
            }
            else if (ban.SceneIndex == 4)
            {
                td = this.m_sceneSteel.tLand2;
            }
            else if (ban.SceneIndex == 6||ban.SceneIndex == 7||ban.SceneIndex == 8||ban.SceneIndex == 9)
            {
                td = this.m_sceneSteel.tLand3;
            }

            // Draws four overlapping tiles across. Each tile is two strips wide and starts one
            // strip width right of the previous one. With the strip width at a quarter of the
            // scene width, they span from half a strip left of the strip's centre to well past the
            // scene's right edge.
            for (int j=0;j<4;j++)
            {
                // td stays null for any SceneIndex outside 0..9, so the index must stay in that
                // range.
                td.drawInRect(this.m_gl,new CGRect(ban.PosX - ww/2 + ban.Width*j,ban.PosY-hh/2,ww,hh));
            }

            if (ban.SceneIndex == 0||ban.SceneIndex == 5)
            {
                //山
                this.m_sceneSteel.tHill1.drawInRect(this.m_gl,new CGRect(this.m_LeftScenePosX - 0.2*wwHill,ban.PosY-hhHill/2,wwHill,hhHill));
                this.m_sceneSteel.tHill2.drawInRect(this.m_gl,new CGRect(this.m_LeftScenePosX + this.m_SceneWidth+0.2*wwHill-wwHill,ban.PosY-hhHill/2,wwHill,hhHill));
            }

            // The strip's top edge is PosY - Height. Once that passes the screen height, the strip
            // is fully below the bottom edge. It is then reused as the new topmost strip instead
            // of allocating a new one.
            if (ban.PosY - ban.Height > this.m_ScreenHeight)
            {
                ban.SceneIndex = this.m_subSceneIndex;
                BaseBanControl last = this.m_BaseBanArray.get(this.m_LastBaseBanIndex);
                // Stacks the recycled strip directly above the strip that was topmost until now,
                // with edges touching. For example, with Height 300 and last.PosY -200, the new
                // PosY is -200 - 150 - 150 = -500.
                ban.PosY = last.PosY - last.Height / 2 - ban.Height / 2;
                // a topmost strip later in this walk has yet to scroll this frame
                if (m_LastBaseBanIndex < i)
                    ban.PosY += m_sceneMoveYOffset;
                // The recycled strip becomes the topmost strip for the next recycle. This index
                // must be updated before any later strip in this loop is recycled.
                this.m_LastBaseBanIndex = i;

                // A higher sub-scene index than the previous top strip marks a boundary between
                // sub-scenes. Decorations placed here depend on the sub-scene being left.
                // Otherwise the else branch adds the normal decorations of the current sub-scene.
                if (ban.SceneIndex > last.SceneIndex)
                {
                    if (last.SceneIndex == 0)
                    {
                        this.AddObject2(Const.OBJ_TREE1, this.m_LeftScenePosX + ban.Width * 0.5, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree*1.5, hhTree*1.5);
                        this.AddObject2(Const.OBJ_TREE1, this.m_LeftScenePosX + this.m_SceneWidth - ban.Width * 0.5, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree*1.5, hhTree*1.5);
                    }
                    else if (last.SceneIndex == 2)
                    {
                        for (int j=1;j<=5;j++)
                        {
                            this.AddObject3(Const.OBJ_TREE2, this.m_LeftScenePosX + this.m_SceneWidth / 6.0 * j, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree, hhTree);
                        }
                    }
                    else if (last.SceneIndex == 3 || last.SceneIndex == 5)
                    {
                        for (int j=0;j<3;j++)
                        {
                            this.AddObject2(Const.OBJ_JIABAN, this.m_LeftScenePosX + wwJiaban*0.4 + this.m_SceneWidth / 3.0 * j, ban.PosY - ban.Height / 2, -90.0, wwJiaban, hhJiaban);
                        }
                    }
                    else if (last.SceneIndex == 4)
                    {
                        for (int j=1;j<=5;j++)
                        {
                            this.AddObject3(Const.OBJ_TREE2, this.m_LeftScenePosX + this.m_SceneWidth / 6.0 * j, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree, hhTree);
                        }
                    }
                    else if (last.SceneIndex == 7)
                    {
                        for (int j=0;j<3;j++)
                        {
                            this.AddObject2(Const.OBJ_JIABAN2, this.m_LeftScenePosX + wwJiaban*0.4 + this.m_SceneWidth / 3.0 * j, ban.PosY - ban.Height / 2, -90.0, wwJiaban, hhJiaban);
                        }
                    }
                }
                else
                {
                    if (ban.SceneIndex == 0)
                    {
                        // The i % n tests use the strip's slot in the list, not a running count.
                        // With five strips the slots are 0..4, so some tests can match at most one
                        // slot. The i > 0 checks skip slot 0.
                        if (i % 2 == 0 && i > 0)
                        {
                            this.AddObject(Const.OBJ_HOUSE1, this.m_LeftScenePosX + this.m_SceneWidth / 2.0-wwJiaban3 - wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject(Const.OBJ_HOUSE1, this.m_LeftScenePosX + this.m_SceneWidth / 2.0+wwJiaban3 + wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject2(Const.OBJ_JIABAN3, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 - wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);
                            this.AddObject2(Const.OBJ_JIABAN3, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 + wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);

                        }
                        //随机产生雾
                        if (i % 3 == 0 && i > 0)
                        {
                            this.AddObject3(Const.OBJ_FOG, this.m_LeftScenePosX + this.m_SceneWidth*0.2+Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY, Const.IntRandom() % 20-80, wwFog, hhFog);
                        }
                    }
                    else if (ban.SceneIndex == 1)
                    {
                        // The random offsets use modulo, so a negative IntRandom() could place an
                        // object left of or above the base position.
                        this.AddObject(Const.OBJ_JIABAN2, this.m_LeftScenePosX + this.m_SceneWidth*0.2 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY - ban.Height / 2+Const.IntRandom() % (int)(ban.Height * 0.8), Const.IntRandom() % 360, wwJiaban2, hhJiaban2);
                    }
                    else if (ban.SceneIndex == 2)
                    {
                        this.AddObject(Const.OBJ_TREE2, this.m_LeftScenePosX + this.m_SceneWidth*0.2 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY - ban.Height / 2+Const.IntRandom() % (int)(ban.Height * 0.8), Const.IntRandom() % 360, wwTree*1.5, hhTree*1.5);
                    }
                    else if (ban.SceneIndex == 3)
                    {
                        this.AddObject(Const.OBJ_JIABAN4,this.m_LeftScenePosX+this.m_SceneWidth*0.2,ban.PosY,-90.0,wwJiaban4,hhJiaban4);
                        this.AddObject(Const.OBJ_JIABAN4,this.m_LeftScenePosX+this.m_SceneWidth*0.8,ban.PosY,-90.0,wwJiaban4,hhJiaban4);
                        if (i % 2 == 0)
                        {
                            double xx = this.m_ScreenWidth*0.4 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.2);
                            this.AddObject2(Const.OBJ_JIABAN, xx, ban.PosY, -90.0, wwJiaban, hhJiaban);
                            this.AddObject3(Const.OBJ_GUN, xx, ban.PosY, -90.0, wwGun, hhGun);
                        }
                    }
                    else if (ban.SceneIndex == 4)
                    {
                        this.AddObject(Const.OBJ_PIPE,this.m_LeftScenePosX + this.m_SceneWidth*0.25,ban.PosY,-90.0,wwPipe,hhPipe);
                        this.AddObject(Const.OBJ_PIPE,this.m_LeftScenePosX + this.m_SceneWidth*0.5,ban.PosY,-90.0,wwPipe,hhPipe);
                        this.AddObject(Const.OBJ_PIPE,this.m_LeftScenePosX + this.m_SceneWidth*0.75,ban.PosY,-90.0,wwPipe,hhPipe);
                    }
                    else if (ban.SceneIndex == 5)
                    {
                        if (i % 2 == 0 && i > 0)
                        {
                            this.AddObject(Const.OBJ_HOUSE1, this.m_LeftScenePosX + this.m_SceneWidth / 2.0-wwJiaban3 - wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject(Const.OBJ_HOUSE1, this.m_LeftScenePosX + this.m_SceneWidth / 2.0+wwJiaban3 + wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject2(Const.OBJ_JIABAN3, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 - wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);
                            this.AddObject2(Const.OBJ_JIABAN3, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 + wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);

                        }
                        if (i % 6 == 0 && i > 0)
                        {
                            this.AddObject2(Const.OBJ_FOG, this.m_LeftScenePosX + this.m_SceneWidth*0.2+Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY-0.5*hhBaseBan, Const.IntRandom() % 20-80, wwFog, hhFog);
                        }
                        if (i % 3 == 0 && i > 0)
                        {
                            double xx = this.m_ScreenWidth*0.5;
                            this.AddObject(Const.OBJ_JIABAN, xx, ban.PosY, -90.0, wwJiaban, hhJiaban);
                            this.AddObject2(Const.OBJ_GUN, xx, ban.PosY, -90.0, wwGun, hhGun);
                        }
                    }
                    else if (ban.SceneIndex == 6||ban.SceneIndex == 7||ban.SceneIndex == 8)
                    {
                        this.AddObject(Const.OBJ_ROADEDGE,this.m_LeftScenePosX + 0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
                        this.AddObject(Const.OBJ_ROADEDGE,this.m_LeftScenePosX+this.m_SceneWidth-0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
                        if ((ban.SceneIndex == 6) && (i % 3 == 0) && (i > 0))
                        {
                            for (int j=0;j<4;j++)
                            {
                                this.AddObjectTop(Const.OBJ_JIABAN3, this.m_LeftScenePosX+j*wwJiaban3, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);
                            }

                        }
                    }
                    else if (ban.SceneIndex == 9)
                    {
                        if (i % 2 == 0 && i > 0)
                        {
                            this.AddObject(Const.OBJ_JIABAN, this.m_LeftScenePosX-wwJiaban*0.2, ban.PosY, -90.0, wwJiaban, hhJiaban);
                            this.AddObject(Const.OBJ_JIABAN, this.m_LeftScenePosX + this.m_SceneWidth+wwJiaban*0.2, ban.PosY, -90.0, wwJiaban, hhJiaban);
                        }
                    }
                }
            }
        }
    }


    private void drawBK_Steel_CarArray()
    {
        // Cars appear only in sub-scene 7.
        if (this.m_subSceneIndex!=7)
        {
            return;
        }
        double wwCar = this.m_ScreenWidth*0.2;
        double hhCar = wwCar*1.39;

        int LifeValue = this.setEnemyLifeValueByHardLevel((short)20);
        // Spawns two cars only while no cars are left and the sub-scene timer is still at most 16.
        // The second car starts one car height lower than the first, so they arrive one after the
        // other.
        if (this.m_sceneSteel.CarArray.size()==0 && this.m_subSceneTime<=16)
        {
            ObjectControl obj = new ObjectControl();
            obj.PosX = this.m_LeftScenePosX + this.m_SceneWidth*0.3;
            obj.PosY = this.m_ScreenHeight+hhCar;
            obj.Angle = -90.0;
            obj.LifeValue = LifeValue;
            obj.width = wwCar;
            obj.height = hhCar;
            this.m_sceneSteel.CarArray.add(obj);

            obj = new ObjectControl();
            obj.PosX = this.m_LeftScenePosX + this.m_SceneWidth*0.65;
            obj.PosY = this.m_ScreenHeight+2*hhCar;
            obj.Angle = -90.0;
            obj.LifeValue = LifeValue;
            obj.width = wwCar;
            obj.height = hhCar;
            this.m_sceneSteel.CarArray.add(obj);
        }

        ObjectControl obj = null;


        CGRect rect = null;

        // Iterating backwards lets cars be removed inside the loop without skipping the next
        // element.
        for (int i=this.m_sceneSteel.CarArray.size()-1;i>=0;i--)
        {
            obj = this.m_sceneSteel.CarArray.get(i);

            obj.DrawCount++;

            obj.PosX -= this.m_sceneMoveXOffset;
            // A car drives up the screen by 2% of the screen width per frame until it reaches 15%
            // of the screen height, then stops there.
            if (obj.PosY>this.m_ScreenHeight*0.15)
            {
                obj.PosY -= this.m_ScreenWidth*0.02;
            }
            // The identity is reloaded before each translate. Without it, the transforms from the
            // previous car would add up.
            this.m_gl.glLoadIdentity();
            this.m_gl.glTranslatef((float)obj.PosX,(float)obj.PosY,0.0f);
            this.m_gl.glRotatef(-(float)(obj.Angle+90.0),0.0f,0.0f,1.0f);

            rect = new CGRect(0.0-obj.width/2,0.0-obj.height/2,obj.width,obj.height);
            this.m_sceneSteel.tCarbase.drawInRect(this.m_gl,rect);

            this.m_gl.glLoadIdentity();

            // 画炮管，朝向主机
            this.m_gl.glLoadIdentity();
            this.m_gl.glTranslatef((float)obj.PosX,(float)obj.PosY,0.0f);
            // The turret angle is worked out from the car towards the main plane. The same angle
            // is used to rotate the gun sprite and to aim the bullets.
            double angle = Const.calGLAngle(this.m_Main.PosX, this.m_Main.PosY, obj.PosX, obj.PosY);
            this.m_gl.glRotatef(-(float)(90.0+angle),0.0f,0.0f,1.0f);
            rect = new CGRect(0.0-obj.width/2,0.0-obj.height/2,obj.width,obj.height);
            this.m_sceneSteel.tCargun.drawInRect(this.m_gl,rect);

            //发射炮弹
            if (obj.PosY<this.m_ScreenHeight*0.4)
            {
                // Fires every 30th frame while the car is in the upper 40% of the screen. Each
                // volley is three bullets spread 3 degrees apart around the aim angle. They leave
                // from a point 0.3 car heights from the centre along the barrel.
                if (this.m_SessionDrawCount % 30 == 0)
                {
                    double dis = obj.height*0.3;
                    double xx = obj.PosX+Math.cos(Const.Angle2Radian(angle))*dis;
                    double yy = obj.PosY-Math.sin(Const.Angle2Radian(angle))*dis;
                    for (int j=0;j<3;j++)
                    {
                        this.AddEnemyBullet(xx,yy,4,angle-3.0+j*3,this.m_ScreenWidth*0.015);
                    }
                }
            }
            this.m_gl.glLoadIdentity();

            if (obj.LifeValue>0)
            {
                obj.LifeValue -= this.JudgeMyBulletPeng(new CGRect(obj.PosX-obj.width/2,obj.PosY-obj.height/2,obj.width,obj.height));

                // While any bomb is active, a car that is on screen loses one more life point
                // every fourth frame, on top of bullet hits.
                if (this.m_BombArray.size()>0 && this.m_SessionDrawCount % 4 == 0)
                {
                    if (obj.PosY>0 && obj.PosY<this.m_ScreenHeight)
                    {
                        obj.LifeValue--;
                    }
                }
                // A destroyed car leaves an explosion and a wreck object. It is removed by index,
                // which is safe because the loop runs backwards.
                if (obj.LifeValue<=0)
                {
                    this.AddExplo(2,obj.PosX,obj.PosY);
                    this.AddObject2(Const.OBJ_LANDSHELL,obj.PosX,obj.PosY,Const.IntRandom() % 360,obj.width,obj.width);
                    this.m_sceneSteel.CarArray.remove(i);
                }
            }
        }
    }


    /**
     * Draws the city background, then advances the sub-scene state machine. Each case sets the
     * scroll speed and the enemy spawn interval on every frame. Some cases move on when
     * m_subSceneTime passes a threshold, and others wait until every big enemy is gone. Every move
     * resets m_subSceneTime to 0, so each threshold is measured from the start of that sub-scene.
     */
    private void drawBK_City() {
        // The scene textures are loaded on the first draw, because the screen size must be known
        // before Load is called.
        if (m_sceneCity == null) {
            m_sceneCity = new SceneCity();
            m_sceneCity.Load(new CGSize(m_ScreenWidth, m_ScreenHeight));
        }
        // The strips are drawn and scrolled even while paused. Only the sub-scene progression
        // below is frozen.
        drawBK_City_BaseBan();

        if (!m_bPause) {
            switch (m_subSceneIndex) {
                case 0: {
                    setYSpeed((short) 3);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                    if (m_subSceneTime > 16.0) {
                        m_subSceneIndex = 1;
                        m_subSceneTime = 0.0;
                        // The big enemy starts above the top edge, at a negative Y, so it enters
                        // the screen from above.
                        AddEnemyBig(100, 22, m_ScreenWidth * 0.5, -m_ScreenHeight * 0.2, false);
                    }
                }
                break;
                case 1: {
                    setYSpeed((short) 2);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    // This stage does not time out. It waits until m_EnemyBigArray is empty, so it
                    // never advances while a big enemy is still alive.
                    if (m_EnemyBigArray.size() == 0) {
                        m_subSceneIndex = 2;
                        m_subSceneTime = 0.0;
                    }
                }
                break;
                case 2: {
                    setYSpeed((short) 3);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase;
                    if (m_subSceneTime > 18.0) {
                        m_subSceneIndex = 3;
                        m_subSceneTime = 0.0;
                        AddEnemyBig(100, 22, m_ScreenWidth * 0.3, -m_ScreenHeight * 0.2, false);
                        // Two big enemies are spawned at different heights, at 0.2 and 0.5 of the
                        // screen height above the top, so they arrive one after the other.
                        AddEnemyBig(100, 22, m_ScreenWidth * 0.7, -m_ScreenHeight * 0.5, false);
                    }
                }
                break;
                case 3: {
                    setYSpeed((short) 3);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    if (m_EnemyBigArray.size() == 0) {
                        m_subSceneIndex = 4;
                        m_subSceneTime = 0.0;
                    }
                }
                break;
                case 4: {
                    setYSpeed((short) 2);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 1;
                    if (m_subSceneTime > 10.0) {
                        m_subSceneIndex = 5;
                        m_subSceneTime = 0.0;
                    }
                }
                break;
                case 5: {
                    setYSpeed((short) 2);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    if (m_subSceneTime > 22.0) {
                        m_subSceneIndex = 6;
                        m_subSceneTime = 0.0;
                        AddEnemyBig(101, 22, m_ScreenWidth * 0.3, -m_ScreenHeight * 0.2, false);
                        AddEnemyBig(101, 22, m_ScreenWidth * 0.7, -m_ScreenHeight * 0.5, false);
                    }
                }
                break;
                case 6: {
                    setYSpeed((short) 4);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    if (m_EnemyBigArray.size() == 0) {
                        m_subSceneIndex = 7;
                        m_subSceneTime = 0.0;
                    }
                }
                break;
                case 7: {
                    setYSpeed((short) 3);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    if (m_subSceneTime > 15.0) {
                        m_subSceneIndex = 8;
                        m_subSceneTime = 0.0;
                    }
                }
                break;
                case 8: {
                    setYSpeed((short) 2);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    if (m_subSceneTime > 22.0) {
                        m_subSceneIndex = 9;
                        m_subSceneTime = 0.0;
                        AddEnemyBig(102, 19, m_ScreenWidth * 0.3, -m_ScreenHeight * 0.2, false);
                    }
                }
                break;
                case 9: {
                    setYSpeed((short) 2);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 1;
                    if (m_subSceneTime > 10.0) {
                        m_subSceneIndex = 10;
                        m_subSceneTime = 0.0;
                    }
                }
                break;
                case 10: {
                    setYSpeed((short) 2);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    if (m_subSceneTime > 22.0) {
                        m_subSceneIndex = 11;
                        m_subSceneTime = 0.0;
                    }
                }
                break;
                case 11: {
                    setYSpeed((short) 3);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 2;
                    if (m_subSceneTime > 3.0) {
                        m_subSceneIndex = 12;
                        m_subSceneTime = 0.0;
                        // Boss setup runs once, on the move into sub-scene 12. That case never
                        // changes m_subSceneIndex again, so 12 is the final state.
                        drawBoss_Init();
                    }
                }
                break;
                case 12: {
                    setYSpeed((short) 5);
                    m_createEnemyPlaneIntervalCurrent = m_createEnemyPlaneIntervalBase * 3;
                    // The scene planes are cleared on every frame of the boss stage, so none stay
                    // on screen while the boss is drawn.
                    m_ScenePlaneArray.clear();
                    m_bDrawBoss = true;
                }
                break;
            }
        }
    }


    /**
     * Scrolls a fixed pool of horizontal ground strips. A strip that has passed the bottom of the
     * screen is recycled to sit above the topmost strip. Each strip keeps the SceneIndex it was
     * given when it was placed, so the ground changes style strip by strip as the sub-scene
     * advances.
     */
    private void drawBK_City_BaseBan() {
        final double hhBaseBan = m_ScreenHeight * 0.3;
        final double wwBaseBan = m_SceneWidth * 0.25;
        // The modulus is the integer part of 0.2 times the screen width. That value must be at
        // least 1, so the screen width must be at least 5, or the % throws. The same rule applies
        // to every "% (int)(...)" below, for the scene width and for the strip height.
        final double wwTree = m_ScreenWidth * 0.5 + Const.IntRandom() % (int) (m_ScreenWidth * 0.2);   //树
        final double hhTree = wwTree * 0.88;
        final double wwHouse = m_ScreenWidth * 0.25;      //房子
        final double hhHouse = wwHouse * 1.7;
        final double wwTank = m_ScreenWidth * 0.2; //坦克
        final double hhTank = wwHouse * 1.2;
        final double wwStone = m_ScreenWidth * 0.3;     //石头
        final double hhStone = wwStone * 0.7;
        final double wwBridge = m_ScreenWidth * 0.4;     //桥
        final double hhBridge = wwStone * 1.5;
        final double wwGun = m_ScreenWidth * 0.2;         //枪
        final double hhGun = wwGun;
        final double wwJiaban2 = m_ScreenWidth * 0.25;    //栅栏
        final double hhJiaban2 = hhBaseBan * 1.1;

        final double wwJiaban3 = m_ScreenWidth * 0.35;    //栏杆
        final double hhJiaban3 = wwJiaban3 * 1.0;

        int i;
        // The strips are built only once, when the pool is empty. After that their number never
        // changes, because they are only moved and reused.
        if (m_BaseBanArray.size() == 0) {
            // The strips are stacked upward from the bottom edge of the screen. PosY is the center
            // of a strip. For a screen height of 800 the strip height is 240, and the centers are
            // 680, 440, 200, -40 and -280.
            double prePosY = m_ScreenHeight;
            for (i = 1; i <= 5; i++) {
                BaseBanControl ban = new BaseBanControl();
                ban.SceneIndex = m_subSceneIndex;
                ban.Height = hhBaseBan;
                ban.Width = wwBaseBan;
                ban.PosX = m_LeftScenePosX + ban.Width * 0.5;
                ban.PosY = prePosY - ban.Height / 2.0;

                prePosY -= ban.Height;

                m_BaseBanArray.add(ban);
                // Strip i gets i-2 trees, so strips 3, 4 and 5 get 1, 2 and 3 trees, 6 in all. The
                // two strips nearest the bottom start empty.
                if (i >= 3) {     //创建树
                    for (int j = 1; j <= i - 2; j++) {
                        AddObject(Const.IntRandom() % 3 + 1, m_LeftScenePosX + m_SceneWidth * 0.1 + Const.IntRandom() % (int) (m_SceneWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    }
                }
            }
            // The last strip added is the topmost one. Recycled strips are stacked above the strip
            // at this index.
            m_LastBaseBanIndex = m_BaseBanArray.size() - 1;
        }
        // The loop runs backward over the array. The index i is also used below as a cheap pattern
        // for placing decorations, such as i % 2 and i % 3.
        for (i = m_BaseBanArray.size() - 1; i >= 0; i--) {
            BaseBanControl ban = m_BaseBanArray.get(i);

            // Y grows downward, so adding the offset scrolls the strips toward the bottom of the
            // screen.
            ban.PosY += m_sceneMoveYOffset;
            ban.PosX -= m_sceneMoveXOffset;

            double ww = ban.Width * 1.2;
            double hh = ban.Height * 1.3;

            Texture2D td = null;

            // Picks the ground texture from the sub-scene the strip was created in, not from the
            // current sub-scene. The chain covers indices 0 to 12. Any other index would leave td
            // null.
            if (ban.SceneIndex == 0 || ban.SceneIndex == 1) {
                td = m_sceneCity.tLand1;
            } else if (ban.SceneIndex == 2 || ban.SceneIndex == 3) {
                td = m_sceneCity.tLand2;
            } else if (ban.SceneIndex == 4 || ban.SceneIndex == 5 || ban.SceneIndex == 8) {
                td = m_sceneCity.tLand3;
            } else if (ban.SceneIndex == 6 || ban.SceneIndex == 7) {
                td = m_sceneCity.tLand2;
            } else if (ban.SceneIndex == 9 || ban.SceneIndex == 10 || ban.SceneIndex == 11 || ban.SceneIndex == 12) {
                td = m_sceneCity.tLand1;
            }

            // Road strips are drawn once across the full scene width, with the lane marks on top.
            // Other strips are tiled 4 times at 1.2 times the width, so neighbouring tiles
            // overlap.
            if (ban.SceneIndex == 4 || ban.SceneIndex == 5) //画道路
            {
                td.drawInRect(m_gl, new CGRect(m_LeftScenePosX, ban.PosY - hh / 2.0, m_SceneWidth, hh));
                double www = m_ScreenWidth * 0.05;
                double hhh = www * 6.0;
                m_sceneCity.tRoadCenter.drawInRect(m_gl, new CGRect(m_LeftScenePosX + m_SceneWidth / 2.0 - www, ban.PosY - hhh, www, hhh));  //中间道路
                www = m_ScreenWidth * 0.03;
                hhh = www * 6.0;
                m_sceneCity.tRoadLine.drawInRect(m_gl, new CGRect(m_LeftScenePosX + m_SceneWidth * 0.35 - www, ban.PosY - hhh, www, hhh));    //左侧道路
                m_sceneCity.tRoadLine.drawInRect(m_gl, new CGRect(m_LeftScenePosX + m_SceneWidth * 0.65 - www, ban.PosY - hhh, www, hhh));    //右侧道路
            } else if (ban.SceneIndex == 8) //画道路2
            {
                td.drawInRect(m_gl, new CGRect(m_LeftScenePosX, ban.PosY - hh / 2.0, m_SceneWidth, hh));
                double www = m_ScreenWidth * 0.03;
                double hhh = www * 6.0;
                m_sceneCity.tRoadLine.drawInRect(m_gl, new CGRect(m_LeftScenePosX + m_SceneWidth * 0.5 - www, ban.PosY - hhh, www, hhh));  //中间道路
            } else {
                for (int j = 0; j < 4; j++) {
                    td.drawInRect(m_gl, new CGRect(ban.PosX - ban.Width / 2.0 + ban.Width * j, ban.PosY - hh / 2.0, ww, hh));
                }
            }

            // PosY is the center, so this is true once the top edge of the strip is half a strip
            // height below the bottom of the screen.
            if (ban.PosY - ban.Height > m_ScreenHeight) //   需要创建新的BaseBan
            {
                ban.SceneIndex = m_subSceneIndex;  // 属于不同的场景

                BaseBanControl last = m_BaseBanArray.get(m_LastBaseBanIndex);
                // The strip is placed so that its bottom edge touches the top edge of the previous
                // topmost strip, which leaves no gap. This strip then becomes the topmost.
                ban.PosY = last.PosY - last.Height / 2.0 - ban.Height / 2.0;
                // a topmost strip later in this walk has yet to scroll this frame
                if (m_LastBaseBanIndex < i)
                    ban.PosY += m_sceneMoveYOffset;
                m_LastBaseBanIndex = i;

                //过度的地图，创建一些边角

                if (ban.SceneIndex > last.SceneIndex) {
                    // Five props are placed at 1/6 to 5/6 of the scene width. ban.PosY + Height/2
                    // is the shared edge between the two strips.
                    for (int j = 1; j <= 5; j++) {
                        {
                            // The prop chosen depends on the older strip's scene. Scenes 4, 6 and
                            // 9 match no branch, so their seam gets no props.
                            if (!(last.SceneIndex == 0 || last.SceneIndex == 1 || last.SceneIndex == 10 || last.SceneIndex == 11)) {
                                if (last.SceneIndex == 2 || last.SceneIndex == 3) {
                                    AddObject3(Const.OBJ_TREE4, m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwTree, hhTree); //树
                                } else if (last.SceneIndex == 5) {
                                    AddObject3((Const.IntRandom() % 2 + 2), m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwTree, hhTree); //树
                                } else if (last.SceneIndex == 7) {
                                    AddObject3(Const.OBJ_STONE1, m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwStone, hhStone);            //石头
                                } else if (last.SceneIndex == 8) {
                                    AddObject3(Const.OBJ_TREE4, m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwTree, hhTree); //树
                                }
                            } else //草地
                            {
                                AddObject3(Const.IntRandom() % 3 + 1, m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwTree, hhTree);
                            }
                        }
                    }
                    // This skips the normal per-scene decoration, so a transition strip gets only
                    // the seam props.
                    continue;  //下一轮循环，处理下一个ban
                }
                //除去过度地图区域

                //非过度的城市地图地图
                if (ban.SceneIndex == 0 || ban.SceneIndex == 1) //创建2棵树
                {
                    // These decorations use the screen width as the X origin, not m_LeftScenePosX.
                    // The transition and edge props use the scene origin.
                    AddObject2(Const.IntRandom() % 3 + 1, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    AddObject2(Const.IntRandom() % 3 + 1, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    if (ban.SceneIndex == 1) {
                        AddObject(Const.OBJ_STONE2, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwStone, hhStone);
                    }
                } else if (ban.SceneIndex == 2 || ban.SceneIndex == 3) //创建1棵树和2个栅栏
                {
                    if (Const.IntRandom() % 2 == 0) {
                        AddObject2(Const.OBJ_TREE4, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    } else {
                        AddObject2(Const.OBJ_HILL, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    }
                    // The fences hug the left and right edges of the scene. Each is inset by half
                    // its width, so it lies fully inside the scene.
                    AddObject(Const.OBJ_JIABAN2, m_LeftScenePosX + wwJiaban2 / 2.0, ban.PosY, -90.0, wwJiaban2, hhJiaban2);
                    AddObject(Const.OBJ_JIABAN2, m_LeftScenePosX + m_SceneWidth - wwJiaban2 / 2.0, ban.PosY, -90.0, wwJiaban2, hhJiaban2);
                } else if (ban.SceneIndex == 4 || ban.SceneIndex == 5) // 创建2个房子
                {
                    AddObject(Const.IntRandom() % 4 + 7, m_LeftScenePosX + wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    AddObject(Const.IntRandom() % 4 + 7, m_LeftScenePosX + m_SceneWidth - wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    if (ban.SceneIndex == 5) {
                        // The tank placement depends on the pool index. Even strips get a tank at
                        // 0.3 of the width, odd multiples of 3 get one at 0.7, and the other
                        // strips get none.
                        if (i % 2 == 0) {
                            AddObject(Const.OBJ_TANK, m_LeftScenePosX + m_SceneWidth * 0.3, ban.PosY, -90.0, wwTank, hhTank);
                        } else if (i % 3 == 0) {
                            AddObject(Const.OBJ_TANK, m_LeftScenePosX + m_SceneWidth * 0.7, ban.PosY, -90.0, wwTank, hhTank);
                        }
                    }
                } else if (ban.SceneIndex == 6 || ban.SceneIndex == 7) // 草地
                {
                    AddObject2((Const.IntRandom() % 3 + 1), m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    AddObject(Const.OBJ_STONE1, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwStone, hhStone);
                    AddObject(Const.OBJ_STONE2, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwStone, hhStone);
                } else if (ban.SceneIndex == 8)  //创建2个房子
                {
                    //左
                    if (i % 2 == 0) {
                        AddObject(Const.IntRandom() % 4 + 7, m_LeftScenePosX + wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    } else {
                        AddObject(Const.IntRandom() % 2 + 2, m_LeftScenePosX + wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    }
                    //右
                    if (i % 2 == 0) {
                        AddObject(Const.IntRandom() % 2 + 2, m_LeftScenePosX + m_SceneWidth - wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    } else {
                        AddObject(Const.IntRandom() % 4 + 7, m_LeftScenePosX + m_SceneWidth - wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    }

                    if (i % 4 == 0) {
                        AddObject(Const.OBJ_TANK, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwTank, hhTank);
                    }
                    // A bridge appears on every third strip, but never on index 0. The tilt and
                    // the side of the tanks alternate on each bridge, through bBridgeLeft.
                    if (i % 3 == 0 && i > 0) {
                        if (m_sceneCity.bBridgeLeft) {
                            AddObject2(Const.OBJ_BRIDGE, m_LeftScenePosX + m_SceneWidth / 2.0, ban.PosY, 10.0, wwBridge, hhBridge);

                            AddObject3(Const.OBJ_TANK, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -170.0, wwTank, hhTank);

                            // The second tank is offset 1.2 tank heights along the bridge angle.
                            // At 10 degrees this gives about 1.18·hhTank to the right and
                            // 0.21·hhTank upward.
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.5 + 1.2 * hhTank * Math.cos(Const.Angle2Radian(10.0));
                            double yy = ban.PosY - 1.2 * hhTank * Math.sin(Const.Angle2Radian(10.0));
                            AddObject3(Const.OBJ_TANK, xx, yy, -170.0, wwTank, hhTank);
                        } else {
                            AddObject2(Const.OBJ_BRIDGE, m_LeftScenePosX + m_SceneWidth / 2.0, ban.PosY, -10.0, wwBridge, hhBridge);

                            AddObject3(Const.OBJ_TANK, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -10.0, wwTank, hhTank);

                            double xx = m_LeftScenePosX + m_SceneWidth * 0.5 + 1.2 * hhTank * Math.cos(Const.Angle2Radian(170.0));
                            double yy = ban.PosY - 1.2 * hhTank * Math.sin(Const.Angle2Radian(170.0));
                            AddObject3(Const.OBJ_TANK, xx, yy, -10.0, wwTank, hhTank);
                        }
                        m_sceneCity.bBridgeLeft = !m_sceneCity.bBridgeLeft;
                    }
                } else if (ban.SceneIndex == 9 || ban.SceneIndex == 10 || ban.SceneIndex == 11) {
                    AddObject(Const.OBJ_JIABAN, m_LeftScenePosX + m_SceneWidth / 2.0, ban.PosY, -90.0, wwBaseBan, hhBaseBan * 1.2);
                    if (ban.SceneIndex == 10) {
                        if (m_sceneCity.bGunLeft) {
                            // The gun and its railing share one point, a random spot in the left
                            // or right part of the scene. bGunLeft alternates the side from strip
                            // to strip.
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.2);
                            double yy = ban.PosY - ban.Height * 0.2 + Const.IntRandom() % (int) (ban.Height * 0.5);
                            AddObject2(Const.OBJ_JIABAN3, xx, yy, -90.0, wwJiaban3, hhJiaban3);
                            AddObject3(Const.OBJ_GUN, xx, yy, -90.0, wwGun, hhGun);
                        } else {
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.7 + Const.IntRandom() % (int) (m_ScreenWidth * 0.2);
                            double yy = ban.PosY - ban.Height * 0.2 + Const.IntRandom() % (int) (ban.Height * 0.5);
                            AddObject2(Const.OBJ_JIABAN3, xx, yy, -90.0, wwJiaban3, hhJiaban3);
                            AddObject3(Const.OBJ_GUN, xx, yy, -90.0, wwGun, hhGun);
                        }
                        // On hard level 3, an extra centered gun is added on even, non-zero
                        // strips.
                        if (i % 2 == 0 && i > 0 && m_hardLevel == Const.HARD_HARD) {
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.5;
                            double yy = ban.PosY;
                            AddObject2(Const.OBJ_JIABAN3, xx, yy, -90.0, wwJiaban3, hhJiaban3);
                            AddObject3(Const.OBJ_GUN, xx, yy, -90.0, wwGun, hhGun);
                        }
                    }
                    // This flag is toggled for every strip of scenes 9 to 11, not just for the
                    // strips that get a gun. So the side used in scene 10 depends on how many
                    // strips came before it.
                    m_sceneCity.bGunLeft = !m_sceneCity.bGunLeft;
                }
            }
        }
    }

	
	private void drawBoss_Init()
	{
		m_Pic.UnLoadMissionPic(m_gl);				// 卸载背景图片
		m_bShowEnemyLife = true;			// 绘制boss生命值
		m_CGStep = 1;						// 绘制boss的状态
	}

	private void drawBoss() 
	{
		if (!m_bDrawBoss)								// 绘制boss加载完成标志
		{
			return;
		}
		if( m_bBossOver ) 								// boss是否击败
		{
			return;
		}
		if( m_missionIndex == Const.MISSION_CITY )						// 绘制boss1
		{
			drawBoss1(); 								// 绘制boss1
		} 
		else if( m_missionIndex == Const.MISSION_STEEL ) 					// 绘制boss2
		{
			drawBoss2(); 								// 绘制boss2			
		} 
		else if( m_missionIndex == Const.MISSION_SPACE ) 					// 绘制boss3
		{
			drawBoss3(); 								// 绘制boss3
		} 
		else if( m_missionIndex == Const.MISSION_SEA ) 					// 绘制boss4
		{
			drawBoss4(); 								// 绘制boss4
		} 
		else if( m_missionIndex == Const.MISSION_METAL ) 					// 绘制boss5
		{
			drawBoss5(); 								// 绘制boss5 
		} 
		else if( m_missionIndex == Const.MISSION_MOUNT ) 					// 绘制boss6
		{
			drawBoss6(); 								// 绘制boss6
		} 
		else if( m_missionIndex == Const.MISSION_RIVER ) 					// 绘制boss7
		{
			drawBoss7(); 								// 绘制boss7
		} 
		else if( m_missionIndex == Const.MISSION_SKY ) 					// 绘制boss8
		{
			drawBoss8(); 								// 绘制boss8
		}
	}

	// 加载boss1资源
	private void drawBoss1_Load()
	{
		// The body is 95% of screen width, with height three quarters of that; for a 480-pixel
		// screen that gives 456 by 342.
		double wwBody = m_ScreenWidth*0.95;						// boss宽度
		double hhBody = wwBody*0.75;							// boss高度
		// Loading happens only once per boss, because m_boss1 stays non-null until the defeat
		// sequence clears it.
		if (m_boss1==null)
		{
			m_boss1 = new Boss1Control();						// 创建boss
			m_boss1.Load();										// 加载boss资源
			m_boss1.Step = 0;									// boss状态			
			m_boss1.Angle = -90;								// boss角度		
			// The boss starts 1.5 body heights above the top edge, fully off screen, and slides in
			// during step 0.
			m_boss1.PosY = 0 - 1.5*hhBody;						// boss的y坐标
			m_boss1.PosX = m_ScreenWidth/2;						// boss的x坐标			
			m_boss1.width = wwBody;								// boss宽度	
			m_boss1.height = hhBody;							// boss高度
			
			// Each part's health is scaled by difficulty through setEnemyLifeValueByHardLevel. The
			// total below is the fixed denominator for the health bar and the fire drawing.
			m_boss1.LifeValueGunSmall1 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口1生命值
			m_boss1.LifeValueGunSmall2 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口2生命值
			m_boss1.LifeValueGunSmall3 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口3生命值
			m_boss1.LifeValueGunSmall4 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口4生命值
			m_boss1.LifeValueGunSmall5 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口5生命值
			m_boss1.LifeValueGunSmall6 = this.setEnemyLifeValueByHardLevel((short)100);		// 炮口6生命值
			m_boss1.LifeValueGunFront1 = this.setEnemyLifeValueByHardLevel((short)200);		// 前面炮口1生命值
			m_boss1.LifeValueGunFront2 = this.setEnemyLifeValueByHardLevel((short)200);		// 前面炮口2生命值
			m_boss1.LifeValueGunBack1  = this.setEnemyLifeValueByHardLevel((short)300);		// 后面炮口1生命值
			m_boss1.LifeValueGunBack2  = this.setEnemyLifeValueByHardLevel((short)300);		// 后面炮口2生命值
			// 生命值总和
			m_totalEnemyLifeValue = m_boss1.LifeValueGunSmall1							
									+ m_boss1.LifeValueGunSmall2
									+ m_boss1.LifeValueGunSmall3
									+ m_boss1.LifeValueGunSmall4
									+ m_boss1.LifeValueGunSmall5
									+ m_boss1.LifeValueGunSmall6
									+ m_boss1.LifeValueGunFront1
									+ m_boss1.LifeValueGunFront2
									+ m_boss1.LifeValueGunBack1
									+ m_boss1.LifeValueGunBack2;
			m_currEnemyLifeValue = m_totalEnemyLifeValue;		// 当前boss生命
		}
	}

	// 绘制boss1
	private void drawBoss1()
	{
		drawBoss1_Load();										// 加载boss1资源
		double wwBody = m_ScreenWidth*0.95;						// boss宽度
		double hhBody = wwBody*0.75;							// boss高度		
		CGRect rr = new CGRect();								// 创建空间
		// The sum is recomputed every frame from the ten part values, so the health bar and the
		// defeat test below follow damage taken since load. A part driven below zero counts as
		// zero, so the sum never falls below the life the living parts have left.
		m_currEnemyLifeValue = SumPartLife(m_boss1.LifeValueGunSmall1,		// 当前生命值总和
								m_boss1.LifeValueGunSmall2,
								m_boss1.LifeValueGunSmall3,
								m_boss1.LifeValueGunSmall4,
								m_boss1.LifeValueGunSmall5,
								m_boss1.LifeValueGunSmall6,
								m_boss1.LifeValueGunFront1,
								m_boss1.LifeValueGunFront2,
								m_boss1.LifeValueGunBack1,
								m_boss1.LifeValueGunBack2);
		// 绘制数目自增1
		m_boss1.DrawCount++;
		// 每次绘制后更新boss1的状态
		drawBoss1_Step();
		// 绘制左右翅膀
		if (m_boss1.Step!=6)
		{
			rr.Make(m_boss1.PosX - 0.5*wwBody - m_boss1.ChibangDis, m_boss1.PosY + 0.2*hhBody - hhBody/2, wwBody, hhBody);
			m_boss1.tChibangLeft.drawInRect(m_gl, rr);			
			rr.Make(m_boss1.PosX - 0.5*wwBody + m_boss1.ChibangDis, m_boss1.PosY + 0.2*hhBody - hhBody/2, wwBody, hhBody);
			m_boss1.tChibangRight.drawInRect(m_gl, rr);			
		}
		// 绘制boss炮口
		int i=1;
		for (i=1;i<=2;i++){
			drawBoss1_FrontGun((short)i);
		}
		for (i=1;i<=2;i++){
			drawBoss1_BackGun((short)i);
		}
		// 绘制boss主体
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss1.PosX, (float)m_boss1.PosY, 0);
			// Angle -90 gives a rotation of 0, so the texture is drawn upright on entry and turned
			// 180 degrees once Angle reaches 90.
			m_gl.glRotatef(-(float)(m_boss1.Angle+90), 0, 0, 1.0f);
			rr.Make(0 - wwBody/2, 0 - hhBody/2, wwBody, hhBody);
			
			m_boss1.tBody.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();
		}
		// 绘制boss1的小炮口
		for (i=1;i<=6;i++)
		{
			drawBoss1_SmallGun((short)i);
		}
		// 绘制火焰图片
		if (m_boss1.Step>=7)
		{
			drawFire(new CGPoint(m_boss1.PosX,m_boss1.PosY),new CGSize(m_boss1.width,m_boss1.height),
			(short)m_currEnemyLifeValue,(short)m_totalEnemyLifeValue);
		}
		// boss生命值小于0
		if (m_currEnemyLifeValue<=0)
		{
			m_boss1.OverCount++;						// boss结束计数+1
			// The defeat sequence runs for 150 frames: a burst of three random explosions on every
			// 20th frame, so about seven bursts before cleanup at 150.
			if (m_boss1.OverCount%20 == 0)	// 每20次循环
			{
				// Const.IntRandom()%((int)wwBody) picks an offset inside the body box; a negative
				// random value would move the explosion left of or above the box.
				AddExplo(4,m_boss1.PosX - wwBody/2 + Const.IntRandom()%((int)wwBody) ,
				m_boss1.PosY - hhBody/2 + Const.IntRandom()%((int)hhBody));
				AddExplo(4,m_boss1.PosX - wwBody/2 + Const.IntRandom()%((int)wwBody) ,
				m_boss1.PosY - hhBody/2 + Const.IntRandom()%((int)hhBody));
				AddExplo(4,m_boss1.PosX - wwBody/2 + Const.IntRandom()%((int)wwBody) ,
				m_boss1.PosY - hhBody/2 + Const.IntRandom()%((int)hhBody));
			}
			// After unload, m_boss1 is null and m_bBossOver is true, so drawBoss returns early and
			// drawBoss1 is never reached with a null boss.
			if (m_boss1.OverCount>=150)			//  boss结束计数达到150
			{
				AddScore(1000,1);				// 增加分数
				// 销毁
				m_boss1.UnLoad(m_gl);			// 销毁boss
				m_boss1 = null;
				m_bShowEnemyLife = false;
				m_bBossOver = true;			// boss已击败
			}
		}	
	}

	// 绘制boss1后每次的步骤
	private void drawBoss1_Step()
	{
		if(m_boss1.Step == 0) 				// boss1入场
		{
			// The boss moves down by 0.15 screen widths per second at the 60 frames per second
			// step until it reaches 3% of the screen height.
			if (m_boss1.PosY<m_ScreenHeight*0.03)
			{
				m_boss1.PosY += INTERVAL_TIME*(m_ScreenWidth)*0.15;		// boss1下移
			}
			else
			{
				m_boss1.Step = 1;			// 展开boss1的翅膀
				m_boss1.DrawCount = 0;		// boss1的绘制次数归0
			}
		}
		else if(m_boss1.Step == 1) 
		{
			m_boss1.ChibangDis += m_boss1.width * 0.01;
			if (m_boss1.ChibangDis>=m_boss1.width * 0.2)
			{
				m_boss1.Step = 2;
			}	
		}
		else if(m_boss1.Step == 2) 
		{		
			// The front guns only start to extend after all six small guns are destroyed. Step 2
			// has no timer, so the boss stays in it until then.
			if (m_boss1.LifeValueGunSmall1 <= 0 &&
				m_boss1.LifeValueGunSmall2 <= 0 &&
				m_boss1.LifeValueGunSmall3 <= 0 &&
				m_boss1.LifeValueGunSmall4 <= 0 &&
				m_boss1.LifeValueGunSmall5 <= 0 &&
				m_boss1.LifeValueGunSmall6 <= 0 )
			{
				m_boss1.Step = 3;
			}
		}
		else if(m_boss1.Step == 3) 
		{		
			m_boss1.GunLen += m_boss1.width * 0.05;
			if (m_boss1.GunLen >= m_boss1.height * 1.1)
			{
				m_boss1.Step = 4;
				m_boss1.GunStep = 0;
			}
		}
		else if(m_boss1.Step == 4) 
		{		
			if (m_boss1.LifeValueGunFront1 <= 0 &&
				m_boss1.LifeValueGunFront2 <= 0 )
			{
				m_boss1.Step = 5;
			}
		}
		else if(m_boss1.Step == 5) 
		{		
			m_boss1.ChibangDis -= m_boss1.width * 0.02;
			// The wings retract by 2% of the width per frame until the gap is nearly closed, then
			// the body turns over in step 6.
			if (m_boss1.ChibangDis <= m_boss1.width * 0.02)
			{
				m_boss1.Step = 6;
			}
		}
		else if(m_boss1.Step == 6) 
		{		
			if (m_boss1.PosY<m_ScreenHeight*0.1)
			{
				m_boss1.PosY += INTERVAL_TIME*(m_ScreenWidth)*0.15;		// boss1下移
			}
			m_boss1.Angle += 4;
			if (m_boss1.Angle >= 90){
				m_boss1.Step = 7;
				// GunLen is reset so the back guns grow from zero in step 8, reusing the extension
				// logic of step 3.
				m_boss1.GunLen = 0.0f;
			}
		}
		else if(m_boss1.Step == 7) 
		{		
			if (m_boss1.PosY<m_ScreenHeight*0.1)
			{
				m_boss1.PosY += INTERVAL_TIME*(m_ScreenWidth)*0.15;		// boss1下移			
			}
			m_boss1.ChibangDis += m_boss1.width * 0.01;
			if (m_boss1.ChibangDis>=m_boss1.width * 0.2)
			{
				m_boss1.Step = 8;
			}
		}
		else if(m_boss1.Step == 8) 
		{		
			m_boss1.GunLen += m_boss1.width * 0.05;
			if (m_boss1.GunLen >= m_boss1.height * 1.1)
			{
				m_boss1.Step = 9;
				m_boss1.GunStep = 0;
			}
		}
	}

	// 绘制后炮口
	private void drawBoss1_BackGun(short index)
	{
		if (m_boss1.Step<8) 
		{
			return;
		}
		double xx=0, yy=0;									// 后炮口的位置
		CGRect rr = new CGRect();							// 创建空间				
		double ww;											// 宽度
		short LifeValue = 0;								// 生命值
		if( index == 1 ) 
		{
			LifeValue = m_boss1.LifeValueGunBack1;			// 后炮口1生命值
		} 
		else if( index == 2 ) 
		{
			LifeValue = m_boss1.LifeValueGunBack2;			// 后炮口2生命值
		}
		if( LifeValue <= 0 ) return;
		if( index == 1 ) 									// 后炮口1的X/Y坐标
		{
			xx = m_boss1.PosX - m_boss1.width*0.2;			// 后炮口X坐标
			yy = m_boss1.PosY + m_boss1.height*0.4;			// 后炮口Y坐标
			rr.Make(xx - m_boss1.width/2, yy - m_boss1.GunLen/2,m_boss1.width,m_boss1.GunLen); 	// 建立空间
			m_boss1.tGunBackLeft.drawInRect(m_gl, rr); 		// 绘制后炮口1（炮口可变）
		}		
		if( index == 2 ) 									// 后炮口2的X/Y坐标
		{
			xx = m_boss1.PosX + m_boss1.width*0.2;			// 后炮口X坐标
			yy = m_boss1.PosY + m_boss1.height*0.4;			// 后炮口Y坐标
			rr.Make(xx - m_boss1.width/2, yy - m_boss1.GunLen/2,m_boss1.width,m_boss1.GunLen); 	// 建立空间
			m_boss1.tGunBackRight.drawInRect(m_gl, rr); 	// 绘制后炮口2（炮口可变）			
		}
		// The back guns fire in a 400-frame cycle: frames 1 to 100 of each cycle give a ten-bullet
		// ring every 30th frame (36 degrees apart), and frames 150 to 350 give a single spinning
		// bullet every other frame.
		if(((m_boss1.DrawCount%400) >= 1) && ((m_boss1.DrawCount%400) <= 100)){
			if (m_boss1.DrawCount%30==0)
			{			
				// SendAngle is shared by both back guns and the small guns, so each gun that fires
				// here moves the spiral for the others too. Gun 2 mirrors the angle to spin the
				// other way.
				m_boss1.SendAngle += 6.0;
				double angle = m_boss1.SendAngle;						
				if( index == 2 ) 
				{
					angle = -m_boss1.SendAngle;
				}
				for(int i=0; i<10; i++) 
				{
					AddEnemyBullet(xx, yy, 3, angle+i*36, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.05, m_ScreenWidth*0.05*3.5)); // 发射后炮口子弹
				}
			}
		}
		
		if(((m_boss1.DrawCount%400) >= 150) && ((m_boss1.DrawCount%400) <= 350)) 
		{
			if (m_boss1.DrawCount%2==0)
			{
				m_boss1.SendAngle += 10;
				double angle = m_boss1.SendAngle;
				if( index == 2 ) 
				{
					angle = - m_boss1.SendAngle;
				}
				AddEnemyBullet(xx, yy, 4, angle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.09, m_ScreenWidth*0.09*2.5)); // 发射后炮口子弹				
			}
		}
		if( LifeValue > 0 ) 
		{
			ww = m_boss1.width*0.3; 
			// Hit damage is JudgeMyBulletPeng on a square of 0.3 boss widths around the muzzle,
			// cast to short. While any bomb is active, one extra point is added every fourth
			// session frame.
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww/2,yy-ww/2,ww,ww));
			if( m_BombArray.size() > 0 ) 
			{
				if( m_SessionDrawCount%4 == 0 ) 
				{
					vv += 1;
				}
			}
			if( index == 1 ) 
			{
				m_boss1.LifeValueGunBack1 -= vv;
			} 
			else if( index == 2 ) 
			{
				m_boss1.LifeValueGunBack2 -= vv;
			}
			// The local copy is reduced alongside the field so the explosion fires on the frame
			// the gun dies; the early return above keeps it from firing again later.
			LifeValue = (short)(LifeValue - vv);
			if( LifeValue <= 0 ) 
			{
				AddExplo(3,xx,yy);
			}
		}
	}


	private void drawBoss1_FrontGun(short index)
	{
		// The front guns exist only in steps 3 and 4: they extend in step 3 and must be destroyed
		// in step 4 before the wings retract.
		if( m_boss1.Step<3 || m_boss1.Step>4 ) 				// 如果boss的状态不在3~4之间
		{
			return;
		}
		double angle = 0;									// 角度
		CGRect rr = new CGRect();							// 创建空间
		short LifeValue = 0;								// 生命值

		// GunAngle sweeps from +45 to -45 and back at one degree per frame, so a full sweep takes
		// about 180 frames. Gun 1's call moves it; gun 2 uses the negated angle, so the pair swing
		// as mirror images.
		if( index == 1 && m_boss1.GunStep == 0 ) 
		{
			m_boss1.GunAngle += 1.0;						// 炮口角度+1
			if( m_boss1.GunAngle >= 45 ) 					// 如果炮口角度>=45
			{
				m_boss1.GunStep = 1;						// 角度状态为1
			}
		} else if( index == 1 && m_boss1.GunStep == 1 ) 
		{
			m_boss1.GunAngle -= 1;							// 炮口角度-1
			if( m_boss1.GunAngle <= -45 ) 					// 如果炮口角度<=-45
			{
				m_boss1.GunStep = 0;						// 角度状态0
			}
		}
		if( index == 1 ) 									// 炮口1生命值和角度
		{
			LifeValue = m_boss1.LifeValueGunFront1;			// 炮口1生命值
			angle = m_boss1.GunAngle;						// 角度
		} 
		else if( index == 2 ) 								// 炮口2生命值和角度
		{
			LifeValue = m_boss1.LifeValueGunFront2;			// 炮口2生命值
			angle = -m_boss1.GunAngle;						// 角度
		}
		if( LifeValue <= 0 ) 								// 如果生命值<=0
		{
			return;
		}
		// 炮口1.2的位置（可变）
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss1.PosX, (float)m_boss1.PosY, 0);						// 炮口位置
			m_gl.glRotatef(-(float)(m_boss1.Angle+90+angle), 0, 0, 1.0f);			// 炮口角度		
			rr.Make(0-m_boss1.width/2,0-m_boss1.GunLen/2, m_boss1.width, m_boss1.GunLen);	// 创建图片大小空间

			m_boss1.tGunFront.drawInRect(m_gl, rr);									// 绘制炮口图片		
			m_gl.glLoadIdentity();
		}

		// The muzzle sits half a barrel length along the body angle plus the sweep. y is
		// subtracted because screen y grows downward.
		double xx = m_boss1.PosX + m_boss1.GunLen*0.5*Math.cos(Const.Angle2Radian(m_boss1.Angle + angle)); 		// 炮口X坐标
		double yy = m_boss1.PosY - m_boss1.GunLen*0.5*Math.sin(Const.Angle2Radian(m_boss1.Angle + angle));			// 炮口Y坐标
		int count = 20;							// 每20次绘制发射一次
		// The fire rate rises from every 20th to every 5th frame only while GunAngle is above 20.
		// The test uses the raw angle, so both guns speed up together on the positive side of the
		// sweep.
		if( m_boss1.GunAngle > 20 ) 			// 如果炮口角度>20
		{
			count = 5;							// 每5次绘制发射一次
		}
		if( m_boss1.DrawCount%count == 0 ) 		// 如果循环次数能被count整除
		{
			angle = m_boss1.Angle + angle;								// 初始化角度
			AddEnemyBullet(xx, yy, 6, angle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.15, m_ScreenWidth*0.15)); 	// 发射炮口1.2子弹			
		}		
		if( LifeValue > 0 ) 
		{
			double ww = m_boss1.width*0.2; 		// 初始化宽度
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww/2,yy-ww/2,ww,ww));
			
			if( m_BombArray.size() > 0 ) 
			{
				if( m_SessionDrawCount%4 == 0 ) 
				{
					vv ++;
				}
			}
			
			if( index == 1 ) 
			{
				m_boss1.LifeValueGunFront1 -= vv;
			} 
			else if( index == 2 ) 
			{
				m_boss1.LifeValueGunFront2 -= vv;
			}
			LifeValue = (short)(LifeValue - vv);		
			
			if( LifeValue <= 0 ) 
			{
				AddExplo(3,xx,yy);
			}
		}
	}

	// 绘制小炮口
	private void drawBoss1_SmallGun(short index)
	{
		double xx = 0,yy = 0;																		// 小炮口的X/Y坐标
		CGRect rr = new CGRect();																	// 创建空间
		short LifeValue = 0;																		// 生命值		
		if( index == 1 ) 
		{
			double dis = m_boss1.width*0.25;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle-40))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle-40))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall1;													// 生命值
		} 
		else if( index == 2 ) 
		{
			double dis = m_boss1.width*0.25;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle+40))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle+40))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall2;													// 生命值
		}
		else if( index == 3 ) 
		{
			double dis = m_boss1.width*0.28;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle-25))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle-25))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall3;													// 生命值
		}
		else if( index == 4 ) 
		{
			double dis = m_boss1.width*0.28;														// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle+25))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle+25))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall4;													// 生命值
		}
		else if( index == 5 ) 
		{
			double dis = m_boss1.width*0.3;															// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle-15))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle-15))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall5;													// 生命值
		}
		else if( index == 6 ) 
		{
			double dis = m_boss1.width*0.3;															// 距离
			xx = m_boss1.PosX + Math.cos(Const.Angle2Radian(m_boss1.Angle+15))*dis;					// x坐标 
			yy = m_boss1.PosY - Math.sin(Const.Angle2Radian(m_boss1.Angle+15))*dis;					// y坐标
			LifeValue = m_boss1.LifeValueGunSmall6;													// 生命值
		}
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx, (float)yy, 0);																// 小炮口位置
		m_gl.glRotatef(-(float)(m_boss1.Angle+90), 0, 0, 1.0f);										// 小炮口角度、
		rr.Make(0-m_boss1.width/2, 0 - m_boss1.height/2, m_boss1.width , m_boss1.height);				// 创建图片空间
		if( LifeValue > 0 ) 
		{
			m_boss1.tGun_small.drawInRect(m_gl, rr);												// 小炮口图片（可爆炸和不可爆炸）
		} 
		else 
		{
			m_boss1.tGun_small_die.drawInRect(m_gl, rr);
		}
		m_gl.glLoadIdentity();
		// Small guns hold fire during the entry step but still take their texture and keep firing
		// afterwards. Their health stays part of the total even after the boss turns over.
		if( LifeValue > 0 && m_boss1.Step != 0 ) 														// 如果生命值>0并且boss状态不等于0
		{
			// Aimed shots come on every 6th frame from frame 10 to 40 of each 200-frame cycle,
			// which is six shots.
			if((m_boss1.DrawCount%200) >= 10 && (m_boss1.DrawCount%200) <= 40 													
				&& m_boss1.DrawCount%6 == 0) // 如果大于10，并小于等于40
			{
				// The aimed angle is computed from the boss centre, not from this gun, so all six
				// guns fire parallel shots.
				double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, m_boss1.PosX, m_boss1.PosY);			// 初始化角度
				AddEnemyBullet(xx, yy, 8, angle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.065, m_ScreenWidth*0.065*2.2)); 	// 发射瞄准主机的子弹
			}
			
			// From frame 100 to 130 of each cycle the guns fan between -30 and +30 degrees around
			// a fixed base angle for each gun.
			if(((m_boss1.DrawCount%200) >= 100) && ((m_boss1.DrawCount%200) <= 130)) 					// 如果绘制次数在100到130之间
			{
				if (m_boss1.DrawCount%2==0)					// 循环次数能被2整除
				{
					if( m_boss1.SendStep == 0 ) 			// 如果角度类型为0
					{
						m_boss1.SendAngle += 1.0;
						if( m_boss1.SendAngle > 30 ) 		// 如果角度大于30，角度类型变为1
						{
							m_boss1.SendStep = 1;
						}
					} 
					else if( m_boss1.SendStep == 1 )		// 如果角度类型为1
					{
						m_boss1.SendAngle -= 1.0;
						if( m_boss1.SendAngle < -30 ) 		// 如果角度小于-30，角度类型变为0
						{
							m_boss1.SendStep = 0;
						}
					}
					double angle = 0.0;						// 初始化角度
					if( index == 1 ) {
						angle = -150.0;
					} 
					else if( index == 2 ) 
					{
						angle = -30.0;
					} 
					else if( index == 3 ) 
					{
						angle = -135.0;
					}
					else if( index == 4 ) 
					{
						angle = -45.0;
					}
					else if( index == 5 ) 
					{
						angle = -125;
					}
					else if( index == 6 ) 
					{
						angle = -55;
					}
					AddEnemyBullet(xx, yy, 8, angle + m_boss1.SendAngle, m_ScreenWidth*0.01, new CGSize(m_ScreenWidth*0.065, m_ScreenWidth*0.065*2.2));					
				}
			}
			
			if( LifeValue > 0 ) 
			{
				// The hit box is only 5% of the boss width, much smaller than the front gun's 20%
				// and the back gun's 30%.
				double ww = m_boss1.width*0.05; 												// 初始化宽度
				short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww/2,yy-ww/2,ww,ww));
				
				if( m_BombArray.size() > 0 ) 
				{
					if( m_SessionDrawCount%4 == 0 ) 
					{
						vv ++;
					}
				}
				
				if( index == 1 )														// 小炮口1
				{
					m_boss1.LifeValueGunSmall1 -= vv;									// 生命值1
				} 
				else if( index == 2 ) 
				{
					m_boss1.LifeValueGunSmall2 -= vv;									// 生命值2
				} 
				else if( index == 3 ) 
				{
					m_boss1.LifeValueGunSmall3 -= vv;									// 生命值3
				} 
				else if( index == 4 ) 
				{
					m_boss1.LifeValueGunSmall4 -= vv;									// 生命值4
				} 
				else if( index == 5 ) 
				{
					m_boss1.LifeValueGunSmall5 -= vv;									// 生命值5
				} 
				else if( index == 6 ) 
				{
					m_boss1.LifeValueGunSmall6 -= vv;									// 生命值6
				}
				LifeValue = (short)(LifeValue - vv);										// 生命值	
				if( LifeValue <= 0 )
				{
					AddExplo(2,xx,yy);														// 如果现在生命值 <=0,添加爆炸效果
				}
			}
		}
	}


	private void drawBoss2_Load()
	{
		
		double wwBody = m_ScreenWidth * 0.8;
		double hhBody = wwBody ;	
		
		if( m_boss2 == null )
		{
			m_boss2 = new Boss2Control();
			m_boss2.Load();
			
			m_boss2.Step			= 0 ;
			m_boss2.Angle			= -90.0 ;

			// The boss starts one body height above the top edge and drops into view in step 0.
			m_boss2.PosY			= 0 - hhBody ;
			m_boss2.PosX			= m_ScreenWidth/2 ;
			
			m_boss2.width			= wwBody ;		
			m_boss2.height			= hhBody ;
			m_boss2.ChibangDis		= wwBody * 0.6; 
			m_boss2.KuaiDis			= hhBody * 0.1;
			m_boss2.GunLenIn		= hhBody * 0.1;
			m_boss2.GunLenOut		= hhBody * 0.01;
			
			m_boss2.LifeValueKuai		= setEnemyLifeValueByHardLevel((short) 100);
			m_boss2.LifeValueGunFrontIn1	= setEnemyLifeValueByHardLevel((short) 200);
			m_boss2.LifeValueGunFrontIn2	= setEnemyLifeValueByHardLevel((short) 200);
			m_boss2.LifeValueGunFrontOut1	= setEnemyLifeValueByHardLevel((short) 100);
			m_boss2.LifeValueGunFrontOut2	= setEnemyLifeValueByHardLevel((short) 100);
			m_boss2.LifeValueGunBack1	= setEnemyLifeValueByHardLevel((short) 200);
			m_boss2.LifeValueGunBack2	= setEnemyLifeValueByHardLevel((short) 200);
			
			// The total is fixed at load time and is the scale for the fire and life display. With
			// all seven values at the hard-level base it is 100+200+200+100+100+200+200 = 1100
			// before scaling.
			m_totalEnemyLifeValue =
				m_boss2.LifeValueKuai + 
				m_boss2.LifeValueGunFrontIn1 + m_boss2.LifeValueGunFrontIn2 +
				m_boss2.LifeValueGunFrontOut1 + m_boss2.LifeValueGunFrontOut2 +
				m_boss2.LifeValueGunBack1 + m_boss2.LifeValueGunBack2 
				;
			
			m_currEnemyLifeValue = m_totalEnemyLifeValue;
		}
	}

	private void drawBoss2()
	{
		
		drawBoss2_Load();
		
		double wwBody = m_ScreenWidth * 0.8;
		double hhBody = wwBody ;
		
		CGRect rr = new CGRect();

		// The current life is recomputed from the parts every frame, because hits are subtracted
		// from the parts and never from this total.
		m_currEnemyLifeValue = 
			SumPartLife(m_boss2.LifeValueKuai,
			m_boss2.LifeValueGunFrontIn1, m_boss2.LifeValueGunFrontIn2,
			m_boss2.LifeValueGunFrontOut1, m_boss2.LifeValueGunFrontOut2,
			m_boss2.LifeValueGunBack1, m_boss2.LifeValueGunBack2)
			;
	
		m_boss2.DrawCount++;

		drawBoss2_Step();
				
		int i;

		// 后炮还在的时候，才画后身、后翅膀和后炮.
		if( m_boss2.LifeValueGunBack1 > 0 || m_boss2.LifeValueGunBack2 > 0 )
		{							
			// 后面的喷气
			rr.Make(m_boss2.PosX-0.5*wwBody , m_boss2.PosY-hhBody/2.0 , wwBody, hhBody);
			m_boss2.tBody_back.drawInRect(m_gl, rr);
			
			// 后翅膀 运动！
		
			m_boss2.ChibangAngle += 18.0;
			m_gl.glLoadIdentity();

			m_gl.glTranslatef(   (float)m_boss2.PosX , (float)(m_boss2.PosY -0.2*m_boss2.height) , 0.0f);
			m_gl.glRotatef(-(float)m_boss2.ChibangAngle, 0.0f, 0.0f, 1.0f);
			rr.Make(0.0-m_boss2.width/2.0 , 0.0-m_boss2.height/2.0 , m_boss2.width, m_boss2.height);
			m_boss2.tChibang_back.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();

			// 后炮
			for(i = 1; i <= 2; i++ )
			{
				drawBoss2_BackGun( (short)i );
			}
		}
		
		
		// 如果boss的快或者前枪在,那么就画机器人的前身
		if( 
				m_boss2.LifeValueKuai > 0 || 
				m_boss2.LifeValueGunFrontIn1 > 0 || m_boss2.LifeValueGunFrontIn2 > 0 ||
				m_boss2.LifeValueGunFrontOut1 > 0 || m_boss2.LifeValueGunFrontOut2 > 0
		  )
		{

			// 前身
			rr.Make(m_boss2.PosX-0.5*wwBody , m_boss2.PosY-hhBody/2.0 , wwBody, hhBody);
			m_boss2.tBody_before.drawInRect(m_gl, rr);

			// 前翅膀
			rr.Make(m_boss2.PosX-m_boss2.ChibangDis*0.5 , m_boss2.PosY-hhBody/2.0 , m_boss2.ChibangDis, hhBody);
			m_boss2.tChibang.drawInRect(m_gl, rr);
			
			// 快
			drawBoss2_Kuai();
	
			// 前内炮
			for(i = 1; i <= 2; i++ )
			{
				drawBoss2_FrontGunIn( (short)i );
			}
		
			// 前外炮
			for(i = 1; i <= 2; i++ )
			{
				drawBoss2_FrontGunOut( (short)i );
			}
		
			// 子弹
			drawBoss2_Bullet();
		
			// 前身的生命值都为0了，就开始爆炸。
			if( 
				m_boss2.LifeValueKuai <= 0 && 
				m_boss2.LifeValueGunFrontIn1 <= 0 && m_boss2.LifeValueGunFrontIn2 <= 0 &&
				m_boss2.LifeValueGunFrontOut1 <= 0 && m_boss2.LifeValueGunFrontOut2 <= 0 
			  )
			{
				// Once every front part is dead, three explosions are scattered each frame over
				// the body's width and its lower half, while the back guns may still be alive.
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY + (Const.IntRandom()%(int)(hhBody/2.0))); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY + (Const.IntRandom()%(int)(hhBody/2.0))); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY + (Const.IntRandom()%(int)(hhBody/2.0))); 
			}
		}
		
		
		//
		// 自己画火
		//
		drawFire(new CGPoint(m_boss2.PosX, m_boss2.PosY), new CGSize(m_boss2.width, m_boss2.height), (short)m_currEnemyLifeValue, (short)m_totalEnemyLifeValue);
		
		// The whole boss is dead only when the sum of all seven part lives is zero or less.
		// A part driven below zero counts as zero, so overkill on one part spares the others.
		if( m_currEnemyLifeValue <= 0 )
		{
			m_boss2.OverCount++;
			
			// One burst of three explosions every 20 frames. Over the 150-frame death that gives 7
			// bursts, at OverCount 20, 40, ..., 140.
			if( m_boss2.OverCount%20 == 0 )
			{
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY - hhBody/2.0 + (Const.IntRandom()%(int)hhBody)); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY - hhBody/2.0 + (Const.IntRandom()%(int)hhBody)); 
				AddExplo(4  , m_boss2.PosX- wwBody/2.0 + (Const.IntRandom()%(int)wwBody), m_boss2.PosY - hhBody/2.0 + (Const.IntRandom()%(int)hhBody)); 
			}
			
			// 150帧之后 爆炸完毕
			if( m_boss2.OverCount >= 150 )
			{
				AddScore(1000,1);// 多+boss分数。
				m_boss2.UnLoad(m_gl);
				m_boss2 = null ;
				m_bShowEnemyLife   = false;
				m_bBossOver		= true;
			}
		}
	}

	// 步骤控制
	private void drawBoss2_Step()
	{
		// Step order is descend, spread wings, wait for the Kuai and inner guns, spread wider,
		// wait for the outer guns, then drop further. Steps 5 and 6 also enable the back guns. No
		// step moves backward.
		if( m_boss2.Step == 0 )
		{
			// 从天上降落
			if( m_boss2.PosY < (m_ScreenHeight*0.1) )
				m_boss2.PosY += INTERVAL_TIME*m_ScreenWidth*0.15;
			else
				{
					m_boss2.Step = 1 ;
					// DrawCount is reset on entering step 1 and step 6, so the fire timers keyed
					// on DrawCount % N restart in phase.
					m_boss2.DrawCount = 0 ;			
			}
		
		}
		else if( m_boss2.Step == 1 )
		{
			// 张开翅膀				
			m_boss2.ChibangDis += m_boss2.width * 0.01;

			if( m_boss2.ChibangDis >= m_boss2.width * 0.9  )
			{
				m_boss2.Step = 2;
			}									

		}
		else if( m_boss2.Step == 2 )
		{
			// 当快和内炮的生命值为0的时候，才进入到下一步骤。
			if( m_boss2.LifeValueGunFrontIn1 <= 0 &&
				m_boss2.LifeValueGunFrontIn2 <= 0 &&
				m_boss2.LifeValueKuai <= 0
			  )
			{
				m_boss2.Step = 3 ;
			}

		}
		else if( m_boss2.Step == 3 )
		{
			// 张开翅膀：增加肩的宽
			m_boss2.ChibangDis += m_boss2.width * 0.01;

			if( m_boss2.ChibangDis >= m_boss2.width * 1.2  )
			{
				// 翅膀全部张开之后，换下一步骤
				m_boss2.Step = 4 ;
			}
		}
		else if( m_boss2.Step == 4 )
		{
			// 当外炮的生命值为0的时候，才进入到下一步骤。
			if( m_boss2.LifeValueGunFrontOut1 <= 0 &&
				m_boss2.LifeValueGunFrontOut2 <= 0
			  )
			{
				m_boss2.Step = 5 ;
				// The outer and back guns share GunLenOut. It is zeroed here, so the back guns
				// grow out from nothing in step 5.
				m_boss2.GunLenOut = 0.0;				// 运动开始：out枪值
			}

		}
		else if( m_boss2.Step == 5 )
		{
			if( m_boss2.PosY < (m_ScreenHeight*0.25) )
			{
				m_boss2.PosY += INTERVAL_TIME*m_ScreenWidth*0.15;
			}
			else
				{
					m_boss2.Step = 6 ;
					m_boss2.DrawCount = 0 ;			
			}
		}
	}


	// 后枪的创建
	private void drawBoss2_BackGun(short index)
	{
		if( m_boss2.Step >= 5 )
		{
			double xx  	= 0.0;
			double yy   	= 0.0;
			CGRect rr 	= new CGRect();
			short LifeValue	= 0;

			// The back guns grow GunLenOut by 1% a frame. The outer guns' own 3% growth also
			// applies, as long as they are still drawn.
			if( m_boss2.Step >= 5 && m_boss2.GunLenOut < m_boss2.height )
			{
				m_boss2.GunLenOut += m_boss2.height*0.01;
			}
			
			//LifeValue left
			if( index == 1 ) LifeValue = m_boss2.LifeValueGunBack1 ;
			else if( index == 2 ) LifeValue = m_boss2.LifeValueGunBack2;
			
			if( LifeValue > 0 )
			{
				//pos ,left
				if( index == 1 )  xx = m_boss2.PosX - m_boss2.width*0.3 ;
				else if( index == 2 ) xx = m_boss2.PosX + m_boss2.width*0.3 ;
			

				yy = m_boss2.PosY-m_boss2.height*0.2 ;
			
				rr.Make(xx-m_boss2.width/2.0 , yy-m_boss2.GunLenOut/2.0 , m_boss2.width, m_boss2.GunLenOut);
				m_boss2.tGunBack.drawInRect(m_gl, rr);
			
				// 子弹发射命令。
				m_boss2.SendAngle += 6.0;
				int i ;
				if( index == 1 )
				{
					// This fires 10 bullets 36° apart, covering a full circle. The ring rotates 6°
					// per frame through SendAngle. It fires at DrawCount 0, 30, 40, 60, 80, 90,
					// 120 and so on.
					if( m_boss2.DrawCount%30 == 0 || m_boss2.DrawCount%40 == 0 )
					{
						for(i = 0 ; i < 10; i++)
						{
							AddEnemyBullet(xx , yy +0.1*m_boss2.GunLenOut, 2, m_boss2.SendAngle + i*36.0, 0.03*m_ScreenWidth, new CGSize(m_ScreenWidth*0.07 , m_ScreenWidth* 0.05*2.8 ), 1 );
						}
					}
				}
				
				if( index == 2 )
				{
					if( m_boss2.DrawCount%40 == 0  )
					{
						// The aimed volley is 12 bullets fanned 1° apart, starting at the angle
						// toward the player.
						double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);
						for(i = 0 ; i < 12; i++)
						{
							AddEnemyBullet(xx , yy +0.1*m_boss2.GunLenOut, 1, angle + i*1, 0.01*m_ScreenWidth, new CGSize(m_ScreenWidth*0.06 , m_ScreenWidth* 0.05*2.8 ));
						}
					}
				}

				if( LifeValue > 0 )
				{
					double ww;
					ww = m_boss2.width * 0.2;
						
					short vv = (short) JudgeMyBulletPeng(new CGRect(xx - ww/2.0, yy - ww/4.0 , ww, ww/2.0)) ;
						
					// 炸弹掉血
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
						vv++;
					
					if( index == 1 ) m_boss2.LifeValueGunBack1 -= vv;
					else if( index == 2 ) m_boss2.LifeValueGunBack2 -= vv;	
					
					// 后枪挂了，那么就爆炸，由两个变成一个
					if( (short)(LifeValue-vv) <= 0 )
					{
						AddExplo(3 , xx , yy );
						AddExplo(3 , xx , yy-m_boss2.height*0.3 );
					}
				}
			}
		}
	}


	// 外枪
	private void drawBoss2_FrontGunOut(short index)
	{
		if( m_boss2.Step >= 3 )
		{
			double xx  	= 0.0; 
			double yy ;
			double angle 	= 0.0 ;
			CGRect rr   = new CGRect();
			short LifeValue	= 0;

			if( m_boss2.Step >= 3 && m_boss2.GunLenOut < m_boss2.height )
			{
				m_boss2.GunLenOut += m_boss2.height*0.03;
			}
			
			//LifeValue left
			if( index == 1 ) LifeValue = m_boss2.LifeValueGunFrontOut1 ;
			else if( index == 2 ) LifeValue = m_boss2.LifeValueGunFrontOut2;
			
			if( LifeValue > 0 )
			{
			
				if( index == 1 )  
				{
					xx = m_boss2.PosX - m_boss2.ChibangDis*0.4 ;
					// The outer gun sprite is turned toward the player. The +90 and the sign flip
					// convert the aim angle into the GL rotation of the texture.
					angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx , m_boss2.PosY);

				}
				else if( index == 2 )				
				{
					xx = m_boss2.PosX + m_boss2.ChibangDis*0.4 ;
					angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx , m_boss2.PosY);
				}				
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)xx, (float)m_boss2.PosY, 0.0f);
				m_gl.glRotatef( -(float)(90 + angle), 0.0f, 0.0f, 1.0f );
				rr.Make(0.0-m_boss2.width/2.0 , 0.0-m_boss2.GunLenOut/2.0 , m_boss2.width, m_boss2.GunLenOut);
				m_boss2.tGunFront_out.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity(); 
		
					
				// 子弹发射命令。
		
				// 枪口的位置
				xx = xx +(m_boss2.height*0.1)*Math.cos(Const.Angle2Radian(angle));
				yy = m_boss2.PosY-(m_boss2.height*0.1)*Math.sin(Const.Angle2Radian(angle));

				int i ;

				if( m_boss2.DrawCount%40 == 0 )
				{
					for(i=0; i <3; i++)
					{
						// This fires three missiles at angle-5°, angle and angle+5°, once every 40
						// frames.
						AddEnemyMis(0, xx , yy , i*5 + (angle-5.0));
					}	
				}

				if( LifeValue > 0 )
				{
					double ww;
					ww = m_boss2.width * 0.2;
						
					// 碰撞检测
					short vv = (short) JudgeMyBulletPeng( new CGRect(xx-ww/2.0 , yy-ww/4.0 , ww, ww/2.0));	
						
					// 炸弹掉血
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					{
						vv++;
					}
					
					if( index == 1 )  m_boss2.LifeValueGunFrontOut1 -= vv ;
					else if( index == 2 ) m_boss2.LifeValueGunFrontOut2 -= vv;

					LifeValue -= vv;

					// 炸枪 爆炸动画
					if( LifeValue <= 0 )
					{
						AddExplo(3 , xx , yy );
						AddExplo(3 , xx , yy-m_boss2.height*0.3 );
					}
				}
			}
		}
	}


	// 前内枪
	private void drawBoss2_FrontGunIn(short index)
	{
		  double xx  = 0.0;
		  double yy  ;
		  CGRect rr   = new CGRect();
		  short LifeValue = 0;

		  // The inner guns start extending in step 1 but only fire and can be hit from step 2.
		  // Before that they are drawn without taking damage.
		  if( m_boss2.Step >= 1  &&  m_boss2.GunLenIn < m_boss2.height )
			  m_boss2.GunLenIn += m_boss2.height*0.03;
			
		  //LifeValue left
		  if( index == 1 ) LifeValue = m_boss2.LifeValueGunFrontIn1 ;
		  else if( index == 2 ) LifeValue = m_boss2.LifeValueGunFrontIn2;
			
		  if( LifeValue > 0 )
		  {
			  //pos ,left
			  if( index == 1 )  
			  {
				  xx = m_boss2.PosX - m_boss2.ChibangDis*0.3 ; 
				  rr.Make(xx-m_boss2.width/2.0 , m_boss2.PosY-m_boss2.GunLenIn/2.0 , m_boss2.width, m_boss2.GunLenIn);
				  m_boss2.tGunFront_inLeft.drawInRect(m_gl, rr);
			  }
			  else if( index == 2 ) 
			  {
				  xx = m_boss2.PosX + m_boss2.ChibangDis*0.3 ;
				  rr.Make(xx-m_boss2.width/2.0 , m_boss2.PosY-m_boss2.GunLenIn/2.0 , m_boss2.width, m_boss2.GunLenIn);
				  m_boss2.tGunFront_inRight.drawInRect(m_gl, rr);
			  }
			

					
			 if( m_boss2.Step >= 2 )
			 {
				yy = m_boss2.PosY + m_boss2.height*0.2 ;

				// The two inner guns use different periods, 40 and 45, so their shots drift out of
				// sync. They line up only every 360 frames.
				short count = (short)40;
				
				if( index == 2 ) count = 45 ;

				if( m_boss2.DrawCount % count == 0 )
				{
					BulletControl bullet = new BulletControl();
					bullet.bulletPosX = xx;
					bullet.bulletPosY = yy ;												
					if( index == 1 ) bullet.angle = -100 ;
					else if( index == 2 ) bullet.angle = -80 ;				
					bullet.rotateAngle = (Const.IntRandom()%360) ;
					// This is a random burst distance in [0, height), used as the point where the
					// shell splits in drawBoss2_Bullet.
					bullet.reserveValue1 = (Const.IntRandom()%(int)m_boss2.height) ;					
					bullet.runLen = 0.0 ;
					bullet.LifeValue =  20;
					m_boss2.BulletArray.add(bullet); 
				}
					
				if( LifeValue > 0 )
				{
					// 枪口位置 碰撞检测
					double ww ;
					ww = m_boss2.width * 0.2 ;
					short vv = (short) JudgeMyBulletPeng( new CGRect(xx-ww/2.0, yy-ww/4.0, ww, ww/2.0));

					
					// 炸弹掉血
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					{
					  vv++;
					}
					
					if( index == 1 ) m_boss2.LifeValueGunFrontIn1 -= vv; 
					else if( index == 2 ) m_boss2.LifeValueGunFrontIn2 -= vv;

					LifeValue -= vv;
				
					// 击中枪后。。拖出一条炸弹。
					if( LifeValue <= 0 )
					{
						AddExplo(3 , xx , yy );
						AddExplo(3 , xx , yy - m_boss2.height*0.3);
					}
				}
			 }
		 }
	}


		// 子弹
		private void drawBoss2_Bullet()
		{
			BulletControl bullet ;
			CGRect rr ;

			int i , j;
			double Offset ;		// 位移量
			Offset = INTERVAL_TIME*m_ScreenWidth*0.3 ;
			double ww = m_ScreenWidth* 0.2 ;

			// The loop iterates backward because elements are removed by index inside it.
			for( i = m_boss2.BulletArray.size()-1 ; i >= 0 ; i-- )
			{
				bullet = m_boss2.BulletArray.get(i);

				bullet.bulletPosX += Math.cos(Const.Angle2Radian(bullet.angle)) * Offset ;
				bullet.bulletPosY -= Math.sin(Const.Angle2Radian(bullet.angle)) * Offset ;

				bullet.runLen += Offset ;

				bullet.rotateAngle += 6;

				// 平移 到指定位置
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)bullet.bulletPosX, (float)bullet.bulletPosY, 0.0f);
				m_gl.glRotatef(bullet.rotateAngle, 0.0f, 0.0f, 1.0f);

				m_Pic.tBullet_Enemy6.drawInRect(m_gl, new CGRect( 0.0-ww/2.0 , 0.0-ww/2.0 , ww, ww));
				m_gl.glLoadIdentity();


				// 生命为0 or 子弹运动超过一定的距离，爆炸
				rr = new CGRect( bullet.bulletPosX-ww/2.0 , bullet.bulletPosY-ww/2.0 , ww, ww);

				bullet.LifeValue -= JudgeMyBulletPeng( rr );

				// 炸弹掉血
				if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					bullet.LifeValue--;

				if( bullet.LifeValue <= 0 )
				{				
					AddExplo(2 ,bullet.bulletPosX , bullet.bulletPosY  );
					// Removal happens in only one branch per iteration, so index i is never
					// removed twice.
					m_boss2.BulletArray.remove( i );
				}
				else
				{
					JudgeMyPlanePeng(rr, (short)3);
		 										   					
					//2）向四周发射子弹
					if(bullet.runLen >= bullet.reserveValue1)
					{
						for(j = 0; j < 10; j++)
						{
							// When a shell bursts it leaves 10 bullets spread 36° apart around its
							// heading.
							AddEnemyBullet(bullet.bulletPosX, bullet.bulletPosY, 6, bullet.angle + j*36, m_ScreenWidth* 0.01, new CGSize(m_ScreenWidth*0.13 , m_ScreenWidth*0.13));
						}
					
						m_boss2.BulletArray.remove( i );
					}
				}
			}
		}


		// 盖保子
		private void drawBoss2_Kuai()
		{
			if( m_boss2.LifeValueKuai > 0 )
		 	{
				CGRect rr  = new CGRect();
				// The Kuai bobs between 10% and 35% of the height, 1% per frame. It fires every 8
				// frames only on the outward stroke, when GunStep is 0.
				if( m_boss2.Step > 0 )
				{
					if( m_boss2.GunStep == 0 )
					{
						m_boss2.KuaiDis += m_boss2.height * 0.01 ;
						if( m_boss2.KuaiDis > m_boss2.height * 0.35)
							m_boss2.GunStep = 1 ;
					}
					else if( m_boss2.GunStep == 1 )
					{
						m_boss2.KuaiDis -= m_boss2.height * 0.01 ;						
						if( m_boss2.KuaiDis < m_boss2.height * 0.1)
							m_boss2.GunStep = 0 ;
					}
				}
				
				rr.Make(m_boss2.PosX-m_boss2.width*0.5, m_boss2.PosY+m_boss2.KuaiDis-m_boss2.height/2.0, m_boss2.width , m_boss2.height);
				m_boss2.tKuai.drawInRect(m_gl, rr);

				// 发射子弹
				if( m_boss2.Step > 0 && 
						m_boss2.GunStep == 0 && 
						m_boss2.DrawCount % 8 == 0
				  )
				{
					AddEnemyBullet(m_boss2.PosX , m_boss2.PosY + m_boss2.KuaiDis + m_boss2.height * 0.2, 9, -90.0 , m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.1, m_ScreenWidth * 0.1 * 2.8 )); 
								
				}
						
				// 血值检测
				if( m_boss2.LifeValueKuai > 0 )
				{
					// 快的中心 碰撞检测
					double ww  = m_boss2.width * 0.1 ;
					// The hit box is a small square, 10% of the width, centered on the Kuai's
					// current offset position.
					m_boss2.LifeValueKuai -= JudgeMyBulletPeng( new CGRect( m_boss2.PosX-ww/2.0 , m_boss2.PosY+m_boss2.KuaiDis-ww/2.0, ww, ww));
			
					if( m_BombArray.size() > 0 && m_SessionDrawCount % 4 == 0 )
					{
						m_boss2.LifeValueKuai--;
					}

					if( m_boss2.LifeValueKuai <= 0 )
					{
						AddExplo(3 , m_boss2.PosX  , m_boss2.PosY + m_boss2.KuaiDis );
					}
				}
				
			}
		}


    /**
     * Creates the boss only while m_boss3 is null, so calling it every frame is a no-op after the
     * first. The total life is fixed here, so the life bar ratio uses the values from spawn time.
     */
    private void  drawBoss3_Load()
    {
        double wwBody = m_ScreenWidth * 0.8;
        double hhBody = wwBody;
        if(m_boss3 == null) {
            m_boss3 = new Boss3Control();
            m_boss3.Load();

            m_boss3.Step = 0;
            m_boss3.Angle = -90;
            m_boss3.PosY = 0 - hhBody;
            m_boss3.PosX = m_ScreenWidth / 2;
            m_boss3.width = wwBody;
            m_boss3.height = hhBody;

            m_boss3.BodyFrontAngle = -90;
            m_boss3.FrontGunHeight = 0;

            m_boss3.LifeValueFront = setEnemyLifeValueByHardLevel((short) 200);
            m_boss3.LifeValueGunFrontIn1 = setEnemyLifeValueByHardLevel((short) 200);
            m_boss3.LifeValueGunFrontIn2 = setEnemyLifeValueByHardLevel((short) 200);
            m_boss3.LifeValueGunFrontOut1 = setEnemyLifeValueByHardLevel((short) 100);
            m_boss3.LifeValueGunFrontOut2 = setEnemyLifeValueByHardLevel((short) 100);
            m_boss3.LifeValueGunBack1 = setEnemyLifeValueByHardLevel((short) 300);
            m_boss3.LifeValueGunBack2 = setEnemyLifeValueByHardLevel((short) 300);

            // All seven parts summed give the boss total. Step 8 is only left when every part,
            // including both back guns, is at 0 or below.
            m_totalEnemyLifeValue = m_boss3.LifeValueFront +
                    m_boss3.LifeValueGunFrontIn1 + m_boss3.LifeValueGunFrontIn2 +
                    m_boss3.LifeValueGunFrontOut1 + m_boss3.LifeValueGunFrontOut2 +
                    m_boss3.LifeValueGunBack1 + m_boss3.LifeValueGunBack2;
            m_currEnemyLifeValue = m_totalEnemyLifeValue;
        }
    }


    /**
     * Order matters: the step update runs first, then the parts are drawn back to front. The front
     * halves and front guns are drawn before the back body, pipes and back guns.
     */
    private void drawBoss3(){
        drawBoss3_Load();

        double  wwBody = m_ScreenWidth * 0.8;
        double  hhBody = wwBody;

        CGRect rr = new CGRect();

        // Recomputed every frame from the parts. A hit can push a part below zero, which counts
        // as zero here, so overkill on one part does not eat into the others.
        m_currEnemyLifeValue = SumPartLife(m_boss3.LifeValueFront,
                m_boss3.LifeValueGunFrontIn1, m_boss3.LifeValueGunFrontIn2,
                m_boss3.LifeValueGunFrontOut1, m_boss3.LifeValueGunFrontOut2,
                m_boss3.LifeValueGunBack1, m_boss3.LifeValueGunBack2);

        m_boss3.DrawCount ++ ;
        m_boss3.SendCount ++ ;

        //以下计算位置和步骤
        drawBoss3_Step();

        // Each rotated part resets the matrix before and after drawing. drawInRect calls without a
        // rotation, such as tBody_back, rely on the identity matrix being current.
        m_gl.glLoadIdentity();



        // OpenGL's origin is at the bottom left, so a larger PosY is higher on screen. The boss
        // starts at -hhBody (below the bottom edge) and Step 0 raises it into view.
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        // The two front halves use opposite rotations so they open symmetrically. At
        // BodyFrontAngle 0 both are unrotated.
        m_gl.glRotatef(-(float)m_boss3.BodyFrontAngle, 0, 0 , 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBody_frontLeft.drawInRect(m_gl, rr);
        m_gl.glLoadIdentity();


        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0, 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBody_frontRight.drawInRect(m_gl, rr);
        m_gl.glLoadIdentity();

        drawBoss3_FrontGun();

        int i;

        for(i=1; i<=2; i++){
            drawBoss3_FrontGunIn((short)i);
        }

        for(i=1; i<=2; i++){
            drawBoss3_FrontGunOut((short)i);
        }

        //GL由左下为0, 0
        rr.Make( m_boss3.PosX - 0.5 * wwBody , m_boss3.PosY - hhBody/2, wwBody, hhBody);
        m_boss3.tBody_back.drawInRect(m_gl, rr);

        drawBoss3_Pipe();

        for(i=1; i<=2; i++){
            drawBoss3_BackGun((short)i);
        }

        if (m_boss3.Step > 6) {
            // The casts to short truncate life totals above 32767. With very high difficulty
            // multipliers the fire effect would then get wrong values.
            drawFire(new CGPoint(m_boss3.PosX, m_boss3.PosY), new CGSize(m_boss3.width, m_boss3.height), (short)m_currEnemyLifeValue, (short)m_totalEnemyLifeValue);
        }

        //判定飞机是否打死
        if (m_currEnemyLifeValue <= 0) {


            //显示一组爆炸效果
            m_boss3.OverCount++;
            // Once life is at 0 or below, three random explosions appear every 20 frames. After
            // 150 frames the score is awarded and the boss is released. m_boss3 becomes null, so
            // this method must not run again unless m_bBossOver is checked.
            if(m_boss3.OverCount % 20 == 0) {
                // If wwBody or hhBody is under 1, the int cast gives 0 and the modulo throws. A
                // negative IntRandom would place the explosion left of or below the body.
                AddExplo(4, m_boss3.PosX - wwBody/2 + (Const.IntRandom() % (int)wwBody) ,
                        m_boss3.PosY - hhBody/2 + (Const.IntRandom() % (int)hhBody));
                AddExplo(4, m_boss3.PosX - wwBody/2 + (Const.IntRandom() % (int)wwBody),
                        m_boss3.PosY - hhBody/2 + (Const.IntRandom() % (int)hhBody));
                AddExplo(4, m_boss3.PosX - wwBody/2 + (Const.IntRandom() % (int)wwBody),
                        m_boss3.PosY - hhBody/2 + (Const.IntRandom() % (int)hhBody));
            }

            //延时后不显示了
            if(m_boss3.OverCount >= 150) {
                AddScore(1000, 1);
                m_boss3.UnLoad(m_gl);
                m_boss3 = null;
                m_bShowEnemyLife = false;
                m_bBossOver = true;        //boss消失
            }
        }

    }

    /**
     * Back guns sit 30% of body width from the centre, at 90±(PipeAngle+40) degrees. They fire and
     * take damage only from Step 8 on. A gun at 0 life is neither drawn nor hit.
     */
    private void drawBoss3_BackGun(short index){
        double xx = 0, yy = 0, www = 0, hh = 0, dis = 0;
        CGRect rr = new CGRect();
        short LifeValue = 0;
        if(index == 1){
            LifeValue = m_boss3.LifeValueGunBack1;
        }
        else if(index == 2){
            LifeValue = m_boss3.LifeValueGunBack2;
        }
        if(LifeValue > 0){
            dis = m_boss3.width * 0.3;            //枪与中心距离

            www = m_boss3.width * 0.3; hh = m_boss3.height * 0.3;

            if(index == 1){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(90 + m_boss3.PipeAngle + 40) ) * dis;
                // Sine is subtracted, so a positive angle places the gun below the centre in GL
                // coordinates.
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(90 + m_boss3.PipeAngle + 40) ) * dis;
                rr.Make(xx - www/2, yy - hh/2, www, hh);
                m_boss3.tBody_back.drawInRect(m_gl, rr);

            }else if(index == 2){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(90 - m_boss3.PipeAngle -40) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(90 - m_boss3.PipeAngle -40) ) * dis;
                rr.Make(xx - www/2, yy - hh/2, www, hh);
                m_boss3.tBody_back.drawInRect(m_gl, rr);
            }
            if(m_boss3.Step >= 8){
                // Every 6 frames, SendAngle sweeps between about 30 and 72 in steps of 2. Each
                // back gun fires a 20-bullet fan spanning 114 degrees, mirrored about 90.
                if(m_boss3.SendCount % 6 == 0){


                    // SendAngle is shared, so both back guns advance it in the same frame. That
                    // doubles the sweep speed while both are alive.
                    if(m_boss3.SendStep == 0){
                        m_boss3.SendAngle += 2;
                        if(m_boss3.SendAngle > 70){
                            m_boss3.SendStep = 1;
                        }

                    }else if(m_boss3.SendStep == 1){
                        m_boss3.SendAngle -= 2;
                        if(m_boss3.SendAngle < 30){
                            m_boss3.SendStep = 0;
                        }
                    }

                    for(int i=0; i<20; i++){
                        if(index == 1){
                            AddEnemyBullet(xx, yy, 14, 90 + m_boss3.SendAngle + i * 6, m_ScreenWidth * 0.015 , new CGSize(m_ScreenWidth * 0.07, (m_ScreenWidth * 0.05) * 2.8));
                        }else if(index == 2){
                            AddEnemyBullet(xx, yy, 14, 90 - m_boss3.SendAngle - i * 6, m_ScreenWidth * 0.015 , new CGSize(m_ScreenWidth * 0.07, (m_ScreenWidth * 0.05) * 2.8));
                        }
                    }
                }



                if(LifeValue > 0){
                    www = m_boss3.width * 0.1;
                    short vv = (short) JudgeMyBulletPeng(new CGRect(xx - www/2, yy - www/4, www, www/2));
                    // While a player bomb is active, each part takes 1 extra damage every 4th
                    // frame, on top of bullet hits.
                    if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                        vv ++;
                    }

                    if(index == 1){
                        m_boss3.LifeValueGunBack1 -= vv;
                    }else if(index == 2){
                        m_boss3.LifeValueGunBack2 -= vv;
                    }
                    LifeValue -= vv;                                    //当前狙击枪生命值

                    if(LifeValue <= 0){                    //在此判断
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx, yy - m_boss3.height * 0.3);
                    }
                }
            }
        }
    }

    private void drawBoss3_Pipe(){

        CGRect rr = new CGRect();
        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        m_gl.glRotatef(-(float)m_boss3.PipeAngle, 0, 0 , 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBackPipeLeft.drawInRect(m_gl, rr);
        m_gl.glLoadIdentity();


        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        m_gl.glRotatef((float)m_boss3.PipeAngle, 0, 0, 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBackPipeRight.drawInRect(m_gl, rr);

        m_gl.glLoadIdentity();

    }


    /**
     * The inner front guns are 30% of width from the centre and follow BodyFrontAngle. They fire
     * from Step 3. Step 4 is reached only when both are at 0 or below.
     */
    private void drawBoss3_FrontGunIn(short index){
        double xx = 0, yy = 0, dis = 0, ww = 0;
        CGRect rr = new CGRect();
        short LifeValue = 0;
        if(index == 1){
            LifeValue = m_boss3.LifeValueGunFrontIn1;
        }
        else if(index == 2){
            LifeValue = m_boss3.LifeValueGunFrontIn2;
        }

        if(LifeValue > 0){
            dis = m_boss3.width * 0.3;            //枪与中心距离

            if(index == 1){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 30) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 30) ) * dis;


                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0
                m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                rr.Make(0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);

                m_boss3.tGunFront_in.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();
            }else if(index == 2){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 30) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 30) ) * dis;

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0
                m_gl.glRotatef(+(float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                rr.Make(0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
                m_boss3.tGunFront_in.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();

            }

            if(m_boss3.Step >= 3){
                        if(m_boss3.SendCount % 10 == 0){

                                // Once one inner gun is gone, the survivor turns its aim 12
                                // degrees per volley instead of 6. With both alive, each one adds
                                // 6, so the shared angle moves 12 per frame either way.
                                if(m_boss3.LifeValueGunFrontIn1 > 0 && m_boss3.LifeValueGunFrontIn2 > 0){
                                        m_boss3.SendAngle += 6;
                                    }else{
                                        m_boss3.SendAngle += 12;
                                    }


                                if(index == 1){
                                        AddEnemyBullet(xx, yy, 1, -100 + m_boss3.SendAngle  , m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, (m_ScreenWidth * 0.05) * 3.0));
                                    }
                                if(index == 2){
                                        AddEnemyBullet(xx, yy, 1, -80 - m_boss3.SendAngle , m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, (m_ScreenWidth * 0.05) * 3.0));
                                    }
                            }

                        if(LifeValue > 0){
                                ww = m_boss3.width * 0.3;
                                short vv = (short) JudgeMyBulletPeng(new CGRect(xx - ww/2, yy - ww/4, ww, ww/2));
                                if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                                        vv ++;
                                    }

                                if(index == 1){
                                        m_boss3.LifeValueGunFrontIn1 -= vv;
                                    }else if(index == 2){
                                        m_boss3.LifeValueGunFrontIn2 -= vv;
                                    }
                                LifeValue -= vv;                                    //当前狙击枪生命值

                                if(LifeValue <= 0){                    //在此判断
                                        AddExplo(3, xx, yy);
                                        AddExplo(3, xx, yy - m_boss3.height * 0.3);
                                    }
                            }
                }
        }

    }


    /**
     * The outer front guns are 45% of width out and drawn at 1.5x size. From Step 2 they rotate to
     * face the player's plane.
     */
    private void drawBoss3_FrontGunOut(short index){

        double xx = 0, yy = 0, angle = 0, ww = 0, hh = 0, dis = 0, www = 0;
        CGRect rr = new CGRect();
        short LifeValue = 0;
        if(index == 1){
            LifeValue = m_boss3.LifeValueGunFrontOut1;
        }
        else if(index == 2){
            LifeValue = m_boss3.LifeValueGunFrontOut2;
        }

        if(LifeValue > 0){
            ww = m_boss3.width * 1.5; hh = m_boss3.height * 1.5;

            dis = m_boss3.width * 0.45;            //枪与中心距离

            if(index == 1){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 45) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 45) ) * dis;


                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0

                if(m_boss3.Step < 2){                    //角度由自己机头决定
                    m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                }else{                    //角度由我的飞机位置 触发
                    // angle is only set inside the Step ≥ 2 branch. Firing starts at Step 4, so
                    // the fan always uses the aimed angle.
                    angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);
                    m_gl.glRotatef((float)(90 + angle), 0, 0 , 1);
                }

                rr.Make(0 - ww/2 , 0 - hh/2, ww, hh);

                m_boss3.tGunFront_out.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();
            }else if(index == 2){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 45) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 45) ) * dis;

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0

                if(m_boss3.Step < 2){                    //角度由自己机头决定
                    m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                }else{                    //角度由我的飞机位置 触发
                    angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);
                    m_gl.glRotatef((float)(90 + angle), 0, 0, 1);
                }

                rr.Make(0 - ww/2 , 0 - hh/2, ww, hh);
                m_boss3.tGunFront_out.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();
            }

            if(m_boss3.Step >= 4){
                if(m_boss3.SendCount % 80 == 0){
                    //发子弹
                    for(int i=0; i<15; i++){
                        // Every 80 frames: 15 bullets from angle-10 to angle+18 in steps of 2. The
                        // spread is not centred on the aim.
                        AddEnemyBullet(xx, yy, 2, angle - 10 + i * 2, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, (m_ScreenWidth * 0.05) * 3.0));
                    }
                }

                if(LifeValue > 0){
                    www = m_boss3.width * 0.3;
                    short vv = (short) JudgeMyBulletPeng(new CGRect(xx - www/2, yy - www/4, www, www/2));
                    if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                        vv ++;
                    }

                    if(index == 1){
                        m_boss3.LifeValueGunFrontOut1 -= vv;
                    }else if(index == 2){
                        m_boss3.LifeValueGunFrontOut2 -= vv;
                    }
                    LifeValue -= vv;                                    //当前狙击枪生命值

                    if(LifeValue <= 0){                    //在此判断
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx, yy - m_boss3.height * 0.3);
                    }
                }
            }
        }
    }


    /**
     * The front gun grows 2.5% of body height per frame and reaches full height after 40 frames.
     * From Step 2 it fires once per frame, because % 1 is always 0.
     */
    private void drawBoss3_FrontGun(){
        if(m_boss3.LifeValueFront > 0){
            CGRect rr = new CGRect();

            if(m_boss3.FrontGunHeight < m_boss3.height){
                m_boss3.FrontGunHeight += m_boss3.height * 0.025;            //逐渐显示
            }

            rr.Make(m_boss3.PosX - m_boss3.width * 0.5, m_boss3.PosY - m_boss3.FrontGunHeight/2, m_boss3.width , m_boss3.FrontGunHeight );         //GL由左下为0, 0
            m_boss3.tGunFront.drawInRect(m_gl, rr);


            if(m_boss3.Step > 1){
                        if(m_boss3.SendCount % 1 == 0){

                                // Adding 30 per frame spins the single bullet stream through a
                                // full circle every 12 frames.
                                m_boss3.SendAngle += 30;
                                AddEnemyBullet(m_boss3.PosX, m_boss3.PosY + m_boss3.height * 0.4, 14, m_boss3.SendAngle , m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.07, (m_ScreenWidth * 0.05) * 2.8), 1);
                            }


                        if(m_boss3.LifeValueFront > 0 ){
                                double ww = m_boss3.width * 0.3;
                                // The hit box is a square, 30% of width, centred 30% of height
                                // above the body centre.
                                m_boss3.LifeValueFront -= JudgeMyBulletPeng(new CGRect(m_boss3.PosX - ww/2, m_boss3.PosY + m_boss3.height * 0.3 - ww/2, ww, ww));
                                if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                                        m_boss3.LifeValueFront --;
                                    }
                                if(m_boss3.LifeValueFront <= 0){                    //在此判断
                                        AddExplo(3, m_boss3.PosX, m_boss3.PosY + m_boss3.height * 0.3);
                                    }
                            }
                }
        }
    }


    /**
     * Boss phase machine, advanced once per frame before drawing. 0 rises to 10% of screen height,
     * 1 opens the front halves to angle 0, 2 waits for the front gun, 3 the inner guns, 4 the
     * outer guns, 5 closes to -90, 6 rises to 20%, 7 extends the pipes to past 100, 8 holds.
     */
    private void drawBoss3_Step(){


        if(m_boss3.Step == 0){
            if(m_boss3.PosY < m_ScreenHeight * 0.1){
                // Each frame adds INTERVAL_TIME * width * 0.15. At 60 frames per second that is
                // 15% of screen width per second; on a 480-wide screen it is 1.2 pixels per frame.
                m_boss3.PosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
            }else{
                m_boss3.Step = 1;
                m_boss3.DrawCount = 0;
            }
        }else if(m_boss3.Step == 1){                    //分离运动开始
            // From -90 in steps of 5, angle 0 is reached after 18 frames. The check uses >= so a
            // step size that does not divide 90 still ends.
            m_boss3.BodyFrontAngle += 5 ;
            if(m_boss3.BodyFrontAngle >= 0 ){        //到达指定角度后  开始攻击
                m_boss3.Step = 2;
            }


        }else if(m_boss3.Step == 2){
            if(m_boss3.LifeValueFront <= 0){
                m_boss3.Step = 3;
                // SendAngle and SendCount are shared by every gun stage. Resetting them here
                // starts the inner-gun fan at angle 0 and the fire timer at zero.
                m_boss3.SendAngle = 0;
                m_boss3.SendCount = 0;
            }
        }else if(m_boss3.Step == 3){                    //内射落

            if(m_boss3.LifeValueGunFrontIn1 <= 0 &&  m_boss3.LifeValueGunFrontIn2 <= 0){
                m_boss3.Step = 4;
            }

        }else if(m_boss3.Step == 4){                    //外射落
            if(m_boss3.LifeValueGunFrontOut1 <= 0 && m_boss3.LifeValueGunFrontOut2 <= 0){
                m_boss3.Step = 5;
            }

        }else if(m_boss3.Step == 5){
            //回位开始
            m_boss3.BodyFrontAngle -= 2 ;
            // Steps of 2 from the angle reached in Step 1 (at least 0). The check uses <= so the
            // body settles at or just past -90.
            if(m_boss3.BodyFrontAngle <= -90 ){        //到达指定角度后
                m_boss3.Step = 6;
            }
        }else if(m_boss3.Step == 6){
            if(m_boss3.PosY < m_ScreenHeight * 0.2){
                m_boss3.PosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
            }else{
                m_boss3.Step = 7;
                m_boss3.DrawCount = 0;
                m_boss3.PipeAngle = 0;
            }

        }else if(m_boss3.Step == 7){                    //伸出管子

            // The check is <= 100, so PipeAngle goes up to 102 before Step 8 begins. The back guns
            // are placed using PipeAngle, so they move outward with the pipes.
            if(m_boss3.PipeAngle <= 100){
                m_boss3.PipeAngle += 2 ;
            }else{
                m_boss3.Step = 8;
                m_boss3.SendAngle = 0;
                m_boss3.SendStep = 0;
            }

        }else if(m_boss3.Step == 8){                    //管子吐球,攻击+移动

        }
    }

	
		private void drawBoss4_Load()
		{
			// Body is square, 0.8 of screen width. A 480 wide screen gives 384 by 384.
			double wwBody=m_ScreenWidth*0.8;
			double hhBody=wwBody;

			// The boss is built only while m_boss4 is null, so the fields below are set once.
			// Later frames keep the moving state.
			if(m_boss4==null)
			{
				m_boss4=new Boss4Control();
				m_boss4.Load();

				
				m_boss4.Step=0;
				m_boss4.Angle=-90;
				// Starts one body height above the screen top, fully hidden.
				m_boss4.PosY=0-hhBody;
				m_boss4.BodyFrontPosY=m_boss4.PosY-0.5*hhBody;
				m_boss4.PosX=m_ScreenWidth/2;

				
				m_boss4.BodyFrontHeight=0.1*hhBody;
				m_boss4.width=wwBody;
				m_boss4.height=hhBody;

				
				// Each gun gets its own life scaled by difficulty and narrowed to short.
				m_boss4.LifeValueGunFront1=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunFront21=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunFront22=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack11=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack12=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack21=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack22=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack31=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack32=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack41=setEnemyLifeValueByHardLevel((short)100);
				m_boss4.LifeValueGunBack42=setEnemyLifeValueByHardLevel((short)100);
				
				// Sum of the eleven gun values, kept in an int. It is the fixed reference for the
				// life bar and the fire effect.
				m_totalEnemyLifeValue=m_boss4.LifeValueGunFront1+
					                  m_boss4.LifeValueGunFront21+
					                  m_boss4.LifeValueGunFront22+
					                  m_boss4.LifeValueGunBack11+
					                  m_boss4.LifeValueGunBack12+
					                  m_boss4.LifeValueGunBack21+
					                  m_boss4.LifeValueGunBack22+
					                  m_boss4.LifeValueGunBack31+
					                  m_boss4.LifeValueGunBack32+
					                  m_boss4.LifeValueGunBack41+
					                  m_boss4.LifeValueGunBack42;						
				m_currEnemyLifeValue=m_totalEnemyLifeValue;
			}
		}


		private void drawBoss4()
		{
			drawBoss4_Load();
			
			double wwBody=m_ScreenWidth*0.8;
			double hhBody=wwBody;

			CGRect rr=new CGRect();
			// Recomputed every frame from the gun values. A gun driven below zero counts as zero, so
			// the boss is over only once every gun is down.
			m_currEnemyLifeValue=SumPartLife(m_boss4.LifeValueGunFront1,
		                  m_boss4.LifeValueGunFront21,
		                  m_boss4.LifeValueGunFront22,
		                  m_boss4.LifeValueGunBack11,
		                  m_boss4.LifeValueGunBack12,
		                  m_boss4.LifeValueGunBack21,
		                  m_boss4.LifeValueGunBack22,
		                  m_boss4.LifeValueGunBack31,
		                  m_boss4.LifeValueGunBack32,
		                  m_boss4.LifeValueGunBack41,
		                  m_boss4.LifeValueGunBack42);	
			//统计参数
			m_boss4.DrawCount++;//绘制总数
			m_boss4.SendCount++;//总计发射子弹次数，可能归零；统计发射相关的参数的，基本上值只增不减

			
			drawBoss4_Step();
			
			//画前板
		    rr.Make(m_boss4.PosX-wwBody/2,m_boss4.BodyFrontPosY-m_boss4.BodyFrontHeight/2,wwBody,m_boss4.BodyFrontHeight);
			m_boss4.tBody_front.drawInRect(m_gl, rr);

			drawBoss4_FrontGun1();
			for(int i=1;i<=2;i++)
				drawBoss4_FrontGun2((short)i);

			//画后板
			for(int i=1;i<=2;i++)
				drawBoss4_BackGun1((short)i);

			rr.Make(m_boss4.PosX-wwBody/2,m_boss4.PosY-hhBody/2,wwBody,hhBody);
			m_boss4.tBody_back.drawInRect(m_gl, rr);	
			
			for(int i=1;i<=2;i++)
				drawBoss4_BackGun2((short)i);

			for(int i=1;i<=2;i++)
				drawBoss4_BackGun3((short)i);
			
			for(int i=1;i<=2;i++)
				drawBoss4_BackGun4((short)i);
			
			//燃烧
			drawFire(new CGPoint(m_boss4.PosX,m_boss4.PosY),
			         new CGSize(m_boss4.width,m_boss4.height),
			         (short)m_currEnemyLifeValue, 
			         (short)m_totalEnemyLifeValue);
			
			//是否OVER了
			if(m_currEnemyLifeValue<=0)
			{
				
				// Enemy bullets are cleared on every frame of the death sequence, so none remain
				// when the boss is removed.
				m_bulletEnemyArray.clear();
				
				m_boss4.OverCount++;
				// Three random explosions every 20 frames. With the 150 frame limit that is rounds
				// at 20, 40 … 140, seven rounds.
				if(m_boss4.OverCount%20==0)
				{
					AddExplo(4,m_boss4.PosX-wwBody/2+Const.IntRandom()%(int)wwBody,
							   m_boss4.PosY-hhBody/2+Const.IntRandom()%(int)hhBody);
					AddExplo(4,m_boss4.PosX-wwBody/2+Const.IntRandom()%(int)wwBody,
							   m_boss4.PosY-hhBody/2+Const.IntRandom()%(int)hhBody);
					AddExplo(4,m_boss4.PosX-wwBody/2+Const.IntRandom()%(int)wwBody,
							   m_boss4.PosY-hhBody/2+Const.IntRandom()%(int)hhBody);
				}
				// After 150 frames, about 2.5 s at 60 fps, score is added, textures are released
				// and the boss reference is dropped.
				if(m_boss4.OverCount>=150)
				{
					AddScore(1000,1);

					m_boss4.UnLoad(m_gl);
					m_boss4=null;
					m_bShowEnemyLife=false;
					m_bBossOver=true;
				}
			}
		}

		
		/**
		 * Boss phase state machine, advanced once per frame. 0 descend, 1 open front cover, 2 main
		 * gun, 3 twin front guns, 4 close cover, 5 descend further, 6 back guns 1 to 3, 7 final
		 * attack by back guns 4. Each step waits on its own condition, so steps run strictly in
		 * this order.
		 */
		private void drawBoss4_Step()
		{
			if(m_boss4.Step==0)//登场 下移
			{
				if(m_boss4.PosY<m_ScreenHeight*0.1)
				{
					// Speed is 0.15 screen widths per second. A 480 wide screen gives 72 px/s, 1.2
					// px per frame.
					m_boss4.PosY+=INTERVAL_TIME*m_ScreenWidth*0.15;
					// The cover stays half a body height above the body centre while descending.
					m_boss4.BodyFrontPosY=m_boss4.PosY-m_boss4.height*0.5;
				}
				else
				{
					m_boss4.Step=1;
					m_boss4.DrawCount=0;
				}
			}
			else if(m_boss4.Step==1)//前窗开
			{
				// Cover slides down at 1.25 widths/s and grows at 0.5 widths/s. The step ends only
				// when both reach the body position and full height.
				if(m_boss4.BodyFrontPosY<m_boss4.PosY)
					m_boss4.BodyFrontPosY+=INTERVAL_TIME*m_ScreenWidth*1.25;
				if(m_boss4.BodyFrontHeight<m_boss4.height)
					m_boss4.BodyFrontHeight+=INTERVAL_TIME*m_ScreenWidth*0.5;
				if((m_boss4.BodyFrontPosY>=m_boss4.PosY)&&//前盖到了原位
				   (m_boss4.BodyFrontHeight>=m_boss4.height))//前盖到了原大小
				{
					m_boss4.Step=2;//转第二个
				}
			}
			else if(m_boss4.Step==2)//大光炮发射
			{
				// Only the main gun's death ends step 2. GunAngle is reset for step 3.
				if(m_boss4.LifeValueGunFront1<=0)
				{
					// SendCount is reset in the same frame it was already incremented, and the
					// guns are drawn after this call. They see 0 and fire on the very first frame
					// of the new step.
					m_boss4.SendCount=0;// 发射总数置空
					m_boss4.Step=3;//转下一个
					m_boss4.GunAngle=0;
				}
			}
			else if(m_boss4.Step==3)//双副炮发射
			{
				if((m_boss4.LifeValueGunFront21<=0)&&
				   (m_boss4.LifeValueGunFront22<=0))
				{
					m_boss4.SendCount=0;// 发射总数置空
					m_boss4.SendStep=0;
					m_boss4.Step=4;//转下一个
				}
			}
			else if(m_boss4.Step==4)//前窗关
			{
				// Reverse of step 1, back to the starting offset of half a height and 0.1 of the
				// height.
				if(m_boss4.BodyFrontPosY>m_boss4.PosY-m_boss4.height*0.5)
					m_boss4.BodyFrontPosY-=INTERVAL_TIME*m_ScreenWidth*1.25;
				if(m_boss4.BodyFrontHeight>m_boss4.height*0.1)
					m_boss4.BodyFrontHeight-=INTERVAL_TIME*m_ScreenWidth*0.5;
				if((m_boss4.BodyFrontPosY<=m_boss4.PosY-m_boss4.height*0.5)&&//前盖到了目标位置
				   (m_boss4.BodyFrontHeight<=m_boss4.height*0.1))//前盖到了目标大小
				{
					m_boss4.Step=5;//转下一个
				}
			}
			else if(m_boss4.Step==5)//下移
			{
				if(m_boss4.PosY<m_ScreenHeight*0.2)
				{
					m_boss4.PosY+=INTERVAL_TIME*m_ScreenWidth*0.15;
				}
				else
				{
					m_boss4.Step=6;//转下一个
				}
			}
			else if(m_boss4.Step==6) //副炮发射
			{
				if((m_boss4.LifeValueGunBack11<=0)&&
				   (m_boss4.LifeValueGunBack12<=0)&&
				   (m_boss4.LifeValueGunBack21<=0)&&
				   (m_boss4.LifeValueGunBack22<=0)&&
				   (m_boss4.LifeValueGunBack31<=0)&&
				   (m_boss4.LifeValueGunBack32<=0))
					m_boss4.Step=7;//转下一个 最终攻击
			}
		}

		
		private void drawBoss4_BackGun1(short index)
		{
			// Back guns 1 to 3 vanish after step 6. They are drawn in steps 0 to 6 but fire and
			// take damage only in step 6.
			if(m_boss4.Step<=6)
			{
				double xx=0,yy=0;
				CGRect rr=new CGRect();
				
				short LifeValue=0;
				if(index==1)
				{
					LifeValue=m_boss4.LifeValueGunBack11;
				}
				else if(index==2)
				{
					LifeValue=m_boss4.LifeValueGunBack12;
				}
				// A dead gun is neither drawn nor hit, so the explosion below fires only on the
				// frame it dies.
				if(LifeValue>0)//活着
				{
					double dis=m_boss4.width*0.35;
					if(index==1)
					{
						// Placed at 0.35 body width from the centre. y is subtracted because
						// screen y grows downward here.
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-145))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-145))*dis;

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
						m_gl.glRotatef(0.0f, 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack1.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					else if(index==2)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-35))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-35))*dis;

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
						m_gl.glRotatef(0.0f, 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack1.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					
					//发射子弹
					if(m_boss4.Step==6)
					{
						//发射子弹
						if(m_boss4.SendCount%100==0)
						{
							// Fires every 100th counted frame, about every 1.7 s, straight down at
							// -90 degrees.
							AddEnemyBullet(xx,yy+m_boss4.height*0.1, 
									10, -90, 
									m_ScreenWidth*0.015,
									new CGSize(m_ScreenWidth*0.08,m_ScreenWidth*0.05*3));
						}
						//碰撞判断
						short vv=0;
						if(LifeValue>0)//活着
						{
							// Hit box is 0.1 body width wide and half that high, centred on the
							// gun.
							double ww=m_boss4.width*0.1;
							vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
							
							if(m_BombArray.size()>0)
							{
								// While any bomb exists, every 4th frame adds 1 damage on top of
								// bullet hits.
								if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
								{
									vv+=1;
								}
							}
							if(index==1)
								m_boss4.LifeValueGunBack11-=vv;
							else if(index==2)
								m_boss4.LifeValueGunBack12-=vv;
							// Local copy is only used to detect death in this frame.
							LifeValue-=vv;//临时的
							if(LifeValue<=0)//被击毁
							{
								//爆炸
								AddExplo(3,xx,yy);
							}
						}
					}
				}			
			}
		}

		private void drawBoss4_BackGun2(short index)
		{
			if(m_boss4.Step<=6)
			{
				double xx=0,yy=0;
				CGRect rr=new CGRect();
				
				short LifeValue=0;
				if(index==1)
				{
					LifeValue=m_boss4.LifeValueGunBack21;
				}
				else if(index==2)
				{
					LifeValue=m_boss4.LifeValueGunBack22;
				}
				if(LifeValue>0)//活着
				{
					double dis=m_boss4.width*0.2;
					double angle=0;
					if(index==1)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-145))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-145))*dis;
						// Gun turns to aim at the player. The sprite is rotated by 90 plus the
						// angle to match its drawn orientation.
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack2.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					else if(index==2)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-35))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-35))*dis;
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack2.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					
					//发射子弹
					if(m_boss4.Step==6)
					{
						//发射子弹
						if(m_boss4.SendCount%60==0)
						{
							AddEnemyBullet(xx,yy+m_boss4.height*0.1, 
									12, angle, 
									m_ScreenWidth*0.01,
									new CGSize(m_ScreenWidth*0.07,m_ScreenWidth*0.05*2.5));
						}
						//碰撞判断
						if(LifeValue>0)//活着
						{
							short vv=0;
							double ww=m_boss4.width*0.1;
							vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
							if(m_BombArray.size()>0)
							{
								if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
								{
									vv+=1;
								}
							}
							if(index==1)
								m_boss4.LifeValueGunBack21-=vv;
							else if(index==2)
								m_boss4.LifeValueGunBack22-=vv;
							LifeValue-=vv;//临时的
							if(LifeValue<=0)//被击毁
							{
								//爆炸
								AddExplo(3,xx,yy);
							}
						}
					}
				}			
			}
		}

		private void drawBoss4_BackGun3(short index)
		{
			if(m_boss4.Step<=6)
			{
				double xx=0,yy=0;
				CGRect rr=new CGRect();
				
				short LifeValue=0;
				if(index==1)
				{
					LifeValue=m_boss4.LifeValueGunBack31;
				}
				else if(index==2)
				{
					LifeValue=m_boss4.LifeValueGunBack32;
				}
				if(LifeValue>0)//活着
				{
					double dis=m_boss4.width*0.2;
					double angle=0;
					if(index==1)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-150))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-150))*dis;
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack3.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					else if(index==2)
					{
						xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(-30))*dis;
						yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(-30))*dis;
						angle=Const.calGLAngle(m_Main.PosX,m_Main.PosY, xx, yy);

						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
						m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
						m_gl.glRotatef(-(float)(90+angle), 0.0f, 0.0f, 1.0f);
						rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
						m_boss4.tGunBack3.drawInRect(m_gl, rr);
						m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
					}
					
					//发射子弹
					if(m_boss4.Step==6)
					{
						//发射子弹
						if(m_boss4.SendCount%40==0)
						{
							// Six bullets at angle offsets -8, -6, -4, -2, 0, +2 degrees, every
							// 40th counted frame.
							for(int i=0;i<6;i++)
							{
								AddEnemyBullet(xx,yy+m_boss4.height*0.1, 
										8, angle-8+i*2, 
										m_ScreenWidth*0.015,
										new CGSize(m_ScreenWidth*0.05,m_ScreenWidth*0.05*2.5));
							}
						}
						//碰撞判断
						if(LifeValue>0)//活着
						{
							short vv=0;
							double ww=m_boss4.width*0.1;
							vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
							if(m_BombArray.size()>0)
							{
								if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
								{
									vv+=1;
								}
							}
							if(index==1)
								m_boss4.LifeValueGunBack31-=vv;
							else if(index==2)
								m_boss4.LifeValueGunBack32-=vv;
							LifeValue-=vv;//临时的
							if(LifeValue<=0)//被击毁
							{
								//爆炸
								AddExplo(3,xx,yy);
							}
						}
					}
				}			
			}
		}

		private void drawBoss4_BackGun4(short index)
		{
			double xx=0,yy=0;
			CGRect rr=new CGRect();
			
			short LifeValue=0;
			if(index==1)
			{
				LifeValue=m_boss4.LifeValueGunBack41;
			}
			else if(index==2)
			{
				LifeValue=m_boss4.LifeValueGunBack42;
			}
			if(LifeValue>0)//活着
			{
				double dis=m_boss4.width*0.35;
				double angle=0;
				// Back guns 4 are drawn in every step, but they only rotate, fire and take damage
				// in step 7. Step 7 starts only after the six back guns of types 1 to 3 are dead,
				// so these two cannot be hit earlier.
				if(m_boss4.Step==7)
					angle=m_boss4.SendAngle;
				if(index==1)
				{
					xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(40))*dis;
					yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(40))*dis;

					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
					m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
					m_gl.glRotatef(-(float)angle, 0.0f, 0.0f, 1.0f);
					rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
					m_boss4.tGunBack4.drawInRect(m_gl, rr);
					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
				}
				else if(index==2)
				{
					xx=m_boss4.PosX+Math.cos(Const.Angle2Radian(130))*dis;
					yy=m_boss4.PosY-Math.sin(Const.Angle2Radian(130))*dis;

					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵   
					m_gl.glTranslatef((float)xx, (float)yy, 0.0f);
					// Gun 2 is turned an extra 180 degrees, and below it fires at angle+90 while
					// gun 1 fires at angle-90. The two sweep in opposite directions.
					m_gl.glRotatef(-(float)(180+angle), 0.0f, 0.0f, 1.0f);
					rr.Make(0-m_boss4.width/2,0-m_boss4.height/2,m_boss4.width,m_boss4.height);
					m_boss4.tGunBack4.drawInRect(m_gl, rr);
					m_gl.glLoadIdentity();// 重置当前的模型观察矩阵
				}
				
				//发射子弹
				if(m_boss4.Step==7)
				{
					//转动, once a frame: by gun 1, or by gun 2 once gun 1 is gone
					if(index==1 || m_boss4.LifeValueGunBack41<=0)
					{
						if((m_boss4.LifeValueGunBack41>0)&&(m_boss4.LifeValueGunBack42>0))
							m_boss4.SendAngle+=3;
						else
							m_boss4.SendAngle+=6;
					}
					//发射子弹
					double sendangle=0;
					if(index==1)
						sendangle=angle-90;
					else if(index==2)
						sendangle=angle+90;
					// Fires every second frame, 30 bullets per second per gun at 60 fps.
					if(m_boss4.SendCount%2==0)
					{
						AddEnemyBullet(xx,yy,
								4, sendangle, 
								m_ScreenWidth*0.005,
								new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.05*4));
					}
					//碰撞判断
					if(LifeValue>0)//活着
					{
						short vv=0;
						double ww=m_boss4.width*0.1;
						vv=(short)JudgeMyBulletPeng(new CGRect(xx-ww/2,yy-ww/4,ww,ww/2));
						if(m_BombArray.size()>0)
						{
							if(m_SessionDrawCount%4==0)// 有炸弹时每四帧额外伤害一次
							{
								vv+=1;
							}
						}
						if(index==1)
							m_boss4.LifeValueGunBack41-=vv;
						else if(index==2)
							m_boss4.LifeValueGunBack42-=vv;
						LifeValue-=vv;//临时的
						if(LifeValue<=0)//被击毁
						{
							//爆炸
							AddExplo(3,xx,yy);
						}
					}
				}
			}
		}

	
	/**
	 * Draws one of boss 4's two swinging front guns (index 1 or 2; any other index draws and fires
	 * nothing). The gun is shown for Step 0 to 3 but only fires and takes hits at Step 3.
	 */
	private void drawBoss4_FrontGun2(short index)
	{
		if (m_boss4.Step<=3)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		short vv = 0;
		
			short LifeValue = 0;
			if (index == 1){
				LifeValue = m_boss4.LifeValueGunFront21;
			}
			else if (index == 2){
				LifeValue = m_boss4.LifeValueGunFront22;
			}
			
			
			if (LifeValue > 0)
			{
			// Both guns share SendAngle and SendStep, so this swing runs twice per frame while
			// both guns are alive and once after one is destroyed.
			double ww=0,hh=0,dis=0;
            
			// swing the gun back and forth between -30 and 30 degrees
			if (m_boss4.SendStep == 0)
            {
            	m_boss4.SendAngle += 1;
            	// The angle crosses 30 before the direction flips, so it actually ranges from -31
            	// to 31.
            	if (m_boss4.SendAngle > 30)
            	{
            		m_boss4.SendStep = 1;
            	}
            }
            else if (m_boss4.SendStep == 1)
            {
            	m_boss4.SendAngle -= 1;
            	if (m_boss4.SendAngle < -30)
            	{
            		m_boss4.SendStep = 0;
            	}
            }
            
			// Guns sit at 0.15 of the boss width from the front body center, at -120 degrees
			// (left) and -60 degrees (right). Y is subtracted because screen y grows downward.
			dis = m_boss4.width * 0.15;
			if (index == 1)
            {
				xx = m_boss4.PosX + Math.cos(Const.Angle2Radian(-120.0)) * dis;
				yy = m_boss4.BodyFrontPosY - Math.sin(Const.Angle2Radian(-120.0)) * dis;
				
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)xx,(float)yy,0.0f);
				// The texture is rotated opposite to SendAngle so the barrel follows the swing.
				m_gl.glRotatef(-(float)m_boss4.SendAngle,0.0f,0.0f,1.0f);
				rr.Make(0.0 - m_boss4.width / 2.0, 0.0 - m_boss4.height / 2.0, m_boss4.width, m_boss4.height);
				m_boss4.tGunFront2.drawInRect(m_gl,rr);
				m_gl.glLoadIdentity();
            }
            else if (index == 2)
            {
            	xx = m_boss4.PosX + Math.cos(Const.Angle2Radian(-60.0)) * dis;
				yy = m_boss4.BodyFrontPosY - Math.sin(Const.Angle2Radian(-60.0)) * dis;
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)xx,(float)yy,0.0f);
				m_gl.glRotatef(-(float)m_boss4.SendAngle,0.0f,0.0f,1.0f);
				rr.Make(0.0 - m_boss4.width / 2.0, 0.0 - m_boss4.height / 2.0, m_boss4.width, m_boss4.height);
				m_boss4.tGunFront2.drawInRect(m_gl,rr);
				m_gl.glLoadIdentity();
            }
			
			if (m_boss4.Step == 3)
			{
				// Every third value of SendCount, six bullets 3 degrees apart, giving an 18 degree
				// fan. Gun 1's fan starts 30 degrees left of straight down plus the swing, and gun
				// 2's starts 20 degrees right of it.
				if (m_boss4.SendCount % 3 == 0)
				{
					int i = 0;
                    for (i = 0; i < 6; i++)
                    {
                    	if (index == 1)
                        {
                        	AddEnemyBullet(xx,yy,13,-90.0 + m_boss4.SendAngle - 30.0 + i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 3.0));
                        }
                        else if (index == 2)
                        {
                        	AddEnemyBullet(xx,yy,13,-90.0 + m_boss4.SendAngle + 20.0 + i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 3.0));
                        }
                    }
				}

				// Re-checks life so a gun destroyed earlier this frame takes no more damage and
				// gives no second explosion.
				if (LifeValue > 0)
                {
					ww = m_boss4.width * 0.3;
					hh = ww;
					// The hit box is 0.3 of the boss width wide, and only half as tall, centered
					// on the gun.
					vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2.0, yy - hh / 4.0, ww, hh / 2.0));
					if (m_BombArray.size() > 0)
                    {
                    	if (m_SessionDrawCount % 4 == 0)
                        {
                        	vv ++;
                        }
                    }
					if (index == 1)
                    {
                    	m_boss4.LifeValueGunFront21 -= vv;
                    }
                    else if (index == 2)
                    {
                    	m_boss4.LifeValueGunFront22 -= vv;
                    }
                    // Updates the local copy so the explosion fires on the same frame the field
                    // reaches zero or below.
                    LifeValue -= vv;
                    if (LifeValue <= 0)
                    {
                    	AddExplo(3,xx,yy);
                    }
                }
			
			}

				
			}

		}
	}

	
	/**
	 * Draws boss 4's center front gun for Step 0 to 2. It is drawn even after its life reaches
	 * zero, and only fires and takes hits at Step 2.
	 */
	private void drawBoss4_FrontGun1()
	{
		if (m_boss4.Step<=2)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();

		double ww=0,hh=0;
			
			rr.Make(m_boss4.PosX - m_boss4.width / 2.0,
				     m_boss4.BodyFrontPosY + m_boss4.BodyFrontHeight* 0.3 - m_boss4.height / 2.0,
				    m_boss4.width,
				    m_boss4.height);
			m_boss4.tGunFront1.drawInRect(m_gl,rr);

			if (m_boss4.Step == 2)
			{
				xx = m_boss4.PosX;
				yy = m_boss4.PosY + m_boss4.height * 0.4;

				// Fires only during SendCount 1 to 69 of each 100-frame cycle, at every tenth
				// value: three 20-bullet fans with 2 degree spacing, starting at -160, -100 and
				// -50 degrees, each spanning 38 degrees.
				if (m_boss4.SendCount % 100 > 0 && m_boss4.SendCount % 100 < 70)
				{
					if (m_boss4.SendCount % 10 == 0)
					{
						for (int i= 0;i < 20;i ++)
						{
							AddEnemyBullet(xx,yy,4,i * 2 - 160,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 2.8));
							AddEnemyBullet(xx,yy,4,i * 2 - 100,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 2.8));
							AddEnemyBullet(xx,yy,4,i * 2 - 50,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.08,m_ScreenWidth * 0.05 * 2.8));
		                }
					}
				}
				

				if (m_boss4.LifeValueGunFront1 > 0)
	            {
					// A small hit box, 0.1 of the boss width square, around the muzzle point.
					ww = m_boss4.width * 0.1;
					hh = ww;
					m_boss4.LifeValueGunFront1 -= (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - hh / 2,ww,hh));
					if (m_BombArray.size() > 0)
                    {
                    	if (m_SessionDrawCount % 4 == 0)
                        {
                            m_boss4.LifeValueGunFront1 --;
                        }
                    }
                    if (m_boss4.LifeValueGunFront1 <= 0)
                    {
                    	AddExplo(3,xx,yy);
                    }
	            }
			
		
			}

		}
	}

	
	//第五个BOSS
	private void drawBoss5_Load()
	{
	    double wwBody = m_ScreenWidth * 0.8;
	    double hhBody = wwBody;
	    if (m_boss5 == null)
	    {
	    	m_boss5 = new Boss5Control();
	    	m_boss5.Load();
	    	m_boss5.Step = 0;
	    	m_boss5.Angle = -90;
	        m_boss5.PosY = 0 - hhBody;
	        m_boss5.PosX = m_ScreenWidth / 2;
	        m_boss5.BodyBackPosY = m_boss5.PosY;
	        m_boss5.GunFront2Width = wwBody * 0.1;
	        m_boss5.GunFront3Width = wwBody * 0.1;
	        m_boss5.width = wwBody;
	        m_boss5.height = hhBody;
	        m_boss5.LifeValueGunFront1 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront21 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront22 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront31 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunFront32 = setEnemyLifeValueByHardLevel((short)300);
	        m_boss5.LifeValueGunBack = setEnemyLifeValueByHardLevel((short)400);

	        // The total is set once at creation and used as the base for the life bar and fire
	        // effect. For example, if setEnemyLifeValueByHardLevel returns the base values
	        // unchanged, the total is 5 * 300 + 400 = 1900.
	        m_totalEnemyLifeValue = m_boss5.LifeValueGunFront1 + m_boss5.LifeValueGunFront21 + m_boss5.LifeValueGunFront22 + m_boss5.LifeValueGunFront31 + m_boss5.LifeValueGunFront32 + m_boss5.LifeValueGunBack;
	        m_currEnemyLifeValue = m_totalEnemyLifeValue;
	    }

	
	}

	/**
	 * One frame of boss 5. Draw order sets the layering: second and third guns first, then the
	 * front body, the first gun, the back body, the back gun, and finally the fire effect on top.
	 */
	private void drawBoss5()
	{
		drawBoss5_Load();
		double wwBody = m_ScreenWidth * 0.8;
	    double hhBody = wwBody;
		CGRect rr = new CGRect();
		
			// Current life is the sum of all part lives; an over-killed part counts as zero.
			m_currEnemyLifeValue = SumPartLife(m_boss5.LifeValueGunFront1, m_boss5.LifeValueGunFront21, m_boss5.LifeValueGunFront22, m_boss5.LifeValueGunFront31, m_boss5.LifeValueGunFront32, m_boss5.LifeValueGunBack);
			m_boss5.DrawCount ++;
            m_boss5.SendCount ++;
			drawBoss5_Step();
			//第二支枪
			for (int i=1;i<=2;i++)
			{
				drawBoss5_FrontGun2((short)i);
			}
			//第三支枪
			for (int i=1;i<=2;i++)
			{
				drawBoss5_FrontGun3((short)i);
			}
			//身体
			rr.Make(m_boss5.PosX - wwBody / 2.0, m_boss5.PosY - hhBody / 2.0, wwBody, hhBody);
			m_boss5.tBody_front.drawInRect(m_gl,rr);
			//第一支枪
			drawBoss5_FrontGun1();
			//身体
			rr.Make(m_boss5.PosX - wwBody / 2.0, m_boss5.BodyBackPosY - hhBody / 2.0, wwBody, hhBody);
			m_boss5.tBody_back.drawInRect(m_gl,rr);
			//后部的枪
			drawBoss5_BackGun();
			drawFire(new CGPoint(m_boss5.PosX,m_boss5.PosY),
                    new CGSize(m_boss5.width, m_boss5.height),
                    (short)m_currEnemyLifeValue, (short)m_totalEnemyLifeValue);
			// Once all parts are gone, enemy bullets are cleared every frame. Every 20 frames,
			// three random explosions appear inside the body. After 150 frames the boss is scored,
			// unloaded and set to null.
			if (m_currEnemyLifeValue <= 0)
			{
				m_bulletEnemyArray.clear();
				m_boss5.OverCount ++;
				if (m_boss5.OverCount % 20 == 0)
				{
					// Assumes the body is at least one unit wide; a zero width would make the
					// modulo throw. A negative IntRandom would put the point left of or above the
					// body.
					AddExplo(4,m_boss5.PosX - wwBody / 2 + Const.IntRandom() % (int)wwBody,m_boss5.PosY - hhBody / 2 + Const.IntRandom() % (int)hhBody);
					AddExplo(4,m_boss5.PosX - wwBody / 2 + Const.IntRandom() % (int)wwBody,m_boss5.PosY - hhBody / 2 + Const.IntRandom() % (int)hhBody);
					AddExplo(4,m_boss5.PosX - wwBody / 2 + Const.IntRandom() % (int)wwBody,m_boss5.PosY - hhBody / 2 + Const.IntRandom() % (int)hhBody);
				}
				if (m_boss5.OverCount >= 150)
				{
					AddScore(1000,1);

					m_boss5.UnLoad(m_gl);
					// The next call to drawBoss5_Load sees null and recreates the boss unless the
					// caller stops on m_bBossOver.
					m_boss5 = null;

					m_bShowEnemyLife = false;
					m_bBossOver = true;
				}

			}
			
	
	}

	
	/**
	 * Draws boss 5's third pair of guns for Step 0 to 5. They fire and take hits only at Step 5.
	 * The textures are placed on the boss center, while the muzzle and hit box sit at 0.36 of the
	 * width, at -120 and -62 degrees.
	 */
	private void drawBoss5_FrontGun3(short index)
	{
		if (m_boss5.Step<=5)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		short LifeValue = 0;
		if (index == 1){
			LifeValue = m_boss5.LifeValueGunFront31;
		}
		else if (index == 2){
			LifeValue = m_boss5.LifeValueGunFront32;
		}


		if (LifeValue > 0)
		{
		double ww=0,hh=0,dis=0;
		dis = m_boss5.width*0.36;
		if (index == 1)
        {
			xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-120.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-120.0)) * dis;
		
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			
			rr.Make(0.0 - m_boss5.GunFront3Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront3Width, m_boss5.height);
			m_boss5.tGunFront3Left.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }
        else if (index == 2)
        {
        	xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-62.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-62.0)) * dis;
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			rr.Make(0.0 - m_boss5.GunFront3Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront3Width, m_boss5.height);
			m_boss5.tGunFront3Right.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }

	
	if (m_boss5.Step == 5)
	{
		// Frames 1 to 19 of each 50-frame cycle, on even values: a single slow bullet per gun. The
		// two guns spiral in mirrored directions.
		if (m_boss5.SendCount % 50 > 0 && m_boss5.SendCount % 50 < 20)
		{
			if (m_boss5.SendCount % 2 == 0)
            {
            	// turn faster once one of the two guns is destroyed
            	if (m_boss5.LifeValueGunFront31 > 0 && m_boss5.LifeValueGunFront32 >0)
                {
                	m_boss5.SendAngle += 10;
                }
                else
                {
                	m_boss5.SendAngle += 20;
                }
                if (index == 1)
                {
                	AddEnemyBullet(xx,yy,15,m_boss5.SendAngle,m_ScreenWidth * 0.005,new CGSize(m_ScreenWidth * 0.09,m_ScreenWidth * 0.07 * 1.8));
                }
                else if (index == 2)
                {
                	AddEnemyBullet(xx,yy,15,-m_boss5.SendAngle,m_ScreenWidth * 0.005,new CGSize(m_ScreenWidth * 0.09,m_ScreenWidth * 0.07 * 1.8));
                }
				
            }
		}

		if (LifeValue > 0)
        {
			ww = m_boss5.width * 0.2;
			hh = ww;
			// The hit box is 0.2 of the width square, sitting just above the muzzle point.
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - hh,ww,hh));
			if (m_BombArray.size() > 0)
            {
            	if (m_SessionDrawCount % 4 == 0)
                {
                    vv ++;
                }
            }
			if (index == 1)
            {
            	m_boss5.LifeValueGunFront31 -= vv;
            }
            else if (index == 2)
            {
            	m_boss5.LifeValueGunFront32 -= vv;
            }
            LifeValue -= vv;
            if (LifeValue <= 0)
            {
            	AddExplo(3,xx,yy);
            }
        }
		
		}



		}


		}
	}

	//--------------------第二支枪---------------------------------
	private void drawBoss5_FrontGun2(short index)
	{
		if (m_boss5.Step<=3)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		short LifeValue = 0;
		if (index == 1){
			LifeValue = m_boss5.LifeValueGunFront21;
		}
		else if (index == 2){
			LifeValue = m_boss5.LifeValueGunFront22;
		}
		if (LifeValue > 0)
		{
		double ww=0,hh=0,dis=0;
		dis = m_boss5.width * 0.36;
		if (index == 1)
        {
			xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-118.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-118.0)) * dis;
		
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			
			rr.Make(0.0 - m_boss5.GunFront2Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront2Width, m_boss5.height);
			m_boss5.tGunFront2Left.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }
        else if (index == 2)
        {
        	xx = m_boss5.PosX + Math.cos(Const.Angle2Radian(-62.0)) * dis;
			yy = m_boss5.PosY - Math.sin(Const.Angle2Radian(-62.0)) * dis;
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss5.PosX,(float)m_boss5.PosY,0.0f);
			m_gl.glRotatef(0.0f,0.0f,0.0f,1.0f);
			rr.Make(0.0 - m_boss5.GunFront2Width / 2.0, 0.0 - m_boss5.height / 2.0, m_boss5.GunFront2Width, m_boss5.height);
			m_boss5.tGunFront2Right.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
        }

		if (m_boss5.Step == 3)
		{
			// Frames 1 to 39 of each 60-frame cycle, every third value: three 6-bullet fans 120
			// degrees apart, giving 36 bullets per gun. Gun 2 mirrors the angles. Each gun adds 2
			// to the shared SendAngle.
			if (m_boss5.SendCount % 60 > 0 && m_boss5.SendCount % 60 < 40)
			{
				if (m_boss5.SendCount % 3 == 0)
                {
                	m_boss5.SendAngle += 2;
                	for (int k =1;k <= 3;k++){

                	for (int i = 0;i< 6;i++)
                    {
                    	if (index == 1)
                        {
                        	AddEnemyBullet(xx,yy,13,m_boss5.SendAngle + k * 120 + i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.07,m_ScreenWidth * 0.07 * 1.8));
                        }
                        else if (index == 2)
                        {
                        	AddEnemyBullet(xx,yy,13,-m_boss5.SendAngle - k * 120 - i * 3,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.07,m_ScreenWidth * 0.07 * 1.8));
                        }
                    }
                    }
                }
			}

		if (LifeValue > 0)
        {
			ww = m_boss5.width * 0.2;
			hh = ww;
			short vv = (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - hh,ww,hh));
			if (m_BombArray.size() > 0)
            {
            	if (m_SessionDrawCount % 4 == 0)
                {
                    vv ++;
                }
            }
			if (index == 1)
            {
            	m_boss5.LifeValueGunFront21 -= vv;
            }
            else if (index == 2)
            {
            	m_boss5.LifeValueGunFront22 -= vv;
            }
            LifeValue -= vv;
            if (LifeValue <= 0)
            {
            	AddExplo(3,xx,yy); 
            }
        }
		}

		}


		}
	}

	//----------------第一支枪-------------------------------------
	private void drawBoss5_FrontGun1()
	{
		if (m_boss5.Step<=1)
		{
		double xx = 0,yy = 0;
		CGRect rr = new CGRect();
		
		double ww=0;
		
			rr.Make(m_boss5.PosX - m_boss5.width / 2.0, m_boss5.PosY - m_boss5.height / 2.0, m_boss5.width, m_boss5.height);
			m_boss5.tGunFront1.drawInRect(m_gl,rr);
		
		if (m_boss5.Step == 1)
		{
			xx = m_boss5.PosX;
			yy = m_boss5.PosY + m_boss5.height * 0.3;
			 //------转动
            if (m_boss5.SendStep == 0)
            {
            	m_boss5.SendAngle += 1;
            }
            else if (m_boss5.SendStep == 1)
            {
            	m_boss5.SendAngle -= 1;
            }
            // The rotation direction reverses every 100 frames of SendCount.
            if (m_boss5.SendCount % 100 == 0)
            {
            	if (m_boss5.SendStep == 0)
                {
                	m_boss5.SendStep = 1;
                }
                else if (m_boss5.SendStep == 1)
                {
                	m_boss5.SendStep = 0;
                }
            }
            //------------发射子弹
            if (m_boss5.SendCount % 100 > 0 && m_boss5.SendCount % 100 < 40)
            {
            	if (m_boss5.SendCount % 3 == 0)
            	{
            		for (int k = 1;k <= 6;k ++)
            		{
            			for (int i = 0;i < 10;i ++)
            			{
            				AddEnemyBullet(xx,yy,6,m_boss5.SendAngle + k * 60 + i * 1.5,m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.09,m_ScreenWidth * 0.09));
            			}
            		}
            	}
            }
            
		
			if (m_boss5.LifeValueGunFront1 > 0)
            {
                ww = m_boss5.width * 0.1;
                m_boss5.LifeValueGunFront1 -= (short)JudgeMyBulletPeng(new CGRect(xx - ww / 2,yy - ww / 2,ww,ww));
                if (m_BombArray.size() > 0)
                {
                	if (m_SessionDrawCount % 4 == 0)
                    {
                        m_boss5.LifeValueGunFront1 --;
                    }
                }
                if (m_boss5.LifeValueGunFront1 <= 0)
                {
                	AddExplo(3,xx,yy);
                }
            }
		
		}

		}
	}

	
	//------绘制后炮------------------------------
	private void drawBoss5_BackGun()
	{
		
		if (m_boss5.Step >= 7)
		{
			if (m_boss5.LifeValueGunBack > 0)
			{
				double dis = m_boss5.width * 0.28;
			    double xx1 = m_boss5.PosX + Math.cos(Const.Angle2Radian(137.0)) * dis;
			    double yy1 = m_boss5.BodyBackPosY - Math.sin(Const.Angle2Radian(137.0)) * dis;
			    
			    double xx2 = m_boss5.PosX + Math.cos(Const.Angle2Radian(40.0)) * dis;
			    double yy2 = m_boss5.BodyBackPosY - Math.sin(Const.Angle2Radian(40.0)) * dis;
			    //---------发射导弹------------------------
			    if (m_boss5.SendCount % 100 > 0 && m_boss5.SendCount % 100 < 70)
		        {
			    	if (m_boss5.SendCount % 5 == 0)
		            {
			    		// Missiles are aimed at a random angle from 0 down to -179 degrees.
			    		AddEnemyMis(0,xx1,yy1,-Const.abs(Const.IntRandom() % 180),true);
			    		AddEnemyMis(0,xx2,yy2,-Const.abs(Const.IntRandom() % 180),true);
		            }
		        }
			    
			    if (m_boss5.LifeValueGunBack > 0)
                {
			    	double ww = m_boss5.width * 0.2;
			    	double hh = ww;
			    	m_boss5.LifeValueGunBack -= (short)JudgeMyBulletPeng(new CGRect(xx1 - ww / 2,yy1 - hh,ww,hh));
			    	m_boss5.LifeValueGunBack -= (short)JudgeMyBulletPeng(new CGRect(xx2 - ww / 2,yy2 - hh,ww,hh));
			    	if (m_BombArray.size() > 0)
			    	{
			    		if (m_SessionDrawCount % 4 == 0)
			            {
			    			m_boss5.LifeValueGunBack --;
			            }
			    
			    	}
			    	if (m_boss5.LifeValueGunBack <= 0)
			            {
			              // The explosion is placed midway between the muzzles, at the left
			              // muzzle's height.
			              AddExplo(3,(xx1 + xx2) / 2,yy1);
			            }
                }				
			}

		}
	
	}


    private void drawBoss5_Step() {
        // ---------------------------------------------------------------------
        // 建议测试的时候，暂时把步骤切换的速度修改的提高5-10倍，这样可以加速开发时间
        // ---------------------------------------------------------------------

        // 本体先移动到指定位置
        if (m_boss5.Step == 0) {
            // Step 0 moves the boss down by 15% of screen width per second (INTERVAL_TIME = 1/60
            // per frame) until it reaches 15% of screen height. The back body follows the main
            // body during this move.
            if (m_boss5.PosY < m_ScreenHeight * 0.15) {
                m_boss5.PosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
                m_boss5.BodyBackPosY = m_boss5.PosY;
            } else {
                m_boss5.Step = 1;
                m_boss5.DrawCount = 0; // 清理变量,可以用来做其他用法
            }

        }
        // 第一个炮台被摧毁
        else if (m_boss5.Step == 1) {
            // Steps 1, 3 and 5 only wait for their guns' life to reach zero. The life values are
            // reduced elsewhere, so the state machine depends on that damage code to advance.
            if (m_boss5.LifeValueGunFront1 <= 0) {
                m_boss5.SendCount = 0;  // 清理变量,可以用来做其他用法
                m_boss5.Step = 2;
            }
        }
        // 第二个炮台展开
        else if (m_boss5.Step == 2) {
            if (m_boss5.GunFront2Width < m_boss5.width) {
                // Each frame the width grows by 2.5% of the body width, so unfolding takes about
                // 40 frames. It can overshoot width by up to one increment before the step
                // changes.
                m_boss5.GunFront2Width += m_boss5.width * 0.025;
            } else {
                m_boss5.Step = 3;
            }
        }
        // 第二组两个炮台被摧毁
        else if (m_boss5.Step == 3) {
            if (m_boss5.LifeValueGunFront21 <= 0 && m_boss5.LifeValueGunFront22 <= 0) {
                m_boss5.SendCount = 0;  // 清理变量,可以用来做其他用法
                m_boss5.Step = 4;
                m_boss5.GunAngle = 0;
            }
        }
        // 第三个炮台展开
        else if (m_boss5.Step == 4) {
            if (m_boss5.GunFront3Width < m_boss5.width) {
                m_boss5.GunFront3Width += m_boss5.width * 0.025;
            } else {
                m_boss5.Step = 5;
            }
        }
        // 第三组两个炮台被摧毁
        else if (m_boss5.Step == 5) {
            if (m_boss5.LifeValueGunFront31 <= 0 && m_boss5.LifeValueGunFront32 <= 0) {
                m_boss5.SendCount = 0;  // 清理变量,可以用来做其他用法
                m_boss5.Step = 6;
                m_boss5.GunAngle = 0;
            }
        } else if (m_boss5.Step == 6) {
            // Step 6 slides only the back body down to 30% of screen height. Step 7 is terminal
            // and does nothing here.
            if (m_boss5.BodyBackPosY < m_ScreenHeight * 0.3) {
                m_boss5.BodyBackPosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
            } else {
                m_boss5.Step = 7;
            }
        }

        // 准备最后的真正循环射击

        else if (m_boss5.Step == 7) {

        }

    }


    // ---------------------------------------------------------------------
    // Boss6
    // ---------------------------------------------------------------------

    private void drawBoss6_Load() {

        // The boss body is a square 80% of screen width. It starts fully above the screen (PosY =
        // -height), so it enters from the top.
        double wwBody = m_ScreenWidth * 0.8;
        double hhBody = wwBody; // 长宽一样

        // Initialisation runs only once per boss, while m_boss6 is null. Life values and the
        // life-bar total are fixed here and not recomputed later.
        if (m_boss6 == null) {

            m_boss6 = new Boss6Control();
            m_boss6.Load();


            m_boss6.Step = 0;
            m_boss6.Angle = -90;
            m_boss6.PosY = 0 - hhBody;
            m_boss6.PosX = m_ScreenWidth / 2;

            m_boss6.BodyMidPosY = m_boss6.PosY;
            m_boss6.BodyFrontPosY = m_boss6.PosY;

            m_boss6.width = wwBody;
            m_boss6.height = hhBody;

            m_boss6.GunBackAngle = -90;

            m_boss6.LifeValueGunBack1 = setEnemyLifeValueByHardLevel((short) 500);
            m_boss6.LifeValueGunBack2 = setEnemyLifeValueByHardLevel((short) 500);
            m_boss6.LifeValueGunMid1 = setEnemyLifeValueByHardLevel((short) 800);
            m_boss6.LifeValueGunMid2 = setEnemyLifeValueByHardLevel((short) 800);
            m_boss6.LifeValueGunFront = setEnemyLifeValueByHardLevel((short) 800);

            // The total is captured once at load, and the life bar compares the per-frame current
            // sum against it.
            m_totalEnemyLifeValue = m_boss6.LifeValueGunBack1
                    + m_boss6.LifeValueGunBack2
                    + m_boss6.LifeValueGunMid1
                    + m_boss6.LifeValueGunMid2
                    + m_boss6.LifeValueGunFront;

            m_currEnemyLifeValue = m_totalEnemyLifeValue;

        }
    }


    /**
     * Draws one Boss6 frame. Lazy-loads the boss, recomputes its remaining life, advances its
     * step, then draws back-to-front layers: mid body, front body, back body. Each layer's guns
     * are drawn right after it so they sit on top of it.
     */
    private void drawBoss6() {
        drawBoss6_Load();

        CGRect rr;
        double wwBody = m_ScreenWidth * 0.8;
        double hhBody = wwBody; // 长宽一样

        // The displayed life is the sum of all five gun parts. The boss explodes only when this
        // sum is <= 0, so any part left with positive life keeps it alive.
        m_currEnemyLifeValue = SumPartLife(m_boss6.LifeValueGunBack1,
                m_boss6.LifeValueGunBack2,
                m_boss6.LifeValueGunMid1,
                m_boss6.LifeValueGunMid2,
                m_boss6.LifeValueGunFront);

        m_boss6.DrawCount++;
        m_boss6.SendCount++;

        // 画BOSS6 ---------------------------------------------------------------
        // 记得先把中间调整到，然后再旋转Gun画宫Gun
        drawBoss6_Step();
        rr = new CGRect();
        rr.Make(m_boss6.PosX - wwBody / 2, m_boss6.BodyMidPosY - hhBody / 2, wwBody, hhBody);
        m_boss6.tBody_mid.drawInRect(m_gl, rr);

        drawBoss6_MidGun();
        drawBoss6_MidGun1();


        rr.Make(m_boss6.PosX - wwBody / 2, m_boss6.BodyFrontPosY - hhBody / 2, wwBody, hhBody);
        m_boss6.tBody_front.drawInRect(m_gl, rr);

        for (int i = 1; i <= 4; i++) {
            drawBoss6_FrontGun((short) i);
        }

        // 画后面的全局子弹会自己清零画面，需要一开始就画，不能一结束就画
        drawBoss6_BackGun();
        drawBoss6_Bullet();

        rr.Make(m_boss6.PosX - wwBody / 2, m_boss6.PosY - hhBody / 2, wwBody, hhBody);
        m_boss6.tBody_back.drawInRect(m_gl, rr);

        drawBoss6_BackGun2();


        // 火焰
        drawFire(new CGPoint(m_boss6.PosX, m_boss6.PosY), new CGSize(m_boss6.width, m_boss6.height * 0.5), (short) m_currEnemyLifeValue, (short) m_totalEnemyLifeValue);


        // BOSS 爆炸(所有xx值都等于0才会爆炸)
        if (m_currEnemyLifeValue <= 0) {
            // Enemy bullets are wiped on every frame of the death sequence, so no bullet survives
            // while the explosion plays.
            m_bulletEnemyArray.clear();
            m_boss6.OverCount++;
            // With OverCount stepping once per frame, this spawns three random explosions every 20
            // frames. Random offsets fall inside the body square, e.g. width 0.8*720=576 px gives
            // an x offset of 0..575 when IntRandom() is non-negative.
            if (m_boss6.OverCount % 20 == 0) {
                AddExplo(4, (m_boss6.PosX - wwBody / 2) + Const.IntRandom() % (int) wwBody,
                        (m_boss6.PosY - hhBody / 2) + Const.IntRandom() % (int) hhBody);
                AddExplo(4, (m_boss6.PosX - wwBody / 2) + Const.IntRandom() % (int) wwBody,
                        (m_boss6.PosY - hhBody / 2) + Const.IntRandom() % (int) hhBody);
                AddExplo(4, (m_boss6.PosX - wwBody / 2) + Const.IntRandom() % (int) wwBody,
                        (m_boss6.PosY - hhBody / 2) + Const.IntRandom() % (int) hhBody);
            }
            // 爆炸结束，加分并卸载BOSS
            if (m_boss6.OverCount >= 150) {
                AddScore(1000, 1);
                m_boss6.UnLoad(m_gl);

                m_boss6 = null;
                m_bShowEnemyLife = false;
                m_bBossOver = true;
            }
        }

    }


    /**
     * Draws one of four front guns placed at 45, 135, 225 and -45 degrees, at 10% of width from
     * the front body centre. Screen y grows downward, hence the subtraction of sin. An index
     * outside 1..4 draws the gun at (0,0).
     */
    private void drawBoss6_FrontGun(short index) {
        if (m_boss6.Step >= 6) {
            double xx = 0, yy = 0;

            CGRect rr = new CGRect();

            if (m_boss6.LifeValueGunFront > 0) {
                double dis = m_boss6.width * 0.1;
                if (index == 1) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(45)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(45)) * dis;
                } else if (index == 2) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(135)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(135)) * dis;
                } else if (index == 3) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(225)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(225)) * dis;
                } else if (index == 4) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(-45)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(-45)) * dis;
                }
                // The modelview matrix is reset before and after the rotated draw, so the rotation
                // does not leak into later drawInRect calls.
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef((float) m_boss6.SendAngle, 0, 0, 1.0f);

                rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
                m_boss6.tGunFront1.drawInRect(m_gl, rr);

                m_gl.glLoadIdentity();

                // SendAngle is shared by all four front guns and increments once per gun per
                // frame, so it advances 4 degrees per frame. The same field drives the back and
                // mid gun patterns in other steps.
                if (m_boss6.Step == 7) {
                    // 每个炮台顺旋转
                    m_boss6.SendAngle += 1;
                    // While the front gun lives, each gun fires every other frame.
                    if (m_boss6.DrawCount % 2 == 0) {
                        AddEnemyBullet(xx, yy, 14, m_boss6.SendAngle - 90, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.07, m_ScreenWidth * 0.05 * 2.8));
                    }

                    if (m_boss6.LifeValueGunFront > 0) {
                        int power = 0;
                        double ww = m_boss6.width * 0.2; // 判定点尺寸
                        // The hit box is a square 20% of body width, centred horizontally on the
                        // gun and sitting above the gun point (y from yy-ww to yy).
                        power = JudgeMyBulletPeng(new CGRect(
                                xx - ww / 2,
                                yy - ww,
                                ww,
                                ww));
                        m_boss6.LifeValueGunFront -= power;

                        // 判断核弹结果
                        if (m_BombArray.size() > 0) {
                            if (m_SessionDrawCount % 4 == 0) {
                                m_boss6.LifeValueGunFront -= 1;
                            }
                        }

                        // Explosions fire on every frame the life is <= 0 only while this block is
                        // reached. Since the outer check requires life > 0 at frame start, they
                        // fire once, on the frame the life crosses zero.
                        if (m_boss6.LifeValueGunFront <= 0) {
                            AddExplo(3, xx, yy);
                            AddExplo(3, xx, yy);
                        }
                    }

                }

            }
        }
    }


    /**
     * In step 4 the second mid gun pair sits at -135 and -45 degrees. Every 30 frames it fires a
     * ring of 10 bullets from the left gun only. Ring spacing is 36 degrees, and the ring rotates
     * 10 degrees per volley.
     */
    private void drawBoss6_MidGun1() {

        CGRect rr = new CGRect();

        // 3号
        if (m_boss6.Step == 4) {
            if (m_boss6.LifeValueGunMid2 > 0) {
                double dis = m_boss6.width * 0.05;
                double xx = 0, yy = 0;

                xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(-135)) * dis;
                yy = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(-135)) * dis;

                rr.Make(xx - m_boss6.width / 2, yy - m_boss6.height / 2, m_boss6.width, m_boss6.height);
                m_boss6.tGunMid1.drawInRect(m_gl, rr);
                double xx2 = 0, yy2 = 0;

                xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(-45)) * dis;
                yy2 = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(-45)) * dis;

                rr.Make(xx2 - m_boss6.width / 2, yy2 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
                m_boss6.tGunMid1.drawInRect(m_gl, rr);

                //3 子弹发射
                if (m_boss6.DrawCount % 30 == 0) {
                    m_boss6.SendAngle += 10;
                    for (int i = 0; i < 10; i++) {
                        AddEnemyBullet(xx, yy, 11, m_boss6.SendAngle + i * 36, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.05 * 2.0), 1);
                    }
                }

                // Both guns in the pair share one life value, so hits on either box damage it.
                if (m_boss6.LifeValueGunMid2 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid2 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid2 -= power;


                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunMid2 -= 1;
                        }
                    }
                    if (m_boss6.LifeValueGunMid2 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);

                    }

                }
            }
        }
    }


    /**
     * Gun positions are computed before the step check because they are needed for both firing and
     * hit boxes. Nothing is drawn here.
     */
    private void drawBoss6_MidGun() {
        double dis = m_boss6.width * 0.15;
        double xx = 0, yy = 0;

        xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(180 + 20)) * dis;
        yy = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(180 + 20)) * dis;

        double xx2 = 0, yy2 = 0;

        xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(-20)) * dis;
        yy2 = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(-20)) * dis;

        // -----------------------------------------------------------
        // 同时从两边发射OK
        // -----------------------------------------------------------
        if (m_boss6.Step == 4) {
            if (m_boss6.LifeValueGunMid1 > 0) {
                // SendStep toggles every 50 frames, so the two sides alternate. At offsets 10 and
                // 20 of each 50-frame cycle, one side fires a 10-bullet fan spread 6 degrees
                // apart.
                if (m_boss6.SendCount % 50 == 0) {
                    if (m_boss6.SendStep == 0) {
                        m_boss6.SendStep = 1;
                    } else if (m_boss6.SendStep == 1) {
                        m_boss6.SendStep = 0;
                    }
                }

                if (m_boss6.SendCount % 50 == 10 || m_boss6.SendCount % 50 == 20) {
                    if (m_boss6.SendStep == 0) {
                        for (int i = 0; i < 10; i++) {
                            AddEnemyBullet(xx, yy, 8, i * 6 - 140, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.05 * 2.8));
                        }
                    }
                    if (m_boss6.SendStep == 1) {
                        for (int i = 0; i < 10; i++) {
                            AddEnemyBullet(xx2, yy2, 8, -40 - i * 6, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.05 * 2.8));
                        }
                    }


                }


                if (m_boss6.LifeValueGunMid1 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid1 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid1 -= power;

                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunMid1 -= 1;
                        }
                    }

                    if (m_boss6.LifeValueGunMid1 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);
                    }
                }
            }
        }
    }


    /**
     * The back gun pair sits on either side of the back body. Both guns are drawn rotated by
     * SendAngle.
     */
    private void drawBoss6_BackGun2() {

        CGRect rr = new CGRect();

        // -----------------------------------------------------------
        // 按照 2 3 连续2散一次
        // -----------------------------------------------------------


        // 2号
        if (m_boss6.LifeValueGunBack2 > 0) {
            double dis = m_boss6.width * 0.15;
            double xx = 0, yy = 0;

            xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(180)) * dis;
            yy = m_boss6.PosY - Math.sin(Const.Angle2Radian(180)) * dis;

            m_gl.glLoadIdentity();
            m_gl.glTranslatef((float) xx, (float) yy, 0);
            m_gl.glRotatef((float) m_boss6.SendAngle, 0, 0, 1.0f);

            rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
            m_boss6.tGunBack2.drawInRect(m_gl, rr);

            m_gl.glLoadIdentity();
            double xx2 = 0, yy2 = 0;

            xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(0)) * dis;
            yy2 = m_boss6.PosY - Math.sin(Const.Angle2Radian(0)) * dis;

            m_gl.glLoadIdentity();
            m_gl.glTranslatef((float) xx2, (float) yy2, 0);
            m_gl.glRotatef((float) m_boss6.SendAngle, 0, 0, 1.0f);

            rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
            m_boss6.tGunBack2.drawInRect(m_gl, rr);

            m_gl.glLoadIdentity();


            // In step 2 SendAngle sweeps between +30 and -30 at 1 degree per frame. Every 3 frames
            // each gun fires 3 groups of 10 bullets, i.e. 60 bullets per volley for the pair.
            if (m_boss6.Step == 2) {
                // 不断摇摆 到角度之后，再继续射击
                if (m_boss6.SendStep == 0) {
                    if (m_boss6.SendAngle < 30) {
                        m_boss6.SendAngle += 1;
                    } else
                        m_boss6.SendStep = 1;
                } else if (m_boss6.SendStep == 1) {
                    if (m_boss6.SendAngle > -30) {
                        m_boss6.SendAngle -= 1;
                    } else {
                        m_boss6.SendStep = 0;
                    }
                }
                // 后炮口一起发出来
                if (m_boss6.SendCount % 3 == 0) {
                    for (int i = 0; i < 3; i++) {
                        for (int i2 = 0; i2 < 10; i2++) {
                            AddEnemyBullet(xx, yy, 14, (-90 - 30) + m_boss6.SendAngle - i * 60 - i2 * 2, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.07, m_ScreenWidth * 0.05 * 2.8));
                            AddEnemyBullet(xx2, yy2, 14, (-90 + 30) + m_boss6.SendAngle + i * 60 - i2 * 2, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.07, m_ScreenWidth * 0.05 * 2.8));
                        }
                    }
                }

                if (m_boss6.LifeValueGunBack2 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack2 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack2 -= power;


                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunBack2 -= 1;
                        }
                    }

                    if (m_boss6.LifeValueGunBack2 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);
                    }
                }
            }
        }
    }


    /**
     * The back guns are rotated about the boss centre rather than their own position, by
     * -GunBackAngle on the left and +GunBackAngle on the right, so the sprites mirror each other.
     * Their hit points lie at 210 and -30 degrees, 32% of width out.
     */
    private void drawBoss6_BackGun() {
        CGRect rr = new CGRect();

        // 1号
        double dis = m_boss6.width * 0.32;
        double xx = 0, yy = 0;

        xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(180 + 30)) * dis;
        yy = m_boss6.PosY - Math.sin(Const.Angle2Radian(180 + 30)) * dis;

        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float) m_boss6.PosX, (float) m_boss6.PosY, 0);
        m_gl.glRotatef((float) -m_boss6.GunBackAngle, 0, 0, 1.0f);

        rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
        m_boss6.tGunBack1Left.drawInRect(m_gl, rr);


        m_gl.glLoadIdentity();
        double xx2 = 0, yy2 = 0;

        xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(-30)) * dis;
        yy2 = m_boss6.PosY - Math.sin(Const.Angle2Radian(-30)) * dis;

        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float) m_boss6.PosX, (float) m_boss6.PosY, 0);
        m_gl.glRotatef((float) m_boss6.GunBackAngle, 0, 0, 1.0f);

        rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
        m_boss6.tGunBack1Right.drawInRect(m_gl, rr);


        m_gl.glLoadIdentity();


        // -----------------------------------------------------------
        // 同时从两边发射OK
        // -----------------------------------------------------------
        if (m_boss6.Step == 2) {
            if (m_boss6.LifeValueGunBack1 > 0) {
                for (int i = 0; i < 2; i++) {
                    // Every 40 frames each side adds one bullet to the boss's own BulletArray, not
                    // to the enemy bullet list. These bullets have a random spin and 10 life and
                    // are drawn by drawBoss6_Bullet.
                    if (m_boss6.DrawCount % 40 == 0) {
                        BulletControl bullet = new BulletControl();
                        if (i == 0) {
                            bullet.bulletPosX = xx;
                            bullet.bulletPosY = yy;
                        } else if (i == 1) {
                            bullet.bulletPosX = xx2;
                            bullet.bulletPosY = yy2;
                        }

                        bullet.angle = -90;
                        bullet.rotateAngle = Const.IntRandom() % 360;
                        bullet.LifeValue = 10;
                        m_boss6.BulletArray.add(bullet);
                    }
                }


                if (m_boss6.LifeValueGunBack1 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack1 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack1 -= power;

                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunBack1 -= 1;
                        }
                    }
                    if (m_boss6.LifeValueGunBack1 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);
                    }
                }
            }
        }


    }

	
	private void drawBoss6_Bullet()
	{
		// While any bomb is active, every Boss6 tracking bullet is cleared before it is moved or
		// drawn, so none of them survive a bomb.
		if(m_BombArray.size()>0)
		{
			if(m_boss6.BulletArray !=null)
				m_boss6.BulletArray.clear();
		}
		//速度向量
		double Offect  = INTERVAL_TIME*(m_ScreenWidth)*(0.20);
		
		double w=m_ScreenWidth*(0.16);
		for(int i=m_boss6.BulletArray.size()-1;i>=0;i--)
		{
			BulletControl bullet =m_boss6.BulletArray.get(i);
			bullet.bulletPosX+=Math.cos(Const.Angle2Radian(bullet.angle))*Offect;
			bullet.bulletPosY-=Math.sin(Const.Angle2Radian(bullet.angle))*Offect;
			bullet.rotateAngle+=6;
			if(m_SessionDrawCount%3==0)
			{
				// The heading is re-aimed at the player only on every third frame, so a tracking
				// bullet turns in steps and can be dodged between updates.
				double TrackAngle =Const.calGLAngle(m_Main.PosX,m_Main.PosY,bullet.bulletPosX,bullet.bulletPosY);
				bullet.angle = (int)TrackAngle;
			}
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)bullet.bulletPosX, (float)bullet.bulletPosY, 0);
			m_gl.glRotatef(bullet.rotateAngle, 0.0f, 0.0f, 1.0f);
			
			m_Pic.tBullet_Enemy16.drawInRect(m_gl, new CGRect(0-w/2,0-w/2,w,w));
			m_gl.glLoadIdentity(); 
			
			CGRect rr = new CGRect(bullet.bulletPosX-w/2,bullet.bulletPosY-w/2,w,w);
			
			// Player hits wear down the bullet's own life, so a tracking bullet can be shot down,
			// and an explosion is added when that happens.
			bullet.LifeValue-= JudgeMyBulletPeng(rr);
			if(bullet.LifeValue <=0)
			{
				AddExplo(2,bullet.bulletPosX, bullet.bulletPosY);
				// Removing index i while counting down keeps the indexes of the bullets not yet
				// visited valid, so the loop can drop a bullet in the middle of the pass.
				m_boss6.BulletArray.remove(i);
			}
			else
			{
				// The player is tested only against a bullet that survived this frame's hits, and
				// the bullet is dropped once it is a full width w outside any screen edge.
				JudgeMyPlanePeng(rr,(short)3);
				if(bullet.bulletPosX-w>m_ScreenWidth||bullet.bulletPosX+w<0||bullet.bulletPosY-w>m_ScreenHeight||bullet.bulletPosY+w<0)
					m_boss6.BulletArray.remove(i);
			}
		}
	}

	
	/**
	 * Boss6 phase machine: entry, back guns, middle guns sliding out, middle guns destroyed,
	 * middle body pulled back, then a descent with the front guns sliding out. Each branch runs
	 * only one step per frame.
	 */
	private void drawBoss6_Step()
	{
		if(m_boss6.Step ==0)//出现
		{
			if(m_boss6.PosY<m_ScreenHeight*(0.15))
			{
				m_boss6.PosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
				m_boss6.BodyMidPosY    = m_boss6.PosY;
				
				m_boss6.BodyFrontPosY = m_boss6.PosY;
			}
			else
			{
				m_boss6.Step =1;
				m_boss6.DrawCount =0;
			}
		}
		else if(m_boss6.Step ==1)//后排枪出现
		{
			// GunBackAngle rises 3 per frame until it reaches 0; the back guns then open fire at
			// Step 2.
			if(m_boss6.GunBackAngle<0)
				m_boss6.GunBackAngle+=3;
			else
			{
				m_boss6.Step =2;
				m_boss6.SendStep =0;
				m_boss6.SendAngle =0;
			}
		}
		else if(m_boss6.Step ==2)//后排枪打完
		{
			if(m_boss6.LifeValueGunBack1<=0&&m_boss6.LifeValueGunBack2<=0)
				m_boss6.Step =3;	
		}
		else if(m_boss6.Step ==3)//进入中排枪
		{
			if(m_boss6.BodyMidPosY<m_boss6.PosY+m_boss6.height*(0.25))
				m_boss6.BodyMidPosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			else
			{
				m_boss6.Step =4;
				m_boss6.SendStep =0;
				m_boss6.SendCount =0;	
			}
		}
		else if(m_boss6.Step==4)//中排枪打完
		{
			if(m_boss6.LifeValueGunMid1<=0&&m_boss6.LifeValueGunMid2<=0)
			{
				m_boss6.Step =5;
				m_boss6.SendStep =0;
				m_boss6.SendCount =0;
				m_boss6.SendAngle =0;
			}
		}
		else if(m_boss6.Step==5)//出前排枪
		{
			if(m_boss6.BodyMidPosY>m_boss6.PosY+m_boss6.height*(0.05))
				m_boss6.BodyMidPosY -=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			else
				m_boss6.Step =6;
		}
		else if(m_boss6.Step==6)//前排枪发射完
		{
			// The descent and the front-gun slide are independent, so the phase can end while PosY
			// is still moving down.
			if(m_boss6.PosY<m_ScreenHeight*(0.35))//往下走一点
			{
				m_boss6.PosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
				m_boss6.BodyMidPosY    = m_boss6.PosY;
			}	
			if(m_boss6.BodyFrontPosY<m_boss6.PosY+m_boss6.height*(0.25))//前排枪出现
				m_boss6.BodyFrontPosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			else
			{
				m_boss6.Step =7;
			}
		}
	}

	
	/**
	 * The boss is created only once. It starts one body height above the top edge, so it slides
	 * into view. The total life is the sum of the four gun lives, which feeds the enemy life bar.
	 */
	private void drawBoss7_Load()
	{
		double wwBody =m_ScreenWidth*0.9;
		double hhBody =wwBody*0.9;
		if(m_boss7 ==null)
		{	
			m_boss7 = new Boss7Control();
			m_boss7.Load(); 
			m_boss7.PosY = 0-hhBody;
			m_boss7.PosX = m_ScreenWidth/2;
			m_boss7.width = wwBody;
			m_boss7.height = hhBody;
			
			m_boss7.SendAngle =-90;
			m_boss7.BodyBackAngle =0;
			m_boss7.LifeValueGunBack =setEnemyLifeValueByHardLevel((short)600);
			m_boss7.LifeValueGunMid1 =setEnemyLifeValueByHardLevel((short)600);
			m_boss7.LifeValueGunMid2 =setEnemyLifeValueByHardLevel((short)600);
			m_boss7.LifeValueGunFront =setEnemyLifeValueByHardLevel((short)1000); 
			m_totalEnemyLifeValue =m_boss7.LifeValueGunBack+m_boss7.LifeValueGunFront+m_boss7.LifeValueGunMid1+m_boss7.LifeValueGunMid2;
			m_currEnemyLifeValue = m_totalEnemyLifeValue;
		}
	}

	private void drawBoss7()
	{		
		drawBoss7_Load();	
		
		double wwBody =m_ScreenWidth*0.9;
		double hhBody =wwBody*0.9;
		
		CGRect rr = new CGRect();
		
		// The current life is recomputed from the gun lives on every frame. Gun lives can go below
		// zero after a frame of hits; such a gun counts as zero.
		m_currEnemyLifeValue = SumPartLife(m_boss7.LifeValueGunBack,m_boss7.LifeValueGunFront,m_boss7.LifeValueGunMid1,m_boss7.LifeValueGunMid2);
		
		m_boss7.DrawCount ++;
		m_boss7.SendCount ++;
		
		//解析步骤-------------
		drawBoss7_Step();	
		
		//BODY-------------
		rr.Make(m_boss7.PosX-wwBody/2, m_boss7.PosY-hhBody/2, wwBody, hhBody);
		m_boss7.tBody_mid.drawInRect(m_gl,rr);
		
		//中排枪1-------------
		drawBoss7_MidGun1();
		
		//中排枪2-------------
		drawBoss7_MidGun2();

		//后排枪-------------
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)m_boss7.PosX, (float)(m_boss7.PosY+0.2*hhBody), 0);
		// The two back-body halves rotate in opposite directions by BodyBackAngle, so they open
		// symmetrically as the angle climbs from 0 to 90 in Step 4.
		m_gl.glRotatef(-(float)m_boss7.BodyBackAngle, 0.0f, 0.0f, 1.0f);
		rr.Make(0-m_boss7.width/2, 0-m_boss7.height/2, m_boss7.width, m_boss7.height);
		m_boss7.tBody_backRight.drawInRect(m_gl,rr);
		m_gl.glLoadIdentity();
		//后排枪2-------------
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)m_boss7.PosX, (float)(m_boss7.PosY+0.2*hhBody), 0);
		m_gl.glRotatef((float)(m_boss7.BodyBackAngle), 0.0f, 0.0f, 1.0f);
		rr.Make(0-m_boss7.width/2, 0-m_boss7.height/2, m_boss7.width, m_boss7.height);
		m_boss7.tBody_backLeft.drawInRect(m_gl,rr);
		m_gl.glLoadIdentity();
		
		drawBoss7_BackGun();
		
		drawBoss7_FrontGun();
		
		//火焰-------------
		CGPoint pp =new CGPoint(m_boss7.PosX,m_boss7.PosY+m_boss7.height*0.2);
		CGSize ss =new CGSize(m_boss7.width,m_boss7.height*0.5);
  	    drawFire(pp,ss,(short)m_currEnemyLifeValue,(short)m_totalEnemyLifeValue);
		
		// Once every gun is destroyed, enemy bullets are cleared on each frame. Every 20th frame
		// adds three random explosions over the body, and at frame 150 the boss is unloaded and
		// set to null. Nothing after this point in the method should use m_boss7.
		if(m_currEnemyLifeValue<=0)
		{
			m_bulletEnemyArray.clear();
			
			m_boss7.OverCount++;
			
			if(m_boss7.OverCount%20==0)
			{
				// IntRandom()%width keeps each offset inside the body rectangle, provided
				// IntRandom is not negative.
				AddExplo(4,m_boss7.PosX-wwBody/2+Const.IntRandom()%((int)wwBody),m_boss7.PosY-hhBody/2+Const.IntRandom()%(int)(hhBody));
				AddExplo(4,m_boss7.PosX-wwBody/2+Const.IntRandom()%((int)wwBody),m_boss7.PosY-hhBody/2+Const.IntRandom()%(int)(hhBody));
				AddExplo(4,m_boss7.PosX-wwBody/2+Const.IntRandom()%((int)wwBody),m_boss7.PosY-hhBody/2+Const.IntRandom()%(int)(hhBody));  
			}
			if(m_boss7.OverCount>=150)
			{	
				
				AddScore(1000,1);
				
				m_boss7.UnLoad(m_gl);
				m_boss7 =null; 
				m_bShowEnemyLife =false;
				m_bBossOver =true;  
			}
		}
	}

	
	/**
	 * The back gun fires and takes hits only in Step 5, once the back body is fully open.
	 */
	private void drawBoss7_BackGun()
	{
		if(m_boss7.Step ==5&&m_boss7.LifeValueGunBack >0)
		{
			double yy;
			double xx;
			double dis;
			double ww;
			//画后排枪
			yy=m_boss7.PosY+m_boss7.height*0.2;
			//画后排机枪
			dis=m_boss7.width*0.1;
			// Every 30 frames a row of ten bullets is aimed at the player. The guns are spaced 0.1
			// width apart, so their positions run from -4.5*dis to +4.5*dis around the center.
			if(m_boss7.SendCount%30==0)
			{
				for(int i=0;i<10;i++)
				{
					xx=m_boss7.PosX-4.5*dis+i*dis;
					double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);    
					AddEnemyBullet(xx, yy, 4, angle, m_ScreenWidth*(0.01),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.1*2));
				}
			}
			if(m_boss7.LifeValueGunBack >0)
			{
				ww =m_boss7.width*0.1; 
				m_boss7.LifeValueGunBack -= JudgeMyBulletPeng(new CGRect(m_boss7.PosX-m_boss7.width/2,yy-ww/2,m_boss7.width,ww));

				// While a bomb is active, each live gun loses 1 life on every fourth frame, in
				// addition to bullet hits.
				if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
					m_boss7.LifeValueGunBack--;
				if(m_boss7.LifeValueGunBack <=0)
				{
					AddExplo(3,m_boss7.PosX,yy); 
				}
			}
		}
	}

	
	/**
	 * Boss7 phase machine: entry, then the front gun, a 40-frame pause, the middle guns, the back
	 * body opening, and finally the back gun.
	 */
	private void drawBoss7_Step()
	{
		if(m_boss7.Step==0)
		{
			//出现
			if(m_boss7.PosY<m_ScreenHeight*0.1)
			{
				m_boss7.PosY +=INTERVAL_TIME*(m_ScreenWidth)*(0.15);
			}
			else
			{
				m_boss7.Step =1;
				m_boss7.DrawCount =0;
			}
		}
		else if(m_boss7.Step==1)
		{
			//前排枪
			if(m_boss7.LifeValueGunFront <=0)
			{
				m_boss7.Step =2;
				m_boss7.SendAngle =0;	
				m_boss7.DrawCount =0;
			}	
		}
		else if(m_boss7.Step==2)
		{
			// DrawCount was reset to 0 when Step 2 began, so the pause lasts 41 frames.
			if(m_boss7.DrawCount >40)
				m_boss7.Step =3;
		}
		else if(m_boss7.Step==3)
		{
			//中排枪
			if(m_boss7.LifeValueGunMid1<=0&&m_boss7.LifeValueGunMid2<=0)
			{
				m_boss7.Step =4;
				m_boss7.SendAngle =0;
			}
		}
		else if(m_boss7.Step==4)
		{
			//后排枪								
			if(m_boss7.BodyBackAngle <90)
			{
				m_boss7.BodyBackAngle+=1;
			}
			else
			{
				m_boss7.Step =5;
				m_boss7.SendAngle =0;	
			}
		}	
	}

	
	private void drawBoss7_FrontGun()
	{
		if(m_boss7.LifeValueGunFront >0)
		{
			CGRect rr = new CGRect();
			
			double dis,ww;
			double PosY =m_boss7.PosY+m_boss7.height*0.2;
			double xx1,yy1,xx2,yy2; 

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)m_boss7.PosX, (float)PosY, 0);
			m_gl.glRotatef((float)(m_boss7.SendAngle+90), 0.0f, 0.0f, 1.0f);
			rr.Make(0-m_boss7.width/2, 0-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tBody_front.drawInRect(m_gl,rr);
			m_gl.glLoadIdentity();
			
			if(m_boss7.Step ==1)
			{
				dis =m_boss7.width*(0.3);
				// The two front muzzles sit 0.3 width from the center at SendAngle±45 degrees.
				// SendAngle grows by 1 each frame, so they orbit the center. Y is subtracted
				// because screen y grows downward.
				xx1=m_boss7.PosX+Math.cos(Const.Angle2Radian(m_boss7.SendAngle-45))*dis;
				yy1=PosY-Math.sin(Const.Angle2Radian(m_boss7.SendAngle-45))*dis;
				xx2=m_boss7.PosX+Math.cos(Const.Angle2Radian(m_boss7.SendAngle+45))*dis;
				yy2=PosY-Math.sin(Const.Angle2Radian(m_boss7.SendAngle+45))*dis;
				m_boss7.SendAngle+=1;
				
				// Inside each 30-frame cycle, the gun fires only on frames 1 through 15 that are
				// also multiples of 3, which gives frames 3, 6, 9, 12 and 15. Each of those frames
				// fires 3 spreads of 6 bullets from each muzzle, mirrored in angle.
				if(m_boss7.SendCount%30>0&&m_boss7.SendCount%30<=15)
				{
					if(m_boss7.SendCount%3==0)
					{
						for(int i=1;i<=3;i++)
						{
							for(int j=0;j<6;j++)
							{
								AddEnemyBullet(xx1,yy1,1,m_boss7.SendAngle-30+i*120+j*3,m_ScreenWidth*(0.005),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8),2);
								AddEnemyBullet(xx2,yy2,1,-m_boss7.SendAngle-30-i*120-j*3,m_ScreenWidth*(0.005),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8),2);
							}
						} 	
					} 	
				}
				if(m_boss7.LifeValueGunFront>0)
				{
					ww =m_boss7.width*0.2;
					m_boss7.LifeValueGunFront -=JudgeMyBulletPeng(new CGRect(xx1-ww/2,yy1-ww/2,ww,ww));
					m_boss7.LifeValueGunFront -=JudgeMyBulletPeng(new CGRect(xx2-ww/2,yy2-ww/2,ww,ww));

					if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
						m_boss7.LifeValueGunFront--;
					if(m_boss7.LifeValueGunFront<=0)
					{
						AddExplo(3,xx1,yy1);
						AddExplo(3,xx2,yy2);
					}
				}
			} 
		}
	}

	 
	private void drawBoss7_MidGun1()
	{
		if(m_boss7.LifeValueGunMid1 >0)
		{
			CGRect rr = new CGRect();
			double xx1,yy1,xx2,yy2;
			double ww,dis;
			
			dis=m_boss7.width*(0.25);
			xx1=m_boss7.PosX+Math.cos(Const.Angle2Radian(-140))*dis;
			yy1=m_boss7.PosY-Math.sin(Const.Angle2Radian(-140))*dis;
			xx2=m_boss7.PosX+Math.cos(Const.Angle2Radian(-40))*dis;
			yy2=m_boss7.PosY-Math.sin(Const.Angle2Radian(-40))*dis;
			rr.Make(xx1-m_boss7.width/2,yy1-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid1.drawInRect(m_gl,rr);
			
			rr.Make(xx2-m_boss7.width/2,yy2-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid1.drawInRect(m_gl,rr);
			
			if(m_boss7.Step ==3)
			{
				// The two middle guns take turns firing a 16-bullet fan every 50 frames. SendStep
				// flips between them, so each gun fires once every 100 frames. The fan covers
				// angles from -114 to -69 degrees.
				if(m_boss7.SendCount%50==0)
				{
					if(m_boss7.SendStep ==0)
					{
						for(int i=0;i<16;i++)
						{
							AddEnemyBullet(xx1,yy1,2,i*3-114,m_ScreenWidth*(0.01),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
						}
						m_boss7.SendStep =1;
					}
					else if(m_boss7.SendStep ==1)
					{
						for(int i=0;i<16;i++)
						{
							AddEnemyBullet(xx2,yy2,2,i*3-114,m_ScreenWidth*(0.01),new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
						}
						m_boss7.SendStep =0;
					}
				} 
				if(m_boss7.LifeValueGunMid1>0)
				{
					ww =m_boss7.width*0.2;
					// The hit box sits a full ww above the muzzle rather than being centered on
					// it.
					m_boss7.LifeValueGunMid1 -=JudgeMyBulletPeng(new CGRect(xx1-ww/2,yy1-ww,ww,ww));
					m_boss7.LifeValueGunMid1 -=JudgeMyBulletPeng(new CGRect(xx2-ww/2,yy2-ww,ww,ww));

					if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
						m_boss7.LifeValueGunMid1--;
					if(m_boss7.LifeValueGunMid1<=0)
					{
						AddExplo(3,xx1,yy1);
						AddExplo(3,xx2,yy1);
					}
				}
			} 
		}	
	}

	
	private void drawBoss7_MidGun2()
	{
		if(m_boss7.LifeValueGunMid2 >0)
		{
			CGRect rr = new CGRect();
			double xx1,yy1,xx2,yy2;
			double dis,ww;
			
			dis=m_boss7.width*(0.45);
			xx1=m_boss7.PosX+Math.cos(Const.Angle2Radian(-170))*dis;
			yy1=m_boss7.PosY-Math.sin(Const.Angle2Radian(-170))*dis;
			xx2=m_boss7.PosX+Math.cos(Const.Angle2Radian(-10))*dis;
			yy2=m_boss7.PosY-Math.sin(Const.Angle2Radian(-10))*dis;
			rr.Make(xx1-m_boss7.width/2, yy1-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid2.drawInRect(m_gl,rr);
			 
			rr.Make(xx2-m_boss7.width/2, yy2-m_boss7.height/2, m_boss7.width, m_boss7.height);
			m_boss7.tGunMid2.drawInRect(m_gl,rr);
			
			if(m_boss7.Step ==3)
			{
				if(m_boss7.SendCount%50==0)
				{
					for(int i=0;i<2;i++)
					{
						AddEnemyMis(0,xx1,yy1,i*10-100,true);
						AddEnemyMis(0,xx2,yy2,i*10-100,true); 
					}	
				} 
				if(m_boss7.LifeValueGunMid2>0)
				{
					ww =m_boss7.width*0.2; 
					m_boss7.LifeValueGunMid2 -=JudgeMyBulletPeng(new CGRect(xx1-ww/2,yy1-ww,ww,ww));
					m_boss7.LifeValueGunMid2 -=JudgeMyBulletPeng(new CGRect(xx2-ww/2,yy2-ww,ww,ww));

					if(m_BombArray.size()>0&&m_SessionDrawCount%4==0)
						m_boss7.LifeValueGunMid2--;
					if(m_boss7.LifeValueGunMid2<=0)
					{
						AddExplo(3,xx1,yy1);
						AddExplo(3,xx2,yy1); 
					} 
				}
			} 
		}
	}


	/**
	 * Creates the boss only while m_boss8 is null, so calling this every frame sets it up once;
	 * after the boss is unloaded and nulled, the next call would build a fresh one.
	 */
	private void drawBoss8_Load() {
		double wwBody = m_ScreenWidth * 0.9;
		double hhBody = wwBody * 0.9;

		if (m_boss8 == null) {
			m_boss8 = new Boss8Control();
			m_boss8.Load();
			// Starts one body height above the top edge. With m_ScreenWidth 1000, the body is 900
			// wide and 810 tall, so PosY starts at -810.
			m_boss8.PosY = 0 - hhBody;
			m_boss8.PosX = m_ScreenWidth / 2;
			m_boss8.Body4PosY = m_boss8.PosY;
			m_boss8.width = wwBody;
			m_boss8.height = hhBody;
			m_boss8.SendAngle = -90;

			m_boss8.Body2Width = m_boss8.width * 0.05;
			m_boss8.Body3Width = m_boss8.width * 0.05;
			m_boss8.Body3Height = m_boss8.height * 0.05;
			m_boss8.Body3Angle = 0;

			m_boss8.Body4Width = m_boss8.width * 0.05;
			m_boss8.Body4Height = m_boss8.height * 0.05;
			m_boss8.Body4Angle = 0;

			// The four part lives are scaled by setEnemyLifeValueByHardLevel, so the shown totals
			// are the base values before scaling (600+800+800+900 = 3100).
			m_boss8.LifeValueBody1 = setEnemyLifeValueByHardLevel((short) 600);
			m_boss8.LifeValueBody2 = setEnemyLifeValueByHardLevel((short) 800);
			m_boss8.LifeValueBody3 = setEnemyLifeValueByHardLevel((short) 800);
			m_boss8.LifeValueBody4 = setEnemyLifeValueByHardLevel((short) 900);

			m_totalEnemyLifeValue = m_boss8.LifeValueBody1 + m_boss8.LifeValueBody2
					+ m_boss8.LifeValueBody3 + m_boss8.LifeValueBody4;
			// The health bar starts full; drawBoss8 recomputes the current value from the part
			// lives every frame.
			m_currEnemyLifeValue = m_totalEnemyLifeValue;
		}
	}


	/**
	 * One frame of the fight. Draw order sets layering: Body4, then Body3, then Body2, then Body1
	 * on top, each part drawn over the ones before it.
	 */
	private void drawBoss8() {
		drawBoss8_Load();

		double wwBody = m_ScreenWidth * 0.9;
		double hhBody = wwBody * 0.9;

		CGRect rr = new CGRect();
		
		// A part can go below zero from one large hit; it counts as zero, so the total reaches
		// zero only once every part is down.
		m_currEnemyLifeValue = SumPartLife(m_boss8.LifeValueBody1, m_boss8.LifeValueBody2,
				m_boss8.LifeValueBody3, m_boss8.LifeValueBody4);

		m_boss8.DrawCount++;
		m_boss8.SendCount++;

		// Step advances inside drawBoss8_Step before any part checks Step, so each part sees this
		// frame's stage.
		drawBoss8_Step();

		drawBoss8_Body4();

		if (m_boss8.LifeValueBody3 > 0) {
			drawBoss8_Body3();
		}

		// Body2 is drawn only before stage 6; from stage 6 Body4 is active instead.
		if (m_boss8.Step < 6) {
			rr.Make(m_boss8.PosX - m_boss8.Body2Width / 2, m_boss8.PosY - hhBody / 2,
					m_boss8.Body2Width, hhBody);
			m_boss8.tBody2.drawInRect(m_gl, rr);
			if (m_boss8.LifeValueBody2 > 0) {
				m_boss8.tBody2_light.drawInRect(m_gl, rr);
			}
			drawBoss8_Body2();
		}

		rr.Make(m_boss8.PosX - wwBody / 2, m_boss8.PosY - hhBody / 2, wwBody, hhBody);
		m_boss8.tBody1.drawInRect(m_gl, rr);
		if (m_boss8.LifeValueBody1 > 0) {
			m_boss8.tBody1_light.drawInRect(m_gl, rr);
		}
		drawBoss8_Body1();

		// Lives are cast to short here; totals above 32767 would wrap in the bar.
		drawFire(new CGPoint(m_boss8.PosX, m_boss8.PosY + m_boss8.height * (0.2)),
				new CGSize(m_boss8.width * (0.3), m_boss8.height * (0.5)),
				(short) m_currEnemyLifeValue,
				(short) m_totalEnemyLifeValue);

		// Death sequence: enemy bullets are cleared every frame while OverCount counts to 150.
		// That gives three random explosions every 20 frames, seven bursts at counts 20 through
		// 140.
		if (m_currEnemyLifeValue <= 0) {
			m_bulletEnemyArray.clear();
			m_boss8.OverCount++;

			if (m_boss8.OverCount % 20 == 0) {
				// The random offset keeps each explosion inside the body rectangle. This needs
				// wwBody and hhBody to be at least 1, or the modulo divides by zero.
				AddExplo(
						4,
						m_boss8.PosX - wwBody / 2 + Const.IntRandom() % (int) wwBody,
						m_boss8.PosY - hhBody / 2 + Const.IntRandom() % (int) hhBody);
				AddExplo(
						4,
						m_boss8.PosX - wwBody / 2 + Const.IntRandom() % (int) wwBody,
						m_boss8.PosY - hhBody / 2 + Const.IntRandom() % (int) hhBody);
				AddExplo(
						4,
						m_boss8.PosX - wwBody / 2 + Const.IntRandom() % (int) wwBody,
						m_boss8.PosY - hhBody / 2 + Const.IntRandom() % (int) hhBody);
			}

			if (m_boss8.OverCount >= 150) {
				AddScore(1000, 1);

				// The textures are unloaded before the reference is dropped; after this m_boss8 is
				// null, and m_bBossOver tells later code the fight is over.
				m_boss8.UnLoad(m_gl);
				m_boss8 = null;
				m_bShowEnemyLife = false;
				m_bBossOver = true;
			}
		}
	}


	/**
	 * Body4 is drawn from stage 6 and fires and takes damage only at stage 7. The two halves are
	 * mirrored by rotating with opposite signs of Body4Angle - 90.
	 */
	private void drawBoss8_Body4() {
		if (m_boss8.Step >= 6) {
			CGRect rr = new CGRect();

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.Body4PosY, 0);
			m_gl.glRotatef((float) (-(m_boss8.Body4Angle - 90)),0,0,1);
			rr.Make(0 - m_boss8.Body4Width / 2, 0 - m_boss8.Body4Height / 2,
					m_boss8.Body4Width, m_boss8.Body4Height);
			m_boss8.tBody4Left.drawInRect(m_gl, rr);

			// These back-to-back resets leave the identity matrix for the next draw; the second
			// one changes nothing.
			m_gl.glLoadIdentity();

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.Body4PosY, 0);
			m_gl.glRotatef((float) (m_boss8.Body4Angle - 90),0,0,1);
			rr.Make(0 - m_boss8.Body4Width / 2, 0 - m_boss8.Body4Height / 2,
					m_boss8.Body4Width, m_boss8.Body4Height);
			m_boss8.tBody4Right.drawInRect(m_gl, rr);

			m_gl.glLoadIdentity();

			if (m_boss8.Step == 7) {
				if (m_boss8.LifeValueBody4 > 0) {
					double aAngle = 0;
					double bAngle = 0;

					double dis = m_boss8.width * 0.25;
					aAngle = 160;
					bAngle = 20;

					double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
							* (dis * 1);
					double yy1 = m_boss8.Body4PosY
							- Math.sin(Const.Angle2Radian(aAngle)) * (dis * 1);

					double angle = 0;

					// Aimed spread every 45 frames: six bullets 3 degrees apart, from angle-10 to
					// angle+5.
					if ((m_boss8.SendCount % 45 == 0)) {
						angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx1,
								yy1);
						for (int i = 0; i < 6; i++) {
							AddEnemyBullet(xx1, yy1, 13, angle - 10 + i * 3,
									m_ScreenWidth * 0.01, new CGSize(
											m_ScreenWidth * 0.09, m_ScreenWidth
													* 0.07 * 1.8), 2);
						}
					}

					double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
							* (dis * 1);
					double yy2 = m_boss8.Body4PosY
							- Math.sin(Const.Angle2Radian(bAngle)) * (dis * 1);

					// A ring of ten bullets 36 degrees apart, rotated one degree each frame so
					// successive rings spiral.
					m_boss8.SendAngle += 1;
					if ((m_boss8.SendCount % 40 == 0)) {
						for (int i = 0; i < 10; i++) {


							AddEnemyBullet(xx2, yy2, 6, m_boss8.SendAngle + i * 36,
									m_ScreenWidth * 0.005, new CGSize(
											m_ScreenWidth * 0.15, m_ScreenWidth
													* 0.15));
						}
					}

					if (m_boss8.LifeValueBody4 > 0) {
						double ww = m_boss8.width * 0.2;

						// Hitboxes are ww-square boxes centred horizontally on each gun and
						// sitting above it (top at y - ww).
						m_boss8.LifeValueBody4 -= JudgeMyBulletPeng(new CGRect(xx1
								- ww / 2, yy1 - ww, ww, ww));

						m_boss8.LifeValueBody4 -= JudgeMyBulletPeng(new CGRect(xx2
								- ww / 2, yy2 - ww, ww, ww));


						// While any bomb is active, each live part also loses 1 life every 4th
						// session frame.
						if (m_BombArray.size() > 0) {
							if (m_SessionDrawCount % 4 == 0) {
								m_boss8.LifeValueBody4--;
							}
						}

						if (m_boss8.LifeValueBody4 <= 0) {
							AddExplo(3, xx1, yy1);
							AddExplo(3, xx2, yy2);
						}

					}
				}
			}
		}

	}


	/**
	 * Body3 grows 2% of full size per frame from stage 4 until it reaches the boss size, so it can
	 * overshoot by up to one step. It attacks only at stage 5.
	 */
	private void drawBoss8_Body3() {
		if (m_boss8.Step >= 4) {
			CGRect rr = new CGRect();

			if (m_boss8.Body3Width < m_boss8.width) {
				m_boss8.Body3Width += m_boss8.width * 0.02;
			}
			if (m_boss8.Body3Height < m_boss8.height) {
				m_boss8.Body3Height += m_boss8.height * 0.02;
			}


			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.PosY, 0);
			m_gl.glRotatef((float) -(m_boss8.Body3Angle - 90),0,0,1);
			rr.Make(0 - m_boss8.Body3Width / 2, 0 - m_boss8.Body3Height / 2,
					m_boss8.Body3Width, m_boss8.Body3Height);
			m_boss8.tBody3Left.drawInRect(m_gl, rr);

			m_gl.glLoadIdentity();

			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) m_boss8.PosX, (float) m_boss8.PosY, 0);
			m_gl.glRotatef((float) (m_boss8.Body3Angle - 90),0,0,1);
			rr.Make(0 - m_boss8.Body3Width / 2, 0 - m_boss8.Body3Height / 2,
					m_boss8.Body3Width, m_boss8.Body3Height);
			m_boss8.tBody3Right.drawInRect(m_gl, rr);

			m_gl.glLoadIdentity();

			// Guns sit 0.4 body widths from the centre at 160 and 20 degrees, with y inverted
			// because the screen y axis grows downward.
			if (m_boss8.Step == 5) {
				if (m_boss8.LifeValueBody3 > 0) {
					double angle = 0;
					angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, m_boss8.PosX,
							m_boss8.PosY);

					double aAngle = 0;
					double bAngle = 0;
					double cAngle = 0;
					double dAngle = 0;

					double dis = m_boss8.width * 0.4;
					aAngle = 160;
					bAngle = 20;

					double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
							* (dis * 1);
					double yy1 = m_boss8.PosY - Math.sin(Const.Angle2Radian(aAngle))
							* (dis * 1);

					double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
							* (dis * 1);
					double yy2 = m_boss8.PosY - Math.sin(Const.Angle2Radian(bAngle))
							* (dis * 1);

					for (int i = 0; i < 2; i++) {
						m_gl.glLoadIdentity();
						if (i == 0) {
							m_gl.glTranslatef((float) xx1, (float) yy1, 0);
						} else {
							m_gl.glTranslatef((float) xx2, (float) yy2, 0);
						}

						m_gl.glRotatef(-(float) (90 + angle),0,0,1);
						rr.Make(0 - m_boss8.width / 2, 0 - m_boss8.height / 2,
								m_boss8.width, m_boss8.height);
						m_boss8.tBody3_gun1.drawInRect(m_gl, rr);

						m_gl.glLoadIdentity();
					}

					// Burst fire: on even frames where SendCount % 50 is under 20, skipping
					// multiples of 100. That gives about ten volleys per 50-frame window.
					if (((m_boss8.SendCount % 100) > 0)
							&& ((m_boss8.SendCount % 50) < 20)
							&& ((m_boss8.SendCount % 2) == 0)) {
						for (int i = 0; i < 3; i++) {
							AddEnemyBullet(xx1, yy1, 14, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 2));
							
							AddEnemyBullet(xx2, yy2, 14, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 2));
						}

					}

					// The second gun pair sits below the centre at 200 and -20 degrees. Each gun
					// aims at the player separately, and the bullets after the loop use the angle
					// of the last gun (xx4) for both guns.
					dis = m_boss8.width * 0.4;
					cAngle = 200;
					dAngle = -20;

					double xx3 = m_boss8.PosX + Math.cos(Const.Angle2Radian(cAngle))
							* (dis * 1);
					double yy3 = m_boss8.PosY - Math.sin(Const.Angle2Radian(cAngle))
							* (dis * 1);

					double xx4 = m_boss8.PosX + Math.cos(Const.Angle2Radian(dAngle))
							* (dis * 1);
					double yy4 = m_boss8.PosY - Math.sin(Const.Angle2Radian(dAngle))
							* (dis * 1);

					for (int i = 0; i < 2; i++) {
						m_gl.glLoadIdentity();
						if (i == 0) {
							m_gl.glTranslatef((float) xx3, (float) yy3, 0);
							angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY,
									xx3, yy3);
						} else {
							m_gl.glTranslatef((float) xx4, (float) yy4, 0);
							angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY,
									xx4, yy4);
						}

						m_gl.glRotatef(-(float) (90 + angle),0,0,1);
						rr.Make(0 - m_boss8.width / 2, 0 - m_boss8.height / 2,
								m_boss8.width, m_boss8.height);
						m_boss8.tBody3_gun1.drawInRect(m_gl, rr);

						m_gl.glLoadIdentity();
					}

					if ((m_boss8.SendCount % 30 == 0)) {
						for (int i = 0; i < 3; i++) {
							AddEnemyBullet(xx3, yy3, 6, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 1.8));
							
							AddEnemyBullet(xx4, yy4, 6, angle - 6 + i * 3,
									m_ScreenWidth * 0.015, new CGSize(
											m_ScreenWidth * 0.1, m_ScreenWidth
													* 0.07 * 1.8));
						}

					}

					if (m_boss8.LifeValueBody3 > 0) {
						double ww = m_boss8.width * 0.2;

						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx1
								- ww / 2, yy1 - ww, ww, ww));
						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx2
								- ww / 2, yy2 - ww, ww, ww));
						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx3
								- ww / 2, yy3 - ww, ww, ww));
						m_boss8.LifeValueBody3 -= JudgeMyBulletPeng(new CGRect(xx4
								- ww / 2, yy4 - ww, ww, ww));

						if (m_BombArray.size() > 0) {
							if (m_SessionDrawCount % 4 == 0) {
								m_boss8.LifeValueBody3--;
							}
						}

						if (m_boss8.LifeValueBody3 <= 0) {
							AddExplo(3, xx1, yy1);
							AddExplo(3, xx2, yy2);
							AddExplo(3, xx3, yy3);
							AddExplo(3, xx4, yy4);

							for (int i = 0; i < 3; i++) {
								AddExplo(
										4,
										m_boss8.PosX - m_boss8.width / 2
												+ Const.IntRandom()
												% (int) m_boss8.width,
										m_boss8.PosY - m_boss8.height / 2
												+ Const.IntRandom()
												% (int) m_boss8.height);
							}

							// An early return ends this frame's handling of Body3 once it is
							// destroyed; drawBoss8 then stops drawing it.
							return;
						}

					}

				}

			}

		}

	}


	/**
	 * Active from stage 3 while Body2 is alive. The guns at 180 and 0 degrees fire aimed
	 * ten-bullet fans every 50 frames; the lower guns at -120 and -60 fire mirrored sweeping fans
	 * every other frame.
	 */
	private void drawBoss8_Body2() {
		if (m_boss8.LifeValueBody2 > 0) {
			if (m_boss8.Step >= 3) {
				CGRect rr = new CGRect();

				double aAngle = 0;
				double bAngle = 0;

				double dis = m_boss8.width * 0.25;
				aAngle = 180;
				bAngle = 0;
				double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
						* dis;
				double yy1 = m_boss8.PosY - Math.sin(Const.Angle2Radian(aAngle))
						* dis;

				double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
						* dis;
				double yy2 = m_boss8.PosY - Math.sin(Const.Angle2Radian(bAngle))
						* dis;

				double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY,
						m_boss8.PosX, m_boss8.PosY);

				if ((m_boss8.SendCount % 50 == 0)) {

					for (short i = 0; i < 10; i++) {
						AddEnemyBullet(xx1, yy1, 1, angle - 20 + i * 3,
								m_ScreenWidth * 0.01, new CGSize(
										m_ScreenWidth * 0.1, m_ScreenWidth
												* 0.07 * 1.8));
						

						AddEnemyBullet(xx2, yy2, 1, angle - 20 + i * 3,
								m_ScreenWidth * 0.01, new CGSize(
										m_ScreenWidth * 0.1, m_ScreenWidth
												* 0.07 * 1.8));
					}
				}

				for (int i = 0; i < 2; i++) {
					m_gl.glLoadIdentity();
					if (i == 0) {
						m_gl.glTranslatef((float) xx1, (float) yy1, 0);
					} else {
						m_gl.glTranslatef((float) xx2, (float) yy2, 0);
					}

					m_gl.glRotatef(-(float) (90 + angle),0,0,1);
					rr.Make(0 - m_boss8.width / 2, 0 - m_boss8.height / 2,
							m_boss8.width, m_boss8.height);
					m_boss8.tBody2_gun.drawInRect(m_gl, rr);

					m_gl.glLoadIdentity();
				}

				dis = m_boss8.width * 0.5;
				aAngle = -120;
				bAngle = -60;
				double xx3 = m_boss8.PosX + Math.cos(Const.Angle2Radian(aAngle))
						* dis;
				double yy3 = m_boss8.PosY - Math.sin(Const.Angle2Radian(aAngle))
						* dis;

				double xx4 = m_boss8.PosX + Math.cos(Const.Angle2Radian(bAngle))
						* dis;
				double yy4 = m_boss8.PosY - Math.sin(Const.Angle2Radian(bAngle))
						* dis;

				// sweep the fan angle back and forth between 0 and 30
				if (m_boss8.SendStep == 0) {
					m_boss8.SendAngle += 1;
					// SendAngle is shared with Body4, which only adds to it. Here it bounces in
					// about -1 to 31.
					if (m_boss8.SendAngle > 30) {
						m_boss8.SendStep = 1;
					}
				} else if (m_boss8.SendStep == 1) {
					m_boss8.SendAngle -= 1;
					if (m_boss8.SendAngle < 0) {
						m_boss8.SendStep = 0;
					}
				}
				if ((m_boss8.SendCount % (short) 2 == 0)) {
					for (int i = 0; i < 10; i++) {
						// The left fan covers 150+SendAngle to 222+SendAngle in 8-degree steps;
						// the right fan mirrors it around 90 degrees.
						AddEnemyBullet(xx3, yy3, 17, m_boss8.SendAngle + 180
								- 30 + i * 8, m_ScreenWidth * 0.01, new CGSize(
								m_ScreenWidth * 0.1, m_ScreenWidth * 0.07 * 1.8));
						
						AddEnemyBullet(xx4, yy4, 17, -m_boss8.SendAngle + 0 + 30 - i
								* 8, m_ScreenWidth * 0.01, new CGSize(
								m_ScreenWidth * 0.1, m_ScreenWidth * 0.07 * 1.8));
					}
				}

				if (m_boss8.LifeValueBody2 > 0) {
					double ww = m_boss8.width * 0.2;
					// The short cast truncates each hit to 16 bits before it is subtracted.
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx1 - ww / 2, yy1 - ww, ww, ww));
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx2 - ww / 2, yy2 - ww, ww, ww));
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx3 - ww / 2, yy3 - ww, ww, ww));
					m_boss8.LifeValueBody2 -= (short) JudgeMyBulletPeng(new CGRect(
							xx4 - ww / 2, yy4 - ww, ww, ww));

					if (m_BombArray.size() > 0) {
						if (m_SessionDrawCount % 4 == 0) {
							m_boss8.LifeValueBody2--;
						}
					}

					if (m_boss8.LifeValueBody2 <= 0) {
						AddExplo(3, xx1, yy1);
						AddExplo(3, xx2, yy2);
						AddExplo(3, xx3, yy3);
						AddExplo(3, xx4, yy4);
						return;
					}

				}
			}
		}
	}

	
	/**
	 * Body 1 of boss 8 is only active while its life is above zero and the boss has finished
	 * entering (Step >= 1). Once life reaches zero this method does nothing more.
	 */
	private void drawBoss8_Body1()
	{
		
		if(m_boss8.LifeValueBody1 <= 0 || m_boss8.Step < 1)
		{
			return;
		}
		
		// The sweep angle grows by 3 every frame. The two bullets fired every 4th frame are
		// mirrored (angle and 180 - angle), so the spray is symmetric left and right.
		m_boss8.SendAngle += 3;
		if(m_boss8.DrawCount%4 == 0)
		{
			AddEnemyBullet(m_boss8.PosX, m_boss8.PosY, 12 ,m_boss8.SendAngle, m_ScreenWidth*0.01,new CGSize(m_ScreenWidth*0.06,m_ScreenWidth*0.07*1.6));
			AddEnemyBullet(m_boss8.PosX, m_boss8.PosY, 12 ,180 - m_boss8.SendAngle, m_ScreenWidth*0.01,new CGSize(m_ScreenWidth*0.06,m_ScreenWidth*0.07*1.6));
		}
		
		// The two side guns sit a quarter of the boss width from the centre, at -120 and -60
		// degrees. Y is subtracted because these angles are measured with Y pointing the other way
		// from screen rows.
		double dis = m_boss8.width * 0.25;
		double xx1 = m_boss8.PosX + Math.cos(Const.Angle2Radian(-120)) * dis;
		double yy1 = m_boss8.PosY - Math.sin(Const.Angle2Radian(-120)) * dis;
		
		double xx2 = m_boss8.PosX + Math.cos(Const.Angle2Radian(-60)) * dis;
		double yy2 = m_boss8.PosY - Math.sin(Const.Angle2Radian(-60)) * dis;

		
		int bType = 3;
		//boss8_body1_send
		if(m_boss8.SendCount%50 == 0)
		{
			if(m_boss8.SendStep == 0)
			{
				for(int i = 0; i < 16; i ++)
				{
				AddEnemyBullet(xx1, yy1, bType, i*3 - 114, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
				}
				m_boss8.SendStep = 1;
			}
			else if(m_boss8.SendStep == 1)
			{
				for(int i = 0; i < 16; i ++)
				{
				AddEnemyBullet(xx2, yy2, bType, i*3 - 114, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth*0.1,m_ScreenWidth*0.07*1.8));
				}
				m_boss8.SendStep = 0;
			}
		}
		
		//boss8_body1 hit check
		if(m_boss8.LifeValueBody1 > 0)
		{
			
			// Three square hit boxes of side 0.2*width, one over each gun and one over the centre.
			// Each box is centred horizontally and ends at the point's y, so one bullet can hit
			// more than one box in a frame.
			double ww = m_boss8.width * 0.2;
			m_boss8.LifeValueBody1 -= JudgeMyBulletPeng(new CGRect(xx1 - ww/2,yy1 -ww,ww,ww));
			m_boss8.LifeValueBody1 -= JudgeMyBulletPeng(new CGRect(xx2 - ww/2,yy2 -ww,ww,ww));
			m_boss8.LifeValueBody1 -= JudgeMyBulletPeng(new CGRect(m_boss8.PosX - ww/2,m_boss8.PosY -ww,ww,ww));
			// While any bomb is active, body 1 loses 1 life every 4th session frame, on top of
			// bullet damage.
			if(m_BombArray.size() > 0 && m_SessionDrawCount%4 == 0)
			{
				m_boss8.LifeValueBody1 -= 1;			
			}
			
			// The explosions are spawned only on the frame life first drops to zero or below.
			// After that, the guard at the top keeps this block from running again.
			if(m_boss8.LifeValueBody1 <= 0 )
			{
				AddExplo(3,xx1,yy1);
				AddExplo(3,xx2,yy2);
			}
		}
		
		
	}

	
	/**
	 * Boss 8 phase machine. Steps 0, 2, 4 and 6 are animations, and steps 1, 3 and 5 wait for body
	 * 1, 2 and 3 to die. When a body dies, SendStep and SendAngle are reset so the next body's
	 * pattern starts fresh. Step 7 is the end state and changes nothing.
	 */
	private void drawBoss8_Step()
	{
		if(m_boss8.Step == 0)
		{
			if(m_boss8.PosY < m_ScreenHeight*0.1)
			{
				m_boss8.PosY += INTERVAL_TIME * m_ScreenWidth*0.15;
				// Body 4 follows the boss down during the entry, so step 6 can later slide it out
				// from the boss's final Y.
				m_boss8.Body4PosY = m_boss8.PosY;
			}
			else
			{
				m_boss8.Step = 1;
				// DrawCount is reset so the body-1 fire timing counts from the end of the entry.
				m_boss8.DrawCount = 0;
			}
		}

		else if(m_boss8.Step == 1)
		{
			if(m_boss8.LifeValueBody1 <= 0)
			{
				m_boss8.SendStep = 0;
				m_boss8.SendAngle = 0;
				m_boss8.Step = 2;
			}
		}
		else if(m_boss8.Step == 2)
		{
			if(m_boss8.Body2Width < m_boss8.width)
			{
				m_boss8.Body2Width += m_boss8.width*0.02;
			}
			else
			{
				m_boss8.Step = 3;
			}
		}
		else if(m_boss8.Step == 3)
		{
			if(m_boss8.LifeValueBody2 <= 0)
			{
				m_boss8.SendStep = 0;
				m_boss8.SendAngle = 0;
				m_boss8.Step = 4;
			}
		}
		else if(m_boss8.Step == 4)
		{
			if(m_boss8.Body3Angle < 90)
			{
				m_boss8.Body3Angle += 2;
			}
			else
			{
				m_boss8.Step = 5;
			}
		}
		else if(m_boss8.Step == 5)
		{
			if(m_boss8.LifeValueBody3 <= 0)
			{
				m_boss8.SendStep = 0;
				m_boss8.SendAngle = 0;
				m_boss8.Step = 6;
			}
		}
		else if(m_boss8.Step == 6)
		{
			if(m_boss8.Body4PosY < m_boss8.PosY + m_boss8.height*0.4)
			{
				m_boss8.Body4PosY += INTERVAL_TIME * m_ScreenWidth*0.15;
			}
			if(m_boss8.Body4Width < m_boss8.width)
			{
				m_boss8.Body4Width += m_boss8.width*0.02;
			}		
			if(m_boss8.Body4Height < m_boss8.height)
			{
				m_boss8.Body4Height += m_boss8.height*0.02;
			}		
			if(m_boss8.Body4Angle < 90)
			{
				m_boss8.Body4Angle += 2;
			}	
			// All four step-6 animations run in parallel. Step 7 is reached only after every one
			// has reached its target, and each may overshoot by up to one increment.
			if(m_boss8.Body4PosY >= m_boss8.PosY + m_boss8.height*0.4 && m_boss8.Body4Width >= m_boss8.width&&
					m_boss8.Body4Height >= m_boss8.height && m_boss8.Body4Angle >= 90)
			{
				m_boss8.Step = 7;
			}
			
		}
		else if(m_boss8.Step == 7)
		{
			
		}
	}

	
	
	
/**
 * Fires are drawn only while the plane is alive. The second fire needs a plane wider than 30% of
 * the screen and the third wider than 40%. Each fire slot keeps its own frame index, which wraps
 * to 0 after the last texture.
 */
private void drawFire(CGPoint pos,CGSize size,short currLifeValue,short TotalLifeValue)
{

    //火焰效果的渲染。一个火焰效果有三个地方的火焰，在血量剩余80%，60%，30%处显示火焰。
	
	if(currLifeValue > 0)
    {
        double ww = m_ScreenWidth*0.08;
        double hh = m_ScreenHeight*0.2;
        // Very large planes, wider than half the screen, get 1.5x larger flames.
        if(size.width > m_ScreenWidth*0.5)
        {
            ww *= 1.5;
            hh *= 1.5;
        }
        
        if(currLifeValue <= TotalLifeValue*0.8)
        {
        	if(m_Fire1PicIndex < m_Pic.tFireArray.size() - 1)
    		{
    			m_Fire1PicIndex ++ ;
    		}
    		else
    		{
    			m_Fire1PicIndex = 0;
    		}
        	Texture2D tex = m_Pic.tFireArray.get(m_Fire1PicIndex);
        	tex.drawInRect(m_gl, new CGRect(pos.x - ww/2 ,pos.y -hh, ww,hh));
        }
                
        if(currLifeValue <= TotalLifeValue*0.6 && size.width > m_ScreenWidth*0.3)
        {
        	if(m_Fire2PicIndex < m_Pic.tFireArray.size() - 1)
    		{
    			m_Fire2PicIndex ++ ;
    		}
    		else
    		{
    			m_Fire2PicIndex = 0;
    		}
        	Texture2D tex = m_Pic.tFireArray.get(m_Fire2PicIndex);
        	tex.drawInRect(m_gl, new CGRect(pos.x -size.width*0.2- ww/2 ,pos.y -size.height*0.1 -hh, ww,hh));
        }

        if(currLifeValue <= TotalLifeValue*0.3 && size.width > m_ScreenWidth*0.4)
        {
        	if(m_Fire3PicIndex < m_Pic.tFireArray.size() - 1)
    		{
    			m_Fire3PicIndex ++ ;
    		}
    		else
    		{
    			m_Fire3PicIndex = 0;
    		}
        	Texture2D tex = m_Pic.tFireArray.get(m_Fire3PicIndex);
        	tex.drawInRect(m_gl, new CGRect(pos.x+size.width*0.2 - ww/2 ,pos.y -size.height*0.3 -hh, ww,hh));
        }
    }

}

	
	
	private void drawEnemyBig()
	{
		if(m_EnemyBigArray.size() == 0)
		{
			return;
		}
		
		double  ww = m_ScreenWidth*0.2;
		double  hh = ww*0.8;
		// The loop walks backwards because dead planes are removed by index inside it. Walking
		// forwards would skip the element after each removal.
		for(int i = m_EnemyBigArray.size() - 1 ; i >= 0 ; i --)
		{
			PlaneControl plane = m_EnemyBigArray.get(i);
			plane.DrawCount ++;
			plane.SendCount ++;
			// Planes are shifted by the scene's horizontal scroll so they stay fixed relative to
			// the background.
			plane.PosX -= m_sceneMoveXOffset;
			
			//飞机朝向我机的处理点
            if(plane.bFaceToMain && plane.DrawCount%3 == 0)
            {
                double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, plane.PosX, plane.PosY);
                // The turn toward the player is capped at 5 degrees every 3rd frame. The result is
                // truncated to int, so a gap below 1 degree leaves the angle unchanged.
                double gap = Const.dmin(Const.dabs(angle - plane.angle),5);
                if(angle > plane.angle)
                {
                    plane.angle = (int) (plane.angle + gap);
                }
                else if(angle < plane.angle)
                {
                    plane.angle = (int) (plane.angle - gap);
                }
            }
            
			
			ChangeFlyPos(plane.flyType, plane);
			
			
			if(plane.Type == 100)
			{
				drawEnemyBig1(plane);
			}
			else if(plane.Type == 101)
			{
				drawEnemyBig2(plane);
			}
			else if(plane.Type == 102)
			{
				drawEnemyBig3(plane);
			}
			else if(plane.Type == 103)
			{
				drawEnemyBig4(plane);
			}
			else if(plane.Type == 104)
			{
				drawEnemyBig5(plane);
			}
			else if(plane.Type == 105)
			{
				drawEnemyBig6(plane);
			}
			else if(plane.Type == 106)
			{
				drawEnemyBig7(plane);
			}
			else if(plane.Type == 107)
			{
				drawEnemyBig8(plane);
			}
			
			
			
			//检测被打掉血没有
			plane.LifeValue -= JudgeMyBulletPeng( new CGRect(plane.PosX - ww/2,plane.PosY - hh/2,ww,hh));
			
			//判断我机是炸弹打掉血
			if(m_BombArray.size() > 0 && m_SessionDrawCount%2 == 0 &&
                    plane.PosY > 0 && plane.PosX > 0 && plane.PosX < m_ScreenWidth){
				plane.LifeValue -= 1;
			}
			
			// The damage thresholds use a full-life value of m_hardLevel*20, which is 40 at the
			// default level 2. The 80%, 60% and 30% fire points are therefore 32, 24 and 12.
			drawFire(new CGPoint(plane.PosX,plane.PosY),new CGSize(plane.width, plane.height),plane.LifeValue,(short) (m_hardLevel*20));
			
			if(plane.LifeValue <= 0)
			{
				AddExplo(6,plane.PosX,plane.PosY);
				AddJiafen(2,plane.PosX,plane.PosY);
                // The remove happens after the fire and explosion calls that read this plane, and
                // nothing reads plane after it.
                m_EnemyBigArray.remove(i);
                
                AddScore(100,1);//add score
			}
		}
	}

	
	private void drawEnemyBig8(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig8_body == null)
		{
			m_Pic.LoadPic_Big8();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX,(float) plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig8_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// In each 100-tick cycle, a 6-bullet fan is fired on ticks 20 and 60. The first fan spans
		// angle-40 to angle+10 and the second spans angle-10 to angle+40.
		if(plane.SendCount%100 > 3 && plane.SendCount%100 <= 30 && plane.SendCount%20 == 0)
		{
			for(int i = 0 ; i < 6; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 14, plane.angle - 40 + i*10, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth * 0.06,m_ScreenWidth * 0.06 * 2));
			}
		}
		if(plane.SendCount%100 > 50 && plane.SendCount%100 <= 70 && plane.SendCount%20 == 0)
		{
			for(int i = 0 ; i < 6; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 14, plane.angle - 10 + i*10, m_ScreenWidth * 0.01,new CGSize(m_ScreenWidth * 0.06,m_ScreenWidth * 0.06 * 2));
			}
		}
		
	}

	
	private void drawEnemyBig7(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig7_body == null)
		{
			m_Pic.LoadPic_Big7();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX,(float) plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig7_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// The sweep restarts from -50 at the start of each 100-frame cycle. It then moves 12
		// degrees per shot and changes direction once it passes 90 or -50.
		if(plane.DrawCount%100 == 1)
		{
			plane.SendAngle = -50;
			plane.SendStep = 0;
		}
		if(plane.SendCount%100 > 3 && plane.SendCount%100 <= 90)
		{
			if(plane.SendCount%3 == 0)
			{
				if(plane.SendStep == 0)
				{
					plane.SendAngle += 12;
					if(plane.SendAngle > 90)
					{
						plane.SendStep = 1;
					}
				}
				else if(plane.SendStep == 1)
				{
					plane.SendAngle -= 12;
					if(plane.SendAngle < -50)
					{
						plane.SendStep = 0;
					}
				}
				AddEnemyBullet(plane.PosX, plane.PosY, 3, plane.angle + plane.SendAngle, m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.05,m_ScreenWidth * 0.05 * 3));
			}
		}
		
	}

	
	private void drawEnemyBig6(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.3;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig6_body == null)
		{
			m_Pic.LoadPic_Big6();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		plane.WindAngle += 30;
		double ww = wwBody;
		double hh = ww ;
		// The two wings sit 0.31*width ahead of and behind the body along its heading. They spin
		// in opposite directions by WindAngle, which grows 30 degrees per frame.
		double xx = plane.PosX + plane.width*0.31*Math.cos(Const.Angle2Radian((float) (plane.angle+90+180)));
		double yy = plane.PosY - plane.width*0.31*Math.sin(Const.Angle2Radian((float) (plane.angle+90+180)));
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)(plane.WindAngle),  0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig6_chibang.drawInRect(m_gl,rect);
		
		
		m_gl.glLoadIdentity();
		xx = plane.PosX + plane.width*0.31*Math.cos(Const.Angle2Radian((float) (plane.angle+90)));
		yy = plane.PosY - plane.width*0.31*Math.sin(Const.Angle2Radian((float) (plane.angle+90)));
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)(-plane.WindAngle),  0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig6_chibang.drawInRect(m_gl,rect);
		
		m_gl.glLoadIdentity();
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX, (float)plane.PosY, 0);
		m_gl.glRotatef(-(float) (plane.angle+90),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig6_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// After runStep > 0, a ring of 24 bullets spaced 15 degrees apart (a full circle) is fired
		// on frames 15 and 30 of every 100.
		if(plane.runStep > 0 && plane.DrawCount%100 > 0 && plane.DrawCount%100 <= 30 && plane.DrawCount%15 == 0)
		{
			for(int i = 0 ; i < 24; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 14, plane.angle + i*15, m_ScreenWidth * 0.015);
			}
		}
		
	}

	
	private void drawEnemyBig5(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig5_body == null)
		{
			m_Pic.LoadPic_Big5();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX,(float) plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig5_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		// Each 100-frame cycle restarts the spread at -90. Mirrored pairs then open outward by 12
		// degrees every 3rd send tick.
		if(plane.DrawCount%100 == 1)
		{
			plane.SendAngle = -90;
		}
		if(plane.SendCount%100 > 3 && plane.SendCount%100 <= 90 && plane.SendCount%3 == 0)
		{
			plane.SendAngle += 12;
			AddEnemyBullet(plane.PosX, plane.PosY, 8, plane.angle + plane.SendAngle, m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.05,m_ScreenWidth * 0.05 * 3));
			AddEnemyBullet(plane.PosX, plane.PosY, 8, plane.angle - plane.SendAngle, m_ScreenWidth * 0.015,new CGSize(m_ScreenWidth * 0.05,m_ScreenWidth * 0.05 * 3));
		}
	
	}

	
	private void drawEnemyBig4(PlaneControl plane)
	{
		double wwBody = m_ScreenWidth*0.28;
		double hhBody = wwBody;
		CGRect rect = new CGRect();
		if(m_Pic.tEnemyBig4_body == null)
		{
			m_Pic.LoadPic_Big4();
		}
		plane.width = wwBody;
		plane.height = hhBody;
		
		// wings slide out, hold, then slide back in
		if(plane.WindStep == 0)
		{
			// The wings slide out at 1 px per frame until 0.2*width. They wait for the next
			// DrawCount multiple of 150, then return at 2 px per frame down to 0.12*width. Because
			// the offset is scaled by 0.2, the visible wing shift is only a fifth of WindDis.
			plane.WindDis += 1;
			if(plane.WindDis >= m_ScreenWidth*0.2)
			{
				plane.WindStep = 1;
			}
			
		}
		else if(plane.WindStep == 1)
		{
			if(plane.DrawCount%150 == 0)
			{
				plane.WindStep = 2;
			}
			
		}
		else if(plane.WindStep == 2)
		{
			plane.WindDis -= 2;
			if(plane.WindDis <= m_ScreenWidth*0.12)
			{
				plane.WindStep = 0;
			}
		}
		
		double ww = wwBody;
		double hh = ww ;
		double xx = plane.PosX + (plane.WindDis*0.2)*Math.cos(Const.Angle2Radian((float) (plane.angle+90+180)));
		double yy = plane.PosY - (plane.WindDis*0.2)*Math.sin(Const.Angle2Radian((float) (plane.angle+90+180)));
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig4_chibangleft.drawInRect(m_gl,rect);
		
		
		m_gl.glLoadIdentity();
		xx = plane.PosX + (plane.WindDis*0.2)*Math.cos(Const.Angle2Radian((float) (plane.angle+90)));
		yy = plane.PosY - (plane.WindDis*0.2)*Math.sin(Const.Angle2Radian((float) (plane.angle+90)));
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)xx,(float)yy,0);
		m_gl.glRotatef(-(float)((plane.angle+90)), 0, 0, 1);
		rect.Make(0-ww/2, 0-hh/2, ww, hh);
		m_Pic.tEnemyBig4_chibangright.drawInRect(m_gl,rect);
		
		
		m_gl.glLoadIdentity();
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)plane.PosX, (float)plane.PosY, 0);
		m_gl.glRotatef(-(float)((plane.angle+90)),  0, 0, 1);
		rect.Make(0-wwBody/2, 0-hhBody/2, wwBody, hhBody);
		m_Pic.tEnemyBig4_body.drawInRect(m_gl,rect);

		m_gl.glLoadIdentity();
		
		//发射子弹处理
		if(plane.runStep > 0 && plane.DrawCount%100 > 0 && plane.DrawCount%100 <= 30 && plane.DrawCount%3 == 0)
		{
			for(int i = 0 ; i < 3; i ++)
			{
				AddEnemyBullet(plane.PosX, plane.PosY, 6, plane.angle + 90 -100 + i*10, m_ScreenWidth * 0.01 , 2);
			}
		}
	}



        // 大飞机3
        private void drawEnemyBig3(PlaneControl plane) {
                // Big3 is square: both wings and the body use 28% of screen width, so on a
                // 480-wide screen each is 134.4 pixels.
                double wwBody = m_ScreenWidth * 0.28;
                double hhBody = wwBody;
                CGRect rect = new CGRect();

                if (m_Pic.tEnemyBig3_body == null) {
                        m_Pic.LoadPic_Big3();
                }

                // The sprite size is written back to the plane so code outside this method reads
                // the size last drawn.
                plane.width = wwBody;
                plane.height = hhBody;

                // The wing spread opens 0.5 degrees per frame and stops at 45, which takes 90
                // frames. WindStep is set to 1 once and never reset here, so the wings stay open
                // after that.
                if (plane.WindStep == 0) {
                        plane.WindAngle += 0.5;
                        if (plane.WindAngle >= 45) {
                                plane.WindStep = 1;
                        }
                }

                double ww = wwBody;
                double hh = ww;

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                // The left wing is turned back by WindAngle and the right wing forward by it, so
                // the two open symmetrically around the body axis.
                m_gl.glRotatef(-(float) (plane.angle + 90 - plane.WindAngle), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig3_chibangleft.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                m_gl.glRotatef(-(float) (plane.angle + 90 + plane.WindAngle), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig3_chibangright.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 主体
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - wwBody / 2, 0 - hhBody / 2, wwBody, hhBody);
                m_Pic.tEnemyBig3_body.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // Guns fire only after runStep leaves 0, so a plane still flying in draws but does
                // not shoot.
                if (plane.runStep > 0) { // 到位后开始发射
                        // 机关炮
                        if (plane.DrawCount % 100 == 1) {
                                // The sweep angle is reset from DrawCount but advanced from
                                // SendCount, so how the two counters relate decides where each
                                // sweep starts.
                                plane.SendAngle = -45;
                        }
                        // SendCount modulo 100 is in 4..60 and a multiple of 3 for 6, 9, ... 60.
                        // That is 19 shots per cycle, stepping 12 degrees each, from -33 to 183
                        // after a reset to -45.
                        if (plane.SendCount % 100 > 3 && plane.SendCount % 100 <= 60
                                        && plane.SendCount % 3 == 0) {
                                plane.SendAngle += 12;
                                // 发动子弹1
                                AddEnemyBullet(
                                                plane.PosX,
                                                plane.PosY,
                                                1,
                                                (plane.angle + plane.SendAngle),
                                                m_ScreenWidth * 0.01,
                                                new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 3));
                        }
                }

        }


        // 大飞机2
        private void drawEnemyBig2(PlaneControl plane) {
                double wwBody = m_ScreenWidth * 0.28;
                double hhBody = wwBody;
                CGRect rect = new CGRect();

                if (m_Pic.tEnemyBig2_body == null) {
                        m_Pic.LoadPic_Big2();
                }

                plane.width = wwBody;
                plane.height = hhBody;

                // Wing distance cycles three ways. It grows 1 per frame to 20% of screen width,
                // holds until DrawCount is a multiple of 150, then shrinks 2 per frame to 12% and
                // starts again.
                if (plane.WindStep == 0) {
                        plane.WindDis += 1;
                        if (plane.WindDis >= m_ScreenWidth * 0.20) {
                                plane.WindStep = 1;
                        }
                } else if (plane.WindStep == 1) {
                        if (plane.DrawCount % 150 == 0) {
                                plane.WindStep = 2;
                        }
                } else if (plane.WindStep == 2) {
                        plane.WindDis -= 2;
                        if (plane.WindDis <= m_ScreenWidth * 0.12) {
                                plane.WindStep = 0;
                        }
                }

                double ww = wwBody;
                double hh = ww;
                // 左侧
                double xx = plane.PosX
                                + plane.WindDis * 0.20
                                * Math.cos(Const.Angle2Radian(plane.angle + 90 + 180));
                double yy = plane.PosY
                                - plane.WindDis * 0.20
                                * Math.sin(Const.Angle2Radian(plane.angle + 90 + 180));
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig2_chibangleft.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();
                // 右侧
                xx = plane.PosX
                                + plane.WindDis * 0.20
                                * Math.cos(Const.Angle2Radian(plane.angle + 90));
                yy = plane.PosY
                                - plane.WindDis * 0.20
                                * Math.sin(Const.Angle2Radian(plane.angle + 90));

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig2_chibangright.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 主体
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - wwBody / 2, 0 - hhBody / 2, wwBody, hhBody);
                m_Pic.tEnemyBig2_body.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                if (plane.runStep > 0) {
                        // 激光炮
                        if (plane.WindStep == 0 && plane.DrawCount % 100 > 0
                                        && plane.DrawCount % 100 <= 50 && plane.DrawCount % 20 == 0) {
                                AddEnemyBullet(
                                                plane.PosX,
                                                plane.PosY + plane.height * 0.4,
                                                9,
                                                (plane.angle),
                                                m_ScreenWidth * 0.01,
                                                new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.08 * 1.8));
                        }

                        // Pearls fire every 5 frames only while the wings close, from both wing
                        // tips at 28% of width beside the centre.
                        if (plane.WindStep == 2 && plane.DrawCount % 5 == 0) {
                                // 打白色珠珠
                                // 左
                                AddEnemyBullet(plane.PosX - plane.width * 0.28,
                                                (plane.PosY + plane.height * 0.4), 9,
                                                (plane.angle), m_ScreenWidth * 0.01);
                                // 右
                                AddEnemyBullet(plane.PosX + plane.width * 0.28,
                                                (plane.PosY + plane.height * 0.4), 9,
                                                (plane.angle), m_ScreenWidth * 0.01);
                        }

                }

        }


        // 大飞机1
        private void drawEnemyBig1(PlaneControl plane) {
                // Big1's body is 30% of width wide and 80% of that tall, while its wings stay
                // square at the full width.
                double wwBody = m_ScreenWidth * 0.30;
                double hhBody = wwBody * 0.8;
                CGRect rect = new CGRect();

                if (m_Pic.tEnemyBig1_body == null) {
                        m_Pic.LoadPic_Big1();
                }

                plane.width = wwBody;
                plane.height = hhBody;

                // Wing distance swings 1 per frame between 12% and 28% of screen width. On a 480
                // screen that is 57.6 to 134.4, about 77 frames each way.
                if (plane.WindStep == 0) {
                        plane.WindDis += 1;
                        if (plane.WindDis >= m_ScreenWidth * 0.28) {
                                plane.WindStep = 1;
                        }
                } else if (plane.WindStep == 1) {
                        plane.WindDis -= 1;
                        if (plane.WindDis <= m_ScreenWidth * 0.12) {
                                plane.WindStep = 0;
                        }
                }

                double ww = wwBody;
                double hh = ww;
                // 左侧
                double xx = plane.PosX
                                + plane.WindDis * 0.10
                                * Math.cos(Const.Angle2Radian(plane.angle + 90));
                // Both wings sit 10% of body width below the centre, on top of the sideways
                // WindDis offset.
                double yy = plane.PosY + 0.1 * wwBody - plane.WindDis * 0.10
                                * Math.sin(Const.Angle2Radian(plane.angle + 90));
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef(-plane.angle, 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig1_chibangleft.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();
                // 右侧
                xx = plane.PosX
                                + plane.WindDis * 0.10
                                * Math.cos(Const.Angle2Radian(plane.angle - 90));
                yy = plane.PosY + 0.1 * wwBody - plane.WindDis * 0.10
                                * Math.sin(Const.Angle2Radian(plane.angle - 90));

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                // The right wing texture is turned a further 180 degrees relative to the left one.
                m_gl.glRotatef(-(plane.angle - 180), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig1_chibangright.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 主体
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - wwBody / 2, 0 - hhBody / 2, wwBody, hhBody);
                m_Pic.tEnemyBig1_body.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 打白色珠珠
                if (plane.runStep > 0 && plane.DrawCount % 100 > 0
                                && plane.DrawCount % 100 <= 20 && plane.DrawCount % 6 == 0) {
                        for (int i = 0; i < 3; i++) {
                                AddEnemyBullet(plane.PosX, plane.PosY, 14, (plane.angle + 90) - 97 + i
                                                * 7, m_ScreenWidth * 0.015);
                        }
                }
        }


        // ================================================绘制文字部分================================================
        // 绘制分数
        private void drawScore() {
                double bottomPos = 0;
                if (m_bLite) {
                        // In the lite build the whole HUD is lifted 1.5 banner heights so the ad
                        // does not cover it. A 50-pixel banner gives 75.
                        bottomPos = AdSize.BANNER.getHeight() * 1.5;
                }
                CGRect rr = new CGRect();
                double ww = m_ScreenWidth;
                double hh = m_ScreenHeight - bottomPos;

                rr.Make(0, 0, ww, hh);

                m_Pic.tScore.drawInRect(m_gl, rr);

                // 绘制数字 当前分数、最高分数等
                double xPos = m_ScreenWidth * 0.14;
                drawNumber(m_currScore, new CGPoint(xPos, m_ScreenHeight * 0.926 - bottomPos));
                drawNumber(m_HighScore, new CGPoint(xPos, m_ScreenHeight * 0.948 - bottomPos));
                drawNumber(m_missionIndex, new CGPoint(xPos, m_ScreenHeight * 0.970 - bottomPos));

                // The shown life count is MainNum less the one in play, floored at 0.
                int num = m_Main.MainNum - 1;
                if (num < 0)
                        num = 0;
                drawNumber(num, new CGPoint(m_ScreenWidth * 0.830, m_ScreenHeight * 0.970
                                - bottomPos));
                // bomb count
                drawNumber(m_Main.BombNum, new CGPoint(m_ScreenWidth * 0.930, m_ScreenHeight
                                * 0.962 - bottomPos));

                // bomb
                ww = m_ScreenWidth * 0.18;
                hh = ww;
                rr.Make(m_ScreenWidth * 0.810, m_ScreenHeight * 0.860 - bottomPos, ww, hh);
                m_Pic.tScore_bomb.drawInRect(m_gl, rr);
                // The bomb rectangle is kept so touch handling can hit-test the button where it
                // was last drawn.
                m_rcBomb.Make(rr.origin.x, rr.origin.y, rr.size.width, rr.size.height);

                // self生命值
                if (m_Main.LifeValue < 0)
                        m_Main.LifeValue = 0;

                double width = m_ScreenWidth * 0.3;
                // Own life is on a 30 scale. LifeValue 15 fills half of the 30%-wide frame.
                ww = m_Main.LifeValue * width / 30;
                hh = m_ScreenWidth * 0.010;
                double xPos1 = m_ScreenWidth * 0.520 - width / 2;
                m_Pic.tLifeSelf_kuang.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.980 - bottomPos, width, hh));
                m_Pic.tLifeSelf.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.980 - bottomPos, ww, hh));


                // 画enemy生命
                if (m_bShowEnemyLife) {
                        if (m_currEnemyLifeValue < 0)
                                m_currEnemyLifeValue = 0;

                        width = m_ScreenWidth * 0.500;
                        ww = width * 1.1;
                        hh = m_ScreenWidth * 0.040;
                        xPos1 = m_ScreenWidth * 0.5 - ww / 2;
                        m_Pic.tLifeEnemy_back.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0, ww, hh));
                        // 框
                        xPos1 = m_ScreenWidth * 0.5 - width / 2;
                        hh = m_ScreenWidth * 0.020;
                        m_Pic.tLifeEnemy_kuang.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.006, width, hh));
                        // 自身
                        ww = m_currEnemyLifeValue * width / m_totalEnemyLifeValue;
                        hh = m_ScreenWidth * 0.020;
                        m_Pic.tLifeEnemy.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.008, ww, hh));
                }

                // 数字下面画个圈
                drawScore_s(bottomPos);
                
                // The pause button rectangle is kept for hit-testing, like the bomb and skill
                // ones.
                m_rcPause.Make(0, 0, m_ScreenWidth * 0.1, m_ScreenWidth * 0.1);
                m_Pic.tPause.drawInRect(m_gl, m_rcPause);
        }


        // 绘制s
        private void drawScore_s(double bottomPos) {
                CGRect rr = new CGRect();
                double ww = m_ScreenWidth * 0.12;
                double hh = ww;
                double xx = (m_ScreenWidth * 0.890 + ww / 2);
                double yy = (m_ScreenHeight * 0.790 - bottomPos + hh / 2);
                rr.Make((xx - ww / 2), (yy - hh / 2), ww, hh);
                m_Pic.tScore_s.drawInRect(m_gl, rr);
                // The skill button rectangle is stored every frame for touch tests.
                m_rcSKill.Make((xx - ww / 2), (yy - hh / 2), ww, hh);

                // Skill steps: 0 charges, 1 waits for a tap, 2 runs. A tap in clickScore_s() moves
                // 1 to 2.
                if (m_SkillStep == 0) {
                        // 画加速小圆点
                        for (int i = 0; i <= m_SKillTime; i++) {
                                m_gl.glLoadIdentity();
                                m_gl.glTranslatef((float) xx, (float) yy, 0);
                                // Each charge dot is a copy of the same sprite turned 18 degrees
                                // more. The division is integer, and 20 dots make a full circle.
                                m_gl.glRotatef(-(i * 360) / 20, 0, 0, 1);
                                rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                                m_Pic.tScore_sper.drawInRect(m_gl, rr);
                                m_gl.glLoadIdentity();
                        }

                        // 控制逻辑处理
                        if (m_SessionDrawCount % 50 == 0) {
                                m_SKillTime++;
                        }
                        if (m_SKillTime >= 20) {
                                m_SkillStep = 1;
                        }

                }

                if (m_SkillStep == 1) {
                        // 画加速 SKILL
                        m_Pic.tScore_sfull.drawInRect(m_gl, rr);
                }

                if (m_SkillStep == 2) {
                        // 各种发波
                        runSkill(m_Main);

                        for (int i = 0; i <= m_SKillTime; i++) {
                                m_gl.glLoadIdentity();
                                m_gl.glTranslatef((float) xx, (float) yy, 0);
                                m_gl.glRotatef(-(i * 360) / 20, 0, 0, 1);
                                rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                                m_Pic.tScore_sper.drawInRect(m_gl, rr);
                                m_gl.glLoadIdentity();
                        }

                        // 控制逻辑处理
                        if (m_SessionDrawCount % 10 == 0) {
                                m_SKillTime--;
                        }
                        // Charging restarts only when both the dots have drained and the burst
                        // counter has stopped.
                        if (m_SKillTime <= 0 && m_Main.SKillCount == 0) {
                                m_SkillStep = 0;
                                m_SKillTime = 0;
                        }
                }
        }


        private void clickScore_s() {
                // The charge is spent only when the skill is ready and no burst is running, so
                // repeat taps do nothing.
                if (m_Main.SKillCount <= 0 && m_SkillStep == 1) { // 点击skill
                        m_Main.SKillCount++;
                        m_SkillStep = 2; // 执行skill

                }
        }


        // 各种skill
        private void runSkill(MainControl plane) {
                // 控制逻辑处理
                if (plane.SKillCount != 0) {
                        // SKillCount acts as a frame timer. It counts from 1 to 200 and then stops
                        // the burst by returning to 0.
                        plane.SKillCount++;
                        if (plane.SKillCount >= 200) {
                                plane.SKillCount = 0;
                        }

                        if (m_SessionDrawCount % 10 == 0) {
                                // mis 往上方发射
                                if (plane.MisType == Const.MISTYPE_NONE) {
                                        plane.MisType = Const.MISTYPE_TRACK;
                                }

                                if (plane.MisType == Const.MISTYPE_TRACK) {
                                        // Odd i gives type 2 at 70, 30 and -10 degrees. Even i
                                        // gives type 1 at 110, 150 and 190. That is a fan of six
                                        // symmetric around straight up.
                                        for (int i = 1; i <= 6; i++) {
                                                MisControl mis1 = new MisControl();
                                                if (i % 2 == 1) {
                                                        mis1.Type = 2;
                                                        mis1.angle = (90 - i * 20);
                                                } else {
                                                        mis1.Type = 1;
                                                        mis1.angle = (i - 1) * 20 + 90;
                                                }
                                                mis1.PosX = plane.PosX;
                                                mis1.PosY = plane.PosY;
                                                mis1.Step = 0;
                                                // The speed is 20% of screen width per second, taken
                                                // over one 1/60 s step.
                                                mis1.speed = INTERVAL_TIME * m_ScreenWidth
                                                                * 0.20;
                                                mis1.PathArray = new ArrayList<>();

                                                m_SelfMisArray1.add(mis1);
                                        }
                                }

                                if (plane.MisType == Const.MISTYPE_FRONT) {
                                        // Pairs mirror around 90 degrees. i=1 goes at 40 and i=2
                                        // at 140 with speed factor 1. i=3 goes at 0 and i=4 at 180
                                        // with factor 3, so the flatter pair is three times
                                        // faster.
                                        for (int i = 1; i <= 4; i++) {
                                                MisControl mis1 = new MisControl();
                                                if (i % 2 == 1) {
                                                        mis1.speed = INTERVAL_TIME
                                                                        * m_ScreenWidth * 0.28 * i;
                                                        mis1.angle = (60 - i * 20);
                                                } else {
                                                        mis1.speed = INTERVAL_TIME
                                                                        * m_ScreenWidth * 0.28 * (i - 1);
                                                        mis1.angle = (i - 1) * 20 + 120;
                                                }

                                                mis1.PosX = plane.PosX;
                                                mis1.PosY = plane.PosY;
                                                mis1.Step = 0;

                                                // These missiles go to the second list and get no
                                                // PathArray, unlike the first pattern.
                                                m_SelfMisArray2.add(mis1);
                                        }

                                }

                        }
                }
        }


        // 绘制整数
        private void drawNumber(int num, CGPoint startPos) {
                double ww = m_ScreenWidth * 0.016;
                double hh = m_ScreenHeight * 0.022;
                double xPos = startPos.x;
                // Digits are read from the decimal text one by one, and each selects a texture by
                // index.
                String str = String.valueOf(num);
                for (int i = 0; i < str.length(); i++) {
                        String ss = str.substring(i, i + 1);
                        int tt = Integer.valueOf(ss);
                        // A digit with no texture stops the rest of the number from being drawn.
                        if (tt >= m_Pic.tNumberArray.size()) {
                                break;
                        }
                        Texture2D tNum = m_Pic.tNumberArray.get(tt);
                        // The x advance comes before the draw, so the first digit starts one digit
                        // width right of startPos.
                        xPos += ww;
                        tNum.drawInRect(m_gl, new CGRect(xPos, startPos.y, ww, hh));
                }
        }

	
	
	//绘制保护
	public void drawBaohu()
	{
		if(m_Main.BaohuNums==0||m_Main.LifeValue<=0)
			return;
		double ww = m_Main.width*0.2;
		double hh = ww;
		double r = m_Main.width*0.7;
	
		double xx,yy,angle;
		m_Main.BaohuAngle -= 6;
		
		angle = m_Main.BaohuAngle;
		xx = m_Main.PosX+Math.cos(Const.Angle2Radian(angle))*r;
		yy = m_Main.PosY-Math.sin(Const.Angle2Radian(angle))*r;
		m_Main.rcBaohu1.Make(xx-ww/2, yy-hh/2, ww, hh);
		
		if(m_Main.Type==0)
		{
			m_Pic.tMain_blue_baohu.drawInRect(m_gl, m_Main.rcBaohu1);
			Texture2D td = m_Pic.tMain_blue_baohu_ringArray.get(m_Main.BaohuPicIndex);
			td.drawInRect(m_gl, m_Main.rcBaohu1); //绘制保护罩圆环
		}
		
		if(m_Main.BaohuNums>1)
		{
			angle = m_Main.BaohuAngle+180;
			xx = m_Main.PosX+Math.cos(Const.Angle2Radian(angle))*r;
			yy = m_Main.PosY-Math.sin(Const.Angle2Radian(angle))*r;
			m_Main.rcBaohu2.Make(xx-ww/2, yy-hh/2, ww, hh);

			if(m_Main.Type==0)
			{
				m_Pic.tMain_blue_baohu.drawInRect(m_gl, m_Main.rcBaohu2);
				Texture2D td = m_Pic.tMain_blue_baohu_ringArray.get(m_Main.BaohuPicIndex);
				td.drawInRect(m_gl, m_Main.rcBaohu2); //绘制保护罩圆环
			}
		}
		
		if(m_SessionDrawCount%6==0)
		{
			m_Main.BaohuPicIndex++;
			if(m_Main.BaohuPicIndex>=m_Pic.tMain_blue_baohu_ringArray.size())
				m_Main.BaohuPicIndex=0;
		}
	}

	/**
	 * 绘制主飞机
	 * */
	public void drawRole()
	{
		// One rectangle is reused for every sprite in this frame; each drawing step calls Make on
		// it before use, so its previous contents never matter.
		CGRect rr = new CGRect();
		m_Main.DrawCount++;
		if(m_Main.LifeValue>0)
		{
			if(!m_bBossOver)
			{
				
				//1. 开始状态下飞机先往上飞,再回落到下方
				if(m_Main.State==Const.MAINSTATE_START)
				{
					if(m_Main.StartStep==0)
					{
						// The entry climb uses screen width as its speed unit. At 60 frames per
						// second the plane rises 3.5 widths per second until it reaches 20% of the
						// screen height, then sinks at half a width per second until it reaches
						// 80%, where State becomes 1.
						m_Main.PosY -= INTERVAL_TIME*m_ScreenWidth*3.5;
						if(m_Main.PosY<=m_ScreenHeight*0.2)
							m_Main.StartStep=1;
					}
					else if(m_Main.StartStep==1)
					{
						m_Main.PosY += INTERVAL_TIME*m_ScreenWidth*0.5;
						if(m_Main.PosY>=m_ScreenHeight*0.8)
						{
							m_Main.State = Const.MAINSTATE_COMMON;
							m_Main.StartDrawCount = 0;
						}
					}
					
					//1.2 尾焰逐渐变短
					if(m_Main.WeiyanHeight>m_Main.height)
						m_Main.WeiyanHeight-=m_Main.height*0.1;
				}
				//2 开始一般状态下绘制
				else
				{
					
					//2.1 绘制出场动画
					if(m_Main.bStart)
					{
						m_Main.StartDrawCount++;
						// 3*60 frames is three seconds at the 1/60 second step, and during that
						// time the plane blinks because every even frame is skipped when drawing.
						if(m_Main.StartDrawCount>=3*60)
							m_Main.bStart=false;
						
						//尾焰逐渐变短
						if(m_Main.WeiyanHeight>m_Main.height)
							m_Main.WeiyanHeight-=m_Main.height*0.05;
					}
					else
					{
						//尾焰变长
						if(m_Main.bWeiyanGrow)
						{
							m_Main.WeiyanHeight+=m_Main.height*0.05;
							if(m_Main.WeiyanHeight>m_Main.height)
								m_Main.bWeiyanGrow=false;
						}
						else
						{
							m_Main.WeiyanHeight-=m_Main.height*0.01;
							if(m_Main.WeiyanHeight<m_Main.height*0.5)
								m_Main.bWeiyanGrow=true;
						}
					}
					
					//2.2 移动飞机
					double Offset = m_ScreenWidth*0.1;
						
					// Movement is capped at Offset (a tenth of the screen width) per frame: when
					// the finger is farther away the plane steps that distance toward it,
					// otherwise it snaps onto the finger. With a 720-pixel-wide screen the plane
					// moves at most 72 pixels per frame.
					double dis = Const.CalDistance2Points(m_Main.PosX, m_Main.PosY, m_Main.posCurrFinger.x, m_Main.posCurrFinger.y);
					if(dis>=Offset)
					{
						// Adding 180 degrees to the angle from plane to finger makes the step
						// point toward the finger; the sine is subtracted because screen Y grows
						// downward.
						double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, m_Main.posCurrFinger.x, m_Main.posCurrFinger.y)+180;
						double xx = m_Main.PosX + Math.cos(Const.Angle2Radian(angle))*Offset;
						double yy = m_Main.PosY - Math.sin(Const.Angle2Radian(angle))*Offset;
						m_Main.PosX = xx;
						m_Main.PosY = yy;
					}
					else
					{
						m_Main.PosX = m_Main.posCurrFinger.x;
						m_Main.PosY = m_Main.posCurrFinger.y;
					}

					m_sceneMoveXOffset = 0;
					
					if(m_SessionDrawCount%2==0)
					{
						// Every second frame the position is compared with the one saved two
						// frames earlier, truncated to whole pixels; if the plane has not moved by
						// a full pixel, State is set back to 1.
						if((int)m_Main.posPre.x==(int)m_Main.PosX&&(int)m_Main.posPre.y==(int)m_Main.PosY)
							m_Main.State=Const.MAINSTATE_COMMON;
						m_Main.posPre.Make(m_Main.PosX, m_Main.PosY);
					}
					
				}
			}
			
			//3 当boss飞机消灭后,主飞机飞离界面
			if(m_bBossOver)
			{
				m_CurrSceneOverWaitTime += INTERVAL_TIME;
				// After the boss is destroyed the plane waits two seconds and then leaves upward
				// at five screen widths per second. Once it is one and a half screen heights above
				// the top, the mission ends and the bombs, lives and score are copied into
				// m_scoreInfo.
				if(m_CurrSceneOverWaitTime>=2)
					m_Main.PosY -= INTERVAL_TIME*m_ScreenWidth*5;
				if(m_Main.PosY<-m_ScreenHeight*1.5)
				{
					m_bCurrMissionOver = true;
					m_scoreInfo.CurrBombNum = m_Main.BombNum;
					m_scoreInfo.CurrMainPlaneNum = m_Main.MainNum;
					m_scoreInfo.TotalScore = m_currScore;
				}
			}
			
			//4. 开始绘制机体
			boolean bDraw=true;
			if(m_Main.bStart)
			{
				if(m_SessionDrawCount%2==0)
					bDraw=false;
			}
			
			if(bDraw)
			{
				//4.1 绘制影子
				double ww,hh;
				if(m_bPlaneShadow)
				{
					ww = m_Main.width*0.9;
					hh = m_Main.height*0.9;
					rr.Make(m_Main.PosX+m_Main.width*0.2-ww/2, m_Main.PosY+m_Main.height*1.0-hh/2, ww, hh);
					m_Pic.tMain_shadow.drawInRect(m_gl, rr);
				}

				//4.2 绘制尾焰
				ww = m_Main.width*0.15;					
				hh = m_Main.WeiyanHeight;
				for (int i = 1; i <= 2; i++)
				{
					double xx;
					if(i==1)
						xx = m_Main.PosX-m_Main.width*0.08;
					else
						xx = m_Main.PosX+m_Main.width*0.08;
					double yy;		
					if(m_Main.State==Const.MAINSTATE_START)
						yy = m_Main.PosY+m_Main.WeiyanHeight*0.2;
					else
						yy = m_Main.PosY+m_Main.height*0.5;
					rr.Make(xx-ww/2, yy-hh/2, ww, hh);	
					if(m_Main.Type==0)
						m_Pic.tMain_blue_weiyan.drawInRect(m_gl, rr);
					else if(m_Main.Type==1)
						m_Pic.tMain_red_weiyan.drawInRect(m_gl, rr);
				}
				
				//4.3 绘制机身
								
				rr.Make(m_Main.PosX-m_Main.width/2, m_Main.PosY-m_Main.height/2, m_Main.width, m_Main.height);
				if(m_Main.Type==0)
					m_Pic.tMain_blue.drawInRect(m_gl, rr);
				else if(m_Main.Type==1)
					m_Pic.tMain_red.drawInRect(m_gl, rr);
				
				//4.4 绘制机翼
				if(m_Main.State==Const.MAINSTATE_FRONT)
				{
					if(m_Main.ChibangAngle<30) m_Main.ChibangAngle+=10;
				}
				else if(m_Main.State==Const.MAINSTATE_BACK)
				{
					if(m_Main.ChibangAngle>-5) m_Main.ChibangAngle-=1;
				}
				else
				{
					m_Main.ChibangAngle=0;
				}
				
				// Each wing is drawn in its own translated and rotated frame; the identity reset
				// before and after keeps the rotation from leaking into later sprites that use
				// absolute coordinates.
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)(m_Main.PosX-m_Main.width*0.05), (float)m_Main.PosY, 0);
				// The left wing rotates by the negative angle and the right wing by the positive
				// one, so the two wings open symmetrically.
				m_gl.glRotatef(-(float)m_Main.ChibangAngle, 0.0f, 0.0f, 1.0f);
				rr.Make(0-m_Main.width/2, 0-m_Main.height/2, m_Main.width, m_Main.height);
				if(m_Main.Type==0)
					m_Pic.tMain_blue_chibang_left.drawInRect(m_gl, rr);
				else if(m_Main.Type==1)
					m_Pic.tMain_red_chibang_left.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
				
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float)(m_Main.PosX+m_Main.width*0.05), (float)m_Main.PosY, 0);
				m_gl.glRotatef((float)m_Main.ChibangAngle, 0.0f, 0.0f, 1.0f);
				rr.Make(0-m_Main.width/2, 0-m_Main.height/2, m_Main.width, m_Main.height);
				if(m_Main.Type==0)
					m_Pic.tMain_blue_chibang_right.drawInRect(m_gl, rr);
				else if(m_Main.Type==1)
					m_Pic.tMain_red_chibang_right.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
			}
			
		}
		else//死亡了
		{
			//角色死亡,场景滚动归零
			m_sceneMoveXOffset = 0;
			
			m_Main.OverTime += INTERVAL_TIME;
			// Dead state: nothing happens until OverTime reaches 1.2 seconds. After that MainNum
			// is decreased at most down to zero, and the plane is reborn only if lives remain.
			if(m_Main.OverTime<1.2f)  //1.2秒后下一条命
				return;
			
			if(m_Main.MainNum>0)
				m_Main.MainNum--;
			if(m_Main.MainNum>0)	
				m_Main.StartReborn(m_ScreenWidth, m_ScreenHeight);
		}
	}

	
	///绘制爆炸
	private void drawExplo()
	{
		// The loop runs backward so remove(i) does not shift the elements that have not been
		// visited yet.
		for (int i = m_exploInfoArray.size()-1; i >=0 ; i--) {
			ExploControl explo = m_exploInfoArray.get(i);
			
			// A negative picIndex delays the explosion by one frame per step before its first
			// picture, which allows staggered bursts.
			if(explo.picIndex<0) { explo.picIndex++; continue; }
			
			Texture2D tExploPic;
			explo.drawCount++;
			
			//场景移动
			if( !m_bShowEnemyLife ){
				explo.PosY += m_sceneMoveYOffset*0.5;
				explo.PosX -= m_sceneMoveXOffset;
			}
			
			double size = explo.size*1.5;
			
            if(explo.type==0||explo.type==1)                             //小型爆炸
            {
            	// The explosion is removed when picIndex+1 reaches the frame count, so the last
            	// picture in each array is never shown.
            	if(explo.picIndex+1>=m_Pic.tExploSmallArray.size())
                {
            		m_exploInfoArray.remove(i);
                    continue;
                }
            	// Small explosions use their raw size; every other type is drawn at 1.5 times its
            	// size.
            	size = explo.size;
                tExploPic = m_Pic.tExploSmallArray.get(explo.picIndex);
            	tExploPic.drawInRect(m_gl,new CGRect(explo.PosX -size / 2, explo.PosY - size / 2, size, size));
            }
            else if (explo.type == 2 || explo.type == 3)                 //中型爆炸
            {
            	if(explo.picIndex+1>=m_Pic.tExploMedArray.size())
                {
            		m_exploInfoArray.remove(i);
                    continue;
                }
            	 tExploPic = m_Pic.tExploMedArray.get(explo.picIndex);
                
            	 m_gl.glLoadIdentity();
            	 m_gl.glTranslatef((float)explo.PosX, (float)explo.PosY, 0);
            	 m_gl.glRotatef((float)explo.angle, 0.0f, 0.0f, 1.0f);
            	 tExploPic.drawInRect(m_gl,new CGRect(0 - size / 2, 0 - size / 2, size,size));
            	 m_gl.glLoadIdentity();
            }
            else if (explo.type == 4)                                     //大型爆炸
            {
            	if(explo.picIndex+1>=m_Pic.tExploBigArray.size())
                {
            		m_exploInfoArray.remove(i);
                    continue;
                }
            	 tExploPic = m_Pic.tExploBigArray.get(explo.picIndex);
            	 m_gl.glLoadIdentity();
            	 m_gl.glTranslatef((float)explo.PosX, (float)explo.PosY, 0);
            	 m_gl.glRotatef((float)explo.angle, 0.0f, 0.0f, 1.0f);
            	 tExploPic.drawInRect(m_gl,new CGRect(0 - size / 2, 0 - size / 2, size,size));   
            	 m_gl.glLoadIdentity();
            	 
            }
            else if (explo.type==5)                                     //爆炸导弹
            {
            	if(explo.picIndex+1>=m_Pic.tExploMisArray.size())
                {
            		m_exploInfoArray.remove(i);
                    continue;
                }
            	tExploPic = m_Pic.tExploMisArray.get(explo.picIndex);
           	 	m_gl.glLoadIdentity();
           	 	m_gl.glTranslatef((float)explo.PosX, (float)explo.PosY, 0);
           	 	m_gl.glRotatef((float)explo.angle, 0.0f, 0.0f, 1.0f);
           	 	tExploPic.drawInRect(m_gl,new CGRect(0 - size / 2, 0 - size / 2, size,size));
           	 	m_gl.glLoadIdentity();
            }      
            else if (explo.type == 6)                                    //追踪导弹爆炸
            {
            	if(explo.picIndex+1>=m_Pic.tExploMedProArray.size())
                {
            		m_exploInfoArray.remove(i);
                    continue;
                }
            	 tExploPic = m_Pic.tExploMedProArray.get(explo.picIndex);
            	 m_gl.glLoadIdentity();
            	 m_gl.glTranslatef((float)explo.PosX, (float)explo.PosY, 0);
            	 m_gl.glRotatef((float)explo.angle, 0.0f, 0.0f, 1.0f);
            	 tExploPic.drawInRect(m_gl,new CGRect(0 - size / 2, 0 - size / 2, size,size));   
            	 m_gl.glLoadIdentity();
            }
                      
            if(explo.type==6||explo.type==5)
            {
            	// Missile explosions (types 5 and 6) advance one picture every frame; the others
            	// advance one every second frame.
            	if(explo.drawCount%1==0)
                    explo.picIndex++;
            }
            else
            {
            	if(explo.drawCount%2==0)
                    explo.picIndex++;
            }
		}
	}

	
	/// 绘制加分
    private void drawJiafen()
    {
        if(m_JiafenArray.size()==0)
            return;
        
        double yOffset = INTERVAL_TIME*m_ScreenHeight*0.2;
    	
        double ww = m_ScreenWidth*0.05;
        double hh = ww;
        double wwIn = ww*1.3;
        
        for (int i = m_JiafenArray.size()-1; i >= 0; i--) {
        	JiafenControl jiafen = m_JiafenArray.get(i);
        	
        	//旋转角度
        	jiafen.Angle += 6;
        	
        	//加分向下运动
        	if(!jiafen.bMove)
            {
                jiafen.PosY += yOffset;
                jiafen.PosX -= m_sceneMoveXOffset;
                
                double dis = Const.CalDistance2Points(jiafen.PosX, jiafen.PosY, m_Main.PosX, m_Main.PosY);
                if(dis<=m_ScreenWidth*0.3)
                    jiafen.bMove = true;
            }
            else if(jiafen.bMove)//飞向飞机
            {
                double angle = Const.calGLAngle(jiafen.PosX, jiafen.PosY, m_Main.PosX, m_Main.PosY)+180;
                double speed = 0;
                // Homing speed grows by 3% of the screen height per second each frame until it
                // passes a cap of 60% of the screen height per second, so a pickup accelerates
                // toward the plane once it is within 0.3 screen widths.
                if(jiafen.Speed<INTERVAL_TIME*m_ScreenHeight*0.6)
                    jiafen.Speed+=INTERVAL_TIME*m_ScreenHeight*0.03;
                speed = jiafen.Speed;
                jiafen.PosX += (speed * Math.cos(Const.Angle2Radian(angle)));
                jiafen.PosY -= (speed * Math.sin(Const.Angle2Radian(angle)));
            }
            
        	
        	//绘制加分
            if(jiafen.type==0)
            {
            	m_Pic.tJiafen_blue1.drawInRect(m_gl, new CGRect(jiafen.PosX-ww/2,jiafen.PosY-hh/2, ww, hh));
                
            	m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)jiafen.PosX, (float)jiafen.PosY, 0);
                m_gl.glRotatef((float)jiafen.Angle, 0.0f, 0.0f, 1.0f);
                CGRect rect = new CGRect(0-wwIn/2,0-wwIn/2, wwIn,wwIn);
                m_Pic.tJiafen_blue2.drawInRect(m_gl, rect);
                
            	m_gl.glLoadIdentity();
            }
            else
            {
            	m_Pic.tJiafen_red1.drawInRect(m_gl, new CGRect(jiafen.PosX-ww/2,jiafen.PosY-hh/2, ww, hh));
                
            	m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)jiafen.PosX, (float)jiafen.PosY, 0);
                m_gl.glRotatef((float)jiafen.Angle, 0.0f, 0.0f, 1.0f);
                CGRect rect = new CGRect(0-wwIn/2,0-wwIn/2, wwIn,wwIn);
                m_Pic.tJiafen_red2.drawInRect(m_gl, rect);
            	m_gl.glLoadIdentity();
            }
            
            //检测与飞机碰撞
            CGRect rectMain = new CGRect(m_Main.PosX - (m_Main.width*0.6) / 2, m_Main.PosY - (m_Main.height*0.6) / 2, 
            		(m_Main.width*0.6), (m_Main.height*0.6));
            // The pickup is collected when its square overlaps a hit box that is 60% of the
            // plane's size, centred on the plane. Each pickup adds 10 points.
            if (!Const.CGRectIsNull(Const.CGRectIntersection(new CGRect(jiafen.PosX - ww/2,jiafen.PosY - hh/2, ww,hh),rectMain)))
            {
                m_JiafenArray.remove(i);
                
                AddScore(10,5);
                continue;
            }
        	//超出屏幕范围,删除
            if (jiafen.PosY - ww >= m_ScreenHeight)
            {
            	m_JiafenArray.remove(i);
                continue;
            }
		}
    }

    
    /**
     * 绘制炸弹
     * */
    private void drawBomb()
    {
        for (int i = m_BombArray.size()-1; i >= 0; i--) {
            double dSpeed =  m_ScreenHeight*0.003;
        	PlaneControl bomb = m_BombArray.get(i);
        	bomb.DrawCount++;

            //绘制炸弹光圈
            bomb.ReserveValue1+=m_ScreenHeight*0.2;
            if (bomb.DrawCount % 2 == 0)
            {
            	// The light picture index stops at the last frame instead of wrapping around, so
            	// get() never goes out of range.
            	if(bomb.picIndex<m_Pic.tBombLightArray.size()-1)
            	bomb.picIndex++;
            }
            if(bomb.ReserveValue1>=m_ScreenHeight*10)
            {
            	bomb.picIndex = 0;
            	bomb.ReserveValue1 = m_ScreenHeight*0.2;
            }
            
            Texture2D tLight = m_Pic.tBombLightArray.get(bomb.picIndex);
            tLight.drawInRect(m_gl, new CGRect(bomb.PosX-bomb.ReserveValue1/2, bomb.PosY-bomb.ReserveValue1/2, 
            		bomb.ReserveValue1, bomb.ReserveValue1));

            //先放大,到达0.8屏高后开始缩小
            if (bomb.flyType == 1)
            {
                dSpeed =  m_ScreenHeight*0.02;
                bomb.ReserveValue2+=dSpeed;
                if (bomb.ReserveValue2 >= m_ScreenHeight * 0.800)
                {
                    bomb.flyType = 2;
                }
            }
            else
            {
                bomb.ReserveValue2 -= dSpeed;
            }

            bomb.angle ++;
            
            m_gl.glLoadIdentity();
            m_gl.glTranslatef((float)bomb.PosX, (float)bomb.PosY, 0);
            m_gl.glRotatef((float)(bomb.angle*(-1)), 0.0f, 0.0f, 1.0f);
            double size = bomb.ReserveValue2;
            CGRect rr = new CGRect(0 - size/2, 0 - size / 2, size, size);

            if(bomb.Type == 0)
            {
                m_Pic.tBomb1.drawInRect(m_gl, rr);
            }
            else if(bomb.Type == 1)
            {
                m_Pic.tBomb2.drawInRect(m_gl, rr);
            }
            m_gl.glLoadIdentity();

            if(bomb.flyType!=1 && bomb.ReserveValue2<m_ScreenHeight*0.15)
            {
            	m_BombArray.remove(i);
            }
        }
    }

    
    /**
     * 添加炸弹爆炸
     * */
    private void AddBomb(int type)
    {
        // Because of the <= 2 check, no more than three bombs are ever active at once, and any
        // request beyond that is ignored. Firing a bomb clears all enemy bullets.
        if (m_BombArray.size() <= 2)
        {	
        	m_bulletEnemyArray.clear();
        	PlaneControl bomb =new PlaneControl();
        	
            bomb.Type = type;
            // X is 45% of the screen width plus a random offset below 10% of the width, so the
            // bomb lands near the centre; the int cast of 0.1*width must be at least 1 or the
            // modulo fails.
            bomb.PosX = m_ScreenWidth*0.45+Const.abs(Const.IntRandom())%(int)(m_ScreenWidth*0.1);

            if (type == 0)
                bomb.PosY = m_ScreenHeight*0.45;
            else
                bomb.PosY = m_ScreenHeight*0.5;
            bomb.angle = 0;
            bomb.ReserveValue2 = m_ScreenHeight*0.600;
            bomb.DrawCount = 0;                                              //炸弹爆炸帧数统计
            bomb.runStep = 0;
            bomb.flyType = 1;
            bomb.bOver = false;
            bomb.picIndex = 0;
            bomb.ReserveValue1 = m_ScreenHeight*0.2;
            
            m_BombArray.add(bomb);
                        
            PlayMusic(m_soundID_exploboss);
        }   
    }

	
	
	////////////////////////////////////////
	//// 弹
	
	private void drawBulletEnemy() {
		if (m_bulletEnemyArray.size() == 0) {
			return;
		}

		// Base per-frame step is 30% of screen width per second times a difficulty factor: at
		// width 1080 and level 1, 1/60 * 324 * 1.5 = 8.1 pixels per frame; level 2 gives 10.8 and
		// level 3 gives 13.5.
		double Offset = INTERVAL_TIME * (m_ScreenWidth * 0.30) * 1.5;
		if( m_hardLevel == Const.HARD_NORMAL ){
			Offset = INTERVAL_TIME * (m_ScreenWidth * 0.30) * 2.0;
		}
		else if( m_hardLevel == Const.HARD_HARD ){
			Offset = INTERVAL_TIME * (m_ScreenWidth * 0.30) * 2.5;
		}
		Offset *= 1.0;

		// The upper bound re-checks the index because the collision test below can remove bullets;
		// iterating from the end keeps removal by index from skipping entries.
		for (int i = m_bulletEnemyArray.size() - 1; i >= 0 && i <= m_bulletEnemyArray.size() - 1; i--){
			BulletControl bullet = m_bulletEnemyArray.get(i);

			double currOffset = Offset;
			// Subtype 1 decelerates by 10% of screen width per second until its speed falls below
			// 1% of screen width; subtype 2 keeps accelerating without a cap.
			if( bullet.subType == 1 && bullet.speed >= m_ScreenWidth * 0.01 ){
				bullet.speed -= INTERVAL_TIME * m_ScreenWidth * 0.1;
			}
			else if( bullet.subType == 2 ){
				bullet.speed += INTERVAL_TIME * m_ScreenWidth * 0.05;
			}
			
			
			// A nonzero bullet speed replaces the difficulty-based step, then is scaled by 1.5 on
			// hard or 0.7 on easy; level 2 uses it unscaled.
			if (bullet.speed != 0.0) {
				currOffset = bullet.speed;
				
				if( m_hardLevel == Const.HARD_HARD ){
					currOffset *= 1.5;
				}
				else if( m_hardLevel == Const.HARD_EASY ){
					currOffset *= 0.7;
				}
			}
			
			// Default hit box of 5% of screen width, kept for bullet types 1-17 don't match; each
			// type overrides it, and bSetSize overrides the type default.
			double www = m_ScreenWidth * 0.05;
			double hhh = www;

			double du = Const.Angle2Radian(bullet.angle);
			bullet.bulletPosX += Math.cos(du) * currOffset;
			// Y is subtracted because angles follow the math convention (90 points up) while
			// screen Y grows downward.
			bullet.bulletPosY -= Math.sin(du) * currOffset;
			// Bullets drift with the scene's horizontal scroll only while enemy life bars are
			// hidden.
			if(!m_bShowEnemyLife){
				bullet.bulletPosX -= m_sceneMoveXOffset;
			}
			
			CGRect rect = new CGRect();
			
			m_gl.glLoadIdentity();

			// Each type is drawn centered at the origin after translating, so rotation spins the
			// sprite about its own center; the +90 makes a sprite drawn pointing up face the
			// travel angle.
			if (bullet.bulletType == 1) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 2.6;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy1.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 2) {
				www = m_ScreenWidth * 0.055;
				hhh = www * 2.6;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy2.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 3) {
				www = m_ScreenWidth * 0.055;
				hhh = www * 2.6;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy3.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 4) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 3.5;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy4.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 5) {
				www = m_ScreenWidth * 0.08;
				hhh = www;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				// Types 5, 6 and 16 ignore the travel angle and spin continuously instead (1 or 6
				// degrees per frame).
				bullet.rotateAngle++;
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy5.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 6) {
				www = m_ScreenWidth * 0.1;
				hhh = www;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				bullet.rotateAngle += 6;
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy6.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 7) {
				www = m_ScreenWidth * 0.035;
				hhh = www * 3.5;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy7.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 8) {
				www = m_ScreenWidth * 0.035;
				hhh = www * 3.5;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy8.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 9) {
				www = m_ScreenWidth * 0.07;
				hhh = www * 1.8;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy9.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 10) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.8;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy10.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 11) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.4;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy11.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 12) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.4;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy12.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 13) {
				www = m_ScreenWidth * 0.05;
				hhh = www * 1.8;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy13.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 14) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.7;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy14.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 15) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.7;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy15.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 16) {
				www = m_ScreenWidth * 0.08;
				hhh = www;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				bullet.rotateAngle++;
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy16.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}
			else if (bullet.bulletType == 17) {
				www = m_ScreenWidth * 0.06;
				hhh = www * 1.4;
				if( bullet.bSetSize ){
					www = bullet.size.width;
					hhh = bullet.size.height;
				}
				
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0f);
				m_gl.glRotatef(-(bullet.angle + 90), 0, 0, 1);
				rect.Make(bullet.bulletPosX - www/2.0, bullet.bulletPosY - hhh/2.0, www, hhh);
				m_Pic.tBullet_Enemy17.drawInRect(m_gl, new CGRect(0.0 - www/2.0, 0.0 - hhh/2.0, www, hhh));
			}

			// Reset the matrix so the next bullet's translate and rotate start from identity.
			m_gl.glLoadIdentity();

			// Collision uses an axis-aligned box with the unrotated size, so long rotated bullets
			// hit as if upright.
			if (JudgeMyPlanePeng(new CGRect(bullet.bulletPosX-www/2.0, bullet.bulletPosY-hhh/2.0, www, hhh), (short)3) ){
				m_bulletEnemyArray.remove(i);
			} else if (bullet.bulletPosX - www > m_ScreenWidth || bullet.bulletPosX + www < 0
					|| bullet.bulletPosY - hhh > m_ScreenHeight || bullet.bulletPosY + hhh < 0) {
				m_bulletEnemyArray.remove(i);
			}
		}
	}



	/**
	 * Player burst rings centered on the main plane; each grows by 15% of screen width per frame.
	 */
	private void drawMPBK() {

		for (int i = m_MPBKInfoArray.size() - 1; i >= 0; i--) {
			ExploBKControl explo = m_MPBKInfoArray.get(i);

			explo.Size += m_ScreenWidth * 0.15;
			Texture2D txt = null;
			if (explo.type == 0) {
				txt = m_Pic.tMain_blue_bkArray.get(explo.PicIndex);
			} else if (explo.type == 1) {
				txt = m_Pic.tMain_red_bkArray.get(explo.PicIndex);
			}

			// Types other than 0 and 1 leave txt null and would throw here.
			txt.drawInRect(m_gl,
					new CGRect(m_Main.PosX - explo.Size / 2.0, m_Main.PosY - explo.Size / 2.0, explo.Size, explo.Size));

			// The frame advances when DrawCount is a multiple of 20; this method never changes
			// DrawCount.
			if (explo.DrawCount % 20 == 0) {
				explo.PicIndex++;
			}

			// End of animation is measured against the blue array length for both colors, so the
			// red array must have at least as many frames.
			if (explo.PicIndex > m_Pic.tMain_blue_bkArray.size() - 1) {
				m_MPBKInfoArray.remove(i);
			}
		}
	}

	
	////////////////////////////////////////
	//// 自己的子弹

	private void drawSelfMis() {
		drawSelfMis(m_Main);
	}


	private void drawSelfMis(MainControl plane) {
		// No missiles while the plane is missing, dead or has missile type 0; unknown types above
		// 2 also draw nothing.
		if (plane == null || plane.LifeValue <= 0 || plane.MisType == Const.MISTYPE_NONE) {
			return;
		}

		if (plane.MisType == Const.MISTYPE_TRACK) {
			drawSelfMis_1(plane);
		} else if (plane.MisType == Const.MISTYPE_FRONT) {
			drawSelfMis_2(plane);
		}
	}


	private void drawSelfMis_1( MainControl plane ) {
		plane.MisInterCount++;

		int interval = 60;
		
		// Fires a volley of 4 every 60 frames (one second at 1/60 s): launch angles 10, 170, 50
		// and 130 degrees, odd ones Type 2 and even ones Type 1.
		if (plane.MisInterCount >= interval) {
			int count = 4;

			for (int i = 1; i <= count; i++) {
				MisControl mis1 = new MisControl();

				if (i == 1) {
					mis1.angle = 10;
				} else if (i == 2) {
					mis1.angle = 180-10;
				} else if (i == 3) {
					mis1.angle = 50;
				} else if (i == 4) {
					mis1.angle = 180-50;
				}

				if ((i % 2) == 1) {
					mis1.Type = 2;
				} else {
					mis1.Type = 1;
				}

				mis1.PosX = plane.PosX;
				mis1.PosY = plane.PosY;

				mis1.Step = 0;
				// Starting speed of 20% of screen width per second, per frame; at width 1080 that
				// is 3.6 pixels per frame, growing by 0.72 each frame.
				mis1.speed = INTERVAL_TIME * m_ScreenWidth * 0.20;
				mis1.PathArray = new ArrayList<PathControl>();

				m_SelfMisArray1.add(mis1);
			}

			plane.MisInterCount = 0;
			PlayMusic(m_soundID_mis);
		}

		double ww = m_ScreenWidth * 0.03;
		double hh = ww * 3.5;

		for (int i = m_SelfMisArray1.size() - 1; i >= 0; i--) {
			MisControl bullet = m_SelfMisArray1.get(i);

			// Always true, so a trail point is added every frame; each is placed ahead of the
			// missile by a tenth of its length and inserted at the front, newest first.
			if (m_SessionDrawCount%1 == 0) {
				PathControl path = new PathControl();

				double duu = bullet.angle;
				path.posX = (bullet.PosX + (0.1 * hh) * Math.cos(Const.Angle2Radian(duu)));
				path.posY = (bullet.PosY - (0.1 * hh) * Math.sin(Const.Angle2Radian(duu)));
				
				bullet.PathArray.add(0, path);
			}

			drawMisPath(bullet, (short) 1);

			bullet.speed += INTERVAL_TIME * m_ScreenWidth * 0.04; // 速度一直在增加

			// Step 0 turns the missile 4 degrees per frame toward straight up (90); Type 1 turns
			// down from 170 or 130, Type 2 up from 10 or 50.
			if (bullet.Step == 0) {
				if (bullet.Type == 1) {
					bullet.angle -= 4;

					if (bullet.angle <= 90) {
						bullet.Step = 1;
					}
				} else if (bullet.Type == 2) {
					bullet.angle += 4;

					if (bullet.angle >= 90) {
						bullet.Step = 1;
					}
				}
			} else {
				// Step 1 homes on a target point, turning at most 4 degrees per frame and snapping
				// once within 4 degrees to avoid oscillating.
				CGPoint pos = drawSelfMis_1_GetTrackPos(i, bullet.PosX);

				double angle = Const.calGLAngle(pos.x, pos.y, bullet.PosX, bullet.PosY);
				int chaju = 4;
				if (Const.dabs(angle - bullet.angle) < chaju) {
					bullet.angle = angle;
				} else if (angle >= bullet.angle) {
					bullet.angle += chaju;
				} else {
					bullet.angle -= chaju;
				}
			}

			{
				double du = Const.Angle2Radian(bullet.angle);

				double Offset = bullet.speed;

				bullet.PosX += Math.cos(du) * Offset;
				bullet.PosY -= Math.sin(du) * Offset;
			}

			{
				m_gl.glLoadIdentity();

				m_gl.glTranslatef((float) bullet.PosX, (float) bullet.PosY, 0f);
				// The sprite rotation uses angle - 90, unlike enemy bullets, so the drawn
				// direction differs from the enemy convention.
				m_gl.glRotatef(-(float) (bullet.angle - 90), 0, 0, 1);

				m_Pic.tBullet_Enemy8.drawInRect(m_gl, new CGRect(0 - ww / 2.0, 0 - hh / 2.0, ww, hh));

				m_gl.glLoadIdentity();
			}

			// Missiles live until six lengths off-screen so their trail can leave the view too;
			// the trail is cleared before removal.
			if (bullet.PosX - 6 * ww > m_ScreenWidth || bullet.PosX + 6 * ww < 0 || bullet.PosY - 6 * hh > m_ScreenHeight
					|| bullet.PosY + 6 * hh < 0) {

				bullet.PathArray.clear();
				m_SelfMisArray1.remove(i);
			}
		}
	}


    
    /**
     * Picks a point for a player missile to aim at: the plane at the same index, else a bomber
     * (index 0 when the index is too large), else the first live boss in order 1 to 8. With no
     * target the point is (MisXPos, 0), the top edge straight above.
     */
    private CGPoint drawSelfMis_1_GetTrackPos(int MisIndex, double MisXPos)
    {
    	int tarIndex = 0;
    	PlaneControl t_EnemyPlaneObj;
    	CGPoint EnemyPos = new CGPoint(MisXPos, 0);
		
		if (MisIndex < m_EnemyPlaneArray.size())
		{
			tarIndex = MisIndex;
			t_EnemyPlaneObj = m_EnemyPlaneArray.get(tarIndex);
			EnemyPos.Make(t_EnemyPlaneObj.PosX, t_EnemyPlaneObj.PosY);
		}
		else if (m_EnemyBigArray.size() > 0)
		{
			tarIndex = 0;
			if (MisIndex < m_EnemyBigArray.size())
			{
				tarIndex = MisIndex;
			}
			
			t_EnemyPlaneObj = m_EnemyBigArray.get(tarIndex);
			EnemyPos.Make(t_EnemyPlaneObj.PosX, t_EnemyPlaneObj.PosY);
		}
		else if (m_boss1!=null)
		{
			EnemyPos.Make(m_boss1.PosX, m_boss1.PosY);
		}
		else if (m_boss2!=null)
		{
			EnemyPos.Make(m_boss2.PosX, m_boss2.PosY);
		}
		else if (m_boss3!=null)
		{
			EnemyPos.Make(m_boss3.PosX, m_boss3.PosY);
		}
		else if (m_boss4!=null)
		{
			EnemyPos.Make(m_boss4.PosX, m_boss4.PosY);
		}
		else if (m_boss5!=null)
		{
			EnemyPos.Make(m_boss5.PosX, m_boss5.PosY);
		}
		else if (m_boss6!=null)
		{
			EnemyPos.Make(m_boss6.PosX, m_boss6.PosY);
		}
		else if (m_boss7!=null)
		{
			EnemyPos.Make(m_boss7.PosX, m_boss7.PosY);
		}
		else if (m_boss8!=null)
		{
			EnemyPos.Make(m_boss8.PosX, m_boss8.PosY);
		}
		
		return EnemyPos;
    }

    
    
    private void drawMisPath(MisControl mis, short Type)
    {
    	if (mis == null || mis.PathArray == null)
    	{
    		return;
    	}
    	
		double ww = m_ScreenWidth*0.07, hh = 0;
		hh = ww*3;
		
		CGRect rc = new CGRect();
    	Texture2D tExploPic = null;
    	short picIndex = 0;
    		
		// Trims at most one point per call, so the trail shrinks to the texture count over several
		// frames rather than at once; the loop guard also stops at that count.
		if (mis.PathArray.size() > m_Pic.tEnemyMisWeiyanArray.size())
	 	{
	 		mis.PathArray.remove(mis.PathArray.size()-1);
	 	}
		
		int mmi = 0;
		for (mmi = 0; mmi < mis.PathArray.size(); mmi++)
		{
			PathControl path = mis.PathArray.get(mmi);
		
		 	// Both trail types are capped by the enemy trail texture count, so the self trail list
		 	// must hold at least as many textures.
		 	if (picIndex >= m_Pic.tEnemyMisWeiyanArray.size())
		 	{
		 		break;
		 	}
		 	
		 	tExploPic = null;
		 	if (Type == 1)
		 	{
		 		tExploPic = m_Pic.tSelfMisWeiyanArray.get(picIndex);
		 	}
		 	else if (Type == 2)
		 	{
		 		tExploPic = m_Pic.tEnemyMisWeiyanArray.get(picIndex);
		 	}
		 	picIndex++;
		 	
		 	// Each trail segment spans two points, so the first point only consumes a texture and
		 	// draws nothing; a trail of n points draws n-1 pieces.
		 	if (mmi > 0)
		 	{	    		
		 		PathControl pathb = mis.PathArray.get(mmi - 1);
		 		// Segment length is twice the gap between the points, so neighbouring pieces
		 		// overlap and the trail shows no gaps.
		 		hh = Const.CalDistance2Points(path.posX, path.posY, pathb.posX, pathb.posY)*2;

		 		double angle = Const.calGLAngle(path.posX, path.posY, pathb.posX, pathb.posY);
		 		m_gl.glLoadIdentity();
		 		m_gl.glTranslatef((float)((path.posX+pathb.posX)/2), (float)((path.posY+pathb.posY)/2), 0);
		 		// calGLAngle gives the direction between the points; the extra 90 degrees turns
		 		// the texture, which is drawn vertical, to lie along that direction.
		 		m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
		 		rc.Make(0 - ww/2, 0 - hh/2, ww, hh);
		 		tExploPic.drawInRect(m_gl, rc);
		 		m_gl.glLoadIdentity();
		 	}
		}
    }

    
    /**
     * Player missiles #2: every 60 draws the plane fires six at once, mirrored pairs at 10/170,
     * 50/130 and 10/170 degrees with different starting speeds.
     */
    private void drawSelfMis_2(MainControl plane)
    {
    	plane.MisInterCount++;
    	int interval = 60;
    	int i = 0;
    	if (plane.MisInterCount >= interval)
    	{
    		int count = 6;
    		for (i = 1; i <= count; i++)
    		{
        		MisControl m1 = new MisControl();
        		if (i == 1)
        		{
        			m1.angle = 10;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.60;
        		}
        		else if (i == 2)
        		{
        			m1.angle = 170;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.60;
        		}
        		else if (i == 3)
        		{
        			m1.angle = 50;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.45;
        		}
        		else if (i == 4)
        		{
        			m1.angle = 130;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.45;
        		}
        		else if (i == 5)
        		{
        			m1.angle = 10;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.90;
        		}
        		else if (i == 6)
        		{
        			m1.angle = 170;
        			m1.speed = INTERVAL_TIME*m_ScreenWidth*0.90;
        		}
        		
	    		m1.PosX = plane.PosX;
	    		m1.PosY = plane.PosY;
		    	
	    		m1.Step = 0;
	    		m1.PathArray = new ArrayList<PathControl>();
	    		m_SelfMisArray2.add(m1);
    		}

    		plane.MisInterCount = 0;
    		PlayMusic(m_soundID_mis);
    	}

    	
    	MisControl BulletMis;
    	double ww = m_ScreenWidth*0.035, hh = ww*3.5;
    	int vi = 0;
    	if (m_SelfMisArray2.size() > 0)
    	{
	    	for (vi = m_SelfMisArray2.size() - 1; vi >= 0; vi--)
	    	{
	    		BulletMis = m_SelfMisArray2.get(vi);

	 	    	if (BulletMis.Step == 0)
	    		{
	 	    		// Step 0 slows the missile by 0.04 width per second every frame; for the 0.60
	 	    		// pair that takes 15 frames before the speed drops below zero and the missile
	 	    		// turns straight up (90 degrees) and speeds up again in step 1.
	 	    		BulletMis.speed -= INTERVAL_TIME*m_ScreenWidth*0.04;
	    			if (BulletMis.speed < 0)
	    			{
	    				BulletMis.speed = 0;
	    				BulletMis.angle = 90;
	    				BulletMis.Step = 1;
	    			}
	    		}
	 	    	else if (BulletMis.Step == 1)
	 	    	{
	 	    		BulletMis.speed += INTERVAL_TIME*m_ScreenWidth*0.04;
	 	    	}
	    		
    		
	    		double du = 0;
	    		du = Const.Angle2Radian(BulletMis.angle);
	    		
    	    	double Offset = BulletMis.speed;
    	    	
	    		BulletMis.PosX += Offset*Math.cos(du);
	    		// Screen Y grows downward, so positive sine is subtracted to move up.
	    		BulletMis.PosY -= Offset*Math.sin(du);
	    		
	    		CGRect rr = new CGRect();
	    		rr.Make(BulletMis.PosX - ww/2, BulletMis.PosY, ww, hh);
	    		m_Pic.tBullet_Enemy7.drawInRect(m_gl, rr);
	    		
	    		// The wide six-sprite margin lets missiles drift a little off screen while slowing
	    		// and still come back before they are removed.
	    		if (BulletMis.PosX - 6*ww > m_ScreenWidth || BulletMis.PosX + 6*ww < 0 ||
	    				BulletMis.PosY - 6*hh > m_ScreenHeight || BulletMis.PosY + 6*hh < 0)
	    		{
	    			if (BulletMis.PathArray != null)
	    			{
	    				BulletMis.PathArray.clear();
	    			}
	    			// Looping from the end lets remove(vi) run without skipping the next element.
	    			m_SelfMisArray2.remove(vi);
	    		}
	    	}
    	}
    }

    
    private void drawEnemyMis()
    {
    	double ww = m_ScreenWidth*0.03, hh = ww*4;
    	
    	CGRect rr = new CGRect();
    	MisControl bullet;
		double duu = 0;

    	int i = 0;
		for (i = m_EnemyMisArray.size() - 1; i >= 0; i--)
    	{
    		bullet = m_EnemyMisArray.get(i);

    		//追踪轨迹
    		if (m_SessionDrawCount%2 == 0)
    		{
	    		PathControl path = new PathControl();
	    		duu = bullet.angle;
	    		path.posX = bullet.PosX + hh/2*Math.cos(Const.Angle2Radian(duu));
	    		path.posY = bullet.PosY - hh/2*Math.sin(Const.Angle2Radian(duu));	    		
	    		bullet.PathArray.add(0, path);
    		}
    		drawMisPath(bullet, (short)2);
		    
    		//能否追踪主角飞机
    		if (bullet.bTrack && m_SessionDrawCount%2 == 0)
    		{
    			double TrackAngle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, bullet.PosX, bullet.PosY);	    			
    			
    			//角度-180到180
    			if (TrackAngle < 0)
    			{
    				TrackAngle += 360;
    			}
    			if (bullet.angle < 0)
    			{
    				bullet.angle += 360;
    			}
    			
    			double gap = Const.dabs(TrackAngle - bullet.angle);
    			gap = Const.dmin(gap, 3.0);
    			// The turn direction comes from which side of the player the missile is on, not
    			// from the sign of the angle gap.
    			if (bullet.PosX <= m_Main.PosX)
    			{
    				bullet.angle += gap;
    			}
    			else if (bullet.PosX > m_Main.PosX)
    			{
    				bullet.angle -= gap;
    			}
    		}
    		
    		// Speed rises by 0.001 width per frame until it passes 0.01 width per frame, so it can
    		// go just over that limit once.
    		if (bullet.speed <= m_ScreenWidth*0.01)
    		{
    			bullet.speed += m_ScreenWidth*0.001;
    		}
    		bullet.PosX += bullet.speed*Math.cos(Const.Angle2Radian(bullet.angle));
    		bullet.PosY -= bullet.speed*Math.sin(Const.Angle2Radian(bullet.angle));
    		
    		m_gl.glLoadIdentity();
    		m_gl.glTranslatef((float)(bullet.PosX), (float)(bullet.PosY), 0);
    		m_gl.glRotatef(-(float)(bullet.angle+90), 0, 0, 1);    		
    		m_Pic.tEnemy_mis.drawInRect(m_gl, new CGRect(0-ww/2, 0-hh/2, ww, hh));
    		m_gl.glLoadIdentity();
    		
    		//初始命中判定
    		rr.Make(bullet.PosX-ww/2, bullet.PosY-ww/2, ww, ww);
    		// A hit on the player uses the missile's remaining life as damage and removes it
    		// without an explosion.
    		if (JudgeMyPlanePeng(rr, (short)bullet.LifeValue))
    		{
	    		//删除进入的敌方子弹
	    		m_EnemyMisArray.remove(i);
	    		continue;
    		}
    		
    		//伤害判断
    		bullet.LifeValue -= JudgeMyBulletPeng(rr);
    		//追加的炸弹会增加子弹的伤害
    		if (m_BombArray.size() > 0)
    		{
    			// While bombs exist, every fourth frame takes one life from each missile that has
    			// come below the top edge.
    			if (m_SessionDrawCount%4 == 0)
    			{
    				if (bullet.PosY > 0)
    				{
    					bullet.LifeValue--;
    				}
    			}
    		}

    		if (bullet.LifeValue <= 0)
    		{
    			//删除导弹从数组中
    			bullet.PathArray.clear();
    			m_EnemyMisArray.remove(i);
    			AddExplo(2, bullet.PosX, bullet.PosY);
    			continue;
    		}

			if (bullet.PosX - ww > m_ScreenWidth || bullet.PosX + ww < 0 ||
    				bullet.PosY - hh > m_ScreenHeight || bullet.PosY + hh < 0)
    		{
    			bullet.PathArray.clear();
    			m_EnemyMisArray.remove(i);
    		}
    	}
    }

    
    //绘制附加子弹
    private void drawRole_Add()
    {
    	drawRole_Add(m_Main);
    }

    
    /**
     * Side pods only appear at bullet level 3: the left one at life 9 or more, the right one at 21
     * or more. Each pod fires one shot every 60 plane draws.
     */
    private void drawRole_Add(MainControl plane)
    {
    	if (plane == null)
    	{
    		return;
    	}
    	
    	if (plane.BulletLevel != 3)	//等级判定
    	{
    		return;
    	}
    	
		if (plane.LifeValue <= 0)
		{
			return;
		}
		
		CGRect rr = new CGRect();

		double x1 = plane.PosX - plane.width*0.75;
		double x2 = plane.PosX + plane.width*0.75;
		
		double ww = m_ScreenWidth*0.17, hh = ww*0.8;
		Texture2D txt = null;
		if (plane.Type == 0)
		{
			txt = m_Pic.tMain_blue_add;
		}
		else if (plane.Type == 1)
		{
			txt = m_Pic.tMain_red_add;
		}

		if (plane.LifeValue >= 9)				//生命量判定
		{
			rr.Make(x1-ww/2, plane.PosY-hh/2, ww, hh);
			txt.drawInRect(m_gl, rr);
		}
		if (plane.LifeValue >= 21)
		{
			rr.Make(x2-ww/2, plane.PosY-hh/2, ww, hh);
			txt.drawInRect(m_gl, rr);
		}
		
		if (plane.LifeValue < 9)
		{
			return;
		}
		
		//子弹发射判定
		if (plane.DrawCount%60 != 0)
		{
			return;
		}
		
    	//发射判定
    	int count = 1;
    	if (plane.LifeValue >= 21)
    	{
    		count = 2;
    	}
    	int i = 0;
    	for (i = 0; i < count; i++)
    	{
			//添加子弹
			BulletControl bu = new BulletControl();
			bu.bulletType = plane.Type;
			if (i == 0)
			{
				bu.bulletPosX = x1;
			}
			else
			{
				bu.bulletPosX = x2;
			}
			bu.bulletPosY = plane.PosY;
			
			m_SelfAddArray.add(bu);
    	}
    }

    
    //绘制附加子弹
    private void drawRole_AddBullet()
    {
    	// Side shots climb 3 screen widths per second, about 0.05 width per frame.
    	double Offset = INTERVAL_TIME*(m_ScreenWidth*3.0);
    	BulletControl bu;
    	double ww = m_ScreenWidth*0.4, hh = ww*0.6;
    	
    	CGRect rr = new CGRect();
    	int vi = 0; 
    	for (vi = m_SelfAddArray.size() - 1; vi >= 0; vi--)
    	{
    		bu = m_SelfAddArray.get(vi);
    		
    		bu.bulletPosY -= Offset;
    		
    		rr.Make(bu.bulletPosX-ww/2, bu.bulletPosY-hh/2, ww, hh);
    		if (bu.bulletType == 0)
    		{
	    		m_Pic.tSelf_add1.drawInRect(m_gl, rr);
    		}
    		else if (bu.bulletType == 1)
    		{
	    		m_Pic.tSelf_add2.drawInRect(m_gl, rr);
    		}
    		
    		// An exhaust puff is dropped every other frame just behind the shot.
    		if (m_SessionDrawCount%2 == 0)
    		{
		    	//添加尾焰
		    	ExploControl explo = new ExploControl();
		    	explo.type = bu.bulletType;
		    	explo.PosX = bu.bulletPosX;
		    	explo.PosY = bu.bulletPosY + 0.1*hh;
		    	explo.picIndex = 6;
		    	explo.size = m_ScreenWidth * 0.60;
		    	m_SelfAddWeiyanArray.add(explo);
    		}
    	    		
    		if (bu.bulletPosX - ww > m_ScreenWidth || bu.bulletPosX + ww < 0 ||
	    				bu.bulletPosY - hh > m_ScreenHeight || bu.bulletPosY + hh < 0)
    		{
    			m_SelfAddArray.remove(vi);
    		}
    	}
    	
    	drawRole_AddBullet_Weiyan();
    }

    
    private void drawRole_AddBullet_Weiyan()
    {
    	ExploControl explo;
    	
    	Texture2D txt = null;
    	CGRect rr = new CGRect();
    	int vi = 0;
    	for (vi = m_SelfAddWeiyanArray.size() - 1; vi >= 0; vi--)
    	{
    		explo = m_SelfAddWeiyanArray.get(vi);
    		
	    	// Each puff starts at 0.60 width and shrinks by 0.05 width per frame; after six frames
	    	// it reaches the 0.3 limit and is removed.
	    	if (explo.size > m_ScreenWidth*0.3)
	    	{
	    		explo.size -= m_ScreenWidth*0.05;	    		
	    		explo.PosY -= m_ScreenWidth*0.01;
	    		
		    	if (explo.type == 0)
		    	{
		    		txt = m_Pic.tSelfAdd1WeiyanArray.get(explo.picIndex);
		    	}
		    	else if (explo.type == 1)
		    	{
		    		txt = m_Pic.tSelfAdd2WeiyanArray.get(explo.picIndex);
		    	}
		    	
		    	rr.Make(explo.PosX-explo.size/2, explo.PosY-explo.size/2, explo.size, explo.size);
		    	txt.drawInRect(m_gl, rr);

		    	explo.drawCount++;
		    	// Any number mod 1 is zero, so the frame index moves on every draw.
		    	if (explo.drawCount%1 == 0)
		    	{
		    		explo.picIndex++;
		    	}

		    	// The end check uses the type 1 texture list for both types, so the two lists need
		    	// the same length.
		    	if (explo.picIndex >= m_Pic.tSelfAdd2WeiyanArray.size())
		    	{
		    		m_SelfAddWeiyanArray.remove(vi);
		    	}
	    	}
	    	else
	    	{
	    		m_SelfAddWeiyanArray.remove(vi);
	    	}
    	}
    }

    
    //场景物体
    private void drawObject()
    {
    	drawObjectBase(m_ObjectArray, 1);
    }

    private void drawObject2()
    {
    	drawObjectBase(m_Object2Array, 2);
    }

    private void drawObject3()
    {
    	drawObjectBase(m_Object3Array, 3);
    }

    /**
     * The top layer uses kind 0; the other layers use kinds 1 to 3.
     */
    private void drawObjectTop()
    {
    	drawObjectBase(m_ObjectTopArray, 0);
    }

	
	/**
	 * Draws one object list for this frame. It also moves tanks, applies the scroll offset, fires
	 * gun volleys, applies hits and bombing, and removes destroyed or passed objects. ArrayIndex
	 * (1 to 3) picks which AddObject method receives wrecks. The picture is chosen by Type and
	 * m_missionIndex. A Type and mission pair with no branch draws nothing but is still moved,
	 * damaged and removed as usual.
	 */
	private void drawObjectBase(ArrayList<ObjectControl> objArray, int ArrayIndex)
	{
		// Walks the list from the end because objects are removed with remove(i) inside the loop.
		// Removing index i only shifts entries above i, and those have already been visited.
		// Anything appended to the end while the loop runs also lies above i, so it is not visited
		// in this pass.
		for (int i = objArray.size() - 1; i >= 0; i--)
		{
			ObjectControl obj = objArray.get(i);
			
			// Counted before any drawing or firing, so a gun's first volley comes on its 50th draw
			// (or 40th, 55th, 60th by type), not its first. Each object keeps its own counter, so
			// guns added at different times fire out of step with each other.
			obj.DrawCount++;
			
			///////////////// 公共 /////////////////////
			
			
			//移动对象 (坦克)
			if (obj.Type == Const.OBJ_TANK)
			{
				// The tank moves 0.1 screen widths per second along its own Angle. On a 480-wide
				// screen that is 480 × 0.1 / 60 = 0.8 per frame. Y is subtracted because screen Y
				// grows downward while the angle follows the usual maths direction.
				double Offset = INTERVAL_TIME * m_ScreenWidth * 0.1;
				obj.PosX += Math.cos(Const.Angle2Radian(obj.Angle)) * Offset;
				obj.PosY -= Math.sin(Const.Angle2Radian(obj.Angle)) * Offset;
			}
			
			//每帧地图移动，相对移动，所以反向移动
			obj.PosX -= m_sceneMoveXOffset;
			obj.PosY += m_sceneMoveYOffset;
			
			// Translates to the object and then rotates, so the sprite turns about its own centre.
			// This only works because every draw below uses a rect centred on the origin.
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0.0f);
			m_gl.glRotatef(-(float)(obj.Angle + 90.0),0, 0, 1);
			
			//		树 //
			if (obj.Type == Const.OBJ_TREE1)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					// The rect is centred on the origin. For example, width 40 and height 60 give
					// a rect from (-20,-30), size 40×60.
					m_sceneCity.tTree1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tTree1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SEA)
				{
					m_sceneSea.tTree.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tTree.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tTree1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		树 //
			else if (obj.Type == Const.OBJ_TREE2)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tTree2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tTree2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tTree2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		树 //
			else if (obj.Type == Const.OBJ_TREE3)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tTree3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		树 //
			else if (obj.Type == Const.OBJ_TREE4)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tTree4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		山 //
			else if (obj.Type == Const.OBJ_HILL)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tHill.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tHill1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SEA)
				{
					m_sceneSea.tHill.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tHill1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		山 //
			else if (obj.Type == Const.OBJ_HILL2)
			{
				if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tHill2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tHill2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == Const.OBJ_HOUSE1)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					// Objects right of 70% of the screen width use the right-facing picture; on a
					// 480-wide screen that means PosX > 336. The base is drawn first at 1.2× size,
					// so it sits under the house.
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse1Right.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse1Left.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tHouse1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SPACE)
				{
					m_sceneSpace.tBuild1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SEA)
				{
					m_sceneSea.tHouse1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tHouse1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tHouse1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tHouse1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == Const.OBJ_HOUSE2)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse2Right.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse2Left.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == Const.MISSION_SPACE)
				{
					m_sceneSpace.tBuild2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tHouse2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tHouse2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tHouse2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tHouse2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == Const.OBJ_HOUSE3)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse3Right.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse3Left.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tHouse3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tHouse3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tHouse3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == Const.OBJ_HOUSE4)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneCity.tHouseBaseRight.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse4Right.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneCity.tHouseBaseLeft.drawInRect(m_gl, new CGRect(0 - obj.width * 1.2 / 2, 0 - obj.height * 1.2 / 2, obj.width * 1.2, obj.height * 1.2 ));
						m_sceneCity.tHouse4Left.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tHouse4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SEA)
				{
					m_sceneSea.tHouse4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tHouse4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == Const.OBJ_HOUSE5)
			{
				if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tHouse5.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SEA)
				{
					m_sceneSea.tHouse5.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tHouse5.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		房屋 //
			else if (obj.Type == Const.OBJ_HOUSE6)
			{
				if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tHouse6.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tHouse6.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		坦克 //
			else if (obj.Type == Const.OBJ_TANK)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tTank.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tTank.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tTank.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tTank.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		被摧毁后的地面残骸动画 //
			else if (obj.Type == Const.OBJ_LANDSHELL)
			{
				// The wreck animation steps on the shared session counter, not on obj.DrawCount,
				// so every wreck advances together once per 10 frames. The index ping-pongs: with
				// 4 pictures it runs 0,1,2,3,3,2,1,0,0,1… because both ends are clamped and held
				// for one step. tLandShellArray must not be empty, or the clamp sets PicIndex to
				// -1 and get() below throws.
				if (m_SessionDrawCount % 10 == 0)
				{
					if (obj.bPicIndexAdd)
					{
						obj.PicIndex ++;
						if (obj.PicIndex >= m_Pic.tLandShellArray.size())
						{
							obj.bPicIndexAdd = false;
							obj.PicIndex = m_Pic.tLandShellArray.size() - 1;
						}
					}
					else
					{
						obj.PicIndex --;
						if (obj.PicIndex < 0)
						{
							obj.bPicIndexAdd = true;
							obj.PicIndex = 0;
						}
					}
				}

				Texture2D td = m_Pic.tLandShellArray.get(obj.PicIndex);
				td.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
			}
			
			//		石头 //
			else if (obj.Type == Const.OBJ_STONE1)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tStone1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tStone.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		石头 //
			else if (obj.Type == Const.OBJ_STONE2)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tStone2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			
			
			//		甲板 //
			else if (obj.Type == Const.OBJ_JIABAN)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tJiaban.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tJiaban1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tJiaban1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tJiaban1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tJiaban1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == Const.OBJ_JIABAN2)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tJiaban2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tJiaban2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tJiaban2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tJiaban2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tJiaban2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == Const.OBJ_JIABAN3)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tJiaban3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tJiaban3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tJiaban3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tJiaban3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == Const.OBJ_JIABAN4)
			{
				if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tJiaban4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tJiaban4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tJiaban4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == Const.OBJ_JIABAN5)
			{
				if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tJiaban5.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			//		甲板 //
			else if (obj.Type == Const.OBJ_JIABAN6)
			{
				if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tJiaban6.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		炮 //
			else if (obj.Type == Const.OBJ_GUN)
			{
				if (m_missionIndex == Const.MISSION_CITY)
				{
					m_sceneCity.tGun.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 6; j ++)
						{
							// Six bullets at fixed angles -100, -97, …, -85; the gun's own Angle
							// is not used.
							AddEnemyBullet(obj.PosX, obj.PosY,  2, j * 3 - 100, m_ScreenWidth * 0.01);
						}
					}
				}
				else if (m_missionIndex == Const.MISSION_SPACE)
				{
					m_sceneSpace.tGun1Base.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					m_sceneSpace.tGun1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 3; j ++)
						{
							// Three bullets at Angle-6, Angle-3 and Angle.
							AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle - 6 + j * 3, m_ScreenWidth * 0.01);
						}
					}
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tGun3_Base.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					m_sceneMetal.tGun3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 40 == 0)
					{
						for (int j = 0; j < 10; j ++)
						{
							// Fires a ring of 10 bullets 36° apart. The multiplication happens
							// before the division, so the integer maths gives exact steps.
							AddEnemyBullet(obj.PosX, obj.PosY,  5, obj.Angle + j * 360 / 10, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.14, m_ScreenWidth * 0.14));
						}
					}
					
					// Spins 3° each frame, so successive rings 40 frames apart are turned 120°
					// from each other.
					obj.Angle += 3;
				}
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tGun1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 5; j ++)
						{
							// Five bullets from Angle-5 to Angle+3, 2° apart.
							AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle - 5 + j * 2, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.04, m_ScreenWidth * 0.04 * 3));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == Const.OBJ_GUN2)
			{
				if (m_missionIndex == Const.MISSION_SPACE)
				{
					m_sceneSpace.tGun2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 60 == 0)
					{
						for (int j = 0; j < 2; j ++)
						{
							// Two bullets at Angle-3 and Angle.
							AddEnemyBullet(obj.PosX, obj.PosY,  2, obj.Angle - 3 + j * 3, m_ScreenWidth * 0.01);
						}
					}
				}
				else if (m_missionIndex == Const.MISSION_SEA)
				{
					m_sceneSea.tGun2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 60 == 0)
					{
						for (int j = 0; j < 2; j ++)
						{
							
							// Two missiles at -90 and -80.
							AddEnemyMis(0, obj.PosX, obj.PosY, j * 10 - 90, true);
						}
					}
				}
				
				else if (m_missionIndex == Const.MISSION_MOUNT)
				{
					m_sceneMount.tGun2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 60 == 0)
					{
						for (int j = 0; j < 2; j ++)
						{
							// Two bullets at Angle-1 and Angle+2.
							AddEnemyBullet(obj.PosX, obj.PosY,  8, obj.Angle - 1 + j * 3, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2.5));
						}
					}
				}
				
				
				else if (m_missionIndex == Const.MISSION_RIVER)
				{
					m_sceneRiver.tGun2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 5 == 0)
					{
						// Fires in bursts every 5 frames, during the first 30 of every 50 frames:
						// frames 0,5,…,25, which is 6 bursts. Each burst is 4 directions 90°
						// apart, each as a pair 3° apart, so 8 bullets.
						if (obj.DrawCount % 50 >= 0 && obj.DrawCount % 50 < 30)
						{
							for (int j = 0; j < 4; j ++)
							{
								AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle + j * 90, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2.5));
								AddEnemyBullet(obj.PosX, obj.PosY,  3, obj.Angle + 3 + j * 90, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2.5));
								
							}
						}
					}
					
					// A slow turn of 0.5° per frame makes the cross pattern sweep around.
					obj.Angle += 0.5;
				}
				
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					// The base is drawn at 1.5× size, beneath the turret drawn next.
					m_sceneSky.tGun2_base.drawInRect(m_gl, new CGRect(0 - obj.width * 1.5 / 2, 0 - obj.height * 1.5 / 2, obj.width * 1.5, obj.height * 1.5 ));
					
					// Default spread angle for guns on the left. A gun past 70% of the width aims
					// at -123 instead. Eight bullets 3° apart then cover -80..-59 or -123..-102.
					double sendAngle = -80;
					
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneSky.tGun2Right.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
						sendAngle = -123;
					}
					else
					{
						m_sceneSky.tGun2Left.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}

					
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 8; j ++)
						{
							AddEnemyBullet(obj.PosX, obj.PosY,  13, j * 3 + sendAngle, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == Const.OBJ_GUN3)
			{
				if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tGun3.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					
					if (obj.DrawCount % 50 == 0)
					{
						for (int j = 0; j < 3; j ++)
						{
							// Three bullets at -93, -90 and -87, independent of the gun's Angle.
							AddEnemyBullet(obj.PosX, obj.PosY, 15, j * 3 - 93, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 2));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == Const.OBJ_GUN4)
			{
				if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tGun4.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					if (obj.DrawCount % 55 == 0)
					{
						for (int j = 0; j < 15; j ++)
						{
							// A full ring of 15 bullets 24° apart, independent of the gun's own
							// Angle.
							AddEnemyBullet(obj.PosX, obj.PosY,  7, j * 360 / 15, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.08 * 2));
						}
					}
				}
			}
			
			//		炮 //
			else if (obj.Type == Const.OBJ_GUN5)
			{
				if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tGun5.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));

					
					if (obj.DrawCount % 55 == 0)
					{
						for (int j = 0; j < 5; j ++)
						{
							// Five bullets from Angle-6 to Angle+6, 3° apart.
							AddEnemyBullet(obj.PosX, obj.PosY,  8, obj.Angle - 6 + j * 3, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.08 * 2));
						}
					}
				}
			}
			
			//		管道 //
			else if (obj.Type == Const.OBJ_PIPE)
			{
				if (m_missionIndex == Const.MISSION_SEA)
				{
					m_sceneSea.tPipe.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tPipe.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SPACE)
				{
					m_sceneSpace.tPipe1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tPipe1.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		管道 //
			else if (obj.Type == Const.OBJ_PIPE2)
			{
				if (m_missionIndex == Const.MISSION_SPACE)
				{
					m_sceneSpace.tPipe2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_METAL)
				{
					m_sceneMetal.tPipe2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
				else if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tPipe2.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		雾 //
			else if (obj.Type == Const.OBJ_FOG)
			{
				if (m_missionIndex == Const.MISSION_STEEL)
				{
					m_sceneSteel.tFog.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}
			
			//		路边 //
			else if (obj.Type == Const.OBJ_ROADEDGE)
			{
				if (m_missionIndex == Const.MISSION_STEEL)
				{
					if (obj.PosX > m_ScreenWidth * 0.7)
					{
						m_sceneSteel.tRoadedgeRight.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
					else
					{
						m_sceneSteel.tRoadedgeLeft.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
					}
				}
			}
			
			//		钢甲 //
			else if (obj.Type == Const.OBJ_GANGJIA)
			{
				if (m_missionIndex == Const.MISSION_SKY)
				{
					m_sceneSky.tGangjia.drawInRect(m_gl, new CGRect(0 - obj.width / 2, 0 - obj.height / 2, obj.width, obj.height ));
				}
			}

			
			// Resets the matrix so the helpers below start from identity, not from the object's
			// rotated frame.
			m_gl.glLoadIdentity();
			
			//带有附加部件的对象单独绘制
			if (obj.Type == Const.OBJ_BRIDGE)
			{
				drawObject_Bridge(obj);
			}
			// These are separate ifs, not part of the chain above, so a tank or gun gets its body
			// drawn above and its extra parts drawn here as well.
			if (obj.Type == Const.OBJ_TANK)
			{
				drawObject_Tank(obj);
			}
			if (obj.Type == Const.OBJ_GUN)
			{
				drawObject_Gun(obj);
			}
			if (obj.Type == Const.OBJ_CHIBANG)
			{
				drawObject_Chibang(obj);
			}
			
			
			////////////////// 公共 ///////////////////////////////
			if (obj.LifeValue > 0)
			{
				// The hit box is built after this frame's scroll shift, so it matches where the
				// object was just drawn. Dividing by 2.0 keeps half sizes fractional.
				obj.LifeValue -= JudgeMyBulletPeng(new CGRect(obj.PosX - obj.width / 2.0, obj.PosY - obj.height / 2.0, obj.width, obj.height));
				
				//被轰炸
				if (m_BombArray.size() > 0)
				{
					//每4帧处理一次
					if (m_SessionDrawCount % 4 == 0)
					{
						// Bombing costs 1 life every 4 frames, about 15 per second at 60 frames,
						// and only for objects already below the top edge (PosY > 0).
						if (obj.PosY > 0)
						{
							obj.LifeValue -= 1;
						}
					}
				}
				
				if (obj.LifeValue <= 0)
				{
					// The wreck (type 18) goes into the same list the object came from, chosen by
					// ArrayIndex. Any other ArrayIndex value adds no wreck. Its size uses width
					// for both sides, so it is square.
					AddExplo(6, obj.PosX, obj.PosY);
					if (ArrayIndex == 1)
					{
						AddObject(Const.OBJ_LANDSHELL, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
					}
					else if (ArrayIndex == 2)
					{
						AddObject2(Const.OBJ_LANDSHELL, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
					}
					else if (ArrayIndex == 3)
					{
						AddObject3(Const.OBJ_LANDSHELL, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
					}

					// Removed here, so continue skips the off-screen check below, which would
					// otherwise remove a second entry at the same index.
					objArray.remove(i);
					continue;
				}
			}
			
			
			//移动到下边看不到的地方去了，删除
			if (obj.PosY - obj.height > m_ScreenHeight)
			{
				objArray.remove(i);
			}
		}
	}

	
	private void drawObject_Bridge(ObjectControl obj)
	{
		// the bridge is drawn as five segments along its angle, starting at the left scene edge
		double xx = m_LeftScenePosX;
		// Start where the bridge's line meets the left scene edge by sliding back along its angle
		// from (PosX, PosY), so the first segment sits at that edge.
		double yy = obj.PosY - (m_LeftScenePosX - obj.PosX) * Math.tan(Const.Angle2Radian(obj.Angle));
		
		for(int j = 0; j < 5; j++)
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)xx, (float)yy, 0);
		    m_gl.glRotatef(-(float)(obj.Angle+90), 0, 0, 1);
		    
		    // Only missions 1 and 7 have a bridge texture; other missions move the position but
		    // draw nothing.
		    if(m_missionIndex == Const.MISSION_CITY)
		    {
		    	// The texture is drawn 20% taller than obj.height so neighbouring segments
		    	// overlap.
		    	m_sceneCity.tBridge.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height*1.2/2, obj.width, obj.height*1.2));
		    }
		    else if(m_missionIndex == Const.MISSION_RIVER)
		    {
		    	m_sceneRiver.tBridge.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height*1.2/2, obj.width, obj.height*1.2));
		    }
		    
		    // Reset the matrix so the next draw is not affected by this translate and rotate.
		    m_gl.glLoadIdentity();
		    
		    // Step one segment length (obj.height) along the bridge angle. At Angle 0 each segment
		    // moves right by height and y stays the same.
		    xx += obj.height * Math.cos(Const.Angle2Radian(obj.Angle));
		    yy -= obj.height * Math.sin(Const.Angle2Radian(obj.Angle));
		}
	}

	
	private void drawObject_Tank(ObjectControl obj)
	{
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
	    
	    // The barrel is turned toward the main plane, and bullets fire along this same angle.
	    double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, obj.PosX, obj.PosY);	    		    		    
	    m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
	    
	    if(m_missionIndex == Const.MISSION_CITY)
	    {
	    	m_sceneCity.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
	    else if(m_missionIndex == Const.MISSION_MOUNT)
	    {
	    	m_sceneMount.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
	    else if(m_missionIndex == Const.MISSION_RIVER)
	    {
	    	m_sceneRiver.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
	    else if(m_missionIndex == Const.MISSION_SKY)
	    {
	    	m_sceneSky.tTankGun.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
			
		//gun shoot
		if(m_SessionDrawCount%40==0)
		{
			// Bullets start 30% of the object's height out along the aim angle, near the barrel
			// tip rather than the centre.
			double dis = obj.height*0.3;
			double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
			double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
			
			if(m_missionIndex == Const.MISSION_CITY)
			{
				AddEnemyBullet(xx,yy,7,angle,0.01*m_ScreenWidth, new CGSize(m_ScreenWidth*0.05, m_ScreenWidth*0.05*2.5));
			}
			else if(m_missionIndex == Const.MISSION_MOUNT)
			{
				AddEnemyBullet(xx,yy,8,angle,0.01*m_ScreenWidth);
			}
			else if(m_missionIndex == Const.MISSION_RIVER)
			{
				AddEnemyBullet(xx,yy,1,angle,0.01*m_ScreenWidth);
			}
		}
		
		// Mission 8 tanks fire every 60 draws with faster bullets; the other missions fire every
		// 40 draws.
		if(m_SessionDrawCount%60==0)
		{
			double dis = obj.height*0.3;
			double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
			double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
			
			if(m_missionIndex == Const.MISSION_SKY)
			{
				AddEnemyBullet(xx,yy,2,angle,0.015*m_ScreenWidth);
			}
		}
	    
	    m_gl.glLoadIdentity();
	}

	
	private void drawObject_Gun(ObjectControl obj)
	{
		if(m_missionIndex == Const.MISSION_STEEL)
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
		    
		    double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, obj.PosX, obj.PosY);	    		    		    
		    m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
		    
		    m_sceneSteel.tGun1.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
		    
			//gun shoot: a fan of six bullets
			if(m_SessionDrawCount%30==0)
			{
				double dis = obj.height*0.3;
				double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
				double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
				
				// Six bullets 3 degrees apart, from angle-9 to angle+6. At angle 90 they go at 81,
				// 84, 87, 90, 93 and 96.
				for(int i = 0; i < 6; i++)
				{
					AddEnemyBullet(xx,yy,14,angle-9+i*3,m_ScreenWidth*0.015);
				}
			}
		    
		    m_gl.glLoadIdentity();
		}
		else if(m_missionIndex == Const.MISSION_SEA)
		{
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
		    
		    double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, obj.PosX, obj.PosY);	    		    		    
		    m_gl.glRotatef(-(float)(90+angle), 0, 0, 1);
		    
		    m_sceneSea.tGun1.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
		    
			//gun shoot: a fan of three bullets
			if(m_SessionDrawCount%30==0)
			{
				double dis = obj.height*0.3;
				double xx = obj.PosX + Math.cos(Const.Angle2Radian(angle))*dis;
				double yy = obj.PosY - Math.sin(Const.Angle2Radian(angle))*dis;
				
				// Three bullets at angle-3, angle and angle+3.
				for(int i = 0; i < 3; i++)
				{
					AddEnemyBullet(xx,yy,2,angle-3+i*3,m_ScreenWidth*0.015);
				}
			}
		    
		    m_gl.glLoadIdentity();
		}
	}

	
	private void drawObject_Chibang(ObjectControl obj)
	{
		if(m_missionIndex == Const.MISSION_RIVER)
		{
			double ww = obj.height * 0.5;
			// The base is drawn at scene coordinates without a rotation, so it stays still while
			// the part above it spins.
			m_sceneRiver.tHouse4.drawInRect(m_gl, new CGRect(obj.PosX-ww/2, obj.PosY-ww/2, ww, ww));
		}
		
		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float)obj.PosX, (float)obj.PosY, 0);
	    m_gl.glRotatef(-(float) obj.Angle, 0, 0, 1);
	   
	    if(m_missionIndex == Const.MISSION_RIVER)
	    {
	    	m_sceneRiver.tChibang.drawInRect(m_gl, new CGRect(0.0-obj.width/2, 0.0-obj.height/2, obj.width, obj.height));
	    }
		
		m_gl.glLoadIdentity();
		// Spin 25 degrees per draw. The angle keeps growing, and the rotation call takes any size.
		obj.Angle += 25;
				
		if(m_SessionDrawCount%1==0)
		{
			// The hit area is a square 80% of the object's height, centred on the object, and it
			// is checked on every draw.
			double ww = obj.height*0.8;
			CGRect rr = new CGRect(obj.PosX-ww/2, obj.PosY-ww/2, ww, ww);
			JudgeMyPlanePeng(rr, (short)3);
		}
	}



	private void drawPowerBullet() {
		// Each call adds one 1/60 s frame, so the counters measure seconds only while one call is
		// made per frame.
		m_PowerBulletInterCount1 += INTERVAL_TIME;
		m_PowerBulletInterCount2 += INTERVAL_TIME;

		double interval = 15;
		if (m_hardLevel == Const.HARD_NORMAL)
			interval = 12;
		else if (m_hardLevel == Const.HARD_HARD)
			interval = 9;
		// The first spawner fires at 80% of the interval. With hard level 2 that is about 9.6
		// seconds against 12 seconds for the second spawner, so the two seldom spawn together.
		if (m_PowerBulletInterCount1 >= interval * 0.8) {
			BulletControl bullet = new BulletControl();
			bullet.bulletType = 1;
			double xx = m_ScreenWidth * 0.3
					+ (Const.abs(Const.IntRandom()) % (int) (m_ScreenWidth * 0.4));
			bullet.bulletPosX = xx;
			bullet.bulletPosY = -(m_ScreenHeight * 0.1);
			// Gives a launch angle in -150..-31. This is normalised below to 210..329, so the
			// pickup starts moving downward. Exactly -90, straight down, is replaced with -70.
			bullet.angle = (Const.abs(Const.IntRandom()) % 120) - 150;
			if (bullet.angle == -90) {
				bullet.angle = -70;
			}
			bullet.LifeValue = 6;
			bullet.drawCount = 0;
			bullet.picIndex = 0;
			bullet.runLen = 0;
			bullet.bulletLevel = m_PowerType1;
			m_PowerBulletArray.add(bullet);
			m_PowerBulletInterCount1 = 0;
			// Cycles the carried item between 2 and 3. The second spawner below cycles between 5
			// and 6.
			m_PowerType1++;
			if (m_PowerType1 > 3)
				m_PowerType1 = 2;
		}
		if (m_PowerBulletInterCount2 >= interval) {
			BulletControl bullet = new BulletControl();
			bullet.bulletType = 1;
			double xx = m_ScreenWidth * 0.3
					+ (Const.abs(Const.IntRandom()) % (int) (m_ScreenWidth * 0.4));
			bullet.bulletPosX = xx;
			bullet.bulletPosY = -(m_ScreenHeight * 0.1);
			bullet.angle = (Const.abs(Const.IntRandom()) % 120) - 150;
			if (bullet.angle == -90)
				bullet.angle = -70;
			bullet.LifeValue = 6;
			bullet.drawCount = 0;
			bullet.picIndex = 0;
			bullet.runLen = 0;
			bullet.bulletLevel = m_PowerType2;
			m_PowerBulletArray.add(bullet);
			m_PowerBulletInterCount2 = 0;
			m_PowerType2++;
			if (m_PowerType2 > 6)
				m_PowerType2 = 5;
		}
		// Drops a type 4 carrier every 1200 frames (20 s at 60 fps), but only while BaohuNums is
		// below its cap of 2.
		if (m_SessionDrawCount % 1200 == 0 && m_SessionDrawCount > 0 && m_Main.BaohuNums < 2) {
			BulletControl bullet = new BulletControl();
			bullet.bulletType = 1;
			double xx = m_ScreenWidth * 0.3
					+ (Const.abs(Const.IntRandom()) % (int) (m_ScreenWidth * 0.4));
			bullet.bulletPosX = xx;
			bullet.bulletPosY = -(m_ScreenHeight * 0.1);
			bullet.angle = (Const.abs(Const.IntRandom()) % 120) - 150;
			if (bullet.angle == -90)
				bullet.angle = -70;
			bullet.LifeValue = 6;
			bullet.drawCount = 0;
			bullet.picIndex = 0;
			bullet.runLen = 0;
			bullet.bulletLevel = 4;
			m_PowerBulletArray.add(bullet);
		}

		// The wall-bounce tests use this small size. Each type branch below overwrites ww and hh
		// for drawing and for the pickup collision test.
		double ww = m_ScreenHeight * 0.05;// 首次绘制，估计道具大小
		double hh = ww;

		double Offset = INTERVAL_TIME * (m_ScreenWidth * 0.3);
		CGRect rr = new CGRect();

		// Iterates from the end so remove(i) only shifts elements that have already been processed
		// this frame.
		for (int i = m_PowerBulletArray.size() - 1; i >= 0; i--) {
			BulletControl bullet = m_PowerBulletArray.get(i);
			bullet.bulletPosX += (Math.cos(Const.Angle2Radian(bullet.angle)) * Offset);
			bullet.bulletPosY -= (Math.sin(Const.Angle2Radian(bullet.angle)) * Offset);
			bullet.runLen += Offset;
			bullet.drawCount++;
			// A pickup can only leave once it has travelled five screen widths; until then it
			// stays on screen and bounces off the edges.
			if (bullet.runLen >= m_ScreenWidth * 5) {
				if (bullet.bulletPosX - ww < 0 || bullet.bulletPosX + ww > m_ScreenWidth ||
					bullet.bulletPosY - hh < 0 || bullet.bulletPosY + hh > m_ScreenHeight) {
					m_PowerBulletArray.remove(i);
					continue;
				}
			}

			// Brings the angle into 0..359 before the quadrant tests. Java's % keeps the sign, so
			// -150 % 360 is -150, which becomes 210.
			bullet.angle = bullet.angle % 360;
			if (bullet.angle < 0)
				bullet.angle = 360 + bullet.angle;
			// Each quadrant only checks the two walls the pickup is moving toward. Y grows
			// downward, so angles 0..180 move up the screen.
			if (bullet.angle >= 0 && bullet.angle < 90) {
				if (bullet.bulletPosX + ww / 2 >= m_ScreenWidth) {
					bullet.angle += 90;
				} else if (bullet.bulletPosY - hh / 2 <= 0) {
					bullet.angle = -bullet.angle;
				}
			} else if (bullet.angle >= 90 && bullet.angle < 180) {
				if (bullet.bulletPosX - ww / 2 <= 0) {
					bullet.angle -= 90;
				} else if (bullet.bulletPosY - hh / 2 <= 0) {
					bullet.angle = 360 - bullet.angle;
				}
			} else if (bullet.angle >= 180 && bullet.angle < 270) {
				if (bullet.bulletPosX - ww / 2 <= 0) {
					// Hitting the left wall while moving down and left reflects into 270..360. For
					// example, 200 becomes 340.
					bullet.angle = 360 - (bullet.angle - 180);
				} else if (bullet.bulletPosY + hh / 2 >= m_ScreenHeight) {
					bullet.angle = 360 - bullet.angle;
				}
			} else if (bullet.angle >= 270 && bullet.angle < 360) {
				if (bullet.bulletPosX + ww / 2 >= m_ScreenWidth) {
					// Hitting the right wall while moving down and right reflects into 180..270.
					// For example, 300 becomes 240.
					bullet.angle = 270 - (bullet.angle - 270);
				} else if (bullet.bulletPosY + hh / 2 >= m_ScreenHeight) {
					bullet.angle = 90 - (bullet.angle - 270);
				}
			}
			// Type 1 is the carrier plane. It must be shot down first, and only then does it turn
			// into the item stored in bulletLevel.
			if (bullet.bulletType == 1) {// 绘制道具飞机
				ww = m_ScreenHeight * 0.08;
				hh = ww;

				bullet.rotateAngle += 6;
				// 绘制飞机
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
				m_Pic.tBulletPlane.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);
				// While any bomb is active, every carrier is destroyed at once.
				if (m_BombArray.size() > 0)
					bullet.LifeValue = 0;
				else
					bullet.LifeValue -= JudgeMyBulletPeng(rr);
				if (bullet.LifeValue <= 0) {
					AddExplo(2, bullet.bulletPosX, bullet.bulletPosY);
					AddScore(20, 1);
					bullet.drawCount = 0;
					// The carrier turns into its item in place. continue skips the pickup test, so
					// the item cannot be collected in the same frame it appears.
					bullet.bulletType = bullet.bulletLevel;
					bullet.subType = 0;
					// For a bullet pickup, subType is chosen as the step after the player's
					// current BulletType in the 2→3→4 cycle, so collecting it at once gives a
					// different weapon.
					if (bullet.bulletType == 2) {
						if (m_Main.BulletType == Const.BULLET_BEFORE)
							bullet.subType = 1;
						else if (m_Main.BulletType == Const.BULLET_LASER1)
							bullet.subType = 2;
						else if (m_Main.BulletType == Const.BULLET_LASER2)
							bullet.subType = 0;
					}
					continue;
				}
			}

			else if (bullet.bulletType == 3) {// 绘制导弹道具
				ww = m_ScreenHeight * 0.08;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 4 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tPower_MisArray.size())
					bullet.picIndex = 0;
				Texture2D txt = m_Pic.tPower_MisArray.get(bullet.picIndex);
				txt.drawInRect(m_gl, rr);

				// The missile pickup alternates between its two kinds every 160 draws, and subType
				// at collection decides MisType.
				if (bullet.subType == 0) {
					m_Pic.tPower_misM.drawInRect(m_gl, rr);
					if (bullet.drawCount > 160) {
						bullet.subType = 1;
						bullet.drawCount = 0;
					}
				} else if (bullet.subType == 1) {
					m_Pic.tPower_misF.drawInRect(m_gl, rr);
					if (bullet.drawCount > 160) {
						bullet.subType = 0;
						bullet.drawCount = 0;
					}
				}
			} else if (bullet.bulletType == 2) {// 绘制子弹道具
				ww = m_ScreenHeight * 0.07;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 3 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tPower_Bullet1Array.size())
					bullet.picIndex = 0;
				int timeInter = 160;
				Texture2D txt = null;
				// The bullet pickup cycles through three kinds every 160 draws. txt stays null if
				// subType is outside 0..2.
				if (bullet.subType == 0) {
					txt = m_Pic.tPower_Bullet1Array.get(bullet.picIndex);
					if (bullet.drawCount > timeInter) {
						bullet.subType = 1;
						bullet.drawCount = 0;
					}
				} else if (bullet.subType == 1) {
					txt = m_Pic.tPower_Bullet2Array.get(bullet.picIndex);
					if (bullet.drawCount > timeInter) {
						bullet.subType = 2;
						bullet.drawCount = 0;
					}
				} else if (bullet.subType == 2) {
					txt = m_Pic.tPower_Bullet3Array.get(bullet.picIndex);
					if (bullet.drawCount > timeInter) {
						bullet.subType = 0;
						bullet.drawCount = 0;
					}
				}
				// 旋转
				bullet.rotateAngle += 3;
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0);
				m_gl.glRotatef(bullet.rotateAngle, 0, 0, 1);
				rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
				
				txt.drawInRect(m_gl, rr);
				m_gl.glLoadIdentity();
			} else if (bullet.bulletType == 4) {// 绘制保护罩道具
				ww = m_ScreenHeight * 0.05;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 4 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tMain_blue_baohu_ringArray.size())
					bullet.picIndex = 0;

				m_Pic.tMain_blue_baohu.drawInRect(m_gl, rr);
				Texture2D txt = m_Pic.tMain_blue_baohu_ringArray.get(bullet.picIndex);
				txt.drawInRect(m_gl, rr);
			} else if (bullet.bulletType == 5 || bullet.bulletType == 6) {// 绘制生命或炸弹道具
				ww = m_ScreenHeight * 0.07;
				hh = ww;

				rr.Make(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2, ww, hh);

				if (bullet.drawCount % 6 == 0)
					bullet.picIndex++;
				if (bullet.picIndex >= m_Pic.tPower_bArray.size())
					bullet.picIndex = 0;

				Texture2D txt = m_Pic.tPower_bArray.get(bullet.picIndex);
				txt.drawInRect(m_gl, rr);
				if (bullet.bulletType == 5)
					m_Pic.tPower_bLife.drawInRect(m_gl, rr);
				else if (bullet.bulletType == 6)
					m_Pic.tPower_bBomb.drawInRect(m_gl, rr);

			}

			if (bullet.bulletType > 1) {// 碰撞检测
				// The player's hitbox is shrunk to 80% of the sprite around its centre.
				CGRect rectMain = new CGRect(m_Main.PosX - m_Main.width * 0.8 / 2,
						m_Main.PosY - m_Main.height * 0.8 / 2, m_Main.width * 0.8,
						m_Main.height * 0.8);
				CGRect rectSour = new CGRect(bullet.bulletPosX - ww / 2, bullet.bulletPosY - hh / 2,
						ww, hh);
				if (!Const.CGRectIsNull(Const.CGRectIntersection(rectSour, rectMain))) {
					if (bullet.bulletType == 3) {// 吃到导弹
						if (bullet.subType == 0) {
							m_Main.MisType = Const.MISTYPE_TRACK;
						} else if (bullet.subType == 1) {
							m_Main.MisType = Const.MISTYPE_FRONT;
						}
						m_Main.MisInterCount = 30;
						AddScore(30, 2);
					} else if (bullet.bulletType == 2) {
						if (bullet.subType == 0) {
							m_Main.BulletType = Const.BULLET_BEFORE;
						} else if (bullet.subType == 1) {
							m_Main.BulletType = Const.BULLET_LASER1;
						} else if (bullet.subType == 2) {
							m_Main.BulletType = Const.BULLET_LASER2;
						}
						if (m_Main.BulletLevel < 3) {
							m_Main.BulletLevel++;
						}
						AddScore(30, 2);
					} else if (bullet.bulletType == 4) {// 保护罩道具
						// Shields are capped at 2. This matches the spawn condition above.
						if (m_Main.BaohuNums < 2)
							m_Main.BaohuNums++;
						AddScore(30, 3);
					} else if (bullet.bulletType == 5) {// 生命道具
						// Restores 9 life, capped at 30.
						m_Main.LifeValue += 9;
						if (m_Main.LifeValue > 30)
							m_Main.LifeValue = 30;
						AddScore(30, 4);
					} else if (bullet.bulletType == 6) {// 炸弹道具
						m_Main.BombNum++;
						AddScore(30, 6);
					}
					PlayMusic(m_soundID_bulletPower);
					ExploBKControl explo = new ExploBKControl();
					explo.type = m_Main.Type;
					explo.PicIndex = 0;
					explo.DrawCount = 0;
					explo.Size = m_ScreenWidth * 0.05;
					m_MPBKInfoArray.add(explo);
					// Removed after the effect and sound, so i is not used again this frame.
					m_PowerBulletArray.remove(i);
					continue;
				}
			}
		}
	}


	/**
	 * Does nothing once the player is dead. It dispatches on BulletType: 2 fires normal shots, 3
	 * and 4 fire the two laser kinds.
	 */
	private void createSelfBullet() {
		if (m_Main.LifeValue <= 0)
			return;
		if (m_Main.BulletType == Const.BULLET_BEFORE) {
			createSelfBullet1();
		} else if (m_Main.BulletType == Const.BULLET_LASER1) {
			createSelfBulletLaser1();
		} else if (m_Main.BulletType == Const.BULLET_LASER2) {
			createSelfBulletLaser2();
		}
	}


	private void createSelfBullet1() {
		// Does not fire while State is 0 and StartStep has not advanced.
		if (m_Main.State == Const.MAINSTATE_START && m_Main.StartStep <= 0)
			return;
		if (m_Main.LifeValue <= 0)
			return;
		// Fires a volley every 8 frames. Since any multiple of 8 is also a multiple of 4, the
		// inner %4 test always passes, and only the m_CGStep check matters.
		if (m_SessionDrawCount % 8 == 0) {
			if (m_SessionDrawCount % 4 == 0 && m_CGStep >= 7) {
				PlayMusic(m_soundID_bulletFront);
			}
			// Levels stack: level 1 gives two straight shots, level 2 adds a spread of ±8 degrees,
			// and level 3 adds a further ±15 degrees, for 6 shots in total.
			if (m_Main.BulletLevel >= 1) {
				for (int i = 1; i <= 2; i++) {
					BulletControl bullet = new BulletControl();
					if (i == 1)
						bullet.bulletPosX = m_Main.PosX - m_Main.width * 0.08;
					else if (i == 2)
						bullet.bulletPosX = m_Main.PosX + m_Main.width * 0.08;
					bullet.bulletPosY = m_Main.PosY - m_Main.height * 0.3;
					bullet.bulletType = m_Main.BulletType;
					bullet.bulletLevel = m_Main.BulletLevel;
					bullet.runLen = 0;
					bullet.angle = 90;
					bullet.subType = m_Main.Type;
					m_bulletSelfArray.add(bullet);
				}
			}
			if (m_Main.BulletLevel >= 2) {
				for (int i = 1; i <= 2; i++) {
					BulletControl bullet = new BulletControl();
					if (i == 1) {
						bullet.bulletPosX = m_Main.PosX - m_Main.width * 0.08;
						bullet.angle = 98;
					} else if (i == 2) {
						bullet.bulletPosX = m_Main.PosX + m_Main.width * 0.08;
						bullet.angle = 82;
					}
					bullet.bulletPosY = m_Main.PosY - m_Main.height * 0.3;
					bullet.bulletType = m_Main.BulletType;
					bullet.bulletLevel = m_Main.BulletLevel;
					bullet.runLen = 0;
					bullet.subType = m_Main.Type;
					m_bulletSelfArray.add(bullet);
				}
			}
			if (m_Main.BulletLevel >= 3) {
				for (int i = 1; i <= 2; i++) {
					BulletControl bullet = new BulletControl();
					if (i == 1) {
						bullet.bulletPosX = m_Main.PosX - m_Main.width * 0.08;
						bullet.angle = 105;
					} else if (i == 2) {
						bullet.bulletPosX = m_Main.PosX + m_Main.width * 0.08;
						bullet.angle = 75;
					}
					bullet.bulletPosY = m_Main.PosY - m_Main.height * 0.3;
					bullet.bulletType = m_Main.BulletType;
					bullet.bulletLevel = m_Main.BulletLevel;
					bullet.runLen = 0;
					bullet.subType = m_Main.Type;
					m_bulletSelfArray.add(bullet);
				}
			}

		}

	}


	private void drawBulletSelf() {
		createSelfBullet();
		drawBulletSelfLaser1();
		drawBulletSelfLaser2();

		if (m_bulletSelfArray.size() == 0)
			return;
		double ww = 0;// 子弹大小
		double hh = 0;
		double Offset = INTERVAL_TIME * (m_ScreenWidth * 2.0);
		CGRect rr = new CGRect();
		// Iterates backward so shots can be removed during the loop.
		for (int i = m_bulletSelfArray.size() - 1; i >= 0; i--) {
			BulletControl bullet = m_bulletSelfArray.get(i);
			if (bullet.bulletType == 2) {
				if (bullet.bulletLevel == 1) {
					ww = m_ScreenWidth * 0.1;// 子弹大小
					hh = ww * 1.4;
				} else if (bullet.bulletLevel == 2) {
					ww = m_ScreenWidth * 0.11;// 子弹大小
					hh = ww * 1.4;
				} else if (bullet.bulletLevel == 3) {
					ww = m_ScreenWidth * 0.12;// 子弹大小
					hh = ww * 1.4;
				}
				// Normal shots move at 3 screen widths per second, overriding the default of 2 set
				// above.
				Offset = INTERVAL_TIME * (m_ScreenWidth * 3.0);
				double du = Const.Angle2Radian(bullet.angle);
				bullet.bulletPosX += Math.cos(du) * Offset;
				bullet.bulletPosY -= Math.sin(du) * Offset;

				// 绘制旋转
				m_gl.glLoadIdentity();
				m_gl.glTranslatef((float) bullet.bulletPosX, (float) bullet.bulletPosY, 0);
				// Sprites point up at 90°, so rotating by -(angle-90) makes the art follow the
				// flight direction. A shot at 98° is turned 8° counter-clockwise.
				m_gl.glRotatef(-(bullet.angle - 90), 0, 0, 1);
				rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
				if (bullet.subType == 0) {
					m_Pic.tBullet_Self4.drawInRect(m_gl, rr);
				} else {
					m_Pic.tBullet_Self1.drawInRect(m_gl, rr);
				}
				m_gl.glLoadIdentity();
			}

			// Registers the shot at its rear edge, using its index in m_bulletSelfArray.
			setCheckArrayValue(bullet.bulletPosX, bullet.bulletPosY + hh, (short) bullet.bulletType, i);
			// A shot is dropped only after it is fully a whole sprite size beyond an edge.
			if (bullet.bulletPosX - ww > m_ScreenWidth || bullet.bulletPosX + ww < 0
				|| bullet.bulletPosY - hh > m_ScreenHeight || bullet.bulletPosY + hh < 0) {
				m_bulletSelfArray.remove(i);
			}
		}

	}


	private void createSelfBulletLaser1() {
		if (m_Main.State == Const.MAINSTATE_START && m_Main.StartStep <= 0)
			return;
		// The laser segments are built only once. The list is left alone while it is not empty.
		if (m_Main.m_Laser1Array.size() > 0)
			return;

		double totallen = m_ScreenHeight * 1.0;
		// Splits one screen height evenly among the laser frames. For example, 800 px with 8
		// frames gives 100 px per segment. An empty frame list would divide by zero.
		m_Main.Laser1PerLen = totallen / m_Pic.tBullet_Self2Array.size();
		for (int i = 0; i < m_Pic.tBullet_Self2Array.size(); i++) {
			LaserControl laser = new LaserControl();
			laser.angle = 90;
			m_Main.m_Laser1Array.add(laser);
		}
	}


	private void drawBulletSelfLaser1()
	{
		if ((m_Main.BulletType != Const.BULLET_LASER1) || (m_Main.LifeValue <= 0))
			return;

		if ((m_SessionDrawCount % 200) == 0)
			PlayMusic(m_soundID_bulletLaser1);

		final double rightAngle = 50;
		final double leftAngle = 130;

		double preX = m_Main.PosX, preY = m_Main.PosY - m_Main.height * 0.45;
		double ww = m_ScreenWidth * 0.2, hh = m_Main.Laser1PerLen * 1.3;
		if (m_Main.BulletLevel == 2)
			ww = ww * 1.3;
		else if (m_Main.BulletLevel == 3)
			ww = ww * 1.8;

		CGRect rr = new CGRect();
		double preAngle = 0;
		// The first segment takes the current picture, each later one the picture two before it
		short PicIndex = m_Main.Laser1PicIndex;
		// Each segment starts where the previous one ended, so the segments form one chain from
		// the nose of the plane upward.
		for (int i = 0; i < m_Main.m_Laser1Array.size(); i++)
		{
			LaserControl laser = m_Main.m_Laser1Array.get(i);
			// This is saved before the head is changed, so the next segment follows last frame's
			// angle, not the new one.
			double currAngle = laser.angle;

			// Only the first segment steers. Every later one takes the angle the segment before it
			// had at the start of this frame, so a bend travels one segment further along the
			// chain each frame.
			if (i == 0)
			{
				double changeAngle = 20;

				// State 3 swings the head toward 50 degrees and State 2 toward 130, at 20 degrees
				// per frame, clamped at the limit. Any other state brings it back to 90. For
				// example, from 130 back to 90 takes two frames: 110, then 90.
				if (m_Main.State == Const.MAINSTATE_RIGHT)
				{
					if ((laser.angle - changeAngle) > rightAngle)
						laser.angle = laser.angle - changeAngle;
					else
						laser.angle = rightAngle;
				}
				else if (m_Main.State == Const.MAINSTATE_LEFT)
				{
					if ((laser.angle + changeAngle) < leftAngle)
						laser.angle = laser.angle + changeAngle;
					else
						laser.angle = leftAngle;
				}
				else
				{
					if (laser.angle > 90)
					{
						if ((laser.angle - changeAngle) > 90)
							laser.angle = laser.angle - changeAngle;
						else
							laser.angle = 90;
					}
					else if (laser.angle < 90)
					{
						if ((laser.angle + changeAngle) < 90)
							laser.angle = laser.angle + changeAngle;
						else
							laser.angle = 90;
					}
				}
			}
			else
			{
				laser.angle = preAngle;
			}

			// 90 degrees points straight up, because y is subtracted. With length 50 at 90
			// degrees, xx equals preX and yy equals preY minus 50.
			double du = Const.Angle2Radian(laser.angle);
			double xx = preX + m_Main.Laser1PerLen * Math.cos(du);
			double yy = preY - m_Main.Laser1PerLen * Math.sin(du);
			// Hit points for the grid are the segment end and the midpoint. Level 2 adds the
			// three-quarter point, and level 3 adds two points at half the width on either side.
			setCheckArrayValue(xx, yy, m_Main.BulletType, i);

			double cenX = (xx + preX) / 2;
			double cenY = (yy + preY) / 2;
			setCheckArrayValue(cenX, cenY, m_Main.BulletType, i);
			if (m_Main.BulletLevel >= 2)
				setCheckArrayValue((cenX + xx) / 2, (cenY + yy) / 2, m_Main.BulletType, i);
			if (m_Main.BulletLevel >= 3)
			{
				setCheckArrayValue(cenX + ww / 2, cenY, m_Main.BulletType, i);
				setCheckArrayValue(cenX - ww / 2, cenY, m_Main.BulletType, i);
			}

			Texture2D td = m_Pic.tBullet_Self2Array.get(PicIndex);
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) cenX, (float) cenY, 0);
			// The texture is drawn upright, so it is turned by the angle's offset from vertical,
			// with the sign flipped for the y-down screen.
			m_gl.glRotatef((float) -(laser.angle - 90.0), 0, 0, 1);
			// The rectangle is centred on the origin so the rotation turns it about the segment's
			// midpoint.
			rr.Make(0 - (ww / 2), 0 - (hh / 2), ww, hh);
			td.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();

			// Draw next Laser
			PicIndex = (short) (PicIndex - 2);
			if (PicIndex < 0)
				PicIndex = (short) (m_Pic.tBullet_Self2Array.size() - 1);

			preX = xx;
			preY = yy;
			preAngle = currAngle;
		}

		if ((m_SessionDrawCount % 1) == 0)
		{
			m_Main.Laser1PicIndex = (short) (m_Main.Laser1PicIndex - 2);
			if (m_Main.Laser1PicIndex < 0)
				m_Main.Laser1PicIndex = (short) (m_Pic.tBullet_Self2Array.size() - 1);
		}
		// Draw the Begin
		ww = m_Main.width * 1.4;
		hh = ww;
		preX = m_Main.PosX;
		preY = m_Main.PosY - m_Main.height * 0.6;
		// The muzzle sprite turns one degree per frame.
		m_Main.LaserBeginAngle = m_Main.LaserBeginAngle + 1.0;

		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float) preX, (float) preY, 0);
		m_gl.glRotatef((float) m_Main.LaserBeginAngle, 0, 0, 1);
		rr.Make(0 - (ww / 2), 0 - (hh / 2), ww, hh);
		m_Pic.tBullet_Self2begin.drawInRect(m_gl, rr);
		m_gl.glLoadIdentity();
	}


	// 计算子弹2轨迹
	public void createSelfBulletLaser2()
	{
		// Nothing is built while State is 0 and StartStep is not positive.
		if ((m_Main.State == Const.MAINSTATE_START) && (m_Main.StartStep <= 0))
			return;

		// The chain is built once and reused, since the draw code changes its angles in place.
		if (m_Main.m_Laser2Array.size() > 0)
			return;

		double totallen = m_ScreenHeight * 1.0;
		// There is one segment per texture, and together they span the screen height. For example,
		// 800 px with 10 textures gives segments of 80 px.
		m_Main.Laser2PerLen = totallen / m_Pic.tBullet_Self3Array.size();

		for (int i = 0; i < m_Pic.tBullet_Self3Array.size(); i++)
		{
			LaserControl laser = new LaserControl();
			laser.angle = 90;
			m_Main.m_Laser2Array.add(laser);
		}
	}


	public void drawBulletSelfLaser2()
	{
		if ((m_Main.BulletType != Const.BULLET_LASER2) || (m_Main.LifeValue <= 0))
			return;

		if ((m_SessionDrawCount % 40) == 0)
			PlayMusic(m_soundID_bulletLaser2);

		// Laser 2 swings only 10 degrees either side of vertical, and the steering directions are
		// reversed from laser 1.
		final double rightAngle = 80;
		final double leftAngle = 100;

		double preX = m_Main.PosX, preY = m_Main.PosY - m_Main.height * 0.45;
		double ww = m_ScreenWidth * 0.13, hh = m_Main.Laser2PerLen * 1.4;
		if (m_Main.BulletLevel == 2)
			ww = ww * 1.2;
		else if (m_Main.BulletLevel == 3)
			ww = ww * 1.6;

		CGRect rr = new CGRect();
		double preAngle = 0;
		// The first segment takes the current picture, each later one the picture before it
		short PicIndex = m_Main.Laser2PicIndex;
		// The loop runs up to Laser2TargetIndex, and no further than the chain, which is empty until
		// the plane has flown in. The index is reset to the last segment at the end of each draw.
		for (int i = 0; i <= m_Main.Laser2TargetIndex && i < m_Main.m_Laser2Array.size(); i++)
		{
			LaserControl laser = m_Main.m_Laser2Array.get(i);
			double currAngle = laser.angle;

			if (i == 0)
			{
				double changeAngle = 20;

				if (m_Main.State == Const.MAINSTATE_RIGHT)
				{
					if ((laser.angle + changeAngle) < leftAngle)
						laser.angle = laser.angle + changeAngle;
					else
						laser.angle = leftAngle;
				}
				else if (m_Main.State == Const.MAINSTATE_LEFT)
				{
					if ((laser.angle - changeAngle) > rightAngle)
						laser.angle = laser.angle - changeAngle;
					else
						laser.angle = rightAngle;
				}
				else
				{
					if (laser.angle > 90)
					{
						if ((laser.angle - changeAngle) > 90)
							laser.angle = laser.angle - changeAngle;
						else
							laser.angle = 90;
					}
					else if (laser.angle < 90)
					{
						if ((laser.angle + changeAngle) < 90)
							laser.angle = laser.angle + changeAngle;
						else
							laser.angle = 90;
					}
				}
			}
			else
			{
				laser.angle = preAngle;
			}

			double du = Const.Angle2Radian(laser.angle);
			double xx = preX + m_Main.Laser2PerLen * Math.cos(du);
			double yy = preY - m_Main.Laser2PerLen * Math.sin(du);
			// The extra true argument marks these cells as hit by the main plane's type 4 bullet.
			setCheckArrayValue(xx, yy, m_Main.BulletType, i, true);

			double cenX = (xx + preX) / 2;
			double cenY = (yy + preY) / 2;
			setCheckArrayValue(cenX, cenY, m_Main.BulletType, i, true);
			if (m_Main.BulletLevel >= 2)
				setCheckArrayValue((cenX + xx) / 2, (cenY + yy) / 2, m_Main.BulletType, i, true);
			if (m_Main.BulletLevel >= 3)
			{
				setCheckArrayValue(cenX + ww / 2, cenY, m_Main.BulletType, i, true);
				setCheckArrayValue(cenX - ww / 2, cenY, m_Main.BulletType, i, true);
			}

			Texture2D td = m_Pic.tBullet_Self3Array.get(PicIndex);
			m_gl.glLoadIdentity();
			m_gl.glTranslatef((float) cenX, (float) cenY, 0);
			m_gl.glRotatef((float) -(laser.angle - 90.0), 0, 0, 1);
			rr.Make(0 - (ww / 2), 0 - (hh / 2), ww, hh);
			td.drawInRect(m_gl, rr);
			m_gl.glLoadIdentity();

			// Draw next Laser
			PicIndex = (short) (PicIndex - 1);
			if (PicIndex < 0)
				PicIndex = (short) (m_Pic.tBullet_Self3Array.size() - 1);
				
			preX = xx;
			preY = yy;
			preAngle = currAngle;
		}

		// Every third frame the texture offset moves forward three and wraps to 0 at the end of
		// the texture list.
		if ((m_SessionDrawCount % 3) == 0)
		{
			m_Main.Laser2PicIndex = (short) (m_Main.Laser2PicIndex + 3);
			if (m_Main.Laser2PicIndex >= m_Pic.tBullet_Self3Array.size())
				m_Main.Laser2PicIndex = 0;
		}
		// Draw the Begin
		ww = m_Main.width * 1.4;
		double beginSize = ww;
		preX = m_Main.PosX;
		preY = m_Main.PosY - m_Main.height * 0.6;
		// This muzzle turns the opposite way from laser 1's.
		m_Main.LaserBeginAngle = m_Main.LaserBeginAngle - 1.0;

		m_gl.glLoadIdentity();
		m_gl.glTranslatef((float) preX, (float) preY, 0);
		m_gl.glRotatef((float) m_Main.LaserBeginAngle, 0, 0, 1);
		rr.Make(0 - (ww / 2), 0 - (beginSize / 2), ww, beginSize);
		m_Pic.tBullet_Self3begin.drawInRect(m_gl, rr);
		m_gl.glLoadIdentity();

		// This makes the next frame draw the full chain.
		m_Main.Laser2TargetIndex = (short) (m_Main.m_Laser2Array.size() - 1);
	}

	
	private void AddEnemyBig(int planeType, int flyType, double PosX,
			double PosY, boolean bFaceToMain)
	{
		PlayMusic(m_soundID_plane);
		AddEnemyBigSub(planeType, flyType, PosX, PosY, bFaceToMain);
	}


	private void AddEnemyBigSub(int planeType, int flyType, double PosX,
			double PosY, boolean bFaceToMain)
	{
		PlaneControl plane = new PlaneControl();
		plane.Type = planeType;
		plane.PosX = PosX;
		plane.PosY = PosY;
		plane.LifeValue = setEnemyLifeValueByHardLevel((short) 30);
		plane.flyType = flyType;
		plane.DrawCount = 1;
		plane.runStep = 0;
		plane.angle = -90;
		plane.bOver = false;
		plane.bFaceToMain = bFaceToMain;
		plane.WindAngle = 0;

		m_EnemyBigArray.add(plane);
	}


	// A boss's life is the sum of its parts' lives; a part driven below zero counts as zero, so
	// overkill on one part spares the others
	private static int SumPartLife(int... parts)
	{
		int life = 0;
		for (int part : parts)
			life += Math.max(0, part);
		return life;
	}

	private short setEnemyLifeValueByHardLevel(short easyLevelValue)
	{
		// The result is truncated to short. With hard level 2 and 30, this gives 60, and 90 at
		// bullet level 3 or higher.
		short ret = (short) (m_hardLevel * easyLevelValue);
		if (m_Main.BulletLevel >= 3)
			ret = (short) (ret * 1.5);
		return ret;
	}


	private void setYSpeed(short type)
	{
		if (m_bPause)
			m_sceneMoveYOffset = 0;
		else
			m_sceneMoveYOffset = (INTERVAL_TIME * m_ScreenWidth * 0.1) * 2;
	}


	public void setPause(boolean pause)
	{
		m_bPause = pause;
	}


	public boolean getPause()
	{
		return m_bPause;
	}


	// 初始化碰撞检测网格
	private void initCheckArray()
	{
		// Cells are 5 % of the screen. The size is cast to short before dividing, so 480 / 24
		// gives 20 columns.
		double ww = m_ScreenWidth * 0.05;
		double hh = m_ScreenHeight * 0.05;

		if (m_checkGridArray != null)
			m_checkGridArray.clear();

		m_checkGridArray = new ArrayList<GridControl>();

		// A screen under 20 px in either dimension would make the cell size 0, and this division
		// would fail.
		m_checkGridCols = (short) (m_ScreenWidth / ((short) ww));
		m_checkGridRows = (short) (m_ScreenHeight / ((short) hh));
		for (int i = 0; i < m_checkGridRows; i++)
		{
			for (int j = 0; j < m_checkGridCols; j++)
			{
				GridControl grid = new GridControl();
				grid.bulletArrayIndex = -1;
				grid.bulletType = 1;
				m_checkGridArray.add(grid);
			}
		}
	}


	private void clearCheckArray()
	{
		if (m_checkGridArray == null)
			return;

		for (int i = 0; i < m_checkGridArray.size(); i++)
		{
			GridControl grid = m_checkGridArray.get(i);
			grid.bulletArrayIndex = -1;
			grid.bulletType = 1;
			grid.BulletHost = 0;
		}
	}


	/**
	 * This overload marks the cells as not belonging to the main plane.
	 */
	private void setCheckArrayValue(double bulletPosX, double bulletPosY,
			short bulletType, int index)
	{
		setCheckArrayValue(bulletPosX, bulletPosY, bulletType, index, false);
	}


	private void setCheckArrayValue(double bulletPosX, double bulletPosY,
			short bulletType, int index, boolean bMainPlane)
	{
		int checkGridIndex = getCheckGridIndex(bulletPosX, bulletPosY);
		if (checkGridIndex == -1)
			return;

		GridControl grid = m_checkGridArray.get(checkGridIndex);
		// The first bullet to reach a cell in a frame owns it. Later writes are ignored until
		// clearCheckArray resets it.
		if (grid.bulletArrayIndex == -1)
		{
			grid.bulletArrayIndex = index;
			grid.bulletType = bulletType;
			// BulletHost is set only for type 4, and clearCheckArray resets it to 0.
			if (bulletType == 4)
			{
				if (bMainPlane)
					grid.BulletHost = 1;
				else
					grid.BulletHost = 2;
			}
		}
	}


	private int getCheckGridIndex(double PosX, double PosY)
	{
		int checkGridIndex = -1;
		// Points off screen return -1, and callers skip them.
		if ((PosX > m_ScreenWidth) || (PosX < 0) || (PosY > m_ScreenHeight)
				|| (PosY < 0))
			return checkGridIndex;

		double perX = m_ScreenWidth / m_checkGridCols;
		double perY = m_ScreenHeight / m_checkGridRows;

		// Column and row are 1-based, rounded up. With a 20 px cell, x 45 falls in column 3 and x
		// 40 in column 2. A coordinate of 0 gives 0, and for rows that is lifted to 1.
		int col = ((int) PosX) / ((int) perX);
		if (((int) PosX) % ((int) perX) > 0)
			col++;

		int row = ((int) PosY) / ((int) perY);
		if (((int) PosY) % ((int) perY) > 0)
			row++;
		if (row == 0)
			row = 1;

		checkGridIndex = (row - 1) * m_checkGridCols + col - 1;

		// Any index outside the array is reported as -1 rather than read.
		if ((checkGridIndex >= m_checkGridArray.size()) || (checkGridIndex < 0))
			checkGridIndex = -1;

		return checkGridIndex;
	}


	// 关卡飞机
	private void createScenePlane()
	{
		// The list is rebuilt from scratch for the current mission.
		if (m_ScenePlaneArray.size() > 0)
			m_ScenePlaneArray.clear();

		if (m_missionIndex == Const.MISSION_CITY)
		{
			createScenePlane_Sub(1, 1, -1, 5);
			createScenePlane_Sub(2, 17, -1, 5);
			createScenePlane_Sub(2, 18, -1, 5);
			createScenePlane_Sub(3, 8, -1, 5);
			createScenePlane_Sub(3, 9, -1, 5);
			createScenePlane_Sub(4, 10, -1, 5);
			createScenePlane_Sub(5, 11, -1, 5);
			createScenePlane_Sub(6, 12, -1, 5);
			createScenePlane_Sub(6, 13, -1, 5);
			createScenePlane_Sub(1, 14, -1, 5);
			createScenePlane_Sub(1, 15, -1, 5);
		}
		else if (m_missionIndex == Const.MISSION_STEEL)
		{
			createScenePlane_Sub(7, 17, 18, 5);
			createScenePlane_Sub(3, 2, -1, 5);
			createScenePlane_Sub(3, 3, -1, 5);
			createScenePlane_Sub(4, 4, -1, 5);
			createScenePlane_Sub(4, 5, -1, 5);
			createScenePlane_Sub(5, 6, -1, 5);
			createScenePlane_Sub(6, 7, -1, 5);
			createScenePlane_Sub(2, 8, -1, 5);
			createScenePlane_Sub(2, 9, -1, 5);
		}
		else if (m_missionIndex == Const.MISSION_SPACE)
		{
			createScenePlane_Sub(8, 6, -1, 5);
			createScenePlane_Sub(4, 12, -1, 5);
			createScenePlane_Sub(4, 13, -1, 5);
			createScenePlane_Sub(5, 6, -1, 5);
			createScenePlane_Sub(5, 7, -1, 5);
			createScenePlane_Sub(6, 14, -1, 5);
			createScenePlane_Sub(7, 15, -1, 5);
			createScenePlane_Sub(3, 8, -1, 5);
			createScenePlane_Sub(3, 9, -1, 5);
		}
		else if (m_missionIndex == Const.MISSION_SEA)
		{
			createScenePlane_Sub(9, 8, 9, 5);
			createScenePlane_Sub(5, 4, -1, 5);
			createScenePlane_Sub(5, 5, -1, 5);
			createScenePlane_Sub(6, 17, -1, 5);
			createScenePlane_Sub(6, 18, -1, 5);
			createScenePlane_Sub(7, 12, -1, 5);
			createScenePlane_Sub(8, 13, -1, 5);
			createScenePlane_Sub(4, 10, -1, 5);
			createScenePlane_Sub(4, 11, -1, 5);
		}
		else if (m_missionIndex == Const.MISSION_METAL)
		{
			createScenePlane_Sub(10, 10, -1, 5);
			createScenePlane_Sub(6, 2, -1, 5);
			createScenePlane_Sub(6, 3, -1, 5);
			createScenePlane_Sub(7, 4, -1, 5);
			createScenePlane_Sub(8, 8, -1, 5);
			createScenePlane_Sub(9, 9, -1, 5);
			createScenePlane_Sub(5, 17, -1, 5);
			createScenePlane_Sub(5, 18, -1, 5);
		}
		else if (m_missionIndex == Const.MISSION_MOUNT)
		{
			createScenePlane_Sub(11, 2, 3, 5);
			createScenePlane_Sub(7, 2, -1, 5);
			createScenePlane_Sub(7, 3, -1, 5);
			createScenePlane_Sub(8, 4, -1, 5);
			createScenePlane_Sub(8, 5, -1, 5);
			createScenePlane_Sub(9, 8, -1, 5);
			createScenePlane_Sub(10, 9, -1, 5);
			createScenePlane_Sub(6, 14, -1, 5);
			createScenePlane_Sub(6, 15, -1, 5);
		}
		else if (m_missionIndex == Const.MISSION_RIVER)
		{
			createScenePlane_Sub(12, 11, -1, 5);
			createScenePlane_Sub(8, 4, -1, 5);
			createScenePlane_Sub(8, 5, -1, 5);
			createScenePlane_Sub(9, 12, -1, 5);
			createScenePlane_Sub(9, 13, -1, 5);
			createScenePlane_Sub(10, 14, -1, 5);
			createScenePlane_Sub(11, 15, -1, 5);
			createScenePlane_Sub(7, 10, -1, 5);
			createScenePlane_Sub(7, 9, -1, 5);
		}
		else if (m_missionIndex == Const.MISSION_SKY)
		{
			createScenePlane_Sub(13, 8, 9, 5);
			createScenePlane_Sub(9, 17, -1, 5);
			createScenePlane_Sub(9, 18, -1, 5);
			createScenePlane_Sub(10, 14, -1, 5);
			createScenePlane_Sub(10, 15, -1, 5);
			createScenePlane_Sub(11, 10, -1, 5);
			createScenePlane_Sub(12, 11, -1, 5);
			createScenePlane_Sub(8, 12, -1, 5);
			createScenePlane_Sub(8, 13, -1, 5);
		}

		// After the scripted waves, 28 more are added. flyType cycles through 1 to 18, and the
		// plane type and count come from Const.IntRandom().
		for (int i = 0; i < 28; i++)
		{
			int flyType = i % 18 + 1;
			int planeType = m_missionIndex + (Const.IntRandom() % 6);
			createScenePlane_Sub(planeType, flyType, -1, (Const.IntRandom() % 3) + 3);
		}
	}


	private void createScenePlane_Sub(int planeType, int flyType, int flyType2,
			int planeNums)
	{
		ScenePlaneControl sp = new ScenePlaneControl();
		sp.planeType = planeType;
		sp.flyType = flyType;
		sp.flyType2 = flyType2;
		sp.planeNums = planeNums;

		m_ScenePlaneArray.add(sp);
	}


	// 创建飞机
	private void CreateEnemyPlane()
	{
		if (m_ScenePlaneArray.size() == 0)
			return;

		// The very first wave waits 3.5 seconds. Later waves use the current interval.
		double createInterval = m_createEnemyPlaneIntervalCurrent;

		if (m_currPlaneSceneIndex == 0)
			createInterval = 3.5;
		
		// Time moves forward a fixed 1/60 s per call, not real elapsed time, so the spawn rate
		// follows the frame count.
		m_dTimeInterval_PlaneScene += INTERVAL_TIME;
		if (m_dTimeInterval_PlaneScene < createInterval)
			return;

		m_dTimeInterval_PlaneScene = 0;

		ScenePlaneControl sp = m_ScenePlaneArray.get(m_currPlaneSceneIndex);

		AddEnemyPlane(sp.planeType, sp.flyType, sp.planeNums);

		// A flyType2 other than -1 spawns a second group of the same planes on another path.
		if (sp.flyType2 != -1)
			AddEnemyPlane(sp.planeType, sp.flyType2, sp.planeNums);

		m_currPlaneSceneIndex++;
		// After the last wave the list starts over from the first entry, which also brings back
		// the 3.5 s wait.
		if (m_currPlaneSceneIndex >= m_ScenePlaneArray.size())
			m_currPlaneSceneIndex = 0; // 重新开始循环添加
	}


	private void AddEnemyPlane(int planeType, int flyType, int planeCount)
	{
		PlayMusic(m_soundID_plane);
		AddEnemyPlaneSub(planeType, flyType, planeCount);
	}

	
	// Adds planeCount enemies of the given type, placed off-screen according to the fly pattern
	private void AddEnemyPlaneSub(int planeType,int flyType,int planeCount)
	{
		double col = 0;
		double height = 0;
		// On a 480-wide screen this is 48, so flyType 1 planes sit 120 pixels apart above the top
		// edge.
		double width = m_ScreenWidth * 0.1d;						// spacing between enemies

		col = width;
		height = width;
								
		for (int eIndex = 1; eIndex <= planeCount; eIndex++)
		{
			PlaneControl aplane = new PlaneControl();
			aplane.Type = planeType;
			// The short cast keeps only the low 16 bits if m_hardLevel * 5 ever exceeds the short
			// range.
			aplane.LifeValue = (short)(m_hardLevel * 5);
			aplane.flyType = flyType;
			aplane.DrawCount = 1;
			aplane.runStep = 0;
			aplane.angle = -90;
			aplane.bOver = false;
			
			if(flyType == 1 || flyType == 2 || flyType == 3)			// straight down
			{
				// Negative Y means above the screen, so these planes enter by moving down.
				aplane.PosY = -eIndex * height * 2.5d;
				if(flyType == 1)
					aplane.PosX = m_ScreenWidth * 0.5d;
				else if(flyType == 2)
					aplane.PosX = m_ScreenWidth * 0.3d;
				else if(flyType == 3)
					aplane.PosX = m_ScreenWidth * 0.7d;
			}
			else if(flyType == 4 || flyType == 6)
			{
				aplane.PosY = m_ScreenHeight * 0.3d;
				// X beyond m_ScreenWidth places the plane past the right edge. Patterns 4 and 6
				// then move it left until it crosses that edge.
				aplane.PosX = m_ScreenWidth + eIndex * col * 4.0d;
			}
			else if(flyType == 5 || flyType == 7)
			{
				aplane.PosY = m_ScreenHeight * 0.3d;
				aplane.PosX = -eIndex * col * 4.0d;
			}
			else if(flyType == 8)
			{
				aplane.PosY = m_ScreenHeight * 0.1d;
				aplane.PosX = -eIndex * col * 5.0d;
			}
			else if(flyType == 9)
			{
				aplane.PosY = m_ScreenHeight * 0.1d;
				aplane.PosX = m_ScreenWidth + eIndex * col * 5.0d;
			}
			else if(flyType == 10)
			{
				aplane.PosY = -eIndex * col * 3.0d;
				aplane.PosX = m_ScreenWidth * 0.5d;
			}
			else if(flyType == 11)
			{
				aplane.PosY = m_ScreenHeight * 0.3d;
				aplane.PosX = -eIndex * col * 3.5d;
			}
			else if(flyType == 12)
			{
				aplane.PosY = m_ScreenHeight * 0.2d;
				aplane.PosX = m_ScreenWidth + eIndex * col * 4.0d;
			}
			else if(flyType == 13)
			{
				aplane.PosY = m_ScreenHeight * 0.2d;
				aplane.PosX = -eIndex * col * 4.0d;
			}
			else if(flyType == 14)
			{
				aplane.PosY = -eIndex * col * 3.5d;
				aplane.PosX = m_ScreenWidth * 0.7d;
			}
			else if(flyType == 15)
			{
				aplane.PosY = -eIndex * col * 3.5d;
				aplane.PosX = m_ScreenWidth * 0.3d;
			}
			else if(flyType == 16)
			{
				// Initial speed for pattern 16, equal to the per-frame distance its step 0 uses.
				// ChangeFlyPos_16 then slows it to zero and sends it back up.
				aplane.speed = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
				aplane.PosY = -eIndex * col * 3.0d;
				// The modulo throws ArithmeticException when m_ScreenHeight * 0.4 truncates to 0,
				// which happens for heights below 3. Java's % keeps the sign of the dividend, so a
				// negative IntRandom value would shift the plane left of 0.3 of the width.
				aplane.PosX = m_ScreenWidth * 0.3d + Const.IntRandom() % (int)( m_ScreenHeight * 0.4d);
			}
			else if(flyType == 17)
			{
				aplane.PosY = -eIndex * col * 3.0d;
				aplane.PosX = m_ScreenWidth * 0.25d;
			}
			else if(flyType == 18)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX =  m_ScreenWidth * 0.75d;
			}
			else if(flyType == 19)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX = m_ScreenWidth * 0.3d + Const.IntRandom() % (int)( m_ScreenHeight * 0.4d);
			}
			else if(flyType == 20)
			{
				aplane.PosX = -eIndex * height * 2.5d;
				aplane.PosY = m_ScreenHeight * 0.3d;
			}
			else if(flyType == 21)
			{
				aplane.PosX = m_ScreenWidth + eIndex * height * 2.5d;
				aplane.PosY = m_ScreenHeight * 0.3d;
			}
			else if(flyType == 22)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX = m_ScreenWidth * 0.3d + Const.IntRandom() % (int)( m_ScreenHeight * 0.4d);
			}
			else if(flyType == 23)
			{
				aplane.PosY = -eIndex * height * 2.5d;
				aplane.PosX = m_ScreenWidth * 0.5d ;
			}
						
			m_EnemyPlaneArray.add(aplane);
		}									
	}

	
	// Moves one enemy plane one frame along its fly pattern
	private void ChangeFlyPos(int flyType, PlaneControl plane)
	{
		// On an 800-high screen this is 6 pixels per frame. Patterns 1 to 3 halve it to 3.
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 1.5d;
		
		if(flyType >= 1 && flyType <= 3)
		{
			dis /= 2.0d;
			plane.PosY += dis;
			// The 50-pixel margin lets the sprite clear the bottom edge completely before the
			// plane is marked over.
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
		else if(flyType == 4)
			ChangeFlyPos_4(plane);
		else if(flyType == 5)
			ChangeFlyPos_5(plane);
		else if(flyType == 6)
			ChangeFlyPos_6(plane);
		else if(flyType == 7)
			ChangeFlyPos_7(plane);
		else if(flyType == 8)
			ChangeFlyPos_8(plane);
		else if(flyType == 9)
			ChangeFlyPos_9(plane);
		else if(flyType == 10)
			ChangeFlyPos_10(plane);
		else if(flyType == 11)
			ChangeFlyPos_11(plane);
		else if(flyType == 12)
			ChangeFlyPos_12(plane);
		else if(flyType == 13)
			ChangeFlyPos_13(plane);
		else if(flyType == 14)
			ChangeFlyPos_14(plane);
		else if(flyType == 15)
			ChangeFlyPos_15(plane);
		else if(flyType == 16)
			ChangeFlyPos_16(plane);
		else if(flyType == 17)
			ChangeFlyPos_17(plane);
		else if(flyType == 18)
			ChangeFlyPos_18(plane);
		else if(flyType == 19)
			ChangeFlyPos_19(plane);
		else if(flyType == 20)
			ChangeFlyPos_20(plane);
		else if(flyType == 21)
			ChangeFlyPos_21(plane);
		else if(flyType == 22)
			ChangeFlyPos_22(plane);
		else if(flyType == 23)
			ChangeFlyPos_23(plane);
		else if(flyType == 24)
			ChangeFlyPos_24(plane);
		else if(flyType == 25)
			ChangeFlyPos_25(plane);
	}

	
	/**
	 * Enters from the right and climbs at 145 degrees. It then swings half a circle clockwise on
	 * screen, runs back out at 285 degrees and finally drops off the bottom. runStep holds the
	 * phase and must start at 0.
	 */
	private void ChangeFlyPos_4(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.0d;
		double dradius = m_ScreenHeight * 0.25d;
		// Step 0 pins Y, so planes queued at any height still enter level.
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.3d;
			plane.PosX -= dis;
			if(plane.PosX <= m_ScreenWidth)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 2.5307274153917776;						// 145 degrees
			// Y is subtracted because screen Y grows downward. This makes the angle behave as in
			// ordinary math axes.
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du)*dis;
			if(plane.PosX <= m_ScreenWidth * 0.7d)
			{
				plane.runStep = 2;
				plane.ReserveValue1= plane.PosX;
				// The centre is one radius below the point where the plane leaves the straight
				// line. Starting at 90 degrees therefore places the plane exactly on the circle,
				// with no jump.
				plane.ReserveValue2= plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			// 100 degrees per second, so the 180-degree sweep takes 1.8 seconds, about 108 frames.
			plane.AroundAngle += INTERVAL_TIME * 50.0d * 2.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos( Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY= plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			// Checked with >= because the angle advances in steps of about 1.67 degrees and can
			// overshoot 270.
			if(plane.AroundAngle >= 270.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			double du = 4.97418836818384;						// 285 degrees
			plane.PosX = posx + Math.cos(du)*dis;
			plane.PosY = posy - Math.sin(du) * dis;
			
			if(plane.PosX >= m_ScreenWidth * 0.7d)
				plane.runStep = 4;
		}
		else if(plane.runStep == 4)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	/**
	 * Mirror of pattern 4. It enters from the left at 35 degrees and turns the circle the other
	 * way, from 90 down to -90 degrees.
	 */
	private void ChangeFlyPos_5(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.0d;
		double dradius = m_ScreenHeight * 0.25d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.3d;
			plane.PosX += dis;
			if(plane.PosX >= 0.0d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 0.6108652381980153;						// 35 degrees
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du) * dis;
			if(plane.PosX >= m_ScreenWidth * 0.3d)
			{
				plane.runStep = 2;
				plane.ReserveValue1 = plane.PosX;
				plane.ReserveValue2 = plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			plane.AroundAngle -= INTERVAL_TIME * 50.0d * 2.0d;
			plane.PosX= plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY= plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.AroundAngle <= -90.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			double du = 4.4505895925855405;						// 255 degrees
			plane.PosX = posx + Math.cos(du) * dis;
			plane.PosY = posy - Math.sin(du) * dis;
			if(plane.PosX <= m_ScreenWidth * 0.3d)
				plane.runStep = 4;
		}
		else if(plane.runStep == 4)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	
	/**
	 * Like pattern 4 but faster. It enters at mid-height and turns only a quarter circle, at 70
	 * degrees per second, before falling straight down.
	 */
	private void ChangeFlyPos_6(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.5d;
		double dradius = m_ScreenHeight * 0.25d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.5d;
			plane.PosX -= dis;
			if(plane.PosX <= m_ScreenWidth)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 2.1816615649929116;						// 125 degrees
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du)*dis;
			if(plane.PosX <= m_ScreenWidth * 0.6d)
			{
				plane.runStep = 2;

				plane.ReserveValue1 = plane.PosX;
				plane.ReserveValue2 = plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			// A quarter turn at this rate takes about 1.3 seconds.
			plane.AroundAngle += INTERVAL_TIME * 70.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY = plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.AroundAngle >= 180.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	/**
	 * Mirror of pattern 6, entering from the left.
	 */
	private void ChangeFlyPos_7(PlaneControl plane)
	{
		double posx = plane.PosX;
		double posy = plane.PosY;
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 2.5d;
		double dradius = m_ScreenHeight * 0.25d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.5d;
			plane.PosX += dis;
			if(plane.PosX >= 0.0d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			double du = 0.9599310885968813;						// 55 degrees
			plane.PosY = posy - Math.sin(du)*dis;
			plane.PosX = posx + Math.cos(du)*dis;
			if(plane.PosX >= m_ScreenWidth * 0.4d)
			{
				plane.runStep = 2;
				plane.ReserveValue1= plane.PosX;
				plane.ReserveValue2= plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 2)
		{
			plane.AroundAngle -= INTERVAL_TIME * 70.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY= plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.AroundAngle <= -0.0d)
				plane.runStep = 3;
		}
		else if(plane.runStep == 3)
		{
			plane.PosY = posy + dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}


	/**
	 * Sweeps a large arc of half the screen height, starting from the top of the circle, then
	 * drops once X passes 0.7 of the width. If the arc never reaches that X, the plane keeps
	 * circling.
	 */
	private void ChangeFlyPos_8(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 3.0d;
		double dradius = m_ScreenHeight * 0.5d;
		
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.1d;
			plane.PosX += dis;
			if(plane.PosX >= 0.0d)
			{
				plane.runStep = 1;
				plane.ReserveValue1 = plane.PosX;
				plane.ReserveValue2 = plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle -= INTERVAL_TIME * 50.0d;
			plane.PosX = plane.ReserveValue1+ Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY = plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			// The exit test uses position rather than angle, so the length of the arc depends on
			// the screen's aspect ratio.
			if(plane.PosX >= m_ScreenWidth * 0.7d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}


	/**
	 * Mirror of pattern 8, entering from the right and leaving the arc once X falls below 0.3 of
	 * the width.
	 */
	private void ChangeFlyPos_9(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 3.0d;
		double dradius = m_ScreenHeight * 0.5d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenHeight * 0.1d;
			plane.PosX -= dis;
			if(plane.PosX <= m_ScreenWidth)
			{
				plane.runStep = 1;
				plane.ReserveValue1= plane.PosX;
				plane.ReserveValue2= plane.PosY + dradius;
				plane.AroundAngle = 90.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle += INTERVAL_TIME * 50.0d;
			plane.PosX = plane.ReserveValue1 + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			plane.PosY = plane.ReserveValue2 - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * dradius;
			if(plane.PosX <= m_ScreenWidth * 0.3d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	
	private void ChangeFlyPos_10(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenHeight * 0.3d * 1.5d;
		plane.PosY+= dis;
		// Weaves about the centre line with an amplitude of 80 pixels. X is computed from Y alone,
		// so the weave is identical for every plane. m_ScreenWidth / 2 is integer division and
		// drops the half pixel on odd widths.
		plane.PosX = m_ScreenWidth / 2 + 80.0d * Math.sin(plane.PosY / 50.0d);
		if(plane.PosY - 50.0d > m_ScreenHeight)
			plane.bOver = true;
	}

	
	/**
	 * Crosses the screen with a sine wave of 50 pixels around 0.3 of the height, and is marked
	 * over 50 pixels past the right edge.
	 */
	private void ChangeFlyPos_11(PlaneControl plane)		// left to right
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.0d;
		plane.PosX += dis;
		plane.PosY = m_ScreenHeight * 0.3d + Math.sin(plane.PosX / 30.0d) * 50.0d;
		if(plane.PosX - 50.0d > m_ScreenWidth)
			plane.bOver = true;
	}


	private void ChangeFlyPos_12(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			// Y is taken from the width here, not the height.
			plane.PosY = m_ScreenWidth * 0.2d;
			plane.PosX -= dis;
			// Pattern 12 turns to fall straight down once X reaches 0.6 of the width. Pattern 13,
			// below, mirrors this from the left.
			if(plane.PosX <= m_ScreenWidth * 0.6d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

		
	private void ChangeFlyPos_13(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY = m_ScreenWidth * 0.2d;
			plane.PosX += dis;
			if(plane.PosX >= m_ScreenWidth * 0.4d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	
	private void ChangeFlyPos_14(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY += dis;
			plane.PosX = m_ScreenWidth * 0.7d;
			if(plane.PosY >= m_ScreenHeight * 0.3d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			// Half as much sideways as down gives a slope of about 27 degrees.
			plane.PosX -= dis * 0.5d;
			if(plane.PosX < m_ScreenWidth * 0.3d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}

	
	private void ChangeFlyPos_15(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY += dis;
			plane.PosX = m_ScreenWidth * 0.3d;
			if(plane.PosY >= m_ScreenHeight * 0.3d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.PosY += dis;
			plane.PosX += dis * 0.5d;
			if(plane.PosX > m_ScreenWidth * 0.7d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.PosY += dis;
			if(plane.PosY - 50.0d > m_ScreenHeight)
				plane.bOver = true;
		}
	}


	/**
	 * Drops to 0.4 of the height, then brakes by 10% of the entry speed per frame. It stops after
	 * 10 frames, then accelerates upward at half that rate and exits through the top.
	 */
	private void ChangeFlyPos_16(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY  += dis;
			if(plane.PosY >= m_ScreenHeight * 0.4d)
				plane.runStep = 1;
		}
		else if(plane.runStep == 1)
		{
			plane.speed -= INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d * 0.1d;
			plane.PosY += plane.speed;
			// Step 2 expects speed at or just below zero, so the climb restarts from rest.
			if(plane.speed <= 0.0d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			plane.speed += INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d * 0.05d;
			plane.PosY -= plane.speed;
			if(plane.PosY + 50.0d < 0.0d)		// left through the top of the screen
				plane.bOver = true;
		}
	}

	
	private void ChangeFlyPos_17(PlaneControl plane)
	{
		double dis = INTERVAL_TIME * m_ScreenWidth * 0.3d * 2.5d;
		if(plane.runStep == 0)
		{
			plane.PosY  += dis;
			if(plane.PosY >= m_ScreenHeight * 0.4d)
			{
				plane.runStep = 1;
				// Starting at 180 degrees puts the plane on the left side of a circle centred at
				// mid-width, 0.4 of the height.
				plane.AroundAngle = 180.0d;								// start angle on the circle
			}
		}
		else if(plane.runStep == 1)
		{
			// A fixed 4 degrees per frame, not scaled by INTERVAL_TIME. The 180-degree turn
			// therefore takes 45 frames.
			plane.AroundAngle += 4.0d;
			double rd = m_ScreenWidth * 0.25d;
			plane.PosX = m_ScreenWidth * 0.5d + Math.cos(Const.Angle2Radian(plane.AroundAngle)) * rd;
			plane.PosY = m_ScreenHeight* 0.4d - Math.sin(Const.Angle2Radian(plane.AroundAngle)) * rd;
			if(plane.AroundAngle > 360.0d)
				plane.runStep = 2;
		}
		else if(plane.runStep == 2)
		{
			// After the half circle the plane is at the right side and flies back up off the top.
			plane.PosY -= dis;
			if(plane.PosY + 50.0d < 0.0d)
				plane.bOver = true;
		}
	}

	
	
	private void ChangeFlyPos_18(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			if(plane.PosY>=m_ScreenHeight*0.4)
			{
				plane.runStep = 1;
				plane.AroundAngle = 0;
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle-=4;
			
			double rd = m_ScreenWidth*0.25;
			
			plane.PosX = m_ScreenWidth*0.5+Math.cos(Const.Angle2Radian(plane.AroundAngle))*rd;
			plane.PosY = m_ScreenHeight*0.4-Math.sin(Const.Angle2Radian(plane.AroundAngle))*rd;			
			
			
			// Beginning at 0 and subtracting 4 per frame, the angle first goes below -180 after 46
			// frames, just past half a circle round the centre.
			if(plane.AroundAngle<-180)
			{
				plane.runStep = 2;
			}
		}
		else if(plane.runStep == 2)
		{
			plane.PosY-=Offset;	
			
			// The 50 margin lets the plane get fully above the screen before it is flagged for
			// removal.
			if(plane.PosY+50<0)
			{
				plane.bOver = true;
			}			
		}
	}

	
	private void ChangeFlyPos_19(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			if(plane.PosY>=m_ScreenHeight*0.2)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 1)
		{
			// Each pass moves right at 0.3 of the base speed, so a sweep between the 0.25 and 0.75
			// screen-width marks takes about half a screen width divided by that step.
			plane.PosX+=Offset*0.3;
			
			//右侧
			if(plane.PosX>=m_ScreenWidth*0.75)
			{
				plane.runStep = 2;
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 2)
		{
			// DrawCount is cleared on entering this step and raised once per frame in
			// drawEnemyPlane, so this is a pause of about 40 frames before turning back.
			if(plane.DrawCount>=40)
			{
				plane.runStep = 3;
			}						
		}
		else if(plane.runStep == 3)
		{
			plane.PosX-=Offset*0.3;
			//左侧
			if(plane.PosX<=m_ScreenWidth*0.25)
			{
				plane.runStep = 4;
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 4)
		{
			if(plane.DrawCount>=40)
			{
				// Returning to step 1 makes the left-right patrol repeat with no exit, so a plane
				// of this type leaves the list only through damage or collision.
				plane.runStep = 1;
			}						
		}		
	}

	
	private void ChangeFlyPos_20(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX+=Offset;
			
			if(plane.PosX>=m_ScreenWidth*0.5)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}						
	}

	
	private void ChangeFlyPos_21(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX-=Offset;
			
			if(plane.PosX<=m_ScreenWidth*0.5)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}						
	}

	
	private void ChangeFlyPos_22(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			if(plane.PosY>=m_ScreenHeight*0.25)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;	
			}
		}	
	}

	
	private void ChangeFlyPos_23(PlaneControl plane)
	{		
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosY+=Offset;
			
			// Stopping one radius above the circle centre puts the plane on the circle's top
			// point, which is where angle 90 starts the orbit in step 1.
			if(plane.PosY>=m_ScreenHeight*0.25-m_ScreenWidth*0.25)
			{
				plane.runStep = 1;
				plane.AroundAngle = 90;		
				plane.DrawCount = 0;
			}
		}
		else if(plane.runStep == 1)
		{
			plane.AroundAngle+=4;
			
			double rd = m_ScreenWidth*0.25;
			
			plane.PosX = m_ScreenWidth*0.5+Math.cos(Const.Angle2Radian(plane.AroundAngle))*rd;
			plane.PosY = m_ScreenHeight*0.25-Math.sin(Const.Angle2Radian(plane.AroundAngle))*rd;
		}					
	}

	
	private void ChangeFlyPos_24(PlaneControl plane)
	{
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX+=Offset;
			
			if(plane.PosX>=m_ScreenWidth*0.3)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}						
	}

	
	private void ChangeFlyPos_25(PlaneControl plane)
	{	
		double Offset = INTERVAL_TIME*m_ScreenWidth*0.30*2.5;
		
		if(plane.runStep ==0)
		{
			plane.PosX-=Offset;
			
			if(plane.PosX<=m_ScreenWidth*0.7)
			{
				plane.runStep = 1;
				plane.DrawCount = 0;
			}
		}
	}


	private void drawEnemyPlane()
	{
		CreateEnemyPlane();
		
		if(m_EnemyPlaneArray.size()==0)
			return;		
		
		double ww = m_ScreenWidth*0.15;						
		double hh = ww;
		
		// The list is walked from the end so that removing index i does not shift the planes still
		// to be visited.
		for(int i=m_EnemyPlaneArray.size()-1;i>=0;i--)
		{
			PlaneControl plane = m_EnemyPlaneArray.get(i);
						
			plane.DrawCount++;
			plane.PosX-=m_sceneMoveXOffset;
			
			//每3帧向玩家飞机转向一次，每次最多5度
			if(plane.DrawCount%3==0)
			{				
				double angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, plane.PosX, plane.PosY);
				// The turn is clamped to 5 degrees; the result is cast to int, so fractional gaps
				// are dropped.
				double gap = Const.dmin(Const.dabs(angle-plane.angle), 5);
				
				if(angle>plane.angle)
				{
					plane.angle = (int)(plane.angle+gap);
				}
				else if(angle<plane.angle)
				{
					plane.angle = (int)(plane.angle-gap);
				}
			}															
			
			ChangeFlyPos(plane.flyType,plane);

			drawEnemyPlane_sub(plane);

						
			// The hit box is a square of 0.15 screen width centred on the plane's position.
			plane.LifeValue-=JudgeMyBulletPeng(new CGRect(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh));
																			
			//炸弹作用时，屏幕内的敌机持续掉血
			if(m_BombArray.size()>0&&m_SessionDrawCount%2==0)
			{
				if(plane.PosY>0&&plane.PosX>0&&plane.PosX<m_ScreenWidth)
				{
					plane.LifeValue--;
				}
				
			}
			
			
			if(plane.LifeValue<=0)
			{
				
				AddScore(50,1);
				
				AddExplo(2,plane.PosX, plane.PosY);
				AddJiafen(1,plane.PosX, plane.PosY);
				
				m_EnemyPlaneArray.remove(i);
			}
			else
			{
				//发射子弹
				createEnemyBullet(plane);
				
				// A plane that hits the player's plane is removed and exploded, with no score
				// added.
				if(JudgeMyPlanePeng(new CGRect(plane.PosX-ww/2,plane.PosY-hh/2,ww,hh),plane.LifeValue))
				{
					AddExplo(2,plane.PosX, plane.PosY);
					
					m_EnemyPlaneArray.remove(i);
				}
				else if(plane.bOver)
					m_EnemyPlaneArray.remove(i);
			}
			
		}			
	}


    /**
     * Draws one enemy plane centred on PosX, PosY; sizes are fractions of the screen width, so
     * they scale with the device. An unknown Type draws nothing.
     */
    private void drawEnemyPlane_sub( PlaneControl plane ) {
        double ww, hh;
        ww = m_ScreenWidth*0.12;
        hh = ww;
        // This default rect is always replaced by rect.Make in each branch; drawing is done in a
        // translated and rotated frame, so rects are centred on the origin.
        CGRect rect = new CGRect( plane.PosX-ww/2, plane.PosY-hh/2, ww, hh );

        if ( plane.Type == 1 ) {
            ww = m_ScreenWidth*0.15;
            hh = ww*0.8;
            // Every draw loads the identity first and again afterwards, so no translation or
            // rotation leaks into the next sprite.
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            // The sprite is rotated by -(angle+90) degrees to face the direction of travel.
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall1.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 2 ) {
            ww = m_ScreenWidth*0.12;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall2.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 3 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall3.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 4 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall4.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 5 ) {
            // WindAngle swings by 3 degrees a frame between about +40 and -40, with WindStep
            // setting the direction. The animation advances only when the plane is drawn.
            if ( plane.WindStep == 0 ) {
                plane.WindAngle += 3;
                if ( plane.WindAngle >= 40 )
                    plane.WindStep = 1;
            }
            else if ( plane.WindStep == 1 ) {
                plane.WindAngle -= 3;
                if ( plane.WindAngle <= -40 )
                    plane.WindStep = 0;
            }
            ww = m_ScreenWidth*0.14;
            hh = ww;

            // Each wing is placed a quarter of the body width from the centre, perpendicular to
            // the heading; y is subtracted because screen y grows downward relative to the angle.
            double xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -((float)plane.angle+ (float)plane.WindAngle), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall5_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            // The right wing turns the opposite way from the left one (angle - WindAngle - 180),
            // so the pair flaps as mirrors.
            m_gl.glRotatef( -(float)(plane.angle-plane.WindAngle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall5_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();


            // The body is drawn after the wings so that it covers their roots.
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall5.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 6 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall6.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();


            //chibang
            plane.WindAngle -= 10;
            ww = m_ScreenWidth*0.14;
            hh = ww;

            double xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle+plane.WindAngle), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall6_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle-plane.WindAngle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall6_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 7 ) {
            // WindAngle swings by 1 degree a frame between 40 and 90.
            if ( plane.WindStep == 0 ) {
                plane.WindAngle += 1;
                if ( plane.WindAngle >= 90 )
                    plane.WindStep = 1;
            }
            else if ( plane.WindStep == 1 ) {
                plane.WindAngle -= 1;
                if ( plane.WindAngle <= 40 )
                    plane.WindStep = 0;
            }
            ww = m_ScreenWidth*0.14;
            hh = ww;

            double xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle+plane.WindAngle), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall7_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+ww*0.25*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-ww*0.25*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle-plane.WindAngle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall7_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();

            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall7.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 8 ) {
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall8.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 9 ) {
            // WindDis moves by 2 each frame between 0.12 and 0.28 of the screen width, and the
            // wings sit at a tenth of that distance from the centre, so they slide in and out.
            if ( plane.WindStep == 0 ) {
                plane.WindDis += 2;
                if ( plane.WindDis >= m_ScreenWidth*0.28 )
                    plane.WindStep = 1;
            }
            else if ( plane.WindStep == 1 ) {
                plane.WindDis -= 2;
                if ( plane.WindDis <= m_ScreenWidth*0.12 )
                    plane.WindStep = 0;
            }
            ww = m_ScreenWidth*0.14;
            hh = ww;

            double xx = plane.PosX+plane.WindDis*0.1*Math.cos(Const.Angle2Radian(plane.angle+90));
            double yy = plane.PosY-plane.WindDis*0.1*Math.sin(Const.Angle2Radian(plane.angle+90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)plane.angle, 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall9_chibangleft.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
            xx = plane.PosX+plane.WindDis*0.1*Math.cos(Const.Angle2Radian(plane.angle-90));
            yy = plane.PosY-plane.WindDis*0.1*Math.sin(Const.Angle2Radian(plane.angle-90));
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)xx, (float)yy, 0 );
            m_gl.glRotatef( -(float)(plane.angle-180), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall9_chibangright.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();

            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall9.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 10 ) {
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall10.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 11 ) {
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall11.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 12 ) {
            // This plane ignores its heading and spins by 6 degrees a frame.
            plane.AroundAngle += 6;
            ww = m_ScreenWidth*0.16;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( (float)plane.AroundAngle, 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall12.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
        else if ( plane.Type == 13 ) {
            ww = m_ScreenWidth*0.14;
            hh = ww;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( -(plane.angle+90), 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall13.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();

            // The wide overlay, 0.38 by 0.19 of the screen width, spins by 20 degrees a frame on
            // top of the body.
            plane.SelfAngle += 20;
            ww = m_ScreenWidth*0.38;
            hh = ww*0.5;
            m_gl.glLoadIdentity();
            m_gl.glTranslatef( (float)plane.PosX, (float)plane.PosY, 0 );
            m_gl.glRotatef( (float)plane.SelfAngle, 0, 0, 1 );
            rect.Make( 0-ww/2, 0-hh/2, ww, hh );
            m_Pic.tEnemySmall13_chibang.drawInRect( m_gl, rect );
            m_gl.glLoadIdentity();
        }
    }


    // Returns the damage of the first player shot (missile, add-on bullet or grid bullet) hitting rectSour, 0 if none
    private int JudgeMyBulletPeng( CGRect rectSour ) {
        int ret = 0;
        // A target whose vertical centre is at or above zero is skipped, and no shot is used up.
        if ( rectSour.origin.y+rectSour.size.height/2 <= 0 )
        {
            return ret;
        }
        // Missiles are tested first and add-on bullets second; the first that hits decides the
        // damage, and the grid is not checked.
        ret = JudgeMyMisPeng( rectSour );
        if ( ret > 0 )
            return ret;
        ret = JudgeMyAddPeng( rectSour );
        if ( ret > 0 )
            return ret;
        // The target is clipped to the screen inset by one pixel so that grid lookups only see
        // on-screen coordinates.
        CGRect rr = new CGRect( 1, 1, m_ScreenWidth-1, m_ScreenHeight-1 );
        CGRect rect = Const.CGRectIntersection( rr, rectSour );
        if ( Const.CGRectIsNull( rect ) )
        {
            return ret;
        }
        // Both corners of the overlap are mapped to check-grid cells; a negative index means that
        // corner falls in no cell, and the scan below covers every cell from the top-left cell to
        // the bottom-right cell.
        int index1 = getCheckGridIndex( rect.origin.x, rect.origin.y );
        int index4 = getCheckGridIndex( rect.origin.x+rect.size.width, rect.origin.y+rect.size.height );
        if ( index1 < 0
                && index4 < 0 )
        {
            return ret;
        }
        // Only the bottom-right corner maps to a cell here, so that single cell is tested instead
        // of a range.
        if ( index1 < 0
                && index4 > 0 )
        {
            GridControl grid = m_checkGridArray.get(index4);
            if ( grid.bulletArrayIndex == -1 )
                return ret;
            if ( JudgeMyBulletPeng_DealGrid( grid, rectSour ) )
            {
                grid.bulletArrayIndex = -1;
                AddExplo( 1, rectSour.origin.x+rectSour.size.width/2, rectSour.origin.y+rectSour.size.height/2 );
                ret = GetMyBulletPower( grid.bulletType );
            }
            return ret;
        }
        // The flat index is row*m_checkGridCols+col, so division and remainder recover the row and
        // column; for example, with 10 columns index 37 gives row 3, col 7.
        int row1 = index1/m_checkGridCols;
        int col1 = index1%m_checkGridCols;
        int row2 = index4/m_checkGridCols;
        int col2 = index4%m_checkGridCols;
        // A top-left cell that lies after the bottom-right cell in either axis gives an empty
        // range, so nothing is tested.
        if ( row1 > row2
                || col1 > col2 )
        {
            return ret;
        }
        for ( int i=row1; i<=row2; i++ )
        {
            for ( int j=col1; j<=col2; j++ )
            {
                int currIndex = m_checkGridCols*i+j;
                if ( m_checkGridArray.size() < currIndex ) { continue; }
                GridControl grid = m_checkGridArray.get( currIndex );
                if ( grid.bulletArrayIndex == -1 )
                    continue;
                if ( JudgeMyBulletPeng_DealGrid( grid, rectSour ) )
                {
                    // Setting bulletArrayIndex to -1 marks the cell as spent, so later calls this
                    // frame skip it.
                    grid.bulletArrayIndex = -1;
                    AddExplo( 1, rectSour.origin.x+rectSour.size.width/2, rectSour.origin.y+rectSour.size.height/2 );
                    ret = GetMyBulletPower( grid.bulletType );
                    // Only the first hit cell counts: one target takes damage from one grid bullet
                    // per call.
                    return ret;
                }
            }
        }
        return ret;

    }


    /**
     * Types 3 and 4 draw a hit flash centred on the target and always report a hit without
     * removing anything; other types hit only while their stored index is still inside
     * m_bulletSelfArray, and that bullet is then removed.
     */
    private boolean JudgeMyBulletPeng_DealGrid( GridControl grid, CGRect rectSour ) {
        boolean ret = false;
        if ( grid.bulletType == 3 || grid.bulletType == 4 ) {
            // The flash is a square 0.4 of the screen width, centred on the target's centre.
            double ww = m_ScreenWidth*0.4;
            double hh = ww;
            CGRect rr = new CGRect( rectSour.origin.x+rectSour.size.width/2-ww/2, rectSour.origin.y+rectSour.size.height/2-hh/2, ww, hh );
            if ( grid.bulletType == 3 ) {
                m_Pic.tBullet_Self2hit.drawInRect( m_gl, rr );
            }
            if ( grid.bulletType == 4 ) {
                m_Pic.tBullet_Self3hit.drawInRect( m_gl, rr );
                // A type 4 hit whose BulletHost is 1 records this grid's bullet index in
                // m_Main.Laser2TargetIndex, narrowed to short.
                if ( grid.BulletHost == 1 )
                    m_Main.Laser2TargetIndex = (short)grid.bulletArrayIndex;
            }
            ret = true;
        }
        else {
            if ( grid.bulletArrayIndex < m_bulletSelfArray.size() )
            {
                ret = true;
                // Removing by int index shifts every later element down, so bulletArrayIndex
                // values held by other cells that point past this one now refer to the next
                // bullet.
                m_bulletSelfArray.remove( grid.bulletArrayIndex );
            }
        }
        return ret;
    }


    /**
     * Each missile is treated as a box 0.05 of the screen width wide and half as tall; the first
     * overlap explodes at the missile, removes it, and returns 8.
     */
    private int JudgeMyMisPeng( CGRect rectSour ) {

        double ww = m_ScreenWidth*0.05;
        double hh = ww*0.5;
        if ( m_SelfMisArray1.size() > 0 ) {
            // Iterating from the end keeps the remaining indices valid after remove(i); the method
            // returns right after the removal anyway.
            for ( int i=m_SelfMisArray1.size()-1; i>=0; i-- )
            {
                MisControl bullet = m_SelfMisArray1.get( i );
                CGRect rectMis = new CGRect( bullet.PosX-ww/2, bullet.PosY-hh/2, ww, hh );
                CGRect rect = Const.CGRectIntersection( rectMis, rectSour );
                if (!Const.CGRectIsNull( rect ))
                {
                    AddExplo( 5, bullet.PosX, bullet.PosY );
                    // The path of a first-list missile is cleared before removal; second-list
                    // missiles are removed as they are.
                    bullet.PathArray.clear();
                    m_SelfMisArray1.remove( i );
                    return 8;
                }
            }
        }
        if ( m_SelfMisArray2.size() > 0 ) {
            for ( int i=m_SelfMisArray2.size()-1; i>=0; i-- )
            {
                MisControl bullet = m_SelfMisArray2.get( i );
                CGRect rectMis = new CGRect( bullet.PosX-ww/2, bullet.PosY-hh/2, ww, hh );
                CGRect rect = Const.CGRectIntersection( rectMis, rectSour );
                if (!Const.CGRectIsNull( rect ))
                {
                    AddExplo( 5, bullet.PosX, bullet.PosY );
                    m_SelfMisArray2.remove( i );
                    return 8;
                }
            }
        }
        return 0;
    }


    /**
     * Returns 3 for the first add-on bullet that overlaps rectSour, treating each bullet as a box
     * 0.15 by 0.045 of the screen width; a null rect counts as no hit.
     */
    private int JudgeMyAddPeng( CGRect rectSour ) {
        if ( rectSour == null ) { return 0; }
        double ww = m_ScreenWidth*0.15;
        double hh = ww*0.3;

        if ( m_SelfAddArray.size() > 0 ) {
            for ( int i=m_SelfAddArray.size()-1; i>=0; i-- ) {
                BulletControl bullet = m_SelfAddArray.get( i ) ;
                CGRect rectMis = new CGRect( bullet.bulletPosX-ww/2, bullet.bulletPosY-hh/2, ww, hh );
                CGRect rect = Const.CGRectIntersection( rectMis, rectSour );
                if (!Const.CGRectIsNull( rect )) {
                    AddExplo( 5, bullet.bulletPosX, bullet.bulletPosY );
                    m_SelfAddArray.remove( i );
                    return 3;
                }
            }
        }

        return 0;
    }

	
    /**
     * Decides whether rectSour hits the main plane and applies power as damage; true means the hit
     * was absorbed (by a shield or the plane), false means no hit counted.
     */
    private boolean JudgeMyPlanePeng(CGRect rectSour, short power){
    	// No hits land while paused, once life is gone, or while MainNum > 0 and bStart is set.
    	if(m_bPause) return false;
    	if(m_Main.LifeValue <= 0) return false;
    	
    	if(m_Main.MainNum > 0 && m_Main.bStart) {
    		return false;
    	}

    	// Shields only take the hit when the blow would not finish the plane on its own (power <=
    	// LifeValue); a stronger blow goes on to the body test below.
    	if(m_Main.BaohuNums > 0 && power <= m_Main.LifeValue) {
    		boolean bBaohu = JudgeBaohuPeng(rectSour, true);
    		if(bBaohu){
    			AddExplo(0, rectSour.origin.x + rectSour.size.width / 2, rectSour.origin.y + rectSour.size.height * 0.8);
    			return true;
    		}
    	}
    	
    	// only a small core of the main plane counts as a hit area
    	double zoom = 0.20;
    	// Box of zoom * size centred on PosX/PosY, e.g. width 100 and height 80 give a 20 x 16 box
    	// from PosX-10, PosY-8.
    	CGRect rectMain = new CGRect(m_Main.PosX  - m_Main.width  * zoom / 2, m_Main.PosY  - m_Main.height * zoom / 2,
    								 m_Main.width * zoom,                     m_Main.height * zoom);
        CGRect rect = Const.CGRectIntersection(rectSour, rectMain);
        if( Const.CGRectIsNull(rect)) return false;

        AddExplo(1, rect.origin.x, rect.origin.y);
        m_Main.LifeValue -= power;
        // LifeValue is set to 0 after the save so later checks see exactly zero, not a negative
        // remainder.
        if(m_Main.LifeValue <= 0) {
        	AddExplo(2, rect.origin.x, rect.origin.y);
        	AddExplo(3, rect.origin.x, rect.origin.y);
        	saveGame();
        	//----- boom powerbullet 
        	m_Main.LifeValue = 0;
        	// Capped at 3 and the loop runs addCount+1 times, e.g. BulletLevel 5 gives 4 bullets
        	// with bulletLevel 2, 3, 4, 5.
        	int addCount = m_Main.BulletLevel;
        	if(addCount > 3) addCount = 3;
  
        	BulletControl bullet;
        	for(int i=0; i<=addCount; i++){
	        	bullet = new BulletControl();
	        	bullet.bulletType  = 1;
	        	bullet.bulletPosX  = m_Main.PosX;
	        	bullet.bulletPosY  = m_Main.PosY;
	        	bullet.angle = Const.IntRandom() % 360;
	        	bullet.LifeValue = 6;
	        	bullet.drawCount = 0;
	        	bullet.picIndex = 0;
	        	bullet.runLen = 0;
	        	bullet.bulletLevel = (short) ((i+1)+1);
	        	
	        	m_PowerBulletArray.add(bullet);
        	}
        	//----- end of boom powerbullet
        }
        
        // The body hit also shows a type 0 burst near the lower part of rectSour, as the shield
        // branch does.
        AddExplo(0, rectSour.origin.x + rectSour.size.width / 2, rectSour.origin.y + rectSour.size.height * 0.8);
        return true;
        
    }

    
    /**
     * True when rectSour meets the shrunken core of either active shield; BaohuNums 1 checks only
     * rcBaohu1, anything above 1 checks both.
     */
    private boolean JudgeBaohuPeng(CGRect rectSour, boolean bShowExplo){
    	if(m_Main.BaohuNums <= 0) return false;

        // Each shield only counts on its central 60%, e.g. a 50 x 50 shield tests a 30 x 30 box
        // centred in it.
        double 	width  = m_Main.rcBaohu1.size.width  *  0.6;
        double  height = m_Main.rcBaohu1.size.height *  0.6;   
        CGRect rcBaohuSmall1 = new CGRect(m_Main.rcBaohu1.origin.x + m_Main.rcBaohu1.size.width/2 - width/2, 
        		                   		  m_Main.rcBaohu1.origin.y + m_Main.rcBaohu1.size.height/2- height/2,
        		                   		  width, height);
        CGRect rect = Const.CGRectIntersection(rectSour, rcBaohuSmall1);
        // Holds true when the two rects do not meet, since it is the CGRectIsNull result.
        boolean bRect1InterSect = Const.CGRectIsNull(rect);
        if(!bRect1InterSect && bShowExplo){
        	AddExplo(1, rect.origin.x + rect.size.width/2, rect.origin.y + rect.size.height/2);
        }
        
        if(m_Main.BaohuNums == 1){
        	return !bRect1InterSect;
        }

        width  = m_Main.rcBaohu2.size.width  *  0.6;
        height = m_Main.rcBaohu2.size.height *  0.6;        
        CGRect rcBaohuSmall2 = new CGRect(m_Main.rcBaohu2.origin.x + m_Main.rcBaohu2.size.width/2 - width/2, 
        								  m_Main.rcBaohu2.origin.y + m_Main.rcBaohu2.size.height/2- height/2,
        								  width, height);
        rect = Const.CGRectIntersection(rectSour, rcBaohuSmall2);
        boolean bRect2InterSect = Const.CGRectIsNull(rect);
        if(!bRect2InterSect && bShowExplo){
        	AddExplo(1, rect.origin.x + rect.size.width/2, rect.origin.y + rect.size.height/2);
        }

        // True if either shrunken shield was met.
        return !(bRect1InterSect && bRect2InterSect);
    }

    
    /**
     * Returns 2 for every BulletType.
     */
    private short GetMyBulletPower(int BulletType){
    	short power = 2;
    	if(BulletType == Const.BULLET_BEFORE)
    	{
    		power = 2;
    	}else if(BulletType == Const.BULLET_LASER1
    			|| BulletType == Const.BULLET_LASER2)
    	{
    		power = 2;
    	}

    	return power;
    }


    
	private void AddEnemyMis(int Type, double PosX, double PosY, double angle){
		AddEnemyMis(Type, PosX, PosY, angle, false);
	}

	private void AddEnemyMis(int Type, double PosX, double PosY, double angle, boolean bTrack){
    	// No enemy missiles are spawned while a bomb is active.
    	if(m_BombArray.size()> 0 ) return;
    	
		MisControl mis = new MisControl();
    	mis.Type = Type;
    	mis.PosX = PosX;
    	mis.PosY = PosY;		
    	mis.angle = angle;
    	// Speed scales with screen width, e.g. 1080 wide gives 1.08 per step.
    	mis.speed = m_ScreenWidth * 0.001;
    	mis.LifeValue = 6;
    	mis.bTrack = bTrack;
    	

    	mis.PathArray = new ArrayList<>();
    	m_EnemyMisArray.add(mis);
	}

	
    /**
     * Type picks size and sound: 0 and 1 are small hit bursts, 2 and 5 medium, 3 and 6 large, 4
     * the largest with the boss sound; other types keep ExploControl's default size.
     */
    private void AddExplo(int type, double xPos, double yPos){
    

    	if(type == 1){
    		// only every 6th frame spawns a hit spark
    		if((m_SessionDrawCount % 6) != 0) return;
    	
    		// Only one spark in 30 plays a sound, so with the 6-frame gate at most one small sound
    		// per 180 frames.
    		m_smallExploMusicCount ++;
        	if(m_smallExploMusicCount >= 30){
        		m_smallExploMusicCount = 0;
        		PlayMusic(m_soundID_explosmall);
        	}
    	}else if(type == 2 || type == 5){
    		PlayMusic(m_soundID_explosmall);
    	}else if(type == 3 || type == 6){
    		PlayMusic(m_soundID_explobig);
    	}else if(type == 4){
    		PlayMusic(m_soundID_exploboss);
    	}
    	
		// Base size is 30% of screen width, e.g. 1000 wide gives 150 for types 0 and 1, 210 for 2
		// and 5, 360 for 3, 450 for 6 and 480 for 4.
		double size = m_ScreenWidth * 0.30;
    	ExploControl explo = new ExploControl();
    	
    	if(type == 0){
    		explo.size = size / 2;
    		explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 1){
    		explo.size = size / 2;
    		explo.picIndex = 0;
        	// Type 1 sparks scatter sideways either way and downward only, by up to the
        	// IntRandom() % 25 result.
        	if((Const.IntRandom() % 2) == 0){
        		explo.PosX = xPos + (Const.IntRandom() % 25);
        	}else{
        		explo.PosX = xPos - (Const.IntRandom() % 25);
        	}
        	explo.PosY = yPos + (Const.IntRandom() % 25);
    	}else if(type == 2){
			explo.size = size * 0.7;
			explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 3){
            explo.size = size * 1.2;
    		explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 4){
    		explo.size = size * 1.6;
    		explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 5){
			explo.size = size * 0.7;
			explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 6){
			explo.size = size * 1.5;
			explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}

    	explo.type = type;
    	explo.drawCount = 0;
    	explo.angle = (short)(Const.IntRandom() % 360);
    			
    	m_exploInfoArray.add(explo);
    }

    
    /**
     * Type selects which ScoreInfo counter receives the points; other types add only to the
     * totals.
     */
    private void AddScore(int score, int type){
    	m_currScore += score;
    	if(m_HighScore < m_currScore){
    		m_HighScore = m_currScore;
    	}
    	
    	// an extra plane every 50000 points
    	m_addPlaneScore += score;
    	if(m_addPlaneScore >= 200 * 250){
    		// Reset to 0 rather than subtracting, so overshoot is dropped, e.g. 49000 + 3000
    		// leaves 0, not 2000.
    		m_addPlaneScore = 0;
    		m_Main.MainNum+= 1;
    	}

    	if(type == 1)
    	{
    		m_scoreInfo.Enemy += score;
    		m_scoreInfo.EnemyNum += 1;
    	}else if(type == 2)
    	{
    		m_scoreInfo.MyBullet += score;
    		m_scoreInfo.MyBulletNum += 1;			
    	}else if(type == 3)
    	{
    		m_scoreInfo.MyBaohu += score;
    		m_scoreInfo.MyBaohuNum += 1;		
    	}else if(type == 4)
    	{
    		m_scoreInfo.MyLife += score;
    		m_scoreInfo.MyLifeNum += 1;						
    	}else if(type == 5)
    	{
    		m_scoreInfo.MyJiafen += score;
    		m_scoreInfo.MyJiafenNum += 1;					
    	}else if(type == 6)
    	{
    		m_scoreInfo.Bomb += score;
    		m_scoreInfo.BombNum += 1;
    	}
    }

    /**
     * Type 1 adds one item, 2 adds an inner ring of 10, 3 and above add an outer ring of 10 as
     * well (21 items).
     */
    private void AddJiafen(int Type, double PosX, double PosY){
     	JiafenControl jiafen = new JiafenControl();
    	
    	jiafen.type = Const.IntRandom()%2;
    	jiafen.PosX = PosX;
    	jiafen.PosY = PosY;
    	jiafen.bMove = false;
    	jiafen.Speed = 0;
    	
    	m_JiafenArray.add(jiafen);	

    	// higher types add rings of ten bonus items around the first one
    	int count = 10;
    	int i;
    	double dis;
    	JiafenControl jiafen2;
    	if(Type >= 2){
    		dis = m_ScreenWidth * 0.1;
            for(i=0; i<count; i++){
            	jiafen2 = new JiafenControl();
            	
            	jiafen2.type = Const.IntRandom()%2;
            	// Ten items at 36 degree steps cover the full circle; the inner ring radius is 10%
            	// of screen width, the outer 30%.
            	jiafen2.PosX = PosX + dis * Math.cos(Const.Angle2Radian(i * 36));
            	jiafen2.PosY = PosY - dis * Math.sin(Const.Angle2Radian(i * 36));
            	jiafen2.bMove = false;
            	jiafen2.Speed = 0;
            	
            	m_JiafenArray.add(jiafen2);
            }
    	}
    	if(Type < 3) return;
     
    	dis = m_ScreenWidth * 0.3;
        for(i=0; i<count; i++){
        	jiafen2 = new JiafenControl();
        	
        	jiafen2.type = Const.IntRandom()%2;
        	jiafen2.PosX = PosX + dis * Math.cos(Const.Angle2Radian(i * 36));
        	jiafen2.PosY = PosY - dis * Math.sin(Const.Angle2Radian(i * 36));
        	jiafen2.bMove = false;
        	jiafen2.Speed = 0;
        	
        	m_JiafenArray.add(jiafen2);
        }
    }

    private void AddObject(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_ObjectArray, Type, PosX, PosY, angle, width, height);
    }

    private void AddObject2(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_Object2Array, Type, PosX, PosY, angle, width, height);
    }

    private void AddObject3(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_Object3Array, Type, PosX, PosY, angle, width, height);
    }

    private void AddObjectTop(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_ObjectTopArray, Type, PosX, PosY, angle, width, height);
    }

    private void AddObjectBase(ArrayList<ObjectControl> objArray, int Type, double PosX, double PosY, double angle, double width, double height){
    	ObjectControl obj = new ObjectControl();
    	
    	obj.Type = Type;
    	obj.PosX = PosX;
    	obj.PosY = PosY;
    	obj.Angle = angle;
    	
    	// only these object types can be destroyed
    	obj.LifeValue = 0;
		// Every other type keeps LifeValue 0.
		if ((Type == 17)
				|| (Type == 28)
				|| (Type == 29)
				|| (Type == 30)
				|| (Type == 31)
				|| (Type == 32)) {
    		// Base life 20 is scaled through setEnemyLifeValueByHardLevel.
    		obj.LifeValue = setEnemyLifeValueByHardLevel((short)20);
    	}
    		
    	obj.width = width;
    	obj.height = height;
    	
    	objArray.add(obj);
    }

    
    //-----------------enemy bullet send----------------------
    private void createEnemyBullet(PlaneControl plane){

    	if(m_BombArray.size()> 0 ) return;
    	// Planes outside the screen never shoot.
    	if(plane.PosX >= m_ScreenWidth || plane.PosX < 0) return;
    	if(plane.PosY >= m_ScreenHeight || plane.PosY < 0) return;

    	if(plane.bSendBullet) return;
    	
    	boolean bCreate = false;
    	
    	m_dTimeInterval_CreateBulletEnemy += INTERVAL_TIME;
    	// Frames fire when the count mod 50 is below 20 and divisible by inter: level 2 fires at 0
    	// and 10, level 1 at 0 and 12, other levels at 0, 6, 12 and 18 of each 50.
    	int inter = 6;
    	if(m_hardLevel == Const.HARD_NORMAL) inter = 10;
    	if(m_hardLevel == Const.HARD_EASY) inter = 12;
    	if(m_SessionDrawCount % 50 < 20 && m_SessionDrawCount % inter == 0){
    		bCreate = true;
    	}
    	if(bCreate){
        	// The timer is reset here but the decision above rests only on m_SessionDrawCount.
        	m_dTimeInterval_CreateBulletEnemy = 0;
        	plane.bSendBullet = true;
    	}else{
    		return;
    	}
    	
    	int planeType = plane.Type;
    	BulletControl bullet = new BulletControl();
    	
    	// Plane types outside 1..13 fall back to bullet type 1.
    	Byte bulletType = 1;
    	if(planeType == 1){
    		bulletType  = 2;
    	}else if(planeType == 2){
    		bulletType  = 1;            			
    	}else if(planeType == 3){
    		bulletType  = 8;            			
    	}else if(planeType == 4){
    		bulletType  = 3;            			
    	}else if(planeType == 5){
    		bulletType  = 4;            			
    	}else if(planeType == 6){
    		bulletType  = 7;            			
    	}else if(planeType == 7){
    		bulletType  = 6;            			
    	}else if(planeType == 8){
    		bulletType  = 5;            			    			   
    	}else if(planeType == 9){
    		bulletType  = 9;            			     				    				    				    				    		    		    
    	}else if(planeType == 10){
    		bulletType  = 10;            			   				    				    				    				    				    				    		    		    
    	}else if(planeType == 11){
    		bulletType  = 11;            			     				    				    				    				    		    		    
    	}else if(planeType == 12){
    		bulletType  = 12;          		     				    				    				    				    		    		    
    	}else if(planeType == 13){
    		bulletType  = 13;            			
    		
    	}
    	
    	bullet.bulletType  = bulletType;
    	bullet.bulletPosX  = plane.PosX;
    	bullet.bulletPosY  = plane.PosY;
    	bullet.bShow = true;
    	// Aimed from the plane toward the main plane's position at the moment of firing.
    	bullet.angle = (int) Const.calGLAngle(m_Main.PosX, m_Main.PosY, bullet.bulletPosX, bullet.bulletPosY);
    	
    	// Bullet types share four sounds by type mod 4, e.g. types 1, 5, 9 and 13 all use bullet2.
    	if(bulletType % 4 == 0){
    		PlayMusic(m_soundID_bullet1);
    	}else if(bulletType % 4 == 1){
    		PlayMusic(m_soundID_bullet2);
    	}else if(bulletType % 4 == 2){
    		PlayMusic(m_soundID_bullet3);
    	}else if(bulletType % 4 == 3){
    		PlayMusic(m_soundID_bullet4);
    	}
    	 
    	m_bulletEnemyArray.add(bullet);
    }

    //----------------end of enemy bullet send----------------
    
    //-----------------enemy bullet send----------------------
    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed){
    	// Overloads without a size pass bSetSize false with a 0 x 0 size.
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, false, new CGSize(0,0), 0);
    }

    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed, CGSize size){
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, true, size, 0);
    }

    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed, int subType){
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, false, new CGSize(0,0), subType);
    }

    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed, CGSize size, int subType){
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, true, size, subType);
    }


    private void AddEnemyBulletBase(double PosX, double PosY, int bulletType, double bulletAngle, double speed
    								, boolean bSetSize, CGSize size, int subType){
    	// No enemy bullets are added while a bomb is active.
    	if(m_BombArray.size()> 0 ) return;
    	
    	BulletControl bullet = new BulletControl();
    	
    	bullet.bulletType  = bulletType;
    	bullet.subType = subType;
    	bullet.bulletPosX  = PosX;
    	bullet.bulletPosY  = PosY;
    	bullet.angle = (int)bulletAngle;
    	bullet.speed = speed;
    	bullet.bShow = true;
    	bullet.bSetSize = bSetSize;
    	bullet.size = size;
    	m_bulletEnemyArray.add(bullet);

    	// bullet sound only on every other frame
    	if(m_SessionDrawCount % 2 == 0){
    		if((bulletType % 4) == 0){
    			PlayMusic(m_soundID_bullet1);
    		}else if((bulletType % 4) == 1){
    			PlayMusic(m_soundID_bullet2);
    		}else if((bulletType % 4) == 2){
    			PlayMusic(m_soundID_bullet3);
    		}else if((bulletType % 4) == 3){
    			PlayMusic(m_soundID_bullet4);
    		}
    	}
    }

    //----------------end of enemy bullet send----------------
	
 
    public void ReStartMain(){
    	// Resets offset, lives to 3 and the current score; m_HighScore and m_addPlaneScore keep
    	// their values.
    	m_sceneMoveXOffset= 0;
    	m_Main.MainNum = 3;
    	m_currScore = 0;
    	
    	m_Main.StartReborn(m_ScreenWidth, m_ScreenHeight);
    }
}
