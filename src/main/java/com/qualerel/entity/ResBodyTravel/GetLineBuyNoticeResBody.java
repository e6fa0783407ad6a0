/*
 * Holds the purchase-notice response for a line: one notice list plus two free-text strings, read
 * and written only through plain getters and setters.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.BuyNoticeObject;

import java.util.ArrayList;

/**
 * 线路购买须知
 * 
 */
public class GetLineBuyNoticeResBody {

	// 购买须知List
	private ArrayList<BuyNoticeObject> buyNoticeList = new ArrayList<BuyNoticeObject>();

	// 特色
	private String features;

	// 优惠信息
	private String preferential;

	/**
	 * Returns the live list, not a copy; it starts empty, so it is non-null until a setter passes
	 * null.
	 */
	public ArrayList<BuyNoticeObject> getBuyNoticeList() {
		return buyNoticeList;
	}

	public String getFeatures() {
		return features;
	}

	public String getPreferential() {
		return preferential;
	}

	public void setBuyNoticeList(ArrayList<BuyNoticeObject> buyNoticeList) {
		this.buyNoticeList = buyNoticeList;
	}

	public void setFeatures(String features) {
		this.features = features;
	}

	public void setPreferential(String preferential) {
		this.preferential = preferential;
	}
}
