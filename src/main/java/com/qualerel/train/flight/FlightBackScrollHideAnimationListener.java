/*
 * Listener for the animation that hides the activity's sort tab layout: when the animation ends it
 * sets the layout to GONE, and when it starts it resets the held animation if that one had already
 * started.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.animation.Animation;

class FlightBackScrollHideAnimationListener implements Animation.AnimationListener {
	final FlightBackScrollCalendarActivity activity;
	final Animation animation;
	
	FlightBackScrollHideAnimationListener(
			FlightBackScrollCalendarActivity avity,
			Animation animation){
		activity=avity;
		this.animation=animation;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.sortTabLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (this.animation.hasStarted()) {
			this.animation.reset();
		}
	}

}
