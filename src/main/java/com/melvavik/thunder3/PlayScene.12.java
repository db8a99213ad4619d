package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.Control.StarControl;
import com.melvavik.thunder3.SceneControl.SceneSpace;
import com.melvavik.thunder3.SceneControl.SceneSteel;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject{

	private GL10 m_gl;
	
	boolean 	m_bPause;//是否暂停了
	
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
 
	
	ArrayList<ScenePlaneControl>	m_ScenePlaneArray;	//场景中动态飞机数组
	ArrayList<PlaneControl>			m_EnemyBigArray;	//场景中很大的飞机(不能跟着背景一起飞出屏幕)
	
	double m_subSceneTime = 0.0;//子场景时间
	short m_subSceneIndex = 0;
	
	//每波飞机的间隔
	double m_createEnemyPlaneIntervalCurrent = 2.0;				//当前场景间隔
	double m_createEnemyPlaneIntervalBase = 2.0;				//每个场景基础的间隔时间，每个场景的间隔时间都基于这个基础去变化
	
	double m_sceneMoveYOffset = 0.0;

	//绘制太空背景
	SceneSpace m_sceneSpace = null;
	private void drawBK_Space_Star(){
		if(m_sceneSpace.StarArray == null) return;
		if(m_sceneSpace.StarArray.size() == 0){
			int i =0;
			for(i=0;i<70;i++){
				StarControl tmpStar = new StarControl();
				// Both loops take a modulo of the screen size, so this first-frame setup needs a
				// nonzero width and height, or the integer modulo throws ArithmeticException.
				tmpStar.PosX =(int)(Const.IntRandom()%m_ScreenWidth);
				tmpStar.PosY =(int) (Const.IntRandom()%m_ScreenHeight);
				tmpStar.angle =(double)(0);
				tmpStar.size =(double)(Const.IntRandom()%6);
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
				
				tmpStar.angle = (int)(Const.IntRandom()%360);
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
	
	boolean m_bDrawBoss = false;
	SceneSteel m_sceneSteel = null;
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
 
}
