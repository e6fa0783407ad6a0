/*
 * Lists the station city history kept on the main coach activity, one city name per row. A row is
 * checked when its name equals the text now in the station city field, and unchecked when it
 * differs. While that field is empty, the check icon is not touched. Data and the holder being
 * bound live on the activity, not on the adapter.
 */
package com.qualerel.train.coach;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class CityNameAdapter extends BaseAdapter {
    final CoachMainActivity activity;

    public CityNameAdapter(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null history list yields zero rows.
        return activity.stationHistories == null ? 0 : activity.stationHistories.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.stationHistories.get(position);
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

        String text = activity.stationHistories.get(position);
        activity.viewHolder.filterText.setText(text);

        // The field is read again for each row, so the check follows the latest typed city. With
        // the field holding a name, only the row with exactly that string is checked.
        activity.stationCityName = activity.stationCityView.getText().toString();
        if (!TextUtils.isEmpty(activity.stationCityName)) {
            if (activity.stationCityName.equals(text)) {
                activity.setHistoryItemChecked(true, activity.viewHolder);
            } else {
                activity.setHistoryItemChecked(false, activity.viewHolder);
            }
        }

        return convertView;
    }

}
