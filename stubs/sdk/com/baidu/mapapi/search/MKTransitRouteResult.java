// Stand-in for the Baidu map SDK's MKTransitRouteResult: the plans a transit search found.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKTransitRouteResult {
	final ArrayList<MKTransitRoutePlan> plans = new ArrayList<MKTransitRoutePlan>();

	public int getNumPlan() {
		return plans.size();
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
