/*
 * Bundles five search strings for an international flight list: departure, arrival, departureDate,
 * returnDate and roomGrade, each with a getter and setter.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetFlightInternationalListReqBody {

	private String departure;
	private String arrival;
	private String departureDate;
	/**
	 * returnDate stands alone, and nothing here ties it to departureDate or requires it to be set.
	 */
	private String returnDate;
	private String roomGrade;

	public String getDeparture() {
		return departure;
	}
	public String getArrival() {
		return arrival;
	}
	public String getDepartureDate() {
		return departureDate;
	}
	public String getReturnDate() {
		return returnDate;
	}
	public String getRoomGrade() {
		return roomGrade;
	}
	public void setDeparture(String departure) {
		this.departure = departure;
	}
	public void setArrival(String arrival) {
		this.arrival = arrival;
	}
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	public void setRoomGrade(String roomGrade) {
		this.roomGrade = roomGrade;
	}
}
