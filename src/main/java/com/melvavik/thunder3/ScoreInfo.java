package com.melvavik.thunder3;

/**
 * Counters of one mission, filled by PlayScene for the stats popup: each pair holds a count and
 * the points it earned.
 */
public class ScoreInfo {
	public int TotalScore;
	public int MyLifeNum;
	public int MyLife;
	public int MyJiafenNum;
	public int MyJiafen;
	public int BombNum;
	public int Bomb;
	public int EnemyNum;
	public int Enemy;
	public int MyBulletNum;
	public int MyBullet;
	public int MyBaohuNum;
	public int MyBaohu;
	public int CurrBombNum;
	public int CurrMainPlaneNum;
}
