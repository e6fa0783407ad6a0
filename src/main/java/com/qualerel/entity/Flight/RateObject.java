/*
 * Carries statistics for one flight keyed by flightNo: a cancellation rate, three delay rates, an
 * on-time rate and its update value, all kept as strings exactly as supplied, with no parsing or
 * range checks.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class RateObject implements Serializable
{
	private String CancleRate;
	private String Delay1Rate;
	private String Delay2Rate;
	private String Delay3Rate;
	private String flightNo;
	private String OnTimeRate;
	private String OnTimeUpdate;
	public String getCancleRate()
	{
		return CancleRate;
	}
	public String getDelay1Rate()
	{
		return Delay1Rate;
	}
	public String getDelay2Rate()
	{
		return Delay2Rate;
	}
	public String getDelay3Rate()
	{
		return Delay3Rate;
	}
	public String getFlightNo()
	{
		return flightNo;
	}
	public String getOnTimeRate()
	{
		return OnTimeRate;
	}
	public String getOnTimeUpdate()
	{
		return OnTimeUpdate;
	}
	/**
	 * Assigns without this. because the lowercase parameter does not shadow the capitalized field;
	 * renaming the parameter to CancleRate would make this a self-assignment that leaves the field
	 * null, and the other capitalized setters work the same way.
	 */
	public void setCancleRate(String cancleRate)
	{
		CancleRate = cancleRate;
	}
	public void setDelay1Rate(String delay1Rate)
	{
		Delay1Rate = delay1Rate;
	}
	public void setDelay2Rate(String delay2Rate)
	{
		Delay2Rate = delay2Rate;
	}
	public void setDelay3Rate(String delay3Rate)
	{
		Delay3Rate = delay3Rate;
	}
	public void setFlightNo(String flightNo)
	{
		this.flightNo = flightNo;
	}
	public void setOnTimeRate(String onTimeRate)
	{
		OnTimeRate = onTimeRate;
	}
	public void setOnTimeUpdate(String onTimeUpdate)
	{
		OnTimeUpdate = onTimeUpdate;
	}
	
	
}
