/*
 * Serializable request naming a member, an order and the passengers whose refund eligibility is
 * being checked, with accessors that pass values through unchanged.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取是否可退票<br>
 */
public class GetRefundFeeReqBody implements Serializable {

	private String memberId;	//会员id
	private String orderId;
	/**
	 * The list reference is stored and returned directly, so a caller who edits the list afterward
	 * also changes this request.
	 */
	private ArrayList<RefundFeePassengerObject> passengerList;
	public String getMemberId() {
		return memberId;
	}
	public String getOrderId() {
		return orderId;
	}
	public ArrayList<RefundFeePassengerObject> getPassengerList() {
		return passengerList;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPassengerList(ArrayList<RefundFeePassengerObject> passengerList) {
		this.passengerList = passengerList;
	}
	
	
	
}
