/*
 * Hides the order detail screen's grey overlay: it clears the detail's isReloadRequest flag,
 * starts a 500 ms fade-out from alpha_bg_out that keeps its end state, and attaches
 * HideAnimationListener, which sets the overlay to GONE when the fade ends.
 */
package com.qualerel.train.scenery;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.qualerel.train.R;
import com.qualerel.train.myWidget.BackgroundHideCallback;

class OrderSceneryHideBackground implements BackgroundHideCallback {
    final OrderSceneryDetail detail;

    OrderSceneryHideBackground(OrderSceneryDetail detail) {
        this.detail = detail;
    }

    @Override
    public void hideBackground() {
        detail.isReloadRequest = false;
        Animation animation = AnimationUtils.loadAnimation(detail, R.anim.alpha_bg_out);
        detail.greyOverlay.startAnimation(animation);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new HideAnimationListener(this));
    }

}
