/*
 * Robolectric tests that walk the test mode from the mode menu through the configure screen and
 * the quiz to the results and saved scores, checking question counts, time limits, scoring and
 * category choice. configure() opens the configure screen, enter() types the two fields and
 * presses play, and play() also moves on to the started quiz. Assertions read the app's current
 * game through app(), which each play replaces, so a check of it must follow the play it belongs
 * to.
 */
package com.brabetix.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alvibex.philippineshistoryquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TestModeTest extends QuizTestSupport {

	@Test
	public void aConfiguredQuizIsPlayedScoredAndItsScoreStored() throws Exception {
		ConfigureQuizActivity config = configure();
		MainActivity quiz = play(config, "3", "1");
		// One minute arrives as 60 in the "timeTaken" extra, so the extra is in seconds.
		assertEquals(60L, quiz.getIntent().getLongExtra("timeTaken", 0));
		assertEquals(3, app().getCurrentGame().getNumberOfQuestions());
		answer(quiz, 0, true);
		answer(quiz, 1, true);
		answer(quiz, 2, false);
		// Five seconds pass before quitting, which the result screen shows as 00:00:05.
		idle(Duration.ofSeconds(5));
		quiz.findViewById(R.id.buttonQuitQuiz).performClick();

		ResultActivity result = next(quiz, ResultActivity.class);
		assertEquals("3", text(result, R.id.btnTotalQuest));
		assertEquals("3", text(result, R.id.btnTotalAns));
		assertEquals("2", text(result, R.id.btnTotalCorrect));
		// Two right out of three is 66.67, shown as 66%, so the percentage is cut down, not
		// rounded.
		assertEquals("66%", text(result, R.id.btnTotalScore));
		assertEquals("00:00:05", text(result, R.id.btnTotalTime));
		// The stored name has its outer spaces trimmed, its inner run of spaces cut to one and
		// only its first letter raised: "  maria   clara " becomes "Maria clara".
		saveName("  maria   clara ");

		ScoresActivity scores = scoresOf(R.id.testModeBtn);
		ListView list = scores.findViewById(R.id.scoresList);
		assertEquals(1, list.getCount());
		// Passing a null convertView makes the adapter build a fresh row for position 0.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Maria clara", text(row, R.id.textViewName));
		assertEquals("66%", text(row, R.id.textViewPercentage));
	}

	@Test
	public void emptyFieldsPlayEveryQuestionWithThirtySecondsEach() throws Exception {
		MainActivity quiz = play(configure(), "", "");
		// Empty fields give all 12 questions and 30 seconds each: 12 × 30 = 360.
		assertEquals(12, app().getCurrentGame().getNumberOfQuestions());
		assertEquals(360L, quiz.getIntent().getLongExtra("timeTaken", 0));
	}

	@Test
	public void wrongNumbersOfQuestionsAreRefused() throws Exception {
		ConfigureQuizActivity config = configure();
		enter(config, "0", "");
		assertEquals("Enter valid input", ShadowToast.getTextOfLatestToast());

		enter(config, "13", "");
		// This toast is waited for rather than read at once, and play must stay clickable so the
		// same screen can start the next quiz.
		idleUntil(() -> "Enter correct number of questions.".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(config.findViewById(R.id.buttonPlayConfigQuiz).isClickable());

		// 4 of 3 categories: one more than a share each
		MainActivity quiz = play(config, "4", "");
		assertEquals(4, app().getCurrentGame().getNumberOfQuestions());
		// The empty time field again gives 30 seconds a question: 4 × 30 = 120.
		assertEquals(120L, quiz.getIntent().getLongExtra("timeTaken", 0));
	}

	@Test
	public void twoChosenCategoriesAreTheOnlyOnesAsked() throws Exception {
		ConfigureQuizActivity config = configure();
		config.findViewById(R.id.buttonSelectCategories).performClick();
		chooseTheLastTwoCategories(config);
		play(config, "", "");
		assertEquals(Set.of("Revolution", "Spanish Era"), askedCategories());
	}

	@Test
	public void theScreenAndItsPickerWorkAfterLeavingAndReturning() throws Exception {
		ConfigureQuizActivity config = configure();
		config.findViewById(R.id.buttonSelectCategories).performClick();
		// The picker is let open before the screen is left, so it is the open picker that must
		// come back.
		idle(Duration.ZERO);
		leaveAndReturn(config);
		chooseTheLastTwoCategories(config);
		leaveAndReturn(config);
		play(config, "3", "");
		assertEquals(Set.of("Revolution", "Spanish Era"), askedCategories());
	}

	@Test
	public void thePickerShowsAndKeepsTheGamesSelection() throws Exception {
		ConfigureQuizActivity config = configure();
		config.findViewById(R.id.buttonSelectCategories).performClick();
		picker(config).getView().findViewById(R.id.button1).performClick();

		// The game's selection is set straight to category index 2, so reopening the picker must
		// show that selection and not its last one.
		app().getCurrentGame().setSelectedCategories(new ArrayList<>(List.of(2)));
		config.findViewById(R.id.buttonSelectCategories).performClick();
		ListView list = picker(config).getView().findViewById(R.id.listView1);
		// Position 1 is the first category after the header, which the set selection leaves
		// unchecked.
		assertFalse(((ConfigItem) list.getItemAtPosition(1)).isChecked());
		picker(config).getView().findViewById(R.id.button1).performClick();
		assertEquals("1 Category", text(config, R.id.buttonSelectCategories));
	}

	@Test
	public void quittingUnansweredGoesToTheMenuAndTimeUpEndsTheQuiz() throws Exception {
		MainActivity quiz = play(configure(), "3", "1");
		quiz.findViewById(R.id.buttonQuitQuiz).performClick();
		next(quiz, MainMenuActivity.class);

		quiz = play(configure(), "3", "1");
		answer(quiz, 0, true);
		// Sixty-one seconds runs past the one-minute limit.
		idle(Duration.ofSeconds(61));
		assertEquals("Time Up", text(quiz, R.id.textViewTimer));
		ResultActivity result = next(quiz, ResultActivity.class);
		assertEquals("1", text(result, R.id.btnTotalAns));
		// One answer, and it is right, so the score is 100%. The percentage is of answered
		// questions, as 2 of 3 answered gave 66%.
		assertEquals("100%", text(result, R.id.btnTotalScore));
	}

	@Test
	public void closingTheQuizStopsItsTimer() throws Exception {
		MainActivity quiz = play(configure(), "3", "1");
		close(quiz);
		idle(Duration.ofSeconds(61));
		// Sixty-one seconds after closing, no screen has been started, so the timer did not end
		// the quiz.
		assertNull(shadowOf(quiz).peekNextStartedActivity());
	}

	@Test
	public void theNameDialogRefusesAnEmptyName() throws Exception {
		MainActivity quiz = play(configure(), "3", "1");
		answer(quiz, 0, false);
		quiz.findViewById(R.id.buttonQuitQuiz).performClick();
		ResultActivity result = next(quiz, ResultActivity.class);
		AlertDialog dialog = saveName("   ");
		assertEquals("Enter username", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		// A blank name saves nothing, so the test-mode score list stays empty.
		assertEquals(0, scoresOf(R.id.testModeBtn).<ListView>findViewById(R.id.scoresList).getCount());
	}

	/* Main menu -> PLAY -> Test. */
	private ConfigureQuizActivity configure() throws Exception {
		ModeMenuActivity modes = modeMenu();
		modes.findViewById(R.id.testModeBtn).performClick();
		return next(modes, ConfigureQuizActivity.class);
	}

	/* In the open picker, leaves the last two categories checked and presses OK. */
	private static void chooseTheLastTwoCategories(ConfigureQuizActivity config) {
		ListView list = picker(config).getView().findViewById(R.id.listView1);
		// the header, then the categories by name: American Era..., Revolution, Spanish Era
		list.performItemClick(null, 1, 0);
		picker(config).getView().findViewById(R.id.button1).performClick();
		assertEquals("2 Categories", text(config, R.id.buttonSelectCategories));
	}

	private static Set<String> askedCategories() {
		Set<String> asked = new HashSet<>();
		for (Question q : app().getCurrentGame().getQuestions()) {
			asked.add(q.getCategory());
		}
		return asked;
	}

	private static void enter(ConfigureQuizActivity config, String questions, String minutes) {
		((EditText) config.findViewById(R.id.ediTextNumOfQs)).setText(questions);
		((EditText) config.findViewById(R.id.editTextTimeLimit)).setText(minutes);
		config.findViewById(R.id.buttonPlayConfigQuiz).performClick();
	}

	private static MainActivity play(ConfigureQuizActivity config, String questions, String minutes) {
		enter(config, questions, minutes);
		return next(config, MainActivity.class);
	}

	/* Picks the right or a wrong answer on the page of the question at position. */
	private static void answer(MainActivity quiz, int position, boolean right) {
		ViewPager pager = quiz.findViewById(R.id.pager);
		pager.setCurrentItem(position);
		// Idling lets the pager lay out the page it switched to before its children are read.
		idle(Duration.ZERO);
		String question = app().getCurrentGame().getQuestions().get(position).getQuestion();
		// The pager holds nearby pages too, and its children need not be in page order, so the
		// page is found by matching its question text.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (text(pager.getChildAt(i), R.id.textViewQuestion).equals(question)) {
				pick(pager.getChildAt(i), right);
			}
		}
	}
}
