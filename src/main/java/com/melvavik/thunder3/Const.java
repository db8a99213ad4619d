/*
 * Holds the game's shared numeric codes and stateless helpers for randomness, degree and
 * screen-angle conversion, distance, and axis-aligned rectangle tests on CGRect and CGPoint, plus
 * loading a bitmap from the app's assets. The class is final and its members are static, so it is
 * used through Const.X with no state shared between calls. Rectangles are read as an origin plus a
 * size, with the right and bottom edges found by adding width and height.
 */
package com.melvavik.thunder3;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvavik.thunder3.SelfDefine.CGPoint;
import com.melvavik.thunder3.SelfDefine.CGRect;

import java.io.InputStream;
import java.util.Random;

public final class Const
{
	/*固定常量定义*/
	public static final short POWER_NONE = 1;//无增强包
	public static final short POWER_BULLET = 2;//子弹强化
	public static final short POWER_MIS = 3;//导弹增强
	public static final short POWER_BAOHU = 4;//保护卫星
	public static final short POWER_LIFE = 5;//生命补充
	public static final short POWER_BOMB = 6;//核弹
	
	public static final short CONTROL_TOUCH = 1;//触摸控制
	public static final short CONTROL_KEY = 2;//实体按键控制
	public static final short CONTROL_ACCELER = 3;//重力加速器控制
	
	public static final short HARD_EASY = 1;//初级
	public static final short HARD_NORMAL = 2;//中级
	public static final short HARD_HARD = 3;//高级
	
	/**
	 * Plane type and missile view codes start at 0, while most other groups start at 1.
	 */
	public static final short MAINTYPE_BLUE = 0;//蓝色战机
	public static final short MAINTYPE_RED = 1;//红色战机
	
	public static final short MISTYPE_NONE = 0;//无视角
	public static final short MISTYPE_TRACK = 1;//尖帽视角
	public static final short MISTYPE_FRONT = 2;//前视角
	
	public static final short MISSION_CITY = 1;//城市
	public static final short MISSION_STEEL = 2;//钢铁
	public static final short MISSION_SPACE = 3;//太空
	public static final short MISSION_SEA = 4;//海洋
	public static final short MISSION_METAL = 5;//金银岛
	public static final short MISSION_MOUNT = 6;//山地
	public static final short MISSION_RIVER = 7;//水河
	public static final short MISSION_SKY = 8;//天空
	
	/**
	 * MAINSTATE_START (0) and MAINSTATE_END (6) sit on either side of the flight states 1 to 5,
	 * and MainControl.StartMission sets State to MAINSTATE_START.
	 */
	public static final short MAINSTATE_COMMON = 1;//普通状态
	public static final short MAINSTATE_LEFT = 2;//左倾
	public static final short MAINSTATE_RIGHT = 3;//右倾
	public static final short MAINSTATE_FRONT = 4;//前倾
	public static final short MAINSTATE_BACK = 5;//后撤
	public static final short MAINSTATE_START = 0;//开始
	public static final short MAINSTATE_END = 6;//结束
	
	/**
	 * Enemy codes leave a gap: the small type is 0 and the large ones run from 100 to 107, with
	 * 107 the boss.
	 */
	public static final short ENEMY_SMALL1 = 0;//小垃圾1
	public static final short ENEMY_BIG1 = 100;//击落的大飞机
	public static final short ENEMY_BIG2 = 101;//击落的大飞机
	public static final short ENEMY_BIG3 = 102;//击落的大飞机
	public static final short ENEMY_BIG4 = 103;//击落的大飞机
	public static final short ENEMY_BIG5 = 104;//击落的大飞机
	public static final short ENEMY_BIG6 = 105;//击落的大飞机
	public static final short ENEMY_BIG7 = 106;//击落的大飞机
	public static final short ENEMY_BIG8 = 107;//BOSS飞机
	public static final short BL_S = 1;//爆炸
	public static final short BL_M = 2;//火
	public static final short BL_L = 3;//地面爆炸
	
	public static final short OBJ_TREE1 = 1;//树1
	public static final short OBJ_TREE2 = 2;//树2
	public static final short OBJ_TREE3 = 3;//树3
	public static final short OBJ_TREE4 = 4;//树4
	public static final short OBJ_HILL = 5;//山1
	public static final short OBJ_HILL2 = 6;//山2
	public static final short OBJ_HOUSE1 = 7;//沙滩房
	public static final short OBJ_HOUSE2 = 8;//沙滩房
	public static final short OBJ_HOUSE3 = 9;//沙滩房
	public static final short OBJ_HOUSE4 = 10;//沙滩房
	public static final short OBJ_HOUSE5 = 11;//沙滩房
	public static final short OBJ_HOUSE6 = 12;//沙滩房
	public static final short OBJ_HOUSEBASE = 13;//城镇基地
	public static final short OBJ_ROADCENTER = 14;
	public static final short OBJ_ROADLINE = 15;
	public static final short OBJ_ROADEDGE = 16;
	public static final short OBJ_TANK = 17;
	public static final short OBJ_LANDSHELL = 18;
	public static final short OBJ_JIABAN = 19;
	public static final short OBJ_JIABAN2 = 20;
	public static final short OBJ_JIABAN3 = 21;
	public static final short OBJ_JIABAN4 = 22;
	public static final short OBJ_JIABAN5 = 23;
	public static final short OBJ_JIABAN6 = 24;
	public static final short OBJ_STONE1 = 25;
	public static final short OBJ_STONE2 = 26;
	public static final short OBJ_BRIDGE = 27;
	public static final short OBJ_GUN = 28;
	public static final short OBJ_GUN2 = 29;
	public static final short OBJ_GUN3 = 30;
	public static final short OBJ_GUN4 = 31;
	public static final short OBJ_GUN5 = 32;
	public static final short OBJ_PIPE = 33;
	public static final short OBJ_PIPE2 = 34;
	public static final short OBJ_FOG = 35;
	public static final short OBJ_CHIBANG = 36;
	public static final short OBJ_GANGJIA = 37;
	
	public static final short SPEED_SLOW = 1;//慢速
	public static final short SPEED_SLOWPRO = 2;//渐慢
	public static final short SPEED_COM = 3;//普通
	public static final short SPEED_FAST = 4;//快速
	public static final short SPEED_HIGH = 5;//高速
	
	public static final short PLANE_SMALLPLANE = 1;//小战机
	public static final short PLANE_MEDPLANE = 2;//中战机
	public static final short PLANE_BIGPLANE = 3;//大战机
	public static final short PLANE_BOSS = 4;//BOSS战机
	
	public static final short BULLET_NONE = 1;//无弹道
	public static final short BULLET_BEFORE = 2;//前单直道
	public static final short BULLET_LASER1 = 3;//单点发射自动追踪
	public static final short BULLET_LASER2 = 4;//折线追踪激光
	
	/**
	 * MainControl copies CONST_MAIN_LIFE into LifeValue when a mission starts or the plane is
	 * reborn, and CONST_MAIN_NUM into MainNum in Init.
	 */
	public static final short CONST_MAIN_LIFE = 30;//生命
	public static final short CONST_MAIN_NUM = 3;//战机数量
	public static int IntRandom()//正随机值
	{
		// A new Random is seeded from the current millisecond on every call, so calls within the
		// same millisecond return the same number.
		Random rdm = new Random(System.currentTimeMillis());
		int Rd = Math.abs(rdm.nextInt());
		// Math.abs(Integer.MIN_VALUE) is still negative; after the increment the sign flip turns
		// it into MAX_VALUE.
		Rd++;
		if(Rd < 0)
			Rd *= -1;
		return Rd;
	}
	public static double Angle2Radian(double Angle)
	{
		// Degrees to radians, e.g. 180 gives π and 90 gives π/2.
		return (Math.PI * Angle) / 180;
	}
	
	 public static boolean CGRectContainsPoint(CGRect rect, CGPoint point) {
	    // Edges count as inside, so with origin (0,0) and size 10 by 10 the point (10,10) is
	    // contained.
	    return ((point.x >= rect.origin.x) &&
	            (point.x <= rect.origin.x + rect.size.width) &&
	            (point.y >= rect.origin.y) &&
	            (point.y <= rect.origin.y + rect.size.height));
	}
	 
	public static double dabs(double d) //绝对值
	{
		return (d >= 0 ? d : -1 * d);
	}
	
	public static int abs(int t)//绝对值
	{
		return (t >= 0 ? t : -1 * t);
	}
	public static double CalDistance2Points(double x1,double y1,double x2,double y2)
	{
		// Plain Euclidean distance, e.g. (0,0) to (3,4) gives 5.
		double C = Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
		if(C < 0)
			C *= -1;
		return C;
	}
	/**
	 * Returns degrees with screen y pointing down. For example, from (0,0) to (1,-1) atan gives
	 * 45, and subtracting 180 gives -135. Horizontal targets give 180 (to the right) or 0, and
	 * vertical targets give 90 (below) or -90, without passing through the subtraction.
	 */
	public static double calGLAngle(double xFrom, double yFrom, double xTo,
			double yTo) {
		double angle = 0;
		if (yTo == yFrom) {
			if(xTo > xFrom)
				angle = 180;
			else
				angle = 0;
		} else if (xTo == xFrom) {
			if(yTo >= yFrom)
				angle = 90;
			else
				angle = -90;
		} else {
			double calX = xTo - xFrom;
			// calY is flipped so atan works with y pointing up, as on a math plot, and the
			// quadrant steps below undo that.
			double calY = yFrom - yTo;
			angle = Math.atan(calY / calX);// 反正切返回弧度
			angle = 180 * angle / Math.PI;// 把弧度转换成角度
			// Worked cases from (0,0): to (-1,-1) atan gives -45, adding 180 then taking 180
			// leaves -45; to (-1,1) atan gives 45 and ends at 45; to (1,1) atan gives -45, adding
			// 360 then taking 180 leaves 135.
			if (xTo > xFrom && yTo < yFrom)// 第一象限
			{

			} else if (xTo < xFrom && yTo < yFrom)// 第二象限
				angle += 180;
			else if (xTo < xFrom && yTo > yFrom)// 第三象限
				angle += 180;
			else if (xTo > xFrom && yTo > yFrom)// 第四象限
				angle += 360;
			angle -= 180;//空间坐标转换为GL坐标
		}
		return angle;
	}
	
	public static double dmin(double num1,double num2)
	{
		// On a tie num1 is returned.
		if(num1 <= num2)
			return num1;
		else
			return num2;
	}
	
	public static CGRect CGRectIntersection(CGRect r1,CGRect r2)
	{
    	CGRect rect = null;
    	if(r1 != null && r2 != null)
    	{
			// Rectangles that only touch, where one's right or bottom edge equals the other's
			// origin, count as not overlapping and give null, as does a null argument.
			if(r1.origin.x + r1.size.width <= r2.origin.x)
				return rect;	
			if(r2.origin.x + r2.size.width <= r1.origin.x)
				return rect;	
			if(r1.origin.y + r1.size.height <= r2.origin.y)
				return rect;	
			if(r2.origin.y + r2.size.height <= r1.origin.y)
				return rect;		
			rect = new CGRect();
			// The overlap starts at the larger origin and ends at the smaller right and bottom
			// edge, so (0,0,10,10) with (5,5,10,10) gives origin (5,5) and size 5 by 5.
			rect.origin.x = r1.origin.x > r2.origin.x ? r1.origin.x : r2.origin.x;
			rect.origin.y = r1.origin.y > r2.origin.y ? r1.origin.y : r2.origin.y;
			if(r1.origin.x + r1.size.width < r2.origin.x + r2.size.width)
				rect.size.width = r1.origin.x + r1.size.width - rect.origin.x;
			else
				rect.size.width = r2.origin.x + r2.size.width - rect.origin.x;
			if(r1.origin.y + r1.size.height < r2.origin.y + r2.size.height)
				rect.size.height = r1.origin.y + r1.size.height - rect.origin.y;
			else
				rect.size.height = r2.origin.y + r2.size.height - rect.origin.y;
    	}
    	return rect;		
	}
	
	public static boolean CGRectIsNull(CGRect r1)
	{
		// Only a null reference counts, which is how CGRectIntersection reports no overlap; a rect
		// of zero size is not null here.
		if(r1 == null)
			return true;
		return false;
	}
	
	public static Bitmap GetAssetBitmap(Context context , String filename)
	{
			Bitmap image = null;
			// Any failure, such as a missing asset, is swallowed and leaves null, so callers must
			// handle a null Bitmap; BitmapFactory.decodeStream also returns null for data it
			// cannot decode.
			try
			{
				AssetManager am = context.getAssets();
				InputStream is = am.open(filename); //从Assets中
				image = BitmapFactory.decodeStream(is);
				is.close();
			}
			catch(Exception e) 
			{
			}
			return image;
	}

}
