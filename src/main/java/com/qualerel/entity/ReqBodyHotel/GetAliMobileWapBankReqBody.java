/*
 * Request body holding one product id, set through its only method.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetAliMobileWapBankReqBody
{
	private String productId;

	public void setProductId(String productId)
	{
		this.productId = productId;
	}
}
