/*
 * Serializable refund request holding the ticket issuer, order, member and a list of
 * RefundItemsReqBody entries, with accessors that pass values through.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundOrderReqBody implements Serializable {

	private String Handler;	//	出票方
	private String orderId;
	private String memberId;
	private ArrayList<RefundItemsReqBody> refundItems;
	public String getHandler() {
		return Handler;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getOrderId() {
		return orderId;
	}
	public ArrayList<RefundItemsReqBody> getRefundItems() {
		return refundItems;
	}
	public void setHandler(String handler) {
		// No this prefix is needed because the field Handler and the parameter handler differ in
		// case, so the assignment reaches the field.
		Handler = handler;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setRefundItems(ArrayList<RefundItemsReqBody> refundItems) {
		this.refundItems = refundItems;
	}
	
	
}
