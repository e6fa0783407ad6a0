/*
 * Wraps one string value, custShouldGetDpPrize, in a serializable object. The value is null until
 * its setter is called.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * 返回对象
 * 
 *
 */
public class CustCopObject implements Serializable{

	private String custShouldGetDpPrize;

	public String getCustShouldGetDpPrize() {
		return custShouldGetDpPrize;
	}

	public void setCustShouldGetDpPrize(String custShouldGetDpPrize) {
		this.custShouldGetDpPrize = custShouldGetDpPrize;
	}
}
