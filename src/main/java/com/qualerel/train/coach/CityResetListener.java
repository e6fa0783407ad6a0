/*
 * Swaps the start and arrival city fields when the animation it listens to ends; start and cancel
 * do nothing.
 */
package com.qualerel.train.coach;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class CityResetListener extends AnimatorListenerAdapter {
    final CoachMainActivity activity;

    CityResetListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The texts come from the names cached on the activity, not from the views, so those names
        // must be current before the animation starts.
        activity.startCityView.setText(activity.arriveCityName);
        activity.arriveCityView.setText(activity.startCityName);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
