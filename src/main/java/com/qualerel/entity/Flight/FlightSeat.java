package com.qualerel.entity.Flight;

import java.io.Serializable;

/**
 * One row of the seat map: info is the row text, e.g. "Rows:31,LC:!,L:=,RG:*".
 */
public class FlightSeat implements Serializable {

	private String info;

	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
}
