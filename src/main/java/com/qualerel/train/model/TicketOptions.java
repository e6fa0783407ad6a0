/*
 * Holds a seat type and a ticket type as strings in a serializable bean, alongside two text
 * constants, "1" and "2".
 */
package com.qualerel.train.model;

import java.io.Serializable;

/**
 * Marks which product a repeated-order screen was opened for.
 */
public class TicketOptions implements Serializable {
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";

	private String seatType;
	private String ticketType;

	public String getSeatType() {
		return seatType;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}
}
