/*
 * Describes one red packet offer for a flight: amount, serial number, product id, expiry, prompt
 * text, type and an error message. All are text, stored and returned unchanged.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * 获取红包信息信息
 *
 */
public class FightRedPacketInfoObject implements Serializable {
	private String errorMsg;	// String	错误信息 【无需处理】
	/**
	 * An amount held as text, so arithmetic or display formatting needs parsing first.
	 */
	private String fzrPPrice;	// String	红包金额
	private String fzrPSerialNumber;	// String	红包序列号
	private String fzrProductID;	// String	返现产品ID
	private String invalidDate;	// String	过期时间
	private String redPacketDesc;	// String	红包提示语
	/**
	 * Being text, the "greater than 0" test needs a parse first: "2" gives 2 and passes, "0"
	 * fails, and Integer.parseInt throws NumberFormatException for null or non-digits.
	 */
	private String redPacketType;	// String	红包类型 【如果大于0，则是返回红包信息】
	public String getErrorMsg() {
		return errorMsg;
	}
	public String getFzrPPrice() {
		return fzrPPrice;
	}
	public String getFzrPSerialNumber() {
		return fzrPSerialNumber;
	}
	public String getFzrProductID() {
		return fzrProductID;
	}
	public String getInvalidDate() {
		return invalidDate;
	}
	public String getRedPacketDesc() {
		return redPacketDesc;
	}
	public String getRedPacketType() {
		return redPacketType;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setFzrPPrice(String fzrPPrice) {
		this.fzrPPrice = fzrPPrice;
	}
	public void setFzrPSerialNumber(String fzrPSerialNumber) {
		this.fzrPSerialNumber = fzrPSerialNumber;
	}
	public void setFzrProductID(String fzrProductID) {
		this.fzrProductID = fzrProductID;
	}
	public void setInvalidDate(String invalidDate) {
		this.invalidDate = invalidDate;
	}
	public void setRedPacketDesc(String redPacketDesc) {
		this.redPacketDesc = redPacketDesc;
	}
	public void setRedPacketType(String redPacketType) {
		this.redPacketType = redPacketType;
	}
	
}
