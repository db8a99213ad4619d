/*
 * Loads the game's images from the app's assets into Texture2D objects and later frees them
 * through the OpenGL ES GL10 handle. LoadPic fills the shared fields in one pass. Single images go
 * straight into a field, and animation frames go into ArrayList fields built by loops that append
 * a frame number to a path. Large-enemy images are handled apart, by paired LoadPic_BigN and
 * UnLoadPic_BigN methods keyed on a null body field, so a level can load them on demand and drop
 * them all with UnLoadMissionPic. UnLoadPic releases everything LoadPic created and empties the
 * frame lists through deleteAll.
 */
package com.melvavik.thunder3;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fields carry no access modifier, so they are package-private and other classes in this package
 * read the textures directly. This class only creates and frees them. The fields start null and
 * are filled only by the load methods below.
 */
public class PicControl {
	//bk
	Texture2D tBk_black;
	//main
	Texture2D tMain_blue;
	Texture2D tMain_red;
	Texture2D tMain_blue_chibang_left;
	Texture2D tMain_blue_chibang_right;
	Texture2D tMain_red_chibang_left;
	Texture2D tMain_red_chibang_right;
	Texture2D tMain_blue_baohu;
	Texture2D tMain_red_baohu;
	/**
	 * Four frames each, ring1 to ring4, stored so that list index 0 holds ring1. The blue and red
	 * lists are filled by separate loops in LoadPic that differ only in the colour in the path.
	 */
	ArrayList<Texture2D> tMain_blue_baohu_ringArray;
	ArrayList<Texture2D> tMain_red_baohu_ringArray;
	Texture2D tMain_blue_add;
	Texture2D tMain_red_add;
	Texture2D tMain_blue_weiyan;
	Texture2D tMain_red_weiyan;
	/**
	 * Eleven frames each, bk1 to bk11. Index k holds file bk(k+1), so index 10 is the last frame
	 * and get(11) would throw.
	 */
	ArrayList<Texture2D> tMain_red_bkArray;
	ArrayList<Texture2D> tMain_blue_bkArray;
	Texture2D tMain_red_side;
	Texture2D tMain_shadow;
	//bullet
	Texture2D tBullet_Self1;
	Texture2D tBullet_Self4;
	Texture2D tBullet_Self2begin;
	Texture2D tBullet_Self2hit;
	/**
	 * Thirteen frames, bullet-self2-1 to bullet-self2-13, while the begin and hit images above are
	 * held as separate single textures.
	 */
	ArrayList<Texture2D> tBullet_Self2Array;
	Texture2D tBullet_Self3begin;
	Texture2D tBullet_Self3hit;
	/**
	 * Fourteen frames, one more than the Self2 list, so code stepping through both must bound each
	 * by its own size.
	 */
	ArrayList<Texture2D> tBullet_Self3Array;
	Texture2D tSelf_mis1;
	Texture2D tSelf_mis2;
	/**
	 * Eleven trail frames, loaded from a subfolder of BulletSelf rather than BulletSelf itself.
	 */
	ArrayList<Texture2D> tSelfMisWeiyanArray;
	Texture2D tSelf_add1;
	Texture2D tSelf_add2;
	/**
	 * Ten frames each for the add1 and add2 trails.
	 */
	ArrayList<Texture2D> tSelfAdd1WeiyanArray;
	ArrayList<Texture2D> tSelfAdd2WeiyanArray;
	
	/**
	 * Seventeen single enemy bullet textures, numbered in their fields as in their file names,
	 * bullet-enemy1 to bullet-enemy17.
	 */
	Texture2D tBullet_Enemy1;
	Texture2D tBullet_Enemy2;
	Texture2D tBullet_Enemy3;
	Texture2D tBullet_Enemy4;
	Texture2D tBullet_Enemy5;
	Texture2D tBullet_Enemy6;
	Texture2D tBullet_Enemy7;
	Texture2D tBullet_Enemy8;
	Texture2D tBullet_Enemy9;
	Texture2D tBullet_Enemy10;
	Texture2D tBullet_Enemy11;
	Texture2D tBullet_Enemy12;
	Texture2D tBullet_Enemy13;
	Texture2D tBullet_Enemy14;
	Texture2D tBullet_Enemy15;
	Texture2D tBullet_Enemy16;
	Texture2D tBullet_Enemy17;
	Texture2D tEnemy_mis;
	/**
	 * Eleven trail frames, the same count as the player missile trail list.
	 */
	ArrayList<Texture2D> tEnemyMisWeiyanArray;
	//enemy
	Texture2D tEnemySmall1;
	Texture2D tEnemySmall2;
	Texture2D tEnemySmall3;
	Texture2D tEnemySmall4;
	Texture2D tEnemySmall5;
	/**
	 * Only some small enemies get wing textures: 5, 6, 7 and 9 get a left and right pair, and 13
	 * gets a single one.
	 */
	Texture2D tEnemySmall5_chibangleft;
	Texture2D tEnemySmall5_chibangright;
	Texture2D tEnemySmall6;
	Texture2D tEnemySmall6_chibangleft;
	Texture2D tEnemySmall6_chibangright;
	Texture2D tEnemySmall7;
	Texture2D tEnemySmall7_chibangleft;
	Texture2D tEnemySmall7_chibangright;
	Texture2D tEnemySmall8;
	Texture2D tEnemySmall9;
	Texture2D tEnemySmall9_chibangleft;
	Texture2D tEnemySmall9_chibangright;
	Texture2D tEnemySmall10;
	Texture2D tEnemySmall11;
	Texture2D tEnemySmall12;
	Texture2D tEnemySmall13;
	Texture2D tEnemySmall13_chibang;
	
	/**
	 * Large-enemy fields are not set by LoadPic and not freed by UnLoadPic. Each LoadPic_BigN
	 * fills its own group and UnLoadPic_BigN frees it, so a body field is null before its first
	 * load and again after its unload.
	 */
	Texture2D tEnemyBig1_body;
	Texture2D tEnemyBig1_chibangleft;
	Texture2D tEnemyBig1_chibangright;
	Texture2D tEnemyBig2_body;
	Texture2D tEnemyBig2_chibangleft;
	Texture2D tEnemyBig2_chibangright;
	Texture2D tEnemyBig3_body;
	Texture2D tEnemyBig3_chibangleft;
	Texture2D tEnemyBig3_chibangright;
	Texture2D tEnemyBig4_body;
	Texture2D tEnemyBig4_chibangleft;
	Texture2D tEnemyBig4_chibangright;
	Texture2D tEnemyBig5_body;
	/**
	 * Big5, Big7 and Big8 have a body texture only, and Big6 has one wing texture instead of a
	 * left and right pair.
	 */
	Texture2D tEnemyBig6_body;
	Texture2D tEnemyBig6_chibang;
	Texture2D tEnemyBig7_body;
	Texture2D tEnemyBig8_body;

	/**
	 * Effect frame lists hold these counts, matching the loop bounds in LoadPic: fire 25, small
	 * explosion 11, medium 25, medium-pro 20, big 25, missile explosion 25 and land shell 6.
	 */
	ArrayList<Texture2D> tFireArray;
	ArrayList<Texture2D> tExploSmallArray;
	ArrayList<Texture2D> tExploMedArray;
	ArrayList<Texture2D> tExploMedProArray;
	ArrayList<Texture2D> tExploBigArray;
	ArrayList<Texture2D> tExploMisArray;
	ArrayList<Texture2D> tLandShellArray;
	
	//power
	Texture2D tBulletPlane;
	/**
	 * Four frames for this list, and four again for each of the three bullet power-up lists and
	 * tPower_bArray below.
	 */
	ArrayList<Texture2D> tPower_MisArray;
	Texture2D tPower_misM;
	Texture2D tPower_misF;
	ArrayList<Texture2D> tPower_Bullet1Array;
	ArrayList<Texture2D> tPower_Bullet2Array;
	ArrayList<Texture2D> tPower_Bullet3Array;
	ArrayList<Texture2D> tPower_bArray;
	Texture2D tPower_bBomb;
	Texture2D tPower_bLife;
	
	//bomb
	Texture2D tBomb1;
	Texture2D tBomb2;
	/**
	 * Nine frames, bombLight1 to bombLight9.
	 */
	ArrayList<Texture2D> tBombLightArray;
	
	//UI
	Texture2D tPause;
	Texture2D tScore;
	Texture2D tScore_s;
	Texture2D tScore_sfull;
	Texture2D tScore_sper;
	Texture2D tScore_bomb;
	/**
	 * Ten digit images where the list index equals the digit, since this list's loop alone starts
	 * at 0.
	 */
	ArrayList<Texture2D> tNumberArray;
	
	Texture2D tLifeEnemy_back;
	Texture2D tLifeEnemy_kuang;
	Texture2D tLifeEnemy;
	Texture2D tLifeSelf_kuang;
	Texture2D tLifeSelf;
	
	Texture2D tCGPlay_font_i;
	Texture2D tCGPlay_font_m;
	Texture2D tCGPlay_font_n;
	Texture2D tCGPlay_font_o;
	Texture2D tCGPlay_font_s;
	Texture2D tCGPlay_pilot;
	Texture2D tCGPlay_pilot_pic;
	
	Texture2D tJiafen_blue1;
	Texture2D tJiafen_blue2;
	Texture2D tJiafen_red1;
	Texture2D tJiafen_red2;
	
	
	/**
	 * Builds every shared texture in one pass. Each one comes from
	 * GameSystem.getInstance().getBitmapFromAssets with a path under Pic/ in the assets. The
	 * blocks only write fields and never read one, so their order sets nothing but load order.
	 * This must run before UnLoadPic, which calls delete on every field set here and would throw
	 * on any that is still null. Big-enemy textures are left to the LoadPic_BigN methods.
	 */
	public void LoadPic()
	{
		tBk_black=new Texture2D( GameSystem.getInstance().getBitmapFromAssets("Pic/Bk/bk-black.png"));

		tMain_blue=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-blue.png"));
		tMain_blue_chibang_left=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-blue-chibang-left.png"));
		tMain_blue_chibang_right=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-blue-chibang-right.png"));
		tMain_blue_baohu=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-blue-baohu.png"));
		tMain_blue_baohu_ringArray=new ArrayList<Texture2D>();
		// Bounds are inclusive: i runs 1 to 4, loading ring1.png through ring4.png, and add places
		// ring1 at index 0.
		for(int i=1;i<=4;i++)
		{
			String ss="Pic/Main/mainplane-blue-baohu-ring"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tMain_blue_baohu_ringArray.add(tex);
		}
		tMain_blue_add=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-blue-add.png"));
		tMain_blue_weiyan=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-blue-weiyan.png"));
		tMain_blue_bkArray=new ArrayList<Texture2D>();
		// i from 1 to 11 gives mainplane-blue-bk1.png to bk11.png. For example, i=3 builds the
		// path Pic/Main/mainplane-blue-bk3.png, which lands at index 2.
		for(int i=1;i<=11;i++)
		{
			String ss="Pic/Main/mainplane-blue-bk"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tMain_blue_bkArray.add(tex);
		}
		// The red set repeats the blue block with red in each path, giving the same frame counts:
		// 4 rings and 11 bk frames.
		tMain_red=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-red.png"));
		tMain_red_chibang_left=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-red-chibang-left.png"));
		tMain_red_chibang_right=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-red-chibang-right.png"));
		tMain_red_baohu=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-red-baohu.png"));
		tMain_red_baohu_ringArray=new ArrayList<Texture2D>();
		for(int i=1;i<=4;i++)
		{
			String ss="Pic/Main/mainplane-red-baohu-ring"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tMain_red_baohu_ringArray.add(tex);
		}
		tMain_red_add=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-red-add.png"));
		tMain_red_weiyan=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-red-weiyan.png"));
		tMain_red_bkArray=new ArrayList<Texture2D>();
		for(int i=1;i<=11;i++)
		{
			String ss="Pic/Main/mainplane-red-bk"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tMain_red_bkArray.add(tex);
		}
		
		tMain_shadow=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Main/mainplane-shadow.png"));
		
		tBullet_Self1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self1.png"));
		tBullet_Self4=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self4.png"));
		tBullet_Self2begin=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self2begin.png"));
		tBullet_Self2hit=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self2hit.png"));
		tBullet_Self2Array=new ArrayList<Texture2D>();
		// Thirteen frames. The hyphen before the number makes paths such as bullet-self2-13.png,
		// unlike the ring and bk loops, which append the number directly.
		for(int i=1;i<=13;i++)
		{
			String ss="Pic/Bullet/BulletSelf/bullet-self2-"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tBullet_Self2Array.add(tex);
		}
		tBullet_Self3begin=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self3begin.png"));
		tBullet_Self3hit=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self3hit.png"));
		tBullet_Self3Array=new ArrayList<Texture2D>();
		// Fourteen frames, bullet-self3-1 to bullet-self3-14, one more than the loop above.
		for(int i=1;i<=14;i++)
		{
			String ss="Pic/Bullet/BulletSelf/bullet-self3-"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tBullet_Self3Array.add(tex);
		}
		tSelf_mis1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self-mis1.png"));
		tSelf_mis2=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self-mis2.png"));
		tSelfMisWeiyanArray=new ArrayList<Texture2D>();
		// These paths go one folder deeper, into self-mis-weiyan/, and the file name repeats the
		// folder name before the number.
		for(int i=1;i<=11;i++)
		{
			String ss="Pic/Bullet/BulletSelf/self-mis-weiyan/self-mis-weiyan"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tSelfMisWeiyanArray.add(tex);
		}
		tSelf_add1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self-add1.png"));
		tSelf_add2=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletSelf/bullet-self-add2.png"));
		tSelfAdd1WeiyanArray=new ArrayList<Texture2D>();
		// The add1 and add2 trails use the same 10-frame loop over different file prefixes, each
		// filling its own list.
		for(int i=1;i<=10;i++)
		{
			String ss="Pic/Bullet/BulletSelf/bullet-self-add1-weiyan"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tSelfAdd1WeiyanArray.add(tex);
		}
		tSelfAdd2WeiyanArray=new ArrayList<Texture2D>();
		for(int i=1;i<=10;i++)
		{
			String ss="Pic/Bullet/BulletSelf/bullet-self-add2-weiyan"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tSelfAdd2WeiyanArray.add(tex);
		}
		
		tBullet_Enemy1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy1.png"));
		tBullet_Enemy2=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy2.png"));
		tBullet_Enemy3=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy3.png"));
		tBullet_Enemy4=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy4.png"));
		tBullet_Enemy5=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy5.png"));
		tBullet_Enemy6=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy6.png"));
		tBullet_Enemy7=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy7.png"));
		tBullet_Enemy8=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy8.png"));
		tBullet_Enemy9=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy9.png"));
		tBullet_Enemy10=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy10.png"));
		tBullet_Enemy11=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy11.png"));
		tBullet_Enemy12=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy12.png"));
		tBullet_Enemy13=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy13.png"));
		tBullet_Enemy14=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy14.png"));
		tBullet_Enemy15=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy15.png"));
		tBullet_Enemy16=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy16.png"));
		tBullet_Enemy17=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy17.png"));
		tEnemy_mis=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Bullet/BulletEnemy/bullet-enemy-mis.png"));
		tEnemyMisWeiyanArray=new ArrayList<Texture2D>();
		// Mirrors the player missile trail: 11 frames from the enemy-mis-weiyan/ subfolder.
		for(int i=1;i<=11;i++)
		{
			String ss="Pic/Bullet/BulletEnemy/enemy-mis-weiyan/enemy-mis-weiyan"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tEnemyMisWeiyanArray.add(tex);
		}
		
		tEnemySmall1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small1.png"));
		tEnemySmall2=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small2.png"));
		tEnemySmall3=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small3.png"));
		tEnemySmall4=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small4.png"));
		tEnemySmall5=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small5.png"));
		tEnemySmall5_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small5-chibangleft.png"));
		tEnemySmall5_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small5-chibangright.png"));
		tEnemySmall6=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small6.png"));
		tEnemySmall6_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small6-chibangleft.png"));
		tEnemySmall6_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small6-chibangright.png"));
		tEnemySmall7=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small7.png"));
		tEnemySmall7_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small7-chibangleft.png"));
		tEnemySmall7_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small7-chibangright.png"));
		tEnemySmall8=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small8.png"));
		tEnemySmall9=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small9.png"));
		tEnemySmall9_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small9-chibangleft.png"));
		tEnemySmall9_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small9-chibangright.png"));
		tEnemySmall10=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small10.png"));
		tEnemySmall11=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small11.png"));
		tEnemySmall12=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small12.png"));
		tEnemySmall13=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small13.png"));
		tEnemySmall13_chibang=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemySmall/enemy-small13-chibang.png"));
		
		tFireArray=new ArrayList<Texture2D>();
		// Twenty-five frames, so fire25.png ends up at index 24.
		for(int i=1;i<=25;i++)
		{
			String ss="Pic/Explo/fire/fire"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tFireArray.add(tex);
		}
		
		tExploSmallArray=new ArrayList<Texture2D>();
		for(int i=1;i<=11;i++)
		{
			String ss="Pic/Explo/small/explo_s"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tExploSmallArray.add(tex);
		}
		
		tExploMedArray=new ArrayList<Texture2D>();
		for(int i=1;i<=25;i++)
		{
			String ss="Pic/Explo/med/explo_m"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tExploMedArray.add(tex);
		}
		
		tExploMedProArray=new ArrayList<Texture2D>();
		// Medium-pro has 20 frames, five fewer than the medium set, so the two lists cannot share
		// a frame index past 19.
		for(int i=1;i<=20;i++)
		{
			String ss="Pic/Explo/medpro/explo_mp"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tExploMedProArray.add(tex);
		}
		
		tExploBigArray=new ArrayList<Texture2D>();
		for(int i=1;i<=25;i++)
		{
			String ss="Pic/Explo/big/explo_b"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tExploBigArray.add(tex);
		}
		
		tExploMisArray=new ArrayList<Texture2D>();
		for(int i=1;i<=25;i++)
		{
			String ss="Pic/Explo/selfmis/explo-mis"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tExploMisArray.add(tex);
		}
		
		tLandShellArray=new ArrayList<Texture2D>();
		// Only 6 frames, the shortest effect list loaded here.
		for(int i=1;i<=6;i++)
		{
			String ss="Pic/Explo/landshell/landshell"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tLandShellArray.add(tex);
		}
		
		tBulletPlane=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Power/bulletplane.png"));
		tPower_MisArray=new ArrayList<Texture2D>();
		// The power-up frame lists all use 4 frames, but their names follow different patterns:
		// power-mis1, power-bullet1-1 and power-b1.
		for(int i=1;i<=4;i++)
		{
			String ss="Pic/Power/power-mis"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tPower_MisArray.add(tex);
		}
		tPower_misM=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Power/power-mism.png"));
		tPower_misF=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Power/power-misf.png"));
		tPower_Bullet1Array=new ArrayList<Texture2D>();
		for(int i=1;i<=4;i++)
		{
			String ss="Pic/Power/power-bullet1-"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tPower_Bullet1Array.add(tex);
		}
		tPower_Bullet2Array=new ArrayList<Texture2D>();
		for(int i=1;i<=4;i++)
		{
			String ss="Pic/Power/power-bullet2-"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tPower_Bullet2Array.add(tex);
		}
		tPower_Bullet3Array=new ArrayList<Texture2D>();
		for(int i=1;i<=4;i++)
		{
			String ss="Pic/Power/power-bullet3-"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tPower_Bullet3Array.add(tex);
		}
		tPower_bArray=new ArrayList<Texture2D>();
		for(int i=1;i<=4;i++)
		{
			String ss="Pic/Power/power-b"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tPower_bArray.add(tex);
		}
		tPower_bBomb=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Power/power-bbomb.png"));
		tPower_bLife=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/Power/power-blife.png"));
		
		tBomb1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bomb/bomb1.png"));
		tBomb2=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/bomb/bomb2.png"));
		tBombLightArray=new ArrayList<Texture2D>();
		// Nine frames, bombLight1.png to bombLight9.png, from the Pic/bomb/ folder.
		for(int i=1;i<=9;i++)
		{
			String ss="Pic/bomb/bombLight"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tBombLightArray.add(tex);
		}
		
		tPause=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/btn-pause.png"));
		tScore=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/score.png"));
		tScore_s=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/score-s.png"));
		tScore_sfull=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/score-sfull.png"));
		tScore_sper=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/score-sper.png"));
		tScore_bomb=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/score-bomb.png"));
		tNumberArray=new ArrayList<Texture2D>();
		// Unlike the other loops, this one starts at 0, so 0.png to 9.png land at indexes 0 to 9
		// and a digit d is drawn with get(d). A score of 305 would read indexes 3, 0 and 5.
		for(int i=0;i<=9;i++)
		{
			String ss="Pic/UI/number/"+i+".png";
			Texture2D tex=new Texture2D(GameSystem.getInstance().getBitmapFromAssets(ss));
			tNumberArray.add(tex);
		}
		
		tLifeEnemy_back=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/lifeenemy-back.png"));
		tLifeEnemy_kuang=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/lifeenemy-kuang.png"));
		tLifeEnemy=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/lifeenemy.png"));
		tLifeSelf_kuang=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/lifeself-kuang.png"));
		tLifeSelf=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/lifeself.png"));

		tCGPlay_font_i=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/cgplay-font-i.png"));
		tCGPlay_font_m=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/cgplay-font-m.png"));
		tCGPlay_font_n=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/cgplay-font-n.png"));
		tCGPlay_font_o=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/cgplay-font-o.png"));
		tCGPlay_font_s=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/cgplay-font-s.png"));
		tCGPlay_pilot=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/cgplay-pilot.png"));
		tCGPlay_pilot_pic=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/cgplay-pilot-pic.png"));
		tJiafen_blue1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/jiafen-blue1.png"));
		tJiafen_blue2=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/jiafen-blue2.png"));
		tJiafen_red1=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/jiafen-red1.png"));
		tJiafen_red2=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/UI/Play/jiafen-red2.png"));
		
	}

	public void LoadPic_Big1()
	{
		// The body field is the sole loaded flag for the group. If it is non-null, all three
		// textures are taken as present and no asset is read, so repeated calls within a level
		// cost only this check.
		if(tEnemyBig1_body==null)
		{
			tEnemyBig1_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big1-body.png"));
			tEnemyBig1_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big1-chibangleft.png"));
			tEnemyBig1_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big1-chibangright.png"));
		}
	}
	public void UnLoadPic_Big1(GL10 gl)
	{
		// Uses the same flag as the load, so a call before any load, or a second call in a row,
		// finds null and does nothing.
		if(tEnemyBig1_body!=null)
		{
			tEnemyBig1_body.delete(gl);
			// Only the body is set to null. The wing fields keep the deleted objects until the
			// next LoadPic_Big1 overwrites all three fields.
			tEnemyBig1_body=null;
			tEnemyBig1_chibangleft.delete(gl);
			tEnemyBig1_chibangright.delete(gl);
		}
	}
	
	public void LoadPic_Big2()
	{
		// Same pattern as Big1 for the three enemy-big2 files, with the body field as the flag.
		if(tEnemyBig2_body==null)
		{
			tEnemyBig2_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big2-body.png"));
			tEnemyBig2_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big2-chibangleft.png"));
			tEnemyBig2_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big2-chibangright.png"));
		}
	}
	public void UnLoadPic_Big2(GL10 gl)
	{
		// Guarded by the body field, so this is a no-op unless LoadPic_Big2 ran since the last
		// unload.
		if(tEnemyBig2_body!=null)
		{
			tEnemyBig2_body.delete(gl);
			tEnemyBig2_body=null;
			tEnemyBig2_chibangleft.delete(gl);
			tEnemyBig2_chibangright.delete(gl);
		}
	}
	
	public void LoadPic_Big3()
	{
		// Same three-file pattern for enemy-big3.
		if(tEnemyBig3_body==null)
		{
			tEnemyBig3_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big3-body.png"));
			tEnemyBig3_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big3-chibangleft.png"));
			tEnemyBig3_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big3-chibangright.png"));
		}
	}
	public void UnLoadPic_Big3(GL10 gl)
	{
		if(tEnemyBig3_body!=null)
		{
			tEnemyBig3_body.delete(gl);
			tEnemyBig3_body=null;
			tEnemyBig3_chibangleft.delete(gl);
			tEnemyBig3_chibangright.delete(gl);
		}
	}
	
	public void LoadPic_Big4()
	{
		// Same three-file pattern for enemy-big4.
		if(tEnemyBig4_body==null)
		{
			tEnemyBig4_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big4-body.png"));
			tEnemyBig4_chibangleft=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big4-chibangleft.png"));
			tEnemyBig4_chibangright=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big4-chibangright.png"));
		}
	}
	public void UnLoadPic_Big4(GL10 gl)
	{
		if(tEnemyBig4_body!=null)
		{
			tEnemyBig4_body.delete(gl);
			tEnemyBig4_body=null;
			tEnemyBig4_chibangleft.delete(gl);
			tEnemyBig4_chibangright.delete(gl);
		}
	}
	
	public void LoadPic_Big5()
	{
		// Big5 loads a single body texture, so the null check guards one file only.
		if(tEnemyBig5_body==null)
		{
			tEnemyBig5_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big5-body.png"));
		}
	}
	public void UnLoadPic_Big5(GL10 gl)
	{
		if(tEnemyBig5_body!=null)
		{
			tEnemyBig5_body.delete(gl);
			tEnemyBig5_body=null;
		}
	}
	
	public void LoadPic_Big6()
	{
		// Big6 pairs its body with one wing texture, enemy-big6-chibang.png, rather than a left
		// and right pair.
		if(tEnemyBig6_body==null)
		{
			tEnemyBig6_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big6-body.png"));
			tEnemyBig6_chibang=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big6-chibang.png"));
		}
	}
	public void UnLoadPic_Big6(GL10 gl)
	{
		if(tEnemyBig6_body!=null)
		{
			tEnemyBig6_body.delete(gl);
			tEnemyBig6_body=null;
			// The wing texture is deleted after the body field is cleared, as in the other
			// unloads, and the wing field itself is not reset.
			tEnemyBig6_chibang.delete(gl);
		}
	}
	
	public void LoadPic_Big7()
	{
		if(tEnemyBig7_body==null)
		{
			// Body only, like Big5 and Big8.
			tEnemyBig7_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big7-body.png"));
		}
	}
	public void UnLoadPic_Big7(GL10 gl)
	{
		if(tEnemyBig7_body!=null)
		{
			tEnemyBig7_body.delete(gl);
			tEnemyBig7_body=null;
		}
	}
	
	public void LoadPic_Big8()
	{
		if(tEnemyBig8_body==null)
		{
			tEnemyBig8_body=new Texture2D(GameSystem.getInstance().getBitmapFromAssets("Pic/EnemyBig/enemy-big8-body.png"));
		}
	}
	public void UnLoadPic_Big8(GL10 gl)
	{
		if(tEnemyBig8_body!=null)
		{
			tEnemyBig8_body.delete(gl);
			tEnemyBig8_body=null;
		}
	}
	
	/**
	 * Calls all eight unloads in turn. Each checks its own body field, so groups never loaded in
	 * this level are skipped, and any later LoadPic_BigN call reloads its group from assets. The
	 * shared textures from LoadPic are left in place.
	 */
	public void UnLoadMissionPic(GL10 gl)//释放一关内的专属图片
	{
		UnLoadPic_Big1(gl);
		UnLoadPic_Big2(gl);
		UnLoadPic_Big3(gl);
		UnLoadPic_Big4(gl);
		UnLoadPic_Big5(gl);
		UnLoadPic_Big6(gl);
		UnLoadPic_Big7(gl);
		UnLoadPic_Big8(gl);
	}
	
	/**
	 * Releases each texture LoadPic created: scalar fields through delete and frame lists through
	 * deleteAll. The scalar fields are not set to null, and the large-enemy groups are not touched
	 * here, so UnLoadMissionPic is needed for those. A call before LoadPic throws
	 * NullPointerException at the first delete.
	 */
	public void UnLoadPic(GL10 gl)
	{
		tBk_black.delete(gl);
		tMain_blue.delete(gl);
		tMain_red.delete(gl);
		tMain_red_chibang_left.delete(gl);
		tMain_red_chibang_right.delete(gl);
		tMain_red_baohu.delete(gl);
		deleteAll(tMain_red_baohu_ringArray, gl);
		tMain_red_add.delete(gl);
		tMain_red_weiyan.delete(gl);
		deleteAll(tMain_red_bkArray, gl);
		tMain_blue_chibang_left.delete(gl);
		tMain_blue_chibang_right.delete(gl);
		tMain_blue_baohu.delete(gl);
		tMain_blue_add.delete(gl);
		// Frame lists are freed and emptied here. Any later get on them throws
		// IndexOutOfBoundsException until LoadPic rebuilds them.
		deleteAll(tMain_blue_baohu_ringArray, gl);
		tMain_blue_weiyan.delete(gl);
		deleteAll(tMain_blue_bkArray, gl);
		tMain_shadow.delete(gl);
		tBullet_Self1.delete(gl);
		tBullet_Self4.delete(gl);
		tBullet_Self2begin.delete(gl);
		tBullet_Self2hit.delete(gl);
		deleteAll(tBullet_Self2Array, gl);
		tBullet_Self3begin.delete(gl);
		tBullet_Self3hit.delete(gl);
		deleteAll(tBullet_Self3Array, gl);
		tSelf_mis1.delete(gl);
		tSelf_mis2.delete(gl);
		deleteAll(tSelfMisWeiyanArray, gl);
		tSelf_add1.delete(gl);
		tSelf_add2.delete(gl);
		deleteAll(tSelfAdd1WeiyanArray, gl);
		deleteAll(tSelfAdd2WeiyanArray, gl);
		tBullet_Enemy1.delete(gl);
		tBullet_Enemy2.delete(gl);
		tBullet_Enemy3.delete(gl);
		tBullet_Enemy4.delete(gl);
		tBullet_Enemy5.delete(gl);
		tBullet_Enemy6.delete(gl);
		tBullet_Enemy7.delete(gl);
		tBullet_Enemy8.delete(gl);
		tBullet_Enemy9.delete(gl);
		tBullet_Enemy10.delete(gl);
		tBullet_Enemy11.delete(gl);
		tBullet_Enemy12.delete(gl);
		tBullet_Enemy13.delete(gl);
		tBullet_Enemy14.delete(gl);
		tBullet_Enemy15.delete(gl);
		tBullet_Enemy16.delete(gl);
		tBullet_Enemy17.delete(gl);
		tEnemy_mis.delete(gl);
		deleteAll(tEnemyMisWeiyanArray, gl);
		tEnemySmall1.delete(gl);
		tEnemySmall2.delete(gl);
		tEnemySmall3.delete(gl);
		tEnemySmall4.delete(gl);
		tEnemySmall5.delete(gl);
		tEnemySmall5_chibangleft.delete(gl);
		tEnemySmall5_chibangright.delete(gl);
		tEnemySmall6.delete(gl);
		tEnemySmall6_chibangleft.delete(gl);
		tEnemySmall6_chibangright.delete(gl);
		tEnemySmall7.delete(gl);
		tEnemySmall7_chibangleft.delete(gl);
		tEnemySmall7_chibangright.delete(gl);
		tEnemySmall8.delete(gl);
		tEnemySmall9.delete(gl);
		tEnemySmall9_chibangleft.delete(gl);
		tEnemySmall9_chibangright.delete(gl);
		tEnemySmall10.delete(gl);
		tEnemySmall11.delete(gl);
		tEnemySmall12.delete(gl);
		tEnemySmall13.delete(gl);
		tEnemySmall13_chibang.delete(gl);
		deleteAll(tFireArray, gl);
		deleteAll(tExploSmallArray, gl);
		deleteAll(tExploMedArray, gl);
		deleteAll(tExploMedProArray, gl);
		deleteAll(tExploBigArray, gl);
		deleteAll(tExploMisArray, gl);
		deleteAll(tLandShellArray, gl);
		tBulletPlane.delete(gl);
		deleteAll(tPower_MisArray, gl);
		tPower_misM.delete(gl);
		tPower_misF.delete(gl);
		deleteAll(tPower_Bullet1Array, gl);
		deleteAll(tPower_Bullet2Array, gl);
		deleteAll(tPower_Bullet3Array, gl);
		deleteAll(tPower_bArray, gl);
		tPower_bBomb.delete(gl);
		tPower_bLife.delete(gl);
		tBomb1.delete(gl);
		tBomb2.delete(gl);
		deleteAll(tBombLightArray, gl);
		tPause.delete(gl);
		tScore.delete(gl);
		tScore_s.delete(gl);
		tScore_sfull.delete(gl);
		tScore_sper.delete(gl);
		tScore_bomb.delete(gl);
		deleteAll(tNumberArray, gl);
		tLifeEnemy_back.delete(gl);
		tLifeEnemy_kuang.delete(gl);
		tLifeEnemy.delete(gl);
		tLifeSelf_kuang.delete(gl);
		tLifeSelf.delete(gl);
		tCGPlay_font_i.delete(gl);
		tCGPlay_font_m.delete(gl);
		tCGPlay_font_n.delete(gl);
		tCGPlay_font_o.delete(gl);
		tCGPlay_font_s.delete(gl);
		tCGPlay_pilot.delete(gl);
		tCGPlay_pilot_pic.delete(gl);
		tJiafen_blue1.delete(gl);
		tJiafen_blue2.delete(gl);
		tJiafen_red1.delete(gl);
		tJiafen_red2.delete(gl);
	}
	
	// Frees each frame's texture, then empties the list
	private void deleteAll(ArrayList<Texture2D> frames, GL10 gl)
	{
		// Enhanced for loop over the list. The list is cleared only after the loop, because
		// removing entries inside it would throw ConcurrentModificationException.
		for(Texture2D frame : frames)
			frame.delete(gl);
		// Clearing keeps the same list object but empties it, so a second deleteAll on it loops
		// zero times instead of deleting the same textures again.
		frames.clear();
	}
}
