package com.melvavik.thunder3;
import com.melvavik.thunder3.Boss.Boss5Control;
import com.melvavik.thunder3.Boss.Boss6Control;
import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {

    Boss5Control m_boss5;


    Boss6Control m_boss6;


    private GL10 m_gl;

    private double INTERVAL_TIME = 1 / 60.0;
    private int m_ScreenWidth = 0;         // 屏幕宽
    private int m_ScreenHeight = 0;        // 屏幕高

    private int m_SessionDrawCount = 0; // 此次关卡已经绘制的次数
    private boolean m_bBossOver = false; // BOSS 杀死状态

    boolean m_bShowEnemyLife = false;
    int m_currEnemyLifeValue = 0;
    int m_totalEnemyLifeValue = 0;


    ArrayList<PlaneControl> m_BombArray;// 我方子弹爆炸处理动画

    ArrayList<BulletControl> m_bulletEnemyArray; // 敌方子弹

    private void drawBoss5_Step() {
        // ---------------------------------------------------------------------
        // 建议测试的时候，暂时把步骤切换的速度修改的提高5-10倍，这样可以加速开发时间
        // ---------------------------------------------------------------------

        // 本体先移动到指定位置
        if (m_boss5.Step == 0) {
            // Step 0 moves the boss down by 15% of screen width per second (INTERVAL_TIME = 1/60
            // per frame) until it reaches 15% of screen height. The back body follows the main
            // body during this move.
            if (m_boss5.PosY < m_ScreenHeight * 0.15) {
                m_boss5.PosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
                m_boss5.BodyBackPosY = m_boss5.PosY;
            } else {
                m_boss5.Step = 1;
                m_boss5.DrawCount = 0; // 清理变量,可以用来做其他用法
            }

        }
        // 第一个炮台被摧毁
        else if (m_boss5.Step == 1) {
            // Steps 1, 3 and 5 only wait for their guns' life to reach zero. The life values are
            // reduced elsewhere, so the state machine depends on that damage code to advance.
            if (m_boss5.LifeValueGunFront1 <= 0) {
                m_boss5.SendCount = 0;  // 清理变量,可以用来做其他用法
                m_boss5.Step = 2;
            }
        }
        // 第二个炮台展开
        else if (m_boss5.Step == 2) {
            if (m_boss5.GunFront2Width < m_boss5.width) {
                // Each frame the width grows by 2.5% of the body width, so unfolding takes about
                // 40 frames. It can overshoot width by up to one increment before the step
                // changes.
                m_boss5.GunFront2Width += m_boss5.width * 0.025;
            } else {
                m_boss5.Step = 3;
            }
        }
        // 第二组两个炮台被摧毁
        else if (m_boss5.Step == 3) {
            if (m_boss5.LifeValueGunFront21 <= 0 && m_boss5.LifeValueGunFront22 <= 0) {
                m_boss5.SendCount = 0;  // 清理变量,可以用来做其他用法
                m_boss5.Step = 4;
                m_boss5.GunAngle = 0;
            }
        }
        // 第三个炮台展开
        else if (m_boss5.Step == 4) {
            if (m_boss5.GunFront3Width < m_boss5.width) {
                m_boss5.GunFront3Width += m_boss5.width * 0.025;
            } else {
                m_boss5.Step = 5;
            }
        }
        // 第三组两个炮台被摧毁
        else if (m_boss5.Step == 5) {
            if (m_boss5.LifeValueGunFront31 <= 0 && m_boss5.LifeValueGunFront32 <= 0) {
                m_boss5.SendCount = 0;  // 清理变量,可以用来做其他用法
                m_boss5.Step = 6;
                m_boss5.GunAngle = 0;
            }
        } else if (m_boss5.Step == 6) {
            // Step 6 slides only the back body down to 30% of screen height. Step 7 is terminal
            // and does nothing here.
            if (m_boss5.BodyBackPosY < m_ScreenHeight * 0.3) {
                m_boss5.BodyBackPosY += INTERVAL_TIME * m_ScreenWidth * 0.15;
            } else {
                m_boss5.Step = 7;
            }
        }

        // 准备最后的真正循环射击

        else if (m_boss5.Step == 7) {

        }

    }

    // ---------------------------------------------------------------------
    // Boss6
    // ---------------------------------------------------------------------

    private void drawBoss6_Load() {

        // The boss body is a square 80% of screen width. It starts fully above the screen (PosY =
        // -height), so it enters from the top.
        double wwBody = m_ScreenWidth * 0.8;
        double hhBody = wwBody; // 长宽一样

        // Initialisation runs only once per boss, while m_boss6 is null. Life values and the
        // life-bar total are fixed here and not recomputed later.
        if (m_boss6 == null) {

            m_boss6 = new Boss6Control();
            m_boss6.Load();


            m_boss6.Step = 0;
            m_boss6.Angle = -90;
            m_boss6.PosY = 0 - hhBody;
            m_boss6.PosX = m_ScreenWidth / 2;

            m_boss6.BodyMidPosY = m_boss6.PosY;
            m_boss6.BodyFrontPosY = m_boss6.PosY;

            m_boss6.width = wwBody;
            m_boss6.height = hhBody;

            m_boss6.GunBackAngle = -90;

            m_boss6.LifeValueGunBack1 = setEnemyLifeValueByHardLevel((short) 500);
            m_boss6.LifeValueGunBack2 = setEnemyLifeValueByHardLevel((short) 500);
            m_boss6.LifeValueGunMid1 = setEnemyLifeValueByHardLevel((short) 800);
            m_boss6.LifeValueGunMid2 = setEnemyLifeValueByHardLevel((short) 800);
            m_boss6.LifeValueGunFront = setEnemyLifeValueByHardLevel((short) 800);

            // The total is captured once at load, and the life bar compares the per-frame current
            // sum against it.
            m_totalEnemyLifeValue = m_boss6.LifeValueGunBack1
                    + m_boss6.LifeValueGunBack2
                    + m_boss6.LifeValueGunMid1
                    + m_boss6.LifeValueGunMid2
                    + m_boss6.LifeValueGunFront;

            m_currEnemyLifeValue = m_totalEnemyLifeValue;

        }
    }

    /**
     * Draws one Boss6 frame. Lazy-loads the boss, recomputes its remaining life, advances its
     * step, then draws back-to-front layers: mid body, front body, back body. Each layer's guns
     * are drawn right after it so they sit on top of it.
     */
    private void drawBoss6() {
        drawBoss6_Load();

        CGRect rr;
        double wwBody = m_ScreenWidth * 0.8;
        double hhBody = wwBody; // 长宽一样

        // The displayed life is the sum of all five gun parts. The boss explodes only when this
        // sum is <= 0, so any part left with positive life keeps it alive.
        m_currEnemyLifeValue = m_boss6.LifeValueGunBack1
                + m_boss6.LifeValueGunBack2
                + m_boss6.LifeValueGunMid1
                + m_boss6.LifeValueGunMid2
                + m_boss6.LifeValueGunFront;

        m_boss6.DrawCount++;
        m_boss6.SendCount++;

        // 画BOSS6 ---------------------------------------------------------------
        // 记得先把中间调整到，然后再旋转Gun画宫Gun
        drawBoss6_Step();
        rr = new CGRect();
        rr.Make(m_boss6.PosX - wwBody / 2, m_boss6.BodyMidPosY - hhBody / 2, wwBody, hhBody);
        m_boss6.tBody_mid.drawInRect(m_gl, rr);

        drawBoss6_MidGun();
        drawBoss6_MidGun1();


        rr.Make(m_boss6.PosX - wwBody / 2, m_boss6.BodyFrontPosY - hhBody / 2, wwBody, hhBody);
        m_boss6.tBody_front.drawInRect(m_gl, rr);

        for (int i = 1; i <= 4; i++) {
            drawBoss6_FrontGun((short) i);
        }

        // 画后面的全局子弹会自己清零画面，需要一开始就画，不能一结束就画
        drawBoss6_BackGun();
        drawBoss6_Bullet();

        rr.Make(m_boss6.PosX - wwBody / 2, m_boss6.PosY - hhBody / 2, wwBody, hhBody);
        m_boss6.tBody_back.drawInRect(m_gl, rr);

        drawBoss6_BackGun2();


        // 火焰
        drawFire(new CGPoint(m_boss6.PosX, m_boss6.PosY), new CGSize(m_boss6.width, m_boss6.height * 0.5), (short) m_currEnemyLifeValue, (short) m_totalEnemyLifeValue);


        // BOSS 爆炸(所有xx值都等于0才会爆炸)
        if (m_currEnemyLifeValue <= 0) {
            // Enemy bullets are wiped on every frame of the death sequence, so no bullet survives
            // while the explosion plays.
            m_bulletEnemyArray.clear();
            m_boss6.OverCount++;
            // With OverCount stepping once per frame, this spawns three random explosions every 20
            // frames. Random offsets fall inside the body square, e.g. width 0.8*720=576 px gives
            // an x offset of 0..575 when IntRandom() is non-negative.
            if (m_boss6.OverCount % 20 == 0) {
                AddExplo(4, (m_boss6.PosX - wwBody / 2) + Const.IntRandom() % (int) wwBody,
                        (m_boss6.PosY - hhBody / 2) + Const.IntRandom() % (int) hhBody);
                AddExplo(4, (m_boss6.PosX - wwBody / 2) + Const.IntRandom() % (int) wwBody,
                        (m_boss6.PosY - hhBody / 2) + Const.IntRandom() % (int) hhBody);
                AddExplo(4, (m_boss6.PosX - wwBody / 2) + Const.IntRandom() % (int) wwBody,
                        (m_boss6.PosY - hhBody / 2) + Const.IntRandom() % (int) hhBody);
            }
            // 爆炸结束，加分并卸载BOSS
            if (m_boss6.OverCount >= 150) {
                AddScore(1000, 1);
                m_boss6.UnLoad(m_gl);

                m_boss6 = null;
                m_bShowEnemyLife = false;
                m_bBossOver = true;
            }
        }

    }

    /**
     * Draws one of four front guns placed at 45, 135, 225 and -45 degrees, at 10% of width from
     * the front body centre. Screen y grows downward, hence the subtraction of sin. An index
     * outside 1..4 draws the gun at (0,0).
     */
    private void drawBoss6_FrontGun(short index) {
        if (m_boss6.Step >= 6) {
            double xx = 0, yy = 0;

            CGRect rr = new CGRect();

            if (m_boss6.LifeValueGunFront > 0) {
                double dis = m_boss6.width * 0.1;
                if (index == 1) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(45)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(45)) * dis;
                } else if (index == 2) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(135)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(135)) * dis;
                } else if (index == 3) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(225)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(225)) * dis;
                } else if (index == 4) {
                    xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(-45)) * dis;
                    yy = m_boss6.BodyFrontPosY - Math.sin(Const.Angle2Radian(-45)) * dis;
                }
                // The modelview matrix is reset before and after the rotated draw, so the rotation
                // does not leak into later drawInRect calls.
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef((float) m_boss6.SendAngle, 0, 0, 1.0f);

                rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
                m_boss6.tGunFront1.drawInRect(m_gl, rr);

                m_gl.glLoadIdentity();

                // SendAngle is shared by all four front guns and increments once per gun per
                // frame, so it advances 4 degrees per frame. The same field drives the back and
                // mid gun patterns in other steps.
                if (m_boss6.Step == 7) {
                    // 每个炮台顺旋转
                    m_boss6.SendAngle += 1;
                    // While the front gun lives, each gun fires every other frame.
                    if (m_boss6.DrawCount % 2 == 0) {
                        AddEnemyBullet(xx, yy, 14, m_boss6.SendAngle - 90, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.07, m_ScreenWidth * 0.05 * 2.8));
                    }

                    if (m_boss6.LifeValueGunFront > 0) {
                        int power = 0;
                        double ww = m_boss6.width * 0.2; // 判定点尺寸
                        // The hit box is a square 20% of body width, centred horizontally on the
                        // gun and sitting above the gun point (y from yy-ww to yy).
                        power = JudgeMyBulletPeng(new CGRect(
                                xx - ww / 2,
                                yy - ww,
                                ww,
                                ww));
                        m_boss6.LifeValueGunFront -= power;

                        // 判断核弹结果
                        if (m_BombArray.size() > 0) {
                            if (m_SessionDrawCount % 4 == 0) {
                                m_boss6.LifeValueGunFront -= 1;
                            }
                        }

                        // Explosions fire on every frame the life is <= 0 only while this block is
                        // reached. Since the outer check requires life > 0 at frame start, they
                        // fire once, on the frame the life crosses zero.
                        if (m_boss6.LifeValueGunFront <= 0) {
                            AddExplo(3, xx, yy);
                            AddExplo(3, xx, yy);
                        }
                    }

                }

            }
        }
    }

    /**
     * In step 4 the second mid gun pair sits at -135 and -45 degrees. Every 30 frames it fires a
     * ring of 10 bullets from the left gun only. Ring spacing is 36 degrees, and the ring rotates
     * 10 degrees per volley.
     */
    private void drawBoss6_MidGun1() {

        CGRect rr = new CGRect();

        // 3号
        if (m_boss6.Step == 4) {
            if (m_boss6.LifeValueGunMid2 > 0) {
                double dis = m_boss6.width * 0.05;
                double xx = 0, yy = 0;

                xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(-135)) * dis;
                yy = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(-135)) * dis;

                rr.Make(xx - m_boss6.width / 2, yy - m_boss6.height / 2, m_boss6.width, m_boss6.height);
                m_boss6.tGunMid1.drawInRect(m_gl, rr);
                double xx2 = 0, yy2 = 0;

                xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(-45)) * dis;
                yy2 = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(-45)) * dis;

                rr.Make(xx2 - m_boss6.width / 2, yy2 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
                m_boss6.tGunMid1.drawInRect(m_gl, rr);

                //3 子弹发射
                if (m_boss6.DrawCount % 30 == 0) {
                    m_boss6.SendAngle += 10;
                    for (int i = 0; i < 10; i++) {
                        AddEnemyBullet(xx, yy, 11, m_boss6.SendAngle + i * 36, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.05 * 2.0), 1);
                    }
                }

                // Both guns in the pair share one life value, so hits on either box damage it.
                if (m_boss6.LifeValueGunMid2 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid2 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid2 -= power;


                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunMid2 -= 1;
                        }
                    }
                    if (m_boss6.LifeValueGunMid2 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);

                    }

                }
            }
        }
    }

    /**
     * Gun positions are computed before the step check because they are needed for both firing and
     * hit boxes. Nothing is drawn here.
     */
    private void drawBoss6_MidGun() {
        double dis = m_boss6.width * 0.15;
        double xx = 0, yy = 0;

        xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(180 + 20)) * dis;
        yy = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(180 + 20)) * dis;

        double xx2 = 0, yy2 = 0;

        xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(-20)) * dis;
        yy2 = m_boss6.BodyMidPosY - Math.sin(Const.Angle2Radian(-20)) * dis;

        // -----------------------------------------------------------
        // 同时从两边发射OK
        // -----------------------------------------------------------
        if (m_boss6.Step == 4) {
            if (m_boss6.LifeValueGunMid1 > 0) {
                // SendStep toggles every 50 frames, so the two sides alternate. At offsets 10 and
                // 20 of each 50-frame cycle, one side fires a 10-bullet fan spread 6 degrees
                // apart.
                if (m_boss6.SendCount % 50 == 0) {
                    if (m_boss6.SendStep == 0) {
                        m_boss6.SendStep = 1;
                    } else if (m_boss6.SendStep == 1) {
                        m_boss6.SendStep = 0;
                    }
                }

                if (m_boss6.SendCount % 50 == 10 || m_boss6.SendCount % 50 == 20) {
                    if (m_boss6.SendStep == 0) {
                        for (int i = 0; i < 10; i++) {
                            AddEnemyBullet(xx, yy, 8, i * 6 - 140, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.05 * 2.8));
                        }
                    }
                    if (m_boss6.SendStep == 1) {
                        for (int i = 0; i < 10; i++) {
                            AddEnemyBullet(xx2, yy2, 8, -40 - i * 6, m_ScreenWidth * 0.01, new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.05 * 2.8));
                        }
                    }


                }


                if (m_boss6.LifeValueGunMid1 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid1 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunMid1 -= power;

                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunMid1 -= 1;
                        }
                    }

                    if (m_boss6.LifeValueGunMid1 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);
                    }
                }
            }
        }
    }

    /**
     * The back gun pair sits on either side of the back body. Both guns are drawn rotated by
     * SendAngle.
     */
    private void drawBoss6_BackGun2() {

        CGRect rr = new CGRect();

        // -----------------------------------------------------------
        // 按照 2 3 连续2散一次
        // -----------------------------------------------------------


        // 2号
        if (m_boss6.LifeValueGunBack2 > 0) {
            double dis = m_boss6.width * 0.15;
            double xx = 0, yy = 0;

            xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(180)) * dis;
            yy = m_boss6.PosY - Math.sin(Const.Angle2Radian(180)) * dis;

            m_gl.glLoadIdentity();
            m_gl.glTranslatef((float) xx, (float) yy, 0);
            m_gl.glRotatef((float) m_boss6.SendAngle, 0, 0, 1.0f);

            rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
            m_boss6.tGunBack2.drawInRect(m_gl, rr);

            m_gl.glLoadIdentity();
            double xx2 = 0, yy2 = 0;

            xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(0)) * dis;
            yy2 = m_boss6.PosY - Math.sin(Const.Angle2Radian(0)) * dis;

            m_gl.glLoadIdentity();
            m_gl.glTranslatef((float) xx2, (float) yy2, 0);
            m_gl.glRotatef((float) m_boss6.SendAngle, 0, 0, 1.0f);

            rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
            m_boss6.tGunBack2.drawInRect(m_gl, rr);

            m_gl.glLoadIdentity();


            // In step 2 SendAngle sweeps between +30 and -30 at 1 degree per frame. Every 3 frames
            // each gun fires 3 groups of 10 bullets, i.e. 60 bullets per volley for the pair.
            if (m_boss6.Step == 2) {
                // 不断摇摆 到角度之后，再继续射击
                if (m_boss6.SendStep == 0) {
                    if (m_boss6.SendAngle < 30) {
                        m_boss6.SendAngle += 1;
                    } else
                        m_boss6.SendStep = 1;
                } else if (m_boss6.SendStep == 1) {
                    if (m_boss6.SendAngle > -30) {
                        m_boss6.SendAngle -= 1;
                    } else {
                        m_boss6.SendStep = 0;
                    }
                }
                // 后炮口一起发出来
                if (m_boss6.SendCount % 3 == 0) {
                    for (int i = 0; i < 3; i++) {
                        for (int i2 = 0; i2 < 10; i2++) {
                            AddEnemyBullet(xx, yy, 14, (-90 - 30) + m_boss6.SendAngle - i * 60 - i2 * 2, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.07, m_ScreenWidth * 0.05 * 2.8));
                            AddEnemyBullet(xx2, yy2, 14, (-90 + 30) + m_boss6.SendAngle + i * 60 - i2 * 2, m_ScreenWidth * 0.015, new CGSize(m_ScreenWidth * 0.07, m_ScreenWidth * 0.05 * 2.8));
                        }
                    }
                }

                if (m_boss6.LifeValueGunBack2 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack2 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack2 -= power;


                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunBack2 -= 1;
                        }
                    }

                    if (m_boss6.LifeValueGunBack2 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);
                    }
                }
            }
        }
    }

    /**
     * The back guns are rotated about the boss centre rather than their own position, by
     * -GunBackAngle on the left and +GunBackAngle on the right, so the sprites mirror each other.
     * Their hit points lie at 210 and -30 degrees, 32% of width out.
     */
    private void drawBoss6_BackGun() {
        CGRect rr = new CGRect();

        // 1号
        double dis = m_boss6.width * 0.32;
        double xx = 0, yy = 0;

        xx = m_boss6.PosX + Math.cos(Const.Angle2Radian(180 + 30)) * dis;
        yy = m_boss6.PosY - Math.sin(Const.Angle2Radian(180 + 30)) * dis;

        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float) m_boss6.PosX, (float) m_boss6.PosY, 0);
        m_gl.glRotatef((float) -m_boss6.GunBackAngle, 0, 0, 1.0f);

        rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
        m_boss6.tGunBack1Left.drawInRect(m_gl, rr);


        m_gl.glLoadIdentity();
        double xx2 = 0, yy2 = 0;

        xx2 = m_boss6.PosX + Math.cos(Const.Angle2Radian(-30)) * dis;
        yy2 = m_boss6.PosY - Math.sin(Const.Angle2Radian(-30)) * dis;

        m_gl.glLoadIdentity();
        m_gl.glTranslatef((float) m_boss6.PosX, (float) m_boss6.PosY, 0);
        m_gl.glRotatef((float) m_boss6.GunBackAngle, 0, 0, 1.0f);

        rr.Make(0 - m_boss6.width / 2, 0 - m_boss6.height / 2, m_boss6.width, m_boss6.height);
        m_boss6.tGunBack1Right.drawInRect(m_gl, rr);


        m_gl.glLoadIdentity();


        // -----------------------------------------------------------
        // 同时从两边发射OK
        // -----------------------------------------------------------
        if (m_boss6.Step == 2) {
            if (m_boss6.LifeValueGunBack1 > 0) {
                for (int i = 0; i < 2; i++) {
                    // Every 40 frames each side adds one bullet to the boss's own BulletArray, not
                    // to the enemy bullet list. These bullets have a random spin and 10 life and
                    // are drawn by drawBoss6_Bullet.
                    if (m_boss6.DrawCount % 40 == 0) {
                        BulletControl bullet = new BulletControl();
                        if (i == 0) {
                            bullet.bulletPosX = xx;
                            bullet.bulletPosY = yy;
                        } else if (i == 1) {
                            bullet.bulletPosX = xx2;
                            bullet.bulletPosY = yy2;
                        }

                        bullet.angle = -90;
                        bullet.rotateAngle = Const.IntRandom() % 360;
                        bullet.LifeValue = 10;
                        m_boss6.BulletArray.add(bullet);
                    }
                }


                if (m_boss6.LifeValueGunBack1 > 0) {
                    int power = 0;
                    double ww = m_boss6.width * 0.2; // 判定点尺寸
                    power = JudgeMyBulletPeng(new CGRect(
                            xx - ww / 2,
                            yy - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack1 -= power;

                    power = JudgeMyBulletPeng(new CGRect(
                            xx2 - ww / 2,
                            yy2 - ww,
                            ww,
                            ww));
                    m_boss6.LifeValueGunBack1 -= power;

                    // 判断核弹结果
                    if (m_BombArray.size() > 0) {
                        if (m_SessionDrawCount % 4 == 0) {
                            m_boss6.LifeValueGunBack1 -= 1;
                        }
                    }
                    if (m_boss6.LifeValueGunBack1 <= 0) {
                        AddExplo(3, xx, yy);
                        AddExplo(3, xx2, yy2);
                    }
                }
            }
        }


    }
}
