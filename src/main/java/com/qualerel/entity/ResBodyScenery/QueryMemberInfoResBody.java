/*
 * Holds a member's profile data as text fields: contact details, location, identifiers, account
 * fields and score-like values, each with its own getter and setter. The class has no defaults, no
 * validation and no links between fields, so each value is exactly what was last set, or null. Any
 * numeric-looking field such as userScore must be parsed by the caller.
 */
package com.qualerel.entity.ResBodyScenery;

/**
 * 获取会员实体类
 * 
 *
 **/
public class QueryMemberInfoResBody {
	private String address;
	private String city;
	/**
	 * The accessors use the same spelling, getEmai and setEmai, so a rename must change the field
	 * and both methods together.
	 */
	private String emai;
	private String loginName;
	private String memberId;
	private String memberType;
	private String mobile;
	private String msn;
	/**
	 * oldPassword and password are independent fields; the class never compares them or changes
	 * one when the other is set.
	 */
	private String oldPassword;
	private String password;
	private String postCode;
	private String province;
	private String qq;
	private String refId;
	private String sex;
	private String telephone;
	private String trueName;
	/**
	 * userBate, userRich and userScore are all strings, so arithmetic on them needs parsing, and a
	 * failed parse must be handled by the caller.
	 */
	private String userBate;
	private String userName;
	private String userRich;
	private String userScore;
	private String webSite;
	
	/**
	 * Each getter returns its field directly, with no masking or conversion.
	 */
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public String getEmai() {
		return emai;
	}
	public String getLoginName() {
		return loginName;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberType() {
		return memberType;
	}
	public String getMobile() {
		return mobile;
	}
	public String getMsn() {
		return msn;
	}
	public String getOldPassword() {
		return oldPassword;
	}
	public String getPassword() {
		return password;
	}
	public String getPostCode() {
		return postCode;
	}
	public String getProvince() {
		return province;
	}
	public String getQq() {
		return qq;
	}
	public String getRefId() {
		return refId;
	}
	public String getSex() {
		return sex;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getTrueName() {
		return trueName;
	}
	public String getUserBate() {
		return userBate;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserRich() {
		return userRich;
	}
	public String getUserScore() {
		return userScore;
	}
	public String getWebSite() {
		return webSite;
	}
	
	/**
	 * Each setter stores its argument as given, including null, and replaces the previous value.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setEmai(String emai) {
		this.emai = emai;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMsn(String msn) {
		this.msn = msn;
	}
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setRefId(String refId) {
		this.refId = refId;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
	public void setUserBate(String userBate) {
		this.userBate = userBate;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserRich(String userRich) {
		this.userRich = userRich;
	}
	public void setUserScore(String userScore) {
		this.userScore = userScore;
	}
	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}
	
}
