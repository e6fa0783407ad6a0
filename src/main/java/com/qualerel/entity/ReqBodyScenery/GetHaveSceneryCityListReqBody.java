/*
 * Carries only the data version string for the request that lists cities with scenic spots.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetHaveSceneryCityListReqBody {
	//数据版本号
	private String dataVersion;

	public String getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	} 
}
