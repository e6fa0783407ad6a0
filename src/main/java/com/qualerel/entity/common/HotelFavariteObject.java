/*
 * Mutable hotel entry of id, name, comment count and lowest price, all held as strings and null
 * until set.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A hotel in the member's favourites.
 */
public class HotelFavariteObject implements Serializable {
	private String hotelId;
	private String hotelName;
	/**
	 * Count and price are text; parse them before arithmetic or sorting, since "120" sorts before
	 * "90" as a string.
	 */
	private String commentNum;
	private String lowestPrice;

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
}
