package com.qualerel.entity.assistant.wish;

import java.io.Serializable;

/**
 * One ranking row. loginName, name and userName are three separate values, so pick the one the
 * display needs.
 */
public class GrowthInfo implements Serializable{
	private String loginName;// 会员登录名
	private String memberId;// 会员Id
	private String name;// 会员昵称
	/**
	 * sumGrowth is a total held as text. Parse it before sorting, since as strings "100" sorts
	 * before "99".
	 */
	private String sumGrowth;// 会员积分总值
	private String userName;// 会员名称
	/**
	 * @return the loginName
	 */
	public String getLoginName() {
		return loginName;
	}
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the sumGrowth
	 */
	public String getSumGrowth() {
		return sumGrowth;
	}
	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param loginName the loginName to set
	 */
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param sumGrowth the sumGrowth to set
	 */
	public void setSumGrowth(String sumGrowth) {
		this.sumGrowth = sumGrowth;
	}
	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	
}
