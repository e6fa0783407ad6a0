/*
 * Maps an airline code and name to a telephone number, one entry per instance; unlike the
 * neighbouring holders it does not implement Serializable, so writing it with Java object streams
 * throws NotSerializableException.
 */
package com.qualerel.entity.Flight;

/**
 * 航空公司电话列表
 */
public class TelListObject
{
	private String airCompanyCode;//航空公司简码
	private String airCompanyName;//航空公司名称
	private String telNo;         //电话
	
	public String getAirCompanyCode() {
		return airCompanyCode;
	}
	public String getAirCompanyName() {
		return airCompanyName;
	}
	public String getTelNo() {
		return telNo;
	}
	public void setAirCompanyCode(String airCompanyCode) {
		this.airCompanyCode = airCompanyCode;
	}
	public void setAirCompanyName(String airCompanyName) {
		this.airCompanyName = airCompanyName;
	}
	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}
}
