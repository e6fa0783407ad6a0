/*
 * Wraps one TrainCZObject in the field zdTrainList, null until set.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Train.TrainCZObject;

public class GetTrainScheduleBySrcResBody  {
	private TrainCZObject zdTrainList;

	public TrainCZObject getZdTrainList() {
		return zdTrainList;
	}

	public void setZdTrainList(TrainCZObject zdTrainList) {
		this.zdTrainList = zdTrainList;
	}
}
