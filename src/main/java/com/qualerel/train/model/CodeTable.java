package com.qualerel.train.model;

import java.io.Serializable;

/**
 * The outcome a failure screen is opened with: which order path failed (value), the text to show and whether a retry is offered.
 */
public class CodeTable implements Serializable {
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";
	public static final String TYPE_SCENERY = "5";

	private String value;
	private String label;
	private boolean enabled;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
