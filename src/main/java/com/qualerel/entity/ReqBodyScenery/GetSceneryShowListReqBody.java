/*
 * Holds the scenery ID, calendar price ID and travel date for a show list request. The class
 * implements Serializable and stores the date as an unparsed string.
 */
package com.qualerel.entity.ReqBodyScenery;

import java.io.Serializable;

public class GetSceneryShowListReqBody implements Serializable {
	//POST	景区ID
	private String sceneryId;
	//POST	日历id
	private String priceId;
	//POST	游玩时间
	private String travelDate;
	
	public String getSceneryId() {
		return sceneryId;
	}
	public String getPriceId() {
		return priceId;
	}
	public String getTravelDate() {
		return travelDate;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}
	
}
