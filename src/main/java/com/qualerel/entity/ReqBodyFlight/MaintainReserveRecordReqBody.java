/*
 * Carries one request to add, modify or delete a price-watch reservation for a member. Per the
 * field notes, deletion needs only recordId, while adding or modifying fills the route, dates,
 * hope settings and contact fields. The class itself enforces none of this, and its accessors
 * store and return strings unchanged.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 维护保价预约Body 信息类<br>
 */
public class MaintainReserveRecordReqBody {

	private String memberId;			//会员ID
	private String recordId;			//记录ID：删除时传
	private String desDate;				//到达日期：增加、修改时传
	private String desCityName;			//到达城市：增加、修改时传
	/**
	 * Notice type and hope type are codes kept as strings, so a value like "1" is stored as text,
	 * not as a number.
	 */
	private String noticeType;			//通知方式：(1 站内信 2 邮件 3短信)
	private String orgCityName;			//出发城市：增加、修改时必传
	private String hopeType;			//期望类型：(1 降低 2 预算)
	private String flyOffTimePeriod;	//起飞时间段
	private String orgDate;				//出发日期：增加、修改时必传
	/**
	 * How hopeValue is read depends on hopeType. For example, hopeType "1" with hopeValue "200"
	 * asks for a drop of 200, while hopeType "2" with hopeValue "800" sets a budget of 800.
	 */
	private String hopeValue;			//期望值：给定降低值 或给定预算
	private String linkMobile;			//联系手机：增加、修改时传
	private String email;				//联系邮件：增加、修改时传
	public String getDesCityName() {
		return desCityName;
	}
	public String getDesDate() {
		return desDate;
	}
	public String getEmail() {
		return email;
	}
	public String getFlyOffTimePeriod() {
		return flyOffTimePeriod;
	}
	public String getHopeType() {
		return hopeType;
	}
	public String getHopeValue() {
		return hopeValue;
	}
	public String getLinkMobile() {
		return linkMobile;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getNoticeType() {
		return noticeType;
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
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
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
	
	
}
