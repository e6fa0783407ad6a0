/*
 * On each timer tick, computes the time left until a formatted end time and stores it as day, hour
 * and minute text in the detail activity. It then posts 1 (time left) or 0 (none) to
 * expireHandler, so the views change on the handler's thread.
 */
package com.qualerel.train.hotel;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
	final String endTime;
	long remainingMillis;
	
	final HotelTuanGouDetailActivity activity;
	
	CountdownTimerTask(HotelTuanGouDetailActivity _activity, String _endTime) {
		activity = _activity;
		endTime = _endTime;
	}

	@Override
	public void run() {
		try {
			Calendar calendar = Calendar.getInstance();
			Date current = calendar.getTime();
			Date endDate = activity.dateFormat.parse(endTime);

			// Example: 95,400,000 ms left gives days 1, hours 26−24=2 and minutes
			// 1590−1440−120=30.
			remainingMillis = (endDate.getTime() - current.getTime());
			long days = remainingMillis / (24 * 60 * 60 * 1000);
			long hours = (remainingMillis / (60 * 60 * 1000) - days * 24);
			long minutes = ((remainingMillis / (60 * 1000)) - days * 24 * 60 - hours * 60);

			if (days > 0) {
				activity.defaultCountdownText = (days + "天" + hours + "小时" + minutes + "分").toString();
			} else {
				activity.defaultCountdownText = (hours + "小时" + minutes + "分").toString();
			}
		} catch (ParseException e) {
			// On a parse failure, remainingMillis keeps its earlier value (0 before any good
			// tick), and the message below follows that value.
			activity.timer.cancel();
		}
		if (remainingMillis > 0) {
			activity.expireHandler.sendEmptyMessage(1);
		} else {
			activity.expireHandler.sendEmptyMessage(0);
		}
	}	
}
