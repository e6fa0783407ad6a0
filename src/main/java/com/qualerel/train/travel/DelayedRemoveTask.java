/*
 * Background Runnable that waits 800 ms and then hands a RemoveViewTask to the activity's UI
 * thread, which removes the given view from rootLayout.
 */
package com.qualerel.train.travel;

import android.view.View;

class DelayedRemoveTask implements Runnable
{
	
	final TravelTrafficInfoActivity activity;
	final View view;
	
	DelayedRemoveTask(TravelTrafficInfoActivity activity, View _view)
	{
		this.activity = activity;
		this.view = _view;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(800L);
		} catch (InterruptedException e) {
		}
		this.activity.runOnUiThread(new RemoveViewTask(this));
	}
}
