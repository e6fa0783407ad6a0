/*
 * Carries three text fields and a list of BuyNotice entries in a Serializable bean. Each field is
 * set and read on its own, with no checks.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.BuyNotice;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBuyNoticeListResponseBody implements Serializable {
	private String bookInfo;
	private String bookLimit;
	/**
	 * The list is stored and returned by reference, so the caller that set it and every caller of
	 * the getter share one list.
	 */
	private ArrayList<BuyNotice> buyNoticeList;
	private String openTimeDesc;

	public String getBookInfo() {
		return bookInfo;
	}

	public String getBookLimit() {
		return bookLimit;
	}

	public ArrayList<BuyNotice> getBuyNoticeList() {
		return buyNoticeList;
	}

	public String getOpenTimeDesc() {
		return openTimeDesc;
	}

	public void setBookInfo(String bookInfo) {
		this.bookInfo = bookInfo;
	}

	public void setBookLimit(String bookLimit) {
		this.bookLimit = bookLimit;
	}

	public void setBuyNoticeList(ArrayList<BuyNotice> buyNoticeList) {
		this.buyNoticeList = buyNoticeList;
	}

	public void setOpenTimeDesc(String openTimeDesc) {
		this.openTimeDesc = openTimeDesc;
	}
}
