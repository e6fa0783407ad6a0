/*
 * Groups destination cities under one title, the city initial, for GetLineCityListResBody's
 * busTicketList.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * 汽车票APi 根据当前城市获取支持区域的终点城市列表
 */

public class AtListObject implements Serializable {
	private String title;// 城市首字母
	/**
	 * Starts empty, so getLineCityList returns null only after setLineCityList(null).
	 */
	private ArrayList<ListCityObject> lineCityList = new ArrayList<ListCityObject>();

	public ArrayList<ListCityObject> getLineCityList() {
		return lineCityList;
	}

	public String getTitle() {
		return title;
	}

	public void setLineCityList(ArrayList<ListCityObject> lineCityList) {
		this.lineCityList = lineCityList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
