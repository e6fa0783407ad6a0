package com.qualerel.train.flight.dynamic;

import java.io.Serializable;

/**
 * One row of the flight-status list: the flight, its airline, the two airports, the planned
 * times and the status. It is handed to the detail screen as the "other" extra.
 */
class FlightDynamicRow implements Serializable {
	String flightNo;
	String airline;
	String airlineCode;
	String departAirport;
	String arriveAirport;
	String departTime;
	String arriveTime;
	String status;
}
