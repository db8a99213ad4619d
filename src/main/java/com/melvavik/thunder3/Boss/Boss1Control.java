/*
 * Boss1Control bundles the nine textures and the public state of one boss. Load builds each
 * texture from an image under Pic/Boss/ that the GameSystem singleton fetches, and UnLoad passes a
 * GL10 to every texture's delete. Load must run before UnLoad, because the texture fields start
 * null and UnLoad calls delete on each of them without a check. Load sets none of the state
 * fields, so a new object starts them at Java defaults (0, 0.0, false), and other code reads and
 * writes them directly through their public access.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * 管控1
 * 
 */
public class Boss1Control
{
	// 加载纹理
	public Texture2D tBody;// 身体纹理
	public Texture2D tChibangLeft;
	public Texture2D tChibangRight;
	public Texture2D tGun_small;
	public Texture2D tGun_small_die;// 小枪损毁后的纹理
	public Texture2D tGunBackLeft;
	public Texture2D tGunBackRight;
	public Texture2D tGunFront;
	public Texture2D tCG;

	// 定义变量
	public int Step;// 阶段，0-翅膀伸出，1-大枪悬空，2------小枪悬空
	public int DrawCount;// 实际绘制次数，用于绘制爆炸效果
	// 主体变量
	public double PosX;// 坦克的实际绘制坐标（相对于地图而言）
	public double PosY;// 坦克的实际绘制坐标（相对于地图而言）
	public double width;// 坦克宽度
	public double height;// 坦克高度
	// 枪炮设定
	public double ChibangDis;// 翅膀伸出程度，枪炮跟随	
	/**
	 * The ten life values are shorts, so each holds -32768 to 32767; nothing in this class assigns
	 * them, so they stay 0 until other code sets them.
	 */
	public short LifeValueGunBack1;
	public short LifeValueGunBack2;
	public short LifeValueGunSmall1;
	public short LifeValueGunSmall2;
	public short LifeValueGunSmall3;
	public short LifeValueGunSmall4;
	public short LifeValueGunSmall5;
	public short LifeValueGunSmall6;	
	public short LifeValueGunFront1;
	public short LifeValueGunFront2;
	public double GunLen;// 大枪长度，此两枪枪炮朝向一样，只会转动到一个角度
	public double GunAngle;// 枪炮朝向
	public short GunStep;// 枪炮状态，0-自由转动，1-攻击过程，2-爆炸过程
	// 行动设定
	public double Angle;// 坦克移动角度
	// 发送消息设定
	public short SendStep;// 发送的信息，0-正在移动，1-向炮台发送“上浮”，2-向大枪发送“开始”，3-向大枪发送“取消”，4-向小枪发送“开始1”，5-向小枪发送“开始2”，6-等待枪杀，7-等待枪炮攻击结束，8-向枪炮发送“停留”，9-等待小枪停留完成，10-下方搁浅完成，11-等待枪炮停留结束，12-结束		
	public double SendAngle;// 发送的消息里的角度
	// 结束变量
	public int OverCount;// 结束计数
	public boolean bOver;// 是否悬空，若悬空，则生命值无法降低。

	/**
	 * 加载纹理
	 */
	public void Load()
	{
		// Each texture is built from a bitmap the GameSystem singleton loads by asset path, and
		// the nine paths here match the nine texture fields one to one.
		tBody = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-body.png"));
		tChibangLeft =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-chibang-left.png"));
		tChibangRight =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-chibang-right.png"));	
		tGun_small =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-gun-small.png"));
		tGun_small_die =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-gun-small-die.png"));
		tGunBackLeft =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-gunback-left.png"));
		tGunBackRight =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-gunback-right.png"));		
		tGunFront =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-gunfront.png"));	
		tCG = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss1-cg.png"));	
	}
	
	// 释放Texture2D变量的内存
	public void UnLoad(GL10 gl)
	{
		// The GL10 passed in is handed to each delete; calling this before Load throws a
		// NullPointerException on this first call because tBody is still null.
		tBody.delete(gl);
		tChibangLeft.delete(gl);
		tChibangRight.delete(gl);
		tGun_small .delete(gl);
		tGun_small_die .delete(gl);
		tGunBackLeft .delete(gl);
		tGunBackRight .delete(gl);
		tGunFront .delete(gl);
		tCG.delete(gl);
	}
}
