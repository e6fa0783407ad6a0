/*
 * Holds one traffic note for a hotel as strings: a location name, a start point, how far it is and
 * how to get there, all set and read without checks. It is Serializable with a computed id;
 * HotelTrafficInfoObject has the same fields but is not Serializable.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店的交通信息
 */
public class HotelTrafficInfo implements Serializable
{
	private String locationName;
	private String startLocation;
	private String howFar;
	private String howToGetto;

	public String getHowFar()
	{
		return howFar;
	}

	public String getHowToGetto()
	{
		return howToGetto;
	}

	public String getLocationName()
	{
		return locationName;
	}

	public String getStartLocation()
	{
		return startLocation;
	}

	public void setHowFar(String howFar)
	{
		this.howFar = howFar;
	}

	public void setHowToGetto(String howToGetto)
	{
		this.howToGetto = howToGetto;
	}

	public void setLocationName(String locationName)
	{
		this.locationName = locationName;
	}

	public void setStartLocation(String startLocation)
	{
		this.startLocation = startLocation;
	}

}
