/*
 * Request body pairing a destination item id (desitemId) with a page number. Both are Strings with
 * plain getters and setters, and neither is validated.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * Description:海外景点列表查询getOutSceneryByOutCityId请求体
 */
public class GetOutSceneryByOutCityIdReqBody {

	private String desitemId;
	private String page;

	public String getDesitemId() {
		return desitemId;
	}

	public String getPage() {
		return page;
	}

	public void setDesitemId(String desitemId) {
		this.desitemId = desitemId;
	}

	public void setPage(String page) {
		this.page = page;
	}

}
