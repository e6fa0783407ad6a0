/*
 * Holds the reply to creating a flight order: order and serial identifiers, member data, a record
 * of any repeated booking and, for international return orders, timing, price-change and cash-back
 * error fields. Every field is a reference with a plain getter and setter, so unset fields read as
 * null and the two nested objects are shared rather than copied. Because the class is
 * Serializable, a non-null GoRepriceResultObject or RepeatResultObject must also be serializable,
 * or writing the object throws NotSerializableException.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.GoRepriceResultObject;
import com.qualerel.entity.Flight.RepeatResultObject;

import java.io.Serializable;

/**
 * GetCreateFlightOrder 生成订单
 */
public class GetCreateFlightOrderResBody implements Serializable {
	/**
	 * Names which kind of value identified the duplicate booking; read it together with
	 * repeatResult.
	 */
	private String bindType;// String 重复预订信息类型：orderID/phone/username
	private String goCreateDate;// String 国际往返订单时间
	private String goExpireTime;// String 下单到订单过期的时间
	/**
	 * Kept as text, not boolean. The amounts behind a price change live in goRepriceResult, not
	 * here.
	 */
	private String goIsChangePrice;// String 国际往返订单是否涨价
	private GoRepriceResultObject goRepriceResult;// 国际往返订单涨价(降价)详细数据
	private String goUseCashErrorCode;// String 国际往返订单使用返现错误信息
	private String isNewMember;// String 是否新用户
	private String memberId;// String 会员ID
	private String orderId;// String 订单ID
	private RepeatResultObject repeatResult;// 重复提交信息
	private String serialId;// String 流水号

	public String getBindType() {
		return bindType;
	}

	public String getGoCreateDate() {
		return goCreateDate;
	}

	public String getGoExpireTime() {
		return goExpireTime;
	}

	public String getGoIsChangePrice() {
		return goIsChangePrice;
	}

	public GoRepriceResultObject getGoRepriceResult() {
		return goRepriceResult;
	}

	public String getGoUseCashErrorCode() {
		return goUseCashErrorCode;
	}

	public String getIsNewMember() {
		return isNewMember;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public RepeatResultObject getRepeatResult() {
		return repeatResult;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setBindType(String bindType) {
		this.bindType = bindType;
	}

	public void setGoCreateDate(String goCreateDate) {
		this.goCreateDate = goCreateDate;
	}

	public void setGoExpireTime(String goExpireTime) {
		this.goExpireTime = goExpireTime;
	}

	public void setGoIsChangePrice(String goIsChangePrice) {
		this.goIsChangePrice = goIsChangePrice;
	}

	public void setGoRepriceResult(GoRepriceResultObject goRepriceResult) {
		this.goRepriceResult = goRepriceResult;
	}

	public void setGoUseCashErrorCode(String goUseCashErrorCode) {
		this.goUseCashErrorCode = goUseCashErrorCode;
	}

	public void setIsNewMember(String isNewMember) {
		this.isNewMember = isNewMember;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setRepeatResult(RepeatResultObject repeatResult) {
		this.repeatResult = repeatResult;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
}
