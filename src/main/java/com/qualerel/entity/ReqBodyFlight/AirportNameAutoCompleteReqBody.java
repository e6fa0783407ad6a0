/*
 * Holds one keyword string through its getter and setter.
 */
package com.qualerel.entity.ReqBodyFlight;

public class AirportNameAutoCompleteReqBody {

	private String keyword;

	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
