/*
 * Mutable comment record with content, creator, creation date, overall rating and
 * packagecommentPrice, all held as strings.
 */
package com.qualerel.entity.Travel;

import java.io.Serializable;

public class TravelCommentInfo implements Serializable {
	private String content;
	/**
	 * The date stays text in whatever form it arrives; nothing here parses or validates it.
	 */
	private String createDate;
	private String creator;
	/**
	 * The rating is a string, so a value like "4.5" must be parsed before averaging or comparing.
	 */
	private String overallRating;
	private String packagecommentPrice;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getOverallRating() {
		return overallRating;
	}

	public void setOverallRating(String overallRating) {
		this.overallRating = overallRating;
	}

	public String getPackagecommentPrice() {
		return packagecommentPrice;
	}

	public void setPackagecommentPrice(String packagecommentPrice) {
		this.packagecommentPrice = packagecommentPrice;
	}
}
