/*
 * Holds one keyword type for hotel search as an id string and a name string, with plain accessors.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店的关键词搜索信息
 */
public class HotelSearchKeyword implements Serializable
{
	/**
	 * Fixed serialization id, so serialized keyword types survive compatible edits; change it only
	 * to reject earlier data.
	 */
	private static final long serialVersionUID = 8092017346522928624L;

	private String hotelsearchKeywordTypeId;
	private String hotelsearchKeywordTypeName;

	public String getHotelsearchKeywordTypeId()
	{
		return hotelsearchKeywordTypeId;
	}

	public String getHotelsearchKeywordTypeName()
	{
		return hotelsearchKeywordTypeName;
	}

	public void setHotelsearchKeywordTypeId(String hotelsearchKeywordTypeId)
	{
		this.hotelsearchKeywordTypeId = hotelsearchKeywordTypeId;
	}

	public void setHotelsearchKeywordTypeName(String hotelsearchKeywordTypeName)
	{
		this.hotelsearchKeywordTypeName = hotelsearchKeywordTypeName;
	}

}
