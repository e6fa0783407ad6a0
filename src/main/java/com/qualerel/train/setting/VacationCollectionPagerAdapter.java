/*
 * Pager adapter that serves the host activity's fragments list by position, with
 * FragmentStatePagerAdapter saving and destroying off-screen fragments' state. getCount reads the
 * list on each call, so its size sets the page count. destroyItem and getItemPosition only defer
 * to the base class, which keeps existing pages in place (POSITION_UNCHANGED).
 */
package com.qualerel.train.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class VacationCollectionPagerAdapter extends
		FragmentStatePagerAdapter {
	final VacationCollectionFragmentActivity activity;

	public VacationCollectionPagerAdapter(
			VacationCollectionFragmentActivity fragmentActivity,
			FragmentManager fm) {
		super(fm);
		activity = fragmentActivity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) activity.fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
}
