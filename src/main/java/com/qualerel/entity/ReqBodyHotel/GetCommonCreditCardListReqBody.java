/*
 * Request body of three Strings (productId, memberId and hotelGuanranteeType), each written by its
 * own setter. The class has no getters, so the values can be read back only by reflection.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetCommonCreditCardListReqBody
{
	private String productId;
	private String memberId;
	private String hotelGuanranteeType;

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setHotelGuanranteeType(String hotelGuanranteeType)
	{
		this.hotelGuanranteeType = hotelGuanranteeType;
	}
}
