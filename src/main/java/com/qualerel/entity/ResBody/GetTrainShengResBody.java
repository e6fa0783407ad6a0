/*
 * Carries an ArrayList of TrainShengObject entries, which stays null until the setter stores a
 * list.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Train.TrainShengObject;

import java.util.ArrayList;

public class GetTrainShengResBody {

	private ArrayList<TrainShengObject> trainSheng;

	public ArrayList<TrainShengObject> getTrainSheng() {
		return trainSheng;
	}

	public void setTrainSheng(ArrayList<TrainShengObject> trainSheng) {
		this.trainSheng = trainSheng;
	}

}
