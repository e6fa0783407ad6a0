/*
 * Holds one result row that TrainCZObject collects in its zdItem list, as ten Strings with plain
 * accessors. It keeps beginPlace/beginTime and endPlace/endTime apart from fromPlace/fromTime and
 * toTime. Every value is stored as text with no check, so comparing times or prices needs parsing
 * by the caller.
 */
package com.qualerel.entity.Train;

public class TrainCZItemObject {
	private String beginPlace;
	private String beginTime;
	private String endPlace;
	private String endTime;
	/**
	 * This from pair has a matching toTime but no toPlace field, so only the from side records a
	 * place.
	 */
	private String fromPlace;
	private String fromTime;
	private String no;
	private String price;
	/**
	 * A single String here, unlike TrainCZObject.sort, which is a list of TrainCZSortObject.
	 */
	private String sort;
	private String toTime;
	public String getBeginPlace() {
		return beginPlace;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public String getEndPlace() {
		return endPlace;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getFromPlace() {
		return fromPlace;
	}
	public String getFromTime() {
		return fromTime;
	}
	public String getNo() {
		return no;
	}
	public String getPrice() {
		return price;
	}
	public String getSort() {
		return sort;
	}
	public String getToTime() {
		return toTime;
	}
	public void setBeginPlace(String beginPlace) {
		this.beginPlace = beginPlace;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setFromPlace(String fromPlace) {
		this.fromPlace = fromPlace;
	}
	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setToTime(String toTime) {
		this.toTime = toTime;
	}
}
