package com.qualerel.train.flight;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final FlightCommentsActivity activity;

	RatingChangeListener(FlightCommentsActivity activity) {
		this.activity = activity;
	}

	public void onRatingChanged(RatingBar paramRatingBar, float paramFloat,
			boolean paramBoolean) {
		// Ratings below 1 are raised to 1, so no bar ends up at zero.
		if (paramFloat < 1.0F) {
			paramRatingBar.setProgress(1);
			paramFloat = 1.0F;
		}
		// Only user changes on the activity's main bar set commentLevel: 4 or more gives "0", 3 up
		// to 4 gives "1". Lower ratings keep the old level.
		if (paramRatingBar == this.activity.ratingBar) {
			if ((paramFloat >= 4.0D) && (paramBoolean))
				this.activity.commentLevel = "0";
			else if ((paramFloat < 4.0D) && (paramFloat >= 3.0D) && (paramBoolean))
				this.activity.commentLevel = "1";
		}
	}
}
