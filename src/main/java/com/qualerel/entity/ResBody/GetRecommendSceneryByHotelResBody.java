/*
 * Wraps the recommended scenery list as RecScenery entries, null until set.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Scenery.RecScenery;

import java.util.ArrayList;

public class GetRecommendSceneryByHotelResBody {
	private ArrayList<RecScenery> recSceneryList;

	public ArrayList<RecScenery> getRecSceneryList() {
		return recSceneryList;
	}

	public void setRecSceneryList(ArrayList<RecScenery> recSceneryList) {
		this.recSceneryList = recSceneryList;
	}

}
