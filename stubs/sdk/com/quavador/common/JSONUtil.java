// Stand-in for the speech SDK's JSONUtil: puts a value into a JSONObject, ignoring failures.
package com.quavador.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
	public static void putQuietly(JSONObject object, String key, Object value) {
		try {
			object.put(key, value);
		} catch (JSONException e) {
			// a bad key or value is dropped
		}
	}
}
