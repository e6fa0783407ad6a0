/*
 * Acts on the cancel-favorite confirmation dialog by asking the cruise favorites fragment to
 * cancel the favorite held in item.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.vacation.MemberShipHolidayObject;

class CancelFavoriteCallback implements ButtonClickListener {

		final FavoriteItemLongClickListener owner;
		private MemberShipHolidayObject item;
		 
		CancelFavoriteCallback(FavoriteItemLongClickListener listener,
				MemberShipHolidayObject product) {
			owner=listener;
			item=product;			
		
		}
			

		@Override
		public void onButtonClick(String buttonName) {
			// BTN_LEFT ends here with no request. Every other name, including null, falls through
			// to the cancel call.
			if("BTN_LEFT".equals(buttonName))
				return;
			
			// The request goes out under the item's line id, and the fragment reloads its list
			// when the reply arrives.
			owner.fragment.cancelFavorite(item.getlId());
		}

	}
