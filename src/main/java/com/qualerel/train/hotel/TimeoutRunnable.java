/*
 * When run, closes HotelActivity's alertDialog and then shows a fixed toast text through
 * showToast.
 */
package com.qualerel.train.hotel;

class TimeoutRunnable implements Runnable {
	final HotelActivity activity;

	TimeoutRunnable(HotelActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		activity.alertDialog.dismiss();
		activity.showToast("超时", false);
	}

}
