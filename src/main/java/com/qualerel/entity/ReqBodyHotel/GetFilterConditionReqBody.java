/*
 * Request body pairing a city id with areaTypeList, which is a single String rather than a
 * collection.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetFilterConditionReqBody
{
	private String cityId;
	private String areaTypeList;

	public void setCityId(String cityId)
	{
		this.cityId = cityId;
	}

	public void setAreaTypeList(String areaTypeList)
	{
		this.areaTypeList = areaTypeList;
	}
}
