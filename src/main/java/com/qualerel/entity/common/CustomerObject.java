/*
 * Mutable name and mobile pair held as plain strings; the setters store values as given, with no
 * trimming or format check.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A traveller of an order.
 */
public class CustomerObject implements Serializable {
	private String cusName;
	private String cusMobile;

	public String getCusName() {
		return cusName;
	}

	public void setCusName(String cusName) {
		this.cusName = cusName;
	}

	public String getCusMobile() {
		return cusMobile;
	}

	public void setCusMobile(String cusMobile) {
		this.cusMobile = cusMobile;
	}
}
