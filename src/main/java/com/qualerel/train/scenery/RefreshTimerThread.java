/*
 * Background loop that posts message 1 to the activity's RefreshHandler and then sleeps a second,
 * for as long as the shared clockRunning flag holds. The list refreshes at once and then about
 * every second until ClockThread clears the flag.
 */
package com.qualerel.train.scenery;

import android.os.Message;

/**
 * 计时器，每秒发送一次刷新消息
 */
class RefreshTimerThread extends Thread {
    final SceneryDetailActivity activity;

    RefreshTimerThread(SceneryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.clockRunning) {
            Message message = new Message();
            message.what = 1;
            activity.refreshHandler.sendMessage(message);
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
