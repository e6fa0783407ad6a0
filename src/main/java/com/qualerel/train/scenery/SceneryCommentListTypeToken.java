/*
 * Captures ResponseTObject<GetNewCommentListResBody> as a full generic type, so Gson can
 * deserialize a comment-list reply with its body type, and keeps the comment activity as its
 * owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 新数据格式获取景区留言列表第一次调用的原始typetoken
 */
class SceneryCommentListTypeToken extends TypeToken<ResponseTObject<GetNewCommentListResBody>> {
	final SceneryCommentActivity activity;

	SceneryCommentListTypeToken(SceneryCommentActivity activity) {
		this.activity = activity;
	}
}
