/*
 * Holds a hotel city's cId, name, pinyin forms, cType, kId, sName and sort key as strings. Its
 * equals compares only kId and cType and ignores cId and cName, so two different cities with the
 * same kId and cType count as equal.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

public class HotelCityObject implements Serializable
{
	private String cId; // 城市id
	private String cName; // 城市名称
	private String cPY; // 拼音全称
	private String cType; // 城市的行政等级
	private String kId; // 所属省份编号
	private String cPYS; // 拼音缩写
	private String sName;
	private String sortId;

	public HotelCityObject()
	{

	}

	/**
	 * Requires the other object to be a HotelCityObject, then compares kId and cType with
	 * null-aware checks, where a null field matches only another null. Example: kId "1" and cType
	 * "2" on both sides gives true whatever cId or cName each holds.
	 */
	@Override
	public boolean equals(Object o)
	{
		return (o instanceof HotelCityObject)
				&& (kId == null ? ((HotelCityObject) o).getkId() == null : kId.equals(((HotelCityObject) o).getkId()))
				&& (cType == null ? ((HotelCityObject) o).getcType() == null : cType.equals(((HotelCityObject) o).getcType()));
	}

	public String getSortId()
	{
		return sortId;
	}

	public String getcId()
	{
		return cId;
	}

	public String getcName()
	{
		return cName;
	}

	public String getcPY()
	{
		return cPY;
	}

	public String getcPYS()
	{
		return cPYS;
	}

	public String getcType()
	{
		return cType;
	}

	public String getkId()
	{
		return kId;
	}

	public String getsName()
	{
		return sName;
	}

	public void setSortId(String sortId)
	{
		this.sortId = sortId;
	}

	public void setcId(String cId)
	{
		this.cId = cId;
	}

	public void setcName(String cName)
	{
		this.cName = cName;
	}

	public void setcPY(String cPY)
	{
		this.cPY = cPY;
	}

	public void setcPYS(String cPYS)
	{
		this.cPYS = cPYS;
	}

	public void setcType(String cType)
	{
		this.cType = cType;
	}

	public void setkId(String kId)
	{
		this.kId = kId;
	}

	public void setsName(String sName)
	{
		this.sName = sName;
	}

}
