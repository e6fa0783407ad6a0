/*
 * Holds seat data as two lists, one of SeatPassenger entries and one of FlightSeat entries,
 * alongside an error code and an error message.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightSeat;
import com.qualerel.entity.Flight.SeatPassenger;

import java.util.ArrayList;

/**
 * 
 * @类描述：    在线选座座位号获取
 */
public class GetOnlineSeatResponseBody {
	
	/**
	 * The error and data fields are independent. One object can hold an error code and both lists
	 * at once, and either list is null if its setter was never called.
	 */
	private String errorCode;
	private String errorMsg;
	private ArrayList<SeatPassenger> seatsInfoList;
	private ArrayList<FlightSeat> siteInfos;
	
	public String getErrorCode() {
		return errorCode;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	public ArrayList<SeatPassenger> getSeatsInfoList() {
		return seatsInfoList;
	}
	
	public ArrayList<FlightSeat> getSiteInfos() {
		return siteInfos;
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
	
	public void setSiteInfos(ArrayList<FlightSeat> siteInfos) {
		this.siteInfos = siteInfos;
	}
	
	
	
	
	
}
