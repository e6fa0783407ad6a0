/*
 * Groups three result parts (an AccountObject, a CustCopObject and a SinglePriceObject) into one
 * serializable object. Each part starts null and is replaced whole by its setter, so callers must
 * check for null before reading nested values.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 返回对象
 * 
 *
 */
public class FinanceObject implements Serializable{

	
	
	private AccountObject account;
	private CustCopObject custCop;
	private SinglePriceObject singlePrice;
	public AccountObject getAccount() {
		return account;
	}
	public CustCopObject getCustCop() {
		return custCop;
	}
	public SinglePriceObject getSinglePrice() {
		return singlePrice;
	}
	public void setAccount(AccountObject account) {
		this.account = account;
	}
	public void setCustCop(CustCopObject custCop) {
		this.custCop = custCop;
	}
	public void setSinglePrice(SinglePriceObject singlePrice) {
		this.singlePrice = singlePrice;
	}
	
	
}
