/*
 * Carries one train's number, the queried from and to stations, its start and end stations,
 * departure and arrival times, duration and query date as strings, plus an int query type and stop
 * count, in a serializable bean. The fields are independent: setting the times does not update
 * duration, and the two station pairs are stored separately.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * A train of a search result as the detail screens take it.
 */
public class TrainDetailParams implements Serializable {
	private String trainNo;
	/**
	 * A second pair beside startStation and endStation; setting one pair leaves the other as it
	 * was.
	 */
	private String fromStation;
	private String toStation;
	private String startStation;
	private String endStation;
	private String departTime;
	private String arriveTime;
	private String duration;
	private String queryDate;
	/**
	 * Both ints read 0 until set.
	 */
	private int queryType;
	private int stopCount;

	public String getTrainNo() {
		return trainNo;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public String getFromStation() {
		return fromStation;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	public String getToStation() {
		return toStation;
	}

	public void setToStation(String toStation) {
		this.toStation = toStation;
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

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getQueryDate() {
		return queryDate;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	public int getQueryType() {
		return queryType;
	}

	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}

	public int getStopCount() {
		return stopCount;
	}

	public void setStopCount(int stopCount) {
		this.stopCount = stopCount;
	}
}
