package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.ExploControl;
import com.melvavik.thunder3.Control.JiafenControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/*
 * This file is one section of the PlayScene class. It holds the drawing and
 * update routines for the player's plane, its shield rings, explosions,
 * score pickups and bombs. The members below are declared in other sections
 * and are used here:
 *
 *   private void PlayMusic(int musicID)
 *   private void AddScore(int score, int type)
 */
public class PlayScene extends GlObject {

	private GL10 m_gl;
	private double INTERVAL_TIME = 1.0/60;
	private int m_ScreenWidth = 0;
	private int m_ScreenHeight = 0;
	private int m_SessionDrawCount = 0;   //绘制次数累计
	private boolean m_bBossOver = false;  //BOSS是否消灭
	boolean m_bCurrMissionOver = false;   //当前关卡是否结束
	
	double m_CurrSceneOverWaitTime = 0;   //当前场景结束等待时间
	double m_sceneMoveXOffset = 0;        //场景X轴移动距离
	double m_sceneMoveYOffset = 0;        //场景Y轴移动距离
	
	int m_currScore = 0;                  //当前得分  
	boolean m_bPlaneShadow = false;       //是否显示飞机投影
	
	boolean m_bShowEnemyLife = false;     //显示敌机生命值
	
	/****************************************************/
	/* 资源变量 */
	int m_soundID_exploboss = -1;
	/****************************************************/
	
	
	PicControl m_Pic;
	MainControl m_Main;
	ArrayList<ExploControl> m_exploInfoArray;             //爆炸信息数组
	ArrayList<PlaneControl> m_BombArray;                  //炸弹信息数组
	ScoreInfo m_scoreInfo;                                //分数信息
	ArrayList<BulletControl> m_bulletEnemyArray;          //敌机子弹信息数组
	ArrayList<JiafenControl> m_JiafenArray;              //加分信息数组
	
	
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
				if(m_Main.State==0)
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
							m_Main.State = 1;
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
							m_Main.State=1;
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
					if(m_Main.State==0)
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
				if(m_Main.State==4)
				{
					if(m_Main.ChibangAngle<30) m_Main.ChibangAngle+=10;
				}
				else if(m_Main.State==5)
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
        double dSpeed =  m_ScreenHeight*0.003;

        for (int i = m_BombArray.size()-1; i >= 0; i--) {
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
}
