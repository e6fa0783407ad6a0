package com.qualerel.entity.strategy;

/**
 * A favourite travel note.
 */
public class BlogFavObject {

	private String blogId;//游记ID
	private String blogTitle;//游记标题
	public String getBlogId() {
		return blogId;
	}
	public String getBlogTitle() {
		return blogTitle;
	}
	public void setBlogId(String blogId) {
		this.blogId = blogId;
	}
	public void setBlogTitle(String blogTitle) {
		this.blogTitle = blogTitle;
	}

}
