package com.qualerel.entity.ResBody;

import java.util.ArrayList;

/**
 * Reply body of Login and SocialUserBind: the member as the service knows it. socialType and
 * userId name the third-party account the member signed in with (empty for a password login);
 * sUserList holds the third-party accounts bound to the member.
 */
public class LoginResBody {
	private String memberId;
	private String loginName;
	private String userName;
	private String mobile;
	private String email;
	private String password;
	private String isblack;
	private String trueName;
	private String socialType;
	private String userId;
	private ArrayList<ThirdAccount> sUserList;

	/**
	 * One third-party account bound to the member: socialType 1 QQ, 2 Sina Weibo, 3 Alipay,
	 * 4 WeChat.
	 */
	public static class ThirdAccount {
		private String socialType;

		public String getSocialType() {
			return socialType;
		}
	}

	public String getMemberId() {
		return memberId;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getUserName() {
		return userName;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public String getIsblack() {
		return isblack;
	}

	public String getTrueName() {
		return trueName;
	}

	public String getSocialType() {
		return socialType;
	}

	public String getUserId() {
		return userId;
	}

	public ArrayList<ThirdAccount> getsUserList() {
		return sUserList;
	}
}
