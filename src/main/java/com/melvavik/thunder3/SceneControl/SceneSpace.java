/*
 * Keeps the space stage's textures and its star, fog and Yunshi object lists between a load and an
 * unload. Load turns each image under Pic/Bk/Space into a Texture2D through the GameSystem
 * singleton and makes three empty lists. UnLoad deletes each texture through a GL10 and clears the
 * lists. Every field is null before Load, so UnLoad must not run first.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.Control.StarControl;
import com.melvavik.thunder3.Control.YunshiControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneSpace {
    public Texture2D tBuild1,tBuild2,tBuild3,tBuild4;
    public Texture2D tFog1,tFog2,tFog3,tFog4;
    public Texture2D tGun1,tGun1Base,tGun2;
    public Texture2D tJiaban1,tJiaban2,tJiaban3;
    public Texture2D tPipe1,tPipe2;
    public Texture2D tStarBlue,tStarCyan,tStarRed,tStarWhite;
    public Texture2D tYunshi1,tYunshi2,tYunshi3;

    /**
     * StarArray and FogArray both hold StarControl. UnLoad clears them in place, so references
     * held elsewhere stay usable but empty.
     */
    public ArrayList<StarControl> StarArray;
    public ArrayList<StarControl> FogArray;
    /**
     * Neither Load nor UnLoad assigns LastFogIndex, so it is 0 on a new instance and keeps its
     * value across reloads.
     */
    public int LastFogIndex;
    public ArrayList<YunshiControl> YunshiArray;


    /**
     * Creates the 23 textures in field order, then the lists. An exception from any bitmap read or
     * Texture2D constructor stops the method there. Later fields keep their previous values and
     * the lists are not recreated.
     */
    public void Load(CGSize FrameSize) {
        tBuild1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-build1.png"));
        tBuild2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-build2.png"));
        tBuild3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-build3.png"));
        tBuild4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-build4.png"));
        tFog1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-fog1.png"));
        tFog2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-fog2.png"));
        tFog3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-fog3.png"));
        tFog4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-fog4.png"));
        tGun1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-gun1.png"));
        tGun1Base = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-gun1-base.png"));
        tGun2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-gun2.png"));
        tJiaban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-jiaban1.png"));
        tJiaban2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-jiaban2.png"));
        tJiaban3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-jiaban3.png"));
        tPipe1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-pipe1.png"));
        tPipe2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-pipe2.png"));
        tStarBlue = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-star-blue.png"));
        tStarCyan = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-star-cyan.png"));
        tStarRed = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-star-red.png"));
        tStarWhite = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-star-white.png"));
        tYunshi1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-yunshi1.png"));
        tYunshi2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-yunshi2.png"));
        tYunshi3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Space/space-yunshi3.png"));

        //不用释放的
        StarArray = new ArrayList<StarControl>();
        // New lists replace any from an earlier Load, so earlier entries drop out of reach through
        // these fields.
        FogArray = new ArrayList<StarControl>();
        YunshiArray = new ArrayList<YunshiControl>();
    }

    /**
     * Deletes all 23 textures through the given GL10 in their Load order, then clears the three
     * lists. The texture references themselves are left set.
     */
    public void UnLoad(GL10 gl) {
        tBuild1.delete(gl);
        tBuild2.delete(gl);
        tBuild3.delete(gl);
        tBuild4.delete(gl);
        tFog1.delete(gl);
        tFog2.delete(gl);
        tFog3.delete(gl);
        tFog4.delete(gl);
        tGun1.delete(gl);
        tGun1Base.delete(gl);
        tGun2.delete(gl);
        tJiaban1.delete(gl);
        tJiaban2.delete(gl);
        tJiaban3.delete(gl);
        tPipe1.delete(gl);
        tPipe2.delete(gl);
        tStarBlue.delete(gl);
        tStarCyan.delete(gl);
        tStarRed.delete(gl);
        tStarWhite.delete(gl);
        tYunshi1.delete(gl);
        tYunshi2.delete(gl);
        tYunshi3.delete(gl);

        // Runs only after every delete returns, so an exception from a delete leaves the lists
        // full.
        StarArray.clear();
        FogArray.clear();
        YunshiArray.clear();
    }

}
