package com.qualerel.train.strategy;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchBlocker implements View.OnTouchListener {
	final StrategyMainActivity activity;

	MoveTouchBlocker(StrategyMainActivity activity) {
		this.activity = activity;
	}

    /**
     * Returns true only for ACTION_MOVE, so the view still gets taps but cannot be dragged or
     * scrolled. Down, up and cancel still reach the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
