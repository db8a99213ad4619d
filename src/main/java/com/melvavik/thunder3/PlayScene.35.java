package com.melvavik.thunder3;

import com.melvavik.thunder3.Control.BulletControl;
import com.melvavik.thunder3.Control.ExploControl;
import com.melvavik.thunder3.Control.JiafenControl;
import com.melvavik.thunder3.Control.MisControl;
import com.melvavik.thunder3.Control.ObjectControl;
import com.melvavik.thunder3.Control.PlaneControl;
import com.melvavik.thunder3.SelfDefine.CGRect;
import com.melvavik.thunder3.SelfDefine.CGSize;
import java.util.ArrayList;

public class PlayScene extends GlObject {
	private double		INTERVAL_TIME = 0.016666666666666666;
    private int        	m_ScreenWidth = 0;
    private int        	m_ScreenHeight = 0;
    private int			m_SessionDrawCount = 0;
    
    double				m_sceneMoveXOffset= 0;
    short 				m_hardLevel = 2;
    int					m_smallExploMusicCount = 0;
    
    boolean				m_bPause;

    //core
    MainControl  m_Main;
    ArrayList<ExploControl>  m_exploInfoArray;
	ArrayList<PlaneControl>  m_BombArray;
	    
	//score
	int			m_currScore = 0;
	int			m_HighScore = 0;
	int			m_addPlaneScore = 0;
	ScoreInfo			 m_scoreInfo;
	//enemy bullet send
	ArrayList<BulletControl>  m_bulletEnemyArray;
	double				m_dTimeInterval_CreateBulletEnemy= 0;
	
	int		m_soundID_bullet1 = -1;
	int		m_soundID_bullet2 = -1;
	int		m_soundID_bullet3 = -1;
	int		m_soundID_bullet4 = -1;
	
	int		m_soundID_explobig = -1;
	int		m_soundID_exploboss = -1;
	int		m_soundID_explosmall = -1;

	//mybullet
	ArrayList<BulletControl>  m_PowerBulletArray;

	//Jiafen
	ArrayList<JiafenControl>  m_JiafenArray;

	//enemyMis
	ArrayList<MisControl>  m_EnemyMisArray;
	
    //Object
    ArrayList<ObjectControl>  m_ObjectArray;
    ArrayList<ObjectControl>  m_Object2Array;
    ArrayList<ObjectControl>  m_Object3Array;
    ArrayList<ObjectControl>  m_ObjectTopArray;
	
    /**
     * Decides whether rectSour hits the main plane and applies power as damage; true means the hit
     * was absorbed (by a shield or the plane), false means no hit counted.
     */
    private boolean JudgeMyPlanePeng(CGRect rectSour, short power){
    	// No hits land while paused, once life is gone, or while MainNum > 0 and bStart is set.
    	if(m_bPause) return false;
    	if(m_Main.LifeValue <= 0) return false;
    	
    	if(m_Main.MainNum > 0 && m_Main.bStart) {
    		return false;
    	}

    	// Shields only take the hit when the blow would not finish the plane on its own (power <=
    	// LifeValue); a stronger blow goes on to the body test below.
    	if(m_Main.BaohuNums > 0 && power <= m_Main.LifeValue) {
    		boolean bBaohu = JudgeBaohuPeng(rectSour, true);
    		if(bBaohu){
    			AddExplo(0, rectSour.origin.x + rectSour.size.width / 2, rectSour.origin.y + rectSour.size.height * 0.8);
    			return true;
    		}
    	}
    	
    	// only a small core of the main plane counts as a hit area
    	double zoom = 0.20;
    	// Box of zoom * size centred on PosX/PosY, e.g. width 100 and height 80 give a 20 x 16 box
    	// from PosX-10, PosY-8.
    	CGRect rectMain = new CGRect(m_Main.PosX  - m_Main.width  * zoom / 2, m_Main.PosY  - m_Main.height * zoom / 2,
    								 m_Main.width * zoom,                     m_Main.height * zoom);
        CGRect rect = Const.CGRectIntersection(rectSour, rectMain);
        if( Const.CGRectIsNull(rect)) return false;

        AddExplo(1, rect.origin.x, rect.origin.y);
        m_Main.LifeValue -= power;
        // LifeValue is set to 0 after the save so later checks see exactly zero, not a negative
        // remainder.
        if(m_Main.LifeValue <= 0) {
        	AddExplo(2, rect.origin.x, rect.origin.y);
        	AddExplo(3, rect.origin.x, rect.origin.y);
        	saveGame();
        	//----- boom powerbullet 
        	m_Main.LifeValue = 0;
        	// Capped at 3 and the loop runs addCount+1 times, e.g. BulletLevel 5 gives 4 bullets
        	// with bulletLevel 2, 3, 4, 5.
        	int addCount = m_Main.BulletLevel;
        	if(addCount > 3) addCount = 3;
  
        	BulletControl bullet;
        	for(int i=0; i<=addCount; i++){
	        	bullet = new BulletControl();
	        	bullet.bulletType  = 1;
	        	bullet.bulletPosX  = m_Main.PosX;
	        	bullet.bulletPosY  = m_Main.PosY;
	        	bullet.angle = Const.IntRandom() % 360;
	        	bullet.LifeValue = 6;
	        	bullet.drawCount = 0;
	        	bullet.picIndex = 0;
	        	bullet.runLen = 0;
	        	bullet.bulletLevel = (short) ((i+1)+1);
	        	
	        	m_PowerBulletArray.add(bullet);
        	}
        	//----- end of boom powerbullet
        }
        
        // The body hit also shows a type 0 burst near the lower part of rectSour, as the shield
        // branch does.
        AddExplo(0, rectSour.origin.x + rectSour.size.width / 2, rectSour.origin.y + rectSour.size.height * 0.8);
        return true;
        
    }
    
    /**
     * True when rectSour meets the shrunken core of either active shield; BaohuNums 1 checks only
     * rcBaohu1, anything above 1 checks both.
     */
    private boolean JudgeBaohuPeng(CGRect rectSour, boolean bShowExplo){
    	if(m_Main.BaohuNums <= 0) return false;

        // Each shield only counts on its central 60%, e.g. a 50 x 50 shield tests a 30 x 30 box
        // centred in it.
        double 	width  = m_Main.rcBaohu1.size.width  *  0.6;
        double  height = m_Main.rcBaohu1.size.height *  0.6;   
        CGRect rcBaohuSmall1 = new CGRect(m_Main.rcBaohu1.origin.x + m_Main.rcBaohu1.size.width/2 - width/2, 
        		                   		  m_Main.rcBaohu1.origin.y + m_Main.rcBaohu1.size.height/2- height/2,
        		                   		  width, height);
        CGRect rect = Const.CGRectIntersection(rectSour, rcBaohuSmall1);
        // Holds true when the two rects do not meet, since it is the CGRectIsNull result.
        boolean bRect1InterSect = Const.CGRectIsNull(rect);
        if(!bRect1InterSect && bShowExplo){
        	AddExplo(1, rect.origin.x + rect.size.width/2, rect.origin.y + rect.size.height/2);
        }
        
        if(m_Main.BaohuNums == 1){
        	return !bRect1InterSect;
        }

        width  = m_Main.rcBaohu2.size.width  *  0.6;
        height = m_Main.rcBaohu2.size.height *  0.6;        
        CGRect rcBaohuSmall2 = new CGRect(m_Main.rcBaohu2.origin.x + m_Main.rcBaohu2.size.width/2 - width/2, 
        								  m_Main.rcBaohu2.origin.y + m_Main.rcBaohu2.size.height/2- height/2,
        								  width, height);
        rect = Const.CGRectIntersection(rectSour, rcBaohuSmall2);
        boolean bRect2InterSect = Const.CGRectIsNull(rect);
        if(!bRect2InterSect && bShowExplo){
        	AddExplo(1, rect.origin.x + rect.size.width/2, rect.origin.y + rect.size.height/2);
        }

        // True if either shrunken shield was met.
        return !(bRect1InterSect && bRect2InterSect);
    }
    
    /**
     * Returns 2 for every BulletType.
     */
    private short GetMyBulletPower(int BulletType){
    	short power = 2;
    	if(BulletType == 2)
    	{
    		power = 2;
    	}else if(BulletType == 3
    			|| BulletType == 4)
    	{
    		power = 2;
    	}

    	return power;
    }

    
	private void AddEnemyMis(int Type, double PosX, double PosY, double angle){
		AddEnemyMis(Type, PosX, PosY, angle, false);
	}
	private void AddEnemyMis(int Type, double PosX, double PosY, double angle, boolean bTrack){
    	// No enemy missiles are spawned while a bomb is active.
    	if(m_BombArray.size()> 0 ) return;
    	
		MisControl mis = new MisControl();
    	mis.Type = Type;
    	mis.PosX = PosX;
    	mis.PosY = PosY;		
    	mis.angle = angle;
    	// Speed scales with screen width, e.g. 1080 wide gives 1.08 per step.
    	mis.speed = m_ScreenWidth * 0.001;
    	mis.LifeValue = 6;
    	mis.bTrack = bTrack;
    	

    	mis.PathArray = new ArrayList<>();
    	m_EnemyMisArray.add(mis);
	}
	
    /**
     * Type picks size and sound: 0 and 1 are small hit bursts, 2 and 5 medium, 3 and 6 large, 4
     * the largest with the boss sound; other types keep ExploControl's default size.
     */
    private void AddExplo(int type, double xPos, double yPos){
    

    	if(type == 1){
    		// only every 6th frame spawns a hit spark
    		if((m_SessionDrawCount % 6) != 0) return;
    	
    		// Only one spark in 30 plays a sound, so with the 6-frame gate at most one small sound
    		// per 180 frames.
    		m_smallExploMusicCount ++;
        	if(m_smallExploMusicCount >= 30){
        		m_smallExploMusicCount = 0;
        		PlayMusic(m_soundID_explosmall);
        	}
    	}else if(type == 2 || type == 5){
    		PlayMusic(m_soundID_explosmall);
    	}else if(type == 3 || type == 6){
    		PlayMusic(m_soundID_explobig);
    	}else if(type == 4){
    		PlayMusic(m_soundID_exploboss);
    	}
    	
		// Base size is 30% of screen width, e.g. 1000 wide gives 150 for types 0 and 1, 210 for 2
		// and 5, 360 for 3, 450 for 6 and 480 for 4.
		double size = m_ScreenWidth * 0.30;
    	ExploControl explo = new ExploControl();
    	
    	if(type == 0){
    		explo.size = size / 2;
    		explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 1){
    		explo.size = size / 2;
    		explo.picIndex = 0;
        	// Type 1 sparks scatter sideways either way and downward only, by up to the
        	// IntRandom() % 25 result.
        	if((Const.IntRandom() % 2) == 0){
        		explo.PosX = xPos + (Const.IntRandom() % 25);
        	}else{
        		explo.PosX = xPos - (Const.IntRandom() % 25);
        	}
        	explo.PosY = yPos + (Const.IntRandom() % 25);
    	}else if(type == 2){
			explo.size = size * 0.7;
			explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 3){
            explo.size = size * 1.2;
    		explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 4){
    		explo.size = size * 1.6;
    		explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 5){
			explo.size = size * 0.7;
			explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}else if(type == 6){
			explo.size = size * 1.5;
			explo.picIndex = 0;
    		explo.PosX = xPos;
    		explo.PosY = yPos;
    	}

    	explo.type = type;
    	explo.drawCount = 0;
    	explo.angle = (short)(Const.IntRandom() % 360);
    			
    	m_exploInfoArray.add(explo);
    }
    
    /**
     * Type selects which ScoreInfo counter receives the points; other types add only to the
     * totals.
     */
    private void AddScore(int score, int type){
    	m_currScore += score;
    	if(m_HighScore < m_currScore){
    		m_HighScore = m_currScore;
    	}
    	
    	// an extra plane every 50000 points
    	m_addPlaneScore += score;
    	if(m_addPlaneScore >= 200 * 250){
    		// Reset to 0 rather than subtracting, so overshoot is dropped, e.g. 49000 + 3000
    		// leaves 0, not 2000.
    		m_addPlaneScore = 0;
    		m_Main.MainNum+= 1;
    	}

    	if(type == 1)
    	{
    		m_scoreInfo.Enemy += score;
    		m_scoreInfo.EnemyNum += 1;
    	}else if(type == 2)
    	{
    		m_scoreInfo.MyBullet += score;
    		m_scoreInfo.MyBulletNum += 1;			
    	}else if(type == 3)
    	{
    		m_scoreInfo.MyBaohu += score;
    		m_scoreInfo.MyBaohuNum += 1;		
    	}else if(type == 4)
    	{
    		m_scoreInfo.MyLife += score;
    		m_scoreInfo.MyLifeNum += 1;						
    	}else if(type == 5)
    	{
    		m_scoreInfo.MyJiafen += score;
    		m_scoreInfo.MyJiafenNum += 1;					
    	}else if(type == 6)
    	{
    		m_scoreInfo.Bomb += score;
    		m_scoreInfo.BombNum += 1;
    	}
    }
    /**
     * Type 1 adds one item, 2 adds an inner ring of 10, 3 and above add an outer ring of 10 as
     * well (21 items).
     */
    private void AddJiafen(int Type, double PosX, double PosY){
     	JiafenControl jiafen = new JiafenControl();
    	
    	jiafen.type = Const.IntRandom()%2;
    	jiafen.PosX = PosX;
    	jiafen.PosY = PosY;
    	jiafen.bMove = false;
    	jiafen.Speed = 0;
    	
    	m_JiafenArray.add(jiafen);	

    	// higher types add rings of ten bonus items around the first one
    	int count = 10;
    	int i;
    	double dis;
    	JiafenControl jiafen2;
    	if(Type >= 2){
    		dis = m_ScreenWidth * 0.1;
            for(i=0; i<count; i++){
            	jiafen2 = new JiafenControl();
            	
            	jiafen2.type = Const.IntRandom()%2;
            	// Ten items at 36 degree steps cover the full circle; the inner ring radius is 10%
            	// of screen width, the outer 30%.
            	jiafen2.PosX = PosX + dis * Math.cos(Const.Angle2Radian(i * 36));
            	jiafen2.PosY = PosY - dis * Math.sin(Const.Angle2Radian(i * 36));
            	jiafen2.bMove = false;
            	jiafen2.Speed = 0;
            	
            	m_JiafenArray.add(jiafen2);
            }
    	}
    	if(Type < 3) return;
     
    	dis = m_ScreenWidth * 0.3;
        for(i=0; i<count; i++){
        	jiafen2 = new JiafenControl();
        	
        	jiafen2.type = Const.IntRandom()%2;
        	jiafen2.PosX = PosX + dis * Math.cos(Const.Angle2Radian(i * 36));
        	jiafen2.PosY = PosY - dis * Math.sin(Const.Angle2Radian(i * 36));
        	jiafen2.bMove = false;
        	jiafen2.Speed = 0;
        	
        	m_JiafenArray.add(jiafen2);
        }
    }
    private void AddObject(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_ObjectArray, Type, PosX, PosY, angle, width, height);
    }
    private void AddObject2(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_Object2Array, Type, PosX, PosY, angle, width, height);
    }
    private void AddObject3(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_Object3Array, Type, PosX, PosY, angle, width, height);
    }
    private void AddObjectTop(int Type, double PosX, double PosY, double angle, double width, double height){
    	AddObjectBase(m_ObjectTopArray, Type, PosX, PosY, angle, width, height);
    }
    private void AddObjectBase(ArrayList<ObjectControl> objArray, int Type, double PosX, double PosY, double angle, double width, double height){
    	ObjectControl obj = new ObjectControl();
    	
    	obj.Type = Type;
    	obj.PosX = PosX;
    	obj.PosY = PosY;
    	obj.Angle = angle;
    	
    	// only these object types can be destroyed
    	obj.LifeValue = 0;
		// Every other type keeps LifeValue 0.
		if ((Type == 17)
				|| (Type == 28)
				|| (Type == 29)
				|| (Type == 30)
				|| (Type == 31)
				|| (Type == 32)) {
    		// Base life 20 is scaled through setEnemyLifeValueByHardLevel.
    		obj.LifeValue = setEnemyLifeValueByHardLevel((short)20);
    	}
    		
    	obj.width = width;
    	obj.height = height;
    	
    	objArray.add(obj);
    }
    
    //-----------------enemy bullet send----------------------
    private void createEnemyBullet(PlaneControl plane){

    	if(m_BombArray.size()> 0 ) return;
    	// Planes outside the screen never shoot.
    	if(plane.PosX >= m_ScreenWidth || plane.PosX < 0) return;
    	if(plane.PosY >= m_ScreenHeight || plane.PosY < 0) return;

    	if(plane.bSendBullet) return;
    	
    	boolean bCreate = false;
    	
    	m_dTimeInterval_CreateBulletEnemy += INTERVAL_TIME;
    	// Frames fire when the count mod 50 is below 20 and divisible by inter: level 2 fires at 0
    	// and 10, level 1 at 0 and 12, other levels at 0, 6, 12 and 18 of each 50.
    	int inter = 6;
    	if(m_hardLevel == 2) inter = 10;
    	if(m_hardLevel == 1) inter = 12;
    	if(m_SessionDrawCount % 50 < 20 && m_SessionDrawCount % inter == 0){
    		bCreate = true;
    	}
    	if(bCreate){
        	// The timer is reset here but the decision above rests only on m_SessionDrawCount.
        	m_dTimeInterval_CreateBulletEnemy = 0;
        	plane.bSendBullet = true;
    	}else{
    		return;
    	}
    	
    	int planeType = plane.Type;
    	BulletControl bullet = new BulletControl();
    	
    	// Plane types outside 1..13 fall back to bullet type 1.
    	Byte bulletType = 1;
    	if(planeType == 1){
    		bulletType  = 2;
    	}else if(planeType == 2){
    		bulletType  = 1;            			
    	}else if(planeType == 3){
    		bulletType  = 8;            			
    	}else if(planeType == 4){
    		bulletType  = 3;            			
    	}else if(planeType == 5){
    		bulletType  = 4;            			
    	}else if(planeType == 6){
    		bulletType  = 7;            			
    	}else if(planeType == 7){
    		bulletType  = 6;            			
    	}else if(planeType == 8){
    		bulletType  = 5;            			    			   
    	}else if(planeType == 9){
    		bulletType  = 9;            			     				    				    				    				    		    		    
    	}else if(planeType == 10){
    		bulletType  = 10;            			   				    				    				    				    				    				    		    		    
    	}else if(planeType == 11){
    		bulletType  = 11;            			     				    				    				    				    		    		    
    	}else if(planeType == 12){
    		bulletType  = 12;          		     				    				    				    				    		    		    
    	}else if(planeType == 13){
    		bulletType  = 13;            			
    		
    	}
    	
    	bullet.bulletType  = bulletType;
    	bullet.bulletPosX  = plane.PosX;
    	bullet.bulletPosY  = plane.PosY;
    	bullet.bShow = true;
    	// Aimed from the plane toward the main plane's position at the moment of firing.
    	bullet.angle = (int) Const.calGLAngle(m_Main.PosX, m_Main.PosY, bullet.bulletPosX, bullet.bulletPosY);
    	
    	// Bullet types share four sounds by type mod 4, e.g. types 1, 5, 9 and 13 all use bullet2.
    	if(bulletType % 4 == 0){
    		PlayMusic(m_soundID_bullet1);
    	}else if(bulletType % 4 == 1){
    		PlayMusic(m_soundID_bullet2);
    	}else if(bulletType % 4 == 2){
    		PlayMusic(m_soundID_bullet3);
    	}else if(bulletType % 4 == 3){
    		PlayMusic(m_soundID_bullet4);
    	}
    	 
    	m_bulletEnemyArray.add(bullet);
    }
    //----------------end of enemy bullet send----------------
    
    //-----------------enemy bullet send----------------------
    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed){
    	// Overloads without a size pass bSetSize false with a 0 x 0 size.
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, false, new CGSize(0,0), 0);
    }
    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed, CGSize size){
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, true, size, 0);
    }
    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed, int subType){
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, false, new CGSize(0,0), subType);
    }
    private void AddEnemyBullet(double PosX, double PosY, int bulletType, double bulletAngle, double speed, CGSize size, int subType){
    	AddEnemyBulletBase(PosX, PosY, bulletType, bulletAngle, speed, true, size, subType);
    }

    private void AddEnemyBulletBase(double PosX, double PosY, int bulletType, double bulletAngle, double speed
    								, boolean bSetSize, CGSize size, int subType){
    	// No enemy bullets are added while a bomb is active.
    	if(m_BombArray.size()> 0 ) return;
    	
    	BulletControl bullet = new BulletControl();
    	
    	bullet.bulletType  = bulletType;
    	bullet.subType = subType;
    	bullet.bulletPosX  = PosX;
    	bullet.bulletPosY  = PosY;
    	bullet.angle = (int)bulletAngle;
    	bullet.speed = speed;
    	bullet.bShow = true;
    	bullet.bSetSize = bSetSize;
    	bullet.size = size;
    	m_bulletEnemyArray.add(bullet);

    	// bullet sound only on every other frame
    	if(m_SessionDrawCount % 2 == 0){
    		if((bulletType % 4) == 0){
    			PlayMusic(m_soundID_bullet1);
    		}else if((bulletType % 4) == 1){
    			PlayMusic(m_soundID_bullet2);
    		}else if((bulletType % 4) == 2){
    			PlayMusic(m_soundID_bullet3);
    		}else if((bulletType % 4) == 3){
    			PlayMusic(m_soundID_bullet4);
    		}
    	}
    }
    //----------------end of enemy bullet send----------------
	
 
    public void ReStartMain(){
    	// Resets offset, lives to 3 and the current score; m_HighScore and m_addPlaneScore keep
    	// their values.
    	m_sceneMoveXOffset= 0;
    	m_Main.MainNum = 3;
    	m_currScore = 0;
    	
    	m_Main.StartReborn(m_ScreenWidth, m_ScreenHeight);
    }
}
