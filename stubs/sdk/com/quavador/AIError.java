// Stand-in for the speech SDK's AIError: an error code and text, with the record it belongs to.
package com.quavador;

import org.json.JSONException;
import org.json.JSONObject;

public class AIError {
	private int errId;
	private String error;
	private String recordId;

	public AIError(int errId, String error) {
		this(errId, error, null);
	}

	public AIError(int errId, String error, String recordId) {
		this.errId = errId;
		this.error = error;
		this.recordId = recordId;
	}

	/** From the engine's error JSON: {"errId": code, "error": text}. */
	public AIError(String json, String recordId) {
		this.recordId = recordId;
		try {
			JSONObject root = new JSONObject(json);
			errId = root.optInt("errId", -1);
			error = root.optString("error", json);
		} catch (JSONException e) {
			errId = -1;
			error = json;
		}
	}

	public int getErrId() {
		return errId;
	}

	public String getError() {
		return error;
	}

	public String getRecordId() {
		return recordId;
	}

	@Override
	public String toString() {
		return "AIError[errId=" + errId + ", error=" + error + ", recordId=" + recordId + "]";
	}
}
