/*
 * Carries the region, image size and cached version used to request scenery home-page data. Every
 * field is text with no default or check, so imageSizeType is not limited to 1 or 2 here, and
 * indexVersion is passed through as given rather than summed by this class.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 *景点首页入参类
 */
public class SceneryIndexInfoReqBody {
	private String cityId;//城市id
	private String imageSizeType;//1-大图；2-中图
	private String indexVersion;//本地缓存的景点首页版本号总和
	private String provinceId;//省份id
	
	public String getCityId() {
		return cityId;
	}
	public String getImageSizeType() {
		return imageSizeType;
	}
	public String getIndexVersion() {
		return indexVersion;
	}
	public String getProvinceId() {
		return provinceId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setImageSizeType(String imageSizeType) {
		this.imageSizeType = imageSizeType;
	}
	public void setIndexVersion(String indexVersion) {
		this.indexVersion = indexVersion;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
