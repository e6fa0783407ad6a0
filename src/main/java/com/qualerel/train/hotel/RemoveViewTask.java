/*
 * Runs on the UI thread and removes DelayedRemoveViewTask's stored view from the activity's
 * overlay layout.
 */
package com.qualerel.train.hotel;

/** 移除视图任务 */
class RemoveViewTask implements Runnable {
	final DelayedRemoveViewTask task;

	RemoveViewTask(DelayedRemoveViewTask delayedRemoveViewTask) {
		task = delayedRemoveViewTask;
	}

	@Override
	public void run() {
		task.activity.overlayLayout.removeView(task.view);
	}
}
