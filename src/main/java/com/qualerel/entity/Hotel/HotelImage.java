/*
 * Holds one picture record as plain strings set and read through paired accessors; toString yields
 * the picture address, so the object can be shown directly wherever text is expected.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * Hotel的图片相关类
 */
public class HotelImage implements Serializable
{
	/**
	 * Fixed serialization id: keep it as it is so previously serialized images still deserialize
	 * after compatible field edits.
	 */
	private static final long	serialVersionUID	= 8394320132381162246L;

	private String				labelType;

	private String				labelId;

	private String				memberId;

	private String				name;
	// 图片地址
	private String				url;
	// 图片顺序
	private String				order;

	private String				photoId;

	public String getLabelId()
	{
		return labelId;
	}

	public String getLabelType()
	{
		return labelType;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public String getName()
	{
		return name;
	}

	public String getOrder()
	{
		return order;
	}

	public String getPhotoId()
	{
		return photoId;
	}

	public String getUrl()
	{
		return url;
	}

	public void setLabelId(String labelId)
	{
		this.labelId = labelId;
	}

	public void setLabelType(String labelType)
	{
		this.labelType = labelType;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOrder(String order)
	{
		this.order = order;
	}

	public void setPhotoId(String photoId)
	{
		this.photoId = photoId;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * 返回图片地址
	 */
	@Override
	public String toString()
	{
		// Returns null when no url has been set.
		return getUrl();
	}
}
