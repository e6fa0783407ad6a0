/*
 * Three write-only Strings: member id, product type and self-trip id. productType is not fixed in
 * this class, so whatever value the caller sets is the one kept.
 */
package com.qualerel.entity.ReqBodyTravel;

/**
 * Request of GetMembershipSelfTripFavarite: the member's self-trip favourites (productType 4).
 */
public class GetMembershipSelfTripFavariteReqBody {
	private String memberId;
	private String productType;
	private String selfTripId;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setSelfTripId(String selfTripId) {
		this.selfTripId = selfTripId;
	}
}
