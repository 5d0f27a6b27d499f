/*
 * Runs a speed round with one question per activity instance. Each answer or timeout starts a new
 * SpeedRoundActivity that carries the question count and wrong answer count as extras, then
 * finishes the current one. Each question gets a 10 second countdown, and a timeout counts as
 * wrong. The round moves to the result screen after 10 questions or when the game's speed round
 * questions run out. The timer is cancelled before every screen change, so a stale onFinish cannot
 * start another activity.
 */
package com.brabetix.quizapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.loopj.android.image.SmartImageView;
import com.brabetix.quizapp.quiz.GamePlay;
import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;

public class SpeedRoundActivity extends Activity {

	/**
	 * Extra keys used both to read this screen's intent and to start the next question or the
	 * result screen.
	 */
	private static String TOTAL_QUESTIONS_ASKED = "TotalQuesionsAsked";
	private static String WRONG_ANSWERS = "wrong_ans";
	/**
	 * numOfQs counts the questions answered or timed out before this one; availableQuestions holds
	 * the speed round total minus one.
	 */
	private int numOfQs, wrongAnswers, availableQuestions;
	private Question currentQ;
	private GamePlay currentGame;
	private CountDownTimer waitTimer;
	private String timeTaken;

	Typeface canarFont; 
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_chance_mode);

		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    
		mAdView.loadAd(adRequest);

		numOfQs = 0;
		wrongAnswers = 0;
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			// Missing extras leave both counts at 0, which marks the first question.
			numOfQs = extras.getInt(TOTAL_QUESTIONS_ASKED);
			wrongAnswers = extras.getInt(WRONG_ANSWERS);
		}

		Typeface font = Typeface.createFromAsset(getAssets(), "CanarsieSlab.ttf");
		canarFont = font;
		TextView scoreTV = (TextView) findViewById(R.id.textViewQuestionNumber);
		scoreTV.setTypeface(font);
		scoreTV.setText("Question " + String.valueOf(numOfQs + 1));

		Button quitBtn = (Button) findViewById(R.id.buttonQuitQuiz);
		quitBtn.setTypeface(font);
		quitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Quitting before any question is finished returns to the mode menu; otherwise the
				// result screen shows the counts so far.
				if(numOfQs == 0)
					gotoTheModeMenu();
				else
					goToTheSpeedRoundResultScreen();
			}
		});

		
		currentGame = ((WesleyApplication) this.getApplication()).getCurrentGame();
		availableQuestions = currentGame.totalAvailableQuestionsForSpeedRound();
		
		// Lowered by one so that the check numOfQs <= availableQuestions means fewer than the
		// total have been asked.
		availableQuestions--;
		//get the current question and start the count down
		currentQ = currentGame.getNextQuestionForSpeedRound(numOfQs);
		
		timeTaken = null;
		
		loadViews();
		startCountDown(10);
	}
	

	/**
	 * Timeout path: counts the unanswered question as wrong and then advances as an answer would.
	 * For example, with 7 speed round questions availableQuestions is 6. After the sixth question
	 * numOfQs is 6 and a seventh is shown; after the seventh numOfQs is 7 and the result screen
	 * opens.
	 */
	protected void goToTheNextQuestOrToResultActivity() {
		
		if(waitTimer != null){
			waitTimer.cancel();
			waitTimer = null;
		}
		
		numOfQs++;
		wrongAnswers++;
		
		if ((numOfQs <= availableQuestions) && numOfQs < 10)
			goToNextQuestion();
		else
			goToTheSpeedRoundResultScreen();
		
	}

	private void gotoTheModeMenu() {
		if(waitTimer != null){
			waitTimer.cancel();
			waitTimer = null;
		}
		Intent intent = new Intent(SpeedRoundActivity.this, ModeMenuActivity.class);
		startActivity(intent);
		this.finish();
	}

	private void goToTheSpeedRoundResultScreen() {
		
		if(waitTimer != null){
			waitTimer.cancel();
			waitTimer = null;
		}
		Intent intent = new Intent(SpeedRoundActivity.this, SpeedRoundResultActivity.class);
		intent.putExtra(TOTAL_QUESTIONS_ASKED, numOfQs);
		intent.putExtra(WRONG_ANSWERS, wrongAnswers);
		startActivity(intent);
		this.finish();
	}

	private void loadViews() {
		
		Typeface catfont = Typeface.createFromAsset(getAssets(), "CanarsieSlab.ttf");
		TextView category = (TextView) findViewById(R.id.textViewCategory);
		category.setTypeface(catfont);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
		TextView questionText = (TextView) findViewById(R.id.textViewQuestion);
		questionText.setTypeface(font);
		
		// Final so the click listeners can read their own button's text.
		final RadioButton radioButton1 = (RadioButton) findViewById(R.id.radioButtonAnsOne);
		final RadioButton radioButton2 = (RadioButton) findViewById(R.id.radioButtonAnsTwo);
		final RadioButton radioButton3 = (RadioButton) findViewById(R.id.radioButtonAnsThree);
		final RadioButton radioButton4 = (RadioButton) findViewById(R.id.radioButtonAnsFour);
				
		SmartImageView myImage = (SmartImageView) findViewById(R.id.imageViewQues);

		Button btnIdea = (Button) findViewById(R.id.buttonIdea);
		btnIdea.setVisibility(View.INVISIBLE);
		
		questionText.setText(currentQ.getQuestion());
		category.setText(currentQ.getCategory());

		// The options list needs at least four entries, one per radio button.
		ArrayList<String> list = currentQ.getOptionsList();
		radioButton1.setText(list.get(0));
		radioButton1.setTypeface(font);
		radioButton2.setText(list.get(1));
		radioButton2.setTypeface(font);
		radioButton3.setText(list.get(2));
		radioButton3.setTypeface(font);
		radioButton4.setText(list.get(3));
		radioButton4.setTypeface(font);

		radioButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goForDecision(radioButton1.getText().toString());
				radioButton1.setClickable(false);
			}
		});
		radioButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goForDecision(radioButton2.getText().toString());
				radioButton2.setClickable(false);
			}
		});
		radioButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goForDecision(radioButton3.getText().toString());
				radioButton3.setClickable(false);
			}
		});
		radioButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goForDecision(radioButton4.getText().toString());
				radioButton4.setClickable(false);
			}
		});

		// Loads an image only for a non-empty name. Any exception from the load is caught and
		// ignored, and the image view is left unchanged.
		if ((currentQ.getImageName() != null) && (!currentQ.getImageName().equals(""))) {
			try {
				myImage.setImageUrl(currentQ.getImageName());
				myImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} catch (Exception e) {
			}
		}
	}

	private void goForDecision(String answer) {

		// String.equals means the option text must match getCorrectAnswer exactly for the answer
		// to count as right.
		if (!answer.equals(currentQ.getCorrectAnswer())) {
			wrongAnswers++;
		}

		numOfQs++;

		// Same end rule as the timeout path: go on while questions remain and fewer than 10 have
		// been asked.
		if ((numOfQs <= availableQuestions) && numOfQs < 10)
			goToNextQuestion();
		else
			goToTheSpeedRoundResultScreen();
	}

	private void goToNextQuestion() {
		
		if(waitTimer != null){
			waitTimer.cancel();
			waitTimer = null;
		}
		// Starts a new instance of this screen for the next question and finishes this one, so
		// each question gets new views and a new timer.
		Intent intent = new Intent(SpeedRoundActivity.this, SpeedRoundActivity.class);
		intent.putExtra(TOTAL_QUESTIONS_ASKED, numOfQs);
		intent.putExtra(WRONG_ANSWERS, wrongAnswers);
		startActivity(intent);
		this.finish();
	}

	private void startCountDown(long secs) {
		
		long timeInMilliSec = secs * 1000;
		final TextView textViewTimer = (TextView) findViewById(R.id.textViewTimer);
		textViewTimer.setTypeface(canarFont);
		
		waitTimer = new CountDownTimer(timeInMilliSec, 1000) {	
			
			public void onTick(long millisUntilFinished) {
				
				// Splits the remaining time into hours, minutes and seconds. For example, 7400 ms
				// left gives x = 7, so seconds is 7 and minutes and hours are 0, shown as 00:07.
				long x = millisUntilFinished / 1000;
				long seconds = x % 60;
				x /= 60;
				long minutes = x % 60;
				long hours = (x / 60) % 24;

				String mints = String.valueOf(minutes);
				String secs = String.valueOf(seconds);
				if (minutes < 10) {
					// Adding the int 0 to a String concatenates, so "7" becomes "07".
					mints = 0 + mints;
				}
				if (seconds < 10) {
					secs = 0 + secs;
				}
				if (hours <= 0) {
					timeTaken = mints + ":" + secs;
					textViewTimer.setText(timeTaken);
				} else {
					timeTaken = String.valueOf(hours) + ":" + 
									mints + ":" + secs;
					textViewTimer.setText(timeTaken);
				}

				// The text turns red once fewer than 3 whole seconds remain. It is never reset,
				// because the next question is a new activity.
				if (seconds < 3) {
					textViewTimer.setTextColor(getResources().getColor( R.color.Red));
				}
			}

			public void onFinish() {
				textViewTimer.setText("Time Up");
				textViewTimer.setTextColor(getResources().getColor( R.color.Red));
				goToTheNextQuestOrToResultActivity();
			}
		}.start();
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
	
	/**
	 * Empty, so the hardware back key does nothing during a round.
	 */
	@Override
	public void onBackPressed() {
	}

	/** Called when leaving the activity */
	@Override
	protected void onPause() {
		mAdView.pause();
	    super.onPause();
	}

	/**  Called when returning to the activity */
	@Override
	protected void onResume() {
		super.onResume();
	    mAdView.resume();
	}


	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() {
	// Cancelled here as well, so onFinish cannot start a new screen after this one is destroyed.
	if(waitTimer != null){
		waitTimer.cancel();
		waitTimer = null;
	}
	mAdView.destroy();
	super.onDestroy();
	}
}
