/*
 * Holds the airport code, cCode, cs and paging values for fetching hotels recommended from a
 * flight order; all are strings stored and returned as is.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 机票订单详情获取推荐酒店接口body部分<br>
 */

public class GetRecommendHotelByFlightReqBody {
	private String airportCode;// 机场三字码
	private String cCode; // cCode信息
	private String cs; // 取时间段内，指定距离半径的酒店需要使用的参数

	private String page;
	private String pageSize;

	public String getAirportCode() {
		return airportCode;
	}

	public String getCs() {
		return cs;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	/**
	 * The getter and setter for cCode keep its lowercase first letter, so they are named getcCode
	 * and setcCode.
	 */
	public String getcCode() {
		return cCode;
	}

	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}

	public void setCs(String cs) {
		this.cs = cs;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setcCode(String cCode) {
		this.cCode = cCode;
	}

}
