/*
 * Holds the current game session's state in memory. This covers the loaded JSON content and its
 * category map, the chosen categories, the player's name, the right and wrong counters, the active
 * question list, and separate question lists for One Chance and Speed Round. Callers fill it
 * through setters and read it back through getters, and nothing here loads or saves data. The JSON
 * object must be set before getAllQuizCategories runs. Each mode's list must be set before its
 * count method is used.
 */
package com.brabetix.quizapp.quiz;

import com.brabetix.quizapp.ConfigItem;
import com.brabetix.quizapp.Question;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store current game status that needed for Model data
 */

public class GamePlay {

    private List<Question> questions = new ArrayList<>();
    private int right;
    private int wrong;
    private String playerName;
     /// used for which category can be played in.
    private ArrayList<Integer> selectedCategories = new ArrayList<>();


    private JSONObject jsonObject;
    Map<String, List<Question>> map;
    List<ConfigItem> catWithQsCount = new ArrayList<>();


    /**
     * Starts false until a caller sets it.
     */
    private boolean isAppLoaded = false;

    List<Question> oneChanceQuestionDatabase;
    List<Question> speedRoundQuestionDatabase;

    public GamePlay() {

    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject  getJsonObject() {
        return jsonObject;
    }

    public void setCategoryMap(Map<String, List<Question>> map) {
        this.map = map;
    }
    public Map<String, List<Question>> getCategoryMap() {
        return map;
    }



    public void setAppLoaded(Boolean loaded)
    {
        isAppLoaded=loaded;
    }

    public boolean isAppLoaded()
    {
        return isAppLoaded;
    }


    public void incrementRightAnswers() {
            right++;
    }

    public void incrementWrongAnswers() {
            wrong++;
    }



    public List<String> getAllQuizCategories() {
        // names() gives the top-level keys, and every key except UpdateTag counts as a category.
        // For example, keys A, UpdateTag and B yield [A, B], in the order names() returns them.
        JSONArray namearray = jsonObject.names();
        List<String> categoryStringArray = new ArrayList<>();
        int i, count = namearray.length();

        for (i = 0; i < count; i++) {
            try {
                if(!namearray.get(i).toString().equals("UpdateTag"))
                {
                    categoryStringArray.add(namearray.get(i).toString());
                }

            } catch (JSONException e) {
                // A key that cannot be read is logged and skipped, and the loop goes on with the
                // rest.
                e.printStackTrace();
            }
        }

        return categoryStringArray;
    }


    public ArrayList<Integer> getSelectedCategories() {
        return selectedCategories;
    }

    public void setSelectedCategories(ArrayList<Integer> nSelection) {
        // Null empties the current list in place. Any other list replaces it by reference, so
        // later changes the caller makes to that list show up here.
        if (nSelection == null) {
            selectedCategories.clear();
        } else {
            selectedCategories = nSelection;
        }
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right)
    {
        this.right=right;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong)
    {
        this.wrong=wrong;
    }

    public void setQuestions(List<Question> questions) {
        // Keeps the caller's list by reference, so addQuestions appends to that same list.
        this.questions = questions;

    }
    public void addQuestions(Question q)
    {
        questions.add(q);
    }




    public List<Question> getQuestions()
    {
        return questions;
    }


    public int getNumberOfQuestions() {
        return questions.size();
    }


    public void setallCategoryWithCount(List<ConfigItem> catWithCount) {
        catWithQsCount = catWithCount;
    }


    public List<ConfigItem> getallCategoryWithCount()
    {
        return catWithQsCount;
    }


    // Stores a copy of the One Chance questions.
    public void setOneChancesQuestion(List<Question> result) {

         // Later changes to the caller's list do not touch the stored questions. A null argument
         // throws, because the ArrayList constructor copies from it.
         oneChanceQuestionDatabase=new ArrayList<>(result);

     }
    // Retrieve Next One Chance question, or null if there is none at this position
    public Question getNextQuestionForOneNextChance(int pos)
    {
        Question q= null;
        // Every exception is swallowed and null is returned, whether the position is out of range
        // or the list was never set. For example, with 5 questions, pos 5 gives null.
        try{
       q=oneChanceQuestionDatabase.get(pos);
        }

        catch (Exception ex)
        {
        }
        return q;
    }

    public int totalAvailableQuestionsForOneChance()
    {
        // Throws if setOneChancesQuestion was never called, since the field starts null.
        return  oneChanceQuestionDatabase.size();
    }


    // Stores a copy of the SpeedRound questions.
    public void setSpeedRoundQuestion(List<Question> result) {

        speedRoundQuestionDatabase=new ArrayList<>(result);

    }

    // Retrieve Next SpeedRound Question, or null if there is none at this position
    public Question getNextQuestionForSpeedRound(int pos)
    {
        Question q=null;

        try {
            // Same handling as the One Chance lookup: an out-of-range position or an unset list
            // gives null.
            q=speedRoundQuestionDatabase.get(pos);
        }
        catch (Exception ex)
        {
        }

        return q;
    }

    public int totalAvailableQuestionsForSpeedRound()
    {
        // Throws if setSpeedRoundQuestion was never called, since the field starts null.
        return  speedRoundQuestionDatabase.size();
    }
}
