/*
 * Loads the mountain scene's textures from PNG assets under Pic/Bk/Mount, sets up its lists of
 * scene objects, and tears both down again. Load reads each bitmap through the GameSystem
 * singleton, wraps it in a Texture2D field and creates three empty lists. UnLoad calls delete on
 * every one of those textures with the GL10 handle and empties the lists. Load must run before
 * UnLoad: every texture and list field starts null, and UnLoad dereferences each one without a
 * check.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneMount {
    public Texture2D tGun1Left, tGun1Right;
    public Texture2D tGun2;
    public Texture2D tHouse1;
    public Texture2D tHouse2;
    public Texture2D tHouse3;
    public Texture2D tHouse4;
    public Texture2D tHouse5;
    public Texture2D tHouse6;
    public Texture2D tJiaban1;
    public Texture2D tJiaban2;
    public Texture2D tJiaban3;
    public Texture2D tJiaban4;
    public Texture2D tJiaban5;
    public Texture2D tLand1;
    public Texture2D tLand2;
    public Texture2D tLand3; //这个图管高山雪地
    public Texture2D tLand4;
    public Texture2D tPipe1;
    public Texture2D tPlane;
    public Texture2D tPlane2;
    public Texture2D tTank;
    public Texture2D tTankGun;
    public Texture2D tTree;
    public Texture2D tStone;

    /**
     * Neither index is written by Load or UnLoad. Each holds its Java default of 0 until other
     * code sets it, and a reload does not reset it.
     */
    public int LastPlaneGunIndex;
    public int LastYuanPanIndex;

    public ArrayList<ObjectControl> YuanPanArray;  //圆盘数组
    public ArrayList<PlaneControl> PlaneArray;   //敌机数组
    /**
     * Like the other two lists, this one is assigned only by Load, which makes it empty, and
     * emptied by UnLoad. It holds ObjectControl elements and is a separate list object from
     * PlaneArray.
     */
    public ArrayList<ObjectControl> PlaneGunArray;  //敌机数组里面会发射子弹的飞机

    /**
     * Each call builds 25 new Texture2D objects, one per asset path, and overwrites whatever the
     * fields held. Call UnLoad before a second Load, because only the textures the fields hold
     * when UnLoad runs get deleted.
     */
    public void Load(CGSize FrameSize) {
        tGun1Left = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-gun1-left.png"));
        tGun1Right = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-gun1-right.png"));
        tGun2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-gun2.png"));
        tHouse1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-house1.png"));
        tHouse2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-house2.png"));
        tHouse3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-house3.png"));
        tHouse4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-house4.png"));
        tHouse5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-house5.png"));
        tHouse6 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-house6.png"));
        tJiaban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-jiaban1.png"));
        tJiaban2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-jiaban2.png"));
        tJiaban3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-jiaban3.png"));
        tJiaban4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-jiaban4.png"));
        tJiaban5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-jiaban5.png"));
        tLand1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-land1.png"));

        tLand2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-land2.png"));
        tLand3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-land3.png"));
        tLand4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-land4.png"));
        tPipe1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-pipe1.png"));
        tPlane = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-plane.png"));
        tPlane2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-plane2.png"));
        tTank = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-tank.png"));
        tTankGun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-tankgun.png"));
        tTree = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-tree.png"));
        tStone = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Mount/mount-stone.png"));

        // The lists are created here rather than at declaration, so they are null before the first
        // Load. Each Load replaces them with fresh empty lists, dropping any objects added
        // earlier.
        YuanPanArray=new ArrayList<>();
        PlaneArray = new ArrayList<>();
        PlaneGunArray = new ArrayList<>();
    }

    /**
     * Deletes the same 25 textures Load created, in declaration order, passing gl because
     * Texture2D.delete takes it. If Load never ran, the first line throws a NullPointerException
     * on a null field.
     */
    public void UnLoad(GL10 gl) {
        tGun1Left.delete(gl); tGun1Right.delete(gl);
        tGun2.delete(gl);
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
        tJiaban5.delete(gl);
        tLand1.delete(gl);
        tLand2.delete(gl);
        tLand3.delete(gl);
        tLand4.delete(gl);
        tPipe1.delete(gl);
        tPlane.delete(gl);
        tPlane2.delete(gl);
        tTank.delete(gl);
        tTankGun.delete(gl);
        tTree.delete(gl);
        tStone.delete(gl);

        // The lists are cleared, not set to null, so code that reads them after UnLoad sees empty
        // lists instead of failing.
        YuanPanArray.clear();
        PlaneArray.clear();
        PlaneGunArray.clear();
    }
}
