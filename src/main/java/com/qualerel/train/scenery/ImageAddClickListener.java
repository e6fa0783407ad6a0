/*
 * Click handler for the add-image cell built by MyImageHomeAdapter; each click asks the adapter's
 * activity to show its source dialog.
 */
package com.qualerel.train.scenery;

import android.view.View;

class ImageAddClickListener implements View.OnClickListener {
    final MyImageHomeAdapter adapter;
    ImageAddClickListener(MyImageHomeAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        adapter.activity.showSourceDialog();
    }

}
