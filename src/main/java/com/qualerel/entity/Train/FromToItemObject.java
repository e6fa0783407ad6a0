/*
 * Pairs a name with a latlon value kept as one unparsed String; unlike several sibling classes it
 * is not Serializable.
 */
package com.qualerel.entity.Train;

public class FromToItemObject {
	private String latlon;
	private String name;

	public String getLatlon() {
		return latlon;
	}

	public String getName() {
		return name;
	}

	public void setLatlon(String latlon) {
		this.latlon = latlon;
	}

	public void setName(String name) {
		this.name = name;
	}
}
