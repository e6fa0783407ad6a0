/*
 * Holds a full image URL, a second URL for a smaller image, and a name; all three are mutable
 * strings that start null.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class HSImgObject implements Serializable {
	private String imgUrl;
	private String smallImgUrl;
	private String name;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getSmallImgUrl() {
		return smallImgUrl;
	}

	public void setSmallImgUrl(String smallImgUrl) {
		this.smallImgUrl = smallImgUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
