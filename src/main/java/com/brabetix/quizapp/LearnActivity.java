/*
 * Shows one category's questions as swipeable flash cards. The category name comes in the
 * "BrowseItem" extra, its questions come from the shared GamePlay category map and are shuffled,
 * and LearnViewPagerAdapter builds one page per question. Tapping a card cycles through question,
 * answer and explanation. Selecting any page after the first rebuilds the pages, which turns the
 * cards back to their questions. A banner ad and the analytics tracker follow the activity
 * lifecycle.
 */
package com.brabetix.quizapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brabetix.quizapp.quiz.GamePlay;
import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LearnActivity extends Activity {

	private ViewPager viewPager;
	private AdView mAdView;
	TextView learnText;
	LearnViewPagerAdapter adapter;
	Map<String, List<Question>> questionListAgainstCategory;
	private GamePlay currentGame;
	private List<Question> questionArrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.learn_activity);

		// Look up the AdView as a resource and load a request.
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		String titleMsg = null;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			titleMsg = extras.getString("BrowseItem", null);
		}

		// show the message in action bar.
		TextView actionBarName = (TextView) findViewById(R.id.actbarName);
		actionBarName.setText(titleMsg);

		currentGame = ((WesleyApplication) getApplication()).getCurrentGame();

		questionListAgainstCategory = currentGame.getCategoryMap(); //Map all questions to their respective categories.
		questionArrayList = new ArrayList<Question>();
		// A category missing from the map leaves the list empty, so the pager has zero pages.
		if (questionListAgainstCategory.containsKey(titleMsg)) {
			// The list is shuffled in place, so the list inside the map returned by getCategoryMap
			// is reordered as well.
			questionArrayList = questionListAgainstCategory.get(titleMsg); //Get all the questions of selected category from map.
			Collections.shuffle(questionArrayList);
		}
		
		//Navigation button in action bar to go back on previous screen.
		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		navigationBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Finishing before starting LearnCategoryActivity keeps this screen off the back
				// stack.
				finish();

				Intent intent = new Intent(LearnActivity.this,
						LearnCategoryActivity.class);
				startActivity(intent);

			}
		});

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setPageMargin(20);
		viewPager.setPageMarginDrawable(R.color.Black);
		
		adapter = new LearnViewPagerAdapter(this, questionArrayList);
		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the
				// pager destroy and re-create its pages, so any flipped card goes back to its
				// question.
				if (position > 0)
					viewPager.getAdapter().notifyDataSetChanged();
			}

			@Override
			public void onPageScrolled(int pos, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});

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
	protected void onResume() {
		super.onResume();

		// The ad view is resumed, paused and destroyed along with the activity.
		mAdView.resume();
	}

	@Override
	protected void onPause() {
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

	/**
	 * Builds one page per question from the list the activity passes in.
	 */
	private class LearnViewPagerAdapter extends PagerAdapter {

		Context context;
		List<Question> questionArrayList;
		LayoutInflater inflater;
		View itemView = null;

		public LearnViewPagerAdapter(Context context,
				List<Question> questionArrayList) {
			this.context = context;
			this.questionArrayList = questionArrayList;
		}

		@Override
		public int getCount() {
			return questionArrayList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are the RelativeLayout roots returned by instantiateItem, so the layout's root
			// must be a RelativeLayout for this cast and the one in destroyItem.
			return view == ((RelativeLayout) object);
		}

		
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			itemView = inflater.inflate(R.layout.learn_activity_item,
					container, false);
			
			itemView.setTag(Integer.valueOf(position));

			// Set the question and answer.
			final TextView learnText = (TextView) itemView
					.findViewById(R.id.learnTextView);

			final Typeface font = Typeface.createFromAsset(getAssets(),
					"Roboto-Regular.ttf");

			final Typeface font1 = Typeface.createFromAsset(getAssets(),
					"CanarsieSlab.ttf");
			learnText.setTypeface(font1);

			
			final Question question = questionArrayList.get(position);
			learnText.setText(question.getQuestion());

			// The card's state is read from the text it displays. The question turns into the
			// answer in Roboto. The answer turns into the explanation, or a fallback text when
			// there is none. Any other text turns back into the question in CanarsieSlab.
			learnText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					// if the question is on screen then change it to answer.
					if (learnText.getText().equals(question.getQuestion())) {
						learnText.setText(question.getCorrectAnswer());
						learnText.setTypeface(font);
					} else if (learnText.getText().equals(
							question.getCorrectAnswer())) { //check if the answer is present on screen then change it explanation.

						if (!TextUtils.isEmpty(question.getExplanation()))
							learnText.setText(question.getExplanation());
						else
							learnText.setText("Explanation not found.");

					} else {
						learnText.setText(question.getQuestion());
						learnText.setTypeface(font1);
					}

				}
			});

			// Adding our Inflated layout to our View Pager
			container.addView(itemView);

			adapter = this;

			return itemView;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView((RelativeLayout) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all of
			// them.
			return POSITION_NONE;
		}

	}
}
