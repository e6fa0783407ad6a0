/*
 * Confirms removal of one saved blog. When the dialog reports BTN_RIGHT, it submits a request for
 * the blog at the position captured at long-press time. Any other button does nothing.
 */
package com.qualerel.train.strategy;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.strategy.BlogFavObject;

class DeleteCollectionCallback implements ButtonClickListener {
	final StrategyCollectionFragment owner;
	final int position;

	DeleteCollectionCallback(StrategyCollectionFragment fragment, int position) {
		this.owner = fragment;
		this.position = position;
	}

	@Override
	public void onButtonClick(String btnType) {
		if (btnType.equals("BTN_RIGHT")) {
			// The index was fixed when the dialog opened, so blogList must not have been replaced
			// in between.
			BlogFavObject blogFavObject = owner.blogList.get(position);
			StrategyFavoriteUtils.submitFavorite(owner, blogFavObject.getBlogId(),
					StrategyFavoriteUtils.NO_ITEM_KIND, StrategyFavoriteUtils.BLOG_PRODUCT_TYPE,
					blogFavObject.getBlogTitle(), true);
		}
	}
}
