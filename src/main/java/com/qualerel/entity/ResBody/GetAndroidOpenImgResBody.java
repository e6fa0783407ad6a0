package com.qualerel.entity.ResBody;

/**
 * Reply of GetAndroidOpenImg: the splash image and the days (yyyy-MM-dd) it is shown between.
 */
public class GetAndroidOpenImgResBody {
	private String imgUrl;
	private String startDate;
	private String endDate;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
