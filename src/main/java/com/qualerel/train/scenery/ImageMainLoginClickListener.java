/*
 * Opens the login screen on click, starting LoginActivity from the image activity's activity field
 * with request code 111, so the result returns to that activity.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.setting.LoginActivity;

class ImageMainLoginClickListener implements View.OnClickListener {

    final SceneryImageMainActivity activity;

    ImageMainLoginClickListener(SceneryImageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.activity, LoginActivity.class);
        this.activity.activity.startActivityForResult(intent, 111);
    }
}
