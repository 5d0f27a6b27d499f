/*
 * Dialog fragment asking the user to rate the app. It builds a title-less view, puts the
 * application name into the title and message, and routes its three buttons through one click
 * handler. That handler closes the dialog and then calls the matching method on apprateCallBacks.
 */
package com.brabetix.quizapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brabetix.quizapp.AsyncInterface.IApprateCallBacks;
import com.alvibex.philippineshistoryquiz.R;

public class RateMyApp extends DialogFragment implements OnClickListener {
	/**
	 * Must be assigned before any button is tapped; onClick calls it without a null check.
	 */
	public IApprateCallBacks apprateCallBacks;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.rate_my_app, container, false);
		// Drops the dialog's title bar so that only the inflated layout is shown.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
				"Roboto-Regular.ttf");

		TextView txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
		TextView txtMessage = (TextView) rootView.findViewById(R.id.txtMessage);
		txtTitle.setText("Rate " + AppRater.getApplicationName(getActivity()));
		String message = "Please rate or review "
				+ AppRater.getApplicationName(getActivity())
				+ " on Google Play to give us a valuable feedback!";
		txtMessage.setText(message);

		txtTitle.setTypeface(font);
		txtMessage.setTypeface(font);

		Button btnNever = (Button) rootView.findViewById(R.id.btnNever);
		Button btnLater = (Button) rootView.findViewById(R.id.btnLater);
		Button btnReview = (Button) rootView.findViewById(R.id.btnReview);

		btnLater.setOnClickListener(this);
		btnNever.setOnClickListener(this);
		btnReview.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Each button closes the dialog before reporting to the callback; ids not listed here do
		// nothing.
		switch (v.getId()) {
		case R.id.btnNever:
			dismissDialog();
			apprateCallBacks.onNeverButtonPressed();
			break;

		case R.id.btnLater:
			dismissDialog();
			apprateCallBacks.onLaterButtonPressed();
			break;
		case R.id.btnReview:
			dismissDialog();
			apprateCallBacks.onReviewButtonPressed();
			break;

		default:
			break;
		}

	}

	/**
	 * dismiss() is called only while the fragment is added to its activity.
	 */
	private void dismissDialog() {
		if (isAdded()) {
			dismiss();
		}
	}

}
