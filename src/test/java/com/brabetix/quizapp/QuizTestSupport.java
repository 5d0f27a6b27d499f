package com.brabetix.quizapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabetix.quizapp.db.DBOperation;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.QuestionServer;

/* What the app's tests share: the question server stand-in, waiting for background work, dialogs. */
public abstract class QuizTestSupport {

	protected HttpServer server;

	@Before
	public void startClean() throws Exception {
		// Static singletons outlive one test
		setStatic(DBOperation.class, "operations", null);
		setStatic(AppRater.class, "rate", null);
	}

	@After
	public void stopServer() {
		stopQuestionServer();
	}

	protected void startQuestionServer() throws Exception {
		try {
			server = QuestionServer.start(QuestionServer.PORT, Paths.get("stubs", "server"));
		} catch (BindException e) {
			// the stand-in started by hand (README) serves there already
		}
	}

	protected void stopQuestionServer() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/* Runs the main looper until done holds, while AsyncTasks and downloads work in the background. */
	protected static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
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
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
		idleUntil(() -> app().getCurrentGame() != null);
		return (MainMenuActivity) menu;
	}

	/* Waits for the screen that from starts next, checks it is a cls, and starts it as Android does. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static AlertDialog waitForDialog(String message) {
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void idle(Duration duration) {
		shadowOf(getMainLooper()).idleFor(duration);
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
