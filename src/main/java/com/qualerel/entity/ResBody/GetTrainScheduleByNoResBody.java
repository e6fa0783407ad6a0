/*
 * Wraps one CCTrainListObject rather than a list. The field stays null until it is set.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Train.CCTrainListObject;

/**
 * 按车次查询
 * 
 */
public class GetTrainScheduleByNoResBody {
	private CCTrainListObject ccTrainList;

	public CCTrainListObject getCcTrainList() {
		return ccTrainList;
	}

	public void setCcTrainList(CCTrainListObject ccTrainList) {
		this.ccTrainList = ccTrainList;
	}
}
