/*
 * Pages through the fragments held in VacationMainFragmentActivity.fragments and reads that list
 * on every call, so the page count follows it. As a FragmentStatePagerAdapter, it saves and
 * removes the state of fragments that go off screen. The destroyItem and getItemPosition overrides
 * only delegate to the superclass.
 */
package com.qualerel.train.vacation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {

	final VacationMainFragmentActivity activity;

	public MainFragmentPagerAdapter(VacationMainFragmentActivity a,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		activity = a;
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
