/*
 * Wraps the single group-buy id used to look up one group-buy's details.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetHotelGroupBuyInfoReqBody {

	private String groupBuyId;

	public String getGroupBuyId() {
		return this.groupBuyId;
	}

	public void setGroupBuyId(String groupBuyId) {
		this.groupBuyId = groupBuyId;
	}
}
