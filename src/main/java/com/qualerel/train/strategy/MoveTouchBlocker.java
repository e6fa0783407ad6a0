package com.qualerel.train.strategy;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchBlocker implements View.OnTouchListener {
	final StrategyMainActivity activity;

	MoveTouchBlocker(StrategyMainActivity activity) {
		this.activity = activity;
	}

    /**
     * Consumes only ACTION_MOVE, so the view still gets taps but cannot be dragged or scrolled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
