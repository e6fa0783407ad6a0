package com.qualerel.train.strategy;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchBlockerAlt implements View.OnTouchListener {
	final StrategyMainActivity activity;

	MoveTouchBlockerAlt(StrategyMainActivity activity) {
		this.activity = activity;
	}

    /**
     * Returns true only for ACTION_MOVE. Down, up and cancel still reach the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
