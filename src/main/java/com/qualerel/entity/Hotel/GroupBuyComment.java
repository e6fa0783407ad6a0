package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * One review of a group-buy deal. overallRating is "1" good, "2" medium, "3" bad.
 */
public class GroupBuyComment implements Serializable
{
	private String content;
	private String createDate;
	private String creator;
	private String overallRating;

	public String getContent()
	{
		return content;
	}

	public String getCreateDate()
	{
		return createDate;
	}

	public String getCreator()
	{
		return creator;
	}

	public String getOverallRating()
	{
		return overallRating;
	}
}
