package com.qualerel.entity.ReqBody;

/**
 * Request of GetVerificationCode (the code that lets a member reset the password).
 */
public class GetVerificationCodeReqBody {
	private String mobile;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
