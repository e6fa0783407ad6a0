/*
 * Holds three string properties, dest, tp and sName. Instances are held as elements of the cil
 * list in GetHolidayCityTagObject.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class GetHolidayCityObject implements Serializable {

	private String dest;
	private String tp;
	private String sName;

	public String getDest() {
		return dest;
	}

	public String getTp() {
		return tp;
	}

	/**
	 * getsName keeps the lowercase s, so bean-style tools read the property as sName.
	 */
	public String getsName() {
		return sName;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setTp(String tp) {
		this.tp = tp;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

}
