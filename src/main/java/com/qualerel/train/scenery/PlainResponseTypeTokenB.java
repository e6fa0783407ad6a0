package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class PlainResponseTypeTokenB extends TypeToken<ResponseTObject<Object>> {
	final SceneryDetailActivity activity;

	PlainResponseTypeTokenB(SceneryDetailActivity activity) {
		this.activity = activity;
	}

}
