package com.qualerel.entity.ReqBody;

/**
 * Asks for the sceneries to recommend near a hotel (its order success page).
 */
public class GetRecommendSceneryByHotelReqBody
{
	private String hotelId;

	public void setHotelId(String hotelId)
	{
		this.hotelId = hotelId;
	}
}
