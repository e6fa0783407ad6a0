package com.qualerel.entity.Train;

import java.io.Serializable;

/**
 * A train number or station name for the search suggestions.
 */
public class TrainNosItemObject implements Serializable {
	private String item;

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}
}
