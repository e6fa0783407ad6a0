/*
 * Holds one page of search results: paging Strings, the zzItem list of ZZItemObject rows, from and
 * to lists of FromToItemObject, a sort list of TrainCZSortObject, and the cheap and fast
 * summaries. Every list and object field starts null. No field is derived from another, so cheap,
 * fast, totalCount and totalPage are stored as given and nothing keeps them in step with zzItem.
 * Getters and setters hand lists over by reference, so outside edits change this object.
 */
package com.qualerel.entity.Train;

import java.util.ArrayList;

public class TrainZZListObject {
	/**
	 * May be null, as may fast, so callers must check before reading a price, time or train from
	 * either.
	 */
	private TrainZZCheapObject cheap;
	private String f;
	private TrainZZFastObject fast;
	private String fid;
	private String fpy;
	/**
	 * A list rather than one value, so one side of the query can carry several FromToItemObject
	 * entries; it and to both start null.
	 */
	private ArrayList<FromToItemObject> from;
	private String page;
	private String pageSize;
	/**
	 * Reuses TrainCZSortObject, so one sort option type serves both result classes, and a change
	 * to it affects both.
	 */
	private ArrayList<TrainCZSortObject> sort;
	private String t;
	private String tid;
	private ArrayList<FromToItemObject> to;
	/**
	 * Stored as text alongside totalPage; nothing checks them against page, pageSize or the size
	 * of zzItem.
	 */
	private String totalCount;
	private String totalPage;
	private String tpy;
	private String type;
	/**
	 * Kept as an unparsed String.
	 */
	private String updatetime;
	private ArrayList<ZZItemObject> zzItem;

	public TrainZZCheapObject getCheap() {
		return cheap;
	}

	public String getF() {
		return f;
	}

	public TrainZZFastObject getFast() {
		return fast;
	}

	public String getFid() {
		return fid;
	}

	public String getFpy() {
		return fpy;
	}

	public ArrayList<FromToItemObject> getFrom() {
		return from;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public ArrayList<TrainCZSortObject> getSort() {
		return sort;
	}

	public String getT() {
		return t;
	}

	public String getTid() {
		return tid;
	}

	public ArrayList<FromToItemObject> getTo() {
		return to;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public String getTpy() {
		return tpy;
	}

	public String getType() {
		return type;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public ArrayList<ZZItemObject> getZzItem() {
		return zzItem;
	}

	public void setCheap(TrainZZCheapObject cheap) {
		this.cheap = cheap;
	}

	public void setF(String f) {
		this.f = f;
	}

	public void setFast(TrainZZFastObject fast) {
		this.fast = fast;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setFpy(String fpy) {
		this.fpy = fpy;
	}

	public void setFrom(ArrayList<FromToItemObject> from) {
		this.from = from;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setSort(ArrayList<TrainCZSortObject> sort) {
		this.sort = sort;
	}

	public void setT(String t) {
		this.t = t;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTo(ArrayList<FromToItemObject> to) {
		this.to = to;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public void setTpy(String tpy) {
		this.tpy = tpy;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setZzItem(ArrayList<ZZItemObject> zzItem) {
		this.zzItem = zzItem;
	}

}
