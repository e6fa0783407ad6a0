package com.qualerel.train.flight;

class FirstBlinkRunnable implements Runnable {

    final FlightOrderWriteActivity activity;

    FirstBlinkRunnable(
            final FlightOrderWriteActivity paramOwActivity) {
        activity = paramOwActivity;
    }

    @Override
    public void run() {
        com.a.a.i.a(activity.flightIconView,
                "alpha",
                new float[]{1.0F, 0.2F, 1.0F}).a(
                3000L).a();

        // Reposts itself every 3000 ms, so it repeats until it is removed from blinkHandler.
        activity.handler
                .postDelayed(
                        this,
                        3000L);
    }
}
