/*
 * Checks the score screens against rows written straight through DBOperation before the screens
 * open. Sixteen One Chance rows and one Speed row show only the newest fifteen of the chosen mode.
 * The score menu's buttons stay usable after returning to it. A mode with no rows shows the
 * no-score text and hides the list.
 */
package com.brabetix.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.alvibex.philippineshistoryquiz.R;
import com.brabetix.quizapp.db.DBOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest extends QuizTestSupport {

	@Test
	public void aModesScoresListTheNewestFifteenOfThatMode() throws Exception {
		startQuestionServer();
		DBOperation db = DBOperation.getInstance(app());
		for (int i = 0; i < 16; i++) {
			// The day runs from 01 to 09 and wraps, so i = 15 gives 15 % 9 + 1 = 7, the 07 on the
			// newest row. Rows stored with last argument 2 appear under One Chance, while the row
			// stored with 1 does not.
			db.storeScoreData("Player" + i, i + "%", "0" + (i % 9 + 1) + "-12-2026", 1000 + i, 2);
		}
		db.storeScoreData("Tester", "50%", "10-12-2026", 2000, 1);

		ScoresActivity scores = scoresOf(R.id.oneChanceRound);
		assertEquals("ONE CHANCE SCORES", text(scores, R.id.actbarName));
		assertEquals(View.INVISIBLE, scores.findViewById(R.id.tVNoScoreAvailable).getVisibility());
		ListView list = scores.findViewById(R.id.scoresList);
		// Sixteen rows exist but fifteen are listed, newest first, so Player15 is at index 0,
		// Player1 is at 14, and Player0 is left out.
		assertEquals(15, list.getCount());
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("Player15", text(newest, R.id.textViewName));
		assertEquals("15%", text(newest, R.id.textViewPercentage));
		assertEquals("07-12-2026", text(newest, R.id.textViewDate));
		assertEquals("Player1", text(list.getAdapter().getView(14, null, list), R.id.textViewName));
	}

	@Test
	public void theScoreButtonsWorkAgainAfterReturningToTheirMenu() throws Exception {
		startQuestionServer();
		MainMenuActivity menu = startApp();
		menu.findViewById(R.id.buttonOptions).performClick();
		ScoreMenuActivity scoreMenu = next(menu, ScoreMenuActivity.class);
		for (int button : new int[] { R.id.oneChanceRound, R.id.speedRoundBtn }) {
			scoreMenu.findViewById(button).performClick();
			next(scoreMenu, ScoresActivity.class);
			leaveAndReturn(scoreMenu);
			assertTrue(scoreMenu.findViewById(button).isClickable());
		}
		leaveAndReturn(menu);
		assertTrue(menu.findViewById(R.id.buttonOptions).isClickable());
	}

	@Test
	public void noScoresYetShowsTheNoScoreText() throws Exception {
		startQuestionServer();
		ScoresActivity scores = scoresOf(R.id.speedRoundBtn);
		assertEquals("SPEED ROUND SCORES", text(scores, R.id.actbarName));
		assertEquals(View.VISIBLE, scores.findViewById(R.id.tVNoScoreAvailable).getVisibility());
		assertEquals(View.INVISIBLE, scores.findViewById(R.id.scoresList).getVisibility());
	}
}
