/*
 * Identifies an order for a detail lookup by member ID, booking mobile and order serial ID, plus a
 * rule type for the order stage; all four are strings with plain accessors.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetOrderDetailReqBody {
	//会员ID
	private String memberId;
	//创建订单检测回参
	private String bookMobile;
	//订单流水号  string
	private String orderSerialId;
	//订单阶段，用于获取订单一直中的取消规则，景区不需要使用
	private String ruleType; 
	public String getMemberId() {
		return memberId;
	}
	public String getBookMobile() {
		return bookMobile;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}
	/**
	 * The rule type may stay null for scenic orders, since the field note says scenic lookups do
	 * not use it.
	 */
	public String getRuleType() {
		return ruleType;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
}
