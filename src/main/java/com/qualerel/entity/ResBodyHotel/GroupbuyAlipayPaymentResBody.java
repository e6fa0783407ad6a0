/*
 * Reply holding one pay URL, readable only; no setter exists.
 */
package com.qualerel.entity.ResBodyHotel;

public class GroupbuyAlipayPaymentResBody
{
	private String payUrl;

	public String getPayUrl()
	{
		return payUrl;
	}
}
