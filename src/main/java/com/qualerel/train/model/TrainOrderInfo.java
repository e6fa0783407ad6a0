/*
 * Gathers a train order's number, date, stations, times, contact name and phone, note, operator,
 * remark, status and amount as strings, two int counts and a selected flag into one serializable
 * bean. No setter checks or derives any field: seatCount and passengerCount are set separately
 * with nothing tying them, and orderAmount is text that callers must parse before any arithmetic.
 * With no declared serialVersionUID, the runtime derives one from the class shape, so adding or
 * removing a field stops earlier serialized copies from reading back.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * An order's figures handed to a payment screen (each product fills the fields it needs).
 */
public class TrainOrderInfo implements Serializable {
	private String trainNo;
	private String date;
	private String startStation;
	private String endStation;
	private String departureTime;
	private String arrivalTime;
	private String contactName;
	private String contactPhone;
	private String note;
	private String operator;
	private String remark;
	private String status;
	/**
	 * Kept as a string, so "100" and "100.00" compare unequal as text.
	 */
	private String orderAmount;
	/**
	 * Both counts start at 0 and stay 0 if never set.
	 */
	private int seatCount;
	private int passengerCount;
	/**
	 * Starts false, as every unset boolean field does.
	 */
	private boolean selected;

	public String getTrainNo() {
		return trainNo;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getStartStation() {
		return startStation;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public String getEndStation() {
		return endStation;
	}

	public void setEndStation(String endStation) {
		this.endStation = endStation;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public int getSeatCount() {
		return seatCount;
	}

	public void setSeatCount(int seatCount) {
		this.seatCount = seatCount;
	}

	public int getPassengerCount() {
		return passengerCount;
	}

	public void setPassengerCount(int passengerCount) {
		this.passengerCount = passengerCount;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
