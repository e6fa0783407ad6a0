/*
 * Describes one international itinerary option: flight numbers, visa flag, minimum ticket count,
 * total, start and end times with day span, the flight segments and the matching fares. Both lists
 * start as empty ArrayLists, and their getters return the stored lists, so callers can fill them
 * in place or replace them through the setters.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 国际航班对象
 */
public class FlightInterObject implements Serializable {

	/**
	 * 是否需要签证，0表示不加签证，1表示加签证
	 */
	private String visaDes;
	
	/**
	 * 航班号
	 */
	private String flightNos;
	
	/**
	 * 最少购票量
	 */
	private String ticketMinNum;
	
	/**
	 * 满足条件的运价列表
	 */
	private ArrayList<FareInfoObject> fareInfoList=new ArrayList<FareInfoObject>();
	/**
	 * 飞行总时长
	 */
	private String flightTotalTime;
	/**
	 * flightStartTime, flightEndTime, flightDaySpan and flightSegmentList are declared below these
	 * accessors. Java runs every field initializer before the constructor finishes, so their
	 * placement changes nothing, and flightSegmentList is already an empty list when first read.
	 */
	public String getFlightStartTime() {
		return flightStartTime;
	}

	public String getFlightEndTime() {
		return flightEndTime;
	}

	public String getFlightDaySpan() {
		return flightDaySpan;
	}

	public ArrayList<FlightSegmentObject> getFlightSegmentList() {
		return flightSegmentList;
	}

	public void setFlightStartTime(String flightStartTime) {
		this.flightStartTime = flightStartTime;
	}

	public void setFlightEndTime(String flightEndTime) {
		this.flightEndTime = flightEndTime;
	}

	public void setFlightDaySpan(String flightDaySpan) {
		this.flightDaySpan = flightDaySpan;
	}

	public void setFlightSegmentList(ArrayList<FlightSegmentObject> flightSegmentList) {
		this.flightSegmentList = flightSegmentList;
	}

	/**
	 * 出发时间
	 */
	private String flightStartTime;
	
	/**
	 * 到达时间
	 */
	private String flightEndTime;
	
	/**
	 * 飞行跨天数
	 */
	private String flightDaySpan;
	
	/**
	 * 航程信息
	 */
	private ArrayList<FlightSegmentObject> flightSegmentList=new ArrayList<FlightSegmentObject>();
	
	public ArrayList<FareInfoObject> getFareInfoList() {
		return fareInfoList;
	}

	public String getFlightTotalTime() {
		return flightTotalTime;
	}

	public void setFareInfoList(ArrayList<FareInfoObject> fareInfoList) {
		this.fareInfoList = fareInfoList;
	}

	public void setFlightTotalTime(String flightTotalTime) {
		this.flightTotalTime = flightTotalTime;
	}

	public String getFlightNos() {
		return flightNos;
	}

	public void setFlightNos(String flightNos) {
		this.flightNos = flightNos;
	}

	public String getVisaDes() {
		return visaDes;
	}

	public void setVisaDes(String visaDes) {
		this.visaDes = visaDes;
	}

	/**
	 * ticketMinNum is a string count, so comparing it with a requested number needs parsing first;
	 * for example, "10".compareTo("9") is negative although 10 is greater than 9.
	 */
	public String getTicketMinNum() {
		return ticketMinNum;
	}

	public void setTicketMinNum(String ticketMinNum) {
		this.ticketMinNum = ticketMinNum;
	}
	
}
