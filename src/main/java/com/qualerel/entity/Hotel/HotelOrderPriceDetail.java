/*
 * Holds one day of an order's price breakdown: the nightly amount, the stay date and the breakfast
 * count, all as strings. Unlike most classes in this package, it does not implement Serializable.
 */
package com.qualerel.entity.Hotel;

/**
 * 订单中每日的价格明细
 */
public class HotelOrderPriceDetail
{
	private String				amountAdvice;			// 间夜价格

	private String				stayDate;			// 住店日期

	private String				breakfast;			// 早餐数量

	public String getAmountAdvice()
	{
		return amountAdvice;
	}

	public String getBreakfast()
	{
		return breakfast;
	}

	public String getStayDate()
	{
		return stayDate;
	}

	public void setAmountAdvice(String amountAdvice)
	{
		this.amountAdvice = amountAdvice;
	}

	public void setBreakfast(String breakfast)
	{
		this.breakfast = breakfast;
	}

	public void setStayDate(String stayDate)
	{
		this.stayDate = stayDate;
	}

}
