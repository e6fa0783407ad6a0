package com.qualerel.entity.ResBodyHotel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keyword tags of one search type (brands, business areas, landmarks...). A type answers either
 * with a flat tagInfoList or with groups in alltagsList.
 */
public class GetHotelSearchTypeResBody
{
	private ArrayList<TagInfo> tagInfoList;
	private ArrayList<Tags> alltagsList;

	public ArrayList<TagInfo> getTagInfoList()
	{
		return tagInfoList;
	}

	public ArrayList<Tags> getAlltagsList()
	{
		return alltagsList;
	}

	/**
	 * One tag. Two tags are equal when name, id and type are, so a keyword history holds each
	 * tag once.
	 */
	public static class TagInfo implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private String tagId;
		private String tagName;
		private String tagType;

		public String getTagId()
		{
			return tagId;
		}

		public String getTagName()
		{
			return tagName;
		}

		public String getTagType()
		{
			return tagType;
		}

		public void setTagName(String tagName)
		{
			this.tagName = tagName;
		}

		public void setTagType(String tagType)
		{
			this.tagType = tagType;
		}

		/** The name, as a filter list shows its options. */
		@Override
		public String toString()
		{
			return tagName;
		}

		@Override
		public boolean equals(Object o)
		{
			if (!(o instanceof TagInfo))
				return false;
			TagInfo other = (TagInfo) o;
			return same(tagName, other.tagName) && same(tagId, other.tagId) && same(tagType, other.tagType);
		}

		@Override
		public int hashCode()
		{
			return (tagName == null ? 0 : tagName.hashCode()) * 31 + (tagType == null ? 0 : tagType.hashCode());
		}

		private static boolean same(String a, String b)
		{
			return a == null ? b == null : a.equals(b);
		}
	}

	/**
	 * A named group of tags.
	 */
	public static class Tags implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private String tagsName;
		private ArrayList<TagInfo> tagInfoList;

		public String getTagsName()
		{
			return tagsName;
		}

		public ArrayList<TagInfo> getTagInfoList()
		{
			return tagInfoList;
		}
	}
}
