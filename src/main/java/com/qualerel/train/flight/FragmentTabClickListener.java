package com.qualerel.train.flight;

import android.view.View;

/**
 * FragmentTab点击监听
 */
class FragmentTabClickListener implements View.OnClickListener{
	final FlightMainFragmentActivity activity;

	FragmentTabClickListener(
			final FlightMainFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The clicked view's position in tabSwitcher is used as the fragment index, so tabs and
		// fragments must be in the same order.
		int index = activity.tabSwitcher.getButtonIndex(v);
		
		activity.setSelectFragment(index);
	}

}
