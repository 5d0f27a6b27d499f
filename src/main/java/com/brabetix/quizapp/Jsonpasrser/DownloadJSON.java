package com.brabetix.quizapp.Jsonpasrser;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.brabetix.quizapp.ConfigItem;
import com.brabetix.quizapp.MainMenuActivity;
import com.brabetix.quizapp.Question;
import com.brabetix.quizapp.utils.Constants;
import com.brabetix.quizapp.utils.FileHandler;
import com.alvibex.philippineshistoryquiz.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads quiz data off the UI thread and returns it grouped by category. The keys are the top-level
 * JSON names except "UpdateTag", and each list is shuffled. The context must be a MainMenuActivity
 * because onPostExecute casts it.
 */
public class DownloadJSON extends AsyncTask<String,Void,Map<String,List<Question>>> {

    Context context;
    JSONObject jsonObject;

    Constants.RequestType requestType;
    ProgressDialog mProgressDialog;


    Map<String,List<Question>> map=new HashMap<>();
    private List<ConfigItem> categoriesWithCount;
    String upgradeTag;
    boolean isToCheckForUpgrade;
    String tag;
    boolean isUpgrading;


    /**
     * tag starts null. It is set only when isToCheckForUpgrade is true and the upgrade response
     * holds an "UpdateTag".
     */
    public DownloadJSON(Context context, Constants.RequestType requestType, boolean isToCheckForUpgrade) {
        this.context = context;
        this.requestType = requestType;
        this.upgradeTag=null;
        this.isToCheckForUpgrade=isToCheckForUpgrade;
        this.tag=null;
    }

    @Override    protected void onPreExecute() {
        super.onPreExecute();

        // Create a progressdialog
        mProgressDialog = new ProgressDialog(context,R.style.CustomDialog);
        // Set progressdialog style spinner
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Set progressdialog message
        if(requestType==Constants.RequestType.UPDATING)
        {

            mProgressDialog.setTitle(null);
            mProgressDialog.setMessage("Updating...");
        }
        else if(requestType==Constants.RequestType.DOWNLOADING)
        {
            mProgressDialog.setTitle(null);
            mProgressDialog.setMessage("Loading...");
        }
        else
        {
            mProgressDialog.setTitle(null);
            mProgressDialog.setMessage("Preparing...");
        }
        // Set progressdialog indeterminate false
        mProgressDialog.setIndeterminate(false);
        // Set progressdialog cancelable false
        mProgressDialog.setCancelable(false);
        // Show progressdialog
        mProgressDialog.show();
    }



    @Override
    protected Map<String,List<Question>> doInBackground(String... params) {

        JSONParser jsonParser=new JSONParser(this);

        String json="";
        String extraJSON="";


        // A non-empty first parameter is used as the JSON text itself, while null or empty means
        // fetch from Data_URL. params needs at least one element, or the indexing throws.
        if(params[0]!=null && !params[0].isEmpty())
        {
            json=params[0];
        }

        else {
            synchronized (this) {
                json = jsonParser.getJSONFromUrl(context.getResources().getString(R.string.Data_URL));
            }
        }


        // The upgrade response is read only for its "UpdateTag". A parse failure or a missing key
        // leaves tag null, and the main data still loads.
        if(isToCheckForUpgrade) {

            synchronized (this) {
                extraJSON = jsonParser.getJSONFromUrl(context.getResources().getString(R.string.UpgradeURL));
            }

            if (extraJSON != null && !extraJSON.isEmpty()) {
                try {

                    this.jsonObject = new JSONObject(extraJSON);
                } catch (JSONException e) {
                    Log.e("JSON Parser", "Error parsing data of jsonobject" + e.toString());
                }

                if (jsonObject != null) {
                    try {

                        this.tag = jsonObject.getString("UpdateTag");
                    } catch (JSONException e) {
                        this.tag = null;
                    }
                }
            }
        }


        // Reset so that jsonObject ends up holding only the main data, not the upgrade response.
        // onPostExecute reads it to choose between updateNotFound, setMap and loadFromLocal.
        jsonObject=null;
        if(json!=null)
         {

        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data "+ e.toString());
            return map; // keep the saved questions: the text read is not JSON
        }

        // Reached only after json parsed, so text that is not JSON is never passed to savetoFile.
        String filename="data.json";

        File file=new File(context.getFilesDir(),filename);

        if(!file.exists())
        {
            try
            {
                file.createNewFile();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }

            try {
                FileHandler fileHandler = new FileHandler(context);
                fileHandler.savetoFile(json);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if(jsonObject!=null) {
            JSONArray namearray = jsonObject.names();
            List<String> categoryStringArray = new ArrayList<>();
            int i, count = namearray.length();

            // "UpdateTag" is skipped. Every other top-level name is taken as a category whose
            // value must be an array.
            for (i = 0; i < count; i++) {
                try {
                    String tag=namearray.get(i).toString();
                    if(!tag.equals("UpdateTag"))
                    {
                        categoryStringArray.add(namearray.get(i).toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


              JSONArray jArray = null;
              String category = null;

              // qNo keeps counting across categories, so ids are unique in the whole map. For
              // example, two categories of 10 questions get ids 0–9 and 10–19, assigned in file
              // order.
              int qNo = 0;
              categoriesWithCount = new ArrayList<>();

             // Any exception inside, such as a missing field in one question, ends the loop
             // silently. Categories already put into map stay, and later ones are absent.
             try {
               for (i = 0; i < categoryStringArray.size(); i++) {


                        try {
                            category = categoryStringArray.get(i);
                            jArray = null;
                            jArray = jsonObject.getJSONArray(category);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        List<Question> questionArray = new ArrayList<>();

                        for (int j = 0; j < jArray.length(); j++) {
                            JSONObject json_data = jArray.getJSONObject(j);
                            String cat = category;

                            String q = json_data.getString("question");
                            String imgName = json_data.getString("imgURL");
                            String correctAns = json_data.getString("correctAns");
                            String ans1 = json_data.getString("answer1");
                            String ans2 = json_data.getString("answer2");
                            String ans3 = json_data.getString("answer3");
                            String hint = json_data.getString("hint");
                            String explain = json_data.getString("explanation");

                            Question question = new Question(qNo, cat, q, imgName, correctAns, ans1, ans2, ans3, explain, hint);
                            questionArray.add(question);
                            qNo++;
                        }

                        // The count is taken before shuffling. Shuffling changes only the order,
                        // so each question keeps the id given above.
                        ConfigItem configItem = new ConfigItem(category, questionArray.size());
                        categoriesWithCount.add(configItem);

                        Collections.shuffle(questionArray);
                        map.put(category, questionArray);

                }
            }

            catch (Exception e)
            {
            }


}







        return map;
    }

    @Override
    protected void onPostExecute(Map<String, List<Question>> map) {

                // Runs on the UI thread. With UPDATING, no parsed data and an empty map, the
                // update is reported as not found. Parsed data with at least one category replaces
                // the map, and anything else falls back to local data.
                if(requestType==Constants.RequestType.UPDATING && jsonObject==null && map.size()==0)
                {
                   ((MainMenuActivity)context).updateNotFound();
                }

                else if(jsonObject!=null && map.size()!=0) {
                    ((MainMenuActivity) context).setMap(map, jsonObject, categoriesWithCount);
                }

                else
                {
                    ((MainMenuActivity)context).loadFromLocal();
                }

                // The upgrade tag is reported whichever branch ran above.
                if(tag!=null)
                {
                    ((MainMenuActivity)context).resonseOfUpdate(tag);
                }

        // The dialog is dismissed only after the activity callbacks have run.
        mProgressDialog.dismiss();

    }
}
