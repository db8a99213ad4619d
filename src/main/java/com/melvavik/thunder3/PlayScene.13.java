package com.melvavik.thunder3;
import com.melvavik.thunder3.Control.BaseBanControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SceneControl.SceneSteel;
import com.melvavik.thunder3.SelfDefine.CGRect;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PlayScene extends GlObject
{
    
    private double m_LeftScenePosX;

    
    private GL10 m_gl;
    // 界面尺寸
    private int m_ScreenWidth = 0;
    private int m_ScreenHeight = 0;

    

    // 场景尺寸
    private double m_SceneWidth = 0;

    
    private int m_SessionDrawCount = 0;

    double m_subSceneTime = 0;

    double m_sceneMoveXOffset = 0;
    double m_sceneMoveYOffset = 0;

    
    SceneSteel m_sceneSteel = null;

    short m_subSceneIndex = 0;
    

    MainControl m_Main;
    ArrayList<PlaneControl> m_BombArray;


    
    ArrayList<BaseBanControl> m_BaseBanArray;

    int m_LastBaseBanIndex = 0;

    private void drawBK_Steel_BaseBan()
    {
        double hhBaseBan = this.m_ScreenHeight*0.3;
        double wwBaseBan = this.m_SceneWidth*0.25;
        
        // Tree width is 0.3 of the screen width plus a random part below 0.2 of it. The random
        // part comes from IntRandom() modulo that amount, so the screen width must be at least 5
        // or the modulo divides by zero.
        double wwTree = this.m_ScreenWidth*0.3 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.2);
        double hhTree = wwTree*0.88;
        double wwHill = this.m_ScreenWidth*0.3;
        double hhHill = hhBaseBan*1.62;
        double wwJiaban = this.m_ScreenWidth*0.5;
        double hhJiaban = wwJiaban;

        double wwJiaban2 = this.m_ScreenWidth*0.35;
        double hhJiaban2 = wwJiaban2;

        double wwJiaban3 = this.m_ScreenWidth*0.4;
        double hhJiaban3 = this.m_ScreenWidth*0.27;

        double wwJiaban4 = this.m_ScreenWidth*0.3;
        double hhJiaban4 = hhBaseBan*1.035;

        double wwGun = this.m_ScreenWidth*0.25;
        double hhGun = wwGun*0.9;

        double wwPipe = this.m_ScreenWidth*0.2;
        double hhPipe = hhBaseBan*1.5;
        double wwFog = this.m_ScreenWidth*1.2;
        double hhFog = wwFog*0.45;

        double wwHouse1 = this.m_ScreenWidth*0.4;
        double hhHouse1 = this.m_ScreenWidth*0.4;

        int i=0;
        // Builds the strip list only once, on the first call. Five strips of 0.3 screen height
        // each cover 1.5 screen heights, stacked upward from the bottom edge. Each strip also gets
        // a hill on each side.
        if (this.m_BaseBanArray.size() == 0)
        {
            double prePosY = this.m_ScreenHeight;
            //初始化
            for (i=1;i<=5;i++)
            {
                BaseBanControl ban = new BaseBanControl();

                ban.SceneIndex = this.m_subSceneIndex;
                ban.Height = hhBaseBan;
                ban.Width = wwBaseBan;
                ban.PosX = this.m_LeftScenePosX+ban.Width*0.5;
                ban.PosY = prePosY-ban.Height/2;

                prePosY -= ban.Height;

                this.m_BaseBanArray.add(ban);

                //山
                this.AddObject(5,this.m_LeftScenePosX+0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
                this.AddObject(6,this.m_LeftScenePosX+this.m_SceneWidth-0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
            }
            // The strip added last is the highest on screen. Recycled strips are stacked above it.
            this.m_LastBaseBanIndex = this.m_BaseBanArray.size()-1;
        }
        // Runs every frame on every strip, last to first. Each strip is first shifted by the
        // frame's scroll offsets, then drawn, then recycled if it has left the screen.
        for (i=this.m_BaseBanArray.size()-1;i>=0;i--)
        {
            BaseBanControl ban = this.m_BaseBanArray.get(i);
            ban.PosY += this.m_sceneMoveYOffset;
            ban.PosX -= this.m_sceneMoveXOffset;

            double ww = ban.Width*2.0;
            double hh = ban.Height*1.3;


            Texture2D td = null;

            
            if (ban.SceneIndex==0||ban.SceneIndex==1||ban.SceneIndex==2||ban.SceneIndex==3||ban.SceneIndex==5)
            {
                td = this.m_sceneSteel.tLand1;
            }
            else if (ban.SceneIndex == 4)
            {
                td = this.m_sceneSteel.tLand2;
            }
            else if (ban.SceneIndex == 6||ban.SceneIndex == 7||ban.SceneIndex == 8||ban.SceneIndex == 9)
            {
                td = this.m_sceneSteel.tLand3;
            }

            // Draws four overlapping tiles across. Each tile is two strips wide and starts one
            // strip width right of the previous one. With the strip width at a quarter of the
            // scene width, they span from half a strip left of the strip's centre to well past the
            // scene's right edge.
            for (int j=0;j<4;j++)
            {
                // td stays null for any SceneIndex outside 0..9, so the index must stay in that
                // range.
                td.drawInRect(this.m_gl,new CGRect(ban.PosX - ww/2 + ban.Width*j,ban.PosY-hh/2,ww,hh));
            }

            if (ban.SceneIndex == 0||ban.SceneIndex == 5)
            {
                //山
                this.m_sceneSteel.tHill1.drawInRect(this.m_gl,new CGRect(this.m_LeftScenePosX - 0.2*wwHill,ban.PosY-hhHill/2,wwHill,hhHill));
                this.m_sceneSteel.tHill2.drawInRect(this.m_gl,new CGRect(this.m_LeftScenePosX + this.m_SceneWidth+0.2*wwHill-wwHill,ban.PosY-hhHill/2,wwHill,hhHill));
            }

            // The strip's top edge is PosY - Height. Once that passes the screen height, the strip
            // is fully below the bottom edge. It is then reused as the new topmost strip instead
            // of allocating a new one.
            if (ban.PosY - ban.Height > this.m_ScreenHeight)
            {
                ban.SceneIndex = this.m_subSceneIndex;
                BaseBanControl last = this.m_BaseBanArray.get(this.m_LastBaseBanIndex);
                // Stacks the recycled strip directly above the strip that was topmost until now,
                // with edges touching. For example, with Height 300 and last.PosY -200, the new
                // PosY is -200 - 150 - 150 = -500.
                ban.PosY = last.PosY - last.Height / 2 - ban.Height / 2;
                // The recycled strip becomes the topmost strip for the next recycle. This index
                // must be updated before any later strip in this loop is recycled.
                this.m_LastBaseBanIndex = i;

                // A higher sub-scene index than the previous top strip marks a boundary between
                // sub-scenes. Decorations placed here depend on the sub-scene being left.
                // Otherwise the else branch adds the normal decorations of the current sub-scene.
                if (ban.SceneIndex > last.SceneIndex)
                {
                    if (last.SceneIndex == 0)
                    {
                        this.AddObject2(1, this.m_LeftScenePosX + ban.Width * 0.5, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree*1.5, hhTree*1.5);
                        this.AddObject2(1, this.m_LeftScenePosX + this.m_SceneWidth - ban.Width * 0.5, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree*1.5, hhTree*1.5);
                    }
                    else if (last.SceneIndex == 2)
                    {
                        for (int j=1;j<=5;j++)
                        {
                            this.AddObject3(2, this.m_LeftScenePosX + this.m_SceneWidth / 6.0 * j, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree, hhTree);
                        }
                    }
                    else if (last.SceneIndex == 3 || last.SceneIndex == 5)
                    {
                        for (int j=0;j<3;j++)
                        {
                            this.AddObject2(19, this.m_LeftScenePosX + wwJiaban*0.4 + this.m_SceneWidth / 3.0 * j, ban.PosY - ban.Height / 2, -90.0, wwJiaban, hhJiaban);
                        }
                    }
                    else if (last.SceneIndex == 4)
                    {
                        for (int j=1;j<=5;j++)
                        {
                            this.AddObject3(2, this.m_LeftScenePosX + this.m_SceneWidth / 6.0 * j, ban.PosY - ban.Height / 2, Const.IntRandom() % 360, wwTree, hhTree);
                        }
                    }
                    else if (last.SceneIndex == 7)
                    {
                        for (int j=0;j<3;j++)
                        {
                            this.AddObject2(20, this.m_LeftScenePosX + wwJiaban*0.4 + this.m_SceneWidth / 3.0 * j, ban.PosY - ban.Height / 2, -90.0, wwJiaban, hhJiaban);
                        }
                    }
                }
                else
                {
                    if (ban.SceneIndex == 0)
                    {
                        // The i % n tests use the strip's slot in the list, not a running count.
                        // With five strips the slots are 0..4, so some tests can match at most one
                        // slot. The i > 0 checks skip slot 0.
                        if (i % 2 == 0 && i > 0)
                        {
                            this.AddObject(7, this.m_LeftScenePosX + this.m_SceneWidth / 2.0-wwJiaban3 - wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject(7, this.m_LeftScenePosX + this.m_SceneWidth / 2.0+wwJiaban3 + wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject2(21, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 - wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);
                            this.AddObject2(21, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 + wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);

                        }
                        //随机产生雾
                        if (i % 3 == 0 && i > 0)
                        {
                            this.AddObject3(35, this.m_LeftScenePosX + this.m_SceneWidth*0.2+Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY, Const.IntRandom() % 20-80, wwFog, hhFog);
                        }
                    }
                    else if (ban.SceneIndex == 1)
                    {
                        // The random offsets use modulo, so a negative IntRandom() could place an
                        // object left of or above the base position.
                        this.AddObject(20, this.m_LeftScenePosX + this.m_SceneWidth*0.2 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY - ban.Height / 2+Const.IntRandom() % (int)(ban.Height * 0.8), Const.IntRandom() % 360, wwJiaban2, hhJiaban2);
                    }
                    else if (ban.SceneIndex == 2)
                    {
                        this.AddObject(2, this.m_LeftScenePosX + this.m_SceneWidth*0.2 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY - ban.Height / 2+Const.IntRandom() % (int)(ban.Height * 0.8), Const.IntRandom() % 360, wwTree*1.5, hhTree*1.5);
                    }
                    else if (ban.SceneIndex == 3)
                    {
                        this.AddObject(22,this.m_LeftScenePosX+this.m_SceneWidth*0.2,ban.PosY,-90.0,wwJiaban4,hhJiaban4);
                        this.AddObject(22,this.m_LeftScenePosX+this.m_SceneWidth*0.8,ban.PosY,-90.0,wwJiaban4,hhJiaban4);
                        if (i % 2 == 0)
                        {
                            double xx = this.m_ScreenWidth*0.4 + Const.IntRandom() % (int)(this.m_ScreenWidth*0.2);
                            this.AddObject2(19, xx, ban.PosY, -90.0, wwJiaban, hhJiaban);
                            this.AddObject3(28, xx, ban.PosY, -90.0, wwGun, hhGun);
                        }
                    }
                    else if (ban.SceneIndex == 4)
                    {
                        this.AddObject(33,this.m_LeftScenePosX + this.m_SceneWidth*0.25,ban.PosY,-90.0,wwPipe,hhPipe);
                        this.AddObject(33,this.m_LeftScenePosX + this.m_SceneWidth*0.5,ban.PosY,-90.0,wwPipe,hhPipe);
                        this.AddObject(33,this.m_LeftScenePosX + this.m_SceneWidth*0.75,ban.PosY,-90.0,wwPipe,hhPipe);
                    }
                    else if (ban.SceneIndex == 5)
                    {
                        if (i % 2 == 0 && i > 0)
                        {
                            this.AddObject(7, this.m_LeftScenePosX + this.m_SceneWidth / 2.0-wwJiaban3 - wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject(7, this.m_LeftScenePosX + this.m_SceneWidth / 2.0+wwJiaban3 + wwHouse1*0.4, ban.PosY, -90.0, wwHouse1, hhHouse1);
                            this.AddObject2(21, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 - wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);
                            this.AddObject2(21, this.m_LeftScenePosX + this.m_SceneWidth / 2.0 + wwJiaban3/2, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);

                        }
                        if (i % 6 == 0 && i > 0)
                        {
                            this.AddObject2(35, this.m_LeftScenePosX + this.m_SceneWidth*0.2+Const.IntRandom() % (int)(this.m_ScreenWidth*0.5), ban.PosY-0.5*hhBaseBan, Const.IntRandom() % 20-80, wwFog, hhFog);
                        }
                        if (i % 3 == 0 && i > 0)
                        {
                            double xx = this.m_ScreenWidth*0.5;
                            this.AddObject(19, xx, ban.PosY, -90.0, wwJiaban, hhJiaban);
                            this.AddObject2(28, xx, ban.PosY, -90.0, wwGun, hhGun);
                        }
                    }
                    else if (ban.SceneIndex == 6||ban.SceneIndex == 7||ban.SceneIndex == 8)
                    {
                        this.AddObject(16,this.m_LeftScenePosX + 0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
                        this.AddObject(16,this.m_LeftScenePosX+this.m_SceneWidth-0.3*wwHill,ban.PosY,-90.0,wwHill,hhHill);
                        if ((ban.SceneIndex == 6) && (i % 3 == 0) && (i > 0))
                        {
                            for (int j=0;j<4;j++)
                            {
                                this.AddObjectTop(21, this.m_LeftScenePosX+j*wwJiaban3, ban.PosY, -90.0, wwJiaban3*1.1, hhJiaban3);
                            }

                        }
                    }
                    else if (ban.SceneIndex == 9)
                    {
                        if (i % 2 == 0 && i > 0)
                        {
                            this.AddObject(19, this.m_LeftScenePosX-wwJiaban*0.2, ban.PosY, -90.0, wwJiaban, hhJiaban);
                            this.AddObject(19, this.m_LeftScenePosX + this.m_SceneWidth+wwJiaban*0.2, ban.PosY, -90.0, wwJiaban, hhJiaban);
                        }
                    }
                }
            }
        }
    }

    private void drawBK_Steel_CarArray()
    {
        // Cars appear only in sub-scene 7.
        if (this.m_subSceneIndex!=7)
        {
            return;
        }
        double wwCar = this.m_ScreenWidth*0.2;
        double hhCar = wwCar*1.39;

        int LifeValue = this.setEnemyLifeValueByHardLevel((short)20);
        // Spawns two cars only while no cars are left and the sub-scene timer is still at most 16.
        // The second car starts one car height lower than the first, so they arrive one after the
        // other.
        if (this.m_sceneSteel.CarArray.size()==0 && this.m_subSceneTime<=16)
        {
            ObjectControl obj = new ObjectControl();
            obj.PosX = this.m_LeftScenePosX + this.m_SceneWidth*0.3;
            obj.PosY = this.m_ScreenHeight+hhCar;
            obj.Angle = -90.0;
            obj.LifeValue = LifeValue;
            obj.width = wwCar;
            obj.height = hhCar;
            this.m_sceneSteel.CarArray.add(obj);

            obj = new ObjectControl();
            obj.PosX = this.m_LeftScenePosX + this.m_SceneWidth*0.65;
            obj.PosY = this.m_ScreenHeight+2*hhCar;
            obj.Angle = -90.0;
            obj.LifeValue = LifeValue;
            obj.width = wwCar;
            obj.height = hhCar;
            this.m_sceneSteel.CarArray.add(obj);
        }

        ObjectControl obj = null;


        CGRect rect = null;

        // Iterating backwards lets cars be removed inside the loop without skipping the next
        // element.
        for (int i=this.m_sceneSteel.CarArray.size()-1;i>=0;i--)
        {
            obj = this.m_sceneSteel.CarArray.get(i);

            obj.DrawCount++;

            obj.PosX -= this.m_sceneMoveXOffset;
            // A car drives up the screen by 2% of the screen width per frame until it reaches 15%
            // of the screen height, then stops there.
            if (obj.PosY>this.m_ScreenHeight*0.15)
            {
                obj.PosY -= this.m_ScreenWidth*0.02;
            }
            // The identity is reloaded before each translate. Without it, the transforms from the
            // previous car would add up.
            this.m_gl.glLoadIdentity();
            this.m_gl.glTranslatef((float)obj.PosX,(float)obj.PosY,0.0f);
            this.m_gl.glRotatef(-(float)(obj.Angle+90.0),0.0f,0.0f,1.0f);

            rect = new CGRect(0.0-obj.width/2,0.0-obj.height/2,obj.width,obj.height);
            this.m_sceneSteel.tCarbase.drawInRect(this.m_gl,rect);

            this.m_gl.glLoadIdentity();

            // 画炮管，朝向主机
            this.m_gl.glLoadIdentity();
            this.m_gl.glTranslatef((float)obj.PosX,(float)obj.PosY,0.0f);
            // The turret angle is worked out from the car towards the main plane. The same angle
            // is used to rotate the gun sprite and to aim the bullets.
            double angle = Const.calGLAngle(this.m_Main.PosX, this.m_Main.PosY, obj.PosX, obj.PosY);
            this.m_gl.glRotatef(-(float)(90.0+angle),0.0f,0.0f,1.0f);
            rect = new CGRect(0.0-obj.width/2,0.0-obj.height/2,obj.width,obj.height);
            this.m_sceneSteel.tCargun.drawInRect(this.m_gl,rect);

            //发射炮弹
            if (obj.PosY<this.m_ScreenHeight*0.4)
            {
                // Fires every 30th frame while the car is in the upper 40% of the screen. Each
                // volley is three bullets spread 3 degrees apart around the aim angle. They leave
                // from a point 0.3 car heights from the centre along the barrel.
                if (this.m_SessionDrawCount % 30 == 0)
                {
                    double dis = obj.height*0.3;
                    double xx = obj.PosX+Math.cos(Const.Angle2Radian(angle))*dis;
                    double yy = obj.PosY-Math.sin(Const.Angle2Radian(angle))*dis;
                    for (int j=0;j<3;j++)
                    {
                        this.AddEnemyBullet(xx,yy,4,angle-3.0+j*3,this.m_ScreenWidth*0.015);
                    }
                }
            }
            this.m_gl.glLoadIdentity();

            if (obj.LifeValue>0)
            {
                obj.LifeValue -= this.JudgeMyBulletPeng(new CGRect(obj.PosX-obj.width/2,obj.PosY-obj.height/2,obj.width,obj.height));

                // While any bomb is active, a car that is on screen loses one more life point
                // every fourth frame, on top of bullet hits.
                if (this.m_BombArray.size()>0 && this.m_SessionDrawCount % 4 == 0)
                {
                    if (obj.PosY>0 && obj.PosY<this.m_ScreenHeight)
                    {
                        obj.LifeValue--;
                    }
                }
                // A destroyed car leaves an explosion and a wreck object. It is removed by index,
                // which is safe because the loop runs backwards.
                if (obj.LifeValue<=0)
                {
                    this.AddExplo(2,obj.PosX,obj.PosY);
                    this.AddObject2(18,obj.PosX,obj.PosY,Const.IntRandom() % 360,obj.width,obj.width);
                    this.m_sceneSteel.CarArray.remove(i);
                }
            }
        }
    }

}
