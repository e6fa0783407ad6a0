/*
 * Holds two lists from the reply body: recModelList of RecModelListResBody tiles and
 * recProjectNowList of RecProjectNowListResBody rows, each row nesting its own detail list.
 */
package com.qualerel.entity.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of GetRecommendIndex: the featured tiles and the recommendation rows.
 */
public class HomeRecommendResList implements Serializable {
	/**
	 * Either list is null when the reply omits it, so check before reading its size.
	 */
	private ArrayList<RecModelListResBody> recModelList;
	private ArrayList<RecProjectNowListResBody> recProjectNowList;

	public ArrayList<RecModelListResBody> getRecModelList() {
		return recModelList;
	}

	public void setRecModelList(ArrayList<RecModelListResBody> recModelList) {
		this.recModelList = recModelList;
	}

	public ArrayList<RecProjectNowListResBody> getRecProjectNowList() {
		return recProjectNowList;
	}

	public void setRecProjectNowList(ArrayList<RecProjectNowListResBody> recProjectNowList) {
		this.recProjectNowList = recProjectNowList;
	}
}
