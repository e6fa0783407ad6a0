/*
 * Holds one credit card type as a serializable id and name pair. Both are strings that are stored
 * and returned unchanged, and an unset value stays null.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 信用卡类型
 * 
 *
 */
public class CreditCardTypeListObject implements Serializable {

	
	private String creditCardTypeId;
	private String creditCardTypeName;
	
	
	public String getCreditCardTypeId() {
		return creditCardTypeId;
	}
	public String getCreditCardTypeName() {
		return creditCardTypeName;
	}
	public void setCreditCardTypeId(String creditCardTypeId) {
		this.creditCardTypeId = creditCardTypeId;
	}
	public void setCreditCardTypeName(String creditCardTypeName) {
		this.creditCardTypeName = creditCardTypeName;
	}
	
	
}
