package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SceneControl.SceneRiver;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject{

	int m_LastBaseBanIndex;
	private double m_LeftScenePosX;

	boolean m_bPause;
	private GL10 m_gl;

	private int m_ScreenWidth=0;
	private int m_ScreenHeight=0;
	private double m_SceneWidth=0;	
	double m_subSceneTime=0;//中间节点计时
	double m_sceneMoveXOffset=0;//场景X向移动位移
	double m_sceneMoveYOffset=0;//场景Y向移动位移
	
	//创建敌人飞机参数--------------
	double m_createEnemyPlaneIntervalCurrent=2;//创建敌人飞机时间间隔--当前
	double m_createEnemyPlaneIntervalBase=2;//创建敌人飞机动态时间间隔--基础值

	boolean m_bDrawBoss=false;
	SceneRiver m_sceneRiver=null;
	
	short m_subSceneIndex=0;//记录中间场景ID	
	ArrayList<ScenePlaneControl> m_ScenePlaneArray;//基地陆地飞机/坦克	
	ArrayList<PlaneControl> m_EnemyBigArray;//创建敌人大型飞机数组
	ArrayList<BaseBanControl> m_BaseBanArray;//基地陆地场景数组 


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
				// Must follow the read of ban2; the recycled block becomes the reference for the
				// next one to wrap.
				m_LastBaseBanIndex=i;

				//------基地地形改变，创建地形配景------------
				if(ban.SceneIndex>ban2.SceneIndex)
				{
					for(int j=1; j<=5; j++)//--创建房屋等建筑物 
					{
						if(ban2.SceneIndex==1)//沙漠小房子
							AddObject(6, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, (Const.IntRandom()%360), wwHill2, hhHill2);
						else if((ban2.SceneIndex==2)||(ban2.SceneIndex==6))//堤坝上的集装箱
							AddObject(7, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, -90, wwHouse1, hhHouse1);
						else if(ban2.SceneIndex==8)//余脚
							AddObject(20, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, -90, wwJiaban2, hhJiaban2);
						else if(ban2.SceneIndex==10)//小树林
							AddObject(2, m_LeftScenePosX+m_SceneWidth/10+m_SceneWidth/5*(j-1), ban.PosY+ban.Height/2, -90, wwTree2, hhTree2);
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
							AddObject(5, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill1, hhHill1);
							AddObject(6, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill2, hhHill2);
					}
					else if(ban.SceneIndex==2)//堤坝：集装箱
					{
						// Parity on i spaces the heavier layouts so they appear on every other
						// recycled block; i>0 leaves index 0 without them.
						if((i%2==0)&&(i>0))//出现高楼
						{							
							AddObject(7, m_LeftScenePosX+m_SceneWidth*0.1, ban.PosY, -90, wwHouse1, hhHouse1);
							AddObject(7, m_LeftScenePosX+m_SceneWidth*0.9, ban.PosY, -90, wwHouse1, hhHouse1);
							AddObject2(8, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY, -90, wwHouse2, hhHouse2);

							//88加农--两侧
							AddObject3(28, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, -100, wwGun1,hhGun1);
							AddObject3(28, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, -80, wwGun1,hhGun1);
							
							//88加农--前后
							AddObject3(28, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY-hhGun1, -90, wwGun1,hhGun1);
							AddObject3(28, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY+hhGun1, -90, wwGun1,hhGun1);							
						}						
					}
					else if((ban.SceneIndex==4))//缺口：树林
					{
						AddObject(5, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill1, hhHill1);
						//创建大桥和坦克
						if((i%2==0)&&(i>0))//出现大桥
						{
							
							//判断左右桥断的出现位置
							if(m_sceneRiver.bBridgeLeft==true)
							{
								AddObject2(27, m_LeftScenePosX+m_SceneWidth/2, ban.PosY, 10, wwBridge,hhBridge);
	
								AddObject3(17, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY, -170, wwTank,hhTank);
								// With a 10 degree tilt the offset is about 0.98 of 1.2*hhTank to
								// the right and 0.17 of it upward.
								xx=m_LeftScenePosX+m_SceneWidth*0.5+hhTank*1.2*Math.cos(Const.Angle2Radian(10));
								yy=ban.PosY-hhTank*1.2*Math.sin(Const.Angle2Radian(10));
								AddObject3(17, xx, yy, -170, wwTank,hhTank);
							}
							else
							{
								AddObject2(27, m_LeftScenePosX+m_SceneWidth/2, ban.PosY, -10, wwBridge,hhBridge);
								
								AddObject3(17, m_LeftScenePosX+m_SceneWidth*0.5, ban.PosY, -10, wwTank,hhTank);
								xx=m_LeftScenePosX+m_SceneWidth*0.5+hhTank*1.2*Math.cos(Const.Angle2Radian(170));
								yy=ban.PosY-hhTank*1.2*Math.sin(Const.Angle2Radian(170));
								AddObject3(17, xx, yy, -10, wwTank,hhTank);
							}
							m_sceneRiver.bBridgeLeft=(!(m_sceneRiver.bBridgeLeft));//左右交替
						}													
					}	
					else if(ban.SceneIndex==7)//狭缝：地道战枪
					{
						// Odd and even indices put the side posts and guns on opposite sides (0.3
						// versus 0.7 of the width), so successive blocks alternate.
						if(i%2==1)//两侧余脚
							AddObject(21, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, -90, wwJiaban3, hhJiaban3);
						if((i%2==0)&&(i>0))//两侧余脚
							AddObject(21, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, -90, wwJiaban3, hhJiaban3);
						
						for(int j=1; j<=3; j++)//中间余脚
							AddObject2(20, m_LeftScenePosX+m_SceneWidth/6+m_SceneWidth/3*(j-1), ban.PosY-ban.Height/2, -90, wwJiaban2, hhJiaban2);

						//地道战枪
						if(i%2==1)//两侧地道战枪
						{
							AddObject2(9, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, -90, wwGun2*2,hhGun2*2);
							AddObject3(29, m_LeftScenePosX+m_SceneWidth*0.3, ban.PosY, (Const.IntRandom()%360), wwGun2,hhGun2);
						}
						if((i%2==0)&&(i>0))//两侧地道战枪
						{
							AddObject2(9, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, -90, wwGun2*2,hhGun2*2);
							AddObject3(29, m_LeftScenePosX+m_SceneWidth*0.7, ban.PosY, (Const.IntRandom()%360), wwGun2,hhGun2);
						}												
					}
					//江中孤丘
					if((ban.SceneIndex==5)||(ban.SceneIndex==8))//孤丘
						AddObject(6, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwHill2, hhHill2);
					if(ban.SceneIndex==9)//江中竹林+水中芦苇丛
					{
						AddObject(1, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwTree1, hhTree1);
						AddObject(2, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwTree2, hhTree2);
						if((i%2==0)&&(i>0))//芦苇丛
							AddObject2(36, m_LeftScenePosX+m_SceneWidth*0.3+(Const.IntRandom()%(int)(m_SceneWidth*0.4)), ban.PosY+(Const.IntRandom()%(int)(ban.Height*0.5)), (Const.IntRandom()%360), wwChibang,hhChibang);
					}
					if((ban.SceneIndex==10)||(ban.SceneIndex==11))//小树林
						AddObject(2, m_LeftScenePosX+m_SceneWidth*0.1+(Const.IntRandom()%(int)(m_SceneWidth*0.9)), ban.PosY-ban.Height/2+(Const.IntRandom()%(int)(ban.Height*0.9)), (Const.IntRandom()%360), wwTree2, hhTree2);					
				}
			}	
		}
	}	
}
