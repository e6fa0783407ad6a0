/*
 * Holds a single ticket count as text, returned as set and null if never set.
 */
package com.qualerel.entity.ResBodyScenery;

/**
 * 会员订单数量
 * 
 *
 **/
public class GetmemberordercountResBody  {
	private String ticketCount;

	public String getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(String ticketCount) {
		this.ticketCount = ticketCount;
	}
	
}
