/*
 * Holds the airports, date window and month count for a lowest-fare calendar query; the accessors
 * only store and return fields.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 机票查询最低价日历接口Entity 类<br>
 */
public class GetLowestPriceCalendarReqBody {

	private String originAirportCode;  //出发机场代码 
	private String arriveAirportCode;  //到达机场代码
	/**
	 * The dates are plain strings, and nothing here compares startDate with endDate.
	 */
	private String startDate;		   //开始日期 （yyyy-mm-dd）
	private String endDate;			   //结束日期 （yyyy-mm-dd）
	/**
	 * Unlike the other fields this is a primitive int, so an instance that never calls
	 * setMonthCount reports 0 rather than null.
	 */
	private int monthCount;		   //月份数量
	
	
	public String getArriveAirportCode() {
		return arriveAirportCode;
	}
	public String getEndDate() {
		return endDate;
	}
	public int getMonthCount() {
		return monthCount;
	}
	public String getOriginAirportCode() {
		return originAirportCode;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setArriveAirportCode(String arriveAirportCode) {
		this.arriveAirportCode = arriveAirportCode;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setMonthCount(int monthCount) {
		this.monthCount = monthCount;
	}
	public void setOriginAirportCode(String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	
}
