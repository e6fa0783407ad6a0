/*
 * Holds the date, name, price and state text views of one order row; WaitCommentItemView's
 * constructor fills them in once.
 */
package com.qualerel.train.common;

import android.widget.TextView;

class WaitCommentItemHolder{
	WaitCommentItemHolder(OrderListWaitComment orderListWaitComment) {
		this.orderListWaitComment = orderListWaitComment;
	}
	
	TextView nameView;
	TextView priceView;
	TextView stateView;
	TextView dateView;
	final OrderListWaitComment orderListWaitComment;
	

}
