/*
 * Holds the app's shared constants: on-screen text, preference and JSON key names, font file
 * names, menu button ids and scoring values, plus two date helpers. The question key names must
 * match the field names in the question data, because QuestionJSONParser reads each question by
 * these keys. getDate gives today's date as text and getNextUpdateDate gives the moment five days
 * from now, both from the device clock.
 */
package com.brabetix.quizapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Constants {
	final public static String NAME = "USERNAME";
	final public static String Loading_TEXT = "Loading...";
	final public static String Updating_TEXT = "Updating...";
	final public static String Preparing_TEXT = "Preparing...";
	final public static String Cancel = "Cancel";
	final public static String EnterUserName = "Enter username";
	final public static String First_TIME_APP_LOADED = "firstRun";
	/**
	 * Three modes; no other code here uses them.
	 */
	public static enum RequestType { DOWNLOADING, UPDATING, LOCAL};
	
	final public static String QUIZ = "Quiz";
	final public static String Preparing_Quiz = "Preparing Quiz...";
	final public static String LookingForUpdates = "Looking for updates...";
	final public static String Update = "Update";
	final public static String UpdateAvailable = "There is a questions update available, would you like to update?";
	final public static String Alert = "Alert";
	final public static String OK = "OK";
	final public static String UpdateFailed = "Update failed.";
	final public static String Dont_Have_Data = "You dont have any data for Quiz.";
	final public static String TIME_TAKEN_FOR_Quiz = "timeTaken";
	final public static String Quiz_Preparing_Error = "Unable to prepare Quiz. Try again!";
	final public static String ConnectToInternet = "Please connect to the internet to download your quiz.";
	final public static String VER_TAg = "UpdateTag";
	final public static String PreparingFlashCards = "Preparing Quiz Review...";
	final public static String UPGRADE_TEXT = "Upgrade";
	final public static String RobotoCondensedBold = "RobotoCondensed-Bold.ttf";
	final public static String Roboto_Regular = "Roboto-Regular.ttf";
	final public static String AndaleMono = "AndaleMono.ttf";
	final public static String CanarsieSlab = "CanarsieSlab.ttf";
	
	// Time over alert 
	final public static String TimeUP = "Time Up";
	final public static String CONFIG_Quiz = "Config Quiz";
	
	/**
	 * Same value as SCORE_PER_QUESTION but typed long, so it can be passed straight to a long such
	 * as PreferenceManager.putLong.
	 */
	final public static long SCORE_PER_QUESTION_FirstTime =  1000;
	final public static int SCORE_PER_QUESTION = 1000;
	final public static int SCORE_PER_HINT = 750;
	final public static String TOTAL_RIGHTS = "TOTALRIGHTS";
	final public static String TOTAL_WRONGS = "TOTALWRONGS";
	
	/**
	 * Keys read from each question object in the JSON; renaming any of these makes every question
	 * lookup fail.
	 */
	final public static String ANSWER1 = "answer1";
	final public static String ANSWER2 = "answer2";
	final public static String ANSWER3 = "answer3";
	final public static String CORRECT_ANSWER = "correctAns";
	final public static String QUESTION = "question";
	final public static String IMAGE_URL = "imgURL";
	final public static String TAG = "tag";
	final public static String MODE_TYPE = "modeType";
	final public static String HINT = "hint";
	final public static String EXPLANATION = "explanation";
	final public static String TIME_TAKEN = "Time Taken";
	
	//Error
	final public static String ExplanationNotFound = "Explanation not found.";
	 
	// Menu
	final public static int PLAYBUTTON = 1;
	final public static int RULESBUTTON = 2;
	final public static int SETTINGSBUTTON = 3;
	final public static String TOTAL_NUM_OF_Qs = "totalNumberOfQs";
	final public static String VER_DATE = "version_date";
	final public static String EmailAddress = "contact@mail.example";
	/*
	 * This returns todays date.
	 */
	public static String getDate() {

		Calendar c = Calendar.getInstance();
		// Gives a two-digit day and month and a four-digit year, joined by dashes, in the default
		// time zone; a new formatter is built on each call because SimpleDateFormat is not
		// thread-safe.
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df.format(c.getTime());
		return formattedDate;
	}
	
	public static Date getNextUpdateDate() {
		Calendar c = Calendar.getInstance();
		// Calendar.add rolls over the month and year, so adding 5 to day 28 of a 30-day month
		// gives day 3 of the next month; the time of day is kept.
		c.add(Calendar.DATE, 5);  // number of days to add
		
		return c.getTime();
	}
}
