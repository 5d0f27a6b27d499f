/*
 * Saves and loads one string in a private file named data.json in the app's internal storage.
 * savetoFile replaces the whole file with the given text, and loadFromFile reads it back.
 */
package com.brabetix.quizapp.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileHandler {
	Context context;
	public FileHandler(Context cont)
	{
		this.context = cont;
	}
	public void savetoFile(String data) throws FileNotFoundException {
		
		String FILENAME= "data.json";
		
		// MODE_PRIVATE truncates any existing file, so each save replaces the earlier content; a
		// failure to open is thrown to the caller.
		FileOutputStream fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
		
		    try {
		        // getBytes uses the platform default charset, and the reader below decodes with
		        // that same default.
		        fos.write(data.getBytes());
		        fos.close();
		    } catch (IOException e) {
		        Log.e("Controller", e.getMessage() + e.getLocalizedMessage() + e.getCause());
		    }
	}
	
	public String loadFromFile(){
	
		String ret = null;

	    try {
	        InputStream inputStream = context.openFileInput("data.json");

	        if ( inputStream != null ) {
	            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
	            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	            String receiveString = "";
	            String result = "";

	            // readLine drops line breaks, so a saved text with several lines comes back as one
	            // joined line; JSON still parses after this.
	            while ( (receiveString = bufferedReader.readLine()) != null ) {
	                result += receiveString;             
	            }

	            inputStream.close();
	            return result;
	        }
	    }
	    catch (Exception e) {
	        
	    }

	    // Still null here, so callers get null when the file is absent or any read fails.
	    return ret;
	}
	
	
	}
