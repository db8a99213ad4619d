/*
 * Checks that SaveFile keeps its data: fields written by SaveInfoFile and scores added by AddScore
 * must be read back by a new instance. It also checks that each difficulty's table keeps eight
 * scores in falling order.
 */
package com.melvavik.thunder3;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveFileTest {
	Context m_context = RuntimeEnvironment.getApplication();

	@Test
	public void settingsAndScoresOutliveTheInstance() {
		// A fresh store starts at difficulty 2 with only mission 1 unlocked.
		SaveFile file = new SaveFile(m_context);
		assertEquals(2, file.HardLevel);
		assertEquals(1, file.MaxMissionNo);
		file.HardLevel = 3;
		file.bMusic = false;
		file.CurrMission = 4;
		file.MaxMissionNo = 5;
		file.MainPlaneIndex = 1;
		file.SaveInfoFile();
		// No SaveInfoFile call follows AddScore, yet the new instance sees the hard table and its
		// high score, so AddScore stores the data itself.
		file.AddScore(3, 700);

		SaveFile again = new SaveFile(m_context);
		assertEquals(3, again.HardLevel);
		assertEquals(false, again.bMusic);
		assertEquals(4, again.CurrMission);
		assertEquals(5, again.MaxMissionNo);
		assertEquals(1, again.MainPlaneIndex);
		assertEquals(Arrays.asList(700, 0, 0, 0, 0, 0, 0, 0), again.ScoreArrayHard);
		assertEquals(700, again.HighScore_hard);
	}

	@Test
	public void addScoreRanksInsertsAndKeepsEight() {
		SaveFile file = new SaveFile(m_context);
		for (int score = 100; score <= 900; score += 100)
			file.AddScore(1, score);
		// Nine rising scores went into eight places: each new best went first, and the lowest,
		// 100, fell off the end.
		assertEquals(Arrays.asList(900, 800, 700, 600, 500, 400, 300, 200), file.ScoreArrayEasy);
		assertEquals(900, file.HighScore_easy);

		// A middle place moves the rest down and leaves the high score alone
		assertEquals(3, file.AddScore(1, 750));
		// AddScore returned the 1-based place, 3 for 750, which slots it between 800 and 700.
		assertEquals(Arrays.asList(900, 800, 750, 700, 600, 500, 400, 300), file.ScoreArrayEasy);
		assertEquals(900, file.HighScore_easy);
		// Below the eighth: no place
		assertEquals(0, file.AddScore(1, 250));
		// An unknown difficulty places nothing anywhere
		assertEquals(0, file.AddScore(4, 5000));

		SaveFile again = new SaveFile(m_context);
		assertEquals(file.ScoreArrayEasy, again.ScoreArrayEasy);
		assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0), again.ScoreArrayNormal);
		assertEquals(900, again.HighScore_easy);
	}
}
