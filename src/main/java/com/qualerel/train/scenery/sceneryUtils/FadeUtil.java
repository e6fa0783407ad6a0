package com.qualerel.train.scenery.sceneryUtils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Short alpha fades between the loading, error and content views of a screen.
 */
public class FadeUtil {

	private static final long DURATION = 300;

	/**
	 * Shows inView with a fade-in and hides outView (GONE) with a fade-out.
	 */
	public static void crossFade(View inView, View outView) {
		fadeIn(inView);
		if (outView != null && outView.getVisibility() == View.VISIBLE) {
			AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
			fadeOut.setDuration(DURATION);
			outView.startAnimation(fadeOut);
		}
		if (outView != null) {
			outView.setVisibility(View.GONE);
		}
	}

	/**
	 * Makes the view visible with a fade-in.
	 */
	public static void fadeIn(View view) {
		if (view == null) {
			return;
		}
		view.setVisibility(View.VISIBLE);
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(DURATION);
		view.startAnimation(fadeIn);
	}
}
