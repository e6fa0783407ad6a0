/*
 * Click handler for hot keyword rows: it takes the SceneryHotKey at the clicked position from the
 * list's adapter and opens its value through UrlRouter, passing the key's name along.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Scenery.SceneryHotKey;
import com.qualerel.util.UrlRouter;

class HotKeyClickListener implements AdapterView.OnItemClickListener {
	final SceneryKeywordSearchActivity activity;

	HotKeyClickListener(SceneryKeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SceneryHotKey object = (SceneryHotKey) parent
				.getItemAtPosition(position);

		UrlRouter.openUrl(activity.activity, object.getValue(),
				object.getsName());
	}
}
