/*
 * Holds two string values, accountShouldGet and totalPriceDesc, in a serializable object. Each
 * setter stores its argument unchanged, each getter returns it, and both start null.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 返回对象
 * 
 *
 */
public class AccountObject implements Serializable{

	
	private String accountShouldGet;
	private String totalPriceDesc;
	public String getAccountShouldGet() {
		return accountShouldGet;
	}
	public String getTotalPriceDesc() {
		return totalPriceDesc;
	}
	public void setAccountShouldGet(String accountShouldGet) {
		this.accountShouldGet = accountShouldGet;
	}
	public void setTotalPriceDesc(String totalPriceDesc) {
		this.totalPriceDesc = totalPriceDesc;
	}
	
	
	
}
