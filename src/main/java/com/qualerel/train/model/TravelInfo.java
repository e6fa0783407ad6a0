/*
 * Serializable travel selection: from and to stations, a Calendar date, a train number, a seat
 * class and a remark. Each is null until its setter runs and is returned exactly as stored.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.Calendar;

public class TravelInfo implements Serializable {
	private String fromStation;
	private String toStation;
	private Calendar date;
	private String trainNo;
	private String seatClass;
	private String remark;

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

	public Calendar getDate() {
		return this.date;
	}

	/**
	 * The Calendar is kept by reference, so changing it after setDate also changes what getDate
	 * returns.
	 */
	public void setDate(Calendar date) {
		this.date = date;
	}

	public String getTrainNo() {
		return this.trainNo;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public String getSeatClass() {
		return this.seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
