package com.qualerel.train.scenery.list;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

/**
 * Sends filter-list responses to the layout. Both outcomes clear the layout's loading flag, save
 * the reply of a query changed while it was pending, which the layout drops and asks again for.
 * Coordinate-list responses go to the same handlers as the filter list, so both modes share result
 * handling and paging.
 */
class SceneryListLayoutCallback implements ResponseCallback {
	final SceneryListLayout owner;

	SceneryListLayoutCallback(SceneryListLayout owner) {
		this.owner = owner;
	}

	@Override
    public void onError(ResponseHeaderObject error) {
		owner.onListError(error);
	}

	@Override
    public void onSuccess(Object results) {
		owner.onListLoaded(results);
	}
}
