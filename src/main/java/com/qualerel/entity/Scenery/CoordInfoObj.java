package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * Coordinates of a scenic spot and the system they are given in.
 */
public class CoordInfoObj implements Serializable {

	private String coordType;
	private String latitude;
	private String longitude;

	public String getCoordType() {
		return coordType;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
