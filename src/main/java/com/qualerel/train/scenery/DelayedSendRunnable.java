package com.qualerel.train.scenery;

class DelayedSendRunnable implements Runnable {
    final MyImageHomeActivity activity;

    DelayedSendRunnable(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // refresh the grid after a short delay
        activity.handler.sendEmptyMessageDelayed(1, 100);
    }
}
