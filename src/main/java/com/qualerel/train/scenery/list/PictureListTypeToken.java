/*
 * Gives loadPictures the full generic type ResponseTObject<GetSceneryPictureResBody>, so the reply
 * parser builds the right body class.
 */
package com.qualerel.train.scenery.list;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryPictureResBody;
import com.qualerel.entity.ResponseTObject;

class PictureListTypeToken extends
		TypeToken<ResponseTObject<GetSceneryPictureResBody>> {
	final SceneryImageFragment owner;

	PictureListTypeToken(SceneryImageFragment owner) {
		this.owner = owner;
	}
}
