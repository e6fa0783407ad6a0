/*
 * Pairs a data version string with a list of train number items. Both fields start null and are
 * read and written only through plain getters and setters.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.Train.TrainNosItemObject;

import java.util.ArrayList;

public class GetACTrainNosResBody {
	private String dataVersion;
	/**
	 * Stored as handed to the setter, with no copy or check.
	 */
	private ArrayList<TrainNosItemObject> itemList;

	public String getDataVersion() {
		return dataVersion;
	}

	public ArrayList<TrainNosItemObject> getItemList() {
		return itemList;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setItemList(ArrayList<TrainNosItemObject> itemList) {
		this.itemList = itemList;
	}
}
