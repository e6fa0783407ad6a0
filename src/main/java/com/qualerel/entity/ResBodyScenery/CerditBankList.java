/*
 * Pairs a cashiercode with a name in a Serializable bean; both fields stay null until their
 * setters run.
 */
package com.qualerel.entity.ResBodyScenery;

import java.io.Serializable;

public class CerditBankList implements Serializable {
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
