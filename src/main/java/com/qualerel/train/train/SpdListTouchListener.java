/*
 * On each finger lift, records where the touch ended through updateRightSideTouched. It returns
 * false so the list still handles the tap, and the item click listener can then read the flag.
 */
package com.qualerel.train.train;

import android.view.MotionEvent;
import android.view.View;

class SpdListTouchListener implements View.OnTouchListener {

    final TrainSPDListActivity activity;

    SpdListTouchListener(TrainSPDListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.updateRightSideTouched(event);
        }
        return false;
    }

}
