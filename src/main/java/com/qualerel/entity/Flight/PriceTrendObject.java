/*
 * One day of a low-price trend, stored as five strings: date, price, aircompany, fno and discount.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * One day of a route's low-price trend.
 */
public class PriceTrendObject implements Serializable {

	/**
	 * date, price and discount are kept as text, and nothing here parses or checks them.
	 */
	private String date;
	private String price;
	private String aircompany;
	private String fno;
	private String discount;

	public String getDate() {
		return date;
	}
	public String getPrice() {
		return price;
	}
	public String getAircompany() {
		return aircompany;
	}
	public String getFno() {
		return fno;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setAircompany(String aircompany) {
		this.aircompany = aircompany;
	}
	public void setFno(String fno) {
		this.fno = fno;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
}
