/*
 * Creates the home-screen shortcut when hasShortCut reports none and the stored flag is not
 * "true", then stores "true". Later runs therefore skip creation even if the shortcut goes missing
 * again.
 */
package com.qualerel.train;

import android.content.SharedPreferences;

class ShortcutCheckTask implements Runnable {
	final TongchengMainUIActivity activity;

	ShortcutCheckTask(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.hasShortCut(activity)) {
			// The "already created" flag is stored under the key "false"
			SharedPreferences preferences = activity.getSharedPreferences(
					"myPreferences_pro", 0);
			String flag = preferences.getString("false", "");
			if ((flag == null) || (!"true".equals(flag))) {
				activity.createShortCut();
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("false", "true");
				editor.commit();
			}
		}
	}
}
