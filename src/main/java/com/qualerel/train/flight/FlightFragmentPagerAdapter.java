package com.qualerel.train.flight;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * FragmentPagerAdapter
 */
public class FlightFragmentPagerAdapter extends FragmentStatePagerAdapter {
	final FlightMainFragmentActivity activity;

	public FlightFragmentPagerAdapter(
			final FlightMainFragmentActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);  
	}
	
	@Override
	public int getCount() {
		// Pages come straight from activity.fragments. After the list changes, this adapter's
		// notifyDataSetChanged must be called before the pager sees it.
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Keeps the default answer, so existing pages are not recreated on a data change.
		return super.getItemPosition(object);
	}
}
