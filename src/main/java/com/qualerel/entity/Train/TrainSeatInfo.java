/*
 * Holds one seat option with its book flag, count, name, price and type, all Strings with plain
 * accessors.
 */
package com.qualerel.entity.Train;

import java.io.Serializable;

public class TrainSeatInfo implements Serializable {
	/**
	 * The fixed value keeps previously serialized instances readable after compatible field
	 * changes; change it only when old data must be rejected.
	 */
	private static final long serialVersionUID = -1834788575299752117L;
	/**
	 * Kept as text, as is seatCount, so a caller deciding availability must parse or compare the
	 * string itself.
	 */
	private String seatBook;
	private String seatCount;
	private String seatName;
	private String seatPrice;
	private String seatType;

	/**
	 * 座位是否可以预订
	 */
	public String getSeatBook() {
		return seatBook;
	}

	public String getSeatCount() {
		return seatCount;
	}

	public String getSeatName() {
		return seatName;
	}

	public String getSeatPrice() {
		return seatPrice;
	}

	public String getSeatType() {
		return seatType;
	}

	public void setSeatBook(String seatBook) {
		this.seatBook = seatBook;
	}

	public void setSeatCount(String seatCount) {
		this.seatCount = seatCount;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public void setSeatPrice(String seatPrice) {
		this.seatPrice = seatPrice;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}
}
