/*
 * Serializable tally of adults, children and infants, with a seat count and a list of passenger
 * names. The counts start at zero and are stored exactly as given, without being compared with
 * each other or with the list.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PassengerCount implements Serializable {
	private int adults = 0;
	private int children = 0;
	private int infants = 0;
	private int seatCount = 0;
	private String note = "";
	private ArrayList<String> passengerNames = new ArrayList();

	public int getAdults() {
		return this.adults;
	}

	/**
	 * Replaces the list reference rather than copying it, so later changes to the caller's list
	 * show through getPassengerNames.
	 */
	public void setPassengerNames(ArrayList<String> passengerNames) {
		this.passengerNames = passengerNames;
	}

	public void setAdults(int adults) {
		this.adults = adults;
	}

	public int getChildren() {
		return this.children;
	}

	public void setChildren(int children) {
		this.children = children;
	}

	public int getInfants() {
		return this.infants;
	}

	public void setInfants(int infants) {
		this.infants = infants;
	}

	public int getSeatCount() {
		return this.seatCount;
	}

	public void setSeatCount(int seatCount) {
		this.seatCount = seatCount;
	}

	public ArrayList<String> getPassengerNames() {
		return this.passengerNames;
	}
}
