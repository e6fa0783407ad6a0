/*
 * Keeps HotelCommentsActivity rating bars from going below 1: any change that drops the rating
 * under 1.0 sets the progress back to 1.
 */
package com.qualerel.train.hotel;

import android.widget.RatingBar;

class RatingMinimumListener implements RatingBar.OnRatingBarChangeListener {
	final HotelCommentsActivity activity;
	RatingMinimumListener(HotelCommentsActivity activity) {
		this.activity = activity;
	}
	@Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    	//评分不低于1
    	if (rating < 1.0f) {
    		ratingBar.setProgress(1);
    	 }
    }
}
