/*
 * Wraps the flight product detail as a single String that the getter and setter pass through
 * unchanged.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 航班产品详情(GetFlightProductInfo)
 */
public class FlightProductInfoResBody {

	private String productinfo;

	public String getProductinfo() {
		return productinfo;
	}

	public void setProductinfo(String productinfo) {
		this.productinfo = productinfo;
	}

}
