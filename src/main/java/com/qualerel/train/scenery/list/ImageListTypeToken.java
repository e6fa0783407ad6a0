/*
 * Captures the generic type ResponseTObject<GetImgListByUserResultBody> through a TypeToken
 * subclass, so getType tells Gson which body class to build.
 */
package com.qualerel.train.scenery.list;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetImgListByUserResultBody;
import com.qualerel.entity.ResponseTObject;

class ImageListTypeToken
		extends TypeToken<ResponseTObject<GetImgListByUserResultBody>> {
	final SceneryUploadImageFragment owner;

	ImageListTypeToken(SceneryUploadImageFragment owner) {
		this.owner = owner;
	}
}
