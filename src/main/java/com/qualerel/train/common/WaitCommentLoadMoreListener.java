/*
 * Pull-up paging for the order tabs. It reads the current and total page of the tab that tabType
 * selects. If another page remains, it asks the owner to load it; otherwise it shows a toast and
 * ends the refresh. The direction argument is never read.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class WaitCommentLoadMoreListener implements OnRefreshListener{
	WaitCommentLoadMoreListener(OrderListWaitComment orderListWaitComment) {
		this.orderListWaitComment = orderListWaitComment;
	}
	
	@Override
	public boolean onRefresh(int direction) {
		// 再次向服务器请求数据的标志
		boolean isRequest = true;
		// 根据标签的类型取不同类型的订单
		int currentPageNumber = 0;
		int totalPageNumber = 0;
		switch (orderListWaitComment.tabType) {

		case 0: // 酒店
			currentPageNumber = orderListWaitComment.hotelCurrentPage;
			totalPageNumber = orderListWaitComment.hotelTotalPage;
			break;
		case 1: // 景点
			currentPageNumber = orderListWaitComment.sceneryCurrentPage;
			totalPageNumber = orderListWaitComment.sceneryTotalPage;
			break;
		case 2: // 机票
			currentPageNumber = orderListWaitComment.flightCurrentPage;
			totalPageNumber = orderListWaitComment.flightTotalPage;
			break;
		default:
			break;
		}

		// For example, hotel page 2 of 3 loads page 3. Page 3 of 3, or an unknown tabType where
		// both counters stay 0, takes the else branch.
		if (currentPageNumber < totalPageNumber) {
			currentPageNumber++; // 由于是上拉加载更多，所以页数应该加1
			switch (orderListWaitComment.tabType) {

			case 0: // 酒店
				orderListWaitComment.loadHotelOrderPage(currentPageNumber);
				break;
			case 1: // 景点
				orderListWaitComment.loadSceneryOrderPage(currentPageNumber);
				break;
			case 2: // 机票
				orderListWaitComment.loadFlightOrderPage(currentPageNumber);
				break;
			default:
				break;
			}
		} else {
			orderListWaitComment.showToast("无更多景点订单", false);
			orderListWaitComment.listView.onRefreshComplete();
			isRequest = false;
		}

		// Returns false only when no page load was started.
		return isRequest;
	}

	final OrderListWaitComment orderListWaitComment;
}
