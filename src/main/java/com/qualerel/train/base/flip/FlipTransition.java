/*
 * Routes transition requests through one shared TransitionAction instance, an
 * OverridePendingTransition that passes both animations to the activity.
 */
package com.qualerel.train.base.flip;

import android.app.Activity;

public class FlipTransition {
    /** Transition Action */
    static final TransitionAction transition = new OverridePendingTransition();

    /** 转场动画 */
    public static void applyTransition(Activity activity, int enterAnim, int exitAnim) {
        transition.applyTransition(activity, enterAnim, exitAnim);
    }
}
