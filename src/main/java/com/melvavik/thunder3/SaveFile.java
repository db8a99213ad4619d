/*
 * Keeps the player's settings and three top-score tables, one per difficulty, in two
 * SharedPreferences files, and loads both when it is constructed. The public fields are the
 * in-memory copy that callers read and change before they call SaveInfoFile. AddScore sends a
 * finished game's score to the table for difficulty 1, 2 or 3 and inserts it in descending order.
 * On a first place it also updates the matching high-score field, and each placed score saves both
 * files.
 */
package com.melvavik.thunder3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public class SaveFile {
	
	/**
	 * Each table is stored as this many entries, under keys ending in 1 to 8.
	 */
	private static int SCORE_MAX_NUM = 8;
	
	private static String SCORE_EASY = "EASY";
	private static String SCORE_NORMAL = "NORMAL";
	private static String SCORE_HARD = "HARD";
	
	private static String SCORE_FILE_NAME = "Thunder3ScoreFile";
	private static String INFO_FILE_NAME = "Thunder3InfoFile";
	private static String SAVE_PLANEINDEX = "SAVE_PLANEINDEX";
	private static String SAVE_HARDLEVEL = "SAVE_HARDLEVEL";
	private static String SAVE_CURRMISSION = "SAVE_CURRMISSION";
	private static String SAVE_MUSIC = "SAVE_MISIC";
	private static String SAVE_CONTROLTYPE = "SAVE_CONTROLTYPE";
	private static String SAVE_HIGHSCORE_EASY = "SAVE_HIGHSCORE_EASY";
	private static String SAVE_HIGHSCORE_NORMAL = "SAVE_HIGHSCORE_MORMAL";
	private static String SAVE_HIGHSCORE_HARD = "SAVE_HIGHSCORE_HARD";
	private static String SAVE_MAXMISSION = "SAVE_MAXMISSION";
	private static String SAVE_OPENSETTYPE = "SAVE_OPENSETTYPE";
	
	public int MainPlaneIndex;
	public int HardLevel;
	public int CurrMission = 1;
	public boolean bMusic = true;
	public int ControlType;
	public int HighScore_easy;
	public int HighScore_normal;
	public int HighScore_hard;
	public int MaxMissionNo = 1;
	public int OpenSetType = 0;
	
	Context m_context = null;
	
	public ArrayList<Integer> ScoreArrayEasy;
	public ArrayList<Integer> ScoreArrayNormal;
	public ArrayList<Integer> ScoreArrayHard;
	
	/**
	 * The lists must exist before LoadScoreFile fills them. With a null context every field keeps
	 * its initializer and the lists stay empty, so AddScore then returns 0.
	 */
	public SaveFile(Context context) {
		m_context = context;
		ScoreArrayEasy = new ArrayList<>();
		ScoreArrayNormal = new ArrayList<>();
		ScoreArrayHard = new ArrayList<>();
		LoadInfoFile();
		LoadScoreFile();
	}
	
	public void LoadInfoFile() {
		if (m_context != null) {
			SharedPreferences sharedata = m_context.getSharedPreferences(INFO_FILE_NAME, Context.MODE_PRIVATE);
			MainPlaneIndex = sharedata.getInt(SAVE_PLANEINDEX, 0);
			// These defaults apply when a key is missing, as on a first run: difficulty 2, mission
			// 1, control type 1 and music on.
			HardLevel = sharedata.getInt(SAVE_HARDLEVEL, 2);
			CurrMission = sharedata.getInt(SAVE_CURRMISSION, 1);
			MaxMissionNo = sharedata.getInt(SAVE_MAXMISSION, 1);
			bMusic = sharedata.getBoolean(SAVE_MUSIC, true);
			ControlType = sharedata.getInt(SAVE_CONTROLTYPE, 1);
			HighScore_easy = sharedata.getInt(SAVE_HIGHSCORE_EASY, 0);
			HighScore_normal = sharedata.getInt(SAVE_HIGHSCORE_NORMAL, 0);
			HighScore_hard = sharedata.getInt(SAVE_HIGHSCORE_HARD, 0);
			OpenSetType = sharedata.getInt(SAVE_OPENSETTYPE, 0);
		}
	}
	
	public void SaveInfoFile() {
		if (m_context != null) {
			SharedPreferences.Editor sharedata = m_context.getSharedPreferences(INFO_FILE_NAME, Context.MODE_PRIVATE).edit();
			sharedata.putInt(SAVE_PLANEINDEX, MainPlaneIndex);
			sharedata.putInt(SAVE_HARDLEVEL, HardLevel);
			sharedata.putInt(SAVE_CURRMISSION, CurrMission);
			sharedata.putBoolean(SAVE_MUSIC, bMusic);
			sharedata.putInt(SAVE_CONTROLTYPE, ControlType);
			sharedata.putInt(SAVE_HIGHSCORE_EASY, HighScore_easy);
			sharedata.putInt(SAVE_HIGHSCORE_NORMAL, HighScore_normal);
			sharedata.putInt(SAVE_HIGHSCORE_HARD, HighScore_hard);
			sharedata.putInt(SAVE_MAXMISSION, MaxMissionNo);
			sharedata.putInt(SAVE_OPENSETTYPE, OpenSetType);
			// commit writes to storage before it returns, and its boolean result is ignored.
			sharedata.commit();
		}
	}
	
	public void LoadScoreFile() {
		LoadScoreFileSub(1, ScoreArrayEasy);
		LoadScoreFileSub(2, ScoreArrayNormal);
		LoadScoreFileSub(3, ScoreArrayHard);
	}

	/**
	 * Reads keys such as "EASY1" to "EASY8", and a missing key reads as 0, so a first run gives
	 * eight zeros. Entries are appended, not replaced, so the list grows by eight on each call.
	 */
	public void LoadScoreFileSub(int hardLevel, ArrayList<Integer> array) {
		if (m_context != null) {
			SharedPreferences sharedata = m_context.getSharedPreferences(SCORE_FILE_NAME, Context.MODE_PRIVATE);
			String keyPrefix = "";
			if (hardLevel == 1)
				keyPrefix = SCORE_EASY;
			else if (hardLevel == 2)
				keyPrefix = SCORE_NORMAL;
			else if (hardLevel == 3)
				keyPrefix = SCORE_HARD;
			
			int score = 0;
			for (int i = 1; i <= SCORE_MAX_NUM; i++) {
				score = sharedata.getInt(keyPrefix + i, 0);
				array.add(score);
			}
		}
	}

	public void SaveScoreFile() {
		SaveScoreFileSub(1, ScoreArrayEasy);
		SaveScoreFileSub(2, ScoreArrayNormal);
		SaveScoreFileSub(3, ScoreArrayHard);
	}
	
	public void SaveScoreFileSub(int hardLevel, ArrayList<Integer> array) {
		if (m_context != null) {	
			SharedPreferences.Editor sharedata = m_context.getSharedPreferences(SCORE_FILE_NAME, Context.MODE_PRIVATE).edit();
			String keyPrefix = "";
			if (hardLevel == 1)
				keyPrefix = SCORE_EASY;
			else if (hardLevel == 2)
				keyPrefix = SCORE_NORMAL;
			else if (hardLevel == 3)
				keyPrefix = SCORE_HARD;
			
			int score = 0;
			// Writes all eight keys and pads with 0 when the list is shorter, so no entry from an
			// earlier, longer table is left behind.
			for (int i = 0; i < SCORE_MAX_NUM; i++) {
				if (i < array.size())
					score = array.get(i);
				else
					score = 0;
				sharedata.putInt(keyPrefix + (i + 1), score);
			}
			
			sharedata.commit();
		}
	}
	
	/**
	 * A difficulty outside 1 to 3 returns 0, the same result as a score that did not place.
	 */
	public int AddScore(int hardLevel, int score) {
		if (hardLevel == 1)
			return AddScoreSub(hardLevel, ScoreArrayEasy, score);
		else if (hardLevel == 2)
			return AddScoreSub(hardLevel, ScoreArrayNormal, score);
		else if (hardLevel == 3)
			return AddScoreSub(hardLevel, ScoreArrayHard, score);
		return 0;
	}
	
	// Inserts the score into the sorted table and returns its 1-based rank, or 0 if it did not place.
	public int AddScoreSub(int hardLevel, ArrayList<Integer> array, int score) {
		int tableScore = 0;
		// The table is in descending order. The first slot whose score is less than or equal to
		// the new one becomes its place, so a tie ranks above the equal entry already there. For
		// example, with 500, 300, 300, 0 and a new score of 300, the loop stops at index 1 and
		// returns rank 2.
		for (int i = 0; i < array.size(); i++) {
			tableScore = array.get(i);
			if (score >= tableScore) {
				// Only a first place changes the stored high score for that difficulty.
				if (hardLevel == 1 && i == 0) {
					HighScore_easy = score;
				}
				else if (hardLevel ==2 && i == 0) {
					HighScore_normal = score;
				}
				else if (hardLevel == 3 && i == 0) {
					HighScore_hard = score;
				}
				SaveInfoFile();
				// Inserting and then dropping the last entry keeps the table at its length and
				// pushes the lowest score out.
				array.add(i, score);
				array.remove(array.size() - 1);
				SaveScoreFile();
				return (i + 1);
			}
		}
		// Reached when the score is below every entry, or when the list is empty.
		return 0;
	}
	
	private void PrintScore(ArrayList<Integer> array)
	{
		int score = 0;
		for (int i = 0; i < array.size(); i++) {
			score = array.get(i);
			Log.e("score", "index(" + i + ")=" + score);
		}
	}
	
}
