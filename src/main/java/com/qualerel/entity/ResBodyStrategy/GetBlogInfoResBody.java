/*
 * Pairs a PageInfo with a list of TravelNotesListObject entries. Both start null, and the getters
 * hand back the stored references, so editing the returned list changes this object.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.strategy.TravelNotesListObject;

import java.util.ArrayList;

/**
 * 个人游记
 */
public class GetBlogInfoResBody {
	
	private PageInfo pageInfo;
	private ArrayList<TravelNotesListObject> blogList;
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public ArrayList<TravelNotesListObject> getBlogList() {
		return blogList;
	}
	public void setBlogList(ArrayList<TravelNotesListObject> blogList) {
		this.blogList = blogList;
	} 
	
	
}
