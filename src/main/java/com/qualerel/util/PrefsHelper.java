package com.qualerel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One SharedPreferences file with string, flag and ordered string-list values (a list is kept as
 * a JSON array). A missing string reads as "".
 */
public class PrefsHelper {
	private final SharedPreferences preferences;

	private PrefsHelper(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static PrefsHelper getInstance(Context context, String name) {
		return new PrefsHelper(context, name);
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putString2(String key, String value) {
		putString(key, value);
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void save(String key, Boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	/** The list stored under key, or an empty list. */
	public List<String> getStringListOrEmpty(String key) {
		String json = preferences.getString(key, null);
		List<String> list = null;
		if (json != null) {
			try {
				list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
				}.getType());
			} catch (Exception e) {
			}
		}
		return list == null ? new ArrayList<String>() : list;
	}

	public List<String> getStringList(String key) {
		return getStringListOrEmpty(key);
	}

	/** Stores the list under key in its order, replacing the one stored before. */
	public void replaceStringList(String key, List<String> list) {
		preferences.edit().putString(key, new Gson().toJson(list)).commit();
	}

	public void putStringList(String key, List<String> list) {
		replaceStringList(key, list);
	}
}
