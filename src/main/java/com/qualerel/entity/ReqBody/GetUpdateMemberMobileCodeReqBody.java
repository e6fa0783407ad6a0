package com.qualerel.entity.ReqBody;

/**
 * Request of GetUpdateMemberMobileCode (the code sent before a member changes the mobile).
 */
public class GetUpdateMemberMobileCodeReqBody {
	private String memberId;
	private String mobile;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
