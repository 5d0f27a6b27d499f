/*
 * Static helpers that read and write typed values in one SharedPreferences file named after the
 * app package, opened in private mode. Each getter returns the given default when the key is
 * absent, and each setter commits synchronously and returns whether the write succeeded.
 * isAppRuning and setAppRunning are the boolean getter and setter for any key passed in.
 */
package com.brabetix.quizapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/*
 * A simple class used for storing data to permanent/user storage
 */
public class PreferenceManager
{
    public static String getString(Context context, String key, String defaultValue)
    {
        SharedPreferences settings;
        String text;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        text = settings.getString(key, defaultValue);
        return text;
    }
    
    public static boolean putString(Context context,String key, String value)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(key, value);
        // commit blocks until the value is written to disk, so the caller can act on the returned
        // success flag.
        return editor.commit();
    }
    public static boolean putLong(Context context, String key, long value)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }
    
    /**
     * Unlike the string helpers, this and the helpers below take an Activity; reading a key stored
     * under a different type throws ClassCastException.
     */
    public static long getLong(Activity context, String key, long value)
    {
        SharedPreferences settings;
        long num;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        num= settings.getLong(key, value);
        return num;
        
    }
    
    public static int getInt(Activity context, String key, int value)
    {
        SharedPreferences settings;
        int num;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        num= settings.getInt(key, value);
        return num;
        
    }
    
    public static boolean putInt(Activity context, String key, int value)
    {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }
    
   
    /**
     * The default is auto-unboxed when passed to getBoolean, so a null value throws
     * NullPointerException.
     */
    public static boolean isAppRuning(Activity context, String key, Boolean value) {
	
        SharedPreferences settings;
        Boolean running;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        running= settings.getBoolean(key, value);
        return running;
	}
    
    public static boolean setAppRunning(Activity context, String key, Boolean value) {
    	
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
        editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
	}
}
