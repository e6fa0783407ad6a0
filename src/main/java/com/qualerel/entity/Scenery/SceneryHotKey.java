/*
 * Serializable pair of two Strings, sName and value. The accessors are named getsName and
 * setsName, so bean-property tools see the property as sName.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class SceneryHotKey implements Serializable {

	private String sName;
	private String value;

	public String getValue() {
		return value;
	}

	public String getsName() {
		return sName;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}
}
