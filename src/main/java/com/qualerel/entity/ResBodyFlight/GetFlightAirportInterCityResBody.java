/*
 * Carries the international airport city list together with its data version string.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightInterCityObject;

import java.util.ArrayList;

/**
 * 获取国际三字机场列表(GetFlightAirportInterCity)
 */
public class GetFlightAirportInterCityResBody {

	/**
	 * Starts as an empty list, unlike the list in GetFlightAirportCityResBody. Callers can iterate
	 * without a null check unless a setter passes null, and the getter returns this same list.
	 */
	private ArrayList<FlightInterCityObject> interFlightCityInfoList = new ArrayList<FlightInterCityObject>();
	private String dataVersion;// 数据版本

	public String getDataVersion() {
		return dataVersion;
	}

	public ArrayList<FlightInterCityObject> getInterFlightCityInfoList() {
		return interFlightCityInfoList;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setInterFlightCityInfoList(
			ArrayList<FlightInterCityObject> interFlightCityInfoList) {
		this.interFlightCityInfoList = interFlightCityInfoList;
	}

}
