/*
 * Holds the product ID, month count and price ID for a price calendar query, each as a String with
 * plain accessors.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * 查询价格日历
 *
 */
public class SelfTripPriceCalendarReqBody implements Serializable {
	/**
	 * <!--旅游产品ID-->
	 */
	private String LineId;
	/**
	 * <!--查询月数-->
	 */
	private String MonthCount;
	/**
	 * <!--价格ID-->
	 */
	private String PriceId;
	public String getLineId() {
		return LineId;
	}
	public String getMonthCount() {
		return MonthCount;
	}
	public String getPriceId() {
		return PriceId;
	}
	/**
	 * The fields start with a capital letter and the parameters do not, so each setter can assign
	 * without this.
	 */
	public void setLineId(String lineId) {
		LineId = lineId;
	}
	/**
	 * The month count is text, so a value such as "3" is passed on as written and is not checked
	 * as a number.
	 */
	public void setMonthCount(String monthCount) {
		MonthCount = monthCount;
	}
	public void setPriceId(String priceId) {
		PriceId = priceId;
	}
	
	
}
