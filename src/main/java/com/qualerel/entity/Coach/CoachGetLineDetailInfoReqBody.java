/*
 * Holds only a lineId, which can be set but has no getter.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 汽车票API 获取班次详情
 */

public class CoachGetLineDetailInfoReqBody implements Serializable {
	private String lineId;// 班次ID

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}
}
