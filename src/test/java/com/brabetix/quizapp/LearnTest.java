/*
 * Drives the learn screens through the real menu flow against the local question server. Each test
 * reaches a category's pager through the learn helper and finds a page by its question text. It
 * then clicks that page to cycle what it shows. Another test checks that the menu's LEARN button
 * is still clickable after the user comes back to the menu.
 */
package com.brabetix.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alvibex.philippineshistoryquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LearnTest extends QuizTestSupport {

	@Test
	public void tappingAPageShowsTheAnswerThenTheExplanationThenTheQuestion() throws Exception {
		LearnActivity learn = learn("Spanish Era");
		Question question = app().getCurrentGame().getCategoryMap().get("Spanish Era").get(0);
		TextView page = page(learn, question.getQuestion());

		page.performClick();
		assertEquals(question.getCorrectAnswer(), page.getText().toString());
		page.performClick();
		assertEquals(question.getExplanation(), page.getText().toString());
		page.performClick();
		assertEquals(question.getQuestion(), page.getText().toString());
	}

	@Test
	public void anEmptyExplanationSaysItIsNotFound() throws Exception {
		LearnActivity learn = learn("Revolution");
		TextView page = page(learn, "Which novel by Jose Rizal was published in Berlin in 1887?");
		page.performClick();
		assertEquals("Noli Me Tangere", page.getText().toString());
		page.performClick();
		assertEquals("Explanation not found.", page.getText().toString());
	}

	@Test
	public void theLearnButtonWorksAgainAfterReturningToTheMenu() throws Exception {
		startQuestionServer();
		MainMenuActivity menu = startApp();
		menu.findViewById(R.id.buttonLearn).performClick();
		next(menu, LearnCategoryActivity.class);
		leaveAndReturn(menu);
		assertTrue(menu.findViewById(R.id.buttonLearn).isClickable());
	}

	/* Main menu -> LEARN -> the category. */
	private LearnActivity learn(String category) throws Exception {
		startQuestionServer();
		MainMenuActivity menu = startApp();
		menu.findViewById(R.id.buttonLearn).performClick();
		LearnCategoryActivity categories = next(menu, LearnCategoryActivity.class);
		ListView list = categories.findViewById(R.id.listViewLearnCategory);
		// The clicked row index is the category's position in the game's category list, so the
		// list must show categories in that same order; indexOf gives -1 for an unknown name.
		list.performItemClick(null, app().getCurrentGame().getAllQuizCategories().indexOf(category), 0);
		LearnActivity learn = next(categories, LearnActivity.class);
		assertEquals(category, text(learn, R.id.actbarName));
		return learn;
	}

	/* Turns the pages until the one showing the question. */
	private static TextView page(LearnActivity learn, String question) {
		ViewPager pager = learn.findViewById(R.id.pager);
		// The pager keeps only nearby pages as children, so each position is made current and the
		// looper idled before that position's children are searched.
		for (int position = 0; position < pager.getAdapter().getCount(); position++) {
			pager.setCurrentItem(position);
			idle(Duration.ZERO);
			for (int i = 0; i < pager.getChildCount(); i++) {
				TextView page = pager.getChildAt(i).findViewById(R.id.learnTextView);
				if (page.getText().toString().equals(question)) {
					return page;
				}
			}
		}
		// fail throws, so the null return is reached only to satisfy the compiler.
		fail("no page shows " + question);
		return null;
	}
}
