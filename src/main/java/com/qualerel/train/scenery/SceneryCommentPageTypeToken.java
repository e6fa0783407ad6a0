/*
 * Captures the same ResponseTObject<GetNewCommentListResBody> type as SceneryCommentListTypeToken,
 * giving Gson the full generic type of a comment-list reply, and keeps the comment activity as its
 * owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 新数据格式获取留言列表之后回调的原始typetoken
 */
class SceneryCommentPageTypeToken extends TypeToken<ResponseTObject<GetNewCommentListResBody>> {
	final SceneryCommentActivity activity;

	SceneryCommentPageTypeToken(SceneryCommentActivity activity) {
		this.activity = activity;
	}
}
