/*
 * Carries memberId with userName, trueName, email and sex for one profile update.
 */
package com.qualerel.entity.ReqBody;

/**
 * Request of UpdateUserInfo: only the fields set are changed.
 */
public class UpdateUserInfoReqBody {
	/**
	 * There are setters only, so nothing in this class reads the five fields back.
	 */
	private String memberId;
	private String userName;
	private String trueName;
	private String email;
	private String sex;

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
