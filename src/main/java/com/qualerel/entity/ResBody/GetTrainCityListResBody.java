/*
 * Pairs a data version string with the train city tags. The tag list starts as an empty ArrayList
 * and only becomes null if the setter is given null, while dataVersion starts null.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Train.TrainCityListObject;

import java.util.ArrayList;

public class GetTrainCityListResBody {
	private String dataVersion;
	private ArrayList<TrainCityListObject> trainCityTags = new ArrayList<TrainCityListObject>();

	public String getDataVersion() {
		return dataVersion;
	}

	public ArrayList<TrainCityListObject> getTrainCityTags() {
		return trainCityTags;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setTrainCityTags(ArrayList<TrainCityListObject> trainCityTags) {
		this.trainCityTags = trainCityTags;
	}
}
