/*
 * Serializable set of ticket search criteria: passenger counts by age group, train number and
 * type, seat types, station names, price and seat maps, ticket prices, sort order, filter type and
 * a result limit. Collections start empty, sortOrder and filterType start at "0", and trainNo,
 * trainType and seatTypes start null.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TicketQuery implements Serializable {
	private int adultCount = 0;
	private int childCount = 0;
	private int infantCount = 0;
	private String trainNo;
	private String trainType;
	private String[] seatTypes;
	private ArrayList<String> stationNames = new ArrayList();
	/**
	 * Both maps go from String to String, and their setters replace them wholesale rather than
	 * merging entries.
	 */
	private HashMap<String, String> priceMap = new HashMap();
	private HashMap<String, String> seatMap = new HashMap();
	private ArrayList<Integer> ticketPrices = new ArrayList();
	private String sortOrder = "0";
	private String filterType = "0";
	/**
	 * maxResults starts at 0, and this class gives zero no special meaning of its own.
	 */
	private int maxResults = 0;

	public int getAdultCount() {
		return this.adultCount;
	}

	public void setAdultCount(int adultCount) {
		this.adultCount = adultCount;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	/**
	 * Setters store the caller's collection reference, so a null argument replaces the empty
	 * default with null.
	 */
	public void setStationNames(ArrayList<String> stationNames) {
		this.stationNames = stationNames;
	}

	public void setPriceMap(HashMap<String, String> priceMap) {
		this.priceMap = priceMap;
	}

	public void setSeatTypes(String[] seatTypes) {
		this.seatTypes = seatTypes;
	}

	public ArrayList<String> getStationNames() {
		return this.stationNames;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public void setTrainType(String trainType) {
		this.trainType = trainType;
	}

	public void setTicketPrices(ArrayList<Integer> ticketPrices) {
		this.ticketPrices = ticketPrices;
	}

	public void setSeatMap(HashMap<String, String> seatMap) {
		this.seatMap = seatMap;
	}

	public int getChildCount() {
		return this.childCount;
	}

	public void setInfantCount(int infantCount) {
		this.infantCount = infantCount;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getInfantCount() {
		return this.infantCount;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public HashMap<String, String> getSeatMap() {
		return this.seatMap;
	}

	public String[] getSeatTypes() {
		return this.seatTypes;
	}

	public ArrayList<Integer> getTicketPrices() {
		return this.ticketPrices;
	}

	public String getSortOrder() {
		return this.sortOrder;
	}

	public String getFilterType() {
		return this.filterType;
	}

	public int getMaxResults() {
		return this.maxResults;
	}
}
