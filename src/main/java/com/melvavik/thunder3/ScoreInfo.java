package com.melvavik.thunder3;

/**
 * Plain holder of end-of-game counters. The paired fields appear to hold a count and its points,
 * but no code here fills them.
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
