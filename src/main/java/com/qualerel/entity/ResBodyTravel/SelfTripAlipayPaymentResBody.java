/*
 * Serializable reply holding one pay URL, with a getter and setter.
 */
package com.qualerel.entity.ResBodyTravel;

import java.io.Serializable;

public class SelfTripAlipayPaymentResBody implements Serializable {
	private String payUrl;

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
}
