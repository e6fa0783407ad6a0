/*
 * Holds a coupon summary as seven strings: amount, number, par value and several balances,
 * including a detail string. None of the numbers are parsed or cross-checked, so balance need not
 * equal any sum of the other balance fields.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 
 * @类描述：    会员全部优惠券返回实体
 */
public class GetMemberAllCouponResBody {
	
	private String amount;
	private String balance;
	/**
	 * balanceDetail is a single string, not a list, so any breakdown it carries has to be parsed
	 * by the reader.
	 */
	private String balanceDetail;
	private String noBeginBalance;
	private String number;
	private String outBalance;
	private String parValue;
	
	public String getAmount() {
		return amount;
	}
	
	public String getBalance() {
		return balance;
	}
	
	public String getBalanceDetail() {
		return balanceDetail;
	}
	
	public String getNoBeginBalance() {
		return noBeginBalance;
	}
	
	public String getNumber() {
		return number;
	}
	
	public String getOutBalance() {
		return outBalance;
	}
	
	public String getParValue() {
		return parValue;
	}
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public void setBalance(String balance) {
		this.balance = balance;
	}
	
	public void setBalanceDetail(String balanceDetail) {
		this.balanceDetail = balanceDetail;
	}
	
	public void setNoBeginBalance(String noBeginBalance) {
		this.noBeginBalance = noBeginBalance;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public void setOutBalance(String outBalance) {
		this.outBalance = outBalance;
	}
	
	public void setParValue(String parValue) {
		this.parValue = parValue;
	}
	
	
	

	
}
