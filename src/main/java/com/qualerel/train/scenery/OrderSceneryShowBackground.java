/*
 * Shows the order detail screen's grey overlay: it sets the detail's isReloadRequest flag, makes
 * the overlay visible, runs a 500 ms fade-in from alpha_bg_in that keeps its end state, and
 * attaches ShowAnimationListener, which leaves the overlay VISIBLE when the fade ends.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.qualerel.train.R;
import com.qualerel.train.myWidget.BackgroundShowCallback;

class OrderSceneryShowBackground implements BackgroundShowCallback {
    final OrderSceneryDetail detail;

    OrderSceneryShowBackground(OrderSceneryDetail detail) {
        this.detail = detail;
    }

    @Override
    public void showBackground() {
        detail.isReloadRequest = true;
        // The overlay is made visible before the fade starts because a GONE view is not drawn, so
        // the animation would not be seen.
        detail.greyOverlay.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(detail, R.anim.alpha_bg_in);
        animation.setDuration(500);
        animation.setFillAfter(true);
        detail.greyOverlay.startAnimation(animation);
        animation.setAnimationListener(new ShowAnimationListener(this));
    }

}
