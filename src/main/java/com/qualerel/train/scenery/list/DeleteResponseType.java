/*
 * Captures the generic type ResponseTObject<DeleteSceneryPictureResBody> so its getType() yields
 * the parameterized type needed to deserialize a picture-delete response.
 */
package com.qualerel.train.scenery.list;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.DeleteSceneryPictureResBody;
import com.qualerel.entity.ResponseTObject;

class DeleteResponseType extends
		TypeToken<ResponseTObject<DeleteSceneryPictureResBody>> {
	DeleteResponseType(SceneryImageFragment sceneryImageFragment) {
	}
}
