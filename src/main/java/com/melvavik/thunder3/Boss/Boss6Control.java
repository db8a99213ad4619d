/*
 * Boss6Control holds nine textures, a bullet list and the public state of another boss. Load
 * creates each texture from an image under Pic/Boss/ via the GameSystem singleton and then gives
 * BulletArray a new empty list. UnLoad deletes the nine textures with the given GL10 and clears
 * that list. Both BulletArray and the textures are null until Load runs, so calling UnLoad before
 * Load throws a NullPointerException. Load resets no state field, so a reused object carries its
 * angles, positions and life values over.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 管控6
 * 
 */
public class Boss6Control
{
	// 加载纹理
	public Texture2D tBody_front;// 身体纹理
	public Texture2D tBody_mid;// 身体纹理
	public Texture2D tBody_back;
	public Texture2D tGunMid1;
	public Texture2D tGunBack1Left;
	public Texture2D tGunBack1Right;	
	public Texture2D tGunBack2;	
	public Texture2D tGunFront1;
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
	public double GunBackAngle;// 后枪朝向，舰炮设定性能为会一直追着勇气机跑
	public double Angle;// 坦克移动角度
	public double BodyFrontPosY;// 前身高度
	public double BodyMidPosY;// 中身高度
	public short LifeValueGunBack1;// 枪炮生命值
	public short LifeValueGunBack2;// 枪炮生命值
	public short LifeValueGunMid1;// 枪炮生命值
	public short LifeValueGunMid2;// 枪炮生命值
	public short LifeValueGunFront;// 枪炮生命值
	public double SendAngle;// 发送的消息里的角度
	public short SendStep;// 发送的信息，0-无，1-向各枪方向发送，2-向各枪打自己的角度，3-枪炯
	public int SendCount;// 发送计数
	public ArrayList<BulletControl> BulletArray;// 子弹数组
	// 结束变量
	public int OverCount;// 结束计数
	public boolean bOver;// 是否悬空，若悬空，则生命值无法降低。

	/**
	 * 加载纹理
	 */
	public void Load()
	{
		tBody_back = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-body-back.png"));
		tBody_front =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-body-front.png"));			
		tBody_mid =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-body-mid.png"));	
		tGunFront1 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-gunfront1.png"));
		tGunBack1Left =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-gunback1-left.png"));
		tGunBack1Right =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-gunback1-right.png"));
		tGunBack2 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-gunback2.png"));
		tGunMid1 =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-gunmid1.png"));
		tCG = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss6-cg.png"));	
		// A new list replaces any earlier one on each Load, so bullets from a previous run are not
		// kept.
		BulletArray = new ArrayList<BulletControl>();

	}
	
	// 释放Texture2D变量的内存
	public void UnLoad(GL10 gl)
	{
		tBody_back.delete(gl);
		tBody_front.delete(gl);		
		tBody_mid.delete(gl);
		tGunFront1 .delete(gl);
		tGunBack1Left.delete(gl);
		tGunBack1Right.delete(gl);
		tGunBack2 .delete(gl);
		tGunMid1 .delete(gl);
		tCG.delete(gl);
		// Clearing after the deletes leaves BulletArray empty but still non-null.
		BulletArray .clear();
	}
}
