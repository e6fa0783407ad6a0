/*
 * Serializable request whose only field is the query GUID used to fetch a temporary order.
 */
package com.qualerel.entity.ReqBodyFlight;

import java.io.Serializable;

public class GetTempOrderReqbody implements Serializable {

	private String queryGuid;

	public String getQueryGuid() {
		return queryGuid;
	}

	public void setQueryGuid(String queryGuid) {
		this.queryGuid = queryGuid;
	}

}
