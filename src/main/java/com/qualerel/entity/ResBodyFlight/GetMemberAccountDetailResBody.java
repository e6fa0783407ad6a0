/*
 * Stores an account summary as fifteen string fields: several amounts, a cash flag, a code with
 * its mark, an id named mid, and two parallel groups of withdraw button, button info and URL
 * fields. Each setter overwrites its field and each getter returns it as stored. No field depends
 * on another.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 
 * @类描述：     账户详情(带基本信息)返回实体
 */
public class GetMemberAccountDetailResBody {
	/**
	 * The amounts are kept as text, so totalAmount is not computed from activeAmount, cashAmount
	 * or freezeAmount. If they disagree, the stored values are returned as they are.
	 */
	private String activeAmount;
	private String cashAmount;
	/**
	 * cashEnable is a string rather than a boolean, so a reader must compare it as text and treat
	 * null as unset.
	 */
	private String cashEnable;
	private String code;
	private String codeMark;
	private String freezeAmount;
	private String mid;
	/**
	 * From here, the prefixed fields repeat the active amount and the withdraw button, info and
	 * URL under a second name. They are set and read separately from their unprefixed
	 * counterparts.
	 */
	private String qunarActiveAmount;
	private String qunarWithdrawBtn;
	private String qunarWithdrawBtnInfo;
	private String qunarWithdrawUrl;
	private String totalAmount;
	/**
	 * The button, its info text and its URL are stored separately, so a button value can exist
	 * without a URL and the other way round.
	 */
	private String withdrawBtn;
	private String withdrawBtnInfo;
	private String withdrawUrl;
	
	public String getActiveAmount() {
		return activeAmount;
	}
	
	public String getCashAmount() {
		return cashAmount;
	}
	
	public String getCashEnable() {
		return cashEnable;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getCodeMark() {
		return codeMark;
	}
	
	public String getFreezeAmount() {
		return freezeAmount;
	}
	
	public String getMid() {
		return mid;
	}
	
	public String getQunarActiveAmount() {
		return qunarActiveAmount;
	}
	
	public String getQunarWithdrawBtn() {
		return qunarWithdrawBtn;
	}
	
	public String getQunarWithdrawBtnInfo() {
		return qunarWithdrawBtnInfo;
	}
	
	public String getQunarWithdrawUrl() {
		return qunarWithdrawUrl;
	}
	
	public String getTotalAmount() {
		return totalAmount;
	}
	
	public String getWithdrawBtn() {
		return withdrawBtn;
	}
	
	public String getWithdrawBtnInfo() {
		return withdrawBtnInfo;
	}
	
	public String getWithdrawUrl() {
		return withdrawUrl;
	}
	
	public void setActiveAmount(String activeAmount) {
		this.activeAmount = activeAmount;
	}
	
	public void setCashAmount(String cashAmount) {
		this.cashAmount = cashAmount;
	}
	
	public void setCashEnable(String cashEnable) {
		this.cashEnable = cashEnable;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setCodeMark(String codeMark) {
		this.codeMark = codeMark;
	}
	
	public void setFreezeAmount(String freezeAmount) {
		this.freezeAmount = freezeAmount;
	}
	
	public void setMid(String mid) {
		this.mid = mid;
	}
	
	public void setQunarActiveAmount(String qunarActiveAmount) {
		this.qunarActiveAmount = qunarActiveAmount;
	}
	
	public void setQunarWithdrawBtn(String qunarWithdrawBtn) {
		this.qunarWithdrawBtn = qunarWithdrawBtn;
	}
	
	public void setQunarWithdrawBtnInfo(String qunarWithdrawBtnInfo) {
		this.qunarWithdrawBtnInfo = qunarWithdrawBtnInfo;
	}
	
	public void setQunarWithdrawUrl(String qunarWithdrawUrl) {
		this.qunarWithdrawUrl = qunarWithdrawUrl;
	}
	
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	public void setWithdrawBtn(String withdrawBtn) {
		this.withdrawBtn = withdrawBtn;
	}
	
	public void setWithdrawBtnInfo(String withdrawBtnInfo) {
		this.withdrawBtnInfo = withdrawBtnInfo;
	}
	
	public void setWithdrawUrl(String withdrawUrl) {
		this.withdrawUrl = withdrawUrl;
	}
	
	
	
	
}
