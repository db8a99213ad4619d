/*
 * Loads the steel stage's twenty textures and keeps a single ObjectControl list, CarArray. Load
 * wraps each image under Pic/Bk/Steel in a Texture2D via the GameSystem singleton and then makes
 * the list. UnLoad deletes each texture with a GL10 and empties the list. Load must precede
 * UnLoad, since every field is null until Load sets it.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneSteel {
    /**
     * All twenty textures share one declaration. Load and UnLoad handle them in this same order,
     * and UnLoad does not set them back to null.
     */
    public Texture2D tLand1, tLand2, tLand3, tLand4,tCarbase,tCargun,tFog,tGun1,tHill1,tHill2,
            tJiaban1,tJiaban2,tJiaban3,tJiaban4,tPipe,tRoadedgeLeft,tRoadedgeRight,tTree1,tTree2,tHouse1;

    /**
     * This is the only list here; Load replaces it with an empty one and UnLoad clears it in
     * place.
     */
    public ArrayList<ObjectControl> CarArray;


    /**
     * Creates the textures one after another, then CarArray. A throw from any bitmap read or
     * Texture2D constructor leaves later fields as they were and the list not replaced.
     */
    public void Load(CGSize FrameSize){
        tLand1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-land1.png"));
        tLand2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-land2.png"));
        tLand3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-land3.png"));
        tLand4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-land4.png"));
        tCarbase = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-carbase.png"));
        tCargun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-cargun.png"));
        tFog = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-fog.png"));
        tGun1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-gun1.png"));
        tHill1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-hill1.png"));
        tHill2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-hill2.png"));
        tJiaban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-jiaban1.png"));
        tJiaban2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-jiaban2.png"));
        tJiaban3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-jiaban3.png"));
        tJiaban4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-jiaban4.png"));
        tPipe = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-pipe.png"));
        tRoadedgeLeft = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-roadedge-left.png"));
        tRoadedgeRight = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-roadedge-right.png"));
        tTree1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-tree1.png"));
        tTree2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-tree2.png"));
        tHouse1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Steel/steel-house1.png"));

        CarArray = new ArrayList<ObjectControl>();
    }

    /**
     * Deletes every texture through the same gl argument, then empties CarArray.
     */
    public void UnLoad(GL10 gl){
        tLand1.delete(gl);
        tLand2.delete(gl);
        tLand3.delete(gl);
        tLand4.delete(gl);
        tCarbase.delete(gl);
        tCargun.delete(gl);
        tFog.delete(gl);
        tGun1.delete(gl);
        tHill1.delete(gl);
        tHill2.delete(gl);
        tJiaban1.delete(gl);
        tJiaban2.delete(gl);
        tJiaban3.delete(gl);
        tJiaban4.delete(gl);
        tPipe.delete(gl);
        tRoadedgeLeft.delete(gl);
        tRoadedgeRight.delete(gl);
        tTree1.delete(gl);
        tTree2.delete(gl);
        tHouse1.delete(gl);

        // Skipped if any delete throws, so the list then keeps its entries.
        CarArray.clear();
    }


}
