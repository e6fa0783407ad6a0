// Stand-in for the Baidu map SDK's MKWalkingRouteResult: the plans a walking search found.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKWalkingRouteResult {
	final ArrayList<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

	public int getNumPlan() {
		return plans.size();
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
