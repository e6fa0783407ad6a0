/*
 * Forwards a click anywhere on a list row to that row's check-mark image, so a row click and a
 * mark click run the same toggle listener.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.ImageView;

class CheckBoxClickListener implements View.OnClickListener {
    final TravelDistanceAdapter adapter;
    final ImageView checkBox;

    CheckBoxClickListener(TravelDistanceAdapter adapter, ImageView cb) {
        this.adapter = adapter;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        checkBox.performClick();
    }
}
