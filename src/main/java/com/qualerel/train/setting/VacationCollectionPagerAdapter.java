package com.qualerel.train.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class VacationCollectionPagerAdapter extends
		FragmentStatePagerAdapter {
	final VacationCollectionFragmentActivity activity;

	public VacationCollectionPagerAdapter(
			VacationCollectionFragmentActivity fragment,
			FragmentManager fragmentmanager) {
		super(fragmentmanager);
		activity = fragment;
	}

	@Override
	public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		super.destroyItem(viewgroup, i, obj);
	}

	@Override
	public int getCount() {
		// Pages are read from the activity's fragments list on every call.
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int i) {
		return (Fragment) activity.fragments.get(i);
	}

	@Override
	public int getItemPosition(Object i) {
		// The base class returns POSITION_UNCHANGED, so changing the fragments list does not
		// re-create pages that already exist.
		return super.getItemPosition(i);
	}
}
