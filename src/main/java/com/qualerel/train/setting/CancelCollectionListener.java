/*
 * Acts on the answer to the cancel-favourite prompt: any button other than BTN_LEFT asks the
 * travel collection activity to remove the held travel line by its id.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.Travel.TravelLineObject;

class CancelCollectionListener implements ButtonClickListener {

	final private TravelCollectionItemLongClickListener outer;
	
	final private TravelLineObject item;
	
	CancelCollectionListener(final TravelCollectionItemLongClickListener outer, final TravelLineObject item) {
		this.outer = outer;
		this.item = item;
	}
	
	@Override
	public void onButtonClick(final String buttonName) {
		// Calling equals on the constant keeps a null buttonName from throwing; null falls into
		// the removal branch.
		if ("BTN_LEFT".equals(buttonName)) {
		} else {
			outer.activity.cancelColleciont(item.getlId());
		}
	}

}
