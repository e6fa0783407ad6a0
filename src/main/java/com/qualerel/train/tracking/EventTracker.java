package com.qualerel.train.tracking;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own usage statistics: screens opened and business events (type, action, key, value),
 * kept in memory until uploadEvents. No statistics service is part of this build, so an upload
 * only writes the events to the log and a count report gets no answer.
 */
public class EventTracker {
	private static final String TAG = "EventTracker";
	private static final List<String> events = new ArrayList<String>();

	/** Records a business event, e.g. ("7", "1", "orderId", serialId) for a hotel order. */
	public static void track(Context context, String type, String action, String key, String value) {
		add(type + "|" + action + "|" + key + "|" + value);
	}

	/** Records the opening of a screen that was started with an activity_tag extra. */
	public static void trackActivity(Application application, String activityTag) {
		if (activityTag != null) {
			add("activity|" + activityTag);
		}
	}

	public static void uploadEvents() {
		synchronized (events) {
			for (String event : events) {
				Log.d(TAG, event);
			}
			events.clear();
		}
	}

	/** Reports the start count; the answer is the service's JSON ("respCode"), empty when none came. */
	public static String reportCount(String count) {
		return "";
	}

	public static void onAppExit() {
		uploadEvents();
	}

	/** Drops the events not yet uploaded. */
	public static void reset() {
		synchronized (events) {
			events.clear();
		}
	}

	private static void add(String event) {
		synchronized (events) {
			events.add(event);
		}
	}
}
