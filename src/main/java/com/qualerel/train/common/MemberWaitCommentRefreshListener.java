/*
 * Pull-to-refresh handler for the wait-for-comment list. Type 1 reloads page 1, and type 2 loads
 * the next page of the current order kind if one remains. The return value tells the pull view
 * whether a load was started.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class MemberWaitCommentRefreshListener implements OnRefreshListener {
	final MemberWaitCommentActivity commentActivity;

	MemberWaitCommentRefreshListener(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}

	@Override
	public boolean onRefresh(int refreshType) {
		boolean canLoad = false;
		// The refresh type is recorded on the activity for every call, including types other than
		// 1 and 2.
		commentActivity.refreshFlag = refreshType;
		if (refreshType == 2) {// 上拉加载更多
			int currentPage;
			int totalPage;
			switch (commentActivity.currentType) {
			case 0:
				// The combined member list (type 0) has no paging, so the pull is closed at once
				// and no load starts.
				commentActivity.pullListView.onRefreshComplete();
				return false;
			case 1:
				currentPage = commentActivity.hotelPage;
				totalPage = commentActivity.hotelTotalPage;
				break;
			case 2:
				currentPage = commentActivity.sceneryPage;
				totalPage = commentActivity.sceneryTotalPage;
				break;
			case 3:
				currentPage = commentActivity.flightPage;
				totalPage = commentActivity.flightTotalPage;
				break;
			case 4:
				currentPage = commentActivity.travelPage;
				totalPage = commentActivity.travelTotalPage;
				break;
			case 5:
				currentPage = commentActivity.vacationPage;
				totalPage = commentActivity.vacationTotalPage;
				break;
			case 6:
				currentPage = commentActivity.cruisePage;
				totalPage = commentActivity.cruiseTotalPage;
				break;
			default:
				currentPage = 0;
				totalPage = 0;
				break;
			}
			// For example, hotelPage 2 of hotelTotalPage 3 requests page 3; at page 3 of 3 a toast
			// is shown and the pull ends.
			if (currentPage < totalPage) {
				commentActivity.loadOrderPage(currentPage + 1);
				canLoad = true;
			} else {
				commentActivity.showToast("无更多待点评订单", false);
				commentActivity.pullListView.onRefreshComplete();
			}
		} else if (refreshType == 1) {// 下拉刷新重新加载第一页
			commentActivity.loadOrderPage(1);
			canLoad = true;
		}
		return canLoad;
	}
}
