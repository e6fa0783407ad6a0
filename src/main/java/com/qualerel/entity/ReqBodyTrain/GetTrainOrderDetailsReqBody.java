/*
 * Carries the member id, order id and order serial id for a train order details request; each
 * accessor only reads or writes its own field, and unset fields stay null.
 */
package com.qualerel.entity.ReqBodyTrain;

/**
 * Description:获取火车票订单详情 接口请求体
 *
 */
public class GetTrainOrderDetailsReqBody {

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerId() {
		return orderSerId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerId(String orderSerId) {
		this.orderSerId = orderSerId;
	}

	private String memberId;
	private String orderId;
	private String orderSerId;

}
