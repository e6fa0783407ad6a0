package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店优惠券信息
 */
public class HotelCoupon implements Serializable
{
	/**
	 * The amount is text; parse it before adding or comparing prices.
	 */
	private String couponPrice;//优惠券金额
	private String couponFlag;//优惠券标记

	public String getCouponFlag()
	{
		return couponFlag;
	}

	public String getCouponPrice()
	{
		return couponPrice;
	}

	public void setCouponFlag(String couponFlag)
	{
		this.couponFlag = couponFlag;
	}

	public void setCouponPrice(String couponPrice)
	{
		this.couponPrice = couponPrice;
	}
}
