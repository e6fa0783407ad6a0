/*
 * Turns a touch on the keyword field into a separate keyword screen. The current text is sent as
 * "keyword", and the result comes back under request code 132.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.qualerel.util.AppUtils;

class KeywordTouchListener implements View.OnTouchListener {
    final HotelSearchActivity activity;

    KeywordTouchListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Event 2021 is logged for every touch event passed in, including down and move events,
        // not just the final release.
        AppUtils.logEventType0(activity.activity, 2021, null);

        // Actions other than ACTION_UP return false and get default handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(activity, HotelSearchKeyWordActivity.class);
            intent.putExtra("keyword", activity.searchEdit.getText().toString());
            activity.startActivityForResult(intent, 132);
            return true;
        }
        return false;
    }
}
