/*
 * Click handler that RoutePagerAdapter sets on each route image page; it keeps a reference to that
 * adapter.
 */
package com.qualerel.train.vacation;

import android.view.View;

class RoutePageClickListener implements View.OnClickListener {
	final RoutePagerAdapter pager;

	RoutePageClickListener(RoutePagerAdapter parent) {
		pager = parent;
	}

	@Override
	public void onClick(View view) {
	}
}
