/*
 * Carries the single string result of commenting on a hotel order.
 */
package com.qualerel.entity.ResBody;

public class CommentHotelOrderResBody {
	private String commentResult;

	public String getCommentResult() {
		return commentResult;
	}

	public void setCommentResult(String commentResult) {
		this.commentResult = commentResult;
	}

}
