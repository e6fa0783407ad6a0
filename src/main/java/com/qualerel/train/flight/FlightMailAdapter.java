/*
 * Builds the rows of delivery options from the activity's mailList and marks the row at
 * selectedMailIndex as checked. Rendering that selected row also writes selectedMail back into the
 * activity, and for mail codes 1, 3 or 6 shows the address area, hides the print views and starts
 * a receiver or address load. Selection state therefore flows from the activity, through getView,
 * and back into the activity. Rows are recycled by keeping an AddOrderMailViewHolder as each row's
 * tag.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.FlightMailObj;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class FlightMailAdapter extends BaseAdapter {

    final FlightAddOrderMailActivity activity;

    FlightMailAdapter(FlightAddOrderMailActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // A null mailList reports zero rows, so getView is not asked for rows before the list is
        // set.
        return activity.mailList != null ? activity.mailList.size() : 0;
    }

    public Object getItem(int position) {
        // getItem returns the position itself, not the mail object, so callers must read mailList
        // by index.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AddOrderMailViewHolder holder;
        // A new row is inflated and its views cached in a holder kept as the tag; a recycled row
        // reuses that holder.
        if (convertView == null) {
            holder = new AddOrderMailViewHolder(activity);
            RelativeLayout layout = (RelativeLayout) MyBaseActivity.layoutInflater.inflate(R.layout.flight_reimbursement_item, null);
            holder.name = (TextView) layout.findViewById(R.id.mail_name);
            holder.price = (TextView) layout.findViewById(R.id.mail_price);
            holder.hint = (TextView) layout.findViewById(R.id.mail_hint);
            holder.icon = (ImageView) layout.findViewById(R.id.mail_icon);
            holder.itemLayout = (RelativeLayout) layout.findViewById(R.id.rl_reimbursement_item);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (AddOrderMailViewHolder) convertView.getTag();
        }
        // Only the first row uses the top-cell background; every other row uses the middle-cell
        // one.
        if (0 == position) {
            holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_top);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_middle);
        }
        holder.name.setText(activity.mailList.get(position).getMailName());
        // The list can call getView for the selected row on any redraw, so the visibility changes
        // and load calls below can run again without the selection changing.
        if (activity.selectedMailIndex == position) {
            holder.icon.setImageResource(R.drawable.btn_gouxuan_down);
            String mailCode = activity.mailList.get(position).getMailCode();
            activity.selectedMail = activity.mailList.get(position);
            // Codes 1 and 3 load receivers through getReciverList and code 6 loads through
            // getMailAddress; with any other code only selectedMail and the icon change, and the
            // layout visibility stays as it was.
            if ("1".equals(mailCode) || "3".equals(mailCode)) {
                activity.addressLayout.setVisibility(View.VISIBLE);
                activity.printLayout.setVisibility(View.GONE);
                activity.printListView.setVisibility(View.GONE);
                activity.printTitleView.setVisibility(View.GONE);
                activity.printHintView.setVisibility(View.GONE);
                activity.getReciverList();
            } else if ("6".equals(mailCode)) {
                activity.addressLayout.setVisibility(View.VISIBLE);
                activity.printLayout.setVisibility(View.GONE);
                activity.printListView.setVisibility(View.GONE);
                activity.printTitleView.setVisibility(View.GONE);
                activity.printHintView.setVisibility(View.GONE);
                activity.getMailAddress();
            }
        } else {
            holder.icon.setImageResource(R.drawable.btn_gouxuan_up);
        }
        return convertView;
    }
}
