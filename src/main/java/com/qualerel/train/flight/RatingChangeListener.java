/*
 * Keeps ratings at 1 or above and maps user moves on the activity's main rating bar to
 * commentLevel.
 */
package com.qualerel.train.flight;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final FlightCommentsActivity activity;

	RatingChangeListener(FlightCommentsActivity activity) {
		this.activity = activity;
	}

	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// A value below 1 is pushed back and treated as 1; then 3.5 gives "1", 4 or more gives
		// "0", and below 3 leaves commentLevel as it was.
		if (rating < 1.0F) {
			ratingBar.setProgress(1);
			rating = 1.0F;
		}
		if (ratingBar == this.activity.ratingBar) {
			if ((rating >= 4.0D) && (fromUser))
				this.activity.commentLevel = "0";
			else if ((rating < 4.0D) && (rating >= 3.0D) && (fromUser))
				this.activity.commentLevel = "1";
		}
	}
}
