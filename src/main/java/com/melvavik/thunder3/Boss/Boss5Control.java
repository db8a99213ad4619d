/*
 * Boss5Control pairs eight textures with the public state of another boss. Load creates each
 * texture from an image under Pic/Boss/ through the GameSystem singleton, and UnLoad frees them by
 * passing the given GL10 to each texture's delete. Load must come before UnLoad, because the
 * texture fields are null until assigned and UnLoad calls delete on each without a check. Neither
 * method touches the state fields, which start at 0 or false on a new object.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * 管控5
 * 
 */
public class Boss5Control
{
	// 加载纹理
	public Texture2D tBody_front;// 身体纹理
	public Texture2D tBody_back;
	public Texture2D tGunFront1;
	public Texture2D tGunFront2Left;
	public Texture2D tGunFront2Right;
	public Texture2D tGunFront3Left;
	public Texture2D tGunFront3Right;	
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
	public double GunFront2Width;// 大举臂的宽度	
	public double GunFront3Width;// 小举臂的宽度
	public double GunAngle;// 枪炮朝向
	public double Angle;// 坦克移动角度
	public double BodyBackPosY;// 后身位置
	public short LifeValueGunFront1;// 枪炮生命值
	public short LifeValueGunFront21;// 枪炮生命值
	public short LifeValueGunFront22;// 枪炮生命值
	public short LifeValueGunFront31;// 枪炮生命值
	public short LifeValueGunFront32;// 枪炮生命值
	public short LifeValueGunBack;// 枪炮生命值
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
		// The left and right variants of gunfront2 and gunfront3 come from separate images, so gun
		// fronts 2 and 3 need two textures each, and Load makes eight textures in all.
		tBody_back = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-body-back.png"));
		tBody_front =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-body-front.png"));		
		tGunFront1 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-gunfront1.png"));	
		tGunFront2Left =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-gunfront2-left.png"));
		tGunFront2Right =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-gunfront2-right.png"));
		tGunFront3Left =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-gunfront3-left.png"));
		tGunFront3Right =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-gunfront3-right.png"));
		tCG = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss5-cg.png"));	

	}
	
	// 释放Texture2D变量的内存
	public void UnLoad(GL10 gl)
	{
		tBody_back.delete(gl);
		tBody_front.delete(gl);		
		tGunFront1.delete(gl);
		tGunFront2Left.delete(gl);
		tGunFront2Right.delete(gl);
		tGunFront3Left.delete(gl);
		tGunFront3Right.delete(gl);
		tCG.delete(gl);
	}
}
