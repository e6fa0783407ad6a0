/*
 * Pairs an activity jump string with a list of payment notice entries. The two fields are set
 * independently, and either may be null.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.common.PayNoticeListObject;

import java.util.ArrayList;

public class GetPayNoticeResBody {
	/**
	 * Kept as a plain string, separate from the notice list beside it.
	 */
	private String payActivity; // 活动跳转
	private ArrayList<PayNoticeListObject> payNoticeList; // 公告

	public String getPayActivity() {
		return payActivity;
	}

	public ArrayList<PayNoticeListObject> getPayNoticeList() {
		return payNoticeList;
	}

	public void setPayActivity(String payActivity) {
		this.payActivity = payActivity;
	}

	public void setPayNoticeList(ArrayList<PayNoticeListObject> payNoticeList) {
		this.payNoticeList = payNoticeList;
	}
}
