/*
 * Holds the sky stage's textures and the lists of its moving background objects for the span
 * between a load and an unload. Load decodes each image under Pic/Bk/Sky through the GameSystem
 * singleton into a Texture2D, then creates six empty lists. UnLoad hands a GL10 to delete on every
 * texture and empties the lists. Load has to come first: before it every texture and list field is
 * null, so UnLoad would stop with a NullPointerException on its first delete. Nothing in this
 * class adds list elements; other code reaches them through the public fields.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.DoorGunControl;
import com.melvavik.thunder3.Control.StarControl;
import com.melvavik.thunder3.Control.YunshiControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneSky {
    /**
     * The texture fields are null until Load assigns them. UnLoad calls delete on each one but
     * leaves the reference in place, so after UnLoad these fields still point at the same
     * Texture2D objects until the next Load replaces them.
     */
    public Texture2D tBall1, tBall2, tBall3;    //大气球
    public Texture2D tFog1, tFog2, tFog3;       //云层
    public Texture2D tGangjia;                  //钢架
    public Texture2D tGun1_base, tGun1_door, tGun1;  //对空炮1
    public Texture2D tGun2Left, tGun2Right, tGun2_base;        //对空炮2
    public Texture2D tGun3, tGun4, tGun5;       //对空炮3
    public Texture2D tHouse1, tHouse2, tHouse3, tHouse4, tHouse5, tHouse6; //房子
    public Texture2D tJiaban1, tJiaban2, tJiaban3, tJiaban4;   //夹板
    public Texture2D tLand1, tLand2, tLand3, tLand4;            //陆地
    public Texture2D tPipe1, tPipe2, tPipe3;    //管道
    public Texture2D tTank, tTankGun;                //坦克
    public Texture2D tYunshi1, tYunshi2, tYunshi3;    //陨石
    public Texture2D tStarBlue, tStarCyan, tStarRed, tStarWhite;   //星星

    /**
     * StarArray, FogArray and BallArray share the StarControl element type. Each is a new empty
     * ArrayList after Load. UnLoad empties it in place rather than replacing it, so a reference
     * taken earlier stays usable but sees no elements.
     */
    public ArrayList<StarControl> StarArray;
    public ArrayList<StarControl> FogArray;
    /**
     * LastFogIndex, LastBallIndex and LastDoorGunIndex are not touched by Load or UnLoad. They
     * start at 0 on a new instance and carry whatever value they hold across an UnLoad and a
     * following Load.
     */
    public int LastFogIndex;
    public ArrayList<StarControl> BallArray;
    public int LastBallIndex;
    public ArrayList<YunshiControl> YunshiArray;
    public ArrayList<DoorGunControl> DoorGunArray;
    public int LastDoorGunIndex;
    /**
     * BulletArray is the sixth list; it is created and cleared at the same points as the other
     * five.
     */
    public ArrayList<BulletControl> BulletArray;

    /**
     * Builds every texture from the asset at its path under Pic/Bk/Sky, one assignment after
     * another. If reading a bitmap or building a Texture2D throws, the fields before that step are
     * already set and those after it keep their earlier values. In that case the lists are not
     * recreated either, because they come last.
     */
    public void Load(CGSize FrameSize) {
        tBall1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-ball1.png"));
        tBall2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-ball2.png"));
        tBall3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-ball3.png"));
        tFog1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-fog1.png"));
        tFog2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-fog2.png"));
        tFog3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-fog3.png"));
        tGangjia = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gangjia.png"));
        tGun1_base = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun1-base.png"));
        tGun1_door = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun1-door.png"));
        tGun1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun1.png"));
        tGun2Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun2-left.png"));
        tGun2Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun2-right.png"));
        tGun2_base = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun2-base.png"));
        tGun3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun3.png"));
        tGun4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun4.png"));
        tGun5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-gun5.png"));
        tHouse1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-house1.png"));
        tHouse2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-house2.png"));
        tHouse3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-house3.png"));
        tHouse4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-house4.png"));
        tHouse5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-house5.png"));
        tHouse6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-house6.png"));
        tJiaban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-jiaban1.png"));
        tJiaban2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-jiaban2.png"));
        tJiaban3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-jiaban3.png"));
        tJiaban4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-jiaban4.png"));
        tLand1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-land1.png"));
        tLand2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-land2.png"));
        tLand3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-land3.png"));
        tLand4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-land4.png"));
        tPipe1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-pipe1.png"));
        tPipe2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-pipe2.png"));
        tPipe3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-pipe3.png"));
        tTank = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-tank.png"));
        tTankGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-tankgun.png"));
        tYunshi1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-yunshi1.png"));
        tYunshi2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-yunshi2.png"));
        tYunshi3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-yunshi3.png"));
        tStarBlue = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-star-blue.png"));
        tStarCyan = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-star-cyan.png"));
        tStarRed = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-star-red.png"));
        tStarWhite = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sky/sky-star-white.png"));

        // The lists are created only after all textures exist. Each Load therefore replaces the
        // lists from an earlier Load with empty ones, and entries added before are no longer
        // reached through these fields.
        StarArray = new ArrayList<StarControl>();
        FogArray = new ArrayList<StarControl>();
        BallArray = new ArrayList<StarControl>();
        YunshiArray = new ArrayList<YunshiControl>();
        DoorGunArray = new ArrayList<DoorGunControl>();
        BulletArray = new ArrayList<BulletControl>();
    }
    /**
     * Deletes all 42 textures through the given GL10, in the same order Load created them, then
     * clears the six lists. The gl argument is passed straight to every delete call and is not
     * kept by this class.
     */
    public void UnLoad(GL10 gl){
        tBall1.delete(gl);
        tBall2.delete(gl);
        tBall3.delete(gl);
        tFog1.delete(gl);
        tFog2.delete(gl);
        tFog3.delete(gl);
        tGangjia.delete(gl);
        tGun1_base.delete(gl);
        tGun1_door.delete(gl);
        tGun1.delete(gl);
        tGun2Left.delete(gl);
        tGun2Right.delete(gl);
        tGun2_base.delete(gl);
        tGun3.delete(gl);
        tGun4.delete(gl);
        tGun5.delete(gl);
        tHouse1.delete(gl);
        tHouse2.delete(gl);
        tHouse3.delete(gl);
        tHouse4.delete(gl);
        tHouse5.delete(gl);
        tHouse6.delete(gl);
        tJiaban1.delete(gl);
        tJiaban2.delete(gl);
        tJiaban3.delete(gl);
        tJiaban4.delete(gl);
        tLand1.delete(gl);
        tLand2.delete(gl);
        tLand3.delete(gl);
        tLand4.delete(gl);
        tPipe1.delete(gl);
        tPipe2.delete(gl);
        tPipe3.delete(gl);
        tTank.delete(gl);
        tTankGun.delete(gl);
        tYunshi1.delete(gl);
        tYunshi2.delete(gl);
        tYunshi3.delete(gl);
        tStarBlue.delete(gl);
        tStarCyan.delete(gl);
        tStarRed.delete(gl);
        tStarWhite.delete(gl);

        // Clearing comes after the deletes, so if any delete throws, the remaining textures are
        // not deleted and every list keeps its elements.
        StarArray.clear();
        FogArray.clear();
        BallArray.clear();
        YunshiArray.clear();
        DoorGunArray.clear();
        BulletArray.clear();
    }


}
