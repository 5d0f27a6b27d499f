/*
 * Lets the player set up a quiz from the categories held by the shared GamePlay. The player sets a
 * question count, a time limit in minutes and, through the category dialog, the categories to draw
 * from. onCreate selects every category by default. The Play button checks the two fields and runs
 * PrepareQuiz, which builds the question list off the main thread, stores it in the GamePlay and
 * hands off to MainActivity with the count and a total time. The button handlers, the task and
 * whenOKButtonPressed share the selection, count, time and flag fields, so these must be set
 * before the task runs.
 */
package com.brabetix.quizapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.brabetix.quizapp.quiz.GamePlay;
import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigureQuizActivity extends FragmentActivity {


	private CategoryFragment catFragment;
	protected ArrayAdapter<String> adapter;
	private Button playQuizBtn, selectCateogries;
	private Typeface font;
	List<ConfigItem> categoryWithCountArray;
	public GamePlay currentGame;
	int numOfQuestion;
	long timeLimitForQ;
	/**
	 * Category names the quiz draws from. It starts as every category and is replaced by
	 * whenOKButtonPressed. Its size is also the smallest question count the Play button accepts.
	 */
	List<String> selectedCategoryForQuiz;
	List<String> categoryStringArray;
	/**
	 * selectAllQuestion means the count field was left empty, so every question of the selected
	 * categories is used. assign30Sec means the time field was left empty, so the time is derived
	 * from the question count.
	 */
	boolean selectAllQuestion, assign30Sec;
	/**
	 * Original label of the category button, restored when the dialog returns an empty selection.
	 */
	String selectCategoryText;
	ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configure);

		currentGame = ((WesleyApplication) getApplication())
				.getCurrentGame();
		numOfQuestion = 0;
		timeLimitForQ = 0;
		categoryStringArray = currentGame.getAllQuizCategories();

		// With no categories, loadViews never runs, so none of the buttons get listeners and only
		// the toast is shown.
		if (categoryStringArray.size() > 0) {

			loadViews();
			
			// by default we want to pass all categories to quiz.
			ArrayList<Integer> byDefaultAllCatSelectedArrayList = new ArrayList<Integer>();
			// Indices 0..n-1 mark every category as selected; for example, three categories give
			// [0, 1, 2].
			for (int i = 0; i < categoryStringArray.size(); i++) {
				byDefaultAllCatSelectedArrayList.add(i);
			}
			currentGame.setSelectedCategories(byDefaultAllCatSelectedArrayList);
			selectedCategoryForQuiz = new ArrayList<String>(categoryStringArray);
			categoryWithCountArray = new ArrayList<ConfigItem>(
					currentGame.getallCategoryWithCount());

		} else {
			Toast.makeText(this, "You dont have any data for Quiz.",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Wires the two input fields with their size and focus listeners, the back button, and the
	 * Play and category buttons.
	 */
	private void loadViews() {

		font = Typeface.createFromAsset(getAssets(), "AndaleMono.ttf");

		TextView textViewNumberOfAs = (TextView) findViewById(R.id.tVNumofQs);
		TextView textViewTimeLimit = (TextView) findViewById(R.id.tVTimeLimit);

		textViewNumberOfAs.setTypeface(font);
		textViewTimeLimit.setTypeface(font);

		final EditText numOfQs = (EditText) findViewById(R.id.ediTextNumOfQs);
		final EditText timeLimit = (EditText) findViewById(R.id.editTextTimeLimit);

		//Set number of Question and time limit or each question edit text filter to accept only given no. of character.
		int maxQuestions = 2;
		int timeForQuiz = 2;
		// Both fields start limited to two characters, so at most 99 questions or 99 minutes can
		// be typed.
		numOfQs.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxQuestions) });
		timeLimit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				timeForQuiz) });

		//Navigation button to first screen.
		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		navigationBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Finishing before starting ModeMenuActivity keeps this screen off the back stack.
				finish();

				Intent intent = new Intent(ConfigureQuizActivity.this,
						ModeMenuActivity.class);
				startActivity(intent);

			}
		});

		
		
		//Text change listener of number of question EditText.
		numOfQs.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
					int before, int count) {
				
				// Typed text is shown larger than the empty hint. A width of 600 dp is the tablet
				// threshold used throughout this class.
				if(getScreenWidth() >= 600f){
					numOfQs.setTextSize(30); // fontSize
				} else {
					numOfQs.setTextSize(18); // fontSize
				}
				
				
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence,
					int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable charSequence) {

				// When the field is cleared, the size drops back to the smaller hint size.
				if (numOfQs.getText().toString() == null
						|| numOfQs.getText().toString().equals("")) {

					if (getScreenWidth() >= 600f) {
						numOfQs.setTextSize(18); // fontSize
					} else {
						numOfQs.setTextSize(12); // fontSize
					}
				}

			}

		});
		//onFocus change for time limit edit text.
		timeLimit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			String getTimeLimit;
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// While the field is unfocused it shows the minutes with a "min" suffix; on focus
				// the suffix is stripped again for editing.
				getTimeLimit = timeLimit.getText().toString();

				if (hasFocus) {
					//edit text has gained focus
					if (getTimeLimit != null && !getTimeLimit.equals("")) {
						if (getTimeLimit.length() <= 5) {
							// On focus "15min" gives "15", while "5min" gives "5m" and then "5".
							// The filter returns to two characters so only digits fit.
							if (getTimeLimit.contains("min")) {
								String subString = getTimeLimit.substring(0, 2);
								if(subString.contains("m"))
									subString = subString.substring(0, 1);
								timeLimit.setText(subString);
								timeLimit
										.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
												2) });
							}
						}
					}

				} else { // editText has lost focus

					if (getTimeLimit != null && !getTimeLimit.equals("")) {
						if (getTimeLimit.length() <= 2) {
							// The filter is widened to five first, because setText also passes
							// through the filters and a two-character limit would cut "15min" back
							// to "15".
							timeLimit
									.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
											5) });
							// For example, "15" becomes "15min" and "5" becomes "5min".
							timeLimit.setText(getTimeLimit + "min");
						}
					}
				}
			}
		});

		//Text change listener of time limit EditText.
		timeLimit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
					int before, int count) {
				if (getScreenWidth() >= 600f) {
					timeLimit.setTextSize(30); // fontSize
				} else {
					timeLimit.setTextSize(18); // fontSize
				}

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence,
					int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable charSequence) {
				if (timeLimit.getText().toString() == null
						|| timeLimit.getText().toString().equals("")) {

					if (getScreenWidth() >= 600f) {
						timeLimit.setTextSize(18); // fontSize
					} else {
						timeLimit.setTextSize(12); // fontSize
					}
				}

			}

		});

		
		//Play Quiz button at Configuration screen.
		playQuizBtn = (Button) findViewById(R.id.buttonPlayConfigQuiz);
		//Choose category button.
		selectCateogries = (Button) findViewById(R.id.buttonSelectCategories);

		playQuizBtn.setTypeface(font);
		selectCateogries.setTypeface(font);

		selectCategoryText = selectCateogries.getText().toString();

		playQuizBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Both flags are reset on every tap so that empty fields from an earlier attempt
				// don't carry over.
				selectAllQuestion = false;
				assign30Sec = false;

				String numOfQuestions = numOfQs.getText().toString();

				if (!TextUtils.isEmpty(numOfQuestions)) {
					numOfQuestion = Integer.valueOf(numOfQuestions);
				} else
					numOfQuestion = 0;

				String timeLimitForQs = timeLimit.getText().toString();

				// The time text keeps its suffix if the field lost focus. Five characters means
				// two digits, so "15min" gives "15"; otherwise one digit, so "5min" gives "5".
				if (timeLimitForQs.contains("min")) {

					if(timeLimitForQs.length() == 5)
						timeLimitForQs = timeLimitForQs.substring(0,2);
					else

					timeLimitForQs = timeLimitForQs.substring(0, 1);
				}

				// There are four cases by which fields are empty. Both empty means all questions
				// at 30 per question. Only the count empty means all questions with the typed
				// minutes. Only the time empty means the typed count at 30 per question. Both
				// filled uses both values. A zero value, or a count below the number of selected
				// categories (2 with three categories, for example), shows a toast and prepares
				// nothing.
				if (TextUtils.isEmpty(numOfQuestions)
						&& TextUtils.isEmpty(timeLimitForQs)) {

					selectAllQuestion = true;
					assign30Sec = true;
				} else if (TextUtils.isEmpty(numOfQuestions)
						&& !TextUtils.isEmpty(timeLimitForQs)) {

					selectAllQuestion = true;
					timeLimitForQ = Integer.valueOf(timeLimitForQs);
					
					if ( (timeLimitForQ <= 0) || timeLimitForQs.equals("0") || timeLimitForQs.equals("00")) {
						Toast.makeText(ConfigureQuizActivity.this, "Enter valid input",
								Toast.LENGTH_SHORT).show();
						
						return;
					}

				} else if (!TextUtils.isEmpty(numOfQuestions)
						&& TextUtils.isEmpty(timeLimitForQs)) {

					assign30Sec = true;

					if ((numOfQuestion < selectedCategoryForQuiz.size()) || (numOfQuestions.equals("0")) || (numOfQuestions.equals("00"))) {
						Toast.makeText(ConfigureQuizActivity.this, "Enter valid input",
								Toast.LENGTH_SHORT).show();
						return;
					}
				} else if (!TextUtils.isEmpty(numOfQuestions)
						&& !TextUtils.isEmpty(timeLimitForQs)) {

					numOfQuestion = Integer.valueOf(numOfQuestions);
					timeLimitForQ = Integer.valueOf(timeLimitForQs);

					if ((numOfQuestion < selectedCategoryForQuiz.size()) || numOfQuestions.equals("0") || numOfQuestions.equals("00") || (timeLimitForQ <= 0) || timeLimitForQs.equals("0") || timeLimitForQs.equals("00")) {
						Toast.makeText(ConfigureQuizActivity.this, "Enter valid input",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}

				// The button stays unclickable while the task runs so repeated taps can't start
				// another one. gotoPlayerQuizScreen re-enables it on its failure paths.
				startPreparingQuiz();
				playQuizBtn.setClickable(false);
			}
		});
		//Button to show Category Fragment to select categories to play quiz.
		selectCateogries.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The button stays disabled until whenOKButtonPressed re-enables it, so only one
				// dialog opens at a time. The dialog can't be cancelled, so it closes through that
				// callback.
				selectCateogries.setClickable(false);
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				catFragment = new CategoryFragment();
				catFragment.setCancelable(false);
				catFragment.show(ft, "catDialog");
			}
		});

	}

	/**
	 * The string passed to execute is never read by doInBackground.
	 */
	protected void startPreparingQuiz() {
		PrepareQuiz prepareQuiz = new PrepareQuiz();
		prepareQuiz.execute("");

	}

	private class PrepareQuiz extends
			AsyncTask<String, Void, List<Question>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog can't be cancelled, so it blocks input until onPostExecute
			// dismisses it.
			mProgressDialog = new ProgressDialog(ConfigureQuizActivity.this,
					R.style.CustomDialog);
			mProgressDialog.setTitle(null);
			mProgressDialog.setMessage("Preparing Quiz...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setProgressDrawable(getResources().getDrawable(
					R.drawable.black));
			mProgressDialog.show();
		}

		/**
		 * Builds the list from selectedCategoryForQuiz using the count and flag set by the Play
		 * button, then shuffles the whole list before returning it.
		 */
		@SuppressWarnings("unchecked")
		@Override
		protected List<Question> doInBackground(String... params) {
			// Create a map based on category.

			Map<String, List<Question>> map = new HashMap<String, List<Question>>(
					currentGame.getCategoryMap()); // New map was created so that
													// every time isn't used the
													// old map.
			List<Question> qusetionsArrayList = new ArrayList<Question>();

			// With no count given, every question of each selected category is appended. The
			// HashMap copy holds the same list objects, so this shuffle also reorders the
			// GamePlay's lists.
			if (selectAllQuestion == true) {

				for (int i = 0; i < selectedCategoryForQuiz.size(); i++) {

					String key = selectedCategoryForQuiz.get(i);
					List<Question> list = map.get(key);

					Collections.shuffle(list);

					qusetionsArrayList.addAll(list); // Added question into the
														// new Question array
														// list from existing
														// category Question
														// list.

				}

			}

			else { // for getting question based on number provided and from all
					// the selected categories.

				int numberOfQs = numOfQuestion;
				// A working copy of the selection, so exhausted categories can be dropped without
				// changing the field.
				List<String> selectedCategoryForQuizes = new ArrayList<String>(
						selectedCategoryForQuiz);
				
						
						// Each pass splits the remaining need across the categories still in play,
						// at least one question each. With 10 questions and 3 categories, the
						// first pass asks 10/3 = 3 from each and gets 9. The second pass sets
						// numberOfQs = |10 - 9| = 1, so the first category adds the tenth question
						// and the size check stops the rest.
						while(qusetionsArrayList.size() < numOfQuestion){

						int selectedCatCount = selectedCategoryForQuizes.size();

						if(qusetionsArrayList.size() == 0)
							numberOfQs = numOfQuestion;
						else 
							numberOfQs = (Math.abs(numberOfQs - qusetionsArrayList.size()));

						// The loop stops once every category is dropped, so the list can be
						// shorter than requested; gotoPlayerQuizScreen then shows a toast.
						if(selectedCatCount == 0)
							break;
						
						int numOfQsToGetFromEachCategory = Math.max(1, numberOfQs / selectedCatCount);

						List<String> categoryToRemoveFromList = new ArrayList<String>();
						
						for (int i = 0; i < selectedCategoryForQuizes.size(); i++) {

							
							String key = selectedCategoryForQuizes.get(i);
							if(key == null || key == "")
								break;
							
							List<Question> list = map.get(key);

							Collections.shuffle(list);

							int checker = 0;
							List<Question> tempQuestionsList = new ArrayList<Question>();
							tempQuestionsList.addAll(list);
							
							for (Question question : list) {
								if (checker >= numOfQsToGetFromEachCategory
										|| qusetionsArrayList.size() >= numOfQuestion)
									break;
								
								
								// Questions already taken in an earlier pass are skipped, so there
								// are no duplicates.
								if(!qusetionsArrayList.contains(question)){
									qusetionsArrayList.add(question);
									tempQuestionsList.remove(question);
									checker++;
								}
							}

							// Keep only the questions of this category that were not taken yet.
							if(tempQuestionsList.size() > 0)
								map.put(key, tempQuestionsList);

							// A category that gave fewer than its share is dropped from later
							// passes.
							if(checker < numOfQsToGetFromEachCategory){
								categoryToRemoveFromList.add(key);
							}
										
						}
						
						for (String cat : categoryToRemoveFromList) {
							selectedCategoryForQuizes.remove(cat);
						}
						

					}

			}

			// Do operations to shuffle the question over here, hence randomizes
			// them.
			Collections.shuffle(qusetionsArrayList);

			return qusetionsArrayList;

		}

		@Override
		protected void onPostExecute(List<Question> qusetionsArrayList) {

			// The list is stored before gotoPlayerQuizScreen reads its size from the GamePlay.
			currentGame.setQuestions(qusetionsArrayList);
			mProgressDialog.dismiss();

			gotoPlayerQuizScreen();

		}
	}

	/**
	 * Compares the prepared list with the requested count, then either re-enables Play with a
	 * toast or starts MainActivity.
	 */
	public void gotoPlayerQuizScreen() {

		int questionCount = currentGame.getQuestions().size();

		// Check the user's number of question is equal to or exceeds total
		// number of question available.
		if (numOfQuestion > questionCount) {
			Toast.makeText(this, "Enter correct number of questions.",
					Toast.LENGTH_SHORT).show();
			playQuizBtn.setClickable(true);
		} else {
			// The GamePlay's category selection is cleared on both paths that leave the count
			// check.
			currentGame.setSelectedCategories(null);
			if (questionCount > 0) {

				// With no time typed, the total is 30 per question, so 20 questions give 600.
				// Otherwise it is the typed minutes times 60, so 5 gives 300.
				if (assign30Sec) {
					timeLimitForQ = questionCount * 30;
				} else {
					timeLimitForQ = timeLimitForQ * 60;

				}

				Intent intent = new Intent(ConfigureQuizActivity.this,
						MainActivity.class);

				// numOfQuestion is still 0 when the count field was left empty, and it is passed
				// on as is.
				intent.putExtra("totalNumberOfQs", numOfQuestion);
				intent.putExtra("timeTaken", timeLimitForQ);

				startActivity(intent);

				finish();
			} else {
				Toast.makeText(this, "Unable to prepare Quiz. Try again!",
						Toast.LENGTH_SHORT).show();
				playQuizBtn.setClickable(true);
			}
		}
	}

	// Item in Highest Options Menu selected handling.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
     
                NavUtils.navigateUpFromSameTask(this);
                result = true;
            break;
            default:
                result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }
	

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the count, time, flags and selection, including the GamePlay's selected
		// categories.
		selectAllQuestion = false;
		assign30Sec = false;
		numOfQuestion = 0;
		timeLimitForQ = 0;
		currentGame.setSelectedCategories(null);
		selectedCategoryForQuiz = null;
	}

	/**
	 * Called with the dialog's result. Dismisses the dialog, re-enables its button and updates the
	 * label. An empty selection restores the original label and falls back to every category.
	 */
	public void whenOKButtonPressed(ArrayList<Integer> mSelectedItems,
			List<String> selectedItems) {

	
		if(catFragment.isAdded()){
			catFragment.dismiss();
			catFragment = null;
		}
		
		selectCateogries.setClickable(true);

		if (selectedItems.size() > 0) {

			showSelectedCategories(selectedItems.size());

		} else {
			selectCateogries.setText(selectCategoryText); // Category declared at global level.
			selectCateogries.setTypeface(font);
			if (getScreenWidth() >= 600f) {
				selectCateogries.setTextSize(40); // fontSize
			} else {
				selectCateogries.setTextSize(30); // fontSize
			}
		}
		
		if (selectedItems.size() > 0) {
			
			// The given list is stored directly, not copied.
			selectedCategoryForQuiz = selectedItems;
		} else {
			// add all the categories present in a quiz.
			selectedCategoryForQuiz = new ArrayList<String>(categoryStringArray);
		}

	}

	private void showSelectedCategories(int catCount) {

		String msg;

		// The singular form is used for 0 or 1, as in "1 Category"; otherwise the plural, as in "3
		// Categories".
		if (catCount < 2)
			msg = catCount + " Category";
		else
			msg = catCount + " Categories";

		selectCateogries.setText(msg);
		Typeface font = Typeface.createFromAsset(getAssets(), "AndaleMono.ttf");
		selectCateogries.setTypeface(font);

		if (getScreenWidth() >= 600f) {
			selectCateogries.setTextSize(20); // fontSize
		} else {
			selectCateogries.setTextSize(25); // fontSize
		}

	}

	/**
	 * Width in dp is the pixel width divided by density; for example, 1080 px at density 3.0 gives
	 * 360 dp.
	 */
	private float getScreenWidth() {

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = getResources().getDisplayMetrics().density;
		float dpWidth = outMetrics.widthPixels / density;
		return dpWidth;
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

}
