/*
 * Describes a price calendar query for one scenic spot and price plan, starting at a travel date
 * and covering a day count or a month count. Optional flags ask for sale data and cancellation
 * rules.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetPriceCalendarReqBody {
	//景区ID
	private String sceneryId;
	//起始出游时间
	private String travelDate;
	//价格计划ID
	private String priceId;
	//日历天数 ，其实出游日期的天数
	private String dayCount;
	//月份数,出游日期所起始的月份数
	private String monthCount;
	//是否取售卖数据
	private String isGetSaleData;
	//取消订单规则 getPriceCalendar限定取 canUseDay
	private String canUseDay;
	
	public String getSceneryId() {
		return sceneryId;
	}
	public String getTravelDate() {
		return travelDate;
	}
	public String getPriceId() {
		return priceId;
	}
	/**
	 * The counts are strings, so a value such as "30" is not parsed or range-checked here; the
	 * same holds for monthCount.
	 */
	public String getDayCount() {
		return dayCount;
	}
	public String getMonthCount() {
		return monthCount;
	}
	/**
	 * The sale data flag is also free text, and no default is set, so it stays null until
	 * assigned.
	 */
	public String getIsGetSaleData() {
		return isGetSaleData;
	}
	public String getCanUseDay() {
		return canUseDay;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	public void setDayCount(String dayCount) {
		this.dayCount = dayCount;
	}
	public void setMonthCount(String monthCount) {
		this.monthCount = monthCount;
	}
	public void setIsGetSaleData(String isGetSaleData) {
		this.isGetSaleData = isGetSaleData;
	}
	public void setCanUseDay(String canUseDay) {
		this.canUseDay = canUseDay;
	}
	
	
	
}
