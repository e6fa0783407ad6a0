/*
 * Holds the six views of one order row, which MemberOrderItemView looks up once in its constructor
 * and fills in setData.
 */
package com.qualerel.train.common;

import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderItemHolder
{
  TextView dateView;
  TextView nameView;
  TextView priceView;
  TextView stateView;
  TextView playTimeView;
  RelativeLayout background;
  final MemberWaitCommentActivity activity;

  OrderItemHolder(MemberWaitCommentActivity act)
  {
    this.activity = act;
  }
}
