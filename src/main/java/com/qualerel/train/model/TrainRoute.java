/*
 * Serializable description of a trip: start and end stations, a round-trip flag, a transfer city,
 * start and end Calendar dates, a start time string, a backup note, a station code and a status.
 * The station, transfer city and backup note strings start empty and roundTrip starts false; the
 * rest start null.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.Calendar;

public class TrainRoute implements Serializable {
	private String startStation = "";
	private String endStation = "";
	private boolean roundTrip = false;
	private String transferCity = "";
	/**
	 * The dates are kept as Calendar references, so later changes to a passed Calendar show
	 * through the getters.
	 */
	private Calendar startDate;
	private Calendar endDate;
	private String startTime;
	private String backupNote = "";
	private String stationCode;
	private String status;

	public String getStartStation() {
		return this.startStation;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public void setRoundTrip(boolean roundTrip) {
		this.roundTrip = roundTrip;
	}

	public String getEndStation() {
		return this.endStation;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public String getTransferCity() {
		return this.transferCity;
	}

	public void setEndStation(String endStation) {
		this.endStation = endStation;
	}

	public Calendar getStartDate() {
		return this.startDate;
	}

	public void setTransferCity(String transferCity) {
		this.transferCity = transferCity;
	}

	public Calendar getEndDate() {
		return this.endDate;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public void setBackupNote(String backupNote) {
		this.backupNote = backupNote;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
