/*
 * Handles the three sort tabs and the filter tab of the list layout. A sort tap goes ahead only
 * when that sort is not already active and no request is pending. It then stores the code in
 * sortType and in the request body, calls clearList, loads page one and selects the tab. The
 * filter tab logs an event and opens the activity's menu.
 */
package com.qualerel.train.scenery.list;

import android.view.View;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class TabClickListener implements View.OnClickListener {
	final SceneryListLayout owner;

	TabClickListener(SceneryListLayout owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tc:
				// The first tab sorts by code 5 in coordinate mode and 0 otherwise, and writes
				// only the body of the current mode.
				if (owner.byLonLat) {
					// Break leaves the switch, so a repeat tap or a pending load skips the reload
					// below.
					if ((owner.sortType == 5) || (owner.loading))
						break;
					AppUtils.logEventType0(owner.activity, 4050, null);
					owner.sortType = 5;
					owner.lonLatReqBody.setSortType("" + owner.sortType
					);
				} else {
					if ((owner.sortType == 0) || (owner.loading))
						break;
					owner.sortType = 0;
					owner.listReqBody.setSortType("" + owner.sortType);
				}

				owner.clearList();
				owner.loadPage("1");
				owner.setTab(0);
				break;
			case R.id.sale:
				// The sale and good tabs write their code into both bodies, so it holds in either
				// mode.
				if ((owner.sortType != 4) && (!owner.loading)) {
					AppUtils.logEventType0(owner.activity, 4051, null);
					owner.sortType = 4;

					owner.listReqBody.setSortType("" + owner.sortType
					);
					owner.lonLatReqBody.setSortType("" + owner.sortType
					);
					owner.clearList();
					owner.loadPage("1");
					owner.setTab(1);
				}
				break;
			case R.id.good:
				if ((owner.sortType != 6) && (!owner.loading)) {
					AppUtils.logEventType0(owner.activity, 4052, null);
					owner.sortType = 6;
					owner.clearList();
					owner.listReqBody.setSortType("" + owner.sortType);
					owner.lonLatReqBody.setSortType("" + owner.sortType
					);
					owner.loadPage("1");
					owner.setTab(2);
				}
				break;
			case R.id.sift:
				AppUtils.logEventType0(owner.activity, 4053, null);
				owner.activity
						.showMenu();
				break;
			default:
				break;
		}
	}
}
