/*
 * Row view for one paid flight order. It inflates its layout into itself, shows the order serial
 * id and the airline-and-port text of a FlightBrifeObject, and passes taps on the row to the
 * listener the caller supplies. bindOrder can be called again to point the same row at another
 * order.
 */
package com.qualerel.train.flight.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.train.R;

public class FlightPaySuccOrderView extends LinearLayout{
    private Activity activity;
    private FlightBrifeObject flightBrief;
    private LinearLayout orderLayout;
    private TextView orderIdView;
    private TextView flightNameView;
    private View.OnClickListener clickListener;
    public FlightPaySuccOrderView(Activity activity,View.OnClickListener clickListener) {
        super(activity);
        this.activity=activity;
        this.clickListener=clickListener;
        initViews();
    }
    
    /**
     * 初始化控件
     */
    private void initViews() {
        // Passing this as root attaches the inflated children to this view, so the findViewById
        // calls below find them here.
        LayoutInflater.from(activity).inflate(R.layout.flight_paysucc_order_layout, this);
        orderLayout=(LinearLayout) findViewById(R.id.ll_flight_order_view);
        flightNameView=(TextView) findViewById(R.id.tv_flight_name);
        orderIdView=(TextView) findViewById(R.id.tv_orderid);
        orderLayout.setOnClickListener(clickListener);
    }

    public void bindOrder(FlightBrifeObject brief,boolean isEndParam){
        flightBrief=brief;
        orderIdView.setText(flightBrief.getOrderSerialId());
        flightNameView.setText(flightBrief.getAirLinePort());
        // The last row gets the bottom-cell background so the group ends with that style, and
        // every other row uses the middle cell.
        if (!isEndParam) {//不是最后一条时使用中间单元格背景
            orderLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_cell_middle));
             } else {
            orderLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_cell_bottom));
        }
    }
}
