/*
 * Plays One Chance and Speed rounds through the mode menu and its category picker. The helper pick
 * answers by finding the shown question in the game and choosing its correct or a wrong answer.
 * Tests check the result screens, the stored scores, hint costs, timeouts, the picker's checks and
 * state, and that closing a round stops its countdown. Each answered question starts a new
 * activity of the same class, so the helpers return the new instance.
 */
package com.brabetix.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvibex.philippineshistoryquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundsTest extends QuizTestSupport {

	@Test
	public void aOneChanceRoundEndsAtTheFirstWrongAnswerAndItsScoreIsStored() throws Exception {
		OneChanceActivity round = start(R.id.oneChanceRound, OneChanceActivity.class);
		// With every category left selected, One Chance can draw on all twelve served questions.
		assertEquals(12, app().getCurrentGame().totalAvailableQuestionsForOneChance());
		round = rightAnswer(round, OneChanceActivity.class);
		round = rightAnswer(round, OneChanceActivity.class);
		assertEquals("Question 3", text(round, R.id.textViewQuestionNumber));
		pick(root(round), false);

		OneChanceResultActivity result = next(round, OneChanceResultActivity.class);
		// Two right answers at 1000 each give 2000 over two counted questions and 100%; the wrong
		// third answer adds nothing to either total.
		assertEquals("2000/2000", text(result, R.id.btnTotalScore));
		assertEquals("2", text(result, R.id.btnTotalQuest));
		assertEquals("0", text(result, R.id.btnNoOfHint));
		assertEquals("100%", text(result, R.id.txtScorePer));
		saveName("Juan");
		ListView scores = scoresOf(R.id.oneChanceRound).findViewById(R.id.scoresList);
		assertEquals(1, scores.getCount());
		assertEquals("100%", text(scores.getAdapter().getView(0, null, scores), R.id.textViewPercentage));
	}

	@Test
	public void aSpeedRoundAsksTenQuestionsCountsTheWrongOnesAndItsScoreIsStored() throws Exception {
		SpeedRoundActivity round = start(R.id.speedRoundBtn, SpeedRoundActivity.class);
		assertEquals(10, app().getCurrentGame().totalAvailableQuestionsForSpeedRound());
		assertEquals(View.INVISIBLE, round.findViewById(R.id.buttonIdea).getVisibility());
		for (int i = 0; i < 9; i++) {
			pick(root(round), i % 3 != 0); // questions 1, 4 and 7 wrong
			round = next(round, SpeedRoundActivity.class);
		}
		pick(root(round), false);

		SpeedRoundResultActivity result = next(round, SpeedRoundResultActivity.class);
		// The loop answers nine questions and the last wrong answer makes ten. Three wrong answers
		// in the loop plus that one leave six right, so the score is 6000 of 10000, which is 60%.
		assertEquals("6000/10000", text(result, R.id.btnTotalScore));
		assertEquals("6", text(result, R.id.btnTotalQuest));
		assertEquals("10", text(result, R.id.btnScorePerHint));
		assertEquals("60%", text(result, R.id.txtScorePer));
		saveName("Andres");
		ListView scores = scoresOf(R.id.speedRoundBtn).findViewById(R.id.scoresList);
		assertEquals(1, scores.getCount());
		assertEquals("Andres", text(scores.getAdapter().getView(0, null, scores), R.id.textViewName));
	}

	@Test
	public void okWithNoCategoryIsRefused() throws Exception {
		ModeMenuActivity modes = modeMenu();
		modes.findViewById(R.id.oneChanceRound).performClick();
		ListView list = picker(modes).getView().findViewById(R.id.listView1);
		// Positions 1 to 3 are the category rows, all checked when the picker opens, so clicking
		// each unchecks it and leaves nothing selected.
		for (int position = 1; position <= 3; position++) {
			list.performItemClick(null, position, 0);
		}
		picker(modes).getView().findViewById(R.id.button1).performClick();
		assertEquals("Select atleat one category.", ShadowToast.getTextOfLatestToast());
		// A second of idle time gives any delayed start the chance to happen before asserting that
		// none did.
		idle(Duration.ofSeconds(1));
		assertNull(shadowOf(modes).peekNextStartedActivity());
	}

	@Test
	public void aWrongFirstAnswerGoesBackToTheModeMenu() throws Exception {
		OneChanceActivity round = start(R.id.oneChanceRound, OneChanceActivity.class);
		pick(root(round), false);
		next(round, ModeMenuActivity.class);
	}

	@Test
	public void aHintCosts750UnlessItsQuestionIsLost() throws Exception {
		OneChanceActivity round = start(R.id.oneChanceRound, OneChanceActivity.class);
		// Index 0 is the first question the round asks, whose hint the dialog should show.
		Question first = app().getCurrentGame().getNextQuestionForOneNextChance(0);
		round.findViewById(R.id.buttonIdea).performClick();
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(first.getHint(), text(shadowOf(hint).getView(), R.id.textHint));
		round = rightAnswer(round, OneChanceActivity.class);
		round.findViewById(R.id.buttonIdea).performClick();
		pick(root(round), false);

		OneChanceResultActivity result = next(round, OneChanceResultActivity.class);
		// The first question earns 1000 minus the 750 hint cost, which is 250. The second hint is
		// not charged because its question was answered wrong. So the score is 250 of 1000, which
		// is 25%, with one hint counted.
		assertEquals("250/1000", text(result, R.id.btnTotalScore));
		assertEquals("1", text(result, R.id.btnNoOfHint));
		assertEquals("25%", text(result, R.id.txtScorePer));
	}

	@Test
	public void theTimeRunningOutEndsAOneChanceRoundAndMovesASpeedRoundOn() throws Exception {
		OneChanceActivity oneChance = start(R.id.oneChanceRound, OneChanceActivity.class);
		oneChance = rightAnswer(oneChance, OneChanceActivity.class);
		// Twenty idle seconds exhaust the One Chance countdown on question 2, leaving the one
		// earned 1000. Ten seconds then move a Speed question on to question 2, where quitting
		// shows 0 of 1000.
		idle(Duration.ofSeconds(20));
		assertEquals("Time Up", text(oneChance, R.id.textViewTimer));
		assertEquals("1000/1000", text(next(oneChance, OneChanceResultActivity.class), R.id.btnTotalScore));

		SpeedRoundActivity speed = start(R.id.speedRoundBtn, SpeedRoundActivity.class);
		idle(Duration.ofSeconds(10));
		speed = next(speed, SpeedRoundActivity.class);
		assertEquals("Question 2", text(speed, R.id.textViewQuestionNumber));
		speed.findViewById(R.id.buttonQuitQuiz).performClick();
		assertEquals("0/1000", text(next(speed, SpeedRoundResultActivity.class), R.id.btnTotalScore));
	}

	@Test
	public void thePickerWorksAfterLeavingAndReturning() throws Exception {
		ModeMenuActivity modes = modeMenu();
		modes.findViewById(R.id.oneChanceRound).performClick();
		idle(Duration.ZERO);
		leaveAndReturn(modes);
		ListView list = picker(modes).getView().findViewById(R.id.listView1);
		// Unchecking row 1 after the screen was stopped and restarted leaves eight questions, so
		// the picker still applies changes after the return.
		list.performItemClick(null, 1, 0);
		picker(modes).getView().findViewById(R.id.button1).performClick();
		next(modes, OneChanceActivity.class);
		assertEquals(8, app().getCurrentGame().totalAvailableQuestionsForOneChance());
	}

	@Test
	public void thePickerShowsAndKeepsTheGamesSelection() throws Exception {
		ModeMenuActivity modes = modeMenu();
		modes.findViewById(R.id.oneChanceRound).performClick();
		picker(modes).getView().findViewById(R.id.button1).performClick();
		next(modes, OneChanceActivity.class);

		// Setting only index 2 in the game's selection makes the picker open with row 1 unchecked;
		// confirming then leaves four Speed questions.
		app().getCurrentGame().setSelectedCategories(new ArrayList<>(List.of(2)));
		modes.findViewById(R.id.speedRoundBtn).performClick();
		ListView list = picker(modes).getView().findViewById(R.id.listView1);
		assertFalse(((ConfigItem) list.getItemAtPosition(1)).isChecked());
		picker(modes).getView().findViewById(R.id.button1).performClick();
		next(modes, SpeedRoundActivity.class);
		assertEquals(4, app().getCurrentGame().totalAvailableQuestionsForSpeedRound());
	}

	@Test
	public void aRowTappedWhileTheHeaderIsUncheckedShowsItsNewState() throws Exception {
		ModeMenuActivity modes = modeMenu();
		modes.findViewById(R.id.oneChanceRound).performClick();
		ListView list = picker(modes).getView().findViewById(R.id.listView1);
		list.performItemClick(null, 1, 0); // unchecks the header too
		idle(Duration.ZERO);
		// Each tap toggles one row, and idling between taps lets the list redraw, so the checkbox
		// read afterwards shows the state after the tap.
		list.performItemClick(null, 2, 0);
		idle(Duration.ZERO);
		assertFalse(((CheckBox) list.getChildAt(2).findViewById(R.id.checkBoxCat)).isChecked());
	}

	@Test
	public void closingARoundStopsItsCountdown() throws Exception {
		OneChanceActivity oneChance = start(R.id.oneChanceRound, OneChanceActivity.class);
		close(oneChance);
		// After destroy, idling past each round's time limit must not start a result screen or a
		// next question.
		idle(Duration.ofSeconds(20));
		assertNull(shadowOf(oneChance).peekNextStartedActivity());

		SpeedRoundActivity speed = start(R.id.speedRoundBtn, SpeedRoundActivity.class);
		close(speed);
		idle(Duration.ofSeconds(10));
		assertNull(shadowOf(speed).peekNextStartedActivity());
	}

	/* Main menu -> PLAY -> the round, with every category in the picker. */
	private <T extends Activity> T start(int roundButton, Class<T> round) throws Exception {
		ModeMenuActivity modes = modeMenu();
		modes.findViewById(roundButton).performClick();
		// Pressing OK without touching the list keeps the opening selection, which has every
		// category checked.
		picker(modes).getView().findViewById(R.id.button1).performClick();
		return next(modes, round);
	}

	private static <T extends Activity> T rightAnswer(T round, Class<T> type) {
		pick(root(round), true);
		// Each answer opens a fresh activity of the same type, so callers must replace their
		// reference with the returned one.
		return next(round, type);
	}
}
