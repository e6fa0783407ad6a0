/*
 * Makes a tap on the slide-menu title act like a tap on the back icon by firing a click on the
 * host's backButton.
 */
package com.qualerel.train.base;

import android.view.View;

class TitleIconClickListener implements View.OnClickListener {
    final MyBaseSlideMenuActivity activity;

    TitleIconClickListener(MyBaseSlideMenuActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.backButton.performClick();
    }
}
