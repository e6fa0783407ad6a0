package com.qualerel.train.vacation;

import android.widget.RatingBar;

class CommentRatingChangeListener implements
		RatingBar.OnRatingBarChangeListener {
	final VacationSubmitCommentActivity activity;

	CommentRatingChangeListener(VacationSubmitCommentActivity parent) {
		activity = parent;
	}

	@Override
	public void onRatingChanged(RatingBar value, float rating, boolean fromUser) {
		// The keyboard is hidden on every rating change, before the clamp. setProgress then
		// fires this listener again.
		activity.hideKeyboard();
		// the rating never goes below one star
		if (rating < 1.0F) {
			value.setProgress(1);
		}
	}
}
