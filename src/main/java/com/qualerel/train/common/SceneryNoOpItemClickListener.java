/*
 * An item-click handler whose onItemClick does nothing, so clicks on any list it is attached to
 * have no effect.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class SceneryNoOpItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectSceneryActivity activity;

	SceneryNoOpItemClickListener(final CitySelectSceneryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
