/*
 * Serializable bean that wraps one String value with a getter and a setter.
 */
package com.qualerel.train.common;

import java.io.Serializable;

public class ValueBean implements Serializable {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
