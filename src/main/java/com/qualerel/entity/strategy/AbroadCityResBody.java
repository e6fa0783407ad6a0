/*
 * Plain bean with six string fields and matching accessors, shaped the same as InlandCityResBody,
 * so code handling one kind of destination can be mirrored for the other field by field. It is not
 * Serializable, and every field starts null.
 */
package com.qualerel.entity.strategy;

/*******************************该类用于实体化国际旅游攻略中海外城市的json数据********************************/
public class AbroadCityResBody {
	
	private String desItemId;//海外目的地ID
	private String desItemKind;//目的地种类
	private String desItemName;//海外目的地中文名称
	private String desPicUrl;//海外目的地图片
	private String desTitle;//目的地标题
	/**
	 * Display order is held as text, so sorting on it directly compares strings: "10" sorts before
	 * "9" unless the caller parses it to a number first.
	 */
	private String sort;//显示顺序
	public String getDesItemId() {
		return desItemId;
	}
	public String getDesItemKind() {
		return desItemKind;
	}
	public String getDesItemName() {
		return desItemName;
	}
	public String getDesPicUrl() {
		return desPicUrl;
	}
	public String getDesTitle() {
		return desTitle;
	}
	public String getSort() {
		return sort;
	}
	public void setDesItemId(String desItemId) {
		this.desItemId = desItemId;
	}
	public void setDesItemKind(String desItemKind) {
		this.desItemKind = desItemKind;
	}
	public void setDesItemName(String desItemName) {
		this.desItemName = desItemName;
	}
	public void setDesPicUrl(String desPicUrl) {
		this.desPicUrl = desPicUrl;
	}
	public void setDesTitle(String desTitle) {
		this.desTitle = desTitle;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	
	
	

}
