/*
 * Holds one advertisement entry: an ID, two titles, an image URL and a target URL, all strings.
 * Values are stored exactly as set, with no URL or ID checks, and each field reads null until
 * assigned.
 */
package com.qualerel.entity.strategy;

import java.io.Serializable;

public class CityHuanDengListObject implements Serializable{

	private String adverCTitle;//广告中文标题（T）
	private String adverId;//广告ID *****（T）
	/**
	 * Image address kept apart from adverUrl, so the picture shown and the link it opens can
	 * differ.
	 */
	private String adverPicUrl;//广告图片*****URL（T）
	private String adverTitle;//广告标题*****（T）
	private String adverUrl;//URL地址（T）
	public String getAdverCTitle() {
		return adverCTitle;
	}
	public String getAdverId() {
		return adverId;
	}
	public String getAdverPicUrl() {
		return adverPicUrl;
	}
	public String getAdverTitle() {
		return adverTitle;
	}
	public String getAdverUrl() {
		return adverUrl;
	}
	public void setAdverCTitle(String adverCTitle) {
		this.adverCTitle = adverCTitle;
	}
	public void setAdverId(String adverId) {
		this.adverId = adverId;
	}
	public void setAdverPicUrl(String adverPicUrl) {
		this.adverPicUrl = adverPicUrl;
	}
	public void setAdverTitle(String adverTitle) {
		this.adverTitle = adverTitle;
	}
	public void setAdverUrl(String adverUrl) {
		this.adverUrl = adverUrl;
	}
}
