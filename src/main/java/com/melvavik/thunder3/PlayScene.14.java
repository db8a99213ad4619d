package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.Control.ScenePlaneControl;
import com.melvavik.thunder3.SceneControl.SceneCity;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Game screen that scrolls the city backdrop and steps through timed sub-scenes until the boss
 * appears.
 */
public class PlayScene extends GlObject {

    int m_LastBaseBanIndex;
    boolean m_bPause = false;
    private GL10 m_gl;
    private int m_ScreenWidth = 0;
    private int m_ScreenHeight = 0;
    private double m_SceneWidth = 0.0;
    private double m_LeftScenePosX=0;     // 地图左上的绘制位置(以左上为坐标中心）

    double m_subSceneTime = 0.0;
    double m_sceneMoveXOffset = 0.0;
    double m_sceneMoveYOffset = 0.0;
    double m_createEnemyPlaneIntervalCurrent = 2.0;      // 创建一个敌机的最少时间
    double m_createEnemyPlaneIntervalBase = 2.0;
    short m_hardLevel = 2;
    boolean m_bDrawBoss = false;
    SceneCity m_sceneCity = null;
    short m_subSceneIndex = 0;
    ArrayList<ScenePlaneControl> m_ScenePlaneArray;
    ArrayList<PlaneControl> m_EnemyBigArray;
    ArrayList<BaseBanControl> m_BaseBanArray;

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

        if (m_bPause == false) {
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
                                    AddObject3(4, m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwTree, hhTree); //树
                                } else if (last.SceneIndex == 5) {
                                    AddObject3((Const.IntRandom() % 2 + 2), m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwTree, hhTree); //树
                                } else if (last.SceneIndex == 7) {
                                    AddObject3(25, m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwStone, hhStone);            //石头
                                } else if (last.SceneIndex == 8) {
                                    AddObject3(4, m_LeftScenePosX + m_SceneWidth / 6.0 * j, ban.PosY + ban.Height / 2.0, Const.IntRandom() % 360, wwTree, hhTree); //树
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
                        AddObject(26, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwStone, hhStone);
                    }
                } else if (ban.SceneIndex == 2 || ban.SceneIndex == 3) //创建1棵树和2个栅栏
                {
                    if (Const.IntRandom() % 2 == 0) {
                        AddObject2(4, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    } else {
                        AddObject2(5, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    }
                    // The fences hug the left and right edges of the scene. Each is inset by half
                    // its width, so it lies fully inside the scene.
                    AddObject(20, m_LeftScenePosX + wwJiaban2 / 2.0, ban.PosY, -90.0, wwJiaban2, hhJiaban2);
                    AddObject(20, m_LeftScenePosX + m_SceneWidth - wwJiaban2 / 2.0, ban.PosY, -90.0, wwJiaban2, hhJiaban2);
                } else if (ban.SceneIndex == 4 || ban.SceneIndex == 5) // 创建2个房子
                {
                    AddObject(Const.IntRandom() % 4 + 7, m_LeftScenePosX + wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    AddObject(Const.IntRandom() % 4 + 7, m_LeftScenePosX + m_SceneWidth - wwHouse / 2.0, ban.PosY, -90.0, wwHouse, hhHouse);
                    if (ban.SceneIndex == 5) {
                        // The tank placement depends on the pool index. Even strips get a tank at
                        // 0.3 of the width, odd multiples of 3 get one at 0.7, and the other
                        // strips get none.
                        if (i % 2 == 0) {
                            AddObject(17, m_LeftScenePosX + m_SceneWidth * 0.3, ban.PosY, -90.0, wwTank, hhTank);
                        } else if (i % 3 == 0) {
                            AddObject(17, m_LeftScenePosX + m_SceneWidth * 0.7, ban.PosY, -90.0, wwTank, hhTank);
                        }
                    }
                } else if (ban.SceneIndex == 6 || ban.SceneIndex == 7) // 草地
                {
                    AddObject2((Const.IntRandom() % 3 + 1), m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwTree, hhTree);
                    AddObject(25, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwStone, hhStone);
                    AddObject(26, m_ScreenWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.9), ban.PosY - ban.Height / 2.0 + Const.IntRandom() % (int) (ban.Height * 0.9), Const.IntRandom() % 360, wwStone, hhStone);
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
                        AddObject(17, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwTank, hhTank);
                    }
                    // A bridge appears on every third strip, but never on index 0. The tilt and
                    // the side of the tanks alternate on each bridge, through bBridgeLeft.
                    if (i % 3 == 0 && i > 0) {
                        if (m_sceneCity.bBridgeLeft) {
                            AddObject2(27, m_LeftScenePosX + m_SceneWidth / 2.0, ban.PosY, 10.0, wwBridge, hhBridge);

                            AddObject3(17, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -170.0, wwTank, hhTank);

                            // The second tank is offset 1.2 tank heights along the bridge angle.
                            // At 10 degrees this gives about 1.18·hhTank to the right and
                            // 0.21·hhTank upward.
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.5 + 1.2 * hhTank * Math.cos(Const.Angle2Radian(10.0));
                            double yy = ban.PosY - 1.2 * hhTank * Math.sin(Const.Angle2Radian(10.0));
                            AddObject3(17, xx, yy, -170.0, wwTank, hhTank);
                        } else {
                            AddObject2(27, m_LeftScenePosX + m_SceneWidth / 2.0, ban.PosY, -10.0, wwBridge, hhBridge);

                            AddObject3(17, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -10.0, wwTank, hhTank);

                            double xx = m_LeftScenePosX + m_SceneWidth * 0.5 + 1.2 * hhTank * Math.cos(Const.Angle2Radian(170.0));
                            double yy = ban.PosY - 1.2 * hhTank * Math.sin(Const.Angle2Radian(170.0));
                            AddObject3(17, xx, yy, -10.0, wwTank, hhTank);
                        }
                        m_sceneCity.bBridgeLeft = !m_sceneCity.bBridgeLeft;
                    }
                } else if (ban.SceneIndex == 9 || ban.SceneIndex == 10 || ban.SceneIndex == 11) {
                    AddObject(19, m_LeftScenePosX + m_SceneWidth / 2.0, ban.PosY, -90.0, wwBaseBan, hhBaseBan * 1.2);
                    if (ban.SceneIndex == 10) {
                        if (m_sceneCity.bGunLeft) {
                            // The gun and its railing share one point, a random spot in the left
                            // or right part of the scene. bGunLeft alternates the side from strip
                            // to strip.
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.1 + Const.IntRandom() % (int) (m_ScreenWidth * 0.2);
                            double yy = ban.PosY - ban.Height * 0.2 + Const.IntRandom() % (int) (ban.Height * 0.5);
                            AddObject2(21, xx, yy, -90.0, wwJiaban3, hhJiaban3);
                            AddObject3(28, xx, yy, -90.0, wwGun, hhGun);
                        } else {
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.7 + Const.IntRandom() % (int) (m_ScreenWidth * 0.2);
                            double yy = ban.PosY - ban.Height * 0.2 + Const.IntRandom() % (int) (ban.Height * 0.5);
                            AddObject2(21, xx, yy, -90.0, wwJiaban3, hhJiaban3);
                            AddObject3(28, xx, yy, -90.0, wwGun, hhGun);
                        }
                        // On hard level 3, an extra centered gun is added on even, non-zero
                        // strips.
                        if (i % 2 == 0 && i > 0 && m_hardLevel == 3) {
                            double xx = m_LeftScenePosX + m_SceneWidth * 0.5;
                            double yy = ban.PosY;
                            AddObject2(21, xx, yy, -90.0, wwJiaban3, hhJiaban3);
                            AddObject3(28, xx, yy, -90.0, wwGun, hhGun);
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
}
