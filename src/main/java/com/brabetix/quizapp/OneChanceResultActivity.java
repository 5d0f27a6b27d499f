/*
 * Shows the result of a one-chance round and saves it under a player name. onCreate reads the
 * score, the number of questions asked and the hints used from the intent extras. It turns them
 * into a zero-padded percentage in the perc field and fills the score views. The name dialog is
 * opened before perc is computed, but its OK handler runs only on a later tap, by which time perc
 * is set. That handler filters and capitalises the name, stores it in preferences and saves it
 * with perc through DBOperation. Both the bottom button and back lead to ModeMenuActivity.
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

import com.brabetix.quizapp.db.DBOperation;
import com.brabetix.quizapp.utils.Constants;
import com.brabetix.quizapp.utils.PreferenceManager;
import com.alvibex.philippineshistoryquiz.R;

public class OneChanceResultActivity extends Activity {
	/**
	 * Extra keys the launching screen must use; getLong and getInt fall back to 0 when a key is
	 * absent.
	 */
	private static String SCORE = "Score";
	private static String TOTAL_QUESTIONS_ASKED = "TotalQuesionsAsked";
	private static String HINTS_USED = "hints_used";

	Typeface canarFont;
	InputFilter filter;
	String expression = "^[a-zA-Z0-9]{3,15}$";

	long score;
	int numOfQs, hints;
	/**
	 * Percentage text shown on screen and saved with the player name; written in onCreate and read
	 * later by the dialog's OK handler.
	 */
	private String perc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_chance_result);

		Bundle extras = getIntent().getExtras();
		// Without extras, score, numOfQs and hints all keep their default of 0.
		if (extras != null) {
			score = extras.getLong(SCORE, 0);
			numOfQs = extras.getInt(TOTAL_QUESTIONS_ASKED);
			hints = extras.getInt(HINTS_USED);
		}

		// The filter must exist before the dialog is built, because enterUserNameInTheDialog
		// places this field in the EditText's filter array; reversing the two calls would put null
		// there.
		setInputTypeFilter();
		enterUserNameInTheDialog();

		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");

		// Highest score reachable for the number of questions asked.
		int totalScore = numOfQs * Constants.SCORE_PER_QUESTION;
		String scoreStr = score + "/" + totalScore;
		// Long integer division truncates: with a total of 20 and a score of 7, 700 / 20 gives 35,
		// shown as "35%".
		long percentage = score * 100 / totalScore;
		perc = String.valueOf(percentage) + "%";

		// Pads single-digit values to two digits, so 5 becomes "05%"; 10 and above are left as
		// they are.
		if (percentage < 10) {
			perc = "0" + String.valueOf(percentage) + "%";
		}

		TextView scorePer = (TextView) findViewById(R.id.txtScorePerText);
		scorePer.setTypeface(font1);
		TextView scorePerTxt = (TextView) findViewById(R.id.txtScorePer);
		scorePerTxt.setTypeface(font1);

		scorePerTxt.setText(perc);

		TextView textScore = (TextView) findViewById(R.id.btnScore);
		textScore.setTypeface(font1);

		TextView textTotalScore = (TextView) findViewById(R.id.btnTotalScore);
		textTotalScore.setTypeface(font1);
		textTotalScore.setText(scoreStr);

		TextView textQuestion = (TextView) findViewById(R.id.btnQuestions);
		textQuestion.setTypeface(font1);

		TextView textTotalQuest = (TextView) findViewById(R.id.btnTotalQuest);
		textTotalQuest.setTypeface(font1);
		textTotalQuest.setText(String.valueOf(numOfQs));

		TextView textHint = (TextView) findViewById(R.id.btnHint);
		textHint.setTypeface(font1);
		TextView numOfHintsUsed = (TextView) findViewById(R.id.btnNoOfHint);
		numOfHintsUsed.setTypeface(font1);
		numOfHintsUsed.setText(String.valueOf(hints));

		TextView textScorePerHint = (TextView) findViewById(R.id.btnScorePerQText);
		textScorePerHint.setTypeface(font1);
		TextView btnScorePerQs = (TextView) findViewById(R.id.btnScorePerQs);
		btnScorePerQs.setTypeface(font1);
		TextView btnScorePerHintText = (TextView) findViewById(R.id.btnScorePerHintText);
		btnScorePerHintText.setTypeface(font1);
		TextView btnScorePerHint = (TextView) findViewById(R.id.btnScorePerHint);
		btnScorePerHint.setTypeface(font1);

		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		// Closes this screen and opens the mode menu, so this result screen is not left on the
		// back stack.
		navigationBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
				Intent intent = new Intent(OneChanceResultActivity.this,
						ModeMenuActivity.class);
				startActivity(intent);
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) item navigates to the parent activity declared for this screen; every
		// other item goes to the default handling.
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void setInputTypeFilter() {
		// Keeps only letters, digits and space characters. Every other character is dropped,
		// whichever branch handles the input.
		filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {

				if (source instanceof SpannableStringBuilder) {
					SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
					// Walks from the end so that deleting a character does not shift the positions
					// of characters not yet checked; the builder is edited in place and returned.
					for (int i = end - 1; i >= start; i--) {
						char currentChar = source.charAt(i);
						if (!Character.isLetterOrDigit(currentChar)
								&& !Character.isSpaceChar(currentChar)) {
							sourceAsSpannableBuilder.delete(i, i + 1);
						}
					}
					return source;
				} else {
					// For other sources a new string of the kept characters is returned, for
					// example "ab-c!" becomes "abc".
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
		// Left and right margins of 30 pixels keep the field away from the dialog edges.
		params.setMargins(30, 0, 30, 0);

		final EditText userName = new EditText(this);
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");

		userName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
		userName.setTypeface(font1);
		layout.addView(userName, params);
		builder.setView(layout);
		// The character filter runs first, then LengthFilter caps the text at 15 characters.
		userName.setFilters(new InputFilter[] { filter,
				new InputFilter.LengthFilter(15) });
		userName.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		userName.setLines(1);

		// Prefills the field with the last saved name, lower-cased and with its first letter
		// upper-cased, so "jOHN" shows as "John".
		String defValue = PreferenceManager.getString(this, "USERNAME", null);
		if (defValue == null)
			userName.setText("");
		else {
			defValue = defValue.toLowerCase();
			defValue = Character.toString(defValue.charAt(0)).toUpperCase()
					+ defValue.substring(1);
			userName.setText(defValue);
		}
		// A listener is passed so that the positive button is created; it is replaced after show()
		// with one that can keep the dialog open.
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		// The button is available only after show(). Setting its own click listener stops the
		// dialog from closing on every tap, so it stays up until a name is given.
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
				// Trims the text and collapses runs of spaces, so "  ann   lee " becomes "ann
				// lee".
				uName = uName.trim().replaceAll("( )+", " ").trim();
				// A blank name shows a toast and leaves the dialog open. Because
				// setCancelable(false) is set, the dialog cannot be dismissed any other way.
				if (!TextUtils.isEmpty(uName)) {

					alertDialog.dismiss();

					// The name is non-empty here, so charAt(0) is in range; "aNN lee" becomes "Ann
					// lee".
					uName = uName.toLowerCase();
					uName = Character.toString(uName.charAt(0)).toUpperCase()
							+ uName.substring(1);

					PreferenceManager.putString(OneChanceResultActivity.this,
							"USERNAME", uName);
					DBOperation db = DBOperation
							.getInstance(getApplicationContext());
					// Saves name, percentage text, date and current time in milliseconds; the
					// final argument is 2 here and 1 in ResultActivity.
					db.storeScoreData(uName, perc, Constants.getDate(),
							System.currentTimeMillis(), 2);

				} else {
					Toast.makeText(OneChanceResultActivity.this,
							"Enter username", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back opens the mode menu and closes this screen instead of returning to the previous
		// activity.
		Intent intent = new Intent(this, ModeMenuActivity.class);
		startActivity(intent);
		finish();
	}

}
