/*
 * Holds one cruise order as a flat set of String properties: company, contact, timing, titles,
 * member and order identifiers, status, flag, tag and contract total. Each getter returns its
 * field and each setter overwrites it with no checks, so a new instance has every value null until
 * it is set. Dates, times and the amount are kept as text, so any parsing or formatting happens in
 * the code that fills or reads the object.
 */
package com.qualerel.entity.cruiseship;

import java.io.Serializable;

/**
 * 邮轮订单实体*/

public class CruiseShipOrderObject implements Serializable{
	/** 公司名称 */
	private String companyName;
	/** 联系人 */
	private String contactPerson;
	/** 创建时间 */
	private String creatDate;
	/** 主标题 */
	private String mainTitle;
	/**
	 * 会员ID
	 */
	private String memberId;

	/**
	 * 订单标记
	 */
	private String orderFlag;

	/**
	 * 订单标记描述
	 */
	private String orderFlagDesc;
	/** 订单ID */
	private String orderId;
	/** 子订单ID */
	private String orderSerialId;
	/** 订单状态 */
	private String orderStatus;
	/** 订单标签 */
	private String orderTag;
	/** 催单时间 */
	private String preTime;
	/** 开始日期 */
	private String startDate;
	/** 副标题 */
	private String subTitle;
	/** 合同总额 */
	private String totalAmountContract;

	/******************** Getter Method *********************/
	public String getCompanyName() {
		return companyName;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getCreatDate() {
		// Both accessors use the spelling creatDate, so bean-based mapping reads and writes the
		// property under that exact name.
		return creatDate;
	}

	public String getMainTitle() {
		return mainTitle;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public String getOrderFlagDesc() {
		return orderFlagDesc;
	}

	public String getOrderId() {
		// orderId and orderSerialId are independent fields, and setting one never changes the
		// other.
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getOrderStatus() {
		// The status is returned as stored text, and this class enforces no set of allowed status
		// values.
		return orderStatus;
	}

	public String getOrderTag() {
		return orderTag;
	}

	/**
	 * preTime is a String like the other time fields, so no clock or date type is involved here.
	 */
	public String getPreTime() {
		return preTime;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTotalAmountContract() {
		// The stored text comes back unchanged, so a null or empty value is passed through as is
		// rather than treated as zero.
		return totalAmountContract;
	}

	/******************** Setter Method *********************/
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setCreatDate(String creatDate) {
		this.creatDate = creatDate;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}

	public void setOrderFlagDesc(String orderFlagDesc) {
		this.orderFlagDesc = orderFlagDesc;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderTag(String orderTag) {
		this.orderTag = orderTag;
	}

	public void setPreTime(String preTime) {
		this.preTime = preTime;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTotalAmountContract(String totalAmountContract) {
		this.totalAmountContract = totalAmountContract;
	}
}
