package com.melvavik.thunder3;

import com.melvavik.thunder3.Boss.Boss3Control;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {
    private GL10 m_gl;
    private double INTERVAL_TIME = 1.0 / 60;
    private int m_ScreenWidth = 0, m_ScreenHeight = 0;
    private int m_SessionDrawCount = 0;

    private boolean m_bBossOver = false;
    boolean m_bShowEnemyLife = false;
    int m_currEnemyLifeValue = 0;                                //当前敌机生命值
    int m_totalEnemyLifeValue = 0;                            //敌机最大生命值

    MainControl m_Main;
    ArrayList<PlaneControl> m_BombArray;

        Boss3Control m_boss3;

    /**
     * Creates the boss only while m_boss3 is null, so calling it every frame is a no-op after the
     * first. The total life is fixed here, so the life bar ratio uses the values from spawn time.
     */
    private void  drawBoss3_Load()
    {
        double wwBody = m_ScreenWidth * 0.8;
        double hhBody = wwBody;
        if(m_boss3 == null) {
            m_boss3 = new Boss3Control();
            m_boss3.Load();

            m_boss3.Step = 0;
            m_boss3.Angle = -90;
            m_boss3.PosY = 0 - hhBody;
            m_boss3.PosX = m_ScreenWidth / 2;
            m_boss3.width = wwBody;
            m_boss3.height = hhBody;

            m_boss3.BodyFrontAngle = -90;
            m_boss3.FrontGunHeight = 0;

            m_boss3.LifeValueFront = setEnemyLifeValueByHardLevel((short) 200);
            m_boss3.LifeValueGunFrontIn1 = setEnemyLifeValueByHardLevel((short) 200);
            m_boss3.LifeValueGunFrontIn2 = setEnemyLifeValueByHardLevel((short) 200);
            m_boss3.LifeValueGunFrontOut1 = setEnemyLifeValueByHardLevel((short) 100);
            m_boss3.LifeValueGunFrontOut2 = setEnemyLifeValueByHardLevel((short) 100);
            m_boss3.LifeValueGunBack1 = setEnemyLifeValueByHardLevel((short) 300);
            m_boss3.LifeValueGunBack2 = setEnemyLifeValueByHardLevel((short) 300);

            // All seven parts summed give the boss total. Step 8 is only left when every part,
            // including both back guns, is at 0 or below.
            m_totalEnemyLifeValue = m_boss3.LifeValueFront +
                    m_boss3.LifeValueGunFrontIn1 + m_boss3.LifeValueGunFrontIn2 +
                    m_boss3.LifeValueGunFrontOut1 + m_boss3.LifeValueGunFrontOut2 +
                    m_boss3.LifeValueGunBack1 + m_boss3.LifeValueGunBack2;
            m_currEnemyLifeValue = m_totalEnemyLifeValue;
        }
    }

    /**
     * Order matters: the step update runs first, then the parts are drawn back to front. The front
     * halves and front guns are drawn before the back body, pipes and back guns.
     */
    private void drawBoss3(){
        drawBoss3_Load();

        double  wwBody = m_ScreenWidth * 0.8;
        double  hhBody = wwBody;

        CGRect rr = new CGRect();

        // Recomputed every frame from the parts. It can go negative, because a hit can push a part
        // below zero and nothing clamps it.
        m_currEnemyLifeValue = m_boss3.LifeValueFront +
                m_boss3.LifeValueGunFrontIn1 + m_boss3.LifeValueGunFrontIn2 +
                m_boss3.LifeValueGunFrontOut1 + m_boss3.LifeValueGunFrontOut2+
                m_boss3.LifeValueGunBack1 + m_boss3.LifeValueGunBack2;

        m_boss3.DrawCount ++ ;
        m_boss3.SendCount ++ ;

        //以下计算位置和步骤
        drawBoss3_Step();

        // Each rotated part resets the matrix before and after drawing. drawInRect calls without a
        // rotation, such as tBody_back, rely on the identity matrix being current.
        m_gl.glLoadIdentity();



        // OpenGL's origin is at the bottom left, so a larger PosY is higher on screen. The boss
        // starts at -hhBody (below the bottom edge) and Step 0 raises it into view.
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        // The two front halves use opposite rotations so they open symmetrically. At
        // BodyFrontAngle 0 both are unrotated.
        m_gl.glRotatef(-(float)m_boss3.BodyFrontAngle, 0, 0 , 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBody_frontLeft.drawInRect(m_gl, rr);
        m_gl.glLoadIdentity();


        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0, 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBody_frontRight.drawInRect(m_gl, rr);
        m_gl.glLoadIdentity();

        drawBoss3_FrontGun();

        int i;

        for(i=1; i<=2; i++){
            drawBoss3_FrontGunIn((short)i);
        }

        for(i=1; i<=2; i++){
            drawBoss3_FrontGunOut((short)i);
        }

        //GL由左下为0, 0
        rr.Make( m_boss3.PosX - 0.5 * wwBody , m_boss3.PosY - hhBody/2, wwBody, hhBody);
        m_boss3.tBody_back.drawInRect(m_gl, rr);

        drawBoss3_Pipe();

        for(i=1; i<=2; i++){
            drawBoss3_BackGun((short)i);
        }

        if (m_boss3.Step > 6) {
            // The casts to short truncate life totals above 32767. With very high difficulty
            // multipliers the fire effect would then get wrong values.
            drawFire(new CGPoint(m_boss3.PosX, m_boss3.PosY), new CGSize(m_boss3.width, m_boss3.height), (short)m_currEnemyLifeValue, (short)m_totalEnemyLifeValue);
        }

        //判定飞机是否打死
        if (m_currEnemyLifeValue <= 0) {


            //显示一组爆炸效果
            m_boss3.OverCount++;
            // Once life is at 0 or below, three random explosions appear every 20 frames. After
            // 150 frames the score is awarded and the boss is released. m_boss3 becomes null, so
            // this method must not run again unless m_bBossOver is checked.
            if(m_boss3.OverCount % 20 == 0) {
                // If wwBody or hhBody is under 1, the int cast gives 0 and the modulo throws. A
                // negative IntRandom would place the explosion left of or below the body.
                AddExplo(4, m_boss3.PosX - wwBody/2 + (Const.IntRandom() % (int)wwBody) ,
                        m_boss3.PosY - hhBody/2 + (Const.IntRandom() % (int)hhBody));
                AddExplo(4, m_boss3.PosX - wwBody/2 + (Const.IntRandom() % (int)wwBody),
                        m_boss3.PosY - hhBody/2 + (Const.IntRandom() % (int)hhBody));
                AddExplo(4, m_boss3.PosX - wwBody/2 + (Const.IntRandom() % (int)wwBody),
                        m_boss3.PosY - hhBody/2 + (Const.IntRandom() % (int)hhBody));
            }

            //延时后不显示了
            if(m_boss3.OverCount >= 150) {
                AddScore(1000, 1);
                m_boss3.UnLoad(m_gl);
                m_boss3 = null;
                m_bShowEnemyLife = false;
                m_bBossOver = true;        //boss消失
            }
        }

    }
    /**
     * Back guns sit 30% of body width from the centre, at 90±(PipeAngle+40) degrees. They fire and
     * take damage only from Step 8 on. A gun at 0 life is neither drawn nor hit.
     */
    private void drawBoss3_BackGun(short index){
        double xx = 0, yy = 0, www = 0, hh = 0, dis = 0;
        CGRect rr = new CGRect();
        short LifeValue = 0;
        if(index == 1){
            LifeValue = m_boss3.LifeValueGunBack1;
        }
        else if(index == 2){
            LifeValue = m_boss3.LifeValueGunBack2;
        }
        if(LifeValue > 0){
            dis = m_boss3.width * 0.3;            //枪与中心距离

            www = m_boss3.width * 0.3; hh = m_boss3.height * 0.3;

            if(index == 1){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(90 + m_boss3.PipeAngle + 40) ) * dis;
                // Sine is subtracted, so a positive angle places the gun below the centre in GL
                // coordinates.
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(90 + m_boss3.PipeAngle + 40) ) * dis;
                rr.Make(xx - www/2, yy - hh/2, www, hh);
                m_boss3.tBody_back.drawInRect(m_gl, rr);

            }else if(index == 2){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(90 - m_boss3.PipeAngle -40) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(90 - m_boss3.PipeAngle -40) ) * dis;
                rr.Make(xx - www/2, yy - hh/2, www, hh);
                m_boss3.tBody_back.drawInRect(m_gl, rr);
            }
            if(m_boss3.Step >= 8){
                // Every 6 frames, SendAngle sweeps between about 30 and 72 in steps of 2. Each
                // back gun fires a 20-bullet fan spanning 114 degrees, mirrored about 90.
                if(m_boss3.SendCount % 6 == 0){


                    // SendAngle is shared, so both back guns advance it in the same frame. That
                    // doubles the sweep speed while both are alive.
                    if(m_boss3.SendStep == 0){
                        m_boss3.SendAngle += 2;
                        if(m_boss3.SendAngle > 70){
                            m_boss3.SendStep = 1;
                        }

                    }else if(m_boss3.SendStep == 1){
                        m_boss3.SendAngle -= 2;
                        if(m_boss3.SendAngle < 30){
                            m_boss3.SendStep = 0;
                        }
                    }

                    for(int i=0; i<20; i++){
                        if(index == 1){
                            AddEnemyBullet(xx, yy, 14, 90 + m_boss3.SendAngle + i * 6, m_ScreenWidth * 0.015 , new CGSize(m_ScreenWidth * 0.07, (m_ScreenWidth * 0.05) * 2.8));
                        }else if(index == 2){
                            AddEnemyBullet(xx, yy, 14, 90 - m_boss3.SendAngle - i * 6, m_ScreenWidth * 0.015 , new CGSize(m_ScreenWidth * 0.07, (m_ScreenWidth * 0.05) * 2.8));
                        }
                    }
                }



                if(LifeValue > 0){
                    www = m_boss3.width * 0.1;
                    short vv = (short) JudgeMyBulletPeng(new CGRect(xx - www/2, yy - www/4, www, www/2));
                    // While a player bomb is active, each part takes 1 extra damage every 4th
                    // frame, on top of bullet hits.
                    if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                        vv ++;
                    }

                    if(index == 1){
                        m_boss3.LifeValueGunBack1 -= vv;
                    }else if(index == 2){
                        m_boss3.LifeValueGunBack2 -= vv;
                    }
                    LifeValue -= vv;                                    //当前狙击枪生命值

                    if(LifeValue <= 0){                    //在此判断
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx, yy - m_boss3.height * 0.3);
                    }
                }
            }
        }
    }
    private void drawBoss3_Pipe(){

        CGRect rr = new CGRect();
        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        m_gl.glRotatef(-(float)m_boss3.PipeAngle, 0, 0 , 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBackPipeLeft.drawInRect(m_gl, rr);
        m_gl.glLoadIdentity();


        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float)m_boss3.PosX, (float)m_boss3.PosY, 0);                //GL由左下为0, 0
        m_gl.glRotatef((float)m_boss3.PipeAngle, 0, 0, 1);
        rr.Make( 0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
        m_boss3.tBackPipeRight.drawInRect(m_gl, rr);

        m_gl.glLoadIdentity();

    }

    /**
     * The inner front guns are 30% of width from the centre and follow BodyFrontAngle. They fire
     * from Step 3. Step 4 is reached only when both are at 0 or below.
     */
    private void drawBoss3_FrontGunIn(short index){
        double xx = 0, yy = 0, dis = 0, ww = 0;
        CGRect rr = new CGRect();
        short LifeValue = 0;
        if(index == 1){
            LifeValue = m_boss3.LifeValueGunFrontIn1;
        }
        else if(index == 2){
            LifeValue = m_boss3.LifeValueGunFrontIn2;
        }

        if(LifeValue > 0){
            dis = m_boss3.width * 0.3;            //枪与中心距离

            if(index == 1){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 30) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 30) ) * dis;


                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0
                m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                rr.Make(0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);

                m_boss3.tGunFront_in.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();
            }else if(index == 2){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 30) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 30) ) * dis;

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0
                m_gl.glRotatef(+(float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                rr.Make(0 - m_boss3.width/2 , 0 - m_boss3.height/2, m_boss3.width, m_boss3.height);
                m_boss3.tGunFront_in.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();

            }

            if(m_boss3.Step >= 3){
                        if(m_boss3.SendCount % 10 == 0){

                                // Once one inner gun is gone, the survivor turns its aim 12
                                // degrees per volley instead of 6. With both alive, each one adds
                                // 6, so the shared angle moves 12 per frame either way.
                                if(m_boss3.LifeValueGunFrontIn1 > 0 && m_boss3.LifeValueGunFrontIn2 > 0){
                                        m_boss3.SendAngle += 6;
                                    }else{
                                        m_boss3.SendAngle += 12;
                                    }


                                if(index == 1){
                                        AddEnemyBullet(xx, yy, 1, -100 + m_boss3.SendAngle  , m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, (m_ScreenWidth * 0.05) * 3.0));
                                    }
                                if(index == 2){
                                        AddEnemyBullet(xx, yy, 1, -80 - m_boss3.SendAngle , m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, (m_ScreenWidth * 0.05) * 3.0));
                                    }
                            }

                        if(LifeValue > 0){
                                ww = m_boss3.width * 0.3;
                                short vv = (short) JudgeMyBulletPeng(new CGRect(xx - ww/2, yy - ww/4, ww, ww/2));
                                if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                                        vv ++;
                                    }

                                if(index == 1){
                                        m_boss3.LifeValueGunFrontIn1 -= vv;
                                    }else if(index == 2){
                                        m_boss3.LifeValueGunFrontIn2 -= vv;
                                    }
                                LifeValue -= vv;                                    //当前狙击枪生命值

                                if(LifeValue <= 0){                    //在此判断
                                        AddExplo(3, xx, yy);
                                        AddExplo(3, xx, yy - m_boss3.height * 0.3);
                                    }
                            }
                }
        }

    }

    /**
     * The outer front guns are 45% of width out and drawn at 1.5x size. From Step 2 they rotate to
     * face the player's plane.
     */
    private void drawBoss3_FrontGunOut(short index){

        double xx = 0, yy = 0, angle = 0, ww = 0, hh = 0, dis = 0, www = 0;
        CGRect rr = new CGRect();
        short LifeValue = 0;
        if(index == 1){
            LifeValue = m_boss3.LifeValueGunFrontOut1;
        }
        else if(index == 2){
            LifeValue = m_boss3.LifeValueGunFrontOut2;
        }

        if(LifeValue > 0){
            ww = m_boss3.width * 1.5; hh = m_boss3.height * 1.5;

            dis = m_boss3.width * 0.45;            //枪与中心距离

            if(index == 1){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 45) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 + m_boss3.BodyFrontAngle - 45) ) * dis;


                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0

                if(m_boss3.Step < 2){                    //角度由自己机头决定
                    m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                }else{                    //角度由我的飞机位置 触发
                    // angle is only set inside the Step ≥ 2 branch. Firing starts at Step 4, so
                    // the fan always uses the aimed angle.
                    angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);
                    m_gl.glRotatef((float)(90 + angle), 0, 0 , 1);
                }

                rr.Make(0 - ww/2 , 0 - hh/2, ww, hh);

                m_boss3.tGunFront_out.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();
            }else if(index == 2){
                xx = m_boss3.PosX + Math.cos(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 45) ) * dis;
                yy = m_boss3.PosY - Math.sin(Const.Angle2Radian(-90 - m_boss3.BodyFrontAngle + 45) ) * dis;

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float)xx, (float)yy, 0);                //GL由左下为0, 0

                if(m_boss3.Step < 2){                    //角度由自己机头决定
                    m_gl.glRotatef((float)m_boss3.BodyFrontAngle, 0, 0 , 1);
                }else{                    //角度由我的飞机位置 触发
                    angle = Const.calGLAngle(m_Main.PosX, m_Main.PosY, xx, yy);
                    m_gl.glRotatef((float)(90 + angle), 0, 0, 1);
                }

                rr.Make(0 - ww/2 , 0 - hh/2, ww, hh);
                m_boss3.tGunFront_out.drawInRect(m_gl, rr);
                m_gl.glLoadIdentity();
            }

            if(m_boss3.Step >= 4){
                if(m_boss3.SendCount % 80 == 0){
                    //发子弹
                    for(int i=0; i<15; i++){
                        // Every 80 frames: 15 bullets from angle-10 to angle+18 in steps of 2. The
                        // spread is not centred on the aim.
                        AddEnemyBullet(xx, yy, 2, angle - 10 + i * 2, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, (m_ScreenWidth * 0.05) * 3.0));
                    }
                }

                if(LifeValue > 0){
                    www = m_boss3.width * 0.3;
                    short vv = (short) JudgeMyBulletPeng(new CGRect(xx - www/2, yy - www/4, www, www/2));
                    if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                        vv ++;
                    }

                    if(index == 1){
                        m_boss3.LifeValueGunFrontOut1 -= vv;
                    }else if(index == 2){
                        m_boss3.LifeValueGunFrontOut2 -= vv;
                    }
                    LifeValue -= vv;                                    //当前狙击枪生命值

                    if(LifeValue <= 0){                    //在此判断
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx, yy - m_boss3.height * 0.3);
                    }
                }
            }
        }
    }

    /**
     * The front gun grows 2.5% of body height per frame and reaches full height after 40 frames.
     * From Step 2 it fires once per frame, because % 1 is always 0.
     */
    private void drawBoss3_FrontGun(){
        if(m_boss3.LifeValueFront > 0){
            CGRect rr = new CGRect();

            if(m_boss3.FrontGunHeight < m_boss3.height){
                m_boss3.FrontGunHeight += m_boss3.height * 0.025;            //逐渐显示
            }

            rr.Make(m_boss3.PosX - m_boss3.width * 0.5, m_boss3.PosY - m_boss3.FrontGunHeight/2, m_boss3.width , m_boss3.FrontGunHeight );         //GL由左下为0, 0
            m_boss3.tGunFront.drawInRect(m_gl, rr);


            if(m_boss3.Step > 1){
                        if(m_boss3.SendCount % 1 == 0){

                                // Adding 30 per frame spins the single bullet stream through a
                                // full circle every 12 frames.
                                m_boss3.SendAngle += 30;
                                AddEnemyBullet(m_boss3.PosX, m_boss3.PosY + m_boss3.height * 0.4, 14, m_boss3.SendAngle , m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.07, (m_ScreenWidth * 0.05) * 2.8), 1);
                            }


                        if(m_boss3.LifeValueFront > 0 ){
                                double ww = m_boss3.width * 0.3;
                                // The hit box is a square, 30% of width, centred 30% of height
                                // above the body centre.
                                m_boss3.LifeValueFront -= JudgeMyBulletPeng(new CGRect(m_boss3.PosX - ww/2, m_boss3.PosY + m_boss3.height * 0.3 - ww/2, ww, ww));
                                if(m_BombArray.size() > 0 && (m_SessionDrawCount % 4) == 0){          //飞机爆炸
                                        m_boss3.LifeValueFront --;
                                    }
                                if(m_boss3.LifeValueFront <= 0){                    //在此判断
                                        AddExplo(3, m_boss3.PosX, m_boss3.PosY + m_boss3.height * 0.3);
                                    }
                            }
                }
        }
    }

    /**
     * Boss phase machine, advanced once per frame before drawing. 0 rises to 10% of screen height,
     * 1 opens the front halves to angle 0, 2 waits for the front gun, 3 the inner guns, 4 the
     * outer guns, 5 closes to -90, 6 rises to 20%, 7 extends the pipes to past 100, 8 holds.
     */
    private void drawBoss3_Step(){


        if(m_boss3.Step == 0){
            if(m_boss3.PosY < m_ScreenHeight * 0.1){
                // Each frame adds INTERVAL_TIME * width * 0.15. At 60 frames per second that is
                // 15% of screen width per second; on a 480-wide screen it is 1.2 pixels per frame.
                m_boss3.PosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
            }else{
                m_boss3.Step = 1;
                m_boss3.DrawCount = 0;
            }
        }else if(m_boss3.Step == 1){                    //分离运动开始
            // From -90 in steps of 5, angle 0 is reached after 18 frames. The check uses >= so a
            // step size that does not divide 90 still ends.
            m_boss3.BodyFrontAngle += 5 ;
            if(m_boss3.BodyFrontAngle >= 0 ){        //到达指定角度后  开始攻击
                m_boss3.Step = 2;
            }


        }else if(m_boss3.Step == 2){
            if(m_boss3.LifeValueFront <= 0){
                m_boss3.Step = 3;
                // SendAngle and SendCount are shared by every gun stage. Resetting them here
                // starts the inner-gun fan at angle 0 and the fire timer at zero.
                m_boss3.SendAngle = 0;
                m_boss3.SendCount = 0;
            }
        }else if(m_boss3.Step == 3){                    //内射落

            if(m_boss3.LifeValueGunFrontIn1 <= 0 &&  m_boss3.LifeValueGunFrontIn2 <= 0){
                m_boss3.Step = 4;
            }

        }else if(m_boss3.Step == 4){                    //外射落
            if(m_boss3.LifeValueGunFrontOut1 <= 0 && m_boss3.LifeValueGunFrontOut2 <= 0){
                m_boss3.Step = 5;
            }

        }else if(m_boss3.Step == 5){
            //回位开始
            m_boss3.BodyFrontAngle -= 2 ;
            // Steps of 2 from the angle reached in Step 1 (at least 0). The check uses <= so the
            // body settles at or just past -90.
            if(m_boss3.BodyFrontAngle <= -90 ){        //到达指定角度后
                m_boss3.Step = 6;
            }
        }else if(m_boss3.Step == 6){
            if(m_boss3.PosY < m_ScreenHeight * 0.2){
                m_boss3.PosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
            }else{
                m_boss3.Step = 7;
                m_boss3.DrawCount = 0;
                m_boss3.PipeAngle = 0;
            }

        }else if(m_boss3.Step == 7){                    //伸出管子

            // The check is <= 100, so PipeAngle goes up to 102 before Step 8 begins. The back guns
            // are placed using PipeAngle, so they move outward with the pipes.
            if(m_boss3.PipeAngle <= 100){
                m_boss3.PipeAngle += 2 ;
            }else{
                m_boss3.Step = 8;
                m_boss3.SendAngle = 0;
                m_boss3.SendStep = 0;
            }

        }else if(m_boss3.Step == 8){                    //管子吐球,攻击+移动

        }
    }
}
