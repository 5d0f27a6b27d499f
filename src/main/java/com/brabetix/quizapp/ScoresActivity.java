/*
 * Lists the saved scores for one quiz mode. The int modeType extra sent by ScoreMenuActivity (1
 * test, 2 One Chance, 3 speed round) picks both the action bar title and the scores read from the
 * DBOperation singleton. When that mode has no scores, the list is hidden and a message shows
 * instead. Otherwise ScoreItemListAdapter renders one row per ScoreItem, with name, percentage and
 * date.
 */
package com.brabetix.quizapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.brabetix.quizapp.db.DBOperation;
import com.alvibex.philippineshistoryquiz.R;

import java.util.List;

public class ScoresActivity extends Activity {

	int modeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scores);

		Typeface font = Typeface.createFromAsset(this.getAssets(), "CanarsieSlab.ttf");

		// Stays -1 when the intent has no extras. If extras exist but lack the key, Bundle.getInt
		// gives 0. Any value outside 1 to 3 keeps the layout's default title.
		modeType = -1;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			modeType = extras.getInt("modeType");
		}

		TextView actionBarName = (TextView) findViewById(R.id.actbarName);

		if (modeType == 1) {
			actionBarName.setText(getResources().getString(R.string.testMode) + " SCORES");
		} else if (modeType == 2) {
			actionBarName.setText(getResources().getString( R.string.oneChanceMode)
										+ " SCORES");
		} else if (modeType == 3) {
			actionBarName.setText(getResources().getString( R.string.speedRound)
										+ " SCORES");
		}

		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		navigationBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes this screen and starts a new score menu instead of returning to an
				// earlier one.
				ScoresActivity.this.finish();
				Intent intent = new Intent(ScoresActivity.this,
						ScoreMenuActivity.class);
				startActivity(intent);
			}
		});

		DBOperation db = DBOperation.getInstance(getApplicationContext());

		ListView scoreListView = (ListView) findViewById(R.id.scoresList);
		TextView noScoreAvailable = (TextView) findViewById(R.id.tVNoScoreAvailable);

		// In the empty case, the no-score text stays visible and only gets its font. The list is
		// made invisible, not gone, so it still takes up layout space.
		if (db.getScoresListByModeType(modeType).size() == 0) {

			noScoreAvailable.setTypeface(font);
			scoreListView.setVisibility(View.INVISIBLE);
		}

		else {

			noScoreAvailable.setVisibility(View.INVISIBLE);
			ScoreItemListAdapter scoreItemListAdapter = new ScoreItemListAdapter(
					this, R.layout.score_list_item, db.getScoresListByModeType(modeType));
			scoreListView.setAdapter(scoreItemListAdapter);
		}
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
		// Paired with activityStop in onStop, so analytics records the span this screen is
		// visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Row adapter over a raw list whose items must all be ScoreItem, because getView casts each
	 * one.
	 */
	private class ScoreItemListAdapter extends ArrayAdapter {
		private int resource;
		private LayoutInflater inflater;
		private Context context;

		ScoreItemListAdapter(Context ctx, int resourceId, List listObjects) {
			super(ctx, resourceId, listObjects);
			resource = resourceId;
			inflater = LayoutInflater.from(ctx);
			this.context = ctx;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Each call inflates a new row and loads the font again, so no rows share views.
			convertView = inflater.inflate(resource, null);
			Typeface font = Typeface.createFromAsset(getAssets(),
					"Roboto-Regular.ttf");
			TextView personName = (TextView) convertView.findViewById(R.id.textViewName);
			TextView scorePercentage = (TextView) convertView.findViewById(R.id.textViewPercentage);
			TextView date = (TextView) convertView.findViewById(R.id.textViewDate);
			
			personName.setTypeface(font);
			scorePercentage.setTypeface(font);
			date.setTypeface(font);
			
			ScoreItem item1 = (ScoreItem) getItem(position);
			personName.setText(item1.getName());
			String per = item1.getPercentage();
			scorePercentage.setText(per);
			date.setText(item1.getDate());

			return convertView;
		}
	}
}
