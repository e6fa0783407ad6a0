/*
 * Serializable request body with a single line id property and no checks on it.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

public class GetSelfTripPlayReqBody implements Serializable {
	private String lineId;

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}
}
