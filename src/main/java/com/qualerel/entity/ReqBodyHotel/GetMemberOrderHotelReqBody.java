/*
 * Pairs a member id with a city id for a member's hotel-order query; both are Strings that stay
 * null until set.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetMemberOrderHotelReqBody {

	private String cityId;
	private String memberId;

	public String getCityId() {
		return this.cityId;
	}

	public String getMemberId() {
		return this.memberId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
