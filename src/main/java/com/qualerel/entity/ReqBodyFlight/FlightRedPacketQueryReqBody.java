/*
 * Holds two product IDs and a login value for a red packet query. Each is a String that starts
 * null and is set and read through accessors.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

/**
 * 机票 红包查询接口 的body
 *
 */
public class FlightRedPacketQueryReqBody implements Serializable {
	/**
	 * These field names keep their leading capitals, so field reflection sees those exact names.
	 */
	private String BackProductID;
	private String FzrPUserLogin;
	private String GoProductID;

	public String getBackProductID() {
		return this.BackProductID;
	}

	public String getFzrPUserLogin() {
		return this.FzrPUserLogin;
	}

	public String getGoProductID() {
		return this.GoProductID;
	}

	public void setBackProductID(String backProductID) {
		this.BackProductID = backProductID;
	}

	public void setFzrPUserLogin(String fzrPUserLogin) {
		this.FzrPUserLogin = fzrPUserLogin;
	}

	public void setGoProductID(String goProductID) {
		this.GoProductID = goProductID;
	}
}
