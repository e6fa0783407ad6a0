/*
 * Caches the five text views of one comment row, so HotelTuangouCommentAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.qualerel.train.hotel;

import android.widget.TextView;

class CommentViewHolder {
	final HotelTuangouCommentActivity activity;
	TextView contentText;
	TextView dateText;
	TextView gradeText;
	TextView roomTypeText;
	TextView userText;

	CommentViewHolder(HotelTuangouCommentActivity hotelTuangouCommentActivity) {
		activity = hotelTuangouCommentActivity;
	}
}
