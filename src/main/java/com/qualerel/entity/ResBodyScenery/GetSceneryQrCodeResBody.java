/*
 * Pairs one scenery name with a list of tickets, each read and written through plain accessors
 * with no defaults.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.Ticket;

import java.util.ArrayList;

/**
 * 
 * 获取二维码
 *
 **/
public class GetSceneryQrCodeResBody  {
	private String sceneryName;
	/**
	 * Null until setTicketList is called, and the getter hands back the same list instance, not a
	 * copy.
	 */
	private ArrayList<Ticket> ticketList;
	public String getSceneryName() {
		return sceneryName;
	}
	public ArrayList<Ticket> getTicketList() {
		return ticketList;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setTicketList(ArrayList<Ticket> ticketList) {
		this.ticketList = ticketList;
	}
	
}
