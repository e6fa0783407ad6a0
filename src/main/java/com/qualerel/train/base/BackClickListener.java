/*
 * Routes a tap on any view it is attached to into the host slide-menu activity's onBackPressed, so
 * the action-bar back icon acts like the back key.
 */
package com.qualerel.train.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyBaseSlideMenuActivity activity;

    BackClickListener(MyBaseSlideMenuActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
