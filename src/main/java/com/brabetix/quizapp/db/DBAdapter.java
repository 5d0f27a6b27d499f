/*
 * Opens a local SQLite database holding one Scores table with five text columns, for a player's
 * name, percentage, date, time and mode. The column names are public constants so query code can
 * refer to them. SQLiteOpenHelper calls onCreate once, when the database file does not exist yet,
 * and calls onUpgrade when the version number rises.
 */
package com.brabetix.quizapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "quiz597.db";

    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_SCORES = "Scores";

    public static final String MODE_TYPE = "TYPE";

    public static final String NAME = "Name";

    public static final String PERCENTAGE = "Percentage";

    public static final String DATE = "Date";

    public static final String TIME = "TIME";




    public DBAdapter(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {

        // Every column except _id is text not null, so each insert must supply all five values.
        // Because _id is column 0, Name sits at index 1 in a full-row cursor.
        String CREATE_SCORES_TABLE = "create table " + TABLE_SCORES + "( "
                + "_id integer primary key autoincrement, "
                + NAME + " text not null , "
                + PERCENTAGE + " text not null ,"
                + DATE + " text not null ,"
                + TIME + " text not null ,"
                + MODE_TYPE + " text not null"
                + ");";


        Log.d("EventsData", "onCreate: " + CREATE_SCORES_TABLE);

        db.execSQL(CREATE_SCORES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading only logs the two versions and leaves the existing table as it is.
        Log.i("Upgrade function call: old version:" + oldVersion, "New Version: " + newVersion);


    }
}
