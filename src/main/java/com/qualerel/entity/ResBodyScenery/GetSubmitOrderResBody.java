/*
 * Holds the fields returned after an order is submitted, all as text with plain accessors.
 * Repeat-order flags and tips sit beside the order identifiers; the class stores them
 * independently and applies no rule linking one field to another.
 */
package com.qualerel.entity.ResBodyScenery;

/**
 * 提交订单
 * 
 *
 **/
public class GetSubmitOrderResBody  {
	/**
	 * A text flag, not a boolean, so callers must compare string values; the class does not tie it
	 * to repeatTips being present.
	 */
	private String isRepeat;
	private String isYiYuan;
	/**
	 * orderId and serialId are two separate identifiers stored side by side, and setting one never
	 * changes the other.
	 */
	private String orderId;
	private String qrNumber;
	private String repeatTips;
	private String serialId;
	private String successTip;
	private String wcdThemeId;
	
	/**
	 * Getters return the stored strings with no defaults, so any unset field reads as null.
	 */
	public String getIsRepeat() {
		return isRepeat;
	}
	public String getIsYiYuan() {
		return isYiYuan;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getQrNumber() {
		return qrNumber;
	}
	public String getRepeatTips() {
		return repeatTips;
	}
	public String getSerialId() {
		return serialId;
	}
	public String getSuccessTip() {
		return successTip;
	}
	public String getWcdThemeId() {
		return wcdThemeId;
	}
	
	
	/**
	 * Setters accept any string, null included, and simply overwrite the previous value.
	 */
	public void setIsRepeat(String isRepeat) {
		this.isRepeat = isRepeat;
	}
	public void setIsYiYuan(String isYiYuan) {
		this.isYiYuan = isYiYuan;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setQrNumber(String qrNumber) {
		this.qrNumber = qrNumber;
	}
	public void setRepeatTips(String repeatTips) {
		this.repeatTips = repeatTips;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
	public void setSuccessTip(String successTip) {
		this.successTip = successTip;
	}
	public void setWcdThemeId(String wcdThemeId) {
		this.wcdThemeId = wcdThemeId;
	}

	
}
