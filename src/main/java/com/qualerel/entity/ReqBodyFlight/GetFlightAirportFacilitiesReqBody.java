/*
 * Carries one airportId string; the getter returns null until setAirportId runs.
 */
package com.qualerel.entity.ReqBodyFlight;

public class GetFlightAirportFacilitiesReqBody {

	private String airportId;

	public String getAirportId() {
		return airportId;
	}
	public void setAirportId(String airportId) {
		this.airportId = airportId;
	}
}
