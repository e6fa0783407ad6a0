/*
 * Wraps one scenery ID, a field named sceneryid in lower case, for hotel recommendations.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetRecommendHotelBySceneryReqBody {
	//景点id
	private String sceneryid;

	public String getSceneryid() {
		return sceneryid;
	}

	public void setSceneryid(String sceneryid) {
		this.sceneryid = sceneryid;
	}
}
