/*
 * A click listener bound to one row index, and each click asks TrainFilterFragment to toggle the
 * end-time option at that index.
 */
package com.qualerel.train.train;

import android.view.View;

class TrainPositionClickListener implements View.OnClickListener {
	final int position;
	final TrainFilterFragment owner;

	TrainPositionClickListener(TrainFilterFragment trainFilterFragment, int position) {
		this.owner = trainFilterFragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.toggleEndTime(this.position);
	}
}
