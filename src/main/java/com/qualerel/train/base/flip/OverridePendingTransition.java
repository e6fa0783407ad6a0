/*
 * Applies a transition by handing both animation resource ids to
 * Activity.overridePendingTransition; an id of 0 means no animation.
 */
package com.qualerel.train.base.flip;

import android.app.Activity;

final class OverridePendingTransition implements TransitionAction {

    OverridePendingTransition() {
    }

    @Override
    public void applyTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

}
