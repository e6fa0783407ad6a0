package com.qualerel.train.scenery.list;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

/**
 * Coordinate-list responses go to the same handlers as the filter list, so both modes share result
 * handling and paging.
 */
class SceneryListByLonLatCallback implements ResponseCallback {
	final SceneryListLayout owner;

	SceneryListByLonLatCallback(SceneryListLayout owner) {
		this.owner = owner;
	}

	@Override
    public void onError(ResponseHeaderObject error) {
		owner.onListError(error);
	}

	@Override
    public void onSuccess(Object berry) {
		owner.onListLoaded(berry);
	}
}
