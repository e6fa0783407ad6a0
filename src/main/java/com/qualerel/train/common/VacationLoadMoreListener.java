/*
 * Drives paging for the vacation order list. Direction 2 requests the next page, and direction 1
 * reloads page 1. Both use order type "2" when showOver is set and "1" otherwise. isRefreshing is
 * set to false before a next-page request and to true before a reload.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

// 加载更多出境游订单
class VacationLoadMoreListener implements OnRefreshListener{
	VacationLoadMoreListener(OrderListVacation orderListVacation) {
		 this.orderListVacation = orderListVacation;
	}
	
	@Override
	public boolean onRefresh(int direction){
		// 获取更多出境游订单
		if (direction == 2) {
			if (AppConfig.loggedIn) {
				orderListVacation.isRefreshing = false;
				// currentPage and currentTotalPage are strings, and Integer.valueOf throws
				// NumberFormatException if either is not numeric. For example, page 2 of 3
				// requests "3", while page 3 of 3 shows the no-more toast.
				int currentPageNumber = Integer
						.valueOf(orderListVacation.currentPage);
				int totalPageNumber = Integer
						.valueOf(orderListVacation.currentTotalPage);
				if (currentPageNumber < totalPageNumber) {
					currentPageNumber++; // 由于是上拉加载更多，所以页数应该加1
					String pageIndex = String.valueOf(currentPageNumber);
					if (orderListVacation.showOver) {
						orderListVacation.requestOrderList("2", pageIndex);
					} else {
						orderListVacation.requestOrderList("1", pageIndex);
					}
				} else {
					orderListVacation.showToast("无更多出境游订单", false);
					orderListVacation.orderListView.onRefreshComplete();
				}
			} else {
				orderListVacation.showToast("无更多出境游订单", false);
				orderListVacation.orderListView.onRefreshComplete();
			}
		} else if (direction == 1) {
			// Pull-down checks isLoggedIn(), whereas pull-up reads AppConfig.loggedIn directly.
			if (orderListVacation.isLoggedIn()) {
				orderListVacation.isRefreshing = true;
				if (orderListVacation.showOver) {
					orderListVacation.requestOrderList("2", "1");
				} else {
					orderListVacation.requestOrderList("1", "1");
				}
			} else {
				orderListVacation.orderListView.onRefreshComplete();
			}
		}
		
		// Returns true for every direction, including values other than 1 and 2, which do nothing.
		return true;
	}
	
	final OrderListVacation orderListVacation;
}
