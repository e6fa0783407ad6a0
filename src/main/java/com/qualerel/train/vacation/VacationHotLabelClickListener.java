/*
 * Click handler for one hot destination label. It logs event 6008, sets the shared cityMode to 2,
 * stores the label's tag as the secondary city name and its name as the fragment's arrival city,
 * then starts the fragment's search.
 */
package com.qualerel.train.vacation;

import android.view.View;

import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class VacationHotLabelClickListener implements View.OnClickListener {
	final VacationHotLabelAdapter adapter;
	final int index;

	VacationHotLabelClickListener(VacationHotLabelAdapter hotLableAdapter, int position) {
		this.adapter = hotLableAdapter;
		this.index = position;
	}

	@Override
	public void onClick(View view) {
		AppUtils.logEventType0(adapter.fragment.activity, 6008, null);
        AppConfig.cityMode = 2;
        // index is the position captured when the adapter bound the cell, so it selects the label
        // shown in that cell.
        AppConfig.secondaryCityName = this.adapter.labels.get(this.index).getTag();
        adapter.fragment.arriveCity = this.adapter.labels.get(this.index).getsName();
        adapter.fragment.startSearch();
    }
}
