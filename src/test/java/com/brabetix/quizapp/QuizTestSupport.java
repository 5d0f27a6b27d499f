package com.brabetix.quizapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvibex.philippineshistoryquiz.R;

import com.brabetix.quizapp.db.DBOperation;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.QuestionServer;

/* What the app's tests share: the question server stand-in, waiting for background work, dialogs. */
public abstract class QuizTestSupport {

	/**
	 * The four answer buttons, in the order pick tries them.
	 */
	private static final int[] ANSWERS = { R.id.radioButtonAnsOne, R.id.radioButtonAnsTwo,
			R.id.radioButtonAnsThree, R.id.radioButtonAnsFour };

	/**
	 * Null when this test started no server itself, including when the port was already taken.
	 */
	protected HttpServer server;

	/* The screens started so far, to move them through their lifecycle */
	private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

	@Before
	public void startClean() throws Exception {
		// Drops the previous test's controllers so leaveAndReturn and close cannot reach old
		// screens.
		screens.clear();
		// Static singletons outlive one test
		setStatic(DBOperation.class, "operations", null);
		// Also resets the rate prompt, so each test starts as a fresh process.
		setStatic(AppRater.class, "rate", null);
	}

	@After
	public void stopServer() {
		// Runs even after a failed test, so the port is free for the next one.
		stopQuestionServer();
	}

	protected void startQuestionServer() throws Exception {
		try {
			// Fixed port, so a second start in the same test hits BindException and the first
			// server keeps serving.
			server = QuestionServer.start(QuestionServer.PORT, Paths.get("stubs", "server"));
		} catch (BindException e) {
			// the stand-in started by hand (README) serves there already
		}
	}

	protected void stopQuestionServer() {
		if (server != null) {
			// Zero means stop at once without waiting for open exchanges.
			server.stop(0);
			server = null;
		}
	}

	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		// The fields are private.
		field.setAccessible(true);
		field.set(null, value);
	}

	/* Runs the main looper until done holds, while AsyncTasks and downloads work in the background. */
	protected static void idleUntil(BooleanSupplier done) {
		// A ten-second cap, so a hung download fails the test instead of blocking it.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// idle runs only what is already queued; background threads post results later, hence
			// the loop.
			shadowOf(getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				// Gives background threads time to post before the next idle.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static WesleyApplication app() {
		return (WesleyApplication) RuntimeEnvironment.getApplication();
	}

	/* Starts the manifest's launcher activity as Android does and waits until the questions are loaded. */
	protected static MainMenuActivity startApp() throws Exception {
		// Goes through the manifest, so the test breaks if the launcher stops being the main menu.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity menu = show(launcher, launch);
		// Callers need a reachable server or a saved copy, or this times out.
		idleUntil(() -> app().getCurrentGame() != null);
		return (MainMenuActivity) menu;
	}

	/* Main menu -> PLAY, with the questions from the server stand-in. */
	protected ModeMenuActivity modeMenu() throws Exception {
		// Keeps a server the test set up itself.
		if (server == null) {
			startQuestionServer();
		}
		MainMenuActivity menu = startApp();
		menu.findViewById(R.id.buttonPlayed).performClick();
		return next(menu, ModeMenuActivity.class);
	}

	/* Waits for the screen that from starts next, checks it is a cls, and starts it as Android does. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Screens start after clicks, timers or downloads finish, so wait for the intent; peek
		// leaves it in place.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		// Unlike peek, this removes the intent, so a later next waits for a new one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return show(cls, intent);
	}

	private static <T extends Activity> T show(Class<T> cls, Intent intent) {
		// setup drives the screen through create, start and resume, as when it is first shown.
		ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
		// Registered so leaveAndReturn and close can drive it; a screen not started through show
		// has no entry.
		screens.put(screen.get(), screen);
		return screen.get();
	}

	/* The user leaves the screen (Home, or a screen opened over it) and comes back to it. */
	protected static void leaveAndReturn(Activity activity) {
		// The order Android uses when a stopped screen comes back to the front.
		screens.get(activity).pause().stop().restart().start().resume();
		idle(Duration.ZERO);
	}

	/* The screen is closed: Back, Up, or the system ending it. */
	protected static void close(Activity activity) {
		screens.get(activity).pause().stop().destroy();
	}

	protected static AlertDialog waitForDialog(String message) {
		// Only the latest dialog counts; String.valueOf turns a missing message into text instead
		// of null.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/* The category picker that screen shows. */
	protected static DialogFragment picker(FragmentActivity screen) {
		// Runs pending fragment transactions so the dialog is attached.
		idle(Duration.ZERO);
		// The category picker and the rate prompt both use this tag.
		return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("catDialog");
	}

	/* Picks the right or a wrong answer to the question shown under root. */
	protected static void pick(View root, boolean right) {
		String shown = text(root, R.id.textViewQuestion);
		// The shown question's category is not known, so every category is searched.
		for (List<Question> questions : app().getCurrentGame().getCategoryMap().values()) {
			for (Question question : questions) {
				if (question.getQuestion().equals(shown)) {
					for (int id : ANSWERS) {
						RadioButton button = root.findViewById(id);
						// Comparing with right picks the first correct button when right is true,
						// otherwise the first wrong one.
						if (button.getText().toString().equals(question.getCorrectAnswer()) == right) {
							button.performClick();
							return;
						}
					}
				}
			}
		}
		// Reached when no category holds the shown text.
		fail("no question shown");
	}

	protected static void idle(Duration duration) {
		shadowOf(getMainLooper()).idleFor(duration);
	}

	protected static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	protected static String text(Activity activity, int id) {
		return text(root(activity), id);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/* Types the name into the result's name dialog and presses OK. */
	protected static AlertDialog saveName(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's view has the name field as its first child.
		EditText field = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		field.setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	/* Main menu -> SCORES -> the mode's button. */
	protected static ScoresActivity scoresOf(int modeButton) throws Exception {
		// Starts no server; callers start one first or rely on a saved copy.
		MainMenuActivity menu = startApp();
		menu.findViewById(R.id.buttonOptions).performClick();
		ScoreMenuActivity scoreMenu = next(menu, ScoreMenuActivity.class);
		scoreMenu.findViewById(modeButton).performClick();
		return next(scoreMenu, ScoresActivity.class);
	}
}
