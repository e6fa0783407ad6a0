/*
 * Serializable holder for one order record of thirteen String fields, each with a plain getter and
 * setter. Dates, places, prices and counts all stay text, so callers parse and validate them, and
 * every field starts null.
 */
package com.qualerel.entity.assistant.wish;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or renaming a field changes the computed ID
 * and older serialized copies fail to load.
 */
public class RequireOrderObject implements Serializable{
	private String creatTime;//活动开始时间
	private String endDate;//返程时间
	private String endPlace; //返程地点
	private String fuDong;//是否符合浮动条件
	private String guest;//联系人
	private String mobile;//手机号码
	/**
	 * A count held as text; nothing here checks that it is numeric.
	 */
	private String perNum;//支持人数
	private String priceType;//价格类型
	/**
	 * Also text; parse it before any arithmetic, as no conversion happens here.
	 */
	private String priceValue;//价格
	private String productId;//产品Id
	private String startDate;//出发时间
	private String startPlace;//出发地点
	private String tripType;//行程类型
	
	public String getCreatTime() {
		return creatTime;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getEndPlace() {
		return endPlace;
	}
	public String getFuDong() {
		return fuDong;
	}
	public String getGuest() {
		return guest;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPerNum() {
		return perNum;
	}
	public String getPriceType() {
		return priceType;
	}
	public String getPriceValue() {
		return priceValue;
	}
	public String getProductId() {
		return productId;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getStartPlace() {
		return startPlace;
	}
	public String getTripType() {
		return tripType;
	}
	/**
	 * Setters store any value, null included, without format checks.
	 */
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}
	public void setFuDong(String fuDong) {
		this.fuDong = fuDong;
	}
	public void setGuest(String guest) {
		this.guest = guest;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPerNum(String perNum) {
		this.perNum = perNum;
	}
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	public void setPriceValue(String priceValue) {
		this.priceValue = priceValue;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}
	public void setTripType(String tripType) {
		this.tripType = tripType;
	}
	

	
}
