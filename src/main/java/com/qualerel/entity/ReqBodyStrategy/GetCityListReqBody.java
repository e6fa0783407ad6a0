/*
 * Carries two string flags for a city list request; the setters store whatever they are given,
 * null included, and the getters return the stored value unchanged.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * Description:城市列表请求体
 */
public class GetCityListReqBody {
	
	public String getIsGetAbroadCityList() {
		return isGetAbroadCityList;
	}
	public String getIsGetCityList() {
		return isGetCityList;
	}
	
	public void setIsGetAbroadCityList(String isGetAbroadCityList) {
		this.isGetAbroadCityList = isGetAbroadCityList;
	}
	
	public void setIsGetCityList(String isGetCityList) {
		this.isGetCityList = isGetCityList;
	}


	private String isGetAbroadCityList;
	private String isGetCityList;

}
