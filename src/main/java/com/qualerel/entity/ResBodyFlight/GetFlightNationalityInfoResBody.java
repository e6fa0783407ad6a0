/*
 * Wraps the list of countries used for international flights in a Serializable bean.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightNationalityInfoObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * GetFlightNationalityInfo 获取国际国家三字信息
 * @see FlightNationalityInfoObject 国家列表信息
 */
public class GetFlightNationalityInfoResBody implements Serializable {
	/**
	 * Starts empty. Its accessors are getCountryList and setCountryList, whose names differ from
	 * the field, so JavaBeans introspection sees a property named countryList, not
	 * interFlightCountryList.
	 */
	private ArrayList<FlightNationalityInfoObject> interFlightCountryList = new ArrayList<FlightNationalityInfoObject>();
	
	public ArrayList<FlightNationalityInfoObject> getCountryList() {
		return interFlightCountryList;
	}

	public void setCountryList(
			ArrayList<FlightNationalityInfoObject> interFlightCountryList) {
		this.interFlightCountryList = interFlightCountryList;
	}
}
