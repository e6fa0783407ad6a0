package com.qualerel.util;

import com.qualerel.entity.Flight.FlightCityObject;

import java.util.Comparator;

/**
 * Orders hot flight cities by their hot rank ("1" first); a rank that is not a number goes last.
 */
public class FlightCityHotComparator implements Comparator<FlightCityObject> {

	@Override
	public int compare(FlightCityObject a, FlightCityObject b) {
		return rank(a) - rank(b);
	}

	private static int rank(FlightCityObject city) {
		try {
			return Integer.parseInt(city.getHot().trim());
		} catch (Exception e) {
			return Integer.MAX_VALUE / 2;
		}
	}
}
