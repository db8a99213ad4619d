/*
 * Loads the sea scene's textures from PNG assets under Pic/Bk/Sea, including four ship-wave
 * textures kept in a list, and holds a list of ship objects. Load wraps each bitmap from the
 * GameSystem singleton in a Texture2D, builds the wave list in order and creates an empty ship
 * list. UnLoad deletes all 20 textures through the GL10 handle and clears both lists. UnLoad
 * depends on Load having run, since it dereferences every field.
 */
package com.melvavik.thunder3.SceneControl;

import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.SelfDefine.CGSize;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SceneSea {

    public Texture2D tGun1,tGun2,
            tHill, tHouse1, tHouse2, tHouse3,
            tHouse4, tHouse5, tJiaban1, tLand1,
            tLand2, tLand3, tPipe, tShip_gun, tShip, tTree;
    public ArrayList<Texture2D> tWaveArray; // 船底波的图片数组

    public ArrayList<ObjectControl> ShipArray; //航母数组


    public void Load(CGSize FrameSize){
        tGun1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-gun1.png"));
        tGun2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-gun2.png"));
        tHill = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-hill.png"));
        tHouse1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-house1.png"));
        tHouse2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-house2.png"));
        tHouse3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-house3.png"));
        tHouse4 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-house4.png"));
        tHouse5 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-house5.png"));
        tJiaban1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-jiaban1.png"));
        tLand1 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-land1.png"));
        tLand2 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-land2.png"));
        tLand3 = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-land3.png"));
        tPipe = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-pipe.png"));
        tShip_gun = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-ship-gun.png"));
        tShip = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-ship.png"));
        tTree = new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/Sea/sea-tree.png"));

        tWaveArray = new ArrayList<>();
        // The loop runs i = 1 to 4, so the paths are sea-ship-wave1.png through
        // sea-ship-wave4.png. Index 0 holds wave1 and index 3 holds wave4, so any index into the
        // list must stay below its size of 4.
        for(int i = 1; i <= 4; i++ ){
            String ss = "Pic/Bk/Sea/sea-ship-wave" + i + ".png";
            Texture2D tex =new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));

            tWaveArray.add(tex);
        }

        // ShipArray starts empty here, since Load only creates it. Each Load replaces any earlier
        // list along with its contents.
        ShipArray=new ArrayList<>();
    }

    public void UnLoad(GL10 gl){
        tGun1.delete(gl);
        tGun2.delete(gl);
        tHill.delete(gl);
        tHouse1.delete(gl);
        tHouse2.delete(gl);
        tHouse3.delete(gl);
        tHouse4.delete(gl);
        tHouse5.delete(gl);
        tJiaban1.delete(gl);
        tLand1.delete(gl);
        tLand2.delete(gl);
        tLand3.delete(gl);
        tPipe.delete(gl);
        tShip_gun.delete(gl);
        tShip.delete(gl);
        tTree.delete(gl);

        // The wave textures are deleted before the list is cleared. Clearing first would leave
        // nothing to iterate, and the four textures would never be deleted.
        for (Texture2D tex : tWaveArray) {
            tex.delete(gl);
        }
        tWaveArray.clear();
        ShipArray.clear();
    }
}
