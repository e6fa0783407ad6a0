/*
 * Plain bean of nine String fields for one saved scenery item, filled by the setters and read by
 * the getters with no checks. It is not Serializable. All nine of its field names also occur in
 * Scenery, so values copied between the two need no renaming.
 */
package com.qualerel.entity.Scenery;

public class SceneryFavariteObject {
	
	private String sceneryId;
	private String sceneryName;
	private String address;
	private String summary; //景点简介
	private String imgPath;
	private String commentCount;
	/**
	 * facePrice and tcPrice are text, so comparing them needs both parsed, and either may be null
	 * if never set.
	 */
	private String facePrice;
	private String tcPrice;
	private String grade;
	
	public String getAddress() {
		return address;
	}
	public String getCommentCount() {
		return commentCount;
	}
	public String getFacePrice() {
		return facePrice;
	}
	public String getGrade() {
		return grade;
	}
	public String getImgPath() {
		return imgPath;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public String getSummary() {
		return summary;
	}
	public String getTcPrice() {
		return tcPrice;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}
	
}
