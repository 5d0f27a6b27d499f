/*
 * Shows the outcome of a speed round and records it under a player name. onCreate reads the
 * question and wrong-answer counts from the launching Intent. It builds the input filter, opens a
 * name dialog that cannot be cancelled, then derives the score and percentage and fills the result
 * views. The OK button of the dialog saves the cleaned name in preferences and stores a score row
 * through DBOperation. Both the navigation area and the back key lead to ModeMenuActivity.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabetix.quizapp.db.DBOperation;
import com.brabetix.quizapp.utils.Constants;
import com.brabetix.quizapp.utils.PreferenceManager;
import com.alvibex.philippineshistoryquiz.R;

//Shows the result of a speed round

public class SpeedRoundResultActivity extends Activity {

	/**
	 * Extra keys that the launching Intent must use for the question total and the wrong-answer
	 * count.
	 */
	private static String TOTAL_QUESTIONS_ASKED = "TotalQuesionsAsked";
	private static String WRONG_ANSWERS = "wrong_ans";
	Typeface canarFont;
	InputFilter filter;
	/**
	 * Both counts stay 0 when the Intent carries no extras.
	 */
	int numOfQs, wrongAns;
	long score;
	String expression = "^[a-zA-Z0-9]{3,15}$";
	/**
	 * Percentage text such as "70%". It is set in onCreate and read later by the dialog's OK
	 * listener when it saves the score.
	 */
	private String perc;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speed_round_result);
		canarFont = Typeface.createFromAsset(getAssets(), "CanarsieSlab.ttf");
		
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			numOfQs = extras.getInt(TOTAL_QUESTIONS_ASKED);
			wrongAns = extras.getInt(WRONG_ANSWERS);
		}
		
		Typeface font1 = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");
		
		// Must run before enterUserNameInTheDialog, because the dialog installs the filter field
		// on its EditText, and that field is null until this call.
		setInputTypeFilter();
		
		//Calling for the dialog so that 
		//the user can enter their name.
		enterUserNameInTheDialog();

		//Getting the scores
		final int correctQs = numOfQs - wrongAns;
		// With S = Constants.SCORE_PER_QUESTION, 10 questions and 3 wrong give correctQs 7,
		// userScore 7S and totalScore 10S, so the text reads "7S/10S".
		final int totalScore = numOfQs * Constants.SCORE_PER_QUESTION;
		int userScore = correctQs * Constants.SCORE_PER_QUESTION;
		final String scoreStr = (userScore + "/" + totalScore);
		// Integer division truncates, so 2 correct out of 3 gives 66, not 67. The S factor cancels
		// out, leaving correctQs * 100 / numOfQs.
		final long percentage = (userScore * 100) / (totalScore);
		perc = (String.valueOf(percentage) + "%");
		
		//If less than 10
		if (percentage < 10) {
			// Pads single-digit results to two digits, so 5 becomes "05%". A result of 0 becomes
			// "00%".
			perc = ("0" + String.valueOf(percentage) + "%");
		}
		
		//Setting the fonts and then also the texts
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
		// This view shows the number of correct answers, while btnScorePerHint below shows the
		// total number of questions asked.
		textTotalQuest.setText(String.valueOf(correctQs));
		
		TextView textScorePerHint = (TextView) findViewById(R.id.btnScorePerQText);
		textScorePerHint.setTypeface(font1);
		
		TextView btnScorePerQs = (TextView) findViewById(R.id.btnScorePerQs);
		btnScorePerQs.setTypeface(font1);
		btnScorePerQs.setText(String.valueOf(Constants.SCORE_PER_QUESTION));

		TextView btnScorePerHintText = (TextView) findViewById(R.id.btnScorePerHintText);
		btnScorePerHintText.setTypeface(font1);
		
		TextView btnScorePerHint = (TextView) findViewById(R.id.btnScorePerHint);
		btnScorePerHint.setTypeface(font1);
		btnScorePerHint.setText(String.valueOf(numOfQs));
		
		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		navigationBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes this screen before opening the mode menu, so the result screen is not
				// left on the back stack.
				finish();
				Intent intent = new Intent(SpeedRoundResultActivity.this,
						ModeMenuActivity.class);
				startActivity(intent);
			}
		});
	}

	//Invoked whenever the UP button is pressed
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Returns to the parent activity declared for this one in the manifest.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	//function asking the user to enter their name 
	private void enterUserNameInTheDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The player cannot close the dialog without confirming a name.
		builder.setCancelable(false);
		builder.setTitle(R.string.enterUserName);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(30, 0, 30, 0);
		final EditText userName = new EditText(this);
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");

		userName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
		userName.setTypeface(font1);

		layout.addView(userName, params);
		builder.setView(layout);
		// Input keeps only letters, digits and space characters, up to 15 characters.
		userName.setFilters(new InputFilter[] {
				filter, new InputFilter.LengthFilter(15) });
		userName.setGravity(Gravity.CENTER);
		userName.setLines(1);

		String defValue = PreferenceManager.getString(this, "USERNAME", null);

		if (defValue == null) {
			userName.setText("");
		} else {
			// Pre-fills the last saved name with only its first letter in capitals, so "mARIA"
			// shows as "Maria".
			defValue = defValue.toLowerCase();
			defValue = Character.toString(defValue.charAt(0)).toUpperCase()
					+ defValue.substring(1);
			userName.setText(defValue);
		}

		/*
		 * Setting positive button
		 */
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		// The button exists only after show(). A View listener is set on it here, replacing the
		// dialog's default handling, so an empty name leaves the dialog open instead of closing
		// it.
		Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		Typeface fontCanar = Typeface.createFromAsset(getAssets(),
				"CanarsieSlab.ttf");
		button.setTypeface(fontCanar);
		button.setTextSize(20);
		button.setTextColor(Color.WHITE);
		button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bgbutton));
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Get String from UserName EditText
				String uName = userName.getText().toString();

				//Remove all the excess spacing.
				uName = uName.trim().replaceAll("( )+", " ").trim();

				// An empty name shows a toast and keeps the dialog open for another try.
				if (!TextUtils.isEmpty(uName)) {
					alertDialog.dismiss();
					
					//Sets the first letter into Capital
					uName = uName.toLowerCase();
					// Trimming, collapsing spaces and capitalising turn "  jOSE   rizal " into
					// "Jose rizal", the form saved both to preferences and to the database.
					uName = Character.toString(uName.charAt(0))
							.toUpperCase() + uName.substring(1);
					PreferenceManager.putString(SpeedRoundResultActivity.this,
							"USERNAME", uName);
					DBOperation db = DBOperation.getInstance(getApplicationContext());
					// Stores the name, the percentage text, the current date and the time in
					// milliseconds, with the literal mode value 3.
					db.storeScoreData(uName, perc, Constants.getDate(),
							System.currentTimeMillis(), 3);
				} else {
					Toast.makeText(SpeedRoundResultActivity.this,
							"Enter username", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
	}
	
	/**
	 * Builds the filter that strips every character that is neither a letter, a digit nor a space
	 * character.
	 */
	private void setInputTypeFilter() {
		filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				if (source instanceof SpannableStringBuilder) {
					SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
					// Deletes in place from the end backwards, so each removal does not shift the
					// characters still to be checked.
					for (int i = end - 1; i >= start; i--) {
						char currentChar = source.charAt(i);
						if (!Character.isLetterOrDigit(currentChar)
								&& !Character.isSpaceChar(currentChar)) {
							sourceAsSpannableBuilder.delete(i, i + 1);
						}
					}
					return source;
				} else {
					// For other sources it copies only the allowed characters, so "ab-c!" becomes
					// "abc". A non-null return replaces the typed text.
					StringBuilder filteredStringBuilder = new StringBuilder();
					for (int i = start; i < end; i++) {
						char currentChar = source.charAt(i);
						if (Character.isLetterOrDigit(currentChar)
								|| Character.isSpaceChar(currentChar)) {
							filteredStringBuilder.append(currentChar);
						}
					}

					source = filteredStringBuilder.toString();
					return source;
				}
			}
		};
	}
	
	//Go to the modemenuactivity upon pressing the back button
	public void onBackPressed() {
		// Opens the mode menu and then finishes, in place of the default back behaviour.
		Intent intent = new Intent(this,
				ModeMenuActivity.class);
		startActivity(intent);
		finish();
	}
}
