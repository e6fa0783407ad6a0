package com.qualerel.train.base;

import java.lang.reflect.Type;

/**
 * One request as RequestController keeps it: the api row (urls), the body (param), the reply type
 * (dataType), the flag (mode), the loading text id (requestCode) and the reply (data), under the
 * names the controller, its thread and its handler use.
 */
public class RequestInfo<T> extends RequestMode<T, Object> {

	/** Errors are shown to the user (dialog requests open the phone dialog, page requests toast). */
	public static final String FLAG_NOTIFY = TYPE_FIRST;

	/** Errors are left to the screen. */
	public static final String FLAG_SILENT = TYPE_SECOND;

	public String[] getRequestKeys() {
		return getUrls();
	}

	public void setRequestKeys(String[] requestKeys) {
		setUrls(requestKeys);
	}

	public Type getType() {
		return getDataType();
	}

	public void setType(Type type) {
		setDataType(type);
	}

	public String getFlag() {
		return getMode();
	}

	public void setFlag(String flag) {
		setMode(flag);
	}

	/** Page requests keep their page flag as the flag: two characters show the loading dialog. */
	public String getPageFlag() {
		return getMode();
	}

	public int getLoadingTextId() {
		return getRequestCode();
	}

	public void setLoadingTextId(int loadingTextId) {
		setRequestCode(loadingTextId);
	}

	public T getResult() {
		return getData();
	}

	public void setResult(T result) {
		setData(result);
	}
}
