/*
 * Records one passenger's seat result: passenger id, name and type, the seat number, a state value
 * and a success value, all strings. Accessors read and write fields directly, so success is stored
 * as text, not a boolean, and callers must compare its string content.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class SeatPassenger implements Serializable
{
	private String passengerId;   
	private String passengerName;  
	private String passengerType;   
	private String seatNo;   
	private String state;  
	private String success;
	
	public String getPassengerId()
	{
		return passengerId;
	}
	public String getPassengerName()
	{
		return passengerName;
	}
	public String getPassengerType()
	{
		return passengerType;
	}
	public String getSeatNo()
	{
		return seatNo;
	}
	public String getState()
	{
		return state;
	}
	public String getSuccess() {
		return success;
	}
	public void setPassengerId(String passengerId)
	{
		this.passengerId = passengerId;
	}
	public void setPassengerName(String passengerName)
	{
		this.passengerName = passengerName;
	}
	public void setPassengerType(String passengerType)
	{
		this.passengerType = passengerType;
	}
	public void setSeatNo(String seatNo)
	{
		this.seatNo = seatNo;
	}
	public void setState(String state)
	{
		this.state = state;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
}
