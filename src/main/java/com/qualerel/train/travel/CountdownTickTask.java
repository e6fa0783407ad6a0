/*
 * One countdown step, run on the view's Handler: it decrements the time, redraws the digits and
 * checks the day rollover, then either fires completion or posts itself again.
 */
package com.qualerel.train.travel;

import java.util.Date;

class CountdownTickTask implements Runnable {
	final CountdownTimerView timerView;

	CountdownTickTask(CountdownTimerView timerView) {
		this.timerView = timerView;
	}

	@Override
	public void run() {
		long startTime = new Date().getTime();
		timerView.tick();
		timerView.updateViews();
		timerView.checkDayRollover();

		if (this.timerView.isFinished()) {
			this.timerView.notifyFinished();
		} else {
			// 扣除本次执行耗时，尽量保持固定间隔
			long elapsed = new Date().getTime() - startTime;
			// The delay is the interval minus this run's cost, e.g. a 1000 ms interval with 30 ms
			// spent gives 970 ms; a run that took longer than the interval falls back to the full
			// interval.
			if (elapsed < timerView.intervalMillis) {
				timerView.handler.postDelayed(this.timerView.tickTask,
						timerView.intervalMillis - elapsed);
			} else {
				timerView.handler.postDelayed(this.timerView.tickTask,
						timerView.intervalMillis);
			}
		}
	}
}
