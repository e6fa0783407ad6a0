/*
 * Forwards every touch on its view to the activity's handleTouch with the fixed arguments 40 and
 * 160, and always consumes the event by returning true.
 */
package com.qualerel.train.scenery;

import android.view.MotionEvent;
import android.view.View;

class ElectronTicketEdgeTouchListener implements View.OnTouchListener {

    final SceneryElectronTicketActivity activity;

    ElectronTicketEdgeTouchListener(SceneryElectronTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        this.activity.handleTouch(ev, 40.0f, 160.0f);
        return true;
    }
}
