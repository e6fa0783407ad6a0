/*
 * Routes a row selection to the matching fields of FlightFilterFragment, choosing the branch by
 * comparing the adapter reference with the fragment's three current adapters.
 */
package com.qualerel.train.flight.airport;

import android.widget.BaseAdapter;

import com.qualerel.util.AppUtils;

class FilterSelectListener implements OnFilterItemSelectedListener {

    final FlightFilterFragment fragment;

    FilterSelectListener(FlightFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(BaseAdapter adapter, int index) {
        // Company and time picks also write into filterData at once, as the adult count and the
        // ticket-price list. Equipment only sets equipmentIndex. All three reach the sort order,
        // filter type and max results only when OK is pressed.
        if (adapter == fragment.companyAdapter) {
            // 公司
            fragment.filterData.setAdultCount(index);
            fragment.companyIndex = String.valueOf(index);
        } else if (adapter == fragment.timeAdapter) {
            AppUtils.logEventType0(fragment.activity, 3029, null);
            // 计划时间
            fragment.selectedTimes.clear();
            fragment.selectedTimes.add(index);
            fragment.filterData.setTicketPrices(fragment.selectedTimes);
            fragment.timeIndex = String.valueOf(index);

        } else if (adapter == fragment.equipmentAdapter) {
            AppUtils.logEventType0(fragment.activity, 3030, null);
            fragment.equipmentIndex = index;
        }
    }
}
