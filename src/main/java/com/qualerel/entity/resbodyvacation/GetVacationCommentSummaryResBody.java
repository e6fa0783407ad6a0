/*
 * Holds comment summary values as plain Strings, with no derived logic.
 */
package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class GetVacationCommentSummaryResBody implements Serializable{

	/**
	 * No field is computed from the others. For example, commentCount is not checked against
	 * badCount plus midCount, and score is never parsed, so keeping the values consistent is up to
	 * whoever fills them.
	 */
	private String goodComment;
	private String score;
	private String badCount;
	private String midCount;
	private String commentCount;
	
	public String getBadCount() {
		return badCount;
	}
	public String getCommentCount() {
		return commentCount;
	}
	public String getGoodComment() {
		return goodComment;
	}
	public String getMidCount() {
		return midCount;
	}
	public String getScore() {
		return score;
	}
	public void setBadCount(String badCount) {
		this.badCount = badCount;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	public void setGoodComment(String goodComment) {
		this.goodComment = goodComment;
	}
	public void setMidCount(String midCount) {
		this.midCount = midCount;
	}
	public void setScore(String score) {
		this.score = score;
	}

}
