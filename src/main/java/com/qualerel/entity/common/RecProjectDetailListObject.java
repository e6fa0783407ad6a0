/*
 * Mutable sub-item of six strings, mainTitle, subTitle, subTitle2, imgUrl, tag and jumpUrl, each
 * null until set or filled from the reply.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A sub-item of a home recommendation row.
 */
public class RecProjectDetailListObject implements Serializable {
	private String mainTitle;
	private String subTitle;
	/**
	 * subTitle2 is an independent second subtitle; either subtitle may be null while the other
	 * holds text.
	 */
	private String subTitle2;
	private String imgUrl;
	private String tag;
	/**
	 * jumpUrl is stored as given, with no check that it forms a valid URL.
	 */
	private String jumpUrl;

	public String getMainTitle() {
		return mainTitle;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getSubTitle2() {
		return subTitle2;
	}

	public void setSubTitle2(String subTitle2) {
		this.subTitle2 = subTitle2;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}
}
