/*
 * Groups the memberId, the new mobile, loginName and verifyCode of one mobile-change confirmation.
 */
package com.qualerel.entity.ReqBody;

/**
 * Request of ConfirmMemberMobileCode: the code and the new mobile.
 */
public class ConfirmMemberMobileCodeReqBody {
	/**
	 * Only setters are provided, so none of the four values can be read back through this class.
	 */
	private String memberId;
	private String mobile;
	private String loginName;
	private String verifyCode;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
