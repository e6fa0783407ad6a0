/*
 * Routes a filter selection to whichever of the fragment's four adapters it came from, compared by
 * reference. It then records the position in the fragment's index field, on that adapter and in
 * filterState. An adapter that matches none of the four is ignored.
 */
package com.qualerel.train.flight.airport;

import android.widget.BaseAdapter;

import com.qualerel.util.AppUtils;

class FilterSelectHandler implements OnFilterSelectedListener {

    final FlightInternationalFilterFragment fragment;

    FilterSelectHandler(FlightInternationalFilterFragment fragment) {
        this.fragment = fragment;
    }

    public void onFilterSelected(BaseAdapter adapter, int position) {
        // 时间
        if (adapter == fragment.timeAdapter) {
            // Logs event 3200 for the time filter. The transfer and company branches log 3202 and
            // 3201, and the cabin branch logs nothing.
            AppUtils.logEventType3(fragment.activity, 3200, null);
            fragment.timeIndex = position;
            fragment.timeAdapter.setSelectedPosition(position);
            fragment.filterState.setAdults(position);

            // 仓位类型
        } else if (adapter == fragment.cabinAdapter) {
            fragment.cabinIndex = position;
            fragment.cabinAdapter.setSelectedPosition(fragment.cabinIndex);
            fragment.filterState.setChildren(fragment.cabinIndex);

            // 中转方式
        } else if (adapter == fragment.transferAdapter) {
            AppUtils.logEventType3(fragment.activity, 3202,
                    null);
            fragment.transferIndex = position;
            fragment.transferAdapter.setSelectedPosition(fragment.transferIndex);
            fragment.filterState.setInfants(fragment.transferIndex);

            // 航空公司
        } else if (adapter == fragment.companyAdapter) {
            AppUtils.logEventType3(fragment.activity, 3201, null);
            fragment.companyIndex = position;
            fragment.companyAdapter.setSelectedPosition(fragment.companyIndex);
            fragment.filterState.setSeatCount(fragment.companyIndex);
        }
    }

}
