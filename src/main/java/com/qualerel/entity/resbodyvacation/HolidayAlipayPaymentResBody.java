package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class HolidayAlipayPaymentResBody implements Serializable {
	private String payUrl;

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}
}
