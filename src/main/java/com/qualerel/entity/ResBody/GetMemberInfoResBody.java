/*
 * Holds a member's profile as flat String properties: identity and login, contact details, address
 * parts, membership level and type, and account figures such as score and total amount. Each field
 * is a plain getter and setter pair with no validation or defaults, so any value never set reads
 * as null. Values that look numeric stay strings as well.
 */
package com.qualerel.entity.ResBody;

public class GetMemberInfoResBody {
	/**
	 * The address parts are separate strings (address, city, province and post code), and nothing
	 * here combines them.
	 */
	private String address;
	private String city;
	/**
	 * The property names emai and iswa are used exactly as spelled in both field and accessors.
	 */
	private String emai;
	private String iswa;
	private String loginName;
	private String memberGrovalue;
	/**
	 * memberId and refId are independent strings, and setting one never changes the other.
	 */
	private String memberId;
	private String memberLevel;
	private String memberType;
	private String mobile;
	private String msn;
	/**
	 * The current and previous password values are separate fields, and each setter changes only
	 * its own field.
	 */
	private String oldPassword;
	private String password;
	private String postCode;
	private String province;
	private String qq;
	private String qunarWithdrawUrl;
	private String refId;
	private String sex;
	private String telephone;
	/**
	 * Amount and score are strings, so convert before doing arithmetic, for example
	 * Integer.parseInt("120") on userScore gives 120, while a null value makes that call throw.
	 */
	private String totalAmount;
	private String trueName;
	private String userBate;
	private String userName;
	private String userRich;
	private String userScore;
	private String webSite;

	/**
	 * Getters return the stored strings directly, with no trimming, formatting or fallback value.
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

	public String getIswa() {
		return iswa;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getMemberGrovalue() {
		return memberGrovalue;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberLevel() {
		return memberLevel;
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

	public String getQunarWithdrawUrl() {
		return qunarWithdrawUrl;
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

	public String getTotalAmount() {
		return totalAmount;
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
	 * Setters assign without checks, so null or empty strings are stored exactly as given.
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

	public void setIswa(String iswa) {
		this.iswa = iswa;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMemberGrovalue(String memberGrovalue) {
		this.memberGrovalue = memberGrovalue;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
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

	public void setQunarWithdrawUrl(String qunarWithdrawUrl) {
		this.qunarWithdrawUrl = qunarWithdrawUrl;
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

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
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
