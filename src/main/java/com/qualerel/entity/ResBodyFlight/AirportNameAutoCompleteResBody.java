/*
 * Holds the airports offered as matches for a partial name; the list is null until set and is
 * returned as the same reference.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.ApListObject;

import java.util.ArrayList;

/**
 *  [机场提示信息]
 * <br><b>功能：</b>机场提示信息
 * <br><b>用处：</b>保存机场提示信息数据
 */
public class AirportNameAutoCompleteResBody {
	private ArrayList<ApListObject> acAirportList; // 可能匹配的机场列表

	public ArrayList<ApListObject> getAcAirportList() {
		return acAirportList;
	}

	public void setAcAirportList(ArrayList<ApListObject> acAirportList) {
		this.acAirportList = acAirportList;
	}
}
