/*
 * Caches one sort row's title and count views so a recycled row can be rebound without repeated
 * view lookups.
 */
package com.qualerel.train.scenery;

import android.widget.TextView;

public class SceneryCommentSortHolder {
	TextView titleView;
	TextView countView;
	final SceneryCommentActivity activity;

    public SceneryCommentSortHolder(SceneryCommentActivity activity) {
		this.activity = activity;
    }

}
