/*
 * Carries the hotels recommended for a scenic spot as one list, null until set and returned as the
 * same instance the setter received.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.RecommendHotel;

import java.util.ArrayList;

/**
 * [新] 景点推荐酒店 响应 Body
 */
public class GetRecommendHotelBySceneryResBody{

	private ArrayList<RecommendHotel> recHotelList;

	public ArrayList<RecommendHotel> getRecHotelList() {
		return recHotelList;
	}

	public void setRecHotelList(ArrayList<RecommendHotel> recHotelList) {
		this.recHotelList = recHotelList;
	}

}
