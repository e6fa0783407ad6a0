/*
 * Click handler for the no-result retry button; it reaches the activity through the parent
 * listener and toggles the sliding menu.
 */
package com.qualerel.train.hotel;

import android.view.View;

class EmptyResultRetryClickListener implements View.OnClickListener {
	final EmptyResultAnimationListener parent;

	EmptyResultRetryClickListener(EmptyResultAnimationListener a) {
		parent = a;
	}

	@Override
	public void onClick(View v) {
		parent.activity.getSlidingMenu().toggle();
	}
}
