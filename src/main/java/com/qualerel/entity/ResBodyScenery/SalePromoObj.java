/*
 * Holds three share-related text values, each with a plain getter and setter and no defaults.
 */
package com.qualerel.entity.ResBodyScenery;

import java.io.Serializable;

/**
 * 销售推大接口辅助实体类
 *
 */
public class SalePromoObj implements Serializable {

	/**
	 * shareAlertTips and shareImg are set independently; null until assigned.
	 */
	private String shareAlertTips;
	private String shareImg;
	private String shareTips; //分享内容
	
	public String getShareAlertTips() {
		return shareAlertTips;
	}
	public String getShareImg() {
		return shareImg;
	}
	/**
	 * Returns the stored text unchanged, or null if never set.
	 */
	public String getShareTips() {
		return shareTips;
	}
	public void setShareAlertTips(String shareAlertTips) {
		this.shareAlertTips = shareAlertTips;
	}
	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}
	public void setShareTips(String shareTips) {
		this.shareTips = shareTips;
	}

}
