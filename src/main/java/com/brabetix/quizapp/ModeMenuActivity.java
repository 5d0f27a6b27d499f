/*
 * Presents the play-mode menu: it loads a banner ad, takes the shared GamePlay from the
 * application object, marks every quiz category as selected by default and wires the mode buttons.
 * The test button opens ConfigureQuizActivity directly. The one-chance and speed buttons record a
 * ModeType and then either call whenOKButtonPressed with the full category list or show the
 * CategoryRoundFragment picker dialog. whenOKButtonPressed takes the chosen category names and
 * starts a RoundAsyncTask, whose callback opens OneChanceActivity or SpeedRoundActivity with
 * starting counters in the intent extras.
 */
package com.brabetix.quizapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brabetix.quizapp.AsyncInterface.OneChanceInterface;
import com.brabetix.quizapp.quiz.GamePlay;
import com.brabetix.quizapp.utils.Constants;
import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;
import java.util.List;

public class ModeMenuActivity extends FragmentActivity {

	/**
	 * When this is 1, the one-chance and speed buttons skip the picker and use every category; any
	 * other value, including the 0 set when parsing fails in onCreate, shows the picker.
	 */
	private int categoryPickerToggler = 0;
	/**
	 * Intent extra keys; SCORE and TOTAL_QUESTIONS_ASKED must match the keys OneChanceActivity
	 * reads, character for character, or its counters start from their defaults.
	 */
	private static String SCORE = "Score";
	private static String TOTAL_QUESTIONS_ASKED = "TotalQuesionsAsked";
	public static enum ModeType {
		Test, OneChance, SpeedRound
	};

	private CategoryRoundFragment catFragment;
	private Button testBtn, oneChanceBtn;
	public GamePlay currentGame;
	List<String> categoryStringArray;
	public ArrayList<ConfigItem> categoryWithCountArray;
	/**
	 * Set by the one-chance or speed click before a round starts; whenOKButtonPressed reads it to
	 * re-enable the right button and to choose which activity to open.
	 */
	private ModeType modeType;
	private AdView mAdView;
	private Button speedQuizBtn;
	private static String WRONG_ANSWERS = "wrong_ans";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mode_menu);
		// A missing or non-numeric resource value throws here, so the catch falls back to 0 and
		// the picker is shown.
		try {
			String togglerStr = getResources().getString(
					R.string.categoryPickerToggler);
			categoryPickerToggler = Integer.valueOf(togglerStr);
		} catch (Exception e) {
			categoryPickerToggler = 0;
		}
		// The ad view is looked up before the game checks, so the lifecycle methods below have it
		// even when the game or its data is missing.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		currentGame = ((WesleyApplication) getApplication()).getCurrentGame();
		// Without a game, or with no categories, only a toast is shown and no buttons get
		// listeners.
		if (currentGame == null) {
			Toast.makeText(this, "Please restart Quiz App.",
					Toast.LENGTH_SHORT).show();
		} else {
			categoryStringArray = currentGame.getAllQuizCategories();
			if (categoryStringArray == null || categoryStringArray.size() <= 0) {
				Toast.makeText(this, "You dont have any data for Quiz.",
						Toast.LENGTH_LONG).show();
			} else {
				loadViews();
				// Every index from 0 to size - 1 is selected, so 3 categories give [0, 1, 2].
				ArrayList<Integer> byDefaultAllCatSelectedArrayList = new ArrayList<Integer>();
				for (int i = 0; i < categoryStringArray.size(); i++) {
					byDefaultAllCatSelectedArrayList.add(i);
				}
				currentGame
						.setSelectedCategories(byDefaultAllCatSelectedArrayList);
				categoryWithCountArray = new ArrayList<ConfigItem>(
						currentGame.getallCategoryWithCount());
			}
		}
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

	private void loadViews() {
		TextView actionBarName = (TextView) this.findViewById(R.id.actbarName);
		actionBarName.setText(getResources().getString(R.string.playBtn));

		Typeface font = Typeface.createFromAsset(getAssets(),
				"AndaleMono.ttf");
		testBtn = (Button) this.findViewById(R.id.testModeBtn);
		testBtn.setTypeface(font);

		oneChanceBtn = (Button) this.findViewById(R.id.oneChanceRound);
		oneChanceBtn.setTypeface(font);
		speedQuizBtn = (Button) this.findViewById(R.id.speedRoundBtn);
		speedQuizBtn.setTypeface(font);

		testBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(ModeMenuActivity.this,
						ConfigureQuizActivity.class);
				startActivity(mainIntent);
			}
		});

		oneChanceBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button stays disabled until whenOKButtonPressed re-enables it, so a second
				// tap cannot open another picker or start a second round.
				oneChanceBtn.setClickable(false);
				modeType = ModeType.OneChance;
				// Passes null for the index list and the full category list as the selection.
				if (categoryPickerToggler == 1) {
					whenOKButtonPressed(null, categoryStringArray);
				} else {
					addCategoryFragment();
				}
			}
		});

		speedQuizBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				speedQuizBtn.setClickable(false);
				modeType = ModeType.SpeedRound;
				if (categoryPickerToggler == 1) {
					whenOKButtonPressed(null, categoryStringArray);
				} else {
					addCategoryFragment();
				}
			}
		});


		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		navigationBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This menu is finished before the main menu is started, so it is not left on the
				// back stack.
				finish();
				Intent intent = new Intent(ModeMenuActivity.this,
						MainMenuActivity.class);
				startActivity(intent);
			}
		});
	}

	private void addCategoryFragment() {
		// Show the category picker dialog.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		catFragment = new CategoryRoundFragment();
		// Not cancelable, so Back or a tap outside does not dismiss the picker.
		catFragment.setCancelable(false);
		catFragment.show(ft, "catDialog");
	}

	public void whenOKButtonPressed(ArrayList<Integer> mSelectedItems,
			List<String> selectedItems) {
		// Buttons are re-enabled before the selection is checked, so they work again even when an
		// empty selection makes the method return early.
		if (modeType == ModeType.OneChance) {
			oneChanceBtn.setClickable(true);
		} else if (modeType == ModeType.SpeedRound){
			speedQuizBtn.setClickable(true);
		}

		// The dismiss step is skipped when the picker was never shown, as in the toggler-1 path.
		if (catFragment != null && catFragment.isAdded()) {
			catFragment.dismiss();
			catFragment = null;
		}

		// selectedItems must not be null; an empty list shows a toast and starts no round.
		if (selectedItems.size() == 0) {
			Toast.makeText(this, "Select atleat one category.",
					Toast.LENGTH_SHORT).show();

			return;
		}

		RoundAsyncTask roundAsyncTask = new RoundAsyncTask(this, currentGame,
				selectedItems, modeType);
		roundAsyncTask.execute("");
		roundAsyncTask.roundInterface = new OneChanceInterface() {
			@Override
			public void goToTheStartActivity() {
				if (modeType == ModeType.OneChance) {
					Intent mainIntent = new Intent(ModeMenuActivity.this,
							OneChanceActivity.class);
					// A one-chance run starts with the Constants first-time score and zero
					// answered questions; OneChanceActivity reads these as its starting counters.
					mainIntent.putExtra(SCORE, Constants.SCORE_PER_QUESTION_FirstTime);
					mainIntent.putExtra(TOTAL_QUESTIONS_ASKED, 0);
					startActivity(mainIntent);
				} else {
					Intent mainIntent = new Intent(ModeMenuActivity.this,
							SpeedRoundActivity.class);
					// A speed run starts with zero questions asked and zero wrong answers.
					mainIntent.putExtra(TOTAL_QUESTIONS_ASKED, 0);
					mainIntent.putExtra(WRONG_ANSWERS, 0);
					startActivity(mainIntent);
				}
			}
		};
	}

	@Override
	protected void onResume() {
	  super.onResume();
	  mAdView.resume();
	}

	@Override
	protected void onPause() {
	  // The ad is paused before the superclass call and destroyed before it in onDestroy.
	  mAdView.pause();
	  super.onPause();
	}

	@Override
	protected void onDestroy() {
	  mAdView.destroy();
	  super.onDestroy();
	}

}
