/*
 * Button listener for HotelCommentFeedbackActivity dialogs whose onButtonClick ignores every flag,
 * so no button press triggers any action here.
 */
package com.qualerel.train.hotel;

import com.qualerel.dialog.ButtonClickListener;

class CommentFeedbackNoOpListener implements ButtonClickListener {
	final HotelCommentFeedbackActivity activity;
	CommentFeedbackNoOpListener(HotelCommentFeedbackActivity activity) {

		this.activity = activity;
	}
	@Override
	public void onButtonClick(String strBtnFlag) {
	}
}
