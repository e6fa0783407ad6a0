/*
 * Stores one flight reservation or alert subscription. It holds origin and destination city ids,
 * names and dates, a contact phone and email, the notice type, a preferred flight kind with its
 * value, a departure time window, and a record id and state. Values are held as given. The class
 * does not enforce the dependencies its field comments describe, and it is Serializable without a
 * declared serialVersionUID.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/*
 * 机票预约信息
 */
public class FlightReserveRecord implements Serializable {

	// 到达城市编码
	private String desCityId;
	// 到达城市名称
	private String desCityName;
	// 到达日期
	private String desDate;
	// 邮箱
	private String email;
	// 时间区间（noticeType为0的情况下返回）格式：上午 (06:00--12:00)
	private String flyOffTimePeriod;
	// 期望类型（中转/直飞航班或头等舱）
	private String hopeType;
	// 加入提醒中转/直飞航班类型时，数据为点数，如果为头等舱，数据值为：是
	private String hopeValue;
	// 手机号码
	private String linkMobile;
	// 提醒信息类型（0：订阅某航班信息，1：订阅两地间信息）
	private String noticeType;
	// 始发城市编码
	private String orgCityId;
	// 始发城市名称
	private String orgCityName;
	// 始发日期
	private String orgDate;
	// 记录编号
	private String recordId;

	private String recordState;

	public String getDesCityId() {
		return desCityId;
	}

	public String getDesCityName() {
		return desCityName;
	}

	public String getDesDate() {
		return desDate;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * The field comment ties this value to noticeType "0", but the getter returns whatever was set
	 * whatever the notice type, so callers should check noticeType first.
	 */
	public String getFlyOffTimePeriod() {
		return flyOffTimePeriod;
	}

	public String getHopeType() {
		return hopeType;
	}

	/**
	 * Read this together with getHopeType. For transfer or direct types it holds a number as text,
	 * and for first class it holds the text meaning yes, so parse it as a number only after
	 * checking the type.
	 */
	public String getHopeValue() {
		return hopeValue;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public String getOrgCityId() {
		return orgCityId;
	}

	public String getOrgCityName() {
		return orgCityName;
	}

	public String getOrgDate() {
		return orgDate;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getRecordState() {
		return recordState;
	}

	public void setDesCityId(String desCityId) {
		this.desCityId = desCityId;
	}

	public void setDesCityName(String desCityName) {
		this.desCityName = desCityName;
	}

	public void setDesDate(String desDate) {
		this.desDate = desDate;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFlyOffTimePeriod(String flyOffTimePeriod) {
		this.flyOffTimePeriod = flyOffTimePeriod;
	}

	public void setHopeType(String hopeType) {
		this.hopeType = hopeType;
	}

	public void setHopeValue(String hopeValue) {
		this.hopeValue = hopeValue;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public void setOrgCityId(String orgCityId) {
		this.orgCityId = orgCityId;
	}

	public void setOrgCityName(String orgCityName) {
		this.orgCityName = orgCityName;
	}

	public void setOrgDate(String orgDate) {
		this.orgDate = orgDate;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setRecordState(String recordState) {
		this.recordState = recordState;
	}

}
