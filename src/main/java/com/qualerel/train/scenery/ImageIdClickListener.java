/*
 * Receives view clicks for the image home activity and branches on the id of the clicked view.
 */
package com.qualerel.train.scenery;

import android.view.View;

class ImageIdClickListener implements View.OnClickListener {
    final MyImageHomeActivity activity;

    ImageIdClickListener(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
