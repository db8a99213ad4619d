package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SceneControl.SceneSea;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject
{
    private GL10 m_gl;
    boolean m_bPause;
    int m_LastBaseBanIndex;
    private int m_ScreenWidth=0;
    private int m_ScreenHeight=0;
    private double m_SceneWidth=0;
    private double m_LeftScenePosX;//左边界地图坐标
    private int m_SessionDrawCount=0;

    double m_createEnemyPlaneIntervalCurrent=2.0;
    double m_createEnemyPlaneIntervalBase=2.0;

    double m_subSceneTime=0;

    double m_sceneMoveXOffset=0;
    double m_sceneMoveYOffset=0;

    PicControl m_Pic;
    MainControl m_Main;

    SceneSea m_sceneSea=null;
    short m_subSceneIndex=0;

    ArrayList<ScenePlaneControl> m_ScenePlaneArray;
    ArrayList<PlaneControl> m_BombArray;
    ArrayList<PlaneControl> m_EnemyBigArray;
    ArrayList<BaseBanControl> m_BaseBanArray;

    boolean m_bDrawBoss=false;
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
        double wwBaseBan=(double)m_SceneWidth*0.25;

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
            ww=(double)m_SceneWidth*0.5*1.4;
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
            else if(ban.SceneIndex==2||ban.SceneIndex==2)
            {
                for(int j=0;j<3;j++)
                {
                    m_sceneSea.tHouse3.drawInRect(m_gl,new CGRect((double) m_LeftScenePosX+(double) m_SceneWidth/3*j,ban.PosY-ban.Height/2, m_SceneWidth/3, ban.Height));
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
                            AddObject(10, m_LeftScenePosX + m_SceneWidth / 10 + m_SceneWidth / 5 * (j-1), ban.PosY + ban.Height / 2, -90, wwHouse4, hhHouse4);
                    }
                }
                else if(ban.SceneIndex==0&&i%2==0)
                {
                        AddObject(33, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY, -90, wwPipe1, hhPipe1);
                        AddObject2(10, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY+hhPipe1/2, -90, wwHouse4, hhHouse4);
                        AddObject2(11, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY-hhPipe1/2, -90, wwHouse5, hhHouse5);
                        AddObject2(11, m_LeftScenePosX + m_SceneWidth / 2, ban.PosY-hhPipe1/2, 90, wwHouse5, hhHouse5);
                }
                else if(ban.SceneIndex==1&&i%2==0&&i>0){
                    for (int j=0;j<3;j++) {
                        // Three objects are spaced 120 degrees apart on a circle with a radius of
                        // half a house width, starting at the top (90 degrees); yy is subtracted
                        // because screen Y grows downward.
                        angle = j*120+90;
                        xx=m_LeftScenePosX+m_SceneWidth*0.5+0.5*wwHouse1*Math.cos(Const.Angle2Radian(angle));
                        yy=ban.PosY-0.5*wwHouse1*Math.sin(Const.Angle2Radian(angle));

                        AddObject(7, xx, yy, -90, wwHouse1, hhHouse1);
                        AddObject2(28, xx, yy, -90, wwGun1, hhGun1);
                    }
                }
                else if(ban.SceneIndex==2||ban.SceneIndex==2)
                {
                    for(int j=0;j<2;j++)
                    {
                        AddObject(33, m_LeftScenePosX + (double)m_SceneWidth / 3*(j+1), ban.PosY, -90, wwPipe1, (double)ban.Height*1.2);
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
                        AddObject(5, m_LeftScenePosX+m_SceneWidth*0.1+Const.IntRandom()%(int)(m_SceneWidth*0.9), ban.PosY - ban.Height / 2 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, ww, hh);
                    }

                    AddObject2(1, m_LeftScenePosX+m_SceneWidth*0.2+Const.IntRandom()%(int)(m_SceneWidth*0.8), ban.PosY - ban.Height / 2 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                }
                else if(ban.SceneIndex==7&&i%2==0)
                {
                    AddObject2(29, m_LeftScenePosX+m_SceneWidth*0.2, ban.PosY, -90, wwGun1, hhGun1);
                    AddObject2(29, m_LeftScenePosX+m_SceneWidth*0.8, ban.PosY, -90, wwGun1, hhGun1);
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
                        AddEnemyBullet(xx,yy,3,angle-3+j*3,m_ScreenWidth*0.015,new CGSize(m_ScreenWidth*0.06,(double)m_ScreenWidth*0.06*2.5));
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



}
