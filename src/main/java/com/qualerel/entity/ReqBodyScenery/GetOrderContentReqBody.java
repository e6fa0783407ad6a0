/*
 * Pairs an order ID with a list of order content objects. The setter stores the given list
 * reference and the getter returns that same list, so changes made through either are shared.
 */
package com.qualerel.entity.ReqBodyScenery;

import com.qualerel.entity.Scenery.OrderContentObject;

import java.util.ArrayList;

public class GetOrderContentReqBody {
	//订单编号
	private String orderId;
	//订单内容相关对象
	private ArrayList<OrderContentObject> contentList;
	
	public String getOrderId() {
		return orderId;
	}

	public ArrayList<OrderContentObject> getContentList() {
		return contentList;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setContentList(ArrayList<OrderContentObject> contentList) {
		this.contentList = contentList;
	}

}
