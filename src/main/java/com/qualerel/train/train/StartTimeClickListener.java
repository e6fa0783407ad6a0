/*
 * Row click listener that passes its fixed departure-time row index to the owning fragment's
 * toggleStartTime, which updates that group's ticks.
 */
package com.qualerel.train.train;

import android.view.View;
import android.view.View.OnClickListener;

class StartTimeClickListener implements OnClickListener {
	final TrainFilterFragment owner;
	final int index;

	StartTimeClickListener(TrainFilterFragment owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		owner.toggleStartTime(index);
	}
}
