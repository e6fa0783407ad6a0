/*
 * Maps a touch on the index bar to a letter and scrolls the nationality list to that letter's
 * section; a letter with no section is ignored.
 */
package com.qualerel.train.flight;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppUtils;

/**
 * 给索引板设置touch监听时间
 * 所有索引板上面有的才能选择，没有的值无法滚动及选择
 */
class IndexBarTouchListener implements android.view.View.OnTouchListener {
	final FlightNationalitySelectActivity activity;

	final String[] names;

	int index;

	String lastName;

	IndexBarTouchListener(
			final FlightNationalitySelectActivity activity,
			final String[] names) {
		this.activity = activity;
		this.names = names;
		lastName = "";
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// pointToPosition gives -1 when the touch is off every item, and a touch past the last
		// name is clamped to it, so with 26 names a position of 30 becomes 25.
		index = activity.tagList.pointToPosition(
				(int) event.getX(),
				(int) event.getY()
		);

		if (index >= 0) {

			if (index >= names.length) {

				index = (names.length - 1);

			}

			lastName = names[index % names.length];

			// The list scrolls only when the touched entry differs from the tag adapter's
			// selectedPosition, and only if both the header lookup and the section lookup find the
			// letter.
			if (index != ((TagListAdapter) activity.tagList.getAdapter()).selectedPosition) {
				int i = activity.sectionAdapter.headerAdapter.getPosition(lastName);

				if (i != -1) {
					i = activity.sectionAdapter.getPositionForSection(i);
					if (i != -1) {

						AppUtils.logEventType0(activity.activity, 5008, null);

						activity.listNationality.setSelection(i);
					}
				}

			}
		}

		// Returning true consumes every touch, whether or not it scrolled.
		return true;
	}

}
