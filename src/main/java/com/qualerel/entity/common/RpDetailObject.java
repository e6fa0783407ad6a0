/*
 * Holds one package-order product as five string fields behind plain getters and setters that
 * store any value, null or empty included, unchecked.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A product of a package order (a room or a ticket).
 */
public class RpDetailObject implements Serializable {
	private String rName;
	private String rType;
	private String rpName;
	private String useDay;
	/**
	 * Kept as text like the other fields, so any arithmetic on it needs parsing by the caller
	 * first.
	 */
	private String priceFraction;

	public String getrName() {
		return rName;
	}

	public void setrName(String rName) {
		this.rName = rName;
	}

	public String getrType() {
		return rType;
	}

	public void setrType(String rType) {
		this.rType = rType;
	}

	public String getRpName() {
		return rpName;
	}

	public void setRpName(String rpName) {
		this.rpName = rpName;
	}

	public String getUseDay() {
		return useDay;
	}

	public void setUseDay(String useDay) {
		this.useDay = useDay;
	}

	public String getPriceFraction() {
		return priceFraction;
	}

	public void setPriceFraction(String priceFraction) {
		this.priceFraction = priceFraction;
	}
}
