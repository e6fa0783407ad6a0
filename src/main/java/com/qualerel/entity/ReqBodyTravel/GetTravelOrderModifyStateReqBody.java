/*
 * Carries one customerSerialId string for a travel order modify state request; it stays null until
 * set and is stored without checks.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * @说明：自由行：获取订单修改状态
 */
public class GetTravelOrderModifyStateReqBody implements Serializable {
	private String customerSerialId;

	public String getCustomerSerialId() {
		return customerSerialId;
	}

	public void setCustomerSerialId(String customerSerialId) {
		this.customerSerialId = customerSerialId;
	}

}
