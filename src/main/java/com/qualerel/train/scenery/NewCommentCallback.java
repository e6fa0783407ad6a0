/*
 * Fills the comment part of the detail screen from the newest-comments reply. On error, the
 * comment title and list are both hidden. On success, the header star rating is set first. The
 * comments are then bound, or both views are hidden when there are none.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;

class NewCommentCallback implements ResponseCallback {
	final SceneryDetailActivity activity;

	NewCommentCallback(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ResponseHeaderObject responseHeaderObject) {
		activity.commentTitleView.setVisibility(View.GONE);
		activity.commentView.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(Object userData) {
		ResponseTObject<GetNewCommentListResBody> responseTObject = (ResponseTObject<GetNewCommentListResBody>) userData;
		ResponseTBaseObject<GetNewCommentListResBody> responseTBaseObject = responseTObject.getResponse();
		GetNewCommentListResBody getNewCommentListResBody = responseTBaseObject.getBody();
		// The rating is set before the list check, so it is applied even when the reply has no
		// comments.
		activity.headerView.setStarRating(getNewCommentListResBody);
		// A null list and an empty list are treated alike. Both hide the title and list, just as
		// an error does.
		if (getNewCommentListResBody.getCommentList() != null && getNewCommentListResBody.getCommentList().size() >= 1) {
			activity.commentView.bindComments(getNewCommentListResBody);
		} else {
			activity.commentTitleView.setVisibility(View.GONE);
			activity.commentView.setVisibility(View.GONE);
		}
	}

}
