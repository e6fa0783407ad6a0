/*
 * Stores the departure, arrival and transfer cities and a query date as strings, with an int
 * transfer count and sort index, in a serializable bean. The fields are independent, so
 * transferCount is not derived from whether transferCity is set.
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * A transfer (via) train search: the cities, the date (in transferCity), the transfer count and the sort.
 */
public class TransferRoute implements Serializable {
	private String departureCity;
	private String arrivalCity;
	private String transferCity;
	private String queryDate;
	/**
	 * Both ints start at 0 until a setter is called.
	 */
	private int transferCount;
	private int sortIndex;

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getArrivalCity() {
		return arrivalCity;
	}

	public void setArrivalCity(String arrivalCity) {
		this.arrivalCity = arrivalCity;
	}

	public String getTransferCity() {
		return transferCity;
	}

	public void setTransferCity(String transferCity) {
		this.transferCity = transferCity;
	}

	public String getQueryDate() {
		return queryDate;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	public int getTransferCount() {
		return transferCount;
	}

	public void setTransferCount(int transferCount) {
		this.transferCount = transferCount;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}
}
