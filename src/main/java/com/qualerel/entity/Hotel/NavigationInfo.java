package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * One destination shown on the navigation map: its position (degrees) and its name.
 */
public class NavigationInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	public double lat;
	public double lon;
	public String name;

	public NavigationInfo(double lat, double lon, String name)
	{
		this.lat = lat;
		this.lon = lon;
		this.name = name;
	}
}
