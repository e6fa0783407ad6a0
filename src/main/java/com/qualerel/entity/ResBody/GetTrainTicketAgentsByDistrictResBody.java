/*
 * Wraps one TrainSPDListObject in the field trainWicketList, which stays null until set.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Train.TrainSPDListObject;

public class GetTrainTicketAgentsByDistrictResBody {
	private TrainSPDListObject trainWicketList;

	public TrainSPDListObject getTrainWicketList() {
		return trainWicketList;
	}

	public void setTrainWicketList(TrainSPDListObject trainWicketList) {
		this.trainWicketList = trainWicketList;
	}
}
