package com.qualerel.train.common.filter.data;

import android.content.Intent;

/**
 * A row showing a value that a tap changes on another screen (started with intent, answering to
 * requestCode).
 */
public class ImageTextFilterData extends FilterData {
	private final String value;
	private final Intent intent;
	private final int requestCode;

	public ImageTextFilterData(String title, String value, Intent intent, int requestCode) {
		super(title);
		this.value = value;
		this.intent = intent;
		this.requestCode = requestCode;
	}

	public String getValue() {
		return value;
	}

	public Intent getIntent() {
		return intent;
	}

	public int getRequestCode() {
		return requestCode;
	}
}
