/*
 * Wraps one string that holds the whole nearby search list as a JSON array; this class stores and
 * returns it as it is, without parsing or checking the entries.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetNearLatLonListReqBody {
	/**
	 * 周边搜索信息 <br> 
	 * 示例[
	 * 	{"lat":118.78666,
	 * 	"lon":39.013495,
	 * 	"name":"搜索的地点关键词",
	 * 	"atkName":"调用搜索的tag，例如：BAIDU",
	 * 	"range":2000,//默认使用2000或者取附近多少范围类型的坐标
	 * 	"remainNum":10//保留每个地点中离中心点最近的多少条记录remainNum递增时每个条件只取最大的数量。小于等于0表示全量
	 * 	}]
	 */
	private String nearBySearchInfo;

	public String getNearBySearchInfo() {
		return nearBySearchInfo;
	}

	public void setNearBySearchInfo(String nearBySearchInfo) {
		this.nearBySearchInfo = nearBySearchInfo;
	}
}
