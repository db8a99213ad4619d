package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SceneControl.SceneSky;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

public class PlayScene extends GlObject {

    private int m_ScreenWidth=0;
    private int m_ScreenHeight=0;

    boolean m_bPause;
    boolean m_bPlaneShadow;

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


    double m_subSceneTime=0;
    /**
     * Reassigned by each stage from the base value, as 1x, 2x or 3x.
     */
    double m_createEnemyPlaneIntervalCurrent=2;//当前的-----创建敌机的间隔
    double m_createEnemyPlaneIntervalBase=2;//基本的-----创建敌机的间隔
    /**
     * Selects the active stage in drawBK_Sky; the valid values are 0 to 13.
     */
    short m_subSceneIndex=0;//亚机群索引

    boolean m_bDrawBoss=false;

    /**
     * Created lazily by drawBK_Sky, so it is null until the first draw.
     */
    SceneSky m_sceneSky=null;//天空里的东西:1.背景群星 2.基地板块 3.云事 4.炮台
    ArrayList<ScenePlaneControl> m_ScenePlaneArray;
    ArrayList<PlaneControl> m_EnemyBigArray;
}
