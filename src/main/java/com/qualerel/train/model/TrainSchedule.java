/*
 * Serializable summary of one train run: train number and type, departure and arrival stations,
 * departure and arrival Calendar dates, and the number of stops. Every field starts null except
 * stopCount, which starts at 0.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.Calendar;

public class TrainSchedule implements Serializable {
	private String trainNo;
	private String departStation;
	private String arriveStation;
	private Calendar departDate;
	private Calendar arriveDate;
	private int stopCount;
	private String trainType;

	public String getTrainNo() {
		return this.trainNo;
	}

	/**
	 * Stored as given, so a zero or negative count passes through unchanged.
	 */
	public void setStopCount(int stopCount) {
		this.stopCount = stopCount;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	/**
	 * Calendar values are kept by reference, not copied.
	 */
	public void setDepartDate(Calendar departDate) {
		this.departDate = departDate;
	}

	public String getTrainType() {
		return this.trainType;
	}

	public void setTrainType(String trainType) {
		this.trainType = trainType;
	}

	public void setArriveDate(Calendar arriveDate) {
		this.arriveDate = arriveDate;
	}

	public Calendar getDepartDate() {
		return this.departDate;
	}

	public void setDepartStation(String departStation) {
		this.departStation = departStation;
	}

	public Calendar getArriveDate() {
		return this.arriveDate;
	}

	public void setArriveStation(String arriveStation) {
		this.arriveStation = arriveStation;
	}

	public int getStopCount() {
		return this.stopCount;
	}

	public String getDepartStation() {
		return this.departStation;
	}

	public String getArriveStation() {
		return this.arriveStation;
	}
}
