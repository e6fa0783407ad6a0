/*
 * UI-thread step of DelayedRemoveTask, which removes that task's view from the activity's
 * rootLayout.
 */
package com.qualerel.train.travel;

class RemoveViewTask implements Runnable
{
	
	final DelayedRemoveTask task;
	
	RemoveViewTask(DelayedRemoveTask _task)
	{
		this.task = _task;
	}

	@Override
	public void run() {
		this.task.activity.rootLayout.removeView(this.task.view);
	}
}
