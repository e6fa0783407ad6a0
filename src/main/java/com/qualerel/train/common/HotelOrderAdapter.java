package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelgbOrderObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;
import com.qualerel.entity.common.OldHotelOrder;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

/**
 * Adapter for the hotel order list. Which list it reads depends on hotel.orderType (1, 2 or 3),
 * hotel.orderMode (0 or otherwise) and AppConfig.loggedIn.
 */
class HotelOrderAdapter extends BaseAdapter {

    HotelOrderAdapter(OrderListHotel orderlisthotel) {
        super();
        hotel = orderlisthotel;
    }

    /**
     * The count must come from the same list getView reads, or getView indexes past its end. For
     * types 1 and 3, logged-out users get one local list in both modes. Type 2 ignores login
     * state. Any other type shows no rows.
     */
    public int getCount() {
        int i;
        if (hotel.orderType == 1) {
            boolean flag = hotel.orderMode == 0;
            if (flag) {
                if (AppConfig.loggedIn) {
                    i = hotel.hotelGoingOrders.size();
                } else {
                    i = hotel.localHotelOrders.size();
                }
            } else {
                boolean flag1 = AppConfig.loggedIn;
                if (flag1) {
                    i = hotel.hotelFinishedOrders.size();
                } else {
                    i = hotel.localHotelOrders.size();
                }
            }
        } else if (hotel.orderType == 3) {
            boolean flag2 = hotel.orderMode == 0;
            if (flag2) {
                if (AppConfig.loggedIn) {
                    i = hotel.leftGoingOrders.size();
                } else {
                    i = hotel.localLeftOrders.size();
                }
            } else {
                boolean flag3 = AppConfig.loggedIn;
                if (flag3) {
                    i = hotel.leftFinishedOrders.size();
                } else {
                    i = hotel.localLeftOrders.size();
                }
            }
        } else if (hotel.orderType == 2) {
            boolean flag4 = hotel.orderMode == 0;
            if (flag4)
                i = hotel.groupGoingOrders.size();
            else
                i = hotel.groupFinishedOrders.size();
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Returns null when orderType is not 1, 2 or 3.
     */
    public Object getItem(int i) {
        Object obj = null;
        if (hotel.orderType == 1)
            if (AppConfig.loggedIn)
                obj = hotel.hotelGoingOrders.get(i);
            else
                obj = hotel.localHotelOrders.get(i);
        else if (hotel.orderType == 3)
            if (AppConfig.loggedIn)
                obj = (HotelLeftOrderDetailResBody) hotel.leftGoingOrders.get(i);
            else
                obj = (HotelLeftOrderDetailResBody) hotel.leftGoingOrders.get(i);
        else if (hotel.orderType == 2)
            obj = hotel.groupGoingOrders.get(i);
        return obj;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Binds one order row. Each field is set on every call because convertView may be a recycled
     * row that last showed a different order or order type.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        String s = "\u00a5";
        HotelOrderViewHolder hotelorderviewholder;
        // Child views are looked up once per inflated row and kept in the tag. Later binds read
        // them back through getTag.
        if (view == null) {
            view = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_order_hotel, null);
            hotelorderviewholder = new HotelOrderViewHolder(hotel);
            hotelorderviewholder.dateText = (TextView) view.findViewById(R.id.tv_order_date);
            hotelorderviewholder.priceText = (TextView) view.findViewById(R.id.order_listitem_price_text);
            hotelorderviewholder.hotelNameText = (TextView) view.findViewById(R.id.order_listitem_hotelName);
            hotelorderviewholder.stateText = (TextView) view.findViewById(R.id.order_listitem_state);
            hotelorderviewholder.couponText = (TextView) view.findViewById(R.id.tv_show_coupon);
            hotelorderviewholder.couponLabelText = (TextView) view.findViewById(R.id.tv_show_couponlable);
            hotelorderviewholder.dateText = (TextView) view.findViewById(R.id.tv_order_date);
            hotelorderviewholder.dateLabelText = (TextView) view.findViewById(R.id.tv_order_datelable);
            hotelorderviewholder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_hotel_order_item_bg);
            view.setTag(hotelorderviewholder);
        } else {
            hotelorderviewholder = (HotelOrderViewHolder) view.getTag();
        }
        // The first row gets the top-cell background and every other row the middle one. This is
        // set on each bind because recycled rows move between positions.
        if (i == 0)
            hotelorderviewholder.itemLayout.setBackgroundResource(R.drawable.selector_cell_top);
        else
            hotelorderviewholder.itemLayout.setBackgroundResource(R.drawable.selector_cell_middle);
        if (hotel.orderType == 1) {
            if (AppConfig.loggedIn) {
                NewHotelOrder newhotelorder;
                if (hotel.orderMode == 0)
                    newhotelorder = (NewHotelOrder) hotel.hotelGoingOrders.get(i);
                else
                    newhotelorder = (NewHotelOrder) hotel.hotelFinishedOrders.get(i);
                // Any currency value other than "0" switches the prefix to "HK$". A null currency
                // does too, because "0".equals(null) is false.
                if (!"0".equals(newhotelorder.getCurrency()))
                    s = "HK$";
                String s3 = newhotelorder.getTotalprice();
                // Only the integer part is shown, truncated rather than rounded, so "99.99" shows
                // as 99. A price without a dot is shown whole, and a null price throws.
                String as4[] = s3.split("\\.");
                String s5 = as4[0];
                hotelorderviewholder.priceText.setText((new StringBuilder(String.valueOf(s))).append(s5).toString());
                String s6 = newhotelorder.getHotelName();
                hotelorderviewholder.hotelNameText.setText(s6);
                String s7 = newhotelorder.getOrderStatus();
                // Status "0" and status "2" each have their own background. Every other value,
                // including null, shares a third.
                if ("0".equals(s7))
                    hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
                else if ("2".equals(s7))
                    hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
                else
                    hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
                String s8 = newhotelorder.getOrderFlag();
                hotelorderviewholder.stateText.setText(s8);
                String s9 = newhotelorder.getCreateTime();
                // Only the text before the first space is shown, which drops any time of day. A
                // value with no space is shown whole.
                String as10[] = s9.split(" ");
                String s11 = as10[0];
                hotelorderviewholder.dateText.setText(s11);
            } else {
                // Logged out, both modes read the same local list. Only the state background
                // depends on orderMode.
                OldHotelOrder oldhotelorder = (OldHotelOrder) hotel.localHotelOrders.get(i);
                String s15 = oldhotelorder.getCurrency();
                if (!"0".equals(s15))
                    s = "HK$";
                String s16 = oldhotelorder.getPriceTotal();
                String as18[] = s16.split("\\.");
                String s19 = as18[0];
                if (hotel.orderMode == 0)
                    hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
                else
                    hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
                hotelorderviewholder.priceText.setText((new StringBuilder(String.valueOf(s))).append(s19).toString());
                String s20 = oldhotelorder.getOrderName();
                hotelorderviewholder.hotelNameText.setText(s20);
                String s21 = oldhotelorder.getOrderTypeDesc();
                hotelorderviewholder.stateText.setText(s21);
                String s22 = oldhotelorder.getCreateTime();
                String as23[] = s22.split(" ");
                String s24 = as23[0];
                hotelorderviewholder.dateText.setText(s24);
            }
            // Hotel rows hide the coupon period and show the order date, the reverse of
            // group-buy rows.
            hotelorderviewholder.couponLabelText.setVisibility(View.GONE);
            hotelorderviewholder.couponText.setVisibility(View.GONE);
            hotelorderviewholder.dateText.setVisibility(View.VISIBLE);
            hotelorderviewholder.dateLabelText.setVisibility(View.VISIBLE);
        } else if (hotel.orderType == 3) {
            HotelLeftOrderDetailResBody hotelleftorderdetailresbody;
            if (AppConfig.loggedIn) {
                if (hotel.orderMode == 0)
                    hotelleftorderdetailresbody = (HotelLeftOrderDetailResBody) hotel.leftGoingOrders.get(i);
                else
                    hotelleftorderdetailresbody = (HotelLeftOrderDetailResBody) hotel.leftFinishedOrders.get(i);
                String s25 = hotelleftorderdetailresbody.getOrderFlagDesc();
                hotelorderviewholder.stateText.setText(s25);
            } else {
                hotelleftorderdetailresbody = (HotelLeftOrderDetailResBody) hotel.localLeftOrders.get(i);
                String s26 = hotelleftorderdetailresbody.getFlagValue();
                hotelorderviewholder.stateText.setText(s26);
            }
            // Unlike the other types, the amount goes through the screen's shared decimalFormat
            // instead of being cut at the dot.
            String s27 = (new StringBuilder("\u00a5")).append(hotel.decimalFormat.format(Double.valueOf(hotelleftorderdetailresbody.getAmount()))).toString();
            hotelorderviewholder.priceText.setText(s27);
            String s28 = hotelleftorderdetailresbody.getHotelName();
            hotelorderviewholder.hotelNameText.setText(s28);
            String s29 = hotelleftorderdetailresbody.getFlag();
            // Flags "0", "1" and "3" share one background. Any other flag, including null, gets
            // the other.
            if ("0".equals(s29) || "1".equals(s29) || "3".equals(s29))
                hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
            else
                hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
            String s31 = hotelleftorderdetailresbody.getCreateTime();
            String as32[] = s31.split(" ");
            String s33 = as32[0];
            hotelorderviewholder.dateText.setText(s33);
        } else if (hotel.orderType == 2) {
            HotelgbOrderObject hotelgborderobject;
            String s34;
            String s39;
            String s40;
            String s41;
            String s42;
            String s43;
            // Group-buy orders always come from the server-side lists, whatever the login state.
            if (hotel.orderMode == 0)
                hotelgborderobject = (HotelgbOrderObject) hotel.groupGoingOrders.get(i);
            else
                hotelgborderobject = (HotelgbOrderObject) hotel.groupFinishedOrders.get(i);
            s34 = hotelgborderobject.getPrice();
            String as38[] = s34.split("\\.");
            s39 = as38[0];
            s40 = hotelgborderobject.getOrderStatus();
            // Status "1" and "2" share one background and "0" has its own. Anything else,
            // including null, gets a third.
            if ("2".equals(s40) || "1".equals(s40))
                hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
            else if ("0".equals(s40))
                hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
            else
                hotelorderviewholder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
            s41 = (new StringBuilder("\u00a5")).append(s39).toString();
            hotelorderviewholder.priceText.setText(s41);
            s42 = hotelgborderobject.getHotelName();
            hotelorderviewholder.hotelNameText.setText(s42);
            s43 = hotelgborderobject.getOrderStatusDesc();
            hotelorderviewholder.stateText.setText(s43);
            String s35 = hotelgborderobject.getCouponBeginTime();
            // The coupon period is the begin time, a separator character, then the end time. A
            // null begin or end time appears as the text "null" rather than throwing.
            String s36 = (new StringBuilder(String.valueOf(s35))).append("\u81F3").toString();
            String s37 = hotelgborderobject.getCouponEndTime();
            String s44 = (new StringBuilder(String.valueOf(s36))).append(s37).toString();
            hotelorderviewholder.couponText.setText(s44);
            // Group-buy rows show the coupon period and hide the order date.
            hotelorderviewholder.couponLabelText.setVisibility(View.VISIBLE);
            hotelorderviewholder.couponText.setVisibility(View.VISIBLE);
            hotelorderviewholder.dateText.setVisibility(View.GONE);
            hotelorderviewholder.dateLabelText.setVisibility(View.GONE);
        }
        return view;
    }

    final OrderListHotel hotel;
}
