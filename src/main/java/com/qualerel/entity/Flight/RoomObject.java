/*
 * Pairs a room code and a room description with a ticket number in one serializable holder; each
 * accessor reads or writes a single field, and all three stay null until set.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class RoomObject implements Serializable
{
	private String realRoomCode;
	private String roomDesc;
	private String ticketNum;
	
	
	public String getRealRoomCode()
	{
		return realRoomCode;
	}
	public String getRoomDesc()
	{
		return roomDesc;
	}
	public String getTicketNum()
	{
		return ticketNum;
	}
	public void setRealRoomCode(String realRoomCode)
	{
		this.realRoomCode = realRoomCode;
	}
	public void setRoomDesc(String roomDesc)
	{
		this.roomDesc = roomDesc;
	}
	public void setTicketNum(String ticketNum)
	{
		this.ticketNum = ticketNum;
	}
}
