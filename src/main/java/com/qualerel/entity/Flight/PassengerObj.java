/*
 * Describes one passenger of an international order detail through seven strings: names, type,
 * card name and number, and ticket number and text.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * A passenger of an international order detail.
 */
public class PassengerObj implements Serializable {

	/**
	 * No field is checked or parsed, and a getter returns null until its setter runs.
	 */
	private String firstName;
	private String lastName;
	private String type;
	private String cardTypeName;
	private String cardNO;
	/**
	 * ticketNo and ticketDes are independent; setting one leaves the other unchanged.
	 */
	private String ticketNo;
	private String ticketDes;

	public String getFirstName() {
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getType() {
		return type;
	}
	public String getCardTypeName() {
		return cardTypeName;
	}
	public String getCardNO() {
		return cardNO;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public String getTicketDes() {
		return ticketDes;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}
	public void setCardNO(String cardNO) {
		this.cardNO = cardNO;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
	public void setTicketDes(String ticketDes) {
		this.ticketDes = ticketDes;
	}
}
