/*
 * Tests the rating prompt that the main menu shows as a fragment tagged catDialog. The prompt is
 * absent on the first two launches and shown on the third. After that, Review or Never stop it,
 * and Later postpones it. Each launch clears the game and the AppRater static, as a new process
 * would. Everything the app saved stays in place between launches within one test.
 */
package com.brabetix.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvibex.philippineshistoryquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest extends QuizTestSupport {

	@Test
	public void theThirdLaunchAsksForAReviewThatOpensTheMarketPage() throws Exception {
		startQuestionServer();
		assertNull(prompt(launch()));
		assertNull(prompt(launch()));
		MainMenuActivity menu = launch();
		RateMyApp rate = prompt(menu);
		assertEquals("Rate Philippine History Quiz", text(rate.getView(), R.id.txtTitle));

		rate.getView().findViewById(R.id.btnReview).performClick();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.alvibex.philippineshistoryquiz", market.getDataString());
		assertNull(prompt(launch()));
	}

	@Test
	public void withoutAStoreReviewSaysSo() throws Exception {
		RateMyApp rate = thirdLaunchPrompt();
		// With checkActivities(true), Robolectric refuses to start an intent that nothing
		// resolves, so the market intent fails and the toast appears instead.
		shadowOf(app()).checkActivities(true);
		rate.getView().findViewById(R.id.btnReview).performClick();
		assertEquals("No Google Play Store installed on device", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void neverStopsThePrompt() throws Exception {
		thirdLaunchPrompt().getView().findViewById(R.id.btnNever).performClick();
		for (int i = 0; i < 5; i++) {
			assertNull(prompt(launch()));
		}
	}

	@Test
	public void laterAsksAgainAfterTheReminderCount() throws Exception {
		thirdLaunchPrompt().getView().findViewById(R.id.btnLater).performClick();
		// After Later, four launches stay quiet and the fifth shows the prompt again.
		for (int i = 0; i < 4; i++) {
			assertNull(prompt(launch()));
		}
		assertNotNull(prompt(launch()));
	}

	private RateMyApp thirdLaunchPrompt() throws Exception {
		startQuestionServer();
		launch();
		launch();
		return prompt(launch());
	}

	/* A new start of the app's process: no game in memory, no prompt shown yet. */
	private static MainMenuActivity launch() throws Exception {
		// Clearing the game makes startApp wait for a fresh load. Nulling the AppRater static
		// matches a new process, where statics start empty.
		app().setCurrentGame(null);
		setStatic(AppRater.class, "rate", null);
		return startApp();
	}

	private static RateMyApp prompt(MainMenuActivity menu) {
		// Idling first lets a pending fragment transaction commit before the lookup by tag.
		idle(Duration.ZERO);
		return (RateMyApp) menu.getSupportFragmentManager().findFragmentByTag("catDialog");
	}
}
