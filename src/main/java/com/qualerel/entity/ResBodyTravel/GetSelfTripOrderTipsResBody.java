/*
 * Holds a reminder text and a list of order tips for a trip order; both are null until their
 * setters run, and the list is returned by reference.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.OrderTipsObject;

import java.util.ArrayList;

/**
 * 获取自由行订单提示信息
 * 
 */
public class GetSelfTripOrderTipsResBody {

	// 温馨提示
	private String friReminder;
	// 订单提示列表
	private ArrayList<OrderTipsObject> stOrderTipsList;

	public String getFriReminder() {
		return friReminder;
	}

	public ArrayList<OrderTipsObject> getStOrderTipsList() {
		return stOrderTipsList;
	}

	public void setFriReminder(String friReminder) {
		this.friReminder = friReminder;
	}

	public void setStOrderTipsList(ArrayList<OrderTipsObject> stOrderTipsList) {
		this.stOrderTipsList = stOrderTipsList;
	}

}
