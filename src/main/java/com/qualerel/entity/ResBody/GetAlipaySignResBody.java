/*
 * Carries one string field, rsa, through a getter and setter.
 */
package com.qualerel.entity.ResBody;

public class GetAlipaySignResBody {
	private String rsa;

	public String getRsa() {
		return rsa;
	}

	public void setRsa(String rsa) {
		this.rsa = rsa;
	}
}
