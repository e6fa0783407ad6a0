/*
 * One ticket sales office as plain strings: id, name, address, phone, sale hours and city.
 * CoachGetTicketOfficesResBody holds a list of these, and each value is stored and returned as
 * set.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 汽车票，此实体类代表营业点
 */

public class CoachTicketOfficeObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tioId;// 营业点id
	private String tioName; // 站点名称
	private String tioAddress;// 站点地址
	private String contact; // 车站联系电话
	/**
	 * Sale hours are one free-form string, not split into opening and closing times.
	 */
	private String ticketTime; //售票时间
	/**
	 * City is set separately from tioAddress.
	 */
	private String city;
	
	public String getCity() {
		return city;
	}
	public String getContact() {
		return contact;
	}
	public String getTicketTime() {
		return ticketTime;
	}
	public String getTioAddress() {
		return tioAddress;
	}
	public String getTioId() {
		return tioId;
	}
	public String getTioName() {
		return tioName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setTicketTime(String ticketTime) {
		this.ticketTime = ticketTime;
	}
	public void setTioAddress(String tioAddress) {
		this.tioAddress = tioAddress;
	}
	public void setTioId(String tioId) {
		this.tioId = tioId;
	}
	public void setTioName(String tioName) {
		this.tioName = tioName;
	}
}
