/*
 * Passes each touch to the activity's handleTouch with the arguments 90 and 160, then lets the
 * activity's onTouchEvent decide whether the event is consumed.
 */
package com.qualerel.train.scenery;

import android.view.MotionEvent;
import android.view.View;

class ElectronTicketTouchListener implements android.view.View.OnTouchListener {

    final SceneryElectronTicketActivity activity;

    ElectronTicketTouchListener(SceneryElectronTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        this.activity.handleTouch(ev, 90F, 160F);
        return this.activity.onTouchEvent(ev);
    }
}
