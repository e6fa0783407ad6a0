// Stand-in for the Baidu map SDK's MKRoute: a route's steps and its length in metres.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKRoute {
	private final int distance;
	private final ArrayList<MKStep> steps = new ArrayList<MKStep>();

	MKRoute(int distance, MKStep... steps) {
		this.distance = distance;
		for (MKStep step : steps) {
			this.steps.add(step);
		}
	}

	public int getDistance() {
		return distance;
	}

	public int getNumSteps() {
		return steps.size();
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}
}
