/*
 * Steps the shared countdown through its two phases. When the countdown ends in phase 0, it
 * switches to phase 1, retitles the countdown 还剩, sets durationParts 1 to 3 as the new time, and
 * starts the countdown if it is not running. When it ends in phase 1, it reloads the data.
 */
package com.qualerel.train.travel;

class SecKillTimerCallback implements OnFinishedListener {

    final TravelSecKillActivity activity;

    SecKillTimerCallback(TravelSecKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // A timeState other than 0 or 1 makes this callback do nothing.
        if (activity.timeState == 0) {
            // 当前状态为距离开抢
            activity.timeState = 1;
            activity.countDownView.setTitle("还剩");
            activity.countDownView.setTime(activity.durationParts[1],
                    activity.durationParts[2], activity.durationParts[3]);
            // 如果不自动倒计时才需要重新开始
            if (!activity.countDownView.isRunning() && activity.countDownView != null) {
                activity.countDownView.start();
            }
        } else if (activity.timeState == 1) {
            // 当前状态为距离结束，开始重新请求数据
            activity.loadData();
        }
    }
}
