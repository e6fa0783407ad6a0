/*
 * Bundles a list of Comment entries with PageInfo paging data, a SceneryCommentInfoObject and a
 * starNum string. Each field has its own getter and setter, and none is derived from another.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Scenery.Comment;
import com.qualerel.entity.Scenery.SceneryCommentInfoObject;

import java.util.ArrayList;

public class GetNewCommentListResBody {
	private ArrayList<Comment> commentList;
	private PageInfo pageInfo;
	private SceneryCommentInfoObject sceneryCommentInfo;
	/**
	 * This is a String rather than a number, so it is returned exactly as set, with no range or
	 * format check.
	 */
	private String starNum;
	public ArrayList<Comment> getCommentList() {
		return commentList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public SceneryCommentInfoObject getSceneryCommentInfo() {
		return sceneryCommentInfo;
	}
	public String getStarNum() {
		return starNum;
	}
	public void setCommentList(ArrayList<Comment> commentList) {
		this.commentList = commentList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public void setSceneryCommentInfo(SceneryCommentInfoObject sceneryCommentInfo) {
		this.sceneryCommentInfo = sceneryCommentInfo;
	}
	public void setStarNum(String starNum) {
		this.starNum = starNum;
	} 
}
