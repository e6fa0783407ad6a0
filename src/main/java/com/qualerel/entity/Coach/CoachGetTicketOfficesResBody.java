/*
 * Wraps the CoachTicketOfficeObject list returned by a ticket office lookup.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 汽车票返回票务点列表     汽车票服务
 */

public class CoachGetTicketOfficesResBody implements Serializable {

	/**
	 * Starts empty, so getTicketOfficeList gives null only after setTicketOfficeList(null).
	 */
	private ArrayList<CoachTicketOfficeObject> ticketOfficeList = new ArrayList<CoachTicketOfficeObject>();

	public ArrayList<CoachTicketOfficeObject> getTicketOfficeList() {
		return ticketOfficeList;
	}

	public void setTicketOfficeList(ArrayList<CoachTicketOfficeObject> ticketOfficeList) {
		this.ticketOfficeList = ticketOfficeList;
	}	

}
