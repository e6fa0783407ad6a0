/*
 * Carries a comment summary object, a page of comments and paging info for trips; the summary uses
 * the scenery comment type while list items use the travel comment type.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Scenery.SceneryCommentInfoObject;
import com.qualerel.entity.Travel.TravelCommentInfo;

import java.util.ArrayList;

/**
 * 获取自由行点评列表
 * 
 */
public class GetTravelCommentResBody {

	/**
	 * 点评信息
	 */
	private SceneryCommentInfoObject commentInfo;
	/**
	 * 点评列表
	 */
	private ArrayList<TravelCommentInfo> commentList;
	/**
	 * 分页信息
	 */
	private com.qualerel.entity.PageInfo pageInfo;

	/**
	 * Null until setCommentInfo runs; none of the three fields has a default.
	 */
	public SceneryCommentInfoObject getCommentInfo() {
		return commentInfo;
	}

	public ArrayList<TravelCommentInfo> getCommentList() {
		return commentList;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setCommentInfo(SceneryCommentInfoObject commentInfo) {
		this.commentInfo = commentInfo;
	}

	public void setCommentList(ArrayList<TravelCommentInfo> commentList) {
		this.commentList = commentList;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

}
