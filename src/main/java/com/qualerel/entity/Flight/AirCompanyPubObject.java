/*
 * Carries one row of a pickup-point list as seven string properties. Each setter writes its value
 * and each getter reads it back, with no conversion or checks.
 */
package com.qualerel.entity.Flight;

/**
 * 取票点列表 返回对象
 * 
 *
 */
public class AirCompanyPubObject{
	
	
	private String airportCode;
	private String airportStationAddr;
	private String airportStationName;
	private String asdNo;
	/**
	 * endWorkTime and startWorkTime are free strings, so nothing here enforces a time format or
	 * that the start comes before the end. Callers comparing them must parse them first.
	 */
	private String endWorkTime;
	private String pubId;
	private String startWorkTime;
	
	
	public String getAirportCode() {
		return airportCode;
	}
	public String getAirportStationAddr() {
		return airportStationAddr;
	}
	public String getAirportStationName() {
		return airportStationName;
	}
	public String getAsdNo() {
		return asdNo;
	}
	public String getEndWorkTime() {
		return endWorkTime;
	}
	public String getPubId() {
		return pubId;
	}
	public String getStartWorkTime() {
		return startWorkTime;
	}
	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}
	public void setAirportStationAddr(String airportStationAddr) {
		this.airportStationAddr = airportStationAddr;
	}
	public void setAirportStationName(String airportStationName) {
		this.airportStationName = airportStationName;
	}
	public void setAsdNo(String asdNo) {
		this.asdNo = asdNo;
	}
	public void setEndWorkTime(String endWorkTime) {
		this.endWorkTime = endWorkTime;
	}
	public void setPubId(String pubId) {
		this.pubId = pubId;
	}
	public void setStartWorkTime(String startWorkTime) {
		this.startWorkTime = startWorkTime;
	}
	
	
	

}
