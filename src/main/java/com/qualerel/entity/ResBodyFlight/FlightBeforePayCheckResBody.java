/*
 * Holds the result of the pre-payment check on a flight order as a plain bean of String fields
 * with getters and setters. Nothing here computes or validates a value, so every flag, price and
 * date keeps the exact text the setter received, and any field never set reads back as null.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 航班保险支付前一步校验（GetFlightBeforePayCheck）
 */
public class FlightBeforePayCheckResBody {

	private String changeDesc;// 改签说明
	private String errorMsg; // 错误信息
	/**
	 * Kept as text rather than boolean, so callers compare against the literal "Y" or "N"; null or
	 * any other text matches neither.
	 */
	private String isChange; // 是否改签 "Y"/"N"
	private String isSuc; // 是否成功 "Y"/"N"
	/**
	 * The price is a String, so any arithmetic, such as the gap between the new and old amounts,
	 * needs a parse first, and that parse fails on null or non-numeric text.
	 */
	private String newCustomerShouldPay;// 新价格（应付款）
	private String newFlyOffDate;// 新日期航班日期
	private String oldCustomerShouldPay; // 原价格（应付款）
	private String oldFlyOffDate; // 原日期航班日期
	private String orderId; // 订单ID
	private String orderSerialId; // 订单流水号
	/**
	 * This flag uses "true"/"false" rather than the "Y"/"N" of isSuc and isChange, so the two
	 * kinds of flag cannot be checked the same way.
	 */
	private String infoCheckResult; // 信息校验结果: “true” 成功 “false” 失败
	private String policyIsChange; // 保险是否变更

	public String getChangeDesc() {
		return changeDesc;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getInfoCheckResult() {
		return infoCheckResult;
	}

	public String getIsChange() {
		return isChange;
	}

	public String getIsSuc() {
		return isSuc;
	}

	public String getNewCustomerShouldPay() {
		return newCustomerShouldPay;
	}

	public String getNewFlyOffDate() {
		return newFlyOffDate;
	}

	public String getOldCustomerShouldPay() {
		return oldCustomerShouldPay;
	}

	public String getOldFlyOffDate() {
		return oldFlyOffDate;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getPolicyIsChange() {
		return policyIsChange;
	}

	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setInfoCheckResult(String infoCheckResult) {
		this.infoCheckResult = infoCheckResult;
	}

	public void setIsChange(String isChange) {
		this.isChange = isChange;
	}

	public void setIsSuc(String isSuc) {
		this.isSuc = isSuc;
	}

	public void setNewCustomerShouldPay(String newCustomerShouldPay) {
		this.newCustomerShouldPay = newCustomerShouldPay;
	}

	public void setNewFlyOffDate(String newFlyOffDate) {
		this.newFlyOffDate = newFlyOffDate;
	}

	public void setOldCustomerShouldPay(String oldCustomerShouldPay) {
		this.oldCustomerShouldPay = oldCustomerShouldPay;
	}

	public void setOldFlyOffDate(String oldFlyOffDate) {
		this.oldFlyOffDate = oldFlyOffDate;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setPolicyIsChange(String policyIsChange) {
		this.policyIsChange = policyIsChange;
	}

}
