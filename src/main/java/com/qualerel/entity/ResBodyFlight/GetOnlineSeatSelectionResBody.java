/*
 * Wraps one list of OnlineSeatSelectionObject entries, null until setOnlineSeatList is called. The
 * getter returns that same list, so edits made through it change this object's state.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.OnlineSeatSelectionObject;

import java.util.ArrayList;

/**
 * 
 * @类描述：    在线选座选项
 */
public class GetOnlineSeatSelectionResBody {
	
	private ArrayList<OnlineSeatSelectionObject> onlineSeatList;

	public ArrayList<OnlineSeatSelectionObject> getOnlineSeatList() {
		return onlineSeatList;
	}
	
	public void setOnlineSeatList(ArrayList<OnlineSeatSelectionObject> onlineSeatList) {
		this.onlineSeatList = onlineSeatList;
	}
	
	

}
