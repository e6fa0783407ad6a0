package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * The gift of a price policy: presentFlag "1" when there is one, shown from startTime to endTime.
 */
public class HotelPresent implements Serializable
{
	private String presentFlag;
	private String startTime;
	private String endTime;
	private String description;

	public String getPresentFlag()
	{
		return presentFlag;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public String getDescription()
	{
		return description;
	}
}
