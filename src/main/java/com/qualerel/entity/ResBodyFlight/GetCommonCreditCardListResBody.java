/*
 * Wraps a list of credit card type entries, with a plain getter and setter.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.CreditCardTypeListObject;

import java.util.ArrayList;

public class GetCommonCreditCardListResBody {
	/**
	 * Not initialized, so the getter returns null until the setter runs.
	 */
	private ArrayList<CreditCardTypeListObject> creditCardTypeList;

	public ArrayList<CreditCardTypeListObject> getCreditCardTypeList() {
		return creditCardTypeList;
	}

	public void setCreditCardTypeList(
			ArrayList<CreditCardTypeListObject> creditCardTypeList) {
		this.creditCardTypeList = creditCardTypeList;
	}
	
	
}
