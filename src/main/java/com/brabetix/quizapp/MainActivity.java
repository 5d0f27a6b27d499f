/*
 * Runs a timed quiz: the questions of the shared GamePlay are shown as ViewPager pages while a
 * CountDownTimer counts down the limit passed in the intent. onCreate reads the limit in seconds
 * from "timeTaken", starts the timer and keeps the header text in step with the current page. Each
 * tick stores the remaining milliseconds in milisecondsToFinish, which onCompleteQuiz subtracts
 * from the limit to get the elapsed time. The quit button and the end of the timer both lead to
 * onCompleteQuiz, which tallies the answers. With no answers it returns to MainMenuActivity;
 * otherwise it sends rights, wrongs and an hh:mm:ss time to ResultActivity.
 */
package com.brabetix.quizapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brabetix.quizapp.quiz.GamePlay;
import com.alvibex.philippineshistoryquiz.R;

import java.util.List;

public class MainActivity extends Activity {

	private int numberOfQsSelected = 0;
	/**
	 * Quiz time limit in seconds, from the "timeTaken" extra; stays 0 when the intent carries no
	 * extras.
	 */
	private long timeTakenForQuiz = 0;
	private Typeface font;
	private GamePlay currentGame;
	private List<Question> questionArrayList;
	ViewPagerAdapter adapter;
	TextView option1, option2, option3, option4;
	/**
	 * Remaining time in milliseconds as of the latest tick; onCompleteQuiz overwrites it with the
	 * elapsed time.
	 */
	long milisecondsToFinish;
	private ViewPager viewPager;
	protected TextView timerText;
	/**
	 * The running countdown; set to null once cancelled, and both onCompleteQuiz and onDestroy
	 * check for null before cancelling.
	 */
	private CountDownTimer waitTimer;
	/**
	 * Last formatted time text, written by onTick for display and by onCompleteQuiz for the result
	 * extra.
	 */
	private String timeTaken;
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Any exception during setup, such as a missing view or no GamePlay on the application, is
		// logged and closes the activity instead of leaving a half-built quiz.
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				numberOfQsSelected = bundle.getInt("totalNumberOfQs");
				timeTakenForQuiz = bundle.getLong("timeTaken");
			}
			
			// Look up the AdView as a resource and initialize
			mAdView = (AdView) findViewById(R.id.adView);
			
			//Loading banner Ad on the activity
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		    
			font = Typeface.createFromAsset(getAssets(), "CanarsieSlab.ttf");
			
			Button btn = (Button) findViewById(R.id.buttonQuitQuiz);
			btn.setTypeface(font);
			btn.setOnClickListener(new View.OnClickListener(){
	               public void onClick(final View v) {
	            	   onCompleteQuiz();
	                }
	        });
			
			// Despite its name, timerText is the question-number header; the countdown goes to
			// textViewTimer in startCountDown.
			timerText = (TextView) findViewById(R.id.textViewQuestionNumber);
			
	        timerText.setTypeface(font);
	        timerText.setText("Question 1");
			
			currentGame = ((WesleyApplication) this.getApplication()).getCurrentGame();
			questionArrayList = currentGame.getQuestions();
			
			viewPager = (ViewPager) findViewById(R.id.pager);
			viewPager.setPageMargin(2);
			viewPager.setPageMarginDrawable(R.color.Black);
			// The adapter gets the list held here, which onCompleteQuiz later walks to count
			// answers.
			adapter = new ViewPagerAdapter(this, questionArrayList);
			viewPager.setAdapter(adapter);
			
			// The limit is given in seconds; startCountDown converts it to milliseconds.
			startCountDown(timeTakenForQuiz);
			
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() { 
				@Override
				public void onPageSelected(int position) {
					// Page positions are zero-based, so position 0 shows "Question 1".
					timerText.setText("Question " + String.valueOf(position +1));
				}
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
				@Override
				public void onPageScrollStateChanged(int state) {}
			});
		
		} catch (Exception e) {
			Log.e("MainActivity", "Unable to start the quiz", e);
			finish();
		}
	}
	

	private void onCompleteQuiz() {
		int totalRights = 0, totalWrongs = 0;
		// Count answers and mark each counted question with -1
		for (Question q : questionArrayList) {
			// A question counts as right when getRight() is 1, otherwise as wrong when getWrong()
			// is 0; all others count as unanswered.
			if (q.getRight() == 1) {
				totalRights++;
				q.setRight(-1);
			} else if (q.getWrong() == 0) {
				totalWrongs++;
				q.setWrong(-1);
			}
		}

		final int totalQuestions = questionArrayList.size();
		// Example: 10 questions with 6 right and 2 wrong leaves 2 unanswered.
		int questionNotAnswered = totalQuestions - (totalRights + totalWrongs);
		
		// Cancelled before leaving so the timer cannot fire onFinish and run this method again.
		if (waitTimer != null) {
			waitTimer.cancel();
			waitTimer = null;
		}
		
		Intent mainIntent;
		
		// Nothing answered: skip the result screen and go back to the menu.
		if (questionNotAnswered == totalQuestions)
			mainIntent = new Intent(MainActivity.this,
					MainMenuActivity.class);
		else {
			
			long totalMiliSecs = timeTakenForQuiz * 1000;
			
			// Remaining time becomes elapsed time: with a 600-second limit and 455000 ms left at
			// the last tick, 600000 - 455000 = 145000 ms.
			milisecondsToFinish = totalMiliSecs - milisecondsToFinish;
			
			long millis = milisecondsToFinish;
			// 145000 ms gives 0 h, 2 min, 25 s, which the padding below turns into "00:02:25".
			long second = (millis / 1000) % 60;
			long minute = (millis / (1000 * 60)) % 60;
			long hour = (millis / (1000 * 60 * 60)) % 24;

			String minutes = String.valueOf(minute);
			String secondss = String.valueOf(second);
			String hours = String.valueOf(hour);

			if (minute < 10)
				minutes = "0" + minutes;

			if (second < 10)
				secondss = "0" + secondss;

			if (hour < 10)
				hours = "0" + hours;

			// Unlike the countdown display, the result text always includes a zero-padded hours
			// field.
			timeTaken = new StringBuilder(hours).append(":").append(minutes)
					.append(":").append(secondss).toString();
			
			mainIntent = new Intent(MainActivity.this, ResultActivity.class);
			mainIntent.putExtra("TOTALRIGHTS", totalRights);
			mainIntent.putExtra("TOTALWRONGS", totalWrongs);
			mainIntent.putExtra("Time Taken", timeTaken);
		}
		
		startActivity(mainIntent);
		// Closing after the start means back from the next screen does not return to this finished
		// quiz.
		finish();

	}
	
	private void startCountDown(long quizSeconds) {
		final long milisecondsLong = quizSeconds * 1000;
		
		final TextView textViewTimer = (TextView) findViewById(R.id.textViewTimer);
		textViewTimer.setTypeface(font);
	   
		// Ticks every 1000 ms; each tick receives the milliseconds still left.
		waitTimer = new CountDownTimer(milisecondsLong, 1000 /*interval*/) {
	        public void onTick(long millisUntilFinished) {
	        	// Saved for onCompleteQuiz, which subtracts it from the limit.
	        	milisecondsToFinish = millisUntilFinished;
	        	
	        	long millis = milisecondsToFinish;
	        	long second = (millis / 1000) % 60;
	        	long minute = (millis / (1000 * 60)) % 60;
	        	long hour = (millis / (1000 * 60 * 60)) % 24;
	        	
	        	String minutes = String.valueOf(minute);
	        	String seconds = String.valueOf(second);
	        	
				if (minute < 10)
					minutes = "0" + minutes;
				
				if (second < 10)
					seconds = "0" + seconds;
				
				// Below one hour the display drops the hours: 754000 ms shows "12:34"; from one
				// hour up the hours appear unpadded, as in "1:05:09".
				if (hour <= 0){
					timeTaken = new StringBuilder(minutes).append(":").append(seconds).toString();
					textViewTimer.setText(timeTaken);
	        	}
	        	else {
	        		timeTaken = new StringBuilder(String.valueOf(hour)).append(":").append(minutes).append(":").append(seconds).toString();
	        		
	        		textViewTimer.setText(timeTaken);
	        	}
	        }

	        public void onFinish() {
	        	
	        	textViewTimer.setText("Time Up");
	        	// Scoring and the screen change are posted to the UI thread.
	        	runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onCompleteQuiz();
					}
	        	});
	    
	        }
	     }.start();
	}
	

	public void nextQuestion() {
		// getItem(+1) is the current index plus one; the true flag scrolls to it with animation.
		viewPager.setCurrentItem(getItem(+1), true);
	}
	
	private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    } 
	
	/**
	 * Replaces the GamePlay stored on the application, where this activity and the menus read it
	 * from.
	 */
	public void saveAppData(GamePlay game) {
		((WesleyApplication) this.getApplication()).setCurrentGame(game);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        // Respond to the action bar's Up/Home button
	        case android.R.id.home:
	            NavUtils.navigateUpFromSameTask(this);
	            return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onPause() {
		// The ad view is paused before the superclass call, resumed after it, and destroyed in
		// onDestroy.
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    mAdView.resume();
	}
	
	@Override
	protected void onDestroy() {
	    // Stops the timer so its callbacks do not fire for a destroyed activity.
	    if (waitTimer != null) {
	        waitTimer.cancel();
	        waitTimer = null;
	    }
	    mAdView.destroy();
	    super.onDestroy();
	}
}
