/*
 * Listens to the fade-out started by OrderSceneryHideBackground and, when it ends, sets the detail
 * screen's grey overlay to GONE so it takes no space; the repeat and start callbacks do nothing.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final OrderSceneryHideBackground owner;
    HideAnimationListener(OrderSceneryHideBackground owner) {
        this.owner = owner;
    }

    public void onAnimationEnd(Animation animation) {
        owner.detail.greyOverlay.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

}
