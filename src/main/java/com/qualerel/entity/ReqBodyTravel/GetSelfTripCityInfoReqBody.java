/*
 * Carries a single dataVersion string for a self-trip city info request, which stays null until
 * its setter runs.
 */
package com.qualerel.entity.ReqBodyTravel;

/**
 * @说明：获取自由行的线路产品城市信息 接口请求体
 */

public class GetSelfTripCityInfoReqBody {

	public String getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	private String dataVersion;

}
