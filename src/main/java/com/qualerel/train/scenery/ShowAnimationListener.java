/*
 * Listens to OrderSceneryShowBackground's fade-in and sets the detail screen's grey overlay to
 * VISIBLE when it ends; the repeat and start callbacks do nothing.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
    final OrderSceneryShowBackground owner;

    ShowAnimationListener(OrderSceneryShowBackground shower) {
        owner = shower;
    }

    public void onAnimationEnd(Animation animation) {
        owner.detail.greyOverlay.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
