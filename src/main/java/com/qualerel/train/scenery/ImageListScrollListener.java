/*
 * Loads the next page for the member and scenery image grids when their last cell scrolls into
 * view, then shows the load-more view beside the grid. Page numbers come as strings from each
 * grid's page info and are passed as strings to the activity's load methods. Other grids are not
 * paged here.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.AbsListView;

import com.qualerel.train.R;

class ImageListScrollListener implements AbsListView.OnScrollListener {
	final SceneryImageMainActivity activity;

	ImageListScrollListener(SceneryImageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Checks that the last item is visible, e.g. first 12 plus visible 8 equals total 20. This
		// fires on every scroll callback at the end, so the checks below must stop repeat loads.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (view == activity.memberGrid) {
				// A load needs page info, at least one loaded image, and a current page string
				// that differs from the total page string. For example, page "2" of "5" requests
				// "3".
				if (activity.memberPageInfo != null
						&& activity.memberImages.size() > 0
						&& !activity.memberPageInfo.getPage().equals(
								activity.memberPageInfo
										.getTotalPage())) {
					// Throws NumberFormatException if the page string is not a whole number.
					int page = Integer
							.parseInt(activity.memberPageInfo
									.getPage());
					page = page + 1;
					String nextPage = page + "";
					activity.loadMemberImages(nextPage);
					// 设置更多按钮可见
					View emptyHeaderView = (View) (view
							.getParent().getParent());
					// The more button (the page's load-more overlay, id 125) sits two parents above the grid.
					View moreButton = emptyHeaderView
							.findViewById(125);
					moreButton.setVisibility(View.VISIBLE);
				}
			} else if (view == activity.sceneryGrid) {
				// Same rule as for the member grid, using the scenery page info and list.
				if (activity.sceneryPageInfo != null
						&& activity.sceneryImages.size() > 0
						&& !activity.sceneryPageInfo
								.getPage()
								.equals(activity.sceneryPageInfo
										.getTotalPage())) {
					int page = Integer
							.parseInt(activity.sceneryPageInfo
									.getPage());
					page = page + 1;
					String nextPage = page + "";
					activity.loadSceneryImages(nextPage);
					// 设置更多按钮可见
					View emptyHeaderView = (View) (view
							.getParent().getParent());
					View moreButton = emptyHeaderView
							.findViewById(125);
					moreButton.setVisibility(View.VISIBLE);

				}
			}

		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
