/*
 * Adapter over activity.packagesList with two row kinds: a package whose id appears in
 * resBody.getPeList() gets a PackageListItemView, and every other package gets a
 * PackageNormalItemView. getViewTypeCount returns 2, so the list only recycles a view into a row
 * of the same kind, which keeps the casts in getView valid.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.Travel.LPackagesObject;

class TravelPackageListAdapter extends BaseAdapter {

	final TravelPackageListActivity activity;

	TravelPackageListAdapter(final TravelPackageListActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.packagesList != null ? activity.packagesList.size() : 0;
	}

	public Object getItem(final int position) {
		return activity.packagesList.get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	@Override
	public int getItemViewType(final int position) {
		// Returns 1 as soon as the package at position matches any peList entry; for example,
		// peList ["p7"] makes the p7 row type 1. The inner loop reads the same package on every
		// pass, so only the outer loop affects the result.
		int type = 0;
		// resBody must be non-null when rows are built; a null peList makes every row type 0.
		if (activity.resBody.getPeList() != null) {
			for (int i = 0; i < activity.resBody.getPeList().size(); i++) {
				for (int j = 0; j < activity.packagesList.size(); j++) {
					LPackagesObject packageObj = activity.packagesList.get(position);
					// getpId() must be non-null here, because equals is called on it.
					if (packageObj.getpId().equals(activity.resBody.getPeList().get(i))) {
						return 1;
					}
				}
			}
		}
		return type;
	}

	public View getView(final int position, final View convertView, final ViewGroup parent) {
		int type = getItemViewType(position);
		if (type == 0) {
			PackageNormalItemView itemView;
			if (convertView == null) {
				itemView = new PackageNormalItemView(activity, activity.mContext);
			} else {
				itemView = (PackageNormalItemView) convertView;
			}
			itemView.bind(position);
			return itemView;
		} else if (type == 1) {
			PackageListItemView itemView;
			if (convertView == null) {
				itemView = new PackageListItemView(activity, activity.mContext);
			} else {
				itemView = (PackageListItemView) convertView;
			}
			itemView.bindPackage(position);
			return itemView;
		}
		// With only the two types above this is not reached; any other type would return the
		// recycled view unchanged.
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
}
