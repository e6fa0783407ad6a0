/*
 * Holds one sort option as name, sortValue, count and its own totalPage, all Strings. Lists of it
 * appear in both TrainCZObject and TrainZZListObject, so changing a field here affects both result
 * types.
 */
package com.qualerel.entity.Train;

public class TrainCZSortObject {
	private String count;
	private String name;
	private String sortValue;
	private String totalPage;
	public String getCount() {
		return count;
	}
	public String getName() {
		return name;
	}
	public String getSortValue() {
		return sortValue;
	}
	public String getTotalPage() {
		return totalPage;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSortValue(String sortValue) {
		this.sortValue = sortValue;
	}
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	
	
}
