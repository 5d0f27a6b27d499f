/*
 * Runs one question of a one-chance quiz run; every correct answer relaunches this activity with
 * the score, the count of correct answers and the hints used carried in intent extras. onCreate
 * restores those counters, asks the shared GamePlay for the question at the current count and
 * starts a 20-second countdown. A correct answer adds SCORE_PER_QUESTION and relaunches. A wrong
 * answer, a timeout or the quit button ends the run at OneChanceResultActivity, or returns to
 * ModeMenuActivity when nothing has been answered yet. A hint costs SCORE_PER_HINT once per
 * question, and Back presses are ignored.
 */
package com.brabetix.quizapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.loopj.android.image.SmartImageView;
import com.brabetix.quizapp.quiz.GamePlay;
import com.brabetix.quizapp.utils.Constants;
import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;

public class OneChanceActivity extends Activity {

	/* One Chance */

	private static String SCORE = "Score";
	private static String TOTAL_QUESTIONS_ASKED = "TotalQuesionsAsked";
	private static String HINTS_USED = "hints_used";
	/**
	 * The running score for the whole run; a hint's cost is taken at once and given back if the
	 * question is then lost.
	 */
	private long score;
	private GamePlay currentGame;
	/**
	 * numOfQs counts correct answers so far and also picks the next question; hints counts hints
	 * used across the whole run.
	 */
	private int numOfQs, hints;
	private Button hint;
	private Question currentQ;
	/**
	 * Applies to the current question only; each question is a fresh instance, so onCreate resets
	 * it.
	 */
	private boolean isHintUsed;
	/**
	 * Kept so that every exit path can cancel it; otherwise onFinish could still fire after
	 * leaving and trigger a second navigation.
	 */
	private CountDownTimer waitTimer;
	private Typeface canarFont;
	private String timeTaken;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.one_chance_mode);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		isHintUsed = false;
		score = 0;
		numOfQs = 0;
		hints = 0;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The score is read as a long with a default of 0, matching the long that this class
			// puts in its own intents.
			score = extras.getLong(SCORE, 0);
			numOfQs = extras.getInt(TOTAL_QUESTIONS_ASKED);
			hints = extras.getInt(HINTS_USED);
		}

		Typeface font = Typeface.createFromAsset(getAssets(),
				"CanarsieSlab.ttf");
		canarFont = font;

		TextView sc = (TextView) this
				.findViewById(R.id.textViewQuestionNumber);
		// Shown 1-based: after 2 correct answers the label reads "Question 3".
		sc.setText("Question " + String.valueOf(numOfQs + 1));
		sc.setTypeface(font);

		Button quitQuizButton = (Button) this
				.findViewById(R.id.buttonQuitQuiz);
		quitQuizButton.setTypeface(font);
		quitQuizButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTheModeMenuOrToResultActivity();
            }
        } );

		currentGame = ((WesleyApplication) getApplication()).getCurrentGame();
		currentQ = currentGame.getNextQuestionForOneNextChance(numOfQs);
		if (currentQ == null) {
			// When no further question comes back, one question's score is subtracted before the
			// result screen is shown.
			score = score - Constants.SCORE_PER_QUESTION;
			goToTheOneChanceResultScreen();
		} else {
			timeTaken = null;
			loadViews();
			startCountDown(20);
		}
	}

	protected void goToTheModeMenuOrToResultActivity() {
		if (waitTimer != null) {
			waitTimer.cancel();
			waitTimer = null;
		}
		// A loss with zero correct answers goes back to the mode menu without a result screen or
		// any score change.
		if (numOfQs <= 0) {
			gotTheModeMenu();
		} else {
			// The hint used on the lost question is uncounted and its cost refunded before the
			// loss penalty. A score S with a hint becomes S - HINT, then S - HINT + HINT -
			// QUESTION = S - QUESTION.
			if (isHintUsed) {
				hints = hints - 1;
				score += Constants.SCORE_PER_HINT;
			}
			score = score - Constants.SCORE_PER_QUESTION;
			goToTheOneChanceResultScreen(); // Loose
		}
	}

	private void gotTheModeMenu() {
		Intent intent = new Intent(this, ModeMenuActivity.class);
		startActivity(intent);
		finish();
	}

	private void goToTheOneChanceResultScreen() {
		Intent intent = new Intent(this, OneChanceResultActivity.class);
		intent.putExtra(SCORE, score);
		intent.putExtra(TOTAL_QUESTIONS_ASKED, numOfQs);
		intent.putExtra(HINTS_USED, hints);
		startActivity(intent);
		// Finishing keeps the finished question off the back stack; goToNextQuestion and
		// gotTheModeMenu do the same.
		finish();
	}

	private void loadViews() {
		Typeface catfont = Typeface.createFromAsset(getAssets(),
				"CanarsieSlab.ttf");
		TextView category = (TextView) this
				.findViewById(R.id.textViewCategory);
		category.setTypeface(catfont);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");

		TextView questionText = (TextView) this
				.findViewById(R.id.textViewQuestion);
		questionText.setTypeface(font);

		final RadioButton radioButton1 = (RadioButton) this
				.findViewById(R.id.radioButtonAnsOne);
		final RadioButton radioButton2 = (RadioButton) this
				.findViewById(R.id.radioButtonAnsTwo);
		final RadioButton radioButton3 = (RadioButton) this
				.findViewById(R.id.radioButtonAnsThree);
		final RadioButton radioButton4 = (RadioButton) this
				.findViewById(R.id.radioButtonAnsFour);
		SmartImageView myImage = (SmartImageView) this
				.findViewById(R.id.imageViewQues);

		questionText.setText(currentQ.getQuestion());
		category.setText(currentQ.getCategory());

		// The list needs at least four options; get(3) throws on a shorter list.
		ArrayList<String> list = currentQ.getOptionsList();
		radioButton1.setText(list.get(0));
		radioButton1.setTypeface(font);
		radioButton2.setText(list.get(1));
		radioButton2.setTypeface(font);
		radioButton3.setText(list.get(2));
		radioButton3.setTypeface(font);
		radioButton4.setText(list.get(3));
		radioButton4.setTypeface(font);
		hint = (Button) this.findViewById(R.id.buttonIdea);
		final String hintText = currentQ.getHint();

		hint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The hint button is disabled while the dialog is open; the dialog's OK button
				// re-enables it.
				hint.setClickable(false);
				// Only the first press per question deducts SCORE_PER_HINT and counts a hint;
				// later presses just show the text again.
				if (!isHintUsed) {
					score = score - Constants.SCORE_PER_HINT;
					isHintUsed = true;
					hints = hints + 1; // increment hints
					createDialogHint(hintText);
				} else {
					createDialogHint(hintText);
				}
			}
		});

		radioButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The answer is matched by the button's text, so an option must equal
				// getCorrectAnswer exactly, case included.
				goForDecision(radioButton1.getText().toString());
				radioButton1.setClickable(false);
			}
		});

		radioButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goForDecision(radioButton2.getText().toString());
				radioButton2.setClickable(false);
			}
		});

		radioButton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goForDecision(radioButton3.getText().toString());
				radioButton3.setClickable(false);
			}
		});

		radioButton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goForDecision(radioButton4.getText().toString());
				radioButton4.setClickable(false);
			}
		});

		// An image loads only when a non-empty name is given; any exception from loading is
		// caught, and the question shows without an image.
		if (currentQ.getImageName() != null
				&& !currentQ.getImageName().equals("")) {
			try {
				myImage.setImageUrl(currentQ.getImageName());
				myImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} catch (Exception me) {
			}
		}
	}

	private void goForDecision(String answer) {
		if (answer.equals(currentQ.getCorrectAnswer())) {
			score += Constants.SCORE_PER_QUESTION;
			// increment number of questions by 1.
			numOfQs = numOfQs + 1;
			goToNextQuestion();
		} else {
			goToTheModeMenuOrToResultActivity();// Loose
		}
	}

	private void goToNextQuestion() {
		// The timer is cancelled before relaunching so this instance's countdown cannot end the
		// run after the next question opens.
		if (waitTimer != null) {
			waitTimer.cancel();
			waitTimer = null;
		}
		Intent intent = new Intent(this, OneChanceActivity.class);
		intent.putExtra(SCORE, score);
		intent.putExtra(TOTAL_QUESTIONS_ASKED, numOfQs);
		intent.putExtra(HINTS_USED, hints);
		startActivity(intent);
		finish();
	}

	void createDialogHint(final String hintStr) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.dialog_hint, null);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"Roboto-Regular.ttf");
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"CanarsieSlab.ttf");

		TextView hintTextView = (TextView) view.findViewById(R.id.textHint);

		hintTextView.setText(hintStr);
		hintTextView.setTypeface(font);

		builder.setView(view);
		final AlertDialog alertDialog = builder.create();
		// Requested before show(), because window features must be set before the dialog's content
		// is created.
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so only the OK button closes it, and that button also re-enables the
		// hint button.
		alertDialog.setCancelable(false);

		Button okButton = (Button) view.findViewById(R.id.btnDialogCancel);
		okButton.setTypeface(font1);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hint.setClickable(true);
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	private void startCountDown(long secs) {
		// With secs = 20 this is 20000 ms, ticking once per second.
		long timeInMilliSec = secs * 1000;
		final TextView textViewTimer = (TextView) this
				.findViewById(R.id.textViewTimer);
		textViewTimer.setTypeface(canarFont);
		waitTimer = new CountDownTimer(timeInMilliSec, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The remaining time is split into seconds, minutes and hours. At 19000 ms, x =
				// 19, so seconds = 19, minutes = 0 and hours = 0, which gives "00:19".
				long x = millisUntilFinished / 1000;
				long seconds = x % 60;
				x /= 60;
				long minutes = x % 60;
				x /= 60;
				long hours = x % 24;

				String mints = String.valueOf(minutes);
				String secs = String.valueOf(seconds);

				if (minutes < 10L) {
					mints = "0" + mints;
				}

				if (seconds < 10L) {
					secs = "0" + secs;
				}

				// The hours field appears only when it is nonzero, which a 20-second countdown
				// never reaches.
				if (hours <= 0) {
					timeTaken = mints + ":" + secs;
					textViewTimer.setText(timeTaken);
				} else {
					timeTaken = String.valueOf(hours) + ":" + mints + ":"
							+ secs;
					textViewTimer.setText(timeTaken);
				}

				// The timer text turns red once 3 or fewer seconds remain and is never reset,
				// since each question is a new activity.
				if (seconds <= 3L) {
					textViewTimer.setTextColor(getResources().getColor(
							R.color.Red));
				}
			}

			@Override
			public void onFinish() {
				// Running out of time is handled as a loss through the same path as a wrong
				// answer.
				textViewTimer.setText("Time Up");
				textViewTimer.setTextColor(getResources()
						.getColor(R.color.Red));
				goToTheModeMenuOrToResultActivity();
			}
		}.start();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean onOptItmSelRet = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			onOptItmSelRet = true;
			break;
		default:
			onOptItmSelRet = super.onOptionsItemSelected(item);
			break;
		}
		return onOptItmSelRet;
	}
	
	/**
	 * Empty on purpose, so Back cannot leave or skip a question; the quit button is the on-screen
	 * exit.
	 */
	@Override
	public void onBackPressed() {

	}
	
	@Override
	protected void onResume() {
	  super.onResume();
	  mAdView.resume();
	}

	@Override
	protected void onPause() {
	  mAdView.pause();
	  super.onPause();
	}

	@Override
	protected void onDestroy() {
	  // Cancelling here stops a pending onFinish from navigating after the activity is gone.
	  if (waitTimer != null) {
	    waitTimer.cancel();
	    waitTimer = null;
	  }
	  mAdView.destroy();
	  super.onDestroy();
	}
}
