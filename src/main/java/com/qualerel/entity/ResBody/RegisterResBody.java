/*
 * Holds the member account data returned after registration: login and display names, contact
 * details, member card number, password fields and a blacklist flag. Each field is plain text with
 * a matching getter and setter and no validation.
 */
package com.qualerel.entity.ResBody;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing a field changes it.
 */
public class RegisterResBody implements Serializable
{

	private String email;	// String	会员邮箱
	/**
	 * Text "1" or "0"; a check such as "1".equals(getIsBlack()) reads null the same as "0".
	 */
	private String isBlack;	// String	是否在黑名单中，1是，0不是（会有弹窗，显示一段话）
	private String loginName;	// String	登录用户名
	private String memberId;	// String	当前会员的会员卡号
	private String mobile;	// String	手机号
	private String oldPassword;	// String	原密码
	private String password;	// String	登录密码，字母、数字
	private String trueName;	// String	真实姓名
	private String userName;	// String	用户昵称，就是原来的用户名
	public String getEmail()
	{
		return email;
	}
	public String getIsBlack()
	{
		return isBlack;
	}
	public String getLoginName()
	{
		return loginName;
	}
	public String getMemberId()
	{
		return memberId;
	}
	public String getMobile()
	{
		return mobile;
	}
	public String getOldPassword()
	{
		return oldPassword;
	}
	public String getPassword()
	{
		return password;
	}
	public String getTrueName()
	{
		return trueName;
	}
	public String getUserName()
	{
		return userName;
	}
	public void setEmail(String email)
	{
		this.email = email;
	}
	public void setIsBlack(String isBlack)
	{
		this.isBlack = isBlack;
	}
	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
	}
	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public void setOldPassword(String oldPassword)
	{
		this.oldPassword = oldPassword;
	}
	public void setPassword(String password)
	{
		this.password = password;
	}
	public void setTrueName(String trueName)
	{
		this.trueName = trueName;
	}
	public void setUserName(String userName)
	{
		this.userName = userName;
	}


	
	
}
