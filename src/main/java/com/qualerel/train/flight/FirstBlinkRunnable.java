/*
 * Fades flightIconView from full alpha to 0.2 and back over 3000 ms, then reposts itself on
 * activity.handler after 3000 ms. The blink therefore repeats until this runnable is removed from
 * that handler.
 */
package com.qualerel.train.flight;

import com.nineoldandroids.animation.ObjectAnimator;

class FirstBlinkRunnable implements Runnable {

    final FlightOrderWriteActivity activity;

    FirstBlinkRunnable(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator.ofFloat(activity.flightIconView,
                "alpha",
                new float[]{1.0F, 0.2F, 1.0F}).setDuration(
                3000L).start();

        activity.handler
                .postDelayed(
                        this,
                        3000L);
    }
}
