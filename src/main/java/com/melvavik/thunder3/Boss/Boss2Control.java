/*
 * Boss2Control holds ten textures, a bullet list and the public state of another boss. Load builds
 * each texture from an image under Pic/Boss/ through the GameSystem singleton. It then resets
 * bOver, ChibangDis, both gun lengths, GunAngle and GunStep, and gives BulletArray a new empty
 * list. UnLoad deletes the ten textures with the given GL10 and empties the list. Load has to come
 * first: before it the textures and BulletArray are null, and UnLoad dereferences each without a
 * check.
 */
package com.melvavik.thunder3.Boss;

import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.GameSystem;
import com.melvavik.thunder3.Texture2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 管控2
 * 
 */
public class Boss2Control
{
	// 加载纹理
	public Texture2D tBody_before;// 身体纹理
	public Texture2D tBody_back;
	public Texture2D tChibang;
	public Texture2D tChibang_back;
	public Texture2D tGunBack;
	public Texture2D tGunFront_inLeft;
	public Texture2D tGunFront_inRight;
	public Texture2D tGunFront_out;
	public Texture2D tKuai;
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
	public double ChibangDis;// 翅膀伸出程度
	public double ChibangAngle;// 翅膀扇动角度
	public double GunAngle;// 枪炮朝向
	public double GunLenOut;// 外枪长度
	public double GunLenIn;// 内枪长度
	public double KuaiDis;// 快速移动变量
	public short GunStep;// 枪炮状态，0-自由转动，1-攻击过程，2-爆炸过程
	public short LifeValueGunBack1;// 枪炮生命值
	public short LifeValueGunBack2;// 枪炮生命值
	public short LifeValueGunFrontIn1;// 枪炮生命值
	public short LifeValueGunFrontIn2;// 枪炮生命值
	public short LifeValueGunFrontOut1;// 枪炮生命值
	public short LifeValueGunFrontOut2;// 枪炮生命值
	public short LifeValueKuai;// 枪炮生命值
	/**
	 * Load assigns a new ArrayList here each time it runs, so any bullets held from an earlier
	 * Load are dropped from this field rather than carried over.
	 */
	public ArrayList<BulletControl> BulletArray;// 子弹数组
	// 行动设定
	public double Angle;// 坦克移动角度
	// 发送消息设定
	public short SendStep;// 发送的信息
	public double SendAngle;// 发送的消息里的角度
	// 结束变量
	public int OverCount;// 结束计数
	public boolean bOver;// 是否悬空，若悬空，则生命值无法降低。

	/**
	 * 加载纹理
	 */
	public void Load()
	{
		tBody_back = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-body-back.png"));
		tBody_before =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-body-before.png"));		
		tChibang =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-chibang.png"));	
		tChibang_back =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-chibang-back.png"));
		tGunBack =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-gunback.png"));
		tGunFront_inLeft =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-gunfront-in-left.png"));	
		tGunFront_inRight =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-gunfront-in-right.png"));	
		tGunFront_out =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-gunfront-out.png"));
		tKuai =new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-kuai.png"));
		tCG = new Texture2D(
				GameSystem.getInstance().getBitmapFromAssets("Pic/Boss/boss2-cg.png"));

		// Only these six state values are reset, along with the new BulletArray below; Step, the
		// positions, the life values, SendStep, OverCount and the rest keep whatever they held,
		// which is 0 on a new object.
		bOver = false;
		ChibangDis = 0.0d;		
		GunLenIn = 0.0d;// 枪炮长度
		GunLenOut = 0.0d;// 枪炮长度
		GunAngle = 0.0d;
		GunStep = (short)0;
		BulletArray = new ArrayList<BulletControl>();
	}
	
	// 释放Texture2D变量的内存
	public void UnLoad(GL10 gl)
	{
		tBody_back.delete(gl);
		tBody_before.delete(gl);
		tChibang.delete(gl);
		tChibang_back .delete(gl);
		tGunBack .delete(gl);
		tGunFront_inLeft .delete(gl);
		tGunFront_inRight .delete(gl);
		tGunFront_out .delete(gl);
		tKuai.delete(gl);
		tCG.delete(gl);
		// Clearing the list after the textures leaves BulletArray non-null but empty, so iterating
		// it after UnLoad finds no bullets instead of failing.
		BulletArray.clear();//清空BulletArray
	}
}
