/*
 * Holds six text values for one entry in a VacationTravelObject's routeList, with plain accessors
 * and no checks.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class VacationRouteObject implements Serializable {
	

	private String detail;
	/**
	 * rowTime and toutTime are free text; nothing here parses them or requires one to come before
	 * the other.
	 */
	private String rowTime;
	private String toutTime;
	private String meal;
	private String lodge;
	/**
	 * fee is text like the rest, so totals across routes must parse each value first.
	 */
	private String fee;
	
	public String getDetail() {
		return detail;
	}
	public String getFee() {
		return fee;
	}
	public String getLodge() {
		return lodge;
	}
	public String getMeal() {
		return meal;
	}
	public String getRowTime() {
		return rowTime;
	}
	public String getToutTime() {
		return toutTime;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setLodge(String lodge) {
		this.lodge = lodge;
	}
	public void setMeal(String meal) {
		this.meal = meal;
	}
	public void setRowTime(String rowTime) {
		this.rowTime = rowTime;
	}
	public void setToutTime(String toutTime) {
		this.toutTime = toutTime;
	}
	
	

}
