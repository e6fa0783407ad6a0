/*
 * Carries one memberId string, which is null until setMemberId assigns it.
 */
package com.qualerel.entity.ReqBodyFlight;

public class QueryReciverReqBody {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
