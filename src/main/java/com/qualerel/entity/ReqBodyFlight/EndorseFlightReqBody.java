/*
 * Serializable holder for a flight endorsement request: a passenger list plus twelve strings
 * naming the order, member, merchant, flight, ports, date, codes and endorse types. Every field
 * has a plain getter and setter with no checks. The constructor creates the passenger list empty,
 * while all strings start null.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

public class EndorseFlightReqBody implements Serializable{
	/**
	 * Its element type is named without an import, so it resolves from this same package.
	 */
	private ArrayList<EndorseFlightPassengerObject> passengerList;
	private String airCompanyCode;
	private String endPort;
	private String endorseSubType;
	private String endorseType;
	private String flightNO;
	/**
	 * Text, not boolean, so it carries whatever flag value the caller writes, or null when unset.
	 */
	private String isValidationCabin;
	private String memberId;
	private String merchantId;
	private String orderId;
	private String queryDate;
	private String roomCode;
	private String startPort;
	
	
	/**
	 * Creating the list here lets callers append passengers through getPassengerList() on a new
	 * instance; setPassengerList(null) would bring back a null list.
	 */
	public EndorseFlightReqBody(){
		passengerList=new ArrayList<EndorseFlightPassengerObject>();
	}


	public String getAirCompanyCode() {
		return airCompanyCode;
	}


	public String getEndPort() {
		return endPort;
	}


	public String getEndorseSubType() {
		return endorseSubType;
	}


	public String getEndorseType() {
		return endorseType;
	}


	public String getFlightNO() {
		return flightNO;
	}


	public String getIsValidationCabin() {
		return isValidationCabin;
	}


	public String getMemberId() {
		return memberId;
	}


	public String getMerchantId() {
		return merchantId;
	}


	public String getOrderId() {
		return orderId;
	}


	/**
	 * Hands back the live list, so edits made through it change this request.
	 */
	public ArrayList<EndorseFlightPassengerObject> getPassengerList() {
		return passengerList;
	}


	public String getQueryDate() {
		return queryDate;
	}


	public String getRoomCode() {
		return roomCode;
	}


	public String getStartPort() {
		return startPort;
	}


	public void setAirCompanyCode(String airCompanyCode) {
		this.airCompanyCode = airCompanyCode;
	}


	public void setEndPort(String endPort) {
		this.endPort = endPort;
	}


	public void setEndorseSubType(String endorseSubType) {
		this.endorseSubType = endorseSubType;
	}


	public void setEndorseType(String endorseType) {
		this.endorseType = endorseType;
	}


	public void setFlightNO(String flightNO) {
		this.flightNO = flightNO;
	}


	public void setIsValidationCabin(String isValidationCabin) {
		this.isValidationCabin = isValidationCabin;
	}


	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}


	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}


	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}


	public void setPassengerList(ArrayList<EndorseFlightPassengerObject> passengerList) {
		this.passengerList = passengerList;
	}


	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}


	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}


	public void setStartPort(String startPort) {
		this.startPort = startPort;
	}
	

}
