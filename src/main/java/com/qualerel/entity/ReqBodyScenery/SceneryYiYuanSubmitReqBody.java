/*
 * Holds a one-yuan giveaway order: travel date, member id, mobile, order id, original price, and
 * scenery id and name, each a String stored as given. Nothing here requires memberId, although its
 * comment says an order submission must pass it, so the caller must set it.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 * 一元送订单
 *
 */

public class SceneryYiYuanSubmitReqBody {

	private String checkedTime;// 出游日期
	private String memberId;// 会员ID:本期大赢家、订单、提交订单必传，其他接口改传了也不会生效
	private String mobile;// 手机号
	private String orderId;// 订单ID
	/**
	 * price is text holding the original price; no discount or comparison is computed here.
	 */
	private String price;// 原价
	private String sceneryId;//景点ID
	private String sceneryName;//  景点名
	
	public String getCheckedTime() {
		return checkedTime;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMobile() {
		return mobile;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getPrice() {
		return price;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public void setCheckedTime(String checkedTime) {
		this.checkedTime = checkedTime;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	
	
}
