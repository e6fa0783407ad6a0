package com.qualerel.train.model;

import java.io.Serializable;

/**
 * A picked region: its id, name and the text shown for it.
 */
public class NamedItem implements Serializable {
	private String key;
	private String label;
	private String detail;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
