/*
 * Serializable bean that carries the full listing of one scenery item in 28 String fields, each
 * with a plain getter and setter. Nothing is derived or validated: prices, counts, coordinates and
 * yes/no style fields are all text. Callers parse them and decide what an empty or null value
 * means. Instances are filled field by field through the setters, so any field never set stays
 * null.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class Scenery implements Serializable {

	private String sceneryId;
	/**
	 * The is-prefixed fields here and below are Strings, not booleans. A test written as
	 * "1".equals(getIsBook()) gives false for null instead of throwing. This class fixes no
	 * encoding of true or false.
	 */
	private String isBook;
	private String sceneryName;
	private String address;
	private String tcPrice; // 同程价
	/**
	 * facePrice and tcPrice are independent strings with no ordering between them checked. Working
	 * out a difference from them needs both to be non-null and parsed.
	 */
	private String facePrice;
	private String grade;
	private String point;
	private String countyName;
	private String themeName; // 目的地主题名称
	private String proName;
	private String cityName;
	private String tagST; //景点主题id字符串
	private String summary;
	/**
	 * commentCount and bookNum are text, so comparing them as strings puts "9" after "10"; parse
	 * them before sorting.
	 */
	private String commentCount;
	private String isMemberDay; // 是否为会员日
	private String cutNow; // 是否当日砍
	/**
	 * The getter and setter keep this spelling, so bean-property tools that derive names from
	 * getters see a property called distantce.
	 */
	private String distantce; // 距离
	private String isHui;
	private String isTuan;
	private String bookNum; // 定购数
	private String isWap;
	/**
	 * longitude and latitude are separate strings with no range check, so a value outside
	 * -180..180 or -90..90 is stored unchanged.
	 */
	private String longitude;
	private String latitude;
	private String imgPath;

	private String canBookNow; // 是否可以当日预订
	private String quickIn; // 快速入园

	/**
	 * Held as a single string, and this class does no splitting or parsing of it.
	 */
	private String ticketPriceInfo; // 景点套餐信息

	public String getAddress() {
		return address;
	}

	public String getBookNum() {
		return bookNum;
	}

	public String getCanBookNow() {
		return canBookNow;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getCountyName() {
		return countyName;
	}

	public String getCutNow() {
		return cutNow;
	}

	public String getDistantce() {
		return distantce;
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

	public String getIsBook() {
		return isBook;
	}

	public String getIsHui() {
		return isHui;
	}

	public String getIsMemberDay() {
		return isMemberDay;
	}

	public String getIsTuan() {
		return isTuan;
	}

	public String getIsWap() {
		return isWap;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getPoint() {
		return point;
	}

	public String getProName() {
		return proName;
	}

	public String getQuickIn() {
		return quickIn;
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

	public String getTagST() {
		return tagST;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public String getThemeName() {
		return themeName;
	}

	public String getTicketPriceInfo() {
		return ticketPriceInfo;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBookNum(String bookNum) {
		this.bookNum = bookNum;
	}

	public void setCanBookNow(String canBookNow) {
		this.canBookNow = canBookNow;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public void setCutNow(String cutNow) {
		this.cutNow = cutNow;
	}

	public void setDistantce(String distantce) {
		this.distantce = distantce;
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

	public void setIsBook(String isBook) {
		this.isBook = isBook;
	}

	public void setIsHui(String isHui) {
		this.isHui = isHui;
	}

	public void setIsMemberDay(String isMemberDay) {
		this.isMemberDay = isMemberDay;
	}

	public void setIsTuan(String isTuan) {
		this.isTuan = isTuan;
	}

	public void setIsWap(String isWap) {
		this.isWap = isWap;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public void setQuickIn(String quickIn) {
		this.quickIn = quickIn;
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

	public void setTagST(String tagST) {
		this.tagST = tagST;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public void setTicketPriceInfo(String ticketPriceInfo) {
		this.ticketPriceInfo = ticketPriceInfo;
	}

}
