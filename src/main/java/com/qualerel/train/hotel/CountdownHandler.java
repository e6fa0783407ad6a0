/*
 * Applies countdown results on the handler's thread: message 1 shows the text CountdownTimerTask
 * last stored, and any other code shows fixed expiry text, cancels the timer and hides the booking
 * button.
 */
package com.qualerel.train.hotel;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {
	final HotelTuanGouDetailActivity activity;
	
	CountdownHandler(HotelTuanGouDetailActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.remainTimeView.setText(activity.defaultCountdownText);
		} else {
			activity.remainTimeView.setText("已过期");
			activity.timer.cancel();
			activity.bookNowButton.setVisibility(View.INVISIBLE);
		}
	}
}
