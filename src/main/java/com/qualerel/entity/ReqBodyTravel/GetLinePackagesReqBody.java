/*
 * Holds a line id, booking date and openStRes value for a line packages request, each a string
 * read and written through an unchecked getter and setter.
 */
package com.qualerel.entity.ReqBodyTravel;

public class GetLinePackagesReqBody {

	public String getBookingDate() {
		return bookingDate;
	}

	public String getLineId() {
		return lineId;
	}

	public String getOpenStRes() {
		return openStRes;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setOpenStRes(String openStRes) {
		this.openStRes = openStRes;
	}

	private String bookingDate;
	private String lineId;
	private String openStRes;

}
