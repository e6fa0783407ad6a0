/*
 * Confirms deletion of one city favorite. Only the right-hand button tag leads to a submit, which
 * sends the favorite at the stored row through StrategyFavoriteUtils with the final flag true.
 */
package com.qualerel.train.strategy;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.strategy.TgFavariteListObject;

class CityCollectionDeleteListener implements ButtonClickListener {
	final CityCollectionFragment owner;
	final int position;

	CityCollectionDeleteListener(CityCollectionFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_RIGHT")) {
			// The index was captured at long-press time and is looked up in the fragment's list as
			// it is now.
			TgFavariteListObject favariteObject = owner.favorites.get(position);
			StrategyFavoriteUtils.submitFavorite(owner, favariteObject.getItemId(), favariteObject.getItemKind(), StrategyFavoriteUtils.SCENERY_PAGE_SIZE, favariteObject.getItemName(), true);
		}
	}
}
