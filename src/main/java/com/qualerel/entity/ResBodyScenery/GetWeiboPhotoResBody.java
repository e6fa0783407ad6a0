/*
 * Holds a list of photo entries under the name statuses, typed as the List interface so any List
 * implementation can be stored.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.WeiboPhotoBean;

import java.util.List;

public class GetWeiboPhotoResBody {
	
	/**
	 * No list is created by default, so the getter returns null until setStatuses is called.
	 */
	private List<WeiboPhotoBean> statuses;

	public List<WeiboPhotoBean> getStatuses() {
		return statuses;
	}

	public void setStatuses(List<WeiboPhotoBean> statuses) {
		this.statuses = statuses;
	}

}
