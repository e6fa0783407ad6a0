/*
 * Describes one flight entry in an itinerary: carrier and flight codes, cabin codes, aircraft
 * codes, departure and arrival times, stops, ticket count and a cabin product name. Every field is
 * text with a plain getter and setter, so times, counts and rates arrive unparsed and unchecked.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * （常旅）行程单里的机票数据
 *
 */
public class EndorseFlightObjectResBody implements Serializable {
	private String aaName;
	private String acCode;
	private String acName;
	private String agreementId;
	private String airCompanyCode;
	private String arrivalDate;
	private String baseCabinCode;
	private String cabinCode;
	/**
	 * Stored apart from equipmentCode; the class does not derive one from the other, so setting
	 * one leaves the other unchanged.
	 */
	private String changedEquipment; // 机型.
	/**
	 * Kept as text like the counts below, so numeric use needs a parse that copes with null or
	 * non-numeric values.
	 */
	private String disRate;
	private String equipmentCode;
	private String flightNO;
	/**
	 * flyOffDate and arrivalDate are text in whatever format the sender uses; nothing here parses
	 * or orders them.
	 */
	private String flyOffDate;
	private String merchantId;
	private String numStop;
	private String oaName;
	private String roomDes;
	private String ticketsNum;
	private String fProductName;// 舱位名称
	public String getAaName() {
		return aaName;
	}
	public String getAcCode() {
		return acCode;
	}
	public String getAcName() {
		return acName;
	}
	public String getAgreementId() {
		return agreementId;
	}
	public String getAirCompanyCode() {
		return airCompanyCode;
	}
	public String getArrivalDate() {
		return arrivalDate;
	}
	public String getBaseCabinCode() {
		return baseCabinCode;
	}
	public String getCabinCode() {
		return cabinCode;
	}
	public String getChangedEquipment() {
		return changedEquipment;
	}
	public String getDisRate() {
		return disRate;
	}
	public String getEquipmentCode() {
		return equipmentCode;
	}
	public String getFlightNO() {
		return flightNO;
	}
	public String getFlyOffDate() {
		return flyOffDate;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public String getNumStop() {
		return numStop;
	}
	public String getOaName() {
		return oaName;
	}
	public String getRoomDes() {
		return roomDes;
	}
	public String getTicketsNum() {
		return ticketsNum;
	}
	/**
	 * Under JavaBeans naming this getter maps to the property fProductName. Renaming it
	 * getFProductName would map it to FProductName instead, because a name whose first two letters
	 * are capitals keeps its case.
	 */
	public String getfProductName() {
		return fProductName;
	}
	public void setAaName(String aaName) {
		this.aaName = aaName;
	}
	public void setAcCode(String acCode) {
		this.acCode = acCode;
	}
	public void setAcName(String acName) {
		this.acName = acName;
	}
	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}
	public void setAirCompanyCode(String airCompanyCode) {
		this.airCompanyCode = airCompanyCode;
	}
	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	public void setBaseCabinCode(String baseCabinCode) {
		this.baseCabinCode = baseCabinCode;
	}
	public void setCabinCode(String cabinCode) {
		this.cabinCode = cabinCode;
	}
	public void setChangedEquipment(String changedEquipment) {
		this.changedEquipment = changedEquipment;
	}
	public void setDisRate(String disRate) {
		this.disRate = disRate;
	}
	public void setEquipmentCode(String equipmentCode) {
		this.equipmentCode = equipmentCode;
	}
	public void setFlightNO(String flightNO) {
		this.flightNO = flightNO;
	}
	public void setFlyOffDate(String flyOffDate) {
		this.flyOffDate = flyOffDate;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setNumStop(String numStop) {
		this.numStop = numStop;
	}
	public void setOaName(String oaName) {
		this.oaName = oaName;
	}
	public void setRoomDes(String roomDes) {
		this.roomDes = roomDes;
	}
	public void setTicketsNum(String ticketsNum) {
		this.ticketsNum = ticketsNum;
	}
	/**
	 * Pairs with getfProductName above; the lowercase f after "set" must match the getter for both
	 * to describe one property.
	 */
	public void setfProductName(String fProductName) {
		this.fProductName = fProductName;
	}
	
	
}
