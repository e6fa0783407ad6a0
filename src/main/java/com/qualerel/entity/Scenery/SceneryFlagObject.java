/*
 * Serializable bean of fourteen String fields for one scenery item with its city and province ids
 * and names. It stores and returns values exactly as set. Its fields overlap with Scenery's, but
 * several use other names: provName here against proName there, and isTuanGou against isTuan.
 * Copying between the two classes therefore needs explicit mapping rather than matching by
 * property name.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SceneryFlagObject implements Serializable{

	/**
	 * cityId and provId are held independently, and nothing checks that the city belongs to the
	 * province.
	 */
	private String cityId;
	private String cityName;
	/**
	 * dpAmount and dpCount are both text and are not linked, so one can be set without the other.
	 */
	private String dpAmount;
	private String dpCount;
	private String facePrice;   //市场价
	private String grade;
	private String imgPath;
	/**
	 * isHyr and isTuanGou are strings rather than booleans, so a null means the value was never
	 * set.
	 */
	private String isHyr;
	private String isTuanGou;
	private String provId;
	private String provName;
	private String sceneryId;
	private String sceneryName;
	private String tcPrice;    //同程价
	
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getDpAmount() {
		return dpAmount;
	}
	public String getDpCount() {
		return dpCount;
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
	public String getIsHyr() {
		return isHyr;
	}
	public String getIsTuanGou() {
		return isTuanGou;
	}
	public String getProvId() {
		return provId;
	}
	public String getProvName() {
		return provName;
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
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setDpAmount(String dpAmount) {
		this.dpAmount = dpAmount;
	}
	public void setDpCount(String dpCount) {
		this.dpCount = dpCount;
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
	public void setIsHyr(String isHyr) {
		this.isHyr = isHyr;
	}
	public void setIsTuanGou(String isTuanGou) {
		this.isTuanGou = isTuanGou;
	}
	public void setProvId(String provId) {
		this.provId = provId;
	}
	public void setProvName(String provName) {
		this.provName = provName;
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
