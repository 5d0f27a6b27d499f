/*
 * Checks the main menu's start-up paths. A first run downloads and saves the questions, or offers
 * Retry when no server answers. A later run whose version_date has passed offers an update. A
 * later run with a future version_date loads the saved file. Each test writes the saved file and
 * preferences before startApp, because the menu reads them as it starts. Tests start or stop the
 * server around a dialog to steer the outcome.
 */
package com.brabetix.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alvibex.philippineshistoryquiz.R;
import com.brabetix.quizapp.quiz.GamePlay;
import com.brabetix.quizapp.utils.FileHandler;
import com.brabetix.quizapp.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import server.QuestionServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest extends QuizTestSupport {

	@Test
	public void firstRunDownloadsTheQuestionsAndEnablesTheMenu() throws Exception {
		startQuestionServer();
		MainMenuActivity menu = startApp();

		GamePlay game = app().getCurrentGame();
		assertEquals(3, game.getAllQuizCategories().size());
		assertEquals(4, game.getCategoryMap().get("Revolution").size());
		assertEquals(4, game.getallCategoryWithCount().get(0).getTotalQsInCat());
		assertTrue(new FileHandler(menu).loadFromFile().contains("Katipunan"));
		assertTrue(menu.findViewById(R.id.buttonPlayed).isClickable());
		assertTrue(menu.findViewById(R.id.buttonAbout).isClickable());
	}

	@Test
	public void firstRunWithTheServerDownOffersRetryThenLoads() throws Exception {
		// The menu is built directly rather than through startApp, because startApp waits for a
		// game that cannot load while the server is down.
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		AlertDialog dialog = waitForDialog("Please connect to the internet to download your quiz.");
		assertNull(app().getCurrentGame());

		startQuestionServer();
		// The server is started just before Retry is pressed, so the second download attempt can
		// succeed.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Retry
		idleUntil(() -> app().getCurrentGame() != null);
	}

	@Test
	public void anUpdateIsOfferedWhenTheStoredDateHasPassedAndAccepted() throws Exception {
		MainMenuActivity menu = staleLocalCopy();
		AlertDialog offer = waitForDialog("There is a questions update available, would you like to update?");
		// Before the offer is accepted, the stored tag is still the older one written by
		// staleLocalCopy.
		assertEquals("2026-11-01", PreferenceManager.getString(menu, "UpdateTag", null));

		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Update
		waitForDialog("Successfully updated!");
		assertEquals("2026-12-01", PreferenceManager.getString(menu, "UpdateTag", null));
		// A successful update leaves version_date later than now, the same state the later-run
		// test sets up before it loads without the network.
		assertTrue(PreferenceManager.getLong(menu, "version_date", -1) > System.currentTimeMillis());
	}

	@Test
	public void aFailedUpdateSaysSoAndKeepsTheLocalQuestions() throws Exception {
		MainMenuActivity menu = staleLocalCopy();
		AlertDialog offer = waitForDialog("There is a questions update available, would you like to update?");
		// Stopping the server after the offer is shown makes the download started by Update fail.
		stopQuestionServer();

		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Update
		waitForDialog("Update failed.");
		assertEquals("2026-11-01", PreferenceManager.getString(menu, "UpdateTag", null));
		// The saved file still contains the older tag text, so the failed download did not
		// overwrite it.
		assertTrue(new FileHandler(menu).loadFromFile().contains("2026-11-01"));
		assertTrue(menu.findViewById(R.id.buttonPlayed).isClickable());
	}

	@Test
	public void anUnreadableUpdateIsNotSavedOverTheLocalQuestions() throws Exception {
		Path folder = Files.createTempDirectory("server");
		// This folder serves a newer update tag but an HTML questions body, so the download
		// returns content that is not valid JSON.
		Files.write(folder.resolve("update.json"), "{\"UpdateTag\": \"2026-12-01\"}".getBytes("UTF-8"));
		Files.write(folder.resolve("questions.json"), "<html>Internal Server Error</html>".getBytes("UTF-8"));
		// The server is assigned to the field so the shared teardown stops it. staleLocalCopy then
		// calls startQuestionServer, whose bind on the same port fails and is swallowed, and this
		// server stays in place.
		server = QuestionServer.start(QuestionServer.PORT, folder);
		MainMenuActivity menu = staleLocalCopy();
		AlertDialog offer = waitForDialog("There is a questions update available, would you like to update?");

		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Update
		waitForDialog("Update failed.");
		assertTrue(new FileHandler(menu).loadFromFile().contains("2026-11-01"));
	}

	@Test
	public void aLaterRunLoadsTheSavedQuestionsWithoutTheNetwork() throws Exception {
		Context context = app();
		// Only the saved file and a version_date one minute ahead are prepared, and no server is
		// started, so the game must come from the file.
		new FileHandler(context).savetoFile(serverQuestions());
		PreferenceManager.putString(context, "UpdateTag", "2026-12-01");
		PreferenceManager.putLong(context, "version_date", System.currentTimeMillis() + 60000);
		MainMenuActivity menu = startApp();
		assertEquals(4, app().getCurrentGame().getCategoryMap().get("Spanish Era").size());
		assertTrue(menu.findViewById(R.id.buttonLearn).isClickable());
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		startQuestionServer();
		MainMenuActivity menu = startApp();
		menu.onBackPressed();
		AlertDialog ask = waitForDialog("Are you sure you want to exit?");
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the dialog's click run before isFinishing is read: the negative button keeps
		// the menu open, and the positive one finishes it.
		idle(Duration.ZERO);
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		waitForDialog("Are you sure you want to exit?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(Duration.ZERO);
		assertTrue(menu.isFinishing());
	}

	private static String serverQuestions() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs", "server", "questions.json")), "UTF-8");
	}

	/* A later run whose stored update date has passed, with a local copy older than the server's. */
	private MainMenuActivity staleLocalCopy() throws Exception {
		startQuestionServer();
		Context context = app();
		// Swapping the newer tag text for the older one makes the saved copy older than the
		// server's. A version_date of 1 millisecond is already in the past, so startup offers the
		// update.
		new FileHandler(context).savetoFile(serverQuestions().replace("2026-12-01", "2026-11-01"));
		PreferenceManager.putString(context, "UpdateTag", "2026-11-01");
		PreferenceManager.putLong(context, "version_date", 1);
		return startApp();
	}

	@Test
	public void aboutButtonOpensTheAboutScreen() throws Exception {
		startQuestionServer();
		MainMenuActivity menu = startApp();
		menu.findViewById(R.id.buttonAbout).performClick();

		// Robolectric records the started intent instead of launching it, so the about screen is
		// built by hand from that intent.
		Intent next = shadowOf(menu).getNextStartedActivity();
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
		assertTrue(text(about, R.id.txtAbout).contains("Philippines"));
		assertEquals("contact@mail.example", text(about, R.id.email));
	}
}
