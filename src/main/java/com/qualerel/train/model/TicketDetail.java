/*
 * Serializable bean for one ticket: order id and status, route stations, departure date and times,
 * train, seat type and number, insurance, refund fee, passenger name, price, ID and phone numbers,
 * and pay status. Every field is a String that starts as null. Each is read and written only
 * through its paired getter and setter, with no parsing or checks.
 */
package com.qualerel.train.model;

import java.io.Serializable;

public class TicketDetail implements Serializable {
	/**
	 * A fixed serialVersionUID keeps stored or passed instances readable while this number is
	 * unchanged.
	 */
	private static final long serialVersionUID = 4562461547637832344L;
	private String orderId;
	private String orderStatus;
	private String fromStation;
	private String toStation;
	/**
	 * Departure date and time are held as separate strings, departDate and departTime, rather than
	 * as one Calendar.
	 */
	private String departDate;
	private String departTime;
	private String arriveTime;
	private String trainNo;
	private String seatType;
	private String seatNo;
	private String insurance;
	private String refundFee;
	private String passengerName;
	/**
	 * The price is kept as text, like the refund fee and insurance, so any arithmetic needs the
	 * caller to parse it first.
	 */
	private String ticketPrice;
	private String idNumber;
	private String phoneNumber;
	/**
	 * payStatus is stored separately from orderStatus; this class does not relate the two.
	 */
	private String payStatus;

	public String getPayStatus() {
		return this.payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getIdNumber() {
		return this.idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getTicketPrice() {
		return this.ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public String getInsurance() {
		return this.insurance;
	}

	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}

	public String getRefundFee() {
		return this.refundFee;
	}

	public void setRefundFee(String refundFee) {
		this.refundFee = refundFee;
	}

	public String getPassengerName() {
		return this.passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderStatus() {
		return this.orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getFromStation() {
		return this.fromStation;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	public String getToStation() {
		return this.toStation;
	}

	public void setToStation(String toStation) {
		this.toStation = toStation;
	}

	public String getDepartDate() {
		return this.departDate;
	}

	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}

	public String getDepartTime() {
		return this.departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getArriveTime() {
		return this.arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getTrainNo() {
		return this.trainNo;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public String getSeatType() {
		return this.seatType;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

	public String getSeatNo() {
		return this.seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}
}
