/*
 * Shows a long-press hint in the top bar when the animation starts, unless a map destination is
 * already chosen, and calls refreshInBackground(false) when it ends.
 */
package com.qualerel.train.hotel;

import android.view.animation.Animation;

class HintAnimationListener implements Animation.AnimationListener {

	final HotelSearchActivity activity;

	HintAnimationListener(HotelSearchActivity a) {
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.refreshInBackground(false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (!activity.destinationMode) {
			activity.topContent.setText("在地图上长按选择目的地");
		}
	}

}
