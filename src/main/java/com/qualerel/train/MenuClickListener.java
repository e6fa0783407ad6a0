/*
 * Click handler that closes the menu and then shows the first menu page.
 */
package com.qualerel.train;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final TongchengMainUIActivity activity;

	MenuClickListener(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.hideMenu();
		this.activity.showFirstMenuPage();
	}
}
