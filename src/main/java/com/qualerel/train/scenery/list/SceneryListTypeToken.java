/*
 * Subclassing Gson's TypeToken captures the full generic type, so getType yields
 * ResponseTObject<GetNewSceneryListResBody> for parsing a scenery list response.
 */
package com.qualerel.train.scenery.list;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;

final class SceneryListTypeToken extends
		TypeToken<ResponseTObject<GetNewSceneryListResBody>> {
	
	final SceneryListView outer;
	
	SceneryListTypeToken(SceneryListView outer) {
		this.outer = outer;
	}

}
