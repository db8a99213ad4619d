/*
 * Boss4Control groups nine textures with the public fields for another boss's position, gun angle,
 * life values and message state. Load builds each texture from an image under Pic/Boss/ via the
 * GameSystem singleton, and UnLoad passes the given GL10 to each texture's delete. Load resets no
 * state, so on a new object every numeric field is 0 and bOver is false, while on a reused object
 * they keep their last values. UnLoad depends on Load having run, because the texture fields are
 * null before it.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * 管控4
 * 
 */
public class Boss4Control
{
	// 加载纹理
	public Texture2D tBody_front;// 身体纹理
	public Texture2D tBody_back;
	public Texture2D tGunFront1;
	public Texture2D tGunFront2;
	public Texture2D tGunBack1;
	public Texture2D tGunBack2;
	public Texture2D tGunBack3;
	public Texture2D tGunBack4;
	public Texture2D tCG;

	// 定义变量
	public int Step;// 阶段
	public int DrawCount;// 实际绘制次数，用于绘制爆炸效果
	// 主体变量
	public double PosX;// 坦克的实际绘制坐标（相对于地图而言）
	public double PosY;// 坦克的实际绘制坐标（相对于地图而言）
	public double width;// 坦克宽度
	public double height;// 坦克高度
	// 枪炮设定	
	public double BodyFrontHeight;// 前身高度
	public double BodyFrontPosY;// 身体移动用参数
	public double GunAngle;// 枪炮朝向
	public double Angle;// 坦克移动角度
	/**
	 * The eleven life values are shorts holding -32768 to 32767 each; this class never writes
	 * them, so they are 0 until other code sets them.
	 */
	public short LifeValueGunFront1;// 枪炮生命值
	public short LifeValueGunFront21;// 枪炮生命值
	public short LifeValueGunFront22;// 枪炮生命值
	public short LifeValueGunBack11;// 枪炮生命值
	public short LifeValueGunBack12;// 枪炮生命值
	public short LifeValueGunBack21;// 枪炮生命值
	public short LifeValueGunBack22;// 枪炮生命值
	public short LifeValueGunBack31;// 枪炮生命值
	public short LifeValueGunBack32;// 枪炮生命值
	public short LifeValueGunBack41;// 枪炮生命值
	public short LifeValueGunBack42;// 枪炮生命值
	public double SendAngle;// 发送的消息里的角度
	public short SendStep;// 发送的信息，0-无，1-向各枪方向发送，2-向各枪打自己的角度，3-枪炯
	public int SendCount;// 发送计数
	// 结束变量
	public int OverCount;// 结束计数
	public boolean bOver;// 是否悬空，若悬空，则生命值无法降低。

	/**
	 * 加载纹理
	 */
	public void Load()
	{
		// tBody_back is loaded before tBody_front, the reverse of their declaration order, and
		// UnLoad deletes them in this same order.
		tBody_back = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-body-back.png"));
		tBody_front =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-body-front.png"));		
		tGunFront1 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-gunfront1.png"));	
		tGunFront2 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-gunfront2.png"));	
		tGunBack1 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-gunback1.png"));
		tGunBack2 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-gunback2.png"));
		tGunBack3 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-gunback3.png"));
		tGunBack4 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-gunback4.png"));
		tCG = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss4-cg.png"));	

	}
	
	// 释放Texture2D变量的内存
	public void UnLoad(GL10 gl)
	{
		tBody_back.delete(gl);
		tBody_front.delete(gl);		
		tGunFront1.delete(gl);
		tGunFront2.delete(gl);
		tGunBack1.delete(gl);
		tGunBack2.delete(gl);
		tGunBack3.delete(gl);
		tGunBack4.delete(gl);
		tCG.delete(gl);
	}
}
