package com.qualerel.entity.ReqBodyFlight;

/**
 * Request of GetMemberCashAccountInfo: the member whose cash account is shown.
 */
public class GetMemberAccountDetailReqBody {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
