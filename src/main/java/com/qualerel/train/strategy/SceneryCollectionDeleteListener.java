/*
 * Handles the scenery tab's delete confirmation. Only the right-hand button tag leads to a submit.
 * The submit reads the favorite at the stored row of the fragment's current list and sends its id,
 * kind and name with the final flag true.
 */
package com.qualerel.train.strategy;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.strategy.TgFavariteListObject;

class SceneryCollectionDeleteListener implements ButtonClickListener {
	final SceneryCollectionFragment owner;
	final int position;
	SceneryCollectionDeleteListener(SceneryCollectionFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_RIGHT")) {
			TgFavariteListObject favariteObject = owner.favorites.get(position);
			// Like the city tab, this passes the favorite's own item kind.
			StrategyFavoriteUtils.submitFavorite(owner, favariteObject.getItemId(), favariteObject.getItemKind(), StrategyFavoriteUtils.SCENERY_PAGE_SIZE,
					favariteObject.getItemName(), true);
		}
	}
}
