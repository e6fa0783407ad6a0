/*
 * Wraps one list of HotelTrafficInfoObject entries.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelTrafficInfoObject;

import java.util.ArrayList;

public class GetHotelTrafficResBody {

	/**
	 * Package-private, so classes in this package can read or replace it without going through the
	 * accessors.
	 */
	ArrayList<HotelTrafficInfoObject> trafficInfo;

	public ArrayList<HotelTrafficInfoObject> getTrafficInfo() {
		return trafficInfo;
	}

	public void setTrafficInfo(ArrayList<HotelTrafficInfoObject> trafficInfo) {
		this.trafficInfo = trafficInfo;
	}

}
