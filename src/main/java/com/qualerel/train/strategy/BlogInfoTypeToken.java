/*
 * Subclasses Gson's TypeToken so the full ResponseTObject<GetBlogInfoResBody> type survives at
 * runtime, letting a blog info response deserialize with its typed body.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetBlogInfoResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 日记特殊处理，给Gson使用
 * 
 */
class BlogInfoTypeToken extends
		TypeToken<ResponseTObject<GetBlogInfoResBody>> {
	final StrategyBlogListActivity activity;

	BlogInfoTypeToken(StrategyBlogListActivity activity) {
		this.activity = activity;
	}
}
