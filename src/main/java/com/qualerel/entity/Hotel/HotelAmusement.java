/*
 * Pairs an amusement facility id with its name as two strings read and written directly; it is the
 * element type of HotelFacility's amusementList.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店娱乐设施
 */
public class HotelAmusement implements Serializable
{
	private String amusementId;//娱乐设施ID
	private String amusementName;//娱乐设施名称
	
	public String getAmusementId() {
		return amusementId;
	}
	public String getAmusementName() {
		return amusementName;
	}
	public void setAmusementId(String amusementId) {
		this.amusementId = amusementId;
	}
	public void setAmusementName(String amusementName) {
		this.amusementName = amusementName;
	}
}
