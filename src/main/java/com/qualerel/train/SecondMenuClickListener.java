/*
 * Click handler that closes the menu and then shows the second menu page.
 */
package com.qualerel.train;

import android.view.View;

class SecondMenuClickListener implements View.OnClickListener {
	final TongchengMainUIActivity activity;

	SecondMenuClickListener(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.hideMenu();
		this.activity.showSecondMenuPage();
	}
}
