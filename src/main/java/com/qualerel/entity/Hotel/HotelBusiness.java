/*
 * Pairs a business facility id with its name; the exposed property names are businessId and
 * bussinessName, so lookups must use each exactly as written.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店商务设施
 */
public class HotelBusiness implements Serializable
{
	private String businessId;//商务设施ID
	private String bussinessName;//商务设施名称
	
	public String getBusinessId() {
		return businessId;
	}
	public String getBussinessName() {
		return bussinessName;
	}
	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
	public void setBussinessName(String bussinessName) {
		this.bussinessName = bussinessName;
	}
}
