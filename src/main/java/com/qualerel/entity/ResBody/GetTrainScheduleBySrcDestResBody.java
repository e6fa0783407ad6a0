/*
 * Holds a schedule result with two strings, the query date and a train URL, plus one
 * TrainZZListObject.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Train.TrainZZListObject;

/**
 * 查直达
 * 
 */
public class GetTrainScheduleBySrcDestResBody {

	/**
	 * Each of the three fields is set on its own and stays null until its setter runs.
	 */
	private String queryDate;
	private String trainUrl;
	private TrainZZListObject zzTrainList;

	public String getQueryDate() {
		return queryDate;
	}

	public String getTrainUrl() {
		return trainUrl;
	}

	public TrainZZListObject getZzTrainList() {
		return zzTrainList;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	public void setTrainUrl(String trainUrl) {
		this.trainUrl = trainUrl;
	}

	public void setZzTrainList(TrainZZListObject zzTrainList) {
		this.zzTrainList = zzTrainList;
	}
}
