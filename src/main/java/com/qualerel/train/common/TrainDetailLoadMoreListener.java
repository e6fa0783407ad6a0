/*
 * Pull-to-refresh callback that reloads the train order detail with loadOrderDetail(false) for any
 * direction and always returns false.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

class TrainDetailLoadMoreListener implements OnRefreshListener{
	TrainDetailLoadMoreListener(OrderTrainDetail orderTrainDetail) {
		 this.orderTrainDetail = orderTrainDetail;
	}
	
	@Override
	public boolean onRefresh(int direction) {
		orderTrainDetail.loadOrderDetail(false);
		return false;
	}
	
	final OrderTrainDetail orderTrainDetail;

}
