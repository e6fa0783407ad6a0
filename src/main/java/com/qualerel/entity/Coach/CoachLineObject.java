/*
 * One coach line entry in a search result, held as plain strings: line id, vehicle type, mileage,
 * start and destination city, boarding station id and name, and departure time.
 * CoachGetLinesResBody collects these in its linesList. CoachGetLineDetailInfoResBody carries the
 * same fields plus price and station contact data.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 
 * 
 * 汽车票返回的车次列表
 */

public class CoachLineObject implements Serializable {

	/**
	 * Fixed serialization version; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String vehicleType;// 车座类型 普通座 高级座 卧铺
	private String lineId;// 线路id
	private String mileage;// 里程
	private String srcCity;// 出发城市
	private String srcStnId;// 上车站Id
	private String srcStnName;// 上车站名称
	/**
	 * Departure time is text, and no format is enforced here.
	 */
	private String srcTime;// 出发时间
	private String destCity;// 目的城市

	public String getDestCity() {
		return destCity;
	}

	public String getLineId() {
		return lineId;
	}

	public String getMileage() {
		return mileage;
	}

	public String getSrcCity() {
		return srcCity;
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

	public void setSrcCity(String srcCity) {
		this.srcCity = srcCity;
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
