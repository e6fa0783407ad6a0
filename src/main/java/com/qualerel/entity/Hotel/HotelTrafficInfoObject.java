/*
 * Holds the same four traffic strings as HotelTrafficInfo but does not implement Serializable, so
 * an instance inside a serialized object graph throws NotSerializableException.
 */
package com.qualerel.entity.Hotel;

/**
 * 酒店的交通信息
 */
public class HotelTrafficInfoObject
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
