package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.Control.YunshiControl;
import com.melvavik.thunder3.SceneControl.SceneSpace;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject 
{			
	private GL10 m_gl;
	private double INTERVAL_TIME = 1.0/60;//间隔时间	
	private int m_ScreenWidth = 0, m_ScreenHeight = 0;	//屏幕高度、宽度	
	private double m_SceneWidth = 0;	//场景宽度
	private double m_LeftScenePosX;//left
	private int m_SessionDrawCount = 0;	
	
	boolean m_bPlaneShadow;
	
	double m_subSceneTime = 0;
	double m_sceneMoveXOffset = 0;
	double m_sceneMoveYOffset = 0;//场景每次移动的大小
	double m_createEnemyPlaneIntervalCurrent = 2;	//每2秒生成一个飞机，单位为s
	double m_createEnemyPlaneIntervalBase = 2;
	boolean m_bDrawBoss = false;
	SceneSpace m_sceneSpace = null;//太空基地场景
	short m_subSceneIndex = 0;//子场景索引
	
	ArrayList<ScenePlaneControl> m_ScenePlaneArray;
	ArrayList<PlaneControl> m_BombArray;
	ArrayList<PlaneControl> m_EnemyBigArray;
	ArrayList<BaseBanControl> m_BaseBanArray;	
		
	int m_LastBaseBanIndex;
	
	boolean m_bPause;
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
		if( m_bPause == false ){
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
				m_LastBaseBanIndex = i;
				// A rise in sub-scene index between neighbouring floors marks a scene change, so
				// one boundary row of six objects is laid across the scene width.
				if( ban.SceneIndex > last.SceneIndex ){					//转换场景
					
					if( last.SceneIndex==1 || last.SceneIndex==3 ){ //楼房
						ww = m_SceneWidth/5;
						for( int j=1; j<=6; j++ ){
							AddObject(7,m_LeftScenePosX + (j-1)*ww, ban.PosY + ban.Height/2, -90, ww*1.5, hhHouse1);
						}
					}else if( last.SceneIndex==7 ){	//建筑
						ww = m_SceneWidth/5;
						for( int j=1; j<=6; j++ ){
							AddObject2(8,m_LeftScenePosX + (j-1)*ww, ban.PosY + ban.Height/2, -90, ww*1.5, hhHouse1);
						}
					}
					
				}else{
					//一般的变化
					if( ban.SceneIndex ==1 ){
						// Only floors at even array positions get guns, so guns appear on
						// alternating floors.
						if( i % 2==0 ){
							AddObject(28,m_LeftScenePosX + m_SceneWidth*0.2, ban.PosY, -60, wwGun, hhGun);
							AddObject(28,m_LeftScenePosX + m_SceneWidth*0.8, ban.PosY, -120, wwGun, hhGun);
						}
					}else if( ban.SceneIndex ==2 || ban.SceneIndex==3 || ban.SceneIndex==4 ){
						AddObject(33,m_LeftScenePosX + m_SceneWidth*0.3, ban.PosY, -90, wwPipe, hhPipe);
						AddObject(33,m_LeftScenePosX + m_SceneWidth*0.5, ban.PosY, -90, wwPipe, hhPipe);
						AddObject(33,m_LeftScenePosX + m_SceneWidth*0.7, ban.PosY, -90, wwPipe, hhPipe);
						AddObject2(7,m_LeftScenePosX + m_SceneWidth*0.2, ban.PosY + ban.Height*0.2, -90, wwHouse1, hhHouse1);
						AddObject2(7,m_LeftScenePosX + m_SceneWidth*0.8, ban.PosY + ban.Height*0.2, -90, wwHouse1, hhHouse1);
						AddObject2(7,m_LeftScenePosX + m_SceneWidth*0.2, ban.PosY - ban.Height*0.2, -90, wwHouse1, hhHouse1);
						AddObject2(7,m_LeftScenePosX + m_SceneWidth*0.8, ban.PosY - ban.Height*0.2, -90, wwHouse1, hhHouse1);
					}else if( ban.SceneIndex ==7 || ban.SceneIndex==8 || ban.SceneIndex==9 ){
						AddObject2(34,m_LeftScenePosX + m_SceneWidth*0.15, ban.PosY, -90, wwPipe2, hhPipe2);
						AddObject2(34,m_LeftScenePosX + m_SceneWidth*0.85, ban.PosY, -90, wwPipe2, hhPipe2);
						AddObject(8,m_LeftScenePosX + m_SceneWidth*0.5, ban.PosY, -90, wwHouse2, hhHouse2);		
						if( ban.SceneIndex ==7 ){
							// Gun pairs appear on floors at array positions divisible by 2 or 3.
							if( i%2==0 || i%3==0 ){
								AddObject2(29,m_LeftScenePosX+m_SceneWidth*0.4,ban.PosY,-90,wwGun,hhGun);
								AddObject2(29,m_LeftScenePosX+m_SceneWidth*0.6,ban.PosY,-90,wwGun,hhGun);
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
					tilt.Angle -= (i%2-1);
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
				if( JudgeMyPlanePeng(new CGRect(tilt.PosX-tilt.size/2, tilt.PosY-tilt.size/2, tilt.size, tilt.size),(short)5) == true ){
					tilt.LifeValue = 0;
					AddExplo(2,tilt.PosX,tilt.PosY);	//陨石爆炸
					AddScore(10,1);	//加分
				}				
				if( tilt.LifeValue <=0 ){
					AddExplo(2,tilt.PosX,tilt.PosY);	//陨石爆炸
					AddScore(20,1);	//生命徐为0，走人
				}
			}
			if( tilt.PosY - tilt.size/2 > m_ScreenHeight ||
					tilt.LifeValue <= 0  ){
				// A respawned meteor starts within the middle 80% of the width and up to half a
				// screen above the top, with full life.
				if( bOver == false ){
					tilt.PosX = m_ScreenWidth*0.1+(Const.IntRandom()%(int)(m_ScreenWidth*0.8));
					tilt.PosY = (0-Const.IntRandom()%(int)(m_ScreenHeight*0.5));
					tilt.LifeValue = 6;	
				}else{
					m_sceneSpace.YunshiArray.remove(i);
				}
			}
		}
	}	
}
