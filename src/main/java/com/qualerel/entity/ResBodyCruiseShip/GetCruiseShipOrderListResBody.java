/*
 * Wraps one page of cruise orders together with its paging data. Both fields are null until their
 * setters run, and the getters hand back the stored references.
 */
package com.qualerel.entity.ResBodyCruiseShip;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.cruiseship.CruiseShipOrderObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCruiseShipOrderListResBody implements Serializable {
	private ArrayList<CruiseShipOrderObject> orderList;	//CruiseShipOrderObject实体对象	订单列表
	private PageInfo pageInfo;	//PageInfo实体对象	分页信息实体对象 

	public ArrayList<CruiseShipOrderObject> getOrderList() {
		return orderList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setOrderList(ArrayList<CruiseShipOrderObject> orderList) {
		this.orderList = orderList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
}
