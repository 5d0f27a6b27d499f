/*
 * Main menu that also loads the quiz data before enabling its buttons. On a first launch, with no
 * stored "UpdateTag" and no "version_date", it downloads the questions; otherwise it reads the
 * saved JSON through FileHandler and parses it with DownloadJSON, passing true as the last
 * argument when the stored update date has passed. setMap takes the parsed map, the JSON and the
 * category counts, builds the shared GamePlay and saves the tag and next update date in
 * preferences. resonseOfUpdate decides whether to offer an update, and updateNotFound reports a
 * failed one. The isFirstRun, isLocalRun and isLocalBeforeUpgrade flags tell setMap and
 * loadFromLocal which path is running.
 */
package com.brabetix.quizapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brabetix.quizapp.Jsonpasrser.DownloadJSON;
import com.brabetix.quizapp.quiz.GamePlay;
import com.brabetix.quizapp.utils.Constants;
import com.brabetix.quizapp.utils.FileHandler;
import com.brabetix.quizapp.utils.PreferenceManager;
import com.alvibex.philippineshistoryquiz.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainMenuActivity extends FragmentActivity{
	
	/**
	 * Stored next-update time in milliseconds, or -1 when none is saved.
	 */
	long time;
	/**
	 * Update tag read from preferences in onCreate; resonseOfUpdate compares the server answer
	 * against it.
	 */
	String tag;
	Button playButton, learnButton, scoresButton, aboutusButton;
	GamePlay currentGame;
	/**
	 * True when the local load should be followed by an update check; loadFromLocal passes it as
	 * the last DownloadJSON argument.
	 */
	boolean isLocalBeforeUpgrade;
	/**
	 * isLocalRun makes setMap skip the success alert and the date change for a plain local load;
	 * isFirstRun makes setMap save the first update date.
	 */
	private boolean isLocalRun, isFirstRun;
	private DownloadJSON loadingLocalJSON;
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		
		// Look up the AdView as a resource and initialize
		mAdView = (AdView) findViewById(R.id.adView);
		    
		//Loading banner Ad on the activity
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Flags are reset before the load path below is chosen.
		isLocalBeforeUpgrade = false;
		isLocalRun = false;
		time = -1;
		loadingLocalJSON = null;
		loadViews();
		
		currentGame = ((WesleyApplication) this.getApplication()).getCurrentGame();
		
		// When the application already holds a GamePlay nothing is reloaded, and onResume enables
		// the buttons.
		if (currentGame == null) {
			
			// Buttons stay disabled until setMap, resonseOfUpdate, updateNotFound or the Cancel
			// choice of the update dialog enables them.
			doYouWantToEnableButton(false);
			tag = PreferenceManager.getString(MainMenuActivity.this,"UpdateTag", null);
			time = PreferenceManager.getLong(MainMenuActivity.this,"version_date", -1);
			Calendar calendar = Calendar.getInstance();
			Date d = calendar.getTime();
			long currentDate = d.getTime();
			
			// Neither value has been saved yet; setMap stores the tag and, on the first run, the
			// date.
			if ((tag == null && time == -1)) { /* Then this is first run */
				isFirstRun = true;
				DownloadJSON downloadJSON = new DownloadJSON(MainMenuActivity.this,Constants.RequestType.DOWNLOADING, false);
				downloadJSON.execute("");
				 
			} else if (tag != null && currentDate > time) {
				/* Stored update date has passed: load the local copy and check for an update */
				isLocalBeforeUpgrade = true;
				isLocalRun = true;
				loadFromLocal();
			} else {
				isLocalRun = true;
				loadFromLocal();
			}
		}
	}

	private void loadViews() {
		Typeface font = Typeface.createFromAsset(getAssets(), "AndaleMono.ttf");
		
		playButton = (Button) findViewById(R.id.buttonPlayed);
		playButton.setTypeface(font);
		
		learnButton = (Button) findViewById(R.id.buttonLearn);
		learnButton.setTypeface(font);
		
		scoresButton = (Button) findViewById(R.id.buttonOptions);
		scoresButton.setTypeface(font);
		
		aboutusButton = (Button) findViewById(R.id.buttonAbout);
		aboutusButton.setTypeface(font);
		
		playButton.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(MainMenuActivity.this, ModeMenuActivity.class);
				MainMenuActivity.this.startActivity(mainIntent);
			}
		});
		learnButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				learnButton.setClickable(false);
				Intent configIntent = new Intent(MainMenuActivity.this, LearnCategoryActivity.class);
				startActivity(configIntent);
			}
		});
		scoresButton.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				scoresButton.setClickable(false);
				Intent intent = new Intent(MainMenuActivity.this, ScoreMenuActivity.class);
				startActivity(intent);
			}
		});
		aboutusButton.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent mainIntent = new Intent(MainMenuActivity.this, AboutUsActivity.class);
				startActivity(mainIntent);
			}
		});
	}

	public void setMap(Map<String, List<Question>> map,
			JSONObject jsonObject, List<ConfigItem> catWithCount) {
		// A new GamePlay replaces any earlier one and is then stored on the application for the
		// other screens.
		currentGame = new GamePlay();
		
		String tag = null;
		try {
			// This local tag hides the field, so the field keeps the value read in onCreate; a
			// missing "UpdateTag" leaves the local one null, and null is stored.
			tag = jsonObject.getString("UpdateTag");
		} catch (JSONException e) {
		}
		
		currentGame.setJsonObject(jsonObject);
		currentGame.setCategoryMap(map);
		currentGame.setAppLoaded(true);
		currentGame.setallCategoryWithCount(catWithCount);
		((WesleyApplication) this.getApplication()).setCurrentGame(currentGame);
		
		PreferenceManager.putString(MainMenuActivity.this, "UpdateTag", tag);
		
		if (isFirstRun) {
			//calculate date & save it immediately after first run
			PreferenceManager.putLong(MainMenuActivity.this, "version_date",
					Constants.getNextUpdateDate().getTime());
			isFirstRun = false;
		} else if(!isLocalRun) {
			alertAfterUpdate("Successfully updated!");
			//calculate date & save it immediately if update is successful
			PreferenceManager.putLong(MainMenuActivity.this, "version_date",
						Constants.getNextUpdateDate().getTime());
		}
		
		doYouWantToEnableButton(true);

		// AppRater is told about the launch once the data is in place.
		AppRater.app_launched(MainMenuActivity.this);
		
	}
	
	public void loadFromLocal() {
		
		FileHandler fileHandler = new FileHandler(this);
		// A null result means the saved JSON could not be read.
		String jsonText = fileHandler.loadFromFile();
		
		if (jsonText == null) {
			/*	Couldn't read from the file: offer to download again */
			showRetryCancelDialog();			
		} else {
			// Both branches parse the saved text with DownloadJSON and no request type; only the
			// last flag differs, true when an update check should follow.
			if (this.isLocalBeforeUpgrade) {
				loadingLocalJSON = new DownloadJSON(MainMenuActivity.this, null, true);
				loadingLocalJSON.execute(jsonText);
			} else {
				loadingLocalJSON = new DownloadJSON(MainMenuActivity.this, null, false);
				loadingLocalJSON.execute(jsonText);
			}
		}
	}
	
	private void doYouWantToEnableButton(boolean enable) {
		// Only clickability changes; the buttons stay visible.
		playButton.setClickable(enable);
		learnButton.setClickable(enable);
		scoresButton.setClickable(enable);
		aboutusButton.setClickable(enable);
	}
	
	private void showRetryCancelDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(this,android.R.style.Theme_Dialog));
		alertDialogBuilder.setTitle("Alert");
		alertDialogBuilder.setMessage("Please connect to the internet to download your quiz.")
				.setCancelable(false)
				.setNegativeButton("Retry",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						DownloadJSON downloadJSON = new DownloadJSON(MainMenuActivity.this, 
								Constants.RequestType.DOWNLOADING, false);
						downloadJSON.execute("");
					}
				}).setPositiveButton("Exit", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Exit closes the menu without any quiz data loaded.
						finish();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	
	private void showUpgradeDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(this,android.R.style.Theme_Dialog));
		alertDialogBuilder.setTitle("Alert");
		alertDialogBuilder.setMessage("There is a questions update available, would you like to update?")
				.setCancelable(false)
				.setNegativeButton("Update",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Clearing these flags makes setMap treat the result as an update: it
						// shows "Successfully updated!" and saves a new update date.
						isLocalBeforeUpgrade = false;
						time = -1;
						isLocalRun = false;
						DownloadJSON downloadJSON = new DownloadJSON(MainMenuActivity.this, Constants.RequestType.UPDATING, false);
						downloadJSON.execute("");
					}
				}).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Cancel keeps the current data and unlocks the menu.
						doYouWantToEnableButton(true);
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	private void alertAfterUpdate(String msg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(this,android.R.style.Theme_Dialog));
		alertDialogBuilder.setTitle("Alert");
		alertDialogBuilder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	public void resonseOfUpdate(String result) {
		// No answer, an empty one, or the same tag as stored means nothing new, so the menu is
		// unlocked; any other tag offers the update.
		if (result == null || result.isEmpty() || tag.equals(result)) {
			doYouWantToEnableButton(true);
		} else {
			showUpgradeDialog();
		}		
	}
	
	public void updateNotFound() {
		// Shows the failure alert and still unlocks the menu.
		alertAfterUpdate("Update failed.");
		doYouWantToEnableButton(true);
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
	    mAdView.resume();
	    // Learn and Scores make themselves unclickable when tapped: enable them again on return
	    if (currentGame != null) {
	    	doYouWantToEnableButton(true);
	    }
	}

	@Override
	protected void onPause() {
		// Pauses the ad before the superclass call, mirroring onResume.
		mAdView.pause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
	    mAdView.destroy();
	    super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
	    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            // Only YES closes the menu; NO just dismisses the dialog.
	            switch (which){
	            case DialogInterface.BUTTON_POSITIVE:
	                //Yes button clicked
	            	finish();
	                break;

	            case DialogInterface.BUTTON_NEGATIVE:
	                //No button clicked
	                break;
	            }
	        }
	    };
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("Are you sure you want to exit?").setPositiveButton("YES", dialogClickListener)
	        .setNegativeButton("NO", dialogClickListener).show();
	}
}
