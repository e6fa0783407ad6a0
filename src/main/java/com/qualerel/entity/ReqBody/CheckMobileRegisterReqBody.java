package com.qualerel.entity.ReqBody;

/**
 * Request of CheckMobileRegister: is this mobile already a member's.
 */
public class CheckMobileRegisterReqBody {
	private String mobile;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
