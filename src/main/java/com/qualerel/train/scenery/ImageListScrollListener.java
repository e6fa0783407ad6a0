package com.qualerel.train.scenery;

import android.view.View;
import android.widget.AbsListView;

import com.qualerel.train.R;

/**
 * Loads the next page of the mine or friend grid once its last cell is in view.
 */
class ImageListScrollListener implements AbsListView.OnScrollListener {
	final SceneryImageMainActivity activity;

	ImageListScrollListener(SceneryImageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Paging only starts after a first page exists (non-null page info and a non-empty list)
		// and while page differs from totalPage as a string.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (view == activity.mineGrid) {
				if (activity.minePageInfo != null
						&& activity.mineImages.size() > 0
						&& !activity.minePageInfo.getPage().equals(
								activity.minePageInfo
										.getTotalPage())) {
					// page must parse as an integer; for example "2" requests "3".
					int page = Integer
							.parseInt(activity.minePageInfo
									.getPage());
					page = page + 1;
					String nextPage = page + "";
					activity.loadMinePage(nextPage);
					// 设置更多按钮可见
					View emptyHeaderView = (View) (view
							.getParent().getParent());
					// The more button sits two parents above the grid, in the view that holds it.
					View moreButton = emptyHeaderView
							.findViewById(R.id.more_btn);
					moreButton.setVisibility(View.VISIBLE);
				}
			} else if (view == activity.friendGrid) {
				if (activity.friendPageInfo != null
						&& activity.friendImages.size() > 0
						&& !activity.friendPageInfo
								.getPage()
								.equals(activity.friendPageInfo
										.getTotalPage())) {
					int page = Integer
							.parseInt(activity.friendPageInfo
									.getPage());
					page = page + 1;
					String nextPage = page + "";
					activity.loadImages(nextPage);
					// 设置更多按钮可见
					View emptyHeaderView = (View) (view
							.getParent().getParent());
					View moreButton = emptyHeaderView
							.findViewById(R.id.more_btn);
					moreButton.setVisibility(View.VISIBLE);

				}
			}

		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
