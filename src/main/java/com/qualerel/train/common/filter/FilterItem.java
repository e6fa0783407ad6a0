package com.qualerel.train.common.filter;

/**
 * 筛选单元
 * 
 */
public interface FilterItem {

	/**
	 * 重置操作
	 */
	public void reset();
	
	/**
	 * 筛选值
	 */
	public String getFilterValue();
}
