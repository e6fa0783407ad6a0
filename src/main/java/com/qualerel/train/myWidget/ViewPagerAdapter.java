/*
 * Base for page adapters with the same method set as ViewPager's PagerAdapter. Each ViewGroup
 * overload casts its container and forwards to the View overload. The View versions of
 * instantiateItem and destroyItem throw unless a subclass overrides one of each pair. Subclasses
 * must supply getCount and isViewFromObject. Observers registered from within this package are
 * told of changes through notifyDataSetChanged.
 */
package com.qualerel.train.myWidget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter {
	private DataSetObservable observable = new DataSetObservable();

	public void destroyItem(View container, int position, Object object) {
		throw new UnsupportedOperationException(
				"Required method destroyItem was not overridden");
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		destroyItem((View) container, position, object);
	}

	public void finishUpdate(View container) {
	}

	public void finishUpdate(ViewGroup container) {
		finishUpdate((View) container);
	}

	public abstract int getCount();

	public int getItemPosition(Object object) {
		// Returns -1 for every object unless overridden.
		return -1;
	}

	/**
	 * Every page takes the full width by default.
	 */
	public float getPageWidth(int i) {
		return 1.0f;
	}

	public float getPageWeight(int i) {
		return 1.0f;
	}

	public Object instantiateItem(View container, int position) {
		throw new UnsupportedOperationException(
				"Required method instantiateItem was not overridden");
	}

	public Object instantiateItem(ViewGroup container, int position) {
		return instantiateItem((View) container, position);
	}

	public abstract boolean isViewFromObject(View view, Object object);

	/**
	 * Package-private, so only code in this package can attach observers.
	 */
	void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void notifyDataSetChanged() {
		observable.notifyChanged();
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		// No state is saved by default, so restoreState receives null unless both methods are
		// overridden.
		return null;
	}

	public void setPrimaryItem(View container, int position, Object object) {
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		setPrimaryItem((View) container, position, object);
	}

	public void startUpdate(ViewGroup container) {
		startUpdate((View) container);
	}

	public void startUpdate(View container) {
	}

	void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
