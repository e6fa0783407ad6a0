/*
 * Three strings make up one cash-account entry: amount, amountType and createDate.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * One entry of a member's cash account.
 */
public class MemberAccountObject implements Serializable {

	/**
	 * amount stays text, so sums or comparisons need the caller to parse it.
	 */
	private String amount;
	private String amountType;
	private String createDate;

	public String getAmount() {
		return amount;
	}
	public String getAmountType() {
		return amountType;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setAmountType(String amountType) {
		this.amountType = amountType;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
