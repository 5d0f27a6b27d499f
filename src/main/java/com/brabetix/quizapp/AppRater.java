/*
 * Counts app launches in the "apprater" preferences file and shows a RateMyApp dialog once the
 * count reaches a threshold read from a string resource. `app_launched` must run first, because it
 * stores the `FragmentActivity` in the static `ctx` that `showRateDialog` and `performAppReview`
 * use. The dialog's button callbacks write their choice through the same editor: review and never
 * set NEVER, which stops all later counting, while later resets the count and switches the
 * threshold to the reminder value.
 */
package com.brabetix.quizapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.brabetix.quizapp.AsyncInterface.IApprateCallBacks;
import com.alvibex.philippineshistoryquiz.R;

public class AppRater {

	private final static String LAUNCH_COUNT = "launch_count";
	private final static String NEVER = "NEVER";
	private final static String LATER = "LATER";
	/**
	 * Re-read on every `app_launched`, so it depends on the LATER flag; `Integer.valueOf` throws
	 * `NumberFormatException` if the resource is not a plain integer.
	 */
	private static int LAUNCHES_UNTIL_PROMPT;

	private static FragmentActivity ctx;
	/**
	 * Kept static so a second call while the dialog is still added does not stack another dialog.
	 */
	private static RateMyApp rate;

	public static void app_launched(Context mContext) {
		ctx = (FragmentActivity) mContext;
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean(NEVER, false)) {
			return;
		}

		// After "Later" the count was reset to 0, so the reminder value counts launches from that
		// press rather than from install.
		if (prefs.getBoolean(LATER, false)) {
			String count = ctx.getResources().getString(R.string.reminder);
			LAUNCHES_UNTIL_PROMPT = Integer.valueOf(count);
		} else {
			String count = ctx.getResources().getString(R.string.first_launch);
			LAUNCHES_UNTIL_PROMPT = Integer.valueOf(count);
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launch_count);

		// Prompt once the required number of launches is reached
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(ctx, editor);
		}
		// Commits the new count; the button callbacks commit their own changes later through this
		// same captured editor.
		editor.commit();
	}

	public static void showRateDialog(Context mContext,
			final SharedPreferences.Editor editor) {
		FragmentTransaction ft = ctx.getSupportFragmentManager()
				.beginTransaction();
		if (rate == null || !rate.isAdded()) {
			rate = new RateMyApp();
			rate.setCancelable(false);
			rate.show(ft, "catDialog");
			// The callbacks are attached after `show()`, and only when a new dialog is created; a
			// null editor means the button choice is not saved.
			rate.apprateCallBacks = new IApprateCallBacks() {

				@Override
				public void onReviewButtonPressed() {
					if (editor != null) {
						editor.putBoolean(NEVER, true);
						editor.commit();
					}
					AppRater.performAppReview();
				}

				@Override
				public void onNeverButtonPressed() {
					if (editor != null) {
						editor.putBoolean(NEVER, true);
						editor.commit();
					}
				}

				@Override
				public void onLaterButtonPressed() {
					if (editor != null) {
						editor.putLong(LAUNCH_COUNT, 0);
						editor.putBoolean(LATER, true);
						editor.commit();
					}
				}

			};
		}
	}

	protected static void performAppReview() {
		try {
			// Opens the store listing for this package; with no handler for the market scheme, a
			// toast is shown instead.
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + ctx.getPackageName())));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(ctx, "No Google Play Store installed on device",
					Toast.LENGTH_SHORT).show();
		}

	}

	public static final String getApplicationName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
		}
		// Falls back to "QuizApp" when the package lookup throws.
		return (String) (applicationInfo != null ? packageManager
				.getApplicationLabel(applicationInfo) : "QuizApp");
	}

}
