/*
 * Serves whichever of hotelOrders, sceneryOrders or flightOrders tabType selects (0, 1 or 2).
 * Every row is a WaitCommentItemView that binds itself by position. The count and items are read
 * from the chosen list on each call, so changing tabType and notifying the adapter switches the
 * whole list.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/*
 * 适配器
 */
class WaitCommentAdapter extends BaseAdapter {
		WaitCommentAdapter(OrderListWaitComment orderListWaitComment) {
			 this.orderListWaitComment = orderListWaitComment;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			WaitCommentItemView itemView = null;
			if (convertView == null) {
				itemView = new WaitCommentItemView(orderListWaitComment,
						orderListWaitComment.activity);
			} else {
				// Recycled rows are always WaitCommentItemViews made here, so the cast holds and
				// only bind needs to run.
				itemView = (WaitCommentItemView) convertView;
			}
			itemView.bind(position);

			return itemView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			switch (orderListWaitComment.tabType) {

			case 0:
				return orderListWaitComment.hotelOrders.get(position);
			case 1:
				return orderListWaitComment.sceneryOrders.get(position);
			case 2:
				return orderListWaitComment.flightOrders.get(position);
			}
			return 0;

		}

		@Override
		public int getCount() {
			switch (orderListWaitComment.tabType) {

			case 0:
				return orderListWaitComment.hotelOrders.size();
			case 1:
				return orderListWaitComment.sceneryOrders.size();
			case 2:
				return orderListWaitComment.flightOrders.size();
				
			}
			// Any other tabType shows an empty list.
			return 0;

		}
		final OrderListWaitComment orderListWaitComment;
}
