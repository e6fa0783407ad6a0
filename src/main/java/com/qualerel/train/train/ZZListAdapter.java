/*
 * Binds each entry of activity.zzItems to a row. A row shows the train number with its sort value,
 * the stations and times, start/pass and end/pass badges, emphasis chosen by the activity's
 * orderType, and the first priced seat from the item's price string. Rows are recycled through a
 * ViewHolder kept in the view's tag, so each bind resets every field. getCount follows zzItems and
 * returns zero when it is null.
 */
package com.qualerel.train.train;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Train.TrainSeatInfo;
import com.qualerel.entity.Train.ZZItemObject;
import com.qualerel.train.R;

/**
 * 中转列表填充器
 * 
 * 
 */
class ZZListAdapter extends BaseAdapter {

    final TrainZZListActivity activity;
    /**
     * Resources are looked up once and then used for the colors set on each bind.
     */
    Resources resources;

    public ZZListAdapter(TrainZZListActivity activity) {
        this.activity = activity;
        resources = this.activity.getResources();
    }

    public int getCount() {
        return activity.zzItems != null ? activity.zzItems.size() : 0;
    }

    /**
     * Returns the position, not the item; the click listener reads activity.zzItems instead.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation happens only when no recycled view is given; caching the child views in a
        // holder avoids repeated findViewById calls while scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = activity.layoutInflater.inflate(R.layout.train_zz_list_item, null);
            holder.trainNo = (TextView) convertView.findViewById(R.id.trainNo);
            holder.startPlace = (TextView) convertView.findViewById(R.id.startPlace);
            holder.endPlace = (TextView) convertView.findViewById(R.id.endPlace);
            holder.startTime = (TextView) convertView.findViewById(R.id.startTime);
            holder.endTime = (TextView) convertView.findViewById(R.id.endTime);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.iconStart = (TextView) convertView.findViewById(R.id.icon_start);
            holder.iconEnd = (TextView) convertView.findViewById(R.id.icon_end);
            holder.ticketCount = (TextView) convertView.findViewById(R.id.tv_ticketcount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ZZItemObject item = activity.zzItems.get(position);
        String num = item.getNo();
        String start = item.getFromPlace();
        String startCode = item.getBeginPlace();
        String end = item.getToPlace();
        String endCode = item.getEndPlace();
        String startT = item.getFromTime();
        String endT = item.getToTime();
        String time = item.getBothTime();
        String price = item.getSort();
        // The sort value goes in brackets after the train number, in the form "NO(sort)".
        holder.trainNo.setText(num + "(" + price + ")");
        holder.startPlace.setText(start);
        holder.endPlace.setText(end);

        holder.startTime.setText(startT);
        holder.endTime.setText(endT);
        holder.time.setText(time);

        // A from-station equal to the begin place gets the 始 badge; otherwise the train passes
        // through and gets 过 in orange.
        if (start.equals(startCode)) {
            holder.iconStart.setText("始");
            holder.iconStart.setBackgroundColor(resources.getColor(R.color.color1));
        } else {
            holder.iconStart.setText("过");
            holder.iconStart.setBackgroundColor(resources.getColor(R.color.orange));
        }

        // The same test applies at the end: a match with the end place gets 终, and anything else
        // gets 过 in orange.
        if (end.equals(endCode)) {
            holder.iconEnd.setText("终");
            holder.iconEnd.setBackgroundColor(resources.getColor(R.color.color2));
        } else {
            holder.iconEnd.setText("过");
            holder.iconEnd.setBackgroundColor(resources.getColor(R.color.orange));
        }

        // The duration turns orange only when orderType is "totalmin"; any other value, including
        // null, gives dark grey.
        if ("totalmin".equals(activity.orderType)) {
            holder.time.setTextColor(resources.getColor(R.color.orange));
        } else {
            holder.time.setTextColor(resources.getColor(R.color.c_tcolor_dark_grey));
        }

        // The time that matches the order type is drawn at 18sp; "totime" enlarges the arrival
        // time, and every other value enlarges the departure time.
        if (activity.orderType.equals("fromtime")) {
            holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.endTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (activity.orderType.equals("totime")) {
            holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.endTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.endTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        // These fields are reset first, because a recycled row may still show another item's price
        // and ticket count.
        holder.price.setText("");
        holder.ticketCount.setVisibility(View.GONE);
        String priceYP = item.getPriceYP();

        if (!TextUtils.isEmpty(priceYP)) {
            // priceYP is a "|"-separated list of seats, each "name,price" or "name,price,count";
            // for example, "A,100,5|B,80" shows seat A with 100 and 5 tickets.
            String[] prices = priceYP.split("\\|");

            if (prices != null && prices.length > 0) {

                for (int i = 0; i < prices.length; i++) {

                    // An entry with fewer than two parts leaves the seat name null and is skipped.
                    String[] priceE = prices[i].split("\\,");

                    TrainSeatInfo seatInfo = new TrainSeatInfo();

                    if (priceE.length == 2) {
                        seatInfo.setSeatName(priceE[0]);
                        seatInfo.setSeatPrice(priceE[1]);
                    } else if (priceE.length >= 3) {
                        seatInfo.setSeatName(priceE[0]);
                        seatInfo.setSeatPrice(priceE[1]);
                        seatInfo.setSeatCount(priceE[2]);
                    }

                    // Only the first usable seat is shown, because the break ends the loop after
                    // it.
                    if (seatInfo.getSeatName() != null) {

                        String f = seatInfo.getSeatName() + ":<b><font color=#ff8400>"
                                   + "¥" + seatInfo.getSeatPrice() + "</font></b>";

                        holder.price.setText(Html.fromHtml(f));

                        // The remaining-ticket line appears only when a third, non-empty count
                        // field exists.
                        if (!TextUtils.isEmpty(seatInfo.getSeatCount())) {
                            String o = "余票 <b><font color=#ff8400>" + seatInfo.getSeatCount()
                                    + "</font></b> 张";
                            holder.ticketCount.setText(Html.fromHtml(o));
                            holder.ticketCount.setVisibility(View.VISIBLE);
                        }

                        break;
                    }

                }
            }
        }

        return convertView;
    }
}
