/*
 * Carries the details of one coach line as plain strings. It repeats CoachLineObject's line,
 * station, time and city fields and adds price plus the boarding station's address and phone.
 * Values are stored and returned exactly as set, and nothing is parsed or checked.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 返回需求的车票信息
 *
 */

public class CoachGetLineDetailInfoResBody implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Named with a capital P, unlike every other field; getPrice and setPrice are its accessors.
	 */
	private String Price; //价格
	private String vehicleType ;// 车座类型 普通座 高级座 卧铺
	private String lineId ;//线路id
	/**
	 * Mileage and srcTime are text, so callers must parse them before any arithmetic or
	 * comparison.
	 */
	private String mileage ;//里程
	private String srcCity;//出发城市
	private String srcStnAddress;//上车站地址
	private String srcStnContact;//上车站电话
	private String srcStnId;//上车站Id
	private String srcStnName;//上车站名称
	private String srcTime;//出发时间
	private String destCity;//目的城市
	
	public String getDestCity() {
		return destCity;
	}
	public String getLineId() {
		return lineId;
	}
	public String getMileage() {
		return mileage;
	}
	public String getPrice() {
		return Price;
	}
	public String getSrcCity() {
		return srcCity;
	}
	public String getSrcStnAddress() {
		return srcStnAddress;
	}
	public String getSrcStnContact() {
		return srcStnContact;
	}
	public String getSrcStnId() {
		return srcStnId;
	}
	public String getSrcStnName() {
		return srcStnName;
	}
	public String getSrcTime() {
		return srcTime;
	}
	public String getVehicleType() {
		return vehicleType;
	}
	public void setDestCity(String destCity) {
		this.destCity = destCity;
	}
	public void setLineId(String lineId) {
		this.lineId = lineId;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public void setPrice(String price) {
		// No this. is needed because the parameter price differs in case from the field Price, so
		// it does not shadow it.
		Price = price;
	}
	public void setSrcCity(String srcCity) {
		this.srcCity = srcCity;
	}
	public void setSrcStnAddress(String srcStnAddress) {
		this.srcStnAddress = srcStnAddress;
	}
	public void setSrcStnContact(String srcStnContact) {
		this.srcStnContact = srcStnContact;
	}
	public void setSrcStnId(String srcStnId) {
		this.srcStnId = srcStnId;
	}
	public void setSrcStnName(String srcStnName) {
		this.srcStnName = srcStnName;
	}
	public void setSrcTime(String srcTime) {
		this.srcTime = srcTime;
	}
	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	} 
		
}
