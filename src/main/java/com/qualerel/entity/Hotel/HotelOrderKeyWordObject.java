/*
 * Holds one keyword entry as ten strings, an id, name, type, member id, modify type, sort index,
 * version and the fields py, pyf and pys, with a getter and a setter for each; nothing is checked
 * or derived. It implements Serializable without a serialVersionUID, so the id is computed from
 * the class structure and any field change makes earlier serialized entries unreadable.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

public class HotelOrderKeyWordObject implements Serializable
{
	/**
	 * The sort index is text, so ordering by it as strings puts "10" ahead of "9"; parse it for
	 * numeric order.
	 */
	private String              hotSortIndex;

	private String              keywordId;

	private String              keywordName;

	private String              keywordType;

	private String              memberId;

	private String              modifyType;

	private String              py;

	private String              pyf;

	private String              pys;

	private String              version;

	public String getHotSortIndex()
	{
		return hotSortIndex;
	}

	public String getKeywordId()
	{
		return keywordId;
	}

	public String getKeywordName()
	{
		return keywordName;
	}

	public String getKeywordType()
	{
		return keywordType;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public String getModifyType()
	{
		return modifyType;
	}

	public String getPy()
	{
		return py;
	}

	public String getPyf()
	{
		return pyf;
	}

	public String getPys()
	{
		return pys;
	}

	public String getVersion()
	{
		return version;
	}

	public void setHotSortIndex(String hotSortIndex)
	{
		this.hotSortIndex = hotSortIndex;
	}

	public void setKeywordId(String keywordId)
	{
		this.keywordId = keywordId;
	}

	public void setKeywordName(String keywordName)
	{
		this.keywordName = keywordName;
	}

	public void setKeywordType(String keywordType)
	{
		this.keywordType = keywordType;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setModifyType(String modifyType)
	{
		this.modifyType = modifyType;
	}

	public void setPy(String py)
	{
		this.py = py;
	}

	public void setPyf(String pyf)
	{
		this.pyf = pyf;
	}

	public void setPys(String pys)
	{
		this.pys = pys;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

}
