/*
 * Holds one fare's adult and child prices, the matching taxes, and the cabin-class entries it
 * covers, with every amount kept as a string.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公布运价对象 域内临时对象
 */
public class FareInfoObject implements Serializable{

	/**
	 * 运价成人价
	 */
	private String priceAudlt;

	/**
	 * 运价儿童价
	 */
	private String priceChild;

	/**
	 * 运价税费 adult
	 */
	private String taxPriceAudlt;

	/**
	 * 运价税费 child
	 */
	private String taxPriceChild;

	/**
	 * 运价舱等对象列表
	 */
	private ArrayList<RoomObject> flightRoomList = new ArrayList<RoomObject>();

	/**
	 * Returns the live list rather than a copy, so callers may add RoomObject entries through it.
	 * The list starts empty, so it is never null unless setFlightRoomList is given null.
	 */
	public ArrayList<RoomObject> getFlightRoomList() {
		return flightRoomList;
	}

	public String getPriceAudlt() {
		return priceAudlt;
	}

	public String getPriceChild() {
		return priceChild;
	}

	public String getTaxPriceAudlt() {
		return taxPriceAudlt;
	}

	public String getTaxPriceChild() {
		return taxPriceChild;
	}

	/**
	 * Replaces the list reference itself; the passed list is stored and shared, not copied.
	 */
	public void setFlightRoomList(ArrayList<RoomObject> flightRoomList) {
		this.flightRoomList = flightRoomList;
	}

	public void setPriceAudlt(String priceAudlt) {
		this.priceAudlt = priceAudlt;
	}

	public void setPriceChild(String priceChild) {
		this.priceChild = priceChild;
	}

	public void setTaxPriceAudlt(String taxPriceAudlt) {
		this.taxPriceAudlt = taxPriceAudlt;
	}

	public void setTaxPriceChild(String taxPriceChild) {
		this.taxPriceChild = taxPriceChild;
	}
	

	
}
