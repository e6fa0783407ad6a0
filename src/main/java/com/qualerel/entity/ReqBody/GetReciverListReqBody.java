package com.qualerel.entity.ReqBody;

/**
 * Request of QueryReciver: the member's mailing addresses.
 */
public class GetReciverListReqBody {
	private String memberId;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
