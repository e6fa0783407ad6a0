/*
 * Serializable request for a TGQ query. It carries the flight, cabin, guid and price type for one
 * leg, plus a go-prefixed copy of each for a second leg, and the accessors just store and return
 * strings.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

public class GetTGQReqBody implements Serializable {
	private String flightNo;
	private String cabinCode;
	/**
	 * Each go-prefixed field mirrors its unprefixed partner. Nothing here requires the pairs to be
	 * filled together, so a one-leg request can leave them null.
	 */
	private String goFlightNo;
	private String goCabinCode;
	private String guid;
	
	private String goGuid;
	
	private String priceType;
	private String goPriceType;
	public String getCabinCode() {
		return cabinCode;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public String getGoCabinCode() {
		return goCabinCode;
	}
	public String getGoFlightNo() {
		return goFlightNo;
	}
	public String getGoGuid() {
		return goGuid;
	}
	public String getGoPriceType() {
		return goPriceType;
	}
	public String getGuid() {
		return guid;
	}
	public String getPriceType() {
		return priceType;
	}
	public void setCabinCode(String cabinCode) {
		this.cabinCode = cabinCode;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public void setGoCabinCode(String goCabinCode) {
		this.goCabinCode = goCabinCode;
	}
	public void setGoFlightNo(String goFlightNo) {
		this.goFlightNo = goFlightNo;
	}
	public void setGoGuid(String goGuid) {
		this.goGuid = goGuid;
	}
	public void setGoPriceType(String goPriceType) {
		this.goPriceType = goPriceType;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	
	
}
