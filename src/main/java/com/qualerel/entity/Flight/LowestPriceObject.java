/*
 * Pairs a query date and a weekday number with the lowest fare for that date; all three are
 * strings stored and returned unchanged.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class LowestPriceObject implements Serializable
{
	private String queryDate ;	//	String	是查询日期 yyyy-MM-dd
	/**
	 * Not derived from queryDate here; the two fields are set independently.
	 */
	private String week ;	//	String	是周，周一至周日显示为1~7
	private String price ;	//	String	是该日期最低票价
	
	public String getPrice()
	{
		return price;
	}
	public String getQueryDate()
	{
		return queryDate;
	}
	public String getWeek()
	{
		return week;
	}
	public void setPrice(String price)
	{
		this.price = price;
	}
	public void setQueryDate(String queryDate)
	{
		this.queryDate = queryDate;
	}
	public void setWeek(String week)
	{
		this.week = week;
	}
	
}
