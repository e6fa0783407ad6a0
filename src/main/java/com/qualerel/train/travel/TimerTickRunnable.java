/*
 * One countdown tick: it recalculates every timer status, refreshes the package adapter, and then
 * either stops the timer when all timers are finished or posts activity.timerTask again for the
 * rest of the current second.
 */
package com.qualerel.train.travel;

import com.qualerel.entity.Travel.TravelTimerStatusObject;

import java.util.Date;

class TimerTickRunnable implements Runnable {

	final TravelPackageListActivity activity;

	TimerTickRunnable(final TravelPackageListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		long now = (new Date()).getTime();
		for (int i = 0; i < activity.timerStatusList.size(); i++) {
			activity.calCulateTime((TravelTimerStatusObject) activity.timerStatusList.get(i));
		}
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
		if (activity.isAllFinished()) {
			activity.stopTimer();
		} else {
			// The delay is 1000 ms minus the time this tick took. For example, a 30 ms tick posts
			// again after 970 ms, which keeps ticks about one second apart; a tick longer than a
			// second gives a negative delay, which Handler treats as zero.
			long now2 = (new Date()).getTime();
			long diff = now2 - now;
			activity.handler.postDelayed(activity.timerTask, 1000L - diff);
		}
	}

}
