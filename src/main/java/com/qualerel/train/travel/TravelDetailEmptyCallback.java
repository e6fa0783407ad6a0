/*
 * Dialog button callback whose onButtonClick does nothing for any tag, giving TravelDetailActivity
 * a ButtonClickListener with no action.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class TravelDetailEmptyCallback implements ButtonClickListener {
	final TravelDetailActivity activity;

	TravelDetailEmptyCallback(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String tag) {

	}

}
