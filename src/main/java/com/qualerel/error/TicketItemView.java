/*
 * Shows one group-buy ticket row. init inflates the item layout, adds it as this LinearLayout's
 * child, and keeps references to its four text views. bindTicket then either fills in the coupon
 * number, password and a status label or hides those rows, and it always writes the validity
 * range.
 */
package com.qualerel.error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelgbTicketObject;
import com.qualerel.train.R;

public class TicketItemView extends LinearLayout {

    private ViewGroup itemView;

    private Context context;
    private TextView ticketNoView;
    private TextView ticketPwdView;
    private TextView statusView;
    private TextView validateView;

    public TicketItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater li = LayoutInflater.from(context);
        itemView = (ViewGroup) li.inflate(R.layout.hotelgroupbuyticketitem, null);

        ticketNoView = (TextView) itemView.findViewById(R.id.gbticketno);
        ticketPwdView = (TextView) itemView.findViewById(R.id.gbticketpwd);
        statusView = (TextView) itemView.findViewById(R.id.gbticketstatus);
        validateView = (TextView) itemView.findViewById(R.id.gbticketvalidate);

        this.addView(itemView);
    }

    /**
     * Maps status codes "-1" through "3" to their labels; any other code yields an empty string,
     * and a null status throws NullPointerException because equals is called on it.
     */
    private String statusText(String status) {
        String result = "";
        if (status.equals("-1")) {
            result = "全部";
        } else if (status.equals("0")) {
            result = "未使用";
        } else if (status.equals("1")) {
            result = "已使用";
        } else if (status.equals("2")) {
            result = "对账中";
        } else if (status.equals("3")) {
            result = "已结束";
        }
        return result;
    }

    /**
     * 绑定团购券数据
     *
     * @param ticket 团购券数据
     * @param isShow 是否展示详细数据
     */
    public void bindTicket(HotelgbTicketObject ticket, boolean isShow) {
        if (isShow) {
            ticketNoView.setText(ticket.getCouponId());
            ticketPwdView.setText(ticket.getCouponPwd());
            statusView.setText(statusText(ticket.getUsedType()));
        } else {
            View llview;
            // The true branch never changes visibility, so rows hidden here stay hidden on a later
            // call with isShow true.
            int[] layoutIds = new int[]{R.id.ll1, R.id.ll2, R.id.ll3};

            for (int id : layoutIds) {
                llview = itemView.findViewById(id);
                llview.setVisibility(View.GONE);
            }
        }
        // Runs in both branches; a start of "S" and an end of "E" give "S至E", and a null end shows
        // as the text null.
        validateView.setText(ticket.getEnableStart() + "至" + ticket.getEnableEnd());
    }


}
