/*
 * Mutable tile of three strings, the image URL, a tag and the redirectUrl it points to, all null
 * until set or filled from the reply.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A featured tile of the home screen.
 */
public class RecModelListResBody implements Serializable {
	private String imgUrl;
	/**
	 * tag is free text; nothing here restricts its values.
	 */
	private String tag;
	private String redirectUrl;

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

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
}
