package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * An ad of an ad slot: its image, the link it opens and the tag (city) it stands for.
 */
public class AdvertismentObject implements Serializable {
	private String imageUrl;
	private String redirectUrl;
	private String tag;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
