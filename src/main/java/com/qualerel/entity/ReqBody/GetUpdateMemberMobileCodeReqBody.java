package com.qualerel.entity.ReqBody;

/**
 * Request of GetUpdateMemberMobileCode (the code sent before a member changes the mobile).
 */
public class GetUpdateMemberMobileCodeReqBody {
	private String memberId;
	private String mobile;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
