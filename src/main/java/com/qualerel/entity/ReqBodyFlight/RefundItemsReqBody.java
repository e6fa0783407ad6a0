/*
 * A Serializable body with one passengerId string; the getter returns whatever the setter last
 * stored.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

public class RefundItemsReqBody implements Serializable {

	private String passengerId;

	public String getPassengerId() {
		return passengerId;
	}
	public void setPassengerId(String passengerId) {
		this.passengerId = passengerId;
	}
}
