/*
 * Wraps the trainWicketInfo list of TrainSPDItemObject records; the field starts null and both
 * accessors pass the list by reference.
 */
package com.qualerel.entity.Train;

import java.util.ArrayList;

public class TrainSPDListObject {
	private ArrayList<TrainSPDItemObject> trainWicketInfo;

	public ArrayList<TrainSPDItemObject> getTrainWicketInfo() {
		return trainWicketInfo;
	}

	public void setTrainWicketInfo(ArrayList<TrainSPDItemObject> trainWicketInfo) {
		this.trainWicketInfo = trainWicketInfo;
	}

}
