/*
 * Lists the route history kept on the main coach activity, one row per start and arrival city
 * pair, shown joined by a dash. When the start city field is not empty, a row is checked if both
 * its cities equal the two fields' current text, and unchecked otherwise. The adapter keeps no
 * data of its own. Counts and rows come from the activity on every call, and the holder being
 * bound is written to the activity's shared viewHolder field.
 */
package com.qualerel.train.coach;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Coach.CoachCityHistory;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class CityHistoryAdapter extends BaseAdapter {
    final CoachMainActivity activity;

    public CityHistoryAdapter(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null history list counts as empty, so the list shows no rows instead of failing.
        return activity.cityHistories != null ? activity.cityHistories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.cityHistories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        activity.viewHolder = null;
        if (convertView == null) {
            activity.viewHolder = new CheckViewHolder(activity);
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.flight_history_list_item_check, null);
            activity.viewHolder.filterText = (TextView) convertView.findViewById(R.id.filter_text);
            activity.viewHolder.filterCheckbox = (ImageView) convertView.findViewById(R.id.filter_checkbox);
            convertView.setTag(activity.viewHolder);
        } else {
            activity.viewHolder = (CheckViewHolder) convertView.getTag();
        }

        CoachCityHistory text = activity.cityHistories.get(position);
        activity.viewHolder.filterText.setText(text.getStartCityName() + "—" + text.getArriveCityName());

        // The field text is read again on every bind, so the check marks follow edits made after
        // the list was built.
        activity.startCityName = activity.startCityView.getText().toString();
        activity.arriveCityName = activity.arriveCityView.getText().toString();
        if (!TextUtils.isEmpty(activity.startCityName) && !TextUtils.isEmpty(activity.startCityName)) {
            if (activity.startCityName.equals(text.getStartCityName()) && activity.arriveCityName.equals(text.getArriveCityName())) {
                activity.setHistoryItemChecked(true, activity.viewHolder);
            } else {
                activity.setHistoryItemChecked(false, activity.viewHolder);
            }
        }
        return convertView;
    }
}
