/*
 * Serializable holder for recommended search keywords; the list starts empty, so a response built
 * without the setter still yields an empty list rather than null.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.TravelSearchKeyWordObjecct;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取搜索关键词
 * 
 */
public class GetSelfTripKeywordRecommendResBody implements Serializable {

	private ArrayList<TravelSearchKeyWordObjecct> keywordRecommendList = new ArrayList<TravelSearchKeyWordObjecct>();

	public ArrayList<TravelSearchKeyWordObjecct> getKeywordRecommendList() {
		return keywordRecommendList;
	}

	public void setKeywordRecommendList(ArrayList<TravelSearchKeyWordObjecct> keywordRecommendList) {
		this.keywordRecommendList = keywordRecommendList;
	}
}
