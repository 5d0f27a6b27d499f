/*
 * Stand-in for Google Mobile Ads' AdView (ads are not rebuilt here): an empty view that
 * accepts the calls the app makes and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Google's AdView is a ViewGroup; this is a plain View.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// no ad is shown, so the view takes no room
		setMeasuredDimension(0, 0);
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
