/*
 * Serializable bean of four String fields for one scenery's images, stored and returned as set.
 * picNum is text, so using it as a count needs parsing. No link between lastPic and picNum is
 * checked.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SceneryImage implements Serializable {

	private String sceneryId;
	private String sceneryName;
	private String lastPic;
	private String picNum;

	public String getLastPic() {
		return lastPic;
	}

	public String getPicNum() {
		return picNum;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public void setLastPic(String lastPic) {
		this.lastPic = lastPic;
	}

	public void setPicNum(String picNum) {
		this.picNum = picNum;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

}
