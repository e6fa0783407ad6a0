/*
 * Holds one row of a hotel search result as strings: identity, name, image path, lowest price and
 * lpCurr, comment score and count, city and section, address, distance, coordinates, and further
 * text fields. The two list comparators in this package read distance and lowestPrice and parse
 * each with Float.parseFloat, so those fields must hold numeric text on every item of a list being
 * sorted. The other fields are only stored and returned.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

public class HotelListItemObject implements Serializable
{



	/**
	 * Fixed serialization id; keep it when editing fields so serialized list items stay readable.
	 */
	private static final long	serialVersionUID	= -6848818178628937764L;


	private String              hotelId;

	private String              hotelName;

	private String              imagePath;

	/**
	 * Sorted on by HotelListItemPriceComparator, so for sorting it must hold text such as "158" or
	 * "158.5", never null.
	 */
	private String              lowestPrice;

	private String              lpCurr;

	/**
	 * Score and count arrive as text; any averaging or display math must parse them first.
	 */
	private String              avgCmtScore;

	private String              commentNum;

	private String              cityId;

	private String              cityName;

	private String              sectionId;

	private String              sectionName;

	private String              address;

	/**
	 * Sorted on by HotelListItemDistanceComparator as a float, so "12" ranks above "9.5" there
	 * even though it comes first when compared as strings.
	 */
	private String              distance;			// 距离

	private String              longitude;

	private String              latitude;


	/**
	 * Typed as String like every other field here, so callers compare its text; there is no
	 * boolean form.
	 */
	private String              isReturnCash;

	private String              fullRoom;

	private String              bdName;

	private String              limitBuy;

	private String              tagST;

	private String              zx;

	private String              hasHR;

	private String              hasMNR;

	private String              haveAdsl;

	/**
	 * Star level is held as text; ordering by it would need the same parse step the comparators
	 * use for price and distance.
	 */
	private String              hotelStar;	// 星级

	private String              havePark;

	public String               getAddress()
	{
		return address;
	}

	public String               getAvgCmtScore()
	{
		return avgCmtScore;
	}

	public String               getBdName()
	{
		return bdName;
	}


	public String               getCityId()
	{
		return cityId;
	}

	public String               getCityName()
	{
		return cityName;
	}

	public String               getCommentNum()
	{
		return commentNum;
	}

	/**
	 * Returns the raw stored text; the distance comparator parses it on every comparison, so one
	 * bad value anywhere in the list fails the sort.
	 */
	public String               getDistance()
	{
		return distance;
	}

	public String               getFullRoom()
	{
		return fullRoom;
	}

	public String               getHasHR()
	{
		return hasHR;
	}

	public String               getHasMNR()
	{
		return hasMNR;
	}

	public String               getHaveAdsl()
	{
		return haveAdsl;
	}

	public String               getHavePark()
	{
		return havePark;
	}

	public String               getHotelId()
	{
		return hotelId;
	}

	public String               getHotelName()
	{
		return hotelName;
	}

	public String               getHotelStar()
	{
		return hotelStar;
	}

	public String               getImagePath()
	{
		return imagePath;
	}

	public String               getIsReturnCash()
	{
		return isReturnCash;
	}

	public String  				getLatitude()
	{
		return latitude;
	}


	public String               getLimitBuy()
	{
		return limitBuy;
	}

	public String               getLongitude()
	{
		return longitude;
	}

	/**
	 * Returns the raw text that the price comparator parses; null here makes Float.parseFloat
	 * throw.
	 */
	public String               getLowestPrice()
	{
		return lowestPrice;
	}

	public String               getLpCurr()
	{
		return lpCurr;
	}

	public String               getSectionId()
	{
		return sectionId;
	}

	public String               getSectionName()
	{
		return sectionName;
	}

	public String               getTagST()
	{
		return tagST;
	}

	public String               getZx()
	{
		return zx;
	}

	public void                 setAddress(String address)
	{
		this.address = address;
	}

	public void                 setAvgCmtScore(String avgCmtScore)
	{
		this.avgCmtScore = avgCmtScore;
	}

	public void                 setBdName(String bdName)
	{
		this.bdName = bdName;
	}


	public void                 setCityId(String cityId)
	{
		this.cityId = cityId;
	}

	public void                 setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public void                 setCommentNum(String commentNum)
	{
		this.commentNum = commentNum;
	}

	/**
	 * Stores the text as given; nothing checks that it parses, so bad input surfaces only when a
	 * list is sorted by distance.
	 */
	public void                 setDistance(String distance)
	{
		this.distance = distance;
	}

	public void                 setFullRoom(String fullRoom)
	{
		this.fullRoom = fullRoom;
	}

	public void                 setHasHR(String hasHR)
	{
		this.hasHR = hasHR;
	}

	public void                 setHasMNR(String hasMNR)
	{
		this.hasMNR = hasMNR;
	}

	public void                 setHaveAdsl(String haveAdsl)
	{
		this.haveAdsl = haveAdsl;
	}

	public void                 setHavePark(String havePark)
	{
		this.havePark = havePark;
	}

	public void                 setHotelId(String hotelId)
	{
		this.hotelId = hotelId;
	}

	public void                 setHotelName(String hotelName)
	{
		this.hotelName = hotelName;
	}

	public void                 setHotelStar(String hotelStar)
	{
		this.hotelStar = hotelStar;
	}

	public void                 setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public void                 setIsReturnCash(String isReturnCash)
	{
		this.isReturnCash = isReturnCash;
	}

	public void                 setLatitude(String latitude)
	{
		this.latitude = latitude;
	}

	public void                 setLimitBuy(String limitBuy)
	{
		this.limitBuy = limitBuy;
	}

	public void                 setLongitude(String longitude)
	{
		this.longitude = longitude;
	}

	/**
	 * Same as setDistance but for price: no check here, and a bad value fails later in
	 * HotelListItemPriceComparator.
	 */
	public void                 setLowestPrice(String lowestPrice)
	{
		this.lowestPrice = lowestPrice;
	}

	public void                 setLpCurr(String lpCurr)
	{
		this.lpCurr = lpCurr;
	}

	public void                 setSectionId(String sectionId)
	{
		this.sectionId = sectionId;
	}

	public void                 setSectionName(String sectionName)
	{
		this.sectionName = sectionName;
	}

	public void                 setTagST(String tagST)
	{
		this.tagST = tagST;
	}

	public void                 setZx(String zx)
	{
		this.zx = zx;
	}

}
