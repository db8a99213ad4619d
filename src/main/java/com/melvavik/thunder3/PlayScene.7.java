package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SceneControl.SceneMount;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject{
	
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	private double m_SceneWidth = 0;
	
	private double m_LeftScenePosX ;

	double m_sceneMoveYOffset = 0;
	double m_sceneMoveXOffset = 0;

	double m_createEnemyPlaneIntervalBase = 2.0;
	double m_createEnemyPlaneIntervalCurrent = 2.0;

	private GL10 m_gl;
	
	ArrayList<ScenePlaneControl>	m_ScenePlaneArray;
	ArrayList<PlaneControl>			m_EnemyBigArray;
	
	boolean 	m_bPause;
	boolean		m_bDrawBoss = false;
	
	
	SceneMount 					m_sceneMount = null;
	ArrayList<BaseBanControl> 	m_BaseBanArray;
	int							m_LastBaseBanIndex;
	
	short m_subSceneIndex = 0;
	double m_subSceneTime = 0;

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
		if(m_bPause == true)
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
						AddObject2(1, 
								m_LeftScenePosX + m_SceneWidth*0.1+ Const.IntRandom() % (int)(m_SceneWidth*0.9), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
					}
					
					//石头
					AddObject(25, 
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
				m_LastBaseBanIndex = i;
				//这个level到了下一个level
				if(ban.SceneIndex > ban2.SceneIndex){
					//画出分割带
					for(int j=1; j<=5; j++){
						if(ban2.SceneIndex == 2){
							AddObject(1, 
									m_LeftScenePosX + m_SceneWidth/(5)*j, 
									ban.PosY + ban.Height/2,
									Const.IntRandom() % 360, 
									wwTree, hhTree);								
						}
						else if(ban2.SceneIndex == 4){
							AddObject(8, 
									m_LeftScenePosX + m_SceneWidth/(5)*j, 
									ban.PosY + ban.Height/2,
									Const.IntRandom() % 360, 
									wwHouse2*0.8, hhHouse2*0.8);								
						}
						else if(ban2.SceneIndex == 7){
							AddObject(9, 
									m_LeftScenePosX + m_SceneWidth/10 + m_SceneWidth/(5)*(j-1), 
									ban.PosY + ban.Height/2,
									-90, 
									wwHouse3, hhHouse3);								
						}
						else if(ban2.SceneIndex == 8){
							AddObject(22, 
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
						AddObject2(1, 
								m_LeftScenePosX + m_SceneWidth*0.1+ Const.IntRandom() % (int)(m_SceneWidth*0.9), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
					}
					if(ban.SceneIndex == 0)	{ //加石头
						AddObject(25, 
								m_LeftScenePosX + m_SceneWidth*0.1 + Const.IntRandom() % (int)(m_SceneWidth * 0.9), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height * 0.9),
								Const.IntRandom() % 360, 
								wwStone, hhStone);
					}
					if(ban.SceneIndex == 2){//两边加树
						//树
						wwTree		= m_ScreenWidth * 0.2 + Const.IntRandom() % (int)(m_ScreenWidth * 0.2);
						hhTree		= wwTree * 1.1;										
						AddObject2(1, 
								m_LeftScenePosX + m_SceneWidth*0.05 + Const.IntRandom() % (int)(m_SceneWidth*0.1), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
						//树
						wwTree		= m_ScreenWidth * 0.2 + Const.IntRandom() % (int)(m_ScreenWidth * 0.2);
						hhTree		= wwTree * 1.1;	
						
						AddObject2(1, 
								m_LeftScenePosX + m_SceneWidth*0.95 - Const.IntRandom() % (int)(m_SceneWidth*0.1), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwTree, hhTree);
					}
					if(ban.SceneIndex == 3  || ban.SceneIndex == 4){
						AddObject(19, 
								m_LeftScenePosX + m_SceneWidth*0.35, 
								ban.PosY,
								-90, 
								wwJiaban1, hhJiaban1);
						AddObject2(8, 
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
								AddObject(22, 
										m_LeftScenePosX + m_SceneWidth/4*0.5 + j*wwJiaban4, 
										ban.PosY,
										-90, 
										wwJiaban4, hhJiaban4);
							}
							
							if(i == 0){
								AddObject2(29, 
										m_LeftScenePosX + m_SceneWidth*0.5, 
										ban.PosY,
										-90, 
										wwGun2, hhGun2);
							}else{
								AddObject2(29, 
										m_LeftScenePosX + m_SceneWidth*0.3, 
										ban.PosY,
										-90, 
										wwGun2, hhGun2);
								AddObject2(29, 
										m_LeftScenePosX + m_SceneWidth*0.7, 
										ban.PosY,
										-90, 
										wwGun2, hhGun2);
							}
						}						
					}
					if(ban.SceneIndex == 9 ){
						AddObject(11, 
								m_LeftScenePosX + Const.IntRandom() % (int)(m_SceneWidth*0.05), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwHouse5, hhHouse5);
						AddObject(12, 
								m_LeftScenePosX + m_SceneWidth*1.0 - Const.IntRandom() % (int)(m_SceneWidth*0.05), 
								ban.PosY - ban.Height/2 + Const.IntRandom() % (int)(ban.Height*0.9),
								Const.IntRandom() % 360, 
								wwHouse6, hhHouse6);
						AddObject(17, 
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
	

}
