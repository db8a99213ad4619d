/*
 * Boss3Control keeps ten textures and the public state of a third boss. Load creates each texture
 * from an image under Pic/Boss/ through the GameSystem singleton and then sets bOver to false.
 * UnLoad hands the given GL10 to each texture's delete, in the same field order as Load. Load must
 * run before UnLoad, since every texture field is null until Load assigns it and UnLoad calls
 * delete on all ten without a check.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * 管控3
 * 
 */
public class Boss3Control
{
	// 加载纹理
	public Texture2D tBody_frontLeft;// 身体纹理
	public Texture2D tBody_frontRight;// 身体纹理
	public Texture2D tBody_back;
	public Texture2D tBackPipeLeft;
	public Texture2D tBackPipeRight;
	public Texture2D tGunBack;
	public Texture2D tGunFront_in;
	public Texture2D tGunFront_out;
	public Texture2D tGunFront;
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
	public double FrontGunHeight;// 中枪高度
	public double PipeAngle;// 后排炮筒角度
	public double BodyFrontAngle;// 前半身角度
	public double Angle;// 坦克移动角度
	public short LifeValueFront;// 枪炮生命值
	public short LifeValueGunBack1;// 枪炮生命值
	public short LifeValueGunBack2;// 枪炮生命值
	public short LifeValueGunFrontIn1;// 枪炮生命值
	public short LifeValueGunFrontIn2;// 枪炮生命值
	public short LifeValueGunFrontOut1;// 枪炮生命值
	public short LifeValueGunFrontOut2;// 枪炮生命值
	/**
	 * SendStep is a short and SendCount an int; none of these three message fields is assigned in
	 * this class, so each starts at 0 on a new object.
	 */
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
		tBackPipeLeft = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-back-pipe-left.png"));
		tBackPipeRight =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-back-pipe-right.png"));	
		tBody_back =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-body-back.png"));	
		tBody_frontLeft =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-body-front-left.png"));	
		tBody_frontRight =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-body-front-right.png"));		
		tGunBack =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-gunback.png"));	
		tGunFront_in =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-gunfront-in.png"));	
		tGunFront_out =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-gunfront-out.png"));
		tGunFront =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-gunfront.png"));		
		tCG = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss3-cg.png"));
		// bOver is the one state field Load resets, so a reused object leaves Load with bOver
		// false while its life values, angles and counters keep their earlier values.
		bOver = false;
	}
	
	// 释放Texture2D变量的内存
	public void UnLoad(GL10 gl)
	{
		// Calling this before Load throws a NullPointerException on this first delete, as
		// tBackPipeLeft is still null.
		tBackPipeLeft.delete(gl);
		tBackPipeRight.delete(gl);
		tBody_back.delete(gl);
		tBody_frontLeft.delete(gl);
		tBody_frontRight.delete(gl);
		tGunBack .delete(gl);
		tGunFront_in .delete(gl);
		tGunFront_out .delete(gl);
		tGunFront.delete(gl);
		tCG.delete(gl);
	}
}
