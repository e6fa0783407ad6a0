/*
 * Holds two prices for a hotel order, a total and a unit value, both as strings. Any arithmetic on
 * them needs parsing first.
 */
package com.qualerel.entity.ResBody;

public class GetHotelOrderLevelPriceResBody {
	private String totalLevelPrice;
	private String unitLevelPrice;
	public String getTotalLevelPrice() {
		return totalLevelPrice;
	}
	public String getUnitLevelPrice() {
		return unitLevelPrice;
	}
	public void setTotalLevelPrice(String totalLevelPrice) {
		this.totalLevelPrice = totalLevelPrice;
	}
	public void setUnitLevelPrice(String unitLevelPrice) {
		this.unitLevelPrice = unitLevelPrice;
	}
	
}
