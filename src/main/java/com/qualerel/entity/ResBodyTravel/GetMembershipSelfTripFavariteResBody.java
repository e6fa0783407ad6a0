/*
 * Wraps the favorite-line list; the field stays null until setStLineList runs, and the getter
 * returns that same list reference.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.TravelLineObject;

import java.util.ArrayList;

/**
 * 获取收藏线路
 * 
 */
public class GetMembershipSelfTripFavariteResBody {

	private ArrayList<TravelLineObject> stLineList;// 线路产品列表

	public ArrayList<TravelLineObject> getStLineList() {
		return stLineList;
	}

	public void setStLineList(ArrayList<TravelLineObject> stLineList) {
		this.stLineList = stLineList;
	}

}
