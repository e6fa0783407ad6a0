/*
 * Holds a member's favorite scenery entries as a list of SceneryFavariteObject, null until the
 * setter stores a list.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Scenery.SceneryFavariteObject;

import java.util.ArrayList;

public class GetMembershipSceneryFavariteResBody {
	private ArrayList<SceneryFavariteObject> sceneryFavariteList;

	public ArrayList<SceneryFavariteObject> getSceneryFavariteList() {
		return sceneryFavariteList;
	}

	public void setSceneryFavariteList(
			ArrayList<SceneryFavariteObject> sceneryFavariteList) {
		this.sceneryFavariteList = sceneryFavariteList;
	}

}
