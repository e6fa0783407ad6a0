/*
 * Serializable bundle of the inputs for a ticket order: from and to stations, train number, seat
 * class, a Calendar date and a list of ticket ids. All are null until their setters run.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class TicketOrderParams implements Serializable {
	private String fromStation;
	private String toStation;
	private String trainNo;
	private String seatClass;
	/**
	 * The Calendar is stored by reference, so changing it after setDate also changes what getDate
	 * returns.
	 */
	private Calendar date;
	private ArrayList<Integer> ticketIds;

	public String getFromStation() {
		return this.fromStation;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	/**
	 * The caller's list is kept as is rather than copied.
	 */
	public void setTicketIds(ArrayList<Integer> ticketIds) {
		this.ticketIds = ticketIds;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public String getToStation() {
		return this.toStation;
	}

	public void setToStation(String toStation) {
		this.toStation = toStation;
	}

	public Calendar getDate() {
		return this.date;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public String getTrainNo() {
		return this.trainNo;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getSeatClass() {
		return this.seatClass;
	}

	public ArrayList<Integer> getTicketIds() {
		return this.ticketIds;
	}
}
