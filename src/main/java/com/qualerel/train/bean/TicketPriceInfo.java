/*
 * A plain serializable holder of eight string fields, each private and reached only through its
 * getter and setter, with no checks, defaults or conversions; every field is null until set.
 */
package com.qualerel.train.bean;

import java.io.Serializable;

/**
 * The price of one ticket on the chosen travel date, as the order forms keep it.
 */
public class TicketPriceInfo implements Serializable {

	/**
	 * Money values are text, so a caller doing arithmetic must parse them and handle null or
	 * malformed values itself.
	 */
	private String amount;
	private String cash;
	private String fName;
	private String haveShow;
	private String isCashOrder;
	private String priceId;
	private String travelDate;
	/**
	 * With no serialVersionUID declared, one is computed from the class shape, so adding, removing
	 * or renaming a field changes it.
	 */
	private String isServiceMac;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getFName() {
		return fName;
	}

	public void setFName(String fName) {
		this.fName = fName;
	}

	public String getHaveShow() {
		return haveShow;
	}

	public void setHaveShow(String haveShow) {
		this.haveShow = haveShow;
	}

	public String getIsCashOrder() {
		return isCashOrder;
	}

	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getIsServiceMac() {
		return isServiceMac;
	}

	public void setIsServiceMac(String isServiceMac) {
		this.isServiceMac = isServiceMac;
	}
}
