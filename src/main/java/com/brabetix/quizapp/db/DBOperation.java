/*
 * Process-wide singleton that reads and writes Scores rows through one shared DBAdapter.
 * getInstance must be called first. It builds the adapter from the given context on the first call
 * only, and later calls return the same object whatever context they pass. The database handle and
 * cursor live in fields that each call overwrites.
 */
package com.brabetix.quizapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brabetix.quizapp.ScoreItem;

import java.util.ArrayList;
import java.util.List;

public class DBOperation {

    Cursor userCursor;
    SQLiteDatabase userDB;
    static  DBAdapter userData;

    private static DBOperation operations = null;

    private DBOperation() {
    }

    public static DBOperation getInstance(Context context) {
        if (operations == null) {
            userData = new DBAdapter(context);
            operations = new DBOperation();
        }
        return operations;
    }

    public List<ScoreItem> getScoresListByModeType(int modeType) {

        userDB = userData.getReadableDatabase();
        // The int mode is joined straight into the selection string. Rows come back ordered by the
        // TIME column descending, at most 15 of them.
        userCursor = userDB.query(DBAdapter.TABLE_SCORES, null, DBAdapter.MODE_TYPE + "=" + modeType,
                null, null, null, DBAdapter.TIME+" DESC", "15");
        List<ScoreItem> scores=new ArrayList<>();

        while (userCursor.moveToNext()) {

            // Indices 1, 2 and 3 are Name, Percentage and Date, since column 0 is _id. TIME and
            // TYPE are not read.
            ScoreItem scoreItem=new ScoreItem(userCursor.getString(1), userCursor.getString(2), userCursor.getString(3));

            scores.add(scoreItem);

        }
        userCursor.close();
        return scores;
    }

    public void storeScoreData(String name,String percentage,String date,long time,int modeType)
    {
        // All five columns are filled, which the not-null constraints require.
        userDB = userData.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBAdapter.NAME, name);
        values.put(DBAdapter.PERCENTAGE, percentage);
        values.put(DBAdapter.DATE, date);

        values.put(DBAdapter.TIME,time);
        values.put(DBAdapter.MODE_TYPE, modeType);
        userDB.insert(DBAdapter.TABLE_SCORES, null, values);

    }


}
