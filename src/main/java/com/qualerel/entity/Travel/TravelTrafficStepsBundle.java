/*
 * Serializable description of one route: start, destination, distance, time and an ordered list of
 * step strings. Only the step list has an initial value; the other fields stay null until they are
 * set.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelTrafficStepsBundle implements Serializable {

	private String dest;
	private String distance;

	private String start;
	/**
	 * Starts as an empty list. The getter returns this same list, so steps added by a caller land
	 * in this object, and setStepList replaces it outright, with null allowed.
	 */
	private ArrayList<String> stepList = new ArrayList<String>();
	private String time;

	public String getDest() {
		return dest;
	}

	public String getDistance() {
		return distance;
	}

	public String getStart() {
		return start;
	}

	public ArrayList<String> getStepList() {
		return stepList;
	}

	public String getTime() {
		return time;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public void setStepList(ArrayList<String> stepList) {
		this.stepList = stepList;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
