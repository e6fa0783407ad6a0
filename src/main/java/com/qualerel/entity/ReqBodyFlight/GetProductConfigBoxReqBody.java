/*
 * Serializable request that pairs an order ID with an fZId for the post-flight add-on query.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

/**
 * 获取航班后附加接口<br>
 */
public class GetProductConfigBoxReqBody implements Serializable {

	private String orderId;
	private String fZId;
	public String getOrderId() {
		return orderId;
	}
	/**
	 * The accessor names keep the field's lowercase f, giving getfZId and setfZId.
	 */
	public String getfZId() {
		return fZId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setfZId(String fZId) {
		this.fZId = fZId;
	}
	
}
