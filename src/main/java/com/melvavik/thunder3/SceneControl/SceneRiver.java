/*
 * Loads the river scene's 21 textures from PNG assets under Pic/Bk/River and releases them again.
 * Load fetches each bitmap through the GameSystem singleton and wraps it in a Texture2D field.
 * UnLoad calls delete on each of those fields with the GL10 handle. Unlike the mountain and sea
 * scenes, this one keeps no object lists, only the textures and one flag. Load has to run first,
 * because UnLoad dereferences every field.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

public class SceneRiver {

    public Texture2D tBridge, tChibang, tGun1,tGun2,
            tHill1, tHill2, tHouse1, tHouse2, tHouse3, tHouse4,
            tJiaban1, tJiaban2, tJiaban3, tJiaban4, tLand1, tLand2,
            tLand3, tTank, tTankGun, tTree1, tTree2;

    /**
     * Load and UnLoad never touch this flag. It starts false and keeps its value across reloads
     * until other code sets it.
     */
    public boolean bBridgeLeft; //桥在左，锚点在桥左点，桥右放炮用

    /**
     * Every call replaces all 21 fields with new Texture2D objects. Only the textures held when
     * UnLoad runs get deleted, so pair each Load with one UnLoad.
     */
    public void Load(CGSize FrameSize){
        tBridge = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-bridge.png"));
        tChibang = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-chibang.png"));
        tGun1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-gun1.png"));
        tGun2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-gun2.png"));
        tHill1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-hill1.png"));
        tHill2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-hill2.png"));
        tHouse1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-house1.png"));
        tHouse2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-house2.png"));
        tHouse3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-house3.png"));
        tHouse4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-house4.png"));
        tJiaban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-jiaban1.png"));
        tJiaban2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-jiaban2.png"));
        tJiaban3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-jiaban3.png"));
        tJiaban4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-jiaban4.png"));
        tLand1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-land1.png"));
        tLand2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-land2.png"));
        tLand3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-land3.png"));
        tTank = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-tank.png"));
        tTankGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-tankgun.png"));
        tTree1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-tree1.png"));
        tTree2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/River/river-tree2.png"));
    }

    /**
     * Mirrors Load's field list one for one. A new texture has to be added to the declaration, to
     * Load and here; otherwise it is never deleted.
     */
    public void UnLoad(GL10 gl){
        tBridge.delete(gl);
        tChibang.delete(gl);
        tGun1.delete(gl);
        tGun2.delete(gl);
        tHill1.delete(gl);
        tHill2.delete(gl);
        tHouse1.delete(gl);
        tHouse2.delete(gl);
        tHouse3.delete(gl);
        tHouse4.delete(gl);
        tJiaban1.delete(gl);
        tJiaban2.delete(gl);
        tJiaban3.delete(gl);
        tJiaban4.delete(gl);
        tLand1.delete(gl);
        tLand2.delete(gl);
        tLand3.delete(gl);
        tTank.delete(gl);
        tTankGun.delete(gl);
        tTree1.delete(gl);
        tTree2.delete(gl);
    }
}
