/*
 * Single-choice dialog handler for HotelCommentsActivity that stores the picked index, shows the
 * matching choice text, then cancels the dialog.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class HotelCommentsChoiceListener implements DialogInterface.OnClickListener {
	final HotelCommentsActivity activity;
	HotelCommentsChoiceListener(HotelCommentsActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		this.activity.choiceIndex = which;
		// which must be a valid index into choiceItems.
		this.activity.choiceTextView.setText(this.activity.choiceItems[this.activity.choiceIndex]);
		dialog.cancel();
	}
}
