/*
 * Request body holding one hotel id, set through its only method.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetHotelCommentInfoReqBody
{
	private String hotelId;

	public void setHotelId(String hotelId)
	{
		this.hotelId = hotelId;
	}
}
