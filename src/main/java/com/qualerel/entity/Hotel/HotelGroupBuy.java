/*
 * Holds one hotel group-buy deal: ids, hotel name, address and image link, coordinates, new and
 * original prices, discount, expiry time and its description, section name, sold count and
 * summary. Every value, numbers included, is a String passed through its setter unchanged, so the
 * class does no arithmetic and does not check that priceNew is below priceOriginal or that
 * amountDiscount matches them.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店团购
 */
public class HotelGroupBuy implements Serializable
{
	private String amountDiscount;//折扣
	/**
	 * expireTime and expireTimeDesc are separate fields; nothing links them, so setting one leaves
	 * the other unchanged.
	 */
	private String expireTime;//过期时间
	private String expireTimeDesc;//过期时间
	private String groupBuyId;//团购ID
	private String hotelAddress;//酒店地址
	private String hotelId;//酒店ID
	private String hotelName;//酒店名称
	private String imageUrl;//酒店图片
	/**
	 * Both coordinates are strings; a caller that needs a map position must parse each, and a null
	 * or malformed value surfaces there, not when set.
	 */
	private String latitude;//酒店纬度
	private String longitude;//酒店经度
	/**
	 * Prices are text; computing a saving such as priceOriginal "200" minus priceNew "150" = 50
	 * requires parsing both first.
	 */
	private String priceNew;//现价
	private String priceOriginal;//原价
	private String sectionName;//地段名
	private String soldOut;//已购买人数
	private String summary;//摘要
	
	public String getAmountDiscount()
	{
		return amountDiscount;
	}
	public String getExpireTime()
	{
		return expireTime;
	}
	public String getExpireTimeDesc()
	{
		return expireTimeDesc;
	}
	public String getGroupBuyId()
	{
		return groupBuyId;
	}
	public String getHotelAddress()
	{
		return hotelAddress;
	}
	public String getHotelId()
	{
		return hotelId;
	}
	public String getHotelName()
	{
		return hotelName;
	}
	public String getImageUrl()
	{
		return imageUrl;
	}
	public String getLatitude()
	{
		return latitude;
	}
	public String getLongitude()
	{
		return longitude;
	}
	public String getPriceNew()
	{
		return priceNew;
	}
	public String getPriceOriginal()
	{
		return priceOriginal;
	}
	public String getSectionName()
	{
		return sectionName;
	}
	public String getSoldOut()
	{
		return soldOut;
	}
	public String getSummary()
	{
		return summary;
	}
	public void setAmountDiscount(String amountDiscount)
	{
		this.amountDiscount = amountDiscount;
	}
	public void setExpireTime(String expireTime)
	{
		this.expireTime = expireTime;
	}
	public void setExpireTimeDesc(String expireTimeDesc)
	{
		this.expireTimeDesc = expireTimeDesc;
	}
	public void setGroupBuyId(String groupBuyId)
	{
		this.groupBuyId = groupBuyId;
	}
	public void setHotelAddress(String hotelAddress)
	{
		this.hotelAddress = hotelAddress;
	}
	public void setHotelId(String hotelId)
	{
		this.hotelId = hotelId;
	}
	public void setHotelName(String hotelName)
	{
		this.hotelName = hotelName;
	}
	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}
	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}
	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}
	public void setPriceNew(String priceNew)
	{
		this.priceNew = priceNew;
	}
	public void setPriceOriginal(String priceOriginal)
	{
		this.priceOriginal = priceOriginal;
	}
	public void setSectionName(String sectionName)
	{
		this.sectionName = sectionName;
	}
	public void setSoldOut(String soldOut)
	{
		this.soldOut = soldOut;
	}
	public void setSummary(String summary)
	{
		this.summary = summary;
	}
	
	
}
