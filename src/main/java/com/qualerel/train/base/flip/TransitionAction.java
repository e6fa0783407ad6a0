/*
 * Strategy interface for applying enter and exit animations to an activity.
 */
package com.qualerel.train.base.flip;

import android.app.Activity;

interface TransitionAction {

    void applyTransition(Activity activity, int enterAnim, int exitAnim);

}
