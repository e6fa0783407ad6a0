// Stand-in for the Tencent street view SDK's ItemizedOverlay: the markers the app puts on a street view.
package com.tencent.tencentmap.streetviewsdk.overlay;

import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

import java.util.ArrayList;

public abstract class ItemizedOverlay {
	private final ArrayList<ItemModel> items = new ArrayList<ItemModel>();

	public abstract ItemModel getItem(int index);

	public abstract void onTap(int index, float x, float y);

	public abstract int size();

	/** Reads the items from getItem. */
	public void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(getItem(i));
		}
	}
}
