/*
 * Carries ResponseTObject<GetNewSceneryListResBody> as a runtime type for loadPage, for both the
 * filter and the coordinate requests.
 */
package com.qualerel.train.scenery.list;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryListLayoutTypeToken
		extends TypeToken<ResponseTObject<GetNewSceneryListResBody>> {
	final SceneryListLayout owner;

	SceneryListLayoutTypeToken(SceneryListLayout owner) {
		this.owner = owner;
	}
}
