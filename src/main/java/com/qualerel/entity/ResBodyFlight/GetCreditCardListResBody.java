/*
 * Wraps the list of bank entries for choosing a credit card. The field has no initializer, so it
 * reads null until set.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.BankObject;

import java.util.ArrayList;

/**
 * GetCrediCardList 国内渠道的信用卡列表
 */
public class GetCreditCardListResBody {
	private ArrayList<BankObject> bank;

	public ArrayList<BankObject> getBank() {
		return bank;
	}

	public void setBank(ArrayList<BankObject> bank) {
		this.bank = bank;
	}
}
