/*
 * Serializable entry for a selectable list. It holds a title and subtitle that start empty, a
 * selected flag that starts false, and a remark and ContactDetails attachment that are null until
 * set.
 */
package com.qualerel.train.model;

import java.io.Serializable;

public class SelectableItem implements Serializable {
	private static final long serialVersionUID = -3754028631387269289L;
	private String title = "";
	private String subtitle = "";
	private ContactDetails extraInfo;
	private boolean selected;
	private String remark;

	/**
	 * Keeps the given ContactDetails reference, which is serialized along with this item, so a
	 * non-null value must itself be serializable.
	 */
	public void setExtraInfo(ContactDetails extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public String getTitle() {
		return this.title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public ContactDetails getExtraInfo() {
		return this.extraInfo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}
}
