// Stand-in for the speech SDK's AIResult: one answer of the engine (a JSON string or raw bytes).
package com.quavador;

/**
 * A plain holder that its setters fill and toString shows in full; only the result object and the
 * record id can be read back.
 */
public class AIResult {
	private Object resultObject;
	private String recordId;
	private long timestamp;
	private int responseType;
	private int resultType;
	private boolean last;

	public Object getResultObject() {
		return resultObject;
	}

	public void setResultObject(Object resultObject) {
		this.resultObject = resultObject;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	@Override
	public String toString() {
		return "AIResult[recordId=" + recordId + ", type=" + responseType + "/" + resultType + ", last=" + last
				+ ", timestamp=" + timestamp + ", result=" + resultObject + "]";
	}
}
