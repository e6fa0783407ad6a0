package com.qualerel.entity.ReqBodyScenery;

/**
 * Request body of the traffic tools a comment can name for the scenery of an order.
 */
public class GetTrafficToolReqBody {

	private String sceneryId;

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
}
