/*
 * Request body holding one city id, written through its only method.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetSceneryThemeListReqBody {

	private String cityId;

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
