/*
 * Holds the player plane's state: position and finger target, size, lives and health, control
 * mode, shield satellites, missiles, bombs, bullet and laser settings, and the screen-entry
 * animation. The constructor allocates the points, rects and laser lists; Init then sets size and
 * defaults and calls StartReborn, which resets weapons and calls StartMission to reset position,
 * health and entry state. Calling StartMission alone keeps weapons, bombs and satellites, so those
 * carry over between missions.
 */
package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.LaserControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;

import java.util.ArrayList;

public class MainControl
{		
	double PosX;
	double PosY;
	CGPoint posCurrFinger;
	CGPoint posPre;
	CGPoint m_preAccelerPoint;//上一次逻辑时加速器坐标
	
	double width;
	double height;
	
	short MainNum;
	short Type;
	
	int DrawCount;//第几次画的标志
	short Step;
	short LifeValue;//对应Const中的CONST_MAIN_LIFE
	short State;//战机的状态
	double ChibangAngle;//尖帽视角翅膀的角度
	
	short ControlType;
	
	short BaohuNums;//保护卫星的数量
	double BaohuAngle;//卫星的方位角
	short BaohuPicIndex;//保护卫星的图片贴图
	CGRect rcBaohu1;
	CGRect rcBaohu2;
	
	short MisType;//定义对应的导弹素材带视角
	int   MisInterCount;//导弹发射间隔时间
	int 	 BombNum;//核弹数量
	
	short BulletType;//弹道的种类
	
	int SKillCount;//技能检测时间
	double OverTime;//超时时间
	
	boolean bStart;//开始屏幕入场
	int StartDrawCount;
	short StartStep;
	double WeiyanHeight;
	
	double BulletCrossDis;//子弹点编辑时的间隔
	boolean bBulletCrossOpen;//子弹连线是否打开
	
	short BulletLevel;//子弹强化程度
	
	ArrayList<LaserControl> m_Laser1Array;
	short Laser1PicIndex;
	short Laser2PicIndex;
	short Laser2TargetIndex;
	
	ArrayList<LaserControl> m_Laser2Array;
	double Laser1PerLen;//单条折线的长度
	double Laser2PerLen;//单条折线的长度
	double LaserBeginAngle;
	
	boolean bMain;
	
	boolean bWeiyanGrow;
	
	public MainControl()
	{
		posCurrFinger = new CGPoint();
		posPre = new CGPoint();
		m_preAccelerPoint = new CGPoint();
		rcBaohu1 = new CGRect();
		rcBaohu2 = new CGRect();
		m_Laser1Array = new ArrayList<LaserControl>();
		m_Laser2Array = new ArrayList<LaserControl>();
	}
	
	 public void Init(double screenWidth , double screenHeight)
	{
		// Plane size follows screen width, e.g. at width 1080 it is 216 wide and 172.8 high.
		width = screenWidth * 0.20;
		height = width * 0.8;
		MainNum = Const.CONST_MAIN_NUM;
		Type = Const.MAINTYPE_BLUE;
		ControlType = Const.CONTROL_TOUCH;
		StartReborn(screenWidth , screenHeight);
	}
	 
	public void StartMission(double screenWidth , double screenHeight)//关卡开始
	{
		// The plane starts centred on the bottom edge while the finger target sits 70% down, and
		// bStart with MAINSTATE_START marks the entry phase.
		PosX = screenWidth * 0.5;
		PosY = screenHeight * 1.0;
		posCurrFinger.Make(PosX, screenHeight * 0.70);
		posPre.Make(posCurrFinger.x, posCurrFinger.y);		
		DrawCount = 0;
		Step = 0;
		LifeValue = Const.CONST_MAIN_LIFE;
		State = Const.MAINSTATE_START;		
		m_preAccelerPoint.Make(0, 0);		
		ChibangAngle = 0;
		SKillCount = 0;
		OverTime = 0;
		
		bStart = true;
		StartStep = 0;
		StartDrawCount = 0;		
		WeiyanHeight = screenWidth * 1.5;
	}
	
	public void StartReborn(double screenWidth , double screenHeight)//开始反生
	{
		BaohuNums = 0;
		// The remainder of the random value by 360 becomes the satellites' starting angle in
		// degrees.
		BaohuAngle = Const.IntRandom() % 360;
		BaohuPicIndex = 0;
		MisType = Const.MISTYPE_NONE;
		MisInterCount = 0;
		BombNum = 3;
		LifeValue = Const.CONST_MAIN_LIFE;
		BulletType = Const.BULLET_BEFORE;
		BulletLevel = 1;
		StartMission(screenWidth , screenHeight);
	}

}
