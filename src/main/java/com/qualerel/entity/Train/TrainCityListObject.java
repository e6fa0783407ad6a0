/*
 * Groups TrainCityObject entries under one title string.
 */
package com.qualerel.entity.Train;

import java.util.ArrayList;

/**
 * Not Serializable, although its TrainCityObject elements are.
 */
public class TrainCityListObject {
	private String title;
	/**
	 * Starts as an empty list, so the getter is non-null until setTrainCityList replaces it; the
	 * getter returns the live list.
	 */
	private ArrayList<TrainCityObject> trainCityList = new ArrayList<TrainCityObject>();

	public String getTitle() {
		return title;
	}

	public ArrayList<TrainCityObject> getTrainCityList() {
		return trainCityList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTrainCityList(ArrayList<TrainCityObject> trainCityList) {
		this.trainCityList = trainCityList;
	}
	
}
