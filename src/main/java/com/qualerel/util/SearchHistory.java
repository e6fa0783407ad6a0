package com.qualerel.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of searched keywords kept under a name in the app's preferences, newest first, without
 * repeats and at most MAX_COUNT long.
 */
public class SearchHistory {
	public static final int MAX_COUNT = 10;
	private static final String PREFS = "myPreferences_pro";
	/** The name the scenery searches keep their history under. */
	private static final String SCENERY_HISTORY = "oldSearchKeys";
	private static final String SCENERY_KEYWORD = "sceneryKeyWord";

	private final String name;

	public SearchHistory(String name) {
		this.name = name;
	}

	public ArrayList<String> getHistoryList(Context context) {
		return new ArrayList<String>(PrefsHelper.getInstance(context, PREFS).getStringListOrEmpty(name));
	}

	public ArrayList<String> load(Context context) {
		return getHistoryList(context);
	}

	/** Puts the keyword first, dropping an earlier copy and the oldest entries past MAX_COUNT. */
	public void addHistory(Context context, String keyword) {
		if (keyword == null || keyword.trim().length() == 0) {
			return;
		}
		List<String> list = getHistoryList(context);
		list.remove(keyword);
		list.add(0, keyword);
		while (list.size() > MAX_COUNT) {
			list.remove(list.size() - 1);
		}
		PrefsHelper.getInstance(context, PREFS).replaceStringList(name, list);
	}

	public void remove(Context context, String keyword) {
		List<String> list = getHistoryList(context);
		if (list.remove(keyword)) {
			PrefsHelper.getInstance(context, PREFS).replaceStringList(name, list);
		}
	}

	public void clear(Context context) {
		PrefsHelper.getInstance(context, PREFS).replaceStringList(name, new ArrayList<String>());
	}

	/** Empties the scenery search history. */
	public static void clearHistory(Context context) {
		new SearchHistory(SCENERY_HISTORY).clear(context);
	}

	/** Keeps the last scenery keyword searched. */
	public static void saveSceneryKeyWord(Context context, String keyword) {
		PrefsHelper.getInstance(context, PREFS).putString(SCENERY_KEYWORD, keyword);
	}
}
