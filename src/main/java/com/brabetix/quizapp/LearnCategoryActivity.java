/*
 * Shows the category names of the shared GamePlay in a list and starts LearnActivity with the
 * tapped name as the "BrowseItem" extra. The GamePlay comes from the application object, so it
 * must have been built before this screen opens. The list and the tap handler share one categories
 * list, so a row position maps straight back to its name. A layout button returns to
 * MainMenuActivity, and the start and stop hooks report to EasyTracker.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.brabetix.quizapp.quiz.GamePlay;
import com.alvibex.philippineshistoryquiz.R;

import java.util.List;
import java.util.Map;

public class LearnCategoryActivity extends Activity {

	/**
	 * Shared game state read from the application in onCreate; it supplies both the category map
	 * and the category names.
	 */
	GamePlay currentGame;
	/**
	 * Category-to-questions map taken from the GamePlay in onCreate.
	 */
	Map<String, List<Question>> questionListAgainstCategory;
	
	
	/*
	 * Lists all quiz categories; selecting one opens LearnActivity for that category.
	 */
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_category_activity);
                
        currentGame = ((WesleyApplication) this.getApplication()).getCurrentGame();
        questionListAgainstCategory = currentGame.getCategoryMap();    
        
        // Final so the click listener below can capture it; the adapter shows this same list, so
        // row n in the ListView is element n here.
        final List<String> categories = currentGame.getAllQuizCategories();
        		
        ListView lv = (ListView) findViewById(R.id.listViewLearnCategory);
		LearnCategoryListAdapter adapter = new LearnCategoryListAdapter(LearnCategoryActivity.this, R.layout.browse_list_item, categories);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent mainIntent = new Intent(LearnCategoryActivity.this, LearnActivity.class);
				// Passes the category name, not its index, under the key "BrowseItem".
				mainIntent.putExtra("BrowseItem", categories.get(position));
				LearnCategoryActivity.this.startActivity(mainIntent);
			}
		});
        
		LinearLayout navigationBtn = (LinearLayout) findViewById(R.id.actClick);
		
		navigationBtn.setOnClickListener(new LinearLayout.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish only marks this activity to close, so the start below still runs and a
				// MainMenuActivity is opened with a plain intent.
				finish();
				Intent mainIntent = new Intent(LearnCategoryActivity.this, MainMenuActivity.class);
				startActivity(mainIntent);
			}
		});
		
		
	}
	

	/*
	 * Get the default navigation button for this activity
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        // Respond to the action bar's Up/Home button
	        case android.R.id.home:
	            // Goes to the parent activity declared for this screen; other menu items fall
	            // through to the framework default.
	            NavUtils.navigateUpFromSameTask(this);
	            return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	
	/*
	 * 
	 * Google Analytics related Code
	 * 
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with activityStop in onStop so EasyTracker sees when this screen is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	
	/*
	 * This is Custom List View Adapter that is being used in this activity 
	 * 
	 * 
	 */
	private class LearnCategoryListAdapter extends ArrayAdapter<String> {
		/**
		 * Row layout id; getView inflates it for each row and expects a RelativeLayout holding
		 * textViewBrowseItem.
		 */
		private int resource;
		private LayoutInflater inflater;

		LearnCategoryListAdapter(Context ctx, int _resource, List<String> listObjects) {
			super(ctx, _resource, listObjects);
			resource = _resource;
			inflater = LayoutInflater.from(ctx);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			RelativeLayout newView;

			// Inflates a new row on every call; the cast requires the root of the row layout to be
			// a RelativeLayout.
			newView = (RelativeLayout) inflater.inflate(resource, null);

			// The Roboto font is read from the app assets for each row and applied to the label.
			Typeface font = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");

			TextView category = (TextView) newView.findViewById(R.id.textViewBrowseItem);
			
			// getItem reads the categories list given to the constructor, so the label matches the
			// name sent when that row is tapped.
			String catName = getItem(position);
			category.setText(catName);
			category.setTypeface(font);
			
			return newView;
		}

	}
	
}
