/*
 * Picks what to show when an animation starts, working directly on HotelSearchActivity's fields. A
 * non-null hotelList, even an empty one, shows the list and refreshes listAdapter. A null list
 * shows the no-result page, unless checkErrorState(null) reports another state. That page's retry
 * button is wired to EmptyResultRetryClickListener.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.animation.Animation;

import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;

/**
 * 动画开始时显示酒店列表或无结果提示
 */
class EmptyResultAnimationListener implements Animation.AnimationListener {

	final HotelSearchActivity activity;

	EmptyResultAnimationListener(HotelSearchActivity a) {
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (null != activity.hotelList) {
			// A price filter of "11" or a map destination search also refreshes the footer view.
			if ("11".equals(activity.searchParams.getPriceFilter()) || activity.destinationMode) {
				activity.updateFootView();
			}
			if (null != activity.errorPage) {
				activity.errorPage.hideStates();
			}
			if (null != activity.noResultView) {
				activity.noResultView.setVisibility(View.GONE);
			}
			activity.hotelListView.setVisibility(View.VISIBLE);
			activity.listAdapter.notifyDataSetChanged();
		} else if (!activity.checkErrorState(null)) {
			// The LoadStateHelper is built from the rl_err view on the first empty result and
			// reused after that.
			if (null == activity.errorPage) {
				View errPage = activity.contentLayout.findViewById(R.id.rl_err);
				activity.errorPage = new LoadStateHelper(errPage, activity.activity);
			}
			activity.bottomDeclareLayout.setVisibility(View.GONE);
			activity.hotelListView.setVisibility(View.GONE);
			activity.errorPage
					.showNoResult("抱歉,没有符合条件的酒店,换个筛选条件试试吧");
			// A keyword search gets its own message and no retry button; a filter-only search gets
			// a retry button that opens the sliding menu.
			if (null != activity.searchParams.getKeyword()
					&& activity.searchParams.getKeyword().length() > 0) {
				activity.errorPage
						.showNoResult("抱歉，没有查询到相关酒店，请输入其他关键字");
				activity.errorPage.retryButton.setVisibility(View.GONE);
			} else {
				activity.errorPage.retryButton.setText("重新筛选");
				activity.errorPage.retryButton.setVisibility(View.VISIBLE);
				activity.errorPage
						.showNoResult("抱歉，没有符合条件的酒店，换个筛选条件试试吧");
				activity.errorPage.retryButton.setOnClickListener(new EmptyResultRetryClickListener(this));
			}
		}
	}

}
