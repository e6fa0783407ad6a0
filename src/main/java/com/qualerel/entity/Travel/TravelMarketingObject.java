/*
 * Serializable holder for one marketing item: an icon URL, a mark, a tag, a title and three
 * subtitle lines, all strings that are set and read without checks.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelMarketingObject implements Serializable {
	private String iconUrl;
	private String mark;
	/**
	 * Subtitles are three fixed slots rather than a list, so showing a fourth would need a new
	 * field and a new accessor pair.
	 */
	private String subtitle1;
	private String subtitle2;
	private String subtitle3;
	private String tag;

	private String title;

	public String getIconUrl() {
		return iconUrl;
	}

	public String getMark() {
		return mark;
	}

	public String getSubtitle1() {
		return subtitle1;
	}

	public String getSubtitle2() {
		return subtitle2;
	}

	public String getSubtitle3() {
		return subtitle3;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setSubtitle1(String subtitle1) {
		this.subtitle1 = subtitle1;
	}

	public void setSubtitle2(String subtitle2) {
		this.subtitle2 = subtitle2;
	}

	public void setSubtitle3(String subtitle3) {
		this.subtitle3 = subtitle3;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
