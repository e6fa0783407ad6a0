/*
 * Carries one attraction link as four strings: an ID, two titles and a URL, each null until set
 * and never checked.
 */
package com.qualerel.entity.strategy;

import java.io.Serializable;

public class CityAttrListObject implements Serializable{

	/**
	 * Separate from attrTitle; neither title is derived from the other, so whoever builds the
	 * object must fill both.
	 */
	private String attrCTitle;//景点中文标题（T）
	private String attrId;//景点ID（T）
	private String attrTitle;//景点标题（T）
	private String attrUrl;//URL地址（T）
	public String getAttrCTitle() {
		return attrCTitle;
	}
	public String getAttrId() {
		return attrId;
	}
	public String getAttrTitle() {
		return attrTitle;
	}
	public String getAttrUrl() {
		return attrUrl;
	}
	public void setAttrCTitle(String attrCTitle) {
		this.attrCTitle = attrCTitle;
	}
	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}
	public void setAttrTitle(String attrTitle) {
		this.attrTitle = attrTitle;
	}
	public void setAttrUrl(String attrUrl) {
		this.attrUrl = attrUrl;
	}
}
