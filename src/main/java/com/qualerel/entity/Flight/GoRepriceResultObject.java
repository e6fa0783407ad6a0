/*
 * Carries the outcome of re-pricing an existing order: the order and serial numbers, a group of
 * new amounts from the recheck, a matching group of old amounts, and the id of the price record
 * used at ordering. All amounts are strings, so the class does no arithmetic, and the caller must
 * parse old and new before computing any difference. Each getter and setter reads or writes one
 * field directly, with null for anything not set.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class GoRepriceResultObject implements Serializable
{
	private String orderId ;	//	String	是订单号
	private String orderSerialId ;	//	String	是订单流水号
	/**
	 * Pairs with oldCustomerShouldPay. Comparing the two as strings misorders values:
	 * "9.5".compareTo("10") is positive because '9' sorts after '1'. Parse both as decimals before
	 * deciding whether the price changed.
	 */
	private String newCustomerShouldPay ;	//	String	是重新验证后最新的客户应支付金额
	private String newCustomerTicketPrice ;	//	String	是重新验证后的客户应支付的机票价格
	/**
	 * Kept separate from newCustomerTicketPrice and never added to it here. Any total that
	 * includes both must be summed by the caller.
	 */
	private String newDPPrice ;	//	String	是重新验证后的机建燃油费用
	private String newCustomerPrice ;	//	String	是重新验证后的套餐客户结算价
	private String newSystemPrice ;	//	String	是重新验证后的套餐代理结算价
	private String newChildCustomerPrice ;	//	String	是重新验证后儿童客户结算价
	private String newChildSystemPrice ;	//	String	是重新验证后儿童代理结算价
	private String oldCustomerShouldPay ;	//	String	是下单时冻结的客户应支付金额
	private String oldCustomerTicketPriceAll ;	//	String	是下单时冻结的客户应支付的机票总价格
	private String oldDPPriceAll ;	//	String	是下单时冻结的机建燃油总费用
	private String oldCustomerPrice ;	//	String	是下单时冻结的套餐客户结算价
	private String oldSystemPrice ;	//	String	是下单时冻结的套餐代理结算价
	private String oldChildCustomerPrice ;	//	String	是下单时冻结的儿童客户结算价
	private String oldChildSystemPrice ;	//	String	是下单时冻结的儿童代理结算价
	/**
	 * Stored and returned as an opaque id; nothing here looks it up or checks that it still
	 * exists.
	 */
	private String checkPriceId ;	//	String	是下单时冻结的FlightNo_Lowest_Cabin的id
	
	
	/**
	 * Plain accessors: each returns its field as stored, or null if it was never set.
	 */
	public String getCheckPriceId()
	{
		return checkPriceId;
	}
	public String getNewChildCustomerPrice()
	{
		return newChildCustomerPrice;
	}
	public String getNewChildSystemPrice()
	{
		return newChildSystemPrice;
	}
	public String getNewCustomerPrice()
	{
		return newCustomerPrice;
	}
	public String getNewCustomerShouldPay()
	{
		return newCustomerShouldPay;
	}
	public String getNewCustomerTicketPrice()
	{
		return newCustomerTicketPrice;
	}
	public String getNewDPPrice()
	{
		return newDPPrice;
	}
	public String getNewSystemPrice()
	{
		return newSystemPrice;
	}
	public String getOldChildCustomerPrice()
	{
		return oldChildCustomerPrice;
	}
	public String getOldChildSystemPrice()
	{
		return oldChildSystemPrice;
	}
	public String getOldCustomerPrice()
	{
		return oldCustomerPrice;
	}
	public String getOldCustomerShouldPay()
	{
		return oldCustomerShouldPay;
	}
	public String getOldCustomerTicketPriceAll()
	{
		return oldCustomerTicketPriceAll;
	}
	public String getOldDPPriceAll()
	{
		return oldDPPriceAll;
	}
	public String getOldSystemPrice()
	{
		return oldSystemPrice;
	}
	public String getOrderId()
	{
		return orderId;
	}
	public String getOrderSerialId()
	{
		return orderSerialId;
	}
	/**
	 * Setters accept any string, including null or non-numeric text, and never recompute related
	 * amounts.
	 */
	public void setCheckPriceId(String checkPriceId)
	{
		this.checkPriceId = checkPriceId;
	}
	public void setNewChildCustomerPrice(String newChildCustomerPrice)
	{
		this.newChildCustomerPrice = newChildCustomerPrice;
	}
	public void setNewChildSystemPrice(String newChildSystemPrice)
	{
		this.newChildSystemPrice = newChildSystemPrice;
	}
	public void setNewCustomerPrice(String newCustomerPrice)
	{
		this.newCustomerPrice = newCustomerPrice;
	}
	public void setNewCustomerShouldPay(String newCustomerShouldPay)
	{
		this.newCustomerShouldPay = newCustomerShouldPay;
	}
	public void setNewCustomerTicketPrice(String newCustomerTicketPrice)
	{
		this.newCustomerTicketPrice = newCustomerTicketPrice;
	}
	public void setNewDPPrice(String newDPPrice)
	{
		this.newDPPrice = newDPPrice;
	}
	public void setNewSystemPrice(String newSystemPrice)
	{
		this.newSystemPrice = newSystemPrice;
	}
	public void setOldChildCustomerPrice(String oldChildCustomerPrice)
	{
		this.oldChildCustomerPrice = oldChildCustomerPrice;
	}
	public void setOldChildSystemPrice(String oldChildSystemPrice)
	{
		this.oldChildSystemPrice = oldChildSystemPrice;
	}
	public void setOldCustomerPrice(String oldCustomerPrice)
	{
		this.oldCustomerPrice = oldCustomerPrice;
	}
	public void setOldCustomerShouldPay(String oldCustomerShouldPay)
	{
		this.oldCustomerShouldPay = oldCustomerShouldPay;
	}
	public void setOldCustomerTicketPriceAll(String oldCustomerTicketPriceAll)
	{
		this.oldCustomerTicketPriceAll = oldCustomerTicketPriceAll;
	}
	public void setOldDPPriceAll(String oldDPPriceAll)
	{
		this.oldDPPriceAll = oldDPPriceAll;
	}
	public void setOldSystemPrice(String oldSystemPrice)
	{
		this.oldSystemPrice = oldSystemPrice;
	}
	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}
	public void setOrderSerialId(String orderSerialId)
	{
		this.orderSerialId = orderSerialId;
	}
	
}
