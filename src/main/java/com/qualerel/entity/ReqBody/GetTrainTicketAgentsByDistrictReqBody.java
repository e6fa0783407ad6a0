/*
 * A Serializable body that holds one districtId string, which can be set but not read back.
 */
package com.qualerel.entity.ReqBody;

import java.io.Serializable;

/**
 * 根据区县获取火车票代售点
 */

public class GetTrainTicketAgentsByDistrictReqBody implements Serializable {
	private String districtId;// 区县ID

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}
}
