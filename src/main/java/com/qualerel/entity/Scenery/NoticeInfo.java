/*
 * Serializable holder of three String values with plain accessors. ord is kept as text, so
 * ordering by it as a string puts "10" before "9".
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

	private String cont;
	private String name;
	private String ord;

	public String getCont() {
		return cont;
	}

	public String getName() {
		return name;
	}

	public String getOrd() {
		return ord;
	}

	public void setCont(String cont) {
		this.cont = cont;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrd(String ord) {
		this.ord = ord;
	}

}
