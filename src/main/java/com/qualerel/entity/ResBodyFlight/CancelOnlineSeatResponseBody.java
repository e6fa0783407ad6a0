/*
 * Carries the result of cancelling seats, with the same shape as the booking response: a code, a
 * message and a passenger seat list. The two classes share no type, so a change to one is not
 * picked up by the other.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.SeatPassenger;

import java.util.ArrayList;

public class CancelOnlineSeatResponseBody {
	private String errorCode; // 选座结果码

	private String errorMsg; // 选座结果信息

	private ArrayList<SeatPassenger> seatsInfoList;

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public ArrayList<SeatPassenger> getSeatsInfoList() {
		return seatsInfoList;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setSeatsInfoList(ArrayList<SeatPassenger> seatsInfoList) {
		this.seatsInfoList = seatsInfoList;
	}
}
