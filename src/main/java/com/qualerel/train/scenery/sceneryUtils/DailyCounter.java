/*
 * Stores one integer per calendar day in private shared preferences. The key is today's year
 * followed by its day of year, so the count that is read starts again at 0 on each new day.
 */
package com.qualerel.train.scenery.sceneryUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class DailyCounter {
	public static int getTodayCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);
		Calendar calendar = Calendar.getInstance();
		// The two numbers are joined with no separator or padding; a day with no entry yet returns
		// 0.
		return preferences.getInt("" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR), 0);
	}

	public static void saveTodayCount(Context context, int count) {
		SharedPreferences preferences = context.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		Calendar calendar = Calendar.getInstance();
		editor.putInt("" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR), count);
		editor.commit();
	}
}
