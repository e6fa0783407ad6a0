/*
 * Carries the order serial id and link name for cancelling a travel order, as a serializable bean
 * whose setters store values without checks.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

public class CancelTravelOrderReqBody implements Serializable {
	private String orderSerialId;
	private String linkName;

	public String getLinkName() {
		return linkName;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

}
