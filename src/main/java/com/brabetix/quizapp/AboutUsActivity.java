package com.brabetix.quizapp;

import android.app.Activity;
import android.os.Bundle;

import com.alvibex.philippineshistoryquiz.R;

/*
 * Shows the about text and the contact address.
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout alone supplies the about text; this screen adds no behaviour.
		setContentView(R.layout.about_us);
	}
}
