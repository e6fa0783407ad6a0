/*
 * Serializable holder for a list of BankObject entries kept in the field bank, which is null until
 * set.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.common.BankObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 找银行接口
 */
public class GetPayBankResBody implements Serializable {

	private ArrayList<BankObject> bank;

	public ArrayList<BankObject> getBank() {
		return bank;
	}

	public void setBank(ArrayList<BankObject> bank) {
		this.bank = bank;
	}
}
