/*
 * Parses question data in the background with AsyncTask. On the UI thread, onPreExecute shows a
 * progress dialog that cannot be cancelled. doInBackground then maps each requested category name
 * to a list of Question objects read from the JSON object. Last, onPostExecute closes the dialog
 * and passes the map to the delegate. The delegate must also be a Context, because it is cast to
 * one to build the dialog.
 */
package com.brabetix.quizapp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brabetix.quizapp.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// This Parses a json object out of a string to build a Map<String, List<Question>> data structure
public class QuestionJSONParser extends AsyncTask<JSONObject,Void,Map<String,List<Question>>>
{
  /**
   * Filled by doInBackground and returned as the task's result.
   */
  Map<String, List<Question>> map = new HashMap<String, List<Question>>();
  JSONParserDelegate delegate;
  List<String> listOfQuizCategory;
  ProgressDialog mProgressDialog;
  
  public QuestionJSONParser(JSONParserDelegate delegate, List<String> quizCategory)
  {
	  this.delegate = delegate;
	  this.listOfQuizCategory = quizCategory;
  }

  @Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Create a progressdialog
		mProgressDialog = new ProgressDialog((Context) delegate);
		// Set progressdialog title
		mProgressDialog.setTitle(null);
		// Set progressdialog message
		mProgressDialog.setMessage(Constants.PreparingFlashCards);
		mProgressDialog.setIndeterminate(false);
		// Set progressdialog cancelable
		mProgressDialog.setCancelable(false);
		// Show progressdialog
		mProgressDialog.show();
	}
@Override
 protected Map<String, List<Question>>  doInBackground(JSONObject... params) {
    
	  JSONObject jsonObject = params[0];
	  
	try{
		JSONArray jArray = null;
		// Not reset for each category, so ids keep going across categories: with 3 questions in
		// the first, the second starts at 3.
		int qNo = 0;
		String category = null;
		
		for(int i =0; i < listOfQuizCategory.size(); i++){
		try{
			category = listOfQuizCategory.get(i);
			// Reset first so that a missing category leaves it null and is skipped, instead of
			// parsing the previous category's array again.
			jArray = null;
			jArray = jsonObject.getJSONArray(category); // GET the CATEGORY e.g. Europe
			}catch(JSONException e){e.printStackTrace();}
		if(jArray == null)
			continue; // the category is not in the data
		
		List<Question> questionArray = new ArrayList<Question>();
		
		for(int j=0; j<jArray.length();j++){  // LOOP Through each questions
		// A missing key throws JSONException, which ends the whole loop: categories finished
		// earlier stay in the map, but the current one is dropped.
		JSONObject json_data = jArray.getJSONObject(j);
		
		String cat = category;
		String q =json_data.getString(Constants.QUESTION);
		String imgName = json_data.getString(Constants.IMAGE_URL);
		String correctAns =  json_data.getString(Constants.CORRECT_ANSWER);
		String ans1 = json_data.getString(Constants.ANSWER1);
		String ans2 = json_data.getString(Constants.ANSWER2);
		String ans3 = json_data.getString(Constants.ANSWER3);
		String hint = json_data.getString(Constants.HINT);
		String explain = json_data.getString(Constants.EXPLANATION);
		
		Question question = new Question(qNo, cat, q, imgName, correctAns, ans1, ans2, ans3, explain, hint);
		questionArray.add(question);
		
		qNo++;
		}
		map.put(category, questionArray);
	}
	}catch(Exception e){}
	// On any failure this may be empty or partly filled, but never null.
	return map;
  }
  
  @Override
  protected void onPostExecute(Map<String, List<Question>> map)
  {
	  // Runs on the UI thread; the map argument is the same object as the field returned above.
	  mProgressDialog.dismiss();
	  delegate.reviewMap(map);
  }
}
