/*
 * Feeds a hotel order list view from the lists held by OrderListHotel, choosing the source list
 * from three shared values. orderType 1 reads the hotel lists, 3 the left lists and 2 the group
 * lists. orderMode 0 picks the going list and any other value the finished one. AppConfig.loggedIn
 * picks the server lists, or the local lists when logged out. getCount, getItem and getView each
 * run the same selection, so every position below getCount reaches the same list in getView.
 * getView recycles rows through HotelOrderViewHolder and fills in price, name, a status badge, and
 * either the order date or the coupon period.
 */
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

class HotelOrderAdapter extends BaseAdapter {

    HotelOrderAdapter(OrderListHotel hotel) {
        super();
        this.hotel = hotel;
    }

    /**
     * Returns the size of whichever list matches orderType, orderMode and login state. For
     * example, orderType 3 with orderMode 1 while logged in counts leftFinishedOrders, but while
     * logged out it counts localLeftOrders whatever the mode.
     */
    public int getCount() {
        int count;
        if (hotel.orderType == 1) {
            if (hotel.orderMode == 0) {
                // When logged out, both modes read the single local list, so switching orderMode
                // does not change the rows shown.
                if (AppConfig.loggedIn) {
                    count = hotel.hotelGoingOrders.size();
                } else {
                    count = hotel.localHotelOrders.size();
                }
            } else {
                if (AppConfig.loggedIn) {
                    count = hotel.hotelFinishedOrders.size();
                } else {
                    count = hotel.localHotelOrders.size();
                }
            }
        } else if (hotel.orderType == 3) {
            if (hotel.orderMode == 0) {
                if (AppConfig.loggedIn) {
                    count = hotel.leftGoingOrders.size();
                } else {
                    count = hotel.localLeftOrders.size();
                }
            } else {
                if (AppConfig.loggedIn) {
                    count = hotel.leftFinishedOrders.size();
                } else {
                    count = hotel.localLeftOrders.size();
                }
            }
        } else if (hotel.orderType == 2) {
            // The group lists are read regardless of login state; this type has no local list.
            if (hotel.orderMode == 0)
                count = hotel.groupGoingOrders.size();
            else
                count = hotel.groupFinishedOrders.size();
        } else {
            // Any other orderType gives an empty list view.
            count = 0;
        }
        return count;
    }

    /**
     * Reads the same list as getCount and getView. Returns null when orderType is not 1, 2 or 3.
     */
    public Object getItem(int position) {
        Object item = null;
        if (hotel.orderType == 1)
            if (AppConfig.loggedIn)
                item = hotel.orderMode == 0 ? hotel.hotelGoingOrders.get(position) : hotel.hotelFinishedOrders.get(position);
            else
                item = hotel.localHotelOrders.get(position);
        else if (hotel.orderType == 3)
            if (AppConfig.loggedIn)
                item = hotel.orderMode == 0 ? hotel.leftGoingOrders.get(position) : hotel.leftFinishedOrders.get(position);
            else
                item = hotel.localLeftOrders.get(position);
        else if (hotel.orderType == 2)
            item = hotel.orderMode == 0 ? hotel.groupGoingOrders.get(position) : hotel.groupFinishedOrders.get(position);
        return item;
    }

    /**
     * Ids are just positions, so they do not follow an order when the list changes.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * The branches follow the same selection as getCount, so a position beyond the selected list's
     * size would throw from List.get.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // Default currency symbol, replaced only for hotel orders whose currency code is not "0".
        String currencySymbol = "\u00a5";
        HotelOrderViewHolder holder;
        // A new row is inflated and its child views are looked up once, then cached in the view's
        // tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_order_hotel, null);
            holder = new HotelOrderViewHolder(hotel);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_order_date);
            holder.priceText = (TextView) convertView.findViewById(R.id.order_listitem_price_text);
            holder.hotelNameText = (TextView) convertView.findViewById(R.id.order_listitem_hotelName);
            holder.stateText = (TextView) convertView.findViewById(R.id.order_listitem_state);
            holder.couponText = (TextView) convertView.findViewById(R.id.tv_show_coupon);
            holder.couponLabelText = (TextView) convertView.findViewById(R.id.tv_show_couponlable);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_order_date);
            holder.dateLabelText = (TextView) convertView.findViewById(R.id.tv_order_datelable);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_hotel_order_item_bg);
            convertView.setTag(holder);
        } else {
            holder = (HotelOrderViewHolder) convertView.getTag();
        }
        // The first row gets the top cell background and every other row the middle one.
        if (position == 0)
            holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_top);
        else
            holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_middle);
        if (hotel.orderType == 1) {
            if (AppConfig.loggedIn) {
                NewHotelOrder hotelOrder;
                if (hotel.orderMode == 0)
                    hotelOrder = hotel.hotelGoingOrders.get(position);
                else
                    hotelOrder = hotel.hotelFinishedOrders.get(position);
                // Any currency value other than "0", including null, switches the symbol to "HK$".
                if (!"0".equals(hotelOrder.getCurrency()))
                    currencySymbol = "HK$";
                String totalPrice = hotelOrder.getTotalprice();
                // Drops the fractional part by splitting on a literal dot, so "328.50" shows as
                // "328" and "328" stays "328"; totalPrice must not be null.
                String priceParts[] = totalPrice.split("\\.");
                String wholePrice = priceParts[0];
                holder.priceText.setText((new StringBuilder(String.valueOf(currencySymbol))).append(wholePrice).toString());
                String hotelName = hotelOrder.getHotelName();
                holder.hotelNameText.setText(hotelName);
                String orderStatus = hotelOrder.getOrderStatus();
                // Statuses "0" and "2" each get their own badge background, and every other
                // status, including null, falls to the third.
                if ("0".equals(orderStatus))
                    holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
                else if ("2".equals(orderStatus))
                    holder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
                else
                    holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
                // The badge text comes from the order flag, while its background follows the
                // status above.
                String orderFlag = hotelOrder.getOrderFlag();
                holder.stateText.setText(orderFlag);
                String createTime = hotelOrder.getCreateTime();
                // Only the text before the first space is shown, so a date-time value keeps its
                // date part and a value with no space is shown whole.
                String createTimeParts[] = createTime.split(" ");
                String createDate = createTimeParts[0];
                holder.dateText.setText(createDate);
            } else {
                // Local orders are not mapped by status here; the badge background below comes
                // from orderMode instead.
                OldHotelOrder localOrder = hotel.localHotelOrders.get(position);
                String currency = localOrder.getCurrency();
                if (!"0".equals(currency))
                    currencySymbol = "HK$";
                String priceTotal = localOrder.getPriceTotal();
                String priceParts[] = priceTotal.split("\\.");
                String wholePrice = priceParts[0];
                // Going mode (0) uses the paymentlanse background and finished mode uses paid.
                if (hotel.orderMode == 0)
                    holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
                else
                    holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
                holder.priceText.setText((new StringBuilder(String.valueOf(currencySymbol))).append(wholePrice).toString());
                String orderName = localOrder.getOrderName();
                holder.hotelNameText.setText(orderName);
                String orderTypeDesc = localOrder.getOrderTypeDesc();
                holder.stateText.setText(orderTypeDesc);
                String createTime = localOrder.getCreateTime();
                String createTimeParts[] = createTime.split(" ");
                String createDate = createTimeParts[0];
                holder.dateText.setText(createDate);
            }
            // Hotel rows hide the coupon period and show the order date, the reverse of
            // group-buy rows.
            holder.couponLabelText.setVisibility(View.GONE);
            holder.couponText.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateLabelText.setVisibility(View.VISIBLE);
        } else if (hotel.orderType == 3) {
            // Logged-in left orders show getOrderFlagDesc as badge text and local ones show
            // getFlagValue; the rest of the row is filled the same way for both.
            HotelLeftOrderDetailResBody leftOrder;
            if (AppConfig.loggedIn) {
                if (hotel.orderMode == 0)
                    leftOrder = hotel.leftGoingOrders.get(position);
                else
                    leftOrder = hotel.leftFinishedOrders.get(position);
                String orderFlagDesc = leftOrder.getOrderFlagDesc();
                holder.stateText.setText(orderFlagDesc);
            } else {
                leftOrder = hotel.localLeftOrders.get(position);
                String flagValue = leftOrder.getFlagValue();
                holder.stateText.setText(flagValue);
            }
            // The amount is parsed as a double and formatted with the activity's decimalFormat,
            // whereas the other types cut the price string at the dot. A non-numeric amount makes
            // Double.valueOf throw NumberFormatException.
            String amountText = (new StringBuilder("\u00a5")).append(hotel.decimalFormat.format(Double.valueOf(leftOrder.getAmount()))).toString();
            holder.priceText.setText(amountText);
            String hotelName = leftOrder.getHotelName();
            holder.hotelNameText.setText(hotelName);
            String flag = leftOrder.getFlag();
            // Flags "0", "1" and "3" share the paymentlanse background; any other flag, including
            // null, gets paid.
            if ("0".equals(flag) || "1".equals(flag) || "3".equals(flag))
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
            else
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
            String createTime = leftOrder.getCreateTime();
            String createTimeParts[] = createTime.split(" ");
            String createDate = createTimeParts[0];
            holder.dateText.setText(createDate);
        } else if (hotel.orderType == 2) {
            HotelgbOrderObject groupOrder;
            String price;
            String wholePrice;
            String orderStatus;
            String priceLabel;
            String hotelName;
            String orderStatusDesc;
            // Group orders ignore login state and pick their list by orderMode only.
            if (hotel.orderMode == 0)
                groupOrder = hotel.groupGoingOrders.get(position);
            else
                groupOrder = hotel.groupFinishedOrders.get(position);
            price = groupOrder.getPrice();
            String priceParts[] = price.split("\\.");
            wholePrice = priceParts[0];
            orderStatus = groupOrder.getOrderStatus();
            // Statuses "1" and "2" map to paymentlanse, "0" to payment and anything else to paid,
            // which differs from the mapping in the hotel branch.
            if ("2".equals(orderStatus) || "1".equals(orderStatus))
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
            else if ("0".equals(orderStatus))
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_payment);
            else
                holder.stateText.setBackgroundResource(R.drawable.bg_personal_paid);
            // Group prices always carry the default symbol, with no currency check.
            priceLabel = (new StringBuilder("\u00a5")).append(wholePrice).toString();
            holder.priceText.setText(priceLabel);
            hotelName = groupOrder.getHotelName();
            holder.hotelNameText.setText(hotelName);
            orderStatusDesc = groupOrder.getOrderStatusDesc();
            holder.stateText.setText(orderStatusDesc);
            String couponBeginTime = groupOrder.getCouponBeginTime();
            // The coupon period is the begin time, a separator character, then the end time. A
            // null part appears as the text "null" because it goes through String.valueOf or
            // StringBuilder.append.
            String couponFrom = (new StringBuilder(String.valueOf(couponBeginTime))).append("\u81F3").toString();
            String couponEndTime = groupOrder.getCouponEndTime();
            String couponPeriod = (new StringBuilder(String.valueOf(couponFrom))).append(couponEndTime).toString();
            holder.couponText.setText(couponPeriod);
            holder.couponLabelText.setVisibility(View.VISIBLE);
            holder.couponText.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.GONE);
            holder.dateLabelText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The activity whose order lists, orderType, orderMode and decimalFormat drive every method in
     * this adapter.
     */
    final OrderListHotel hotel;
}
