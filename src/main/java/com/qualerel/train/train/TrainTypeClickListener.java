/*
 * Row click listener that passes its fixed train-type row index to the owning fragment's
 * toggleTrainType, which updates that group's ticks.
 */
package com.qualerel.train.train;

import android.view.View;
import android.view.View.OnClickListener;

class TrainTypeClickListener implements OnClickListener {
	final TrainFilterFragment owner;
	final int index;

	TrainTypeClickListener(TrainFilterFragment owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		owner.toggleTrainType(index);
	}
}
