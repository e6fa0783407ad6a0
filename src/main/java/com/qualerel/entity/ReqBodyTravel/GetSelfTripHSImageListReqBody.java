/*
 * Holds resIds, resTp and tcIds as single strings for a self-trip image list request; nothing here
 * splits or joins them, so several ids must arrive as one string.
 */
package com.qualerel.entity.ReqBodyTravel;

/**
 * @文件：GetSelfTripHSImageListReqBody.java
 * @说明：获取自由行图片列表
 */

public class GetSelfTripHSImageListReqBody {

	public String getResIds() {
		return resIds;
	}

	public String getResTp() {
		return resTp;
	}

	public String getTcIds() {
		return tcIds;
	}

	public void setResIds(String resIds) {
		this.resIds = resIds;
	}

	public void setResTp(String resTp) {
		this.resTp = resTp;
	}

	public void setTcIds(String tcIds) {
		this.tcIds = tcIds;
	}

	private String resIds;
	private String resTp;
	private String tcIds;

}
