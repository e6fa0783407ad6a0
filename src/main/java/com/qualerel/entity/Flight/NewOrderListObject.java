/*
 * Represents one row of an order list: order ids, status and type, creation and departure times,
 * city names, amount due, contact phone, and the routes in the order. Scalar fields are strings,
 * and the routes are held in an ArrayList of RoutesListObject. A fixed serialVersionUID keeps the
 * serialized class identifier stable when members change.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;
import java.util.ArrayList;

public class NewOrderListObject implements Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1658563293341530879L;
	private String createDate ;	//	String	%who下单时间% 字符串，格式 : YYYY-MM-DD HH:NN:SS
	private String startDateTime ;	//	String	%who起飞时间% 字符串，格式 : YYYY-MM-DD HH:NN:SS
	private String depCityName ;	//	String	%who出发城市%
	private String arrCityName ;	//	String	%who到达城市%
	private String orderFlagDesc ;	//	String	%who订单标识描述%点击付款后显示前端提示为：预订成功; 交易结果待查显示为：付款等待确认;
	private String tcOrderSerialId ;	//	String	%who流水号%
	private String tcOrderId ;	//	String	%who订单号%
	private String orderStatus ;	//	String	%who订单状态%
	/**
	 * May hold several types joined by ';'; the class never splits the string.
	 */
	private String orderType ;	//	String	%who订单类型%列表中每个订单对应类型的数组，如果多项，用半角分号隔开
	private String customerShouldPay;
	private String linkMobile;
	/**
	 * Serializing this object also serializes the list and each RoutesListObject in it. If the
	 * list holds an element that is not serializable, writing fails with NotSerializableException.
	 */
	private ArrayList<RoutesListObject> routesList ;	//	RoutesList[]	RoutesList[] 航程集合
	public String getArrCityName()
	{
		return arrCityName;
	}
	public String getCreateDate()
	{
		return createDate;
	}
	
	public String getCustomerShouldPay() {
		return customerShouldPay;
	}
	public String getDepCityName()
	{
		return depCityName;
	}
	public String getLinkMobile() {
		return linkMobile;
	}
	public String getOrderFlagDesc()
	{
		return orderFlagDesc;
	}
	public String getOrderStatus()
	{
		return orderStatus;
	}
	public String getOrderType()
	{
		return orderType;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller's changes to it alter this object's
	 * routes. Returns null if the list was never set.
	 */
	public ArrayList<RoutesListObject> getRoutesList()
	{
		return routesList;
	}
	public String getStartDateTime()
	{
		return startDateTime;
	}
	public String getTcOrderId()
	{
		return tcOrderId;
	}
	public String getTcOrderSerialId()
	{
		return tcOrderSerialId;
	}
	public void setArrCityName(String arrCityName)
	{
		this.arrCityName = arrCityName;
	}
	public void setCreateDate(String createDate)
	{
		this.createDate = createDate;
	}
	
	public void setCustomerShouldPay(String customerShouldPay) {
		this.customerShouldPay = customerShouldPay;
	}
	public void setDepCityName(String depCityName)
	{
		this.depCityName = depCityName;
	}
	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}
	public void setOrderFlagDesc(String orderFlagDesc)
	{
		this.orderFlagDesc = orderFlagDesc;
	}
	public void setOrderStatus(String orderStatus)
	{
		this.orderStatus = orderStatus;
	}
	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list show up
	 * here.
	 */
	public void setRoutesList(ArrayList<RoutesListObject> routesList)
	{
		this.routesList = routesList;
	}
	public void setStartDateTime(String startDateTime)
	{
		this.startDateTime = startDateTime;
	}
	public void setTcOrderId(String tcOrderId)
	{
		this.tcOrderId = tcOrderId;
	}
	public void setTcOrderSerialId(String tcOrderSerialId)
	{
		this.tcOrderSerialId = tcOrderSerialId;
	}

	
}
