/*
 * Holds one cabin entry of a list as strings: room codes, several adult and child price variants,
 * a discount, a rule text and a ticket count. Setters store each value unchanged and getters
 * return it.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class CabinListItemObject implements Serializable{

	private String baseRoomCode;
	/**
	 * This and the other price fields are text, so totals or comparisons need parsing first. An
	 * empty or null price is not rejected here.
	 */
	private String clientChildPrice;
	private String clientTicketPrice;
	private String discount;
	private String realRoomCode;
	private String rule;
	private String sysBaseChildTicketPrice;
	private String sysChildTicketPrice;
	private String systemBaseTicketPrice;
	private String systemTicketPrice;
	/**
	 * The field name starts with an upper-case letter while its accessors are getTicketsNum and
	 * setTicketsNum. Reflection on fields sees TicketsNum, but JavaBeans introspection sees the
	 * property ticketsNum, so mapping by name must account for both spellings.
	 */
	private String TicketsNum;
	
	
	
	public String getBaseRoomCode() {
		return baseRoomCode;
	}
	public String getClientChildPrice() {
		return clientChildPrice;
	}
	public String getClientTicketPrice() {
		return clientTicketPrice;
	}
	public String getDiscount() {
		return discount;
	}
	public String getRealRoomCode() {
		return realRoomCode;
	}
	public String getRule() {
		return rule;
	}
	public String getSysBaseChildTicketPrice() {
		return sysBaseChildTicketPrice;
	}
	public String getSysChildTicketPrice() {
		return sysChildTicketPrice;
	}
	public String getSystemBaseTicketPrice() {
		return systemBaseTicketPrice;
	}
	public String getSystemTicketPrice() {
		return systemTicketPrice;
	}
	public String getTicketsNum() {
		return TicketsNum;
	}
	public void setBaseRoomCode(String baseRoomCode) {
		this.baseRoomCode = baseRoomCode;
	}
	public void setClientChildPrice(String clientChildPrice) {
		this.clientChildPrice = clientChildPrice;
	}
	public void setClientTicketPrice(String clientTicketPrice) {
		this.clientTicketPrice = clientTicketPrice;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setRealRoomCode(String realRoomCode) {
		this.realRoomCode = realRoomCode;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public void setSysBaseChildTicketPrice(String sysBaseChildTicketPrice) {
		this.sysBaseChildTicketPrice = sysBaseChildTicketPrice;
	}
	public void setSysChildTicketPrice(String sysChildTicketPrice) {
		this.sysChildTicketPrice = sysChildTicketPrice;
	}
	public void setSystemBaseTicketPrice(String systemBaseTicketPrice) {
		this.systemBaseTicketPrice = systemBaseTicketPrice;
	}
	public void setSystemTicketPrice(String systemTicketPrice) {
		this.systemTicketPrice = systemTicketPrice;
	}
	public void setTicketsNum(String ticketsNum) {
		// The parameter ticketsNum differs in case from the field TicketsNum, so this unqualified
		// assignment reaches the field without needing this.
		TicketsNum = ticketsNum;
	}
	
	
}
