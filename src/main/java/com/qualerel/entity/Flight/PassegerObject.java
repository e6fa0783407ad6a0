/*
 * Holds one passenger's ticket record: certificate and identity fields, cabin, e-ticket and
 * insurance numbers, three ticket status descriptions, and a nested FlightInfoObject for the
 * flight itself. Each accessor reads or writes one field directly, with no validation or
 * defaulting, so a field stays null until its setter runs. The class is Serializable with no
 * declared serialVersionUID, so the runtime derives one from the class shape, and adding or
 * removing a field changes it.
 */
package com.qualerel.entity.Flight;

import com.qualerel.entity.ResBodyFlight.FlightInfoObject;

import java.io.Serializable;

public class PassegerObject implements Serializable
{	
	private String birthDay;			//出生日期
	private String cabin;				//舱位
	private String certNo;				//证件号码
	private String certType;			//证件类型
	private String eticketNum;			//电子客票号
	/**
	 * Serializing a passenger also writes this nested object, so a non-null flightInfo must itself
	 * be serializable or writeObject throws NotSerializableException.
	 */
	private FlightInfoObject flightInfo;	//航班信息
	private String insuranceNo;			//保险单编号
	private String name;					//姓名
	private String passengerId;			//乘机人ID
	private String passengerType;		//乘机人类型
	private String  ticketBounce;		//客票退票标识描述
	private String  ticketEndorse;		//客票改期签转标识描述
	private String  ticketFlagDesc;		//客票旅客状态描述

	public String getBirthDay()
	{
		return birthDay;
	}
	public String getCabin()
	{
		return cabin;
	}
	public String getCertNo()
	{
		return certNo;
	}
	public String getCertType()
	{
		return certType;
	}
	public String getEticketNum()
	{
		return eticketNum;
	}
	public FlightInfoObject getFlightInfo()
	{
		return flightInfo;
	}
	public String getInsuranceNo()
	{
		return insuranceNo;
	}
	public String getName()
	{
		return name;
	}
	public String getPassengerId()
	{
		return passengerId;
	}
	public String getPassengerType()
	{
		return passengerType;
	}
	public String getTicketBounce() {
		return ticketBounce;
	}
	public String getTicketEndorse() {
		return ticketEndorse;
	}
	public String getTicketFlagDesc() {
		return ticketFlagDesc;
	}
	public void setBirthDay(String birthDay)
	{
		this.birthDay = birthDay;
	}
	public void setCabin(String cabin)
	{
		this.cabin = cabin;
	}
	public void setCertNo(String certNo)
	{
		this.certNo = certNo;
	}
	public void setCertType(String certType)
	{
		this.certType = certType;
	}
	public void setEticketNum(String eticketNum)
	{
		this.eticketNum = eticketNum;
	}
	/**
	 * Keeps the caller's reference as given, so later changes to that FlightInfoObject show
	 * through this passenger.
	 */
	public void setFlightInfo(FlightInfoObject flightInfo)
	{
		this.flightInfo = flightInfo;
	}
	public void setInsuranceNo(String insuranceNo)
	{
		this.insuranceNo = insuranceNo;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setPassengerId(String passengerId)
	{
		this.passengerId = passengerId;
	}
	public void setPassengerType(String passengerType)
	{
		this.passengerType = passengerType;
	}
	public void setTicketBounce(String ticketBounce) {
		this.ticketBounce = ticketBounce;
	}
	public void setTicketEndorse(String ticketEndorse) {
		this.ticketEndorse = ticketEndorse;
	}
	public void setTicketFlagDesc(String ticketFlagDesc) {
		this.ticketFlagDesc = ticketFlagDesc;
	}
}
