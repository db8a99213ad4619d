package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.DoorGunControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SceneControl.SceneMetal;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {
    private GL10 m_gl;
    private int	m_ScreenWidth = 0;			// 屏幕宽，单位像素
    private int	m_ScreenHeight = 0;			// 屏幕高，单位像素
    private	double m_SceneWidth	= 0.0;			// 场景宽度，一帧画面的宽度，单位像素
    PicControl m_Pic;				// 图片控制
    MainControl m_Main; 			// 主角飞机

    private double m_LeftScenePosX;

    int m_LastBaseBanIndex;

    private int m_SessionDrawCount = 0; 	// 在这个场景播放的次数
    double m_subSceneTime = 0.0;

    double m_sceneMoveXOffset = 0.0; 				// 场景每帧画面进行X轴移动象素
    double m_sceneMoveYOffset = 0.0; 				// 场景每帧画面进行Y轴移动象素

    SceneMetal m_sceneMetal = null;            // 金属场景的贴图与状态

    short m_subSceneIndex = 0; 	// 当前子场景编号

    ArrayList<PlaneControl> m_BombArray;
    ArrayList<BaseBanControl> m_BaseBanArray;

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
                            AddObject2(7, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / (double)5 * j, ban.PosY, -90, wwJiaban4, hhJiaban4 * 0.6);
                        else if(last.SceneIndex == 3)								// 大型军舰
                            AddObject2(20, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / (double)5 * j, ban.PosY,-90, wwJiaban4, hhJiaban4);
                        else if(last.SceneIndex == 4 || last.SceneIndex == 8)		// 蓝圆建筑
                            AddObject2(8, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / (double)5 * j, ban.PosY, -90, wwHouse2, hhHouse2);
                        else if(last.SceneIndex == 5 || last.SceneIndex == 6 || last.SceneIndex == 7)		// 双层房屋
                            AddObject2(10, m_LeftScenePosX - wwJiaban4 / 2.0 + m_SceneWidth / (double)5 * j, ban.PosY, -90, wwHouse2, hhHouse2);
                }
                else
                {
                    if(ban.SceneIndex == 0)   //  第1次渲染此块基本板
                    {
                        ww = wwJiaban * 0.5;
                        AddObject(21, m_LeftScenePosX + ww / 2.0 , ban.PosY, -90.0, ww , ban.Height * 1.2); 	// 左侧车
                        AddObject(21, m_LeftScenePosX + m_SceneWidth - ww / 2.0, ban.PosY, -90.0, ww, ban.Height * 1.2);	// 右侧车

                        AddObject2(10, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwHouse4 * 0.7, ban.Height * 1.2);		// 正中红色建筑
                    }
                    else if(ban.SceneIndex == 1 || ban.SceneIndex == 2)		//  军舰
                    {
                        AddObject(19, m_LeftScenePosX + 0.5 * wwJiaban, ban.PosY, -90.0, wwJiaban, hhJiaban); 		// 左侧出现车
                        AddObject(19, m_LeftScenePosX + m_SceneWidth - 0.5 * wwJiaban, ban.PosY, -90.0, wwJiaban, hhJiaban);		// 右侧出现车
                        AddObject(21, m_LeftScenePosX + m_SceneWidth  * 0.5, ban.PosY,-90.0, wwJiaban * 0.5, hhJiaban);		// 中间地面出现车
                    }
                    else if(ban.SceneIndex == 4)		//  有两排蓝圆建筑
                    {
                        AddObject(8, m_LeftScenePosX + m_SceneWidth * 0.1, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 左侧出现房屋
                        AddObject(8, m_LeftScenePosX + m_SceneWidth * 0.9, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 右侧出现房屋
                        AddObject(10, m_LeftScenePosX + m_SceneWidth * 0.5, ban.PosY, -90.0, wwHouse4, hhHouse4);		// 正中红色建筑
                    }
                    else if(ban.SceneIndex == 5)		//  两排正中棕色护墙,还有两排草棚子
                    {
                        AddObject(23, m_LeftScenePosX + m_SceneWidth * 0.1, ban.PosY, -90.0, wwJiaban5, hhJiaban5);		// 左侧出现护墙
                        AddObject2(8, m_LeftScenePosX + m_SceneWidth * 0.1, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 左侧圆建筑
                        AddObject(23, m_LeftScenePosX + m_SceneWidth * 0.9, ban.PosY, -90.0, wwJiaban5, hhJiaban5);		// 右侧出现护墙
                        AddObject2(8, m_LeftScenePosX + m_SceneWidth * 0.9, ban.PosY, -90.0, wwHouse2, hhHouse2);		// 右侧圆建筑
                    }
                    else if(ban.SceneIndex == 6 || ban.SceneIndex == 7)		//  地面烟囱
                    {
                        AddObject(10, m_LeftScenePosX + m_SceneWidth * 0.25, ban.PosY, -90.0, wwHouse4 * 0.8, hhHouse4 * 0.8);		// 正中红色建筑
                        for(int j2 = 0; j2 < 5; j2 ++)
                            AddObject(34, m_LeftScenePosX + m_SceneWidth * 0.5 + 0.8 * wwPipe2 * j2, ban.PosY, -90.0, wwPipe2, hhPipe2);		// 烟囱
                    }
                    else if(ban.SceneIndex == 8)		//  有一炮台+草棚子
                    {
                        // Puts the shed and gun at a random X between 0.2 scene width and 0.2
                        // scene width plus 0.7 screen width; the modulus requires the screen width
                        // to give a non-zero int.
                        double xx = m_LeftScenePosX + m_SceneWidth * 0.2 + Const.IntRandom() % (int)(m_ScreenWidth * 0.7) ;
                        double yy = ban.PosY ;
                        AddObject(7, xx, yy, -90.0, wwHouse1, hhHouse1);		// 草棚子
                        AddObject2(28, xx, yy, -90.0, wwGun, hhGun);		// 炮台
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
                door.PosY					= -m_ScreenHeight * 0.2 - (double)1.5 * hhHouse * i;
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
                    door.PosY 				= last.PosY - (double)1.5 * hhHouse;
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
                obj.PosY        = -m_ScreenHeight * 0.5 - (double) m_ScreenHeight * 0.45 * i;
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
                    AddObject2(18, obj.PosX, obj.PosY, Const.IntRandom() % 360, obj.width, obj.width);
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

                    obj.PosY 				= last.PosY - (double)m_ScreenHeight * 0.45;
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

}
