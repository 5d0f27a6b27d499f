/*
 * Menu that opens the score list for one of three quiz modes. It reuses the mode menu layout and
 * retitles the action bar. Each button starts ScoresActivity with an int modeType extra of 1, 2 or
 * 3, which that screen uses for its title and its score query. The action bar area returns to the
 * main menu.
 */
package com.brabetix.quizapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvibex.philippineshistoryquiz.R;

public class ScoreMenuActivity extends Activity {

	private Button testBtn, oneChanceBtn, speedQuizBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mode_menu);
		loadViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation goes to the parent activity declared for this one.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// One Chance and Speed Round make themselves unclickable when tapped: enable them again on return
		oneChanceBtn.setClickable(true);
		speedQuizBtn.setClickable(true);
	}

	private void loadViews() {
		
		Typeface font = Typeface.createFromAsset(this.getAssets(), "AndaleMono.ttf");
		
		testBtn = (Button) findViewById(R.id.testModeBtn);
		testBtn.setTypeface(font);
		oneChanceBtn = (Button) findViewById(R.id.oneChanceRound);
		oneChanceBtn.setTypeface(font);
		speedQuizBtn = (Button) findViewById(R.id.speedRoundBtn);
		speedQuizBtn.setTypeface(font);

		TextView actionBarName = (TextView) findViewById(R.id.actbarName);
		actionBarName.setText(getResources().getString(R.string.scoreName));

		testBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent mainIntent = new Intent(ScoreMenuActivity.this,
						ScoresActivity.class);
				// 1 selects test mode scores; unlike the other two buttons, this one stays
				// clickable after a tap.
				mainIntent.putExtra("modeType", 1);
				startActivity(mainIntent);
			}
		});

		oneChanceBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Stops repeat taps from starting several score screens; onResume makes it
				// clickable again.
				oneChanceBtn.setClickable(false);
				Intent mainIntent = new Intent(ScoreMenuActivity.this,
						ScoresActivity.class);
				mainIntent.putExtra("modeType", 2);
				startActivity(mainIntent);
			}
		});

		speedQuizBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				speedQuizBtn.setClickable(false);
				Intent intent = new Intent(ScoreMenuActivity.this,
						ScoresActivity.class);
				intent.putExtra("modeType", 3);
				startActivity(intent);
			}
		});

		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		navigationBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes this menu before starting the main menu, so the menu is not left on the
				// back stack.
				ScoreMenuActivity.this.finish();
				Intent intent = new Intent(ScoreMenuActivity.this,
						MainMenuActivity.class);
				startActivity(intent);
			}
		});
	}
}
