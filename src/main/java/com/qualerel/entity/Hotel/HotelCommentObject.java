package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * One hotel review. overallRating is "1" good, "2" medium, "3" bad; dPPoints is the score and dpPrice the reward, both numeric text.
 */
public class HotelCommentObject implements Serializable
{
	private String content;
	private String createDate;
	private String overallRating;
	private String roomType;
	private String dPPoints;
	private String dpPrice;

	public String getContent()
	{
		return content;
	}

	public String getCreateDate()
	{
		return createDate;
	}

	public String getOverallRating()
	{
		return overallRating;
	}

	public String getRoomType()
	{
		return roomType;
	}

	public String getdPPoints()
	{
		return dPPoints;
	}

	public String getdpPrice()
	{
		return dpPrice;
	}
}
