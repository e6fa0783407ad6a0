/*
 * Takes the label text of the clicked row. If sceneryAndCity is 0, it treats the text as a scenery
 * selection. Otherwise it sends it to onKeywordSelected as a keyword.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class SceneryItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectSceneryActivity activity;

	SceneryItemClickListener(final CitySelectSceneryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View convertView,
			int position, long id) {

		final String result = ((TextView) ((RelativeLayout)convertView).findViewById(R.id.list_item_tv)).getText().toString();
		if(activity.sceneryAndCity == 0) {
			activity.selectScenery(result);
		} else {
			// The suffix is appended to the label, so "X" becomes "X:-1:-1".
			activity.onKeywordSelected(result+ ":-1:-1");
		}
	}
}
