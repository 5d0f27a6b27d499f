/*
 * Builds the question list for a round in the background while a progress dialog is shown.
 * onPreExecute opens the dialog. doInBackground merges and shuffles the questions of the selected
 * categories. onPostExecute passes the list to the GamePlay setter for One Chance, or to the speed
 * round setter for any other mode, then closes the dialog and calls back through roundInterface.
 * The caller must assign roundInterface before the task finishes.
 */
package com.brabetix.quizapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brabetix.quizapp.AsyncInterface.OneChanceInterface;
import com.brabetix.quizapp.quiz.GamePlay;
import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoundAsyncTask extends AsyncTask<String, Void, List<Question>>{


	private GamePlay gamePlay;
	private List<String> selectedItems;
	private Context context;
	private ModeMenuActivity.ModeType modeType;
	
	/** This is the progress dialog for showing loading preparing to show contents */
	private ProgressDialog mProgressDialog;
	
	
	/**
	 * The constructor does not set this; the caller assigns it, and onPostExecute calls
	 * goToTheStartActivity on it.
	 */
	public OneChanceInterface roundInterface;
	
	public RoundAsyncTask(Context ctx, GamePlay gamePlay, List<String> selectedItems, ModeMenuActivity.ModeType modeType){
		this.context = ctx;
		this.gamePlay = gamePlay;
		this.selectedItems = selectedItems;
		this.modeType = modeType;
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
        mProgressDialog = new ProgressDialog(context, R.style.CustomDialog);
        mProgressDialog.setTitle(null);
        mProgressDialog.setMessage("Preparing Quiz...");
        mProgressDialog.setIndeterminate(false);
        // Non-cancelable, so the dialog stays up until onPostExecute dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.black));
        mProgressDialog.show();
	}
	
	
	//<String> -- what was passed during excecute() calls
	//Void -- the progress. In this case we won't be passing any progress
	//List<Question> -- the result from this computation, which is List<question> type
	@Override
	protected List<Question> doInBackground(String... params) {
		
		// The HashMap copy holds the same list objects, so the shuffle below also reorders the
		// lists in the game's category map. Every selected key must be present in the map.
		Map<String, List<Question>> map = new HashMap<String, List<Question>>(this.gamePlay.getCategoryMap());	
		List<Question> allQuestions = new ArrayList<Question>();
		for(int i = 0; i < selectedItems.size(); i++){
			String key = selectedItems.get(i);
			List<Question> list = map.get(key);
			
			Collections.shuffle(list);
			allQuestions.addAll(list);
		}	
		
		int count = 10;
		Collections.shuffle(allQuestions);
		List<Question> quest = new ArrayList<Question>();
		// Modes other than One Chance keep only the first min(10, size) shuffled questions. For
		// example, 7 merged questions keep 7 and 25 keep 10. One Chance keeps every question.
		if(modeType != ModeMenuActivity.ModeType.OneChance){		//for one chance mode will not need to add this.
			
			if(allQuestions.size() < count)
				count = allQuestions.size();
			
			for(int i = 0; i < count; i++){
				quest.add(allQuestions.get(i));
			}
			allQuestions = quest;
		}
		
		return allQuestions;
	}
	
	
	@Override
	protected void onPostExecute(List<Question> result) {
		super.onPostExecute(result);
		if(modeType == ModeMenuActivity.ModeType.OneChance)
			gamePlay.setOneChancesQuestion(result);
		else
			gamePlay.setSpeedRoundQuestion(result);
		
		mProgressDialog.dismiss();
		roundInterface.goToTheStartActivity();
	}
	
}
