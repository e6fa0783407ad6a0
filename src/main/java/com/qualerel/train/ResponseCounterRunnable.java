/*
 * Reports the counter stored under preference key 1 (default 0) through EventTracker.reportCount.
 * When the JSON reply's respCode is 1000 it increments and saves the counter, so a stored 4
 * becomes 5. Any exception, such as a missing respCode or a non-numeric count, is swallowed and
 * leaves the counter unchanged.
 */
package com.qualerel.train;

import android.text.TextUtils;

import com.qualerel.train.tracking.EventTracker;

import org.json.JSONObject;

final class ResponseCounterRunnable implements Runnable {
	final TongchengMainUIActivity activity;

	ResponseCounterRunnable(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String respCode = "";
			String resp = this.activity.statPreferences.getString("1", "0");
			String representString = EventTracker.reportCount(resp);
			if (!TextUtils.isEmpty(representString)) {
				JSONObject jsonObject = new JSONObject(representString);
				respCode = jsonObject.getString("respCode");
			}
			if (!TextUtils.isEmpty(respCode)) {
				if ("1000".equals(respCode)) {
					int count = Integer.parseInt(resp) + 1;
					this.activity.statPreferences.edit().putString("1", count + "").commit();
				}

			}
		} catch (Exception e) {

		}
	}
}
