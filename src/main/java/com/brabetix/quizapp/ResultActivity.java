/*
 * Shows the result of a normal quiz round and saves it under a player name. onCreate reads the
 * right and wrong counts and the time taken from the extras, and the question count from the
 * application's current GamePlay. It derives a zero-padded percentage into perc and fills the
 * result views. The name dialog works as on the one-chance screen: its OK handler, run on a later
 * tap, capitalises the name, stores it in preferences and saves it with perc. onStart and onStop
 * report this screen to EasyTracker.
 */
package com.brabetix.quizapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.brabetix.quizapp.db.DBOperation;
import com.brabetix.quizapp.quiz.GamePlay;
import com.brabetix.quizapp.utils.Constants;
import com.brabetix.quizapp.utils.PreferenceManager;
import com.alvibex.philippineshistoryquiz.R;

public class ResultActivity extends Activity {
	/**
	 * Current game taken from the application object; used only to read the total number of
	 * questions.
	 */
	private GamePlay gamePlay;
	private int totalRights, totalWrongs;
	private String perc;
	private String timeTaken;

	InputFilter filter;
	String expression = "^[a-zA-Z0-9]{3,15}$";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_activity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			totalRights = extras.getInt("TOTALRIGHTS", 0);
			totalWrongs = extras.getInt("TOTALWRONGS", 0);
			// The time string is the "Time Taken" extra; when it is absent or empty the screen
			// shows "Unknown".
			timeTaken = extras.getString("Time Taken", null);
		}

		gamePlay = ((WesleyApplication) getApplication()).getCurrentGame();

		int totalNumberOfQuestions = 0;
		// Any exception while reading the game leaves the total at 0, and the screen still opens.
		try {

			totalNumberOfQuestions = gamePlay.getNumberOfQuestions();
		} catch (Exception e) {

		}

		// Builds the filter first, since the dialog's EditText puts this field into its filter
		// array.
		setInputTypeFilter();
		enterUserNameInTheDialog();

		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");

		TextView textQuestion = (TextView) findViewById(R.id.btnQuestions);
		textQuestion.setTypeface(font1);

		TextView textTotalQuest = (TextView) findViewById(R.id.btnTotalQuest);

		textTotalQuest.setTypeface(font1);

		TextView textQuestAns = (TextView) findViewById(R.id.btnQuestionAnswered);

		textQuestAns.setTypeface(font1);

		TextView textTotalAns = (TextView) findViewById(R.id.btnTotalAns);

		textTotalAns.setTypeface(font1);

		TextView textQuestCorrect = (TextView) findViewById(R.id.btnQuestionsCorrect);

		textQuestCorrect.setTypeface(font1);

		TextView textTotalCorrect = (TextView) findViewById(R.id.btnTotalCorrect);

		textTotalCorrect.setTypeface(font1);

		TextView textScore = (TextView) findViewById(R.id.btnScore);

		textScore.setTypeface(font1);

		TextView textTotalScore = (TextView) findViewById(R.id.btnTotalScore);

		textTotalScore.setTypeface(font1);

		TextView textTimeTaken = (TextView) findViewById(R.id.btnTimeTaken);

		textTimeTaken.setTypeface(font1);

		TextView textTotalTime = (TextView) findViewById(R.id.btnTotalTime);

		textTotalTime.setTypeface(font1);

		textTotalQuest.setText(String.valueOf(totalNumberOfQuestions));
		// The divisor is raised to 1 when nothing was answered, so the percentage is 0 rather than
		// a division by zero. The displayed answered count still uses the raw sum.
		int attemptedQuestions = totalRights + totalWrongs;

		if (attemptedQuestions <= 0) {
			attemptedQuestions = 1;
		}

		textTotalAns.setText(String.valueOf(totalRights + totalWrongs));
		textTotalCorrect.setText(String.valueOf(totalRights));

		float totalAns = attemptedQuestions;
		// Float division, then a cast that truncates toward zero: 2 right out of 3 gives 0.6666667
		// * 100 = 66.66667, shown as "66%".
		float proportion = (float) totalRights / totalAns;
		int percentage = (int) (proportion * 100);
		perc = String.valueOf(percentage) + "%";

		// Single digits get a leading zero, so 5 becomes "05%".
		if (percentage < 10) {
			perc = "0" + String.valueOf(percentage) + "%";
		}

		textTotalScore.setText(perc);

		if (!TextUtils.isEmpty(timeTaken)) {
			textTotalTime.setText(timeTaken);
		} else {
			textTotalTime.setText("Unknown");
		}

		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		// Closes this screen before opening the mode menu, so it is not left on the back stack.
		navigationBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
				Intent intent = new Intent(ResultActivity.this,
						ModeMenuActivity.class);
				startActivity(intent);
			}
		});

	}

	private void setInputTypeFilter() {
		// Keeps letters, digits and space characters and drops everything else; a
		// SpannableStringBuilder is edited in place, while any other source is copied.
		filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {

				if (source instanceof SpannableStringBuilder) {
					SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
					// Deletes from the end so earlier indexes stay valid after each removal.
					for (int i = end - 1; i >= start; i--) {
						char currentChar = source.charAt(i);
						if (!Character.isLetterOrDigit(currentChar)
								&& !Character.isSpaceChar(currentChar)) {
							sourceAsSpannableBuilder.delete(i, i + 1);
						}
					}
					return source;
				} else {
					StringBuilder filteredStringBuilder = new StringBuilder();
					for (int i = start; i < end; i++) {
						char currentChar = source.charAt(i);
						if (Character.isLetterOrDigit(currentChar)
								|| Character.isSpaceChar(currentChar)) {
							filteredStringBuilder.append(currentChar);
						}
					}
					return filteredStringBuilder.toString();
				}

			}
		};

	}

	private void enterUserNameInTheDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle(R.string.enterUserName);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(30, 0, 30, 0);

		final EditText userName = new EditText(this);
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");

		userName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
		userName.setTypeface(font1);
		layout.addView(userName, params);
		builder.setView(layout);
		// Character filtering runs first, then the 15-character length cap.
		userName.setFilters(new InputFilter[] { filter,
				new InputFilter.LengthFilter(15) });
		userName.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		userName.setLines(1);

		// Prefills the last saved name with its first letter upper-cased and the rest lower-cased.
		String defValue = PreferenceManager.getString(this, "USERNAME", null);
		if (defValue == null)
			userName.setText("");
		else {
			defValue = defValue.toLowerCase();
			defValue = Character.toString(defValue.charAt(0)).toUpperCase()
					+ defValue.substring(1);
			userName.setText(defValue);
		}
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		// The positive button exists only after show(). Its own click listener stops the dialog
		// from closing on taps where the name is blank.
		Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

		Typeface fontCanar = Typeface.createFromAsset(getAssets(),
				"CanarsieSlab.ttf");
		button.setTypeface(fontCanar);
		button.setTextSize(20);
		button.setTextColor(Color.WHITE);
		button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bgbutton));
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String uName = userName.getText().toString();
				// Trims and collapses runs of spaces to one before the blank check, so "  bo   ray
				// " becomes "bo ray".
				uName = uName.trim().replaceAll("( )+", " ").trim();
				if (!TextUtils.isEmpty(uName)) {

					alertDialog.dismiss();
					// The name is non-empty here, so charAt(0) is valid; "BO ray" becomes "Bo
					// ray".
					uName = uName.toLowerCase();
					uName = Character.toString(uName.charAt(0)).toUpperCase()
							+ uName.substring(1);

					PreferenceManager.putString(ResultActivity.this,
							"USERNAME", uName);
					DBOperation db = DBOperation
							.getInstance(getApplicationContext());
					// The final argument is 1 here and 2 on the one-chance result screen.
					db.storeScoreData(uName, perc, Constants.getDate(),
							System.currentTimeMillis(), 1);

				} else {
					Toast.makeText(ResultActivity.this, "Enter username",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with activityStop in onStop, so the tracker sees this screen start and stop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Removes only trailing characters at or below a space, such as tabs and newlines. st stays 0,
	 * so leading whitespace remains: "  ab \t" becomes "  ab".
	 */
	public String trimStr(String str) {
		int len = str.length();
		int st = 0;

		char[] val = str.toCharArray();

		while ((st < len) && (val[len - 1] <= ' ')) {
			len--;

		}
		return str.substring(st, len);
	}

}
