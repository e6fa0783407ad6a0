/*
 * Holds sName, tag and dest as text; GetRecomendLineInfoResBody keeps a list of these as
 * cityInfoList.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class VacationLabelObject implements Serializable{
	private String sName;
	private String tag;
	private String dest;
	
	public String getDest() {
		return dest;
	}
	public String getTag() {
		return tag;
	}
	/**
	 * getsName keeps the lowercase s after get, matching the field name.
	 */
	public String getsName() {
		return sName;
	}
	public void setDest(String dest) {
		this.dest = dest;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setsName(String sName) {
		this.sName = sName;
	}
	
}
