/*
 * Holds one flight segment's data as plain strings: carrier, flight number, origin and destination
 * cities, airports and terminals, departure and arrival times, stop details, aircraft, duration
 * and direction. Each getter and setter reads or writes one field directly, with no parsing,
 * trimming or validation. Every value comes back exactly as it was set, and a field never set
 * stays null. Times, day spans and durations are kept as text, so comparing or adding them needs
 * parsing by the caller. Instances use default Java serialization, so field names and types make
 * up the stored form.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class FlightSegmentObject implements Serializable
{
	/**
	 * Kept as text rather than an int, so it is never checked against the two date fields. A
	 * caller comparing it with departureDate and arrivalDate must parse all three itself.
	 */
	private String arrivalSpanDays ;	//	String	否到达日期与出发日期相差天数（T+N，N为隔天数，单数字）
	private String airCompanyCode ;	//	String	是航司二字代码
	private String airCompanyName ;	//	String	是航司名称
	private String flightNo ;	//	String	是航班号
	private String departureCityCode ;	//	String	是出发城市三字代码
	private String arrivalCityCode ;	//	String	是到达城市三字代码
	private String departureCityName ;	//	String	是出发城市名称
	private String arrivalCityName ;	//	String	是到达城市名称
	private String departureAirportName ;	//	String	是出发机场名称
	private String arrivalAirportName ;	//	String	是到达机场名称
	private String departureTerminal ;	//	String	否出发机场航站楼
	private String arrivalTerminal ;	//	String	否到达机场航站楼
	/**
	 * Stored unparsed. Because this and arrivalDate are both strings, String.compareTo orders them
	 * by time only while both keep the same fixed-width pattern.
	 */
	private String departureDate ;	//	String	是起飞时间 yyyy-MM-dd HH:mm
	private String arrivalDate ;	//	String	是到达时间 yyyy-MM-dd HH:mm
	/**
	 * The three stop fields are independent strings, and nothing here ties them together or clears
	 * them. A segment may therefore hold a stop name without a stop code.
	 */
	private String stopCityCode ;	//	String	否经停城市三字代码(仅国际有)
	private String stopCityName ;	//	String	否经停城市名称(仅国际有)
	private String stopTime ;	//	String	否经停时间(仅国际有)
	private String transferStopTime ;	//	String	否中转停留时间
	private String productId ;	//	String	否
	private String equipment ;	//	String	否机型
	private String flyTime ;	//	String	否经行时长(国际仅返回非经停的航段经行时长)
	/**
	 * Stored as given, with no check limiting it to the two direction values. Code that groups
	 * segments by direction must handle unexpected text or null.
	 */
	private String airDirection ;	//	String	否是航向，0:出,1:回
	
	
	/**
	 * The accessors below return the stored reference, or null for a field never set. None of them
	 * derives one field from another.
	 */
	public String getAirCompanyCode()
	{
		return airCompanyCode;
	}
	public String getAirCompanyName()
	{
		return airCompanyName;
	}
	public String getAirDirection()
	{
		return airDirection;
	}
	public String getArrivalAirportName()
	{
		return arrivalAirportName;
	}
	public String getArrivalCityCode()
	{
		return arrivalCityCode;
	}
	public String getArrivalCityName()
	{
		return arrivalCityName;
	}
	public String getArrivalDate()
	{
		return arrivalDate;
	}
	public String getArrivalSpanDays()
	{
		return arrivalSpanDays;
	}
	public String getArrivalTerminal()
	{
		return arrivalTerminal;
	}
	public String getDepartureAirportName()
	{
		return departureAirportName;
	}
	public String getDepartureCityCode()
	{
		return departureCityCode;
	}
	public String getDepartureCityName()
	{
		return departureCityName;
	}
	public String getDepartureDate()
	{
		return departureDate;
	}
	public String getDepartureTerminal()
	{
		return departureTerminal;
	}
	public String getEquipment()
	{
		return equipment;
	}
	public String getFlightNo()
	{
		return flightNo;
	}
	public String getFlyTime()
	{
		return flyTime;
	}
	public String getProductId()
	{
		return productId;
	}
	public String getStopCityCode()
	{
		return stopCityCode;
	}
	public String getStopCityName()
	{
		return stopCityName;
	}
	public String getStopTime()
	{
		return stopTime;
	}
	public String getTransferStopTime()
	{
		return transferStopTime;
	}
	/**
	 * Each setter overwrites its field unconditionally, including with null or an empty string,
	 * and leaves every other field untouched.
	 */
	public void setAirCompanyCode(String airCompanyCode)
	{
		this.airCompanyCode = airCompanyCode;
	}
	public void setAirCompanyName(String airCompanyName)
	{
		this.airCompanyName = airCompanyName;
	}
	public void setAirDirection(String airDirection)
	{
		this.airDirection = airDirection;
	}
	public void setArrivalAirportName(String arrivalAirportName)
	{
		this.arrivalAirportName = arrivalAirportName;
	}
	public void setArrivalCityCode(String arrivalCityCode)
	{
		this.arrivalCityCode = arrivalCityCode;
	}
	public void setArrivalCityName(String arrivalCityName)
	{
		this.arrivalCityName = arrivalCityName;
	}
	public void setArrivalDate(String arrivalDate)
	{
		this.arrivalDate = arrivalDate;
	}
	public void setArrivalSpanDays(String arrivalSpanDays)
	{
		this.arrivalSpanDays = arrivalSpanDays;
	}
	public void setArrivalTerminal(String arrivalTerminal)
	{
		this.arrivalTerminal = arrivalTerminal;
	}
	public void setDepartureAirportName(String departureAirportName)
	{
		this.departureAirportName = departureAirportName;
	}
	public void setDepartureCityCode(String departureCityCode)
	{
		this.departureCityCode = departureCityCode;
	}
	public void setDepartureCityName(String departureCityName)
	{
		this.departureCityName = departureCityName;
	}
	public void setDepartureDate(String departureDate)
	{
		this.departureDate = departureDate;
	}
	public void setDepartureTerminal(String departureTerminal)
	{
		this.departureTerminal = departureTerminal;
	}
	public void setEquipment(String equipment)
	{
		this.equipment = equipment;
	}
	public void setFlightNo(String flightNo)
	{
		this.flightNo = flightNo;
	}
	public void setFlyTime(String flyTime)
	{
		this.flyTime = flyTime;
	}
	public void setProductId(String productId)
	{
		this.productId = productId;
	}
	public void setStopCityCode(String stopCityCode)
	{
		this.stopCityCode = stopCityCode;
	}
	public void setStopCityName(String stopCityName)
	{
		this.stopCityName = stopCityName;
	}
	public void setStopTime(String stopTime)
	{
		this.stopTime = stopTime;
	}
	public void setTransferStopTime(String transferStopTime)
	{
		this.transferStopTime = transferStopTime;
	} 
	
}
