/*
 * Finishes city selection with the name shown in the tapped row of the full city list.
 */
package com.qualerel.train.coach;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CoachCitySelectActivity activity;

    CityItemClickListener(CoachCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name is read from the row view, not from the adapter's data, so each row must be a
        // RelativeLayout holding a list_item_tv text view.
        RelativeLayout rl = (RelativeLayout) view;
        TextView listItemTextView = (TextView) rl.findViewById(R.id.list_item_tv);
        String cityName = listItemTextView.getText().toString();
        activity.finishWithCity(cityName);
    }
}
