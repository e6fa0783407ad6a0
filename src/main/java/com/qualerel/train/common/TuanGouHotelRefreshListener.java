package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

/**
 * Answers every pull-to-refresh on the group-buy hotel detail, in either direction, by calling
 * detail.stopRefresh and returning false.
 */
class TuanGouHotelRefreshListener implements OnRefreshListener {
    final OrderTuanGouHotelDetail detail;

    TuanGouHotelRefreshListener(OrderTuanGouHotelDetail orderTuanGouHotelDetail) {
        this.detail = orderTuanGouHotelDetail;
    }

    @Override
    public boolean onRefresh(int refreshDirection) {
        detail.stopRefresh();
        return false;
    }
}
