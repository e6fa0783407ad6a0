package com.qualerel.entity.reqbodyvacation;

/**
 * Request of GetMembershipHolidayFavarite: the member's holiday (productType 5) or cruise (6) favourites.
 */
public class GetMembershipHolidayFavariteReqBody {
	private String memberId;
	private String productType;
	private String lineId;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}
}
