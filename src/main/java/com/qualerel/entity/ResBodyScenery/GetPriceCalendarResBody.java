/*
 * Carries a scenic spot's price calendar as a list of daily prices, a list of ticket types and a
 * string flag, each set and read through plain accessors with no checks.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.DailyPriceObj;
import com.qualerel.entity.Scenery.TicketDictObj;

import java.util.ArrayList;

/**
 * [新] 景点日历价格 响应 Body
 */
public class GetPriceCalendarResBody {

	private ArrayList<DailyPriceObj> dailyPriceList; // 日历价格信息
	private ArrayList<TicketDictObj> ticketDictList; // 票种信息
	private String isServiceMac; // "1"则为中景游 ， isServiceMac "0" 则不为中景游

	/**
	 * Both lists are null until their setters run, and they are returned as the same instances,
	 * not copies.
	 */
	public ArrayList<DailyPriceObj> getDailyPriceList() {
		return dailyPriceList;
	}

	public String getIsServiceMac() {
		return isServiceMac;
	}

	public ArrayList<TicketDictObj> getTicketDictList() {
		return ticketDictList;
	}

	public void setDailyPriceList(ArrayList<DailyPriceObj> dailyPriceList) {
		this.dailyPriceList = dailyPriceList;
	}

	public void setIsServiceMac(String isServiceMac) {
		this.isServiceMac = isServiceMac;
	}

	public void setTicketDictList(ArrayList<TicketDictObj> ticketDictList) {
		this.ticketDictList = ticketDictList;
	}

}
