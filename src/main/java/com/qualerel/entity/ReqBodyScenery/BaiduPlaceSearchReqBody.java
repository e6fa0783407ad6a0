/*
 * Holds the query parameters for a Baidu place search as plain string fields, each with one getter
 * and one setter, and no method checks or converts a value. Three fields start with defaults, so a
 * caller that never sets them still sends a page size of 20, a range of 10000 metres and scope 2,
 * the detailed data mode.
 */
package com.qualerel.entity.ReqBodyScenery;

public class BaiduPlaceSearchReqBody {
	/**
	 * 百度餐饮分类,
	 * 	1) 传入bdCaterSort + region：查询对应城市当前分类的数据
	 * 	2) 传入bdCaterSort + lat&lon ：当前LBS周边搜索分类数据，范围默认10000米
	 * 	3) 传入bdCaterSort + lat&lon+ keyWord ：当前LBS周边指定关键词搜索分类数据，范围默认10000米
	 * 分类时，以空格分隔，最多9个分类      必填
	 */
	private String bdCaterSort;
	
	//百度丽人分类(包括百度餐饮分类)，以空格分隔，最多9个分类     必填
	private String bdIndustryType;
	
	//百度生活服务分类，以空格分隔，最多9个分类            必填
	private String bdLifeSort;
	
	//搜索的地点关键词，必须结合以上参数用     选填
	private String keyWord;
	
	//纬度信息，必须结合以上参数用     选填
	private String lat;
	
	//经度信息，必须结合以上参数用     选填
	private String lon;
	
	//分页参数，从0开始       必填
	private String page;
	
	//分页参数，默认值为20      必填
	private String pageSize="20";
	
	//周边数据查询范围(单位：米)，取值范围：0-200000，必须结合以上参数用，不用默认10000    选填
	private String range="10000";
	
	//城市中文名       必填
	private String region;
	
	//查询类型 1:基本数据 2:详细数据       必填
	private String scope="2";
	public String getBdCaterSort() {
		return bdCaterSort;
	}
	public String getBdIndustryType() {
		return bdIndustryType;
	}
	public String getBdLifeSort() {
		return bdLifeSort;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public String getLat() {
		return lat;
	}
	public String getLon() {
		return lon;
	}
	public String getPage() {
		return page;
	}
	/**
	 * Returns "20" until setPageSize is called, because the field is set where it is declared;
	 * passing null to the setter replaces that default with null.
	 */
	public String getPageSize() {
		return pageSize;
	}
	/**
	 * Returns "10000" by default; the value is not held to the 0 to 200000 range in the field
	 * note, so any string set here comes back unchanged.
	 */
	public String getRange() {
		return range;
	}
	public String getRegion() {
		return region;
	}
	/**
	 * Returns "2", the detailed data mode, unless setScope has replaced it.
	 */
	public String getScope() {
		return scope;
	}
	public void setBdCaterSort(String bdCaterSort) {
		this.bdCaterSort = bdCaterSort;
	}
	public void setBdIndustryType(String bdIndustryType) {
		this.bdIndustryType = bdIndustryType;
	}
	public void setBdLifeSort(String bdLifeSort) {
		this.bdLifeSort = bdLifeSort;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
}
