/*
 * Wraps the city groups for the current city's destinations in busTicketList, one AtListObject per
 * title; the list starts empty.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 根据当前城市获取支持区域的终点城市列表
 *
 */
  
public class GetLineCityListResBody implements Serializable{

	private ArrayList<AtListObject> busTicketList = new ArrayList<AtListObject>();

	public ArrayList<AtListObject> getBusTicketList() {
		return busTicketList;
	}

	public void setBusTicketList(ArrayList<AtListObject> busTicketList) {
		this.busTicketList = busTicketList;
	}
	
	
}
