/*
 * Describes one flight segment of an international order as sixteen strings: carrier code and
 * names, flight number, departure and arrival airports with their names and dates, the cabin
 * description, flight time, stop airport, name and time, and a transfer stop time. Every field has
 * a plain getter and setter, and nothing is parsed or checked.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * One flight segment of an international order detail.
 */
public class SegmentObject implements Serializable {

	/**
	 * airCode, airCompanyName and simpleCompanyName are stored separately; nothing keeps them
	 * consistent with one another.
	 */
	private String airCode;
	private String airCompanyName;
	private String simpleCompanyName;
	private String flightNo;
	private String departAirport;
	private String departureName;
	/**
	 * Dates are strings, so ordering segments or working out durations needs parsing by the
	 * caller.
	 */
	private String departureDate;
	private String arrivalAirport;
	private String arrivalName;
	private String arrivalDate;
	private String cabinTypeDesc;
	/**
	 * flyTime is kept as given and is not derived from the departure and arrival dates.
	 */
	private String flyTime;
	/**
	 * The three stop fields are independent of each other and of the arrival fields.
	 */
	private String stopAirport;
	private String stopAirportName;
	private String stopTime;
	/**
	 * transferStopTime is separate from stopTime; each is set on its own.
	 */
	private String transferStopTime;

	public String getAirCode() {
		return airCode;
	}
	public String getAirCompanyName() {
		return airCompanyName;
	}
	public String getSimpleCompanyName() {
		return simpleCompanyName;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public String getDepartAirport() {
		return departAirport;
	}
	public String getDepartureName() {
		return departureName;
	}
	public String getDepartureDate() {
		return departureDate;
	}
	public String getArrivalAirport() {
		return arrivalAirport;
	}
	public String getArrivalName() {
		return arrivalName;
	}
	public String getArrivalDate() {
		return arrivalDate;
	}
	public String getCabinTypeDesc() {
		return cabinTypeDesc;
	}
	public String getFlyTime() {
		return flyTime;
	}
	public String getStopAirport() {
		return stopAirport;
	}
	public String getStopAirportName() {
		return stopAirportName;
	}
	public String getStopTime() {
		return stopTime;
	}
	public String getTransferStopTime() {
		return transferStopTime;
	}
	public void setAirCode(String airCode) {
		this.airCode = airCode;
	}
	public void setAirCompanyName(String airCompanyName) {
		this.airCompanyName = airCompanyName;
	}
	public void setSimpleCompanyName(String simpleCompanyName) {
		this.simpleCompanyName = simpleCompanyName;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public void setDepartAirport(String departAirport) {
		this.departAirport = departAirport;
	}
	public void setDepartureName(String departureName) {
		this.departureName = departureName;
	}
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}
	public void setArrivalName(String arrivalName) {
		this.arrivalName = arrivalName;
	}
	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	public void setCabinTypeDesc(String cabinTypeDesc) {
		this.cabinTypeDesc = cabinTypeDesc;
	}
	public void setFlyTime(String flyTime) {
		this.flyTime = flyTime;
	}
	public void setStopAirport(String stopAirport) {
		this.stopAirport = stopAirport;
	}
	public void setStopAirportName(String stopAirportName) {
		this.stopAirportName = stopAirportName;
	}
	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}
	public void setTransferStopTime(String transferStopTime) {
		this.transferStopTime = transferStopTime;
	}
}
