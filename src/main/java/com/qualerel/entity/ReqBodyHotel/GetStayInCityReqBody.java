/*
 * Holds only dataVersion, a String that is null until set and is never parsed here.
 */
package com.qualerel.entity.ReqBodyHotel;

public class GetStayInCityReqBody {

	private String dataVersion;

	public String getDataVersion() {
		return this.dataVersion;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}
}
