/*
 * Holds one entry of a train's stop list as eight String fields, each with a plain getter and
 * setter. Nothing is parsed or checked, so times, prices and counts stay in whatever text form
 * they were set.
 */
package com.qualerel.entity.Train;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding or renaming a field changes it and makes older serialized copies unreadable.
 */
public class CCItemObject  implements Serializable{
	/**
	 * The fields have package access, so other classes in this package can read or write them
	 * directly without going through the setters.
	 */
	String displayNo;
	String fromTime;
	String place;
	String price;
	String runTime;
	String siteNo;
	String toTime;
	String waitTime;
	
	public String getDisplayNo() {
		return displayNo;
	}
	public String getFromTime() {
		return fromTime;
	}
	public String getPlace() {
		return place;
	}
	public String getPrice() {
		return price;
	}
	public String getRunTime() {
		return runTime;
	}
	public String getSiteNo() {
		return siteNo;
	}
	public String getToTime() {
		return toTime;
	}
	public String getWaitTime() {
		return waitTime;
	}
	public void setDisplayNo(String displayNo) {
		this.displayNo = displayNo;
	}
	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}
	public void setSiteNo(String siteNo) {
		this.siteNo = siteNo;
	}
	public void setToTime(String toTime) {
		this.toTime = toTime;
	}
	public void setWaitTime(String waitTime) {
		this.waitTime = waitTime;
	}
}
