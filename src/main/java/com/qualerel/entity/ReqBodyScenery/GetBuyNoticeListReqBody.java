/*
 * Wraps the single scenery ID sent when asking for a scenic spot's buy notice list.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetBuyNoticeListReqBody {
	private String sceneryId;//景区ID

	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
}
