/*
 * Serializable bean holding four String values for one recommended scenery item. It is filled
 * through the setters and read back as-is through the getters, without checks.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class RecScenery implements Serializable {

	private String sceneryId;
	private String sceneryName;
	private String imagePath;
	/**
	 * The price is text, so an empty or null value passes through untouched.
	 */
	private String tcPrice;

	public String getImagePath() {
		return imagePath;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

}
