/*
 * Renders the airport station list from stationList, showing each station's name, working hours
 * and address, with a checked icon on the row at selectedStationIndex. Each row gets a
 * StationItemClickListener that stores its position as the new selection and refreshes the
 * adapter, which redraws all check icons.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.AirCompanyPubObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class FlightStationAdapter extends BaseAdapter {

    final FlightAddOrderMailActivity activity;

    FlightStationAdapter(FlightAddOrderMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null stationList reports zero rows.
        return activity.stationList != null ? activity.stationList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself; station data is read from stationList by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new row and attaches a new
        // listener.
        RelativeLayout mailLayout = (RelativeLayout) MyBaseActivity.layoutInflater.inflate(R.layout.print_item_layout, null);
        TextView mailName = (TextView) mailLayout.findViewById(R.id.print_airport_name);
        TextView enTime = (TextView) mailLayout.findViewById(R.id.print_enable_time);
        TextView addressDesc = (TextView) mailLayout.findViewById(R.id.new_print_address_desc);
        ImageView mailSelectImg = (ImageView) mailLayout.findViewById(R.id.new_print_select_img);
        AirCompanyPubObject mAirPubObject = activity.stationList.get(position);
        if (0 == position) {
            mailLayout.setBackgroundResource(R.drawable.selector_cell_top);
        } else {
            mailLayout.setBackgroundResource(R.drawable.selector_cell_middle);
        }
        mailName.setText(mAirPubObject.getAirportStationName());
        // Hours read as the formatted start time, then " -", then the formatted end time, each
        // passed through the activity's formatWorkTime.
        enTime.setText((new StringBuilder()).append(activity.formatWorkTime(mAirPubObject.getStartWorkTime())).append(" -").append(activity.formatWorkTime(mAirPubObject.getEndWorkTime())).toString());
        addressDesc.setText(mAirPubObject.getAirportStationAddr());
        if (activity.selectedStationIndex == position) {
            mailSelectImg.setImageResource(R.drawable.btn_gouxuan_down);
        } else {
            mailSelectImg.setImageResource(R.drawable.btn_gouxuan_up);
        }
        // The listener keeps the position this row was built for.
        mailLayout.setOnClickListener(new StationItemClickListener(this, position));
        return mailLayout;
    }
}
