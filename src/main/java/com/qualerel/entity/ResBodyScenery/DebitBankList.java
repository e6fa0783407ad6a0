/*
 * Holds the same cashiercode and name pair as CerditBankList, as a separate Serializable type with
 * identical accessors.
 */
package com.qualerel.entity.ResBodyScenery;

import java.io.Serializable;

public class DebitBankList implements Serializable{
	private String cashiercode;
	private String name;
	public String getCashiercode() {
		return cashiercode;
	}
	public String getName() {
		return name;
	}
	public void setCashiercode(String cashiercode) {
		this.cashiercode = cashiercode;
	}
	public void setName(String name) {
		this.name = name;
	}
}
