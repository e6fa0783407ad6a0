/*
 * Serializable holder for a flight segment list with travel type, query guid and PNR text, each
 * behind a getter and setter. segmentsList is not created here and stays null until set.
 */
package com.qualerel.entity.ReqBodyFlight;

import com.qualerel.entity.Flight.FlightSegmentObj;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateTempOrderReqBody implements Serializable {
	private ArrayList<FlightSegmentObj> segmentsList;
	private String travelType;
	private String queryGuid;
	private String PNRData;
	public String getPNRData() {
		return PNRData;
	}
	public String getQueryGuid() {
		return queryGuid;
	}
	public ArrayList<FlightSegmentObj> getSegmentsList() {
		return segmentsList;
	}
	public String getTravelType() {
		return travelType;
	}
	/**
	 * The parameter is spelled pNRData, so the bare assignment reaches the field PNRData without
	 * needing this.
	 */
	public void setPNRData(String pNRData) {
		PNRData = pNRData;
	}
	public void setQueryGuid(String queryGuid) {
		this.queryGuid = queryGuid;
	}
	public void setSegmentsList(ArrayList<FlightSegmentObj> segmentsList) {
		this.segmentsList = segmentsList;
	}
	public void setTravelType(String travelType) {
		this.travelType = travelType;
	}
	

}
