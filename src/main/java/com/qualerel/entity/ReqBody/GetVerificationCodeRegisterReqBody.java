package com.qualerel.entity.ReqBody;

/**
 * Request of getverificationcoderegister (the code of a new registration).
 */
public class GetVerificationCodeRegisterReqBody {
	private String mobile;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
