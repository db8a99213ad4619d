package com.melvavik.thunder3;

import com.google.ads.AdSize;
import com.melvavik.thunder3.Control.MisControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject {
        private GL10 m_gl;
        private double INTERVAL_TIME = 0.016666666666666666;

        private int m_ScreenWidth = 0;
        private int m_ScreenHeight = 0;
        private int m_SessionDrawCount = 0;
        short m_SkillStep = 0; // 0积攒 1放开 2执行
        int m_currScore = 0;
        int m_HighScore = 0;
        boolean m_bShowEnemyLife = false;
        short m_missionIndex = 1;
        boolean m_bLite = true;
        int m_currEnemyLifeValue = 0;
        int m_totalEnemyLifeValue = 0;
        int m_SKillTime = 0;

        PicControl m_Pic; // 图片资源
        MainControl m_Main; // 本机数据
        CGRect m_rcBomb;
        CGRect m_rcSKill;
        CGRect m_rcPause;

        ArrayList<MisControl> m_SelfMisArray1;
        ArrayList<MisControl> m_SelfMisArray2;


        // 大飞机3
        private void drawEnemyBig3(PlaneControl plane) {
                // Big3 is square: both wings and the body use 28% of screen width, so on a
                // 480-wide screen each is 134.4 pixels.
                double wwBody = m_ScreenWidth * 0.28;
                double hhBody = wwBody;
                CGRect rect = new CGRect();

                if (m_Pic.tEnemyBig3_body == null) {
                        m_Pic.LoadPic_Big3();
                }

                // The sprite size is written back to the plane so code outside this method reads
                // the size last drawn.
                plane.width = wwBody;
                plane.height = hhBody;

                // The wing spread opens 0.5 degrees per frame and stops at 45, which takes 90
                // frames. WindStep is set to 1 once and never reset here, so the wings stay open
                // after that.
                if (plane.WindStep == 0) {
                        plane.WindAngle += 0.5;
                        if (plane.WindAngle >= 45) {
                                plane.WindStep = 1;
                        }
                }

                double ww = wwBody;
                double hh = ww;

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                // The left wing is turned back by WindAngle and the right wing forward by it, so
                // the two open symmetrically around the body axis.
                m_gl.glRotatef(-(float) (plane.angle + 90 - plane.WindAngle), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig3_chibangleft.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                m_gl.glRotatef(-(float) (plane.angle + 90 + plane.WindAngle), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig3_chibangright.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 主体
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - wwBody / 2, 0 - hhBody / 2, wwBody, hhBody);
                m_Pic.tEnemyBig3_body.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // Guns fire only after runStep leaves 0, so a plane still flying in draws but does
                // not shoot.
                if (plane.runStep > 0) { // 到位后开始发射
                        // 机关炮
                        if (plane.DrawCount % 100 == 1) {
                                // The sweep angle is reset from DrawCount but advanced from
                                // SendCount, so how the two counters relate decides where each
                                // sweep starts.
                                plane.SendAngle = -45;
                        }
                        // SendCount modulo 100 is in 4..60 and a multiple of 3 for 6, 9, ... 60.
                        // That is 19 shots per cycle, stepping 12 degrees each, from -33 to 183
                        // after a reset to -45.
                        if (plane.SendCount % 100 > 3 && plane.SendCount % 100 <= 60
                                        && plane.SendCount % 3 == 0) {
                                plane.SendAngle += 12;
                                // 发动子弹1
                                AddEnemyBullet(
                                                plane.PosX,
                                                plane.PosY,
                                                1,
                                                (plane.angle + plane.SendAngle),
                                                m_ScreenWidth * 0.01,
                                                new CGSize(m_ScreenWidth * 0.06, m_ScreenWidth * 0.06 * 3));
                        }
                }

        }

        // 大飞机2
        private void drawEnemyBig2(PlaneControl plane) {
                double wwBody = m_ScreenWidth * 0.28;
                double hhBody = wwBody;
                CGRect rect = new CGRect();

                if (m_Pic.tEnemyBig2_body == null) {
                        m_Pic.LoadPic_Big2();
                }

                plane.width = wwBody;
                plane.height = hhBody;

                // Wing distance cycles three ways. It grows 1 per frame to 20% of screen width,
                // holds until DrawCount is a multiple of 150, then shrinks 2 per frame to 12% and
                // starts again.
                if (plane.WindStep == 0) {
                        plane.WindDis += 1;
                        if (plane.WindDis >= m_ScreenWidth * 0.20) {
                                plane.WindStep = 1;
                        }
                } else if (plane.WindStep == 1) {
                        if (plane.DrawCount % 150 == 0) {
                                plane.WindStep = 2;
                        }
                } else if (plane.WindStep == 2) {
                        plane.WindDis -= 2;
                        if (plane.WindDis <= m_ScreenWidth * 0.12) {
                                plane.WindStep = 0;
                        }
                }

                double ww = wwBody;
                double hh = ww;
                // 左侧
                double xx = plane.PosX
                                + plane.WindDis * 0.20
                                * Math.cos(Const.Angle2Radian(plane.angle + 90 + 180));
                double yy = plane.PosY
                                - plane.WindDis * 0.20
                                * Math.sin(Const.Angle2Radian(plane.angle + 90 + 180));
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig2_chibangleft.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();
                // 右侧
                xx = plane.PosX
                                + plane.WindDis * 0.20
                                * Math.cos(Const.Angle2Radian(plane.angle + 90));
                yy = plane.PosY
                                - plane.WindDis * 0.20
                                * Math.sin(Const.Angle2Radian(plane.angle + 90));

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig2_chibangright.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 主体
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                m_gl.glRotatef(-(plane.angle + 90), 0, 0, 1);
                rect.Make(0 - wwBody / 2, 0 - hhBody / 2, wwBody, hhBody);
                m_Pic.tEnemyBig2_body.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                if (plane.runStep > 0) {
                        // 激光炮
                        if (plane.WindStep == 0 && plane.DrawCount % 100 > 0
                                        && plane.DrawCount % 100 <= 50 && plane.DrawCount % 20 == 0) {
                                AddEnemyBullet(
                                                plane.PosX,
                                                plane.PosY + plane.height * 0.4,
                                                9,
                                                (plane.angle),
                                                m_ScreenWidth * 0.01,
                                                new CGSize(m_ScreenWidth * 0.08, m_ScreenWidth * 0.08 * 1.8));
                        }

                        // Pearls fire every 5 frames only while the wings close, from both wing
                        // tips at 28% of width beside the centre.
                        if (plane.WindStep == 2 && plane.DrawCount % 5 == 0) {
                                // 打白色珠珠
                                // 左
                                AddEnemyBullet(plane.PosX - plane.width * 0.28,
                                                (plane.PosY + plane.height * 0.4), 9,
                                                (plane.angle), m_ScreenWidth * 0.01);
                                // 右
                                AddEnemyBullet(plane.PosX + plane.width * 0.28,
                                                (plane.PosY + plane.height * 0.4), 9,
                                                (plane.angle), m_ScreenWidth * 0.01);
                        }

                }

        }

        // 大飞机1
        private void drawEnemyBig1(PlaneControl plane) {
                // Big1's body is 30% of width wide and 80% of that tall, while its wings stay
                // square at the full width.
                double wwBody = m_ScreenWidth * 0.30;
                double hhBody = wwBody * 0.8;
                CGRect rect = new CGRect();

                if (m_Pic.tEnemyBig1_body == null) {
                        m_Pic.LoadPic_Big1();
                }

                plane.width = wwBody;
                plane.height = hhBody;

                // Wing distance swings 1 per frame between 12% and 28% of screen width. On a 480
                // screen that is 57.6 to 134.4, about 77 frames each way.
                if (plane.WindStep == 0) {
                        plane.WindDis += 1;
                        if (plane.WindDis >= m_ScreenWidth * 0.28) {
                                plane.WindStep = 1;
                        }
                } else if (plane.WindStep == 1) {
                        plane.WindDis -= 1;
                        if (plane.WindDis <= m_ScreenWidth * 0.12) {
                                plane.WindStep = 0;
                        }
                }

                double ww = wwBody;
                double hh = ww;
                // 左侧
                double xx = plane.PosX
                                + plane.WindDis * 0.10
                                * Math.cos(Const.Angle2Radian(plane.angle + 90));
                // Both wings sit 10% of body width below the centre, on top of the sideways
                // WindDis offset.
                double yy = plane.PosY + 0.1 * wwBody - plane.WindDis * 0.10
                                * Math.sin(Const.Angle2Radian(plane.angle + 90));
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                m_gl.glRotatef(-plane.angle, 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig1_chibangleft.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();
                // 右侧
                xx = plane.PosX
                                + plane.WindDis * 0.10
                                * Math.cos(Const.Angle2Radian(plane.angle - 90));
                yy = plane.PosY + 0.1 * wwBody - plane.WindDis * 0.10
                                * Math.sin(Const.Angle2Radian(plane.angle - 90));

                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) xx, (float) yy, 0);
                // The right wing texture is turned a further 180 degrees relative to the left one.
                m_gl.glRotatef(-(plane.angle - 180), 0, 0, 1);
                rect.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                m_Pic.tEnemyBig1_chibangright.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 主体
                m_gl.glLoadIdentity();
                m_gl.glTranslatef((float) plane.PosX, (float) plane.PosY, 0);
                // The body turns with +angle, while the wings turn with -angle.
                m_gl.glRotatef((plane.angle + 90), 0, 0, 1);
                rect.Make(0 - wwBody / 2, 0 - hhBody / 2, wwBody, hhBody);
                m_Pic.tEnemyBig1_body.drawInRect(m_gl, rect);
                m_gl.glLoadIdentity();

                // 打白色珠珠
                if (plane.runStep > 0 && plane.DrawCount % 100 > 0
                                && plane.DrawCount % 100 <= 20 && plane.DrawCount % 6 == 0) {
                        for (int i = 0; i < 3; i++) {
                                AddEnemyBullet(plane.PosX, plane.PosY, 14, (plane.angle + 90) - 97 + i
                                                * 7, m_ScreenWidth * 0.015);
                        }
                }
        }

        // ================================================绘制文字部分================================================
        // 绘制分数
        private void drawScore() {
                double bottomPos = 0;
                if (m_bLite) {
                        // In the lite build the whole HUD is lifted 1.5 banner heights so the ad
                        // does not cover it. A 50-pixel banner gives 75.
                        bottomPos = AdSize.BANNER.getHeight() * 1.5;
                }
                CGRect rr = new CGRect();
                double ww = m_ScreenWidth;
                double hh = m_ScreenHeight - bottomPos;

                rr.Make(0, 0, ww, hh);

                m_Pic.tScore.drawInRect(m_gl, rr);

                // 绘制数字 当前分数、最高分数等
                double xPos = m_ScreenWidth * 0.14;
                drawNumber(m_currScore, new CGPoint(xPos, m_ScreenHeight * 0.926 - bottomPos));
                drawNumber(m_HighScore, new CGPoint(xPos, m_ScreenHeight * 0.948 - bottomPos));
                drawNumber(m_missionIndex, new CGPoint(xPos, m_ScreenHeight * 0.970 - bottomPos));

                // The shown life count is MainNum less the one in play, floored at 0.
                int num = m_Main.MainNum - 1;
                if (num < 0)
                        num = 0;
                drawNumber(num, new CGPoint(m_ScreenWidth * 0.830, m_ScreenHeight * 0.970
                                - bottomPos));
                // bomb count
                drawNumber(m_Main.BombNum, new CGPoint(m_ScreenWidth * 0.930, m_ScreenHeight
                                * 0.962 - bottomPos));

                // bomb
                ww = m_ScreenWidth * 0.18;
                hh = ww;
                rr.Make(m_ScreenWidth * 0.810, m_ScreenHeight * 0.860 - bottomPos, ww, hh);
                m_Pic.tScore_bomb.drawInRect(m_gl, rr);
                // The bomb rectangle is kept so touch handling can hit-test the button where it
                // was last drawn.
                m_rcBomb.Make(rr.origin.x, rr.origin.y, rr.size.width, rr.size.height);

                // self生命值
                if (m_Main.LifeValue < 0)
                        m_Main.LifeValue = 0;

                double width = m_ScreenWidth * 0.3;
                // Own life is on a 30 scale. LifeValue 15 fills half of the 30%-wide frame.
                ww = m_Main.LifeValue * width / 30;
                hh = m_ScreenWidth * 0.010;
                double xPos1 = m_ScreenWidth * 0.520 - width / 2;
                m_Pic.tLifeSelf_kuang.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.980 - bottomPos, width, hh));
                m_Pic.tLifeSelf.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.980 - bottomPos, ww, hh));


                // 画enemy生命
                if (m_bShowEnemyLife) {
                        if (m_currEnemyLifeValue < 0)
                                m_currEnemyLifeValue = 0;

                        width = m_ScreenWidth * 0.500;
                        ww = width * 1.1;
                        hh = m_ScreenWidth * 0.040;
                        xPos1 = m_ScreenWidth * 0.5 - ww / 2;
                        m_Pic.tLifeEnemy_back.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0, ww, hh));
                        // 框
                        xPos1 = m_ScreenWidth * 0.5 - width / 2;
                        hh = m_ScreenWidth * 0.020;
                        m_Pic.tLifeEnemy_kuang.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.006, width, hh));
                        // 自身
                        ww = m_currEnemyLifeValue * width / m_totalEnemyLifeValue;
                        hh = m_ScreenWidth * 0.020;
                        m_Pic.tLifeEnemy.drawInRect(m_gl, new CGRect(xPos1, m_ScreenHeight * 0.008, ww, hh));
                }

                // 数字下面画个圈
                drawScore_s(bottomPos);
                
                // The pause button rectangle is kept for hit-testing, like the bomb and skill
                // ones.
                m_rcPause.Make(0, 0, m_ScreenWidth * 0.1, m_ScreenWidth * 0.1);
                m_Pic.tPause.drawInRect(m_gl, m_rcPause);
        }

        // 绘制s
        private void drawScore_s(double bottomPos) {
                CGRect rr = new CGRect();
                double ww = m_ScreenWidth * 0.12;
                double hh = ww;
                double xx = (m_ScreenWidth * 0.890 + ww / 2);
                double yy = (m_ScreenHeight * 0.790 - bottomPos + hh / 2);
                rr.Make((xx - ww / 2), (yy - hh / 2), ww, hh);
                m_Pic.tScore_s.drawInRect(m_gl, rr);
                // The skill button rectangle is stored every frame for touch tests.
                m_rcSKill.Make((xx - ww / 2), (yy - hh / 2), ww, hh);

                // Skill steps: 0 charges, 1 waits for a tap, 2 runs. A tap in clickScore_s() moves
                // 1 to 2.
                if (m_SkillStep == 0) {
                        // 画加速小圆点
                        for (int i = 0; i <= m_SKillTime; i++) {
                                m_gl.glLoadIdentity();
                                m_gl.glTranslatef((float) xx, (float) yy, 0);
                                // Each charge dot is a copy of the same sprite turned 18 degrees
                                // more. The division is integer, and 20 dots make a full circle.
                                m_gl.glRotatef(-(i * 360) / 20, 0, 0, 1);
                                rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                                m_Pic.tScore_sper.drawInRect(m_gl, rr);
                                m_gl.glLoadIdentity();
                        }

                        // 控制逻辑处理
                        if (m_SessionDrawCount % 50 == 0) {
                                m_SKillTime++;
                        }
                        if (m_SKillTime >= 20) {
                                m_SkillStep = 1;
                        }

                }

                if (m_SkillStep == 1) {
                        // 画加速 SKILL
                        m_Pic.tScore_sfull.drawInRect(m_gl, rr);
                }

                if (m_SkillStep == 2) {
                        // 各种发波
                        clickScore_s(m_Main);

                        for (int i = 0; i <= m_SKillTime; i++) {
                                m_gl.glLoadIdentity();
                                m_gl.glTranslatef((float) xx, (float) yy, 0);
                                m_gl.glRotatef(-(i * 360) / 20, 0, 0, 1);
                                rr.Make(0 - ww / 2, 0 - hh / 2, ww, hh);
                                m_Pic.tScore_sper.drawInRect(m_gl, rr);
                                m_gl.glLoadIdentity();
                        }

                        // 控制逻辑处理
                        if (m_SessionDrawCount % 10 == 0) {
                                m_SKillTime--;
                        }
                        // Charging restarts only when both the dots have drained and the burst
                        // counter has stopped.
                        if (m_SKillTime <= 0 && m_Main.SKillCount == 0) {
                                m_SkillStep = 0;
                                m_SKillTime = 0;
                        }
                }
        }

        private void clickScore_s() {
                // The charge is spent only when the skill is ready and no burst is running, so
                // repeat taps do nothing.
                if (m_Main.SKillCount <= 0 && m_SkillStep == 1) { // 点击skill
                        m_Main.SKillCount++;
                        m_SkillStep = 2; // 执行skill

                }
        }

        // 各种skill
        private void clickScore_s(MainControl plane) {
                // 控制逻辑处理
                if (plane.SKillCount != 0) {
                        // SKillCount acts as a frame timer. It counts from 1 to 200 and then stops
                        // the burst by returning to 0.
                        plane.SKillCount++;
                        if (plane.SKillCount >= 200) {
                                plane.SKillCount = 0;
                        }

                        if (m_SessionDrawCount % 10 == 0) {
                                // mis 往上方发射
                                if (plane.MisType == 0) {
                                        plane.MisType = 1;
                                }

                                if (plane.MisType == 1) {
                                        // Odd i gives type 2 at 70, 30 and -10 degrees. Even i
                                        // gives type 1 at 110, 150 and 190. That is a fan of six
                                        // symmetric around straight up.
                                        for (int i = 1; i <= 6; i++) {
                                                MisControl mis1 = new MisControl();
                                                if (i % 2 == 1) {
                                                        mis1.Type = 2;
                                                        mis1.angle = (90 - i * 20);
                                                } else {
                                                        mis1.Type = 1;
                                                        mis1.angle = (i - 1) * 20 + 90;
                                                }
                                                mis1.PosX = plane.PosX;
                                                mis1.PosY = plane.PosY;
                                                mis1.Step = 0;
                                                // The speed is 20% of screen width per second, taken
                                                // over one 1/60 s step.
                                                mis1.speed = INTERVAL_TIME * m_ScreenWidth
                                                                * 0.20;
                                                mis1.PathArray = new ArrayList<>();

                                                m_SelfMisArray1.add(mis1);
                                        }
                                }

                                if (plane.MisType == 2) {
                                        // Pairs mirror around 90 degrees. i=1 goes at 40 and i=2
                                        // at 140 with speed factor 1. i=3 goes at 0 and i=4 at 180
                                        // with factor 3, so the flatter pair is three times
                                        // faster.
                                        for (int i = 1; i <= 4; i++) {
                                                MisControl mis1 = new MisControl();
                                                if (i % 2 == 1) {
                                                        mis1.speed = INTERVAL_TIME
                                                                        * m_ScreenWidth * 0.28 * i;
                                                        mis1.angle = (60 - i * 20);
                                                } else {
                                                        mis1.speed = INTERVAL_TIME
                                                                        * m_ScreenWidth * 0.28 * (i - 1);
                                                        mis1.angle = (i - 1) * 20 + 120;
                                                }

                                                mis1.PosX = plane.PosX;
                                                mis1.PosY = plane.PosY;
                                                mis1.Step = 0;

                                                // These missiles go to the second list and get no
                                                // PathArray, unlike the first pattern.
                                                m_SelfMisArray2.add(mis1);
                                        }

                                }

                        }
                }
        }

        // 绘制整数
        private void drawNumber(int num, CGPoint startPos) {
                double ww = m_ScreenWidth * 0.016;
                double hh = m_ScreenHeight * 0.022;
                double xPos = startPos.x;
                // Digits are read from the decimal text one by one, and each selects a texture by
                // index.
                String str = String.valueOf(num);
                for (int i = 0; i < str.length(); i++) {
                        String ss = str.substring(i, i + 1);
                        int tt = Integer.valueOf(ss);
                        // A digit with no texture stops the rest of the number from being drawn.
                        if (tt >= m_Pic.tNumberArray.size()) {
                                break;
                        }
                        Texture2D tNum = m_Pic.tNumberArray.get(tt);
                        // The x advance comes before the draw, so the first digit starts one digit
                        // width right of startPos.
                        xPos += ww;
                        tNum.drawInRect(m_gl, new CGRect(xPos, startPos.y, ww, hh));
                }
        }

}
