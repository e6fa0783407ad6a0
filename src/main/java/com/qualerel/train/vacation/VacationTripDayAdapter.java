/*
 * Adapter for the trip day picker of the route screen. Each row reads 第N天 from the day's getDay
 * value and gets a green check and green text when its position equals the activity's
 * currentIndex. All other rows get no icon and dark grey text. After currentIndex changes, the
 * list has to be refreshed for the mark to move.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.resbodyvacation.VacationTravelObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

class VacationTripDayAdapter extends BaseAdapter {
    private ArrayList<VacationTravelObject> tripDays;
    final VacationTripRouteActivity activity;

    public VacationTripDayAdapter(VacationTripRouteActivity activity2, ArrayList<VacationTravelObject> list) {
        this.activity = activity2;
        this.tripDays = list;
    }

    /**
     * Returns null for every position; row data is read straight from tripDays in getView.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public int getCount() {
        // A null list gives an empty adapter.
        if (this.tripDays != null) {
            return this.tripDays.size();
        }
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        VacationTripDayViewHolder viewHolder;
        if (convertView == null) {
            // The holder is inflated with the parent and attachToRoot false, then cached in the
            // tag; recycled rows reuse it.
            viewHolder = new VacationTripDayViewHolder(this.activity);
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.vacation_popup_tripday_item, parent, false);
            viewHolder.dayText = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VacationTripDayViewHolder) convertView.getTag();
        }
        viewHolder.dayText.setText("第" + this.tripDays.get(position).getDay() + "天");
        if (this.activity.currentIndex == position) {
            // Both branches set the icon and the color, so a recycled row never keeps another
            // row's check.
            viewHolder.dayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_gou, 0);
            viewHolder.dayText.setTextColor(this.activity.getResources().getColor(R.color.green));
        } else {
            viewHolder.dayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.dayText.setTextColor(this.activity.getResources().getColor(R.color.c_tcolor_dark_grey));
        }
        return convertView;
    }
}
