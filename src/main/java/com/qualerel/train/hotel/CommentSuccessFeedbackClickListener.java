/*
 * Click handler on HotelCommentsSuccessActivity that logs an event, then opens
 * HotelCommentFeedbackActivity carrying the activity's commentBundle and finishes the success
 * screen.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;

class CommentSuccessFeedbackClickListener implements View.OnClickListener {
	final HotelCommentsSuccessActivity activity;
	CommentSuccessFeedbackClickListener(HotelCommentsSuccessActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		com.qualerel.util.AppUtils.logEventType1(this.activity, 2161, null);
		Intent intent = new Intent(this.activity, HotelCommentFeedbackActivity.class);
		// commentBundle is read at click time, so the extra carries whatever the activity holds at
		// that moment.
		intent.putExtra("hotelCommentBundle", this.activity.commentBundle);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
