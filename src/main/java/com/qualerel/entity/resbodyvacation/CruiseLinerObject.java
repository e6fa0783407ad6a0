/*
 * Holds seven string properties, among them a comment count, day count, destination and price,
 * with a getter and setter each. Numeric values stay text and are never parsed here.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class CruiseLinerObject implements Serializable {
	private String cmtCount;
	private String days;
	private String dest;
	private String showName;
	private String tcPrice;
	private String lId;
	private String mTitle;
	public String getCmtCount() {
		return cmtCount;
	}
	public String getDays() {
		return days;
	}
	public String getDest() {
		return dest;
	}
	public String getShowName() {
		return showName;
	}
	public String getTcPrice() {
		return tcPrice;
	}
	/**
	 * getlId and setlId keep the field's lowercase first letter, so bean-style introspection names
	 * the property lId. Renaming them to getLId and setLId would make the property LId instead.
	 */
	public String getlId() {
		return lId;
	}
	public String getmTitle() {
		return mTitle;
	}
	public void setCmtCount(String cmtCount) {
		this.cmtCount = cmtCount;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public void setDest(String dest) {
		this.dest = dest;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}
	public void setlId(String lId) {
		this.lId = lId;
	}
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	
}
