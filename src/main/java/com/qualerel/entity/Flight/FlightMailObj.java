/*
 * Describes one mail-delivery option as strings stored exactly as set: its code, name,
 * description, two prices, a settlement value and an address flag. No arithmetic or validation
 * happens here. The class is Serializable without a declared serialVersionUID.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class FlightMailObj implements Serializable {
	private String cooperationPrice;
	/**
	 * ISNEEDOMA:国内机票是否需要始发地址，1国内需要，0国内不需要
	 */
	private String isNeedAddress;
	private String mailCode;
	private String mailDesc;
	private String mailName;
	private String settlement;
	private String suggestedPrice;

	public String getCooperationPrice() {
		return cooperationPrice;
	}

	/**
	 * The field comment gives the flag as the text "1" when an address is needed and "0" when it
	 * is not, so callers compare strings, not booleans; any other value passes through unchanged.
	 */
	public String getIsNeedAddress() {
		return isNeedAddress;
	}
	public String getMailCode() {
		return mailCode;
	}
	public String getMailDesc() {
		return mailDesc;
	}
	public String getMailName() {
		return mailName;
	}
	public String getSettlement() {
		return settlement;
	}
	public String getSuggestedPrice() {
		return suggestedPrice;
	}
	public void setCooperationPrice(String cooperationPrice) {
		this.cooperationPrice = cooperationPrice;
	}
	public void setIsNeedAddress(String isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}
	public void setMailCode(String mailCode) {
		this.mailCode = mailCode;
	}
	public void setMailDesc(String mailDesc) {
		this.mailDesc = mailDesc;
	}
	public void setMailName(String mailName) {
		this.mailName = mailName;
	}
	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}
	public void setSuggestedPrice(String suggestedPrice) {
		this.suggestedPrice = suggestedPrice;
	}
}
