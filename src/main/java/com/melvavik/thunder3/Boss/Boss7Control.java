/*
 * Boss7Control keeps seven textures and the public state of another boss. Load builds each texture
 * from an image under Pic/Boss/ through the GameSystem singleton, and UnLoad passes the given GL10
 * to each texture's delete. Load has to run first, since the texture fields stay null until then
 * and UnLoad dereferences all seven without a check. Neither method resets a state field, so on a
 * new object they are 0 or false.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * 管控7
 * 
 */
public class Boss7Control
{
	// 加载纹理
	public Texture2D tBody_backLeft;// 身体纹理
	public Texture2D tBody_backRight;// 身体纹理
	public Texture2D tBody_mid;// 身体纹理
	public Texture2D tBody_front;
	public Texture2D tGunMid1;
	public Texture2D tGunMid2;	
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
	public double GunAngle;// 前枪朝向，舰炮设定性能为会一直追着勇气机跑		
	public double Angle;// 坦克移动角度
	/**
	 * BodyBackAngle is a separate double from Angle, so the back body's angle is stored apart from
	 * the movement angle; neither is set in this class, and both start at 0.0.
	 */
	public double BodyBackAngle;// 后身角度
	public short LifeValueGunMid1;// 枪炮生命值
	public short LifeValueGunMid2;// 枪炮生命值
	public short LifeValueGunFront;// 枪炮生命值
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
		tBody_backLeft = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss7-body-back-left.png"));
		tBody_backRight =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss7-body-back-right.png"));		
		tBody_front =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss7-body-front.png"));	
		tBody_mid =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss7-body-mid.png"));		
		tGunMid1 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss7-gunmid1.png"));
		tGunMid2 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss7-gunmid2.png"));	
		tCG = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss7-cg.png"));	
	}
	
	// 释放Texture2D变量的内存
	public void UnLoad(GL10 gl)
	{
		// The back body comes as separate left and right textures, so it takes two deletes here to
		// match the two loads.
		tBody_backLeft.delete(gl);
		tBody_backRight.delete(gl);		
		tBody_front.delete(gl);
		tBody_mid.delete(gl);
		tGunMid1 .delete(gl);
		tGunMid2 .delete(gl);		
		tCG.delete(gl);
	}
}
