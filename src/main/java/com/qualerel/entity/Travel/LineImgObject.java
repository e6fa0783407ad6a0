/*
 * Wraps a single mutable img string, which stays null until set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class LineImgObject implements Serializable {
	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
