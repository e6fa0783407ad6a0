/*
 * Wraps one list of BlogFavObject entries that starts empty, so getBlogList returns a non-null
 * list unless setBlogList was given null.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.strategy.BlogFavObject;

import java.util.ArrayList;

/**
 * 个人收藏
 */
public class GetMembershipBlogFavariteResBody {

	private ArrayList<BlogFavObject> blogList = new ArrayList<BlogFavObject>();

	public ArrayList<BlogFavObject> getBlogList() {
		return blogList;
	}

	public void setBlogList(ArrayList<BlogFavObject> blogList) {
		this.blogList = blogList;
	}

}
