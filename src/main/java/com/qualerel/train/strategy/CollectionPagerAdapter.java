/*
 * Serves the activity's fragmentList to a ViewPager, one fragment per page. destroyItem and
 * getItemPosition only defer to FragmentStatePagerAdapter, which keeps a destroyed fragment's
 * saved state.
 */
package com.qualerel.train.strategy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class CollectionPagerAdapter extends FragmentStatePagerAdapter {
	final StrategyCollectionFragmentActivity activity;

	public CollectionPagerAdapter(StrategyCollectionFragmentActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object obj) {
		super.destroyItem(container, position, obj);
	}

	@Override
	public int getItemPosition(Object object) {
		// The default result keeps existing pages in place, so notifyDataSetChanged does not
		// rebind pages when fragmentList changes.
		return super.getItemPosition(object);
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragmentList.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragmentList.size();
	}

}
