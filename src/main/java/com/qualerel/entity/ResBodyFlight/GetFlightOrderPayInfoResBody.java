/*
 * Holds the total-price query taken before insurance payment: flight number, cabin, passenger
 * text, payment method, total amount, a can-pay flag and a list of brief flight and order records.
 * It is Serializable, and the FlightBrifeObject entries in the list are Serializable too, so they
 * are written along with it.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 保险支付前总价查询(GetFlightOrderPayInfo)
 */
public class GetFlightOrderPayInfoResBody implements Serializable {

	private String cabinCode;// 舱位
	private String flightNo;// 航班号
	private String isCanPay;// 是否可支付
	private String passDesc;// 乘机人
	private String payId;// 支付方式
	/**
	 * The amount is text, so parse it before comparing or adding; the parse fails on null or
	 * non-numeric values.
	 */
	private String totalAmount;// 总计金额
	/**
	 * Starts empty, so the getter returns null only after the setter is given null.
	 */
	private ArrayList<FlightBrifeObject> flightBrifeList = new ArrayList<FlightBrifeObject>();

	public String getCabinCode() {
		return cabinCode;
	}

	public ArrayList<FlightBrifeObject> getFlightBrifeList() {
		return flightBrifeList;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public String getIsCanPay() {
		return isCanPay;
	}

	public String getPassDesc() {
		return passDesc;
	}

	public String getPayId() {
		return payId;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setCabinCode(String cabinCode) {
		this.cabinCode = cabinCode;
	}

	public void setFlightBrifeList(ArrayList<FlightBrifeObject> flightBrifeList) {
		this.flightBrifeList = flightBrifeList;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public void setIsCanPay(String isCanPay) {
		this.isCanPay = isCanPay;
	}

	public void setPassDesc(String passDesc) {
		this.passDesc = passDesc;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

}
