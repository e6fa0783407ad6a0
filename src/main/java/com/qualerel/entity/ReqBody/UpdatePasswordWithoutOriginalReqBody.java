/*
 * Plain holder for the four string values of a password change made without the old password. Each
 * field has one getter and one setter that store the reference unchanged, with no checks, so unset
 * fields read back as null.
 */
package com.qualerel.entity.ReqBody;

/**
 * 不知道旧密码时忘记密码修改密码的RequestBody
 * 
 */

public class UpdatePasswordWithoutOriginalReqBody {
	/**
	 * 用户手机号在此接口中是用户名
	 */
	private String mobile;
	/**
	 * 用户新密码
	 */
	private String newPassword;
	/**
	 * 短信返回的验证密码
	 */
	private String verifyCode;
	/**
	 * 用户所在位置的IP，为忘记密码专用此项填写了此项要填mobile
	 */
	private String clientIp;
	public String getClientIp() {
		return clientIp;
	}
	public String getMobile() {
		return mobile;
	}
	public String getNewPassword() {
		return newPassword;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
