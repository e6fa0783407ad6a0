/*
 * Describes one hotel promotion with a type, content and begin and end dates, all strings; nothing
 * checks that the dates parse or that beginDate comes before endDate, so callers comparing periods
 * must do so themselves.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 住酒店优惠
 */
public class HotelFavourableInfo implements Serializable
{
	private String activityType;//优惠类型
	private String beginDate;//开始时间
	private String content;//优惠内容
	private String endDate;//结束时间
	
	public String getActivityType()
	{
		return activityType;
	}
	public String getBeginDate()
	{
		return beginDate;
	}
	public String getContent()
	{
		return content;
	}
	public String getEndDate()
	{
		return endDate;
	}
	public void setActivityType(String activityType)
	{
		this.activityType = activityType;
	}
	public void setBeginDate(String beginDate)
	{
		this.beginDate = beginDate;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public void setEndDate(String endDate)
	{
		this.endDate = endDate;
	}
	
	
}
