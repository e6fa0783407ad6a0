/*
 * Pairs an id with a name as two serializable strings, and is the element type of the list held by
 * AtListObject.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class ApListObject implements Serializable {

	private String apId;
	private String apName;

	public String getApId() {
		return apId;
	}

	public String getApName() {
		return apName;
	}

	public void setApId(String apId) {
		this.apId = apId;
	}

	public void setApName(String apName) {
		this.apName = apName;
	}

}
