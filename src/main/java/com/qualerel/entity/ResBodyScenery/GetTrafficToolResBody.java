/*
 * Wraps one list of transport entries behind a getter and setter, with no default list.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.TrafficToolListObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 交通工具
 * 
 *
 */
public class GetTrafficToolResBody implements Serializable {

	private ArrayList<TrafficToolListObject> trafficToolList;

	/**
	 * Returns the held list reference, so a caller's changes to it affect this object; null until
	 * set.
	 */
	public ArrayList<TrafficToolListObject> getTrafficToolList() {
		return trafficToolList;
	}

	public void setTrafficToolList(ArrayList<TrafficToolListObject> trafficToolList) {
		this.trafficToolList = trafficToolList;
	}

}
