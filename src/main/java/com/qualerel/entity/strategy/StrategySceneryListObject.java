/*
 * Holds one scenery item's summary: counts, a score, a bookable flag, an image path, coordinates,
 * an ID and a name, all as strings. Nothing is parsed, so numeric work on counts, score or
 * coordinates needs conversion by the caller, and a null means the value was never set.
 */
package com.qualerel.entity.strategy;

public class StrategySceneryListObject {
	
	private String cmtCount;//景点评论总数(T)
	private String desGone;//景点点评总人数(T)
	private String desWantGo;//目的地想去数(T)
	private String grade;//景点综合评分(T)
	private String ifCanBook;//是否可以预订(T)
	private String imgPath;//图片路径(T)
	/**
	 * These accessors sit among the field declarations; Java allows fields after methods, and
	 * because none has an initializer, their order changes nothing.
	 */
	public String getIfCanBook() {
		return ifCanBook;
	}
	public void setIfCanBook(String ifCanBook) {
		this.ifCanBook = ifCanBook;
	}
	/**
	 * Latitude and longitude held as text; they must be parsed before any distance or map use, and
	 * an unset pair reads null.
	 */
	private String lat;//纬度()
	private String lon;//经度()
	private String sceneryId;//景点代码(T)
	private String sceneryName;//景点名称(T)
	public String getCmtCount() {
		return cmtCount;
	}
	public String getDesGone() {
		return desGone;
	}
	public String getDesWantGo() {
		return desWantGo;
	}
	public String getGrade() {
		return grade;
	}
	public String getImgPath() {
		return imgPath;
	}
	public String getLat() {
		return lat;
	}
	public String getLon() {
		return lon;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public void setCmtCount(String cmtCount) {
		this.cmtCount = cmtCount;
	}
	public void setDesGone(String desGone) {
		this.desGone = desGone;
	}
	public void setDesWantGo(String desWantGo) {
		this.desWantGo = desWantGo;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

}
