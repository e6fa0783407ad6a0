package com.qualerel.entity.ResBody;

import java.io.Serializable;

/**
 * One option of a list filter (and of the cruise departure/arrival city lists): its shown text and its value.
 */
public class DisplayValueInfo implements Serializable {
	private String display;
	private String value;

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
