/*
 * Compound payment order row. Through its four-argument constructor, it inflates
 * flight_payment_orderitem into itself, then finds its views and binds a FlightBrifeObject's route
 * and departure time. initViews must run before bindData because bindData writes to the views it
 * finds, and both read the fields the constructor sets first. The two attribute-set constructors
 * only call super, so they inflate nothing and leave those fields null.
 */
package com.qualerel.train.flight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.train.R;

public class FlightPaymentOrderItemLayout extends RelativeLayout {
    private Context context;

    private TextView backCityView;
    private TextView backTimeView;
    private RelativeLayout backDetailLayout;

    private boolean lastItem;
    private FlightBrifeObject flightBrief;
    private View.OnClickListener clickListener;

    public FlightPaymentOrderItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightPaymentOrderItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlightPaymentOrderItemLayout(Context context, FlightBrifeObject flightBrief, boolean lastItem, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.lastItem = lastItem;
        this.flightBrief = flightBrief;
        this.clickListener = clickListener;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated layout as children of this view, so
        // findViewById below searches it.
        layoutInflater.inflate(R.layout.flight_payment_orderitem, this);
        initViews();
        bindData();
    }

    private void initViews() {
        backDetailLayout = (RelativeLayout) findViewById(R.id.rl_backdetail);

        backCityView = (TextView) findViewById(R.id.tv_backcity);
        backTimeView = (TextView) findViewById(R.id.tv_backtime);

        // lastItem chooses the bottom cell background for the final row and the middle one for all
        // others.
        if (lastItem) {
            backDetailLayout.setBackgroundResource(R.drawable.selector_cell_bottom);
        } else {
            backDetailLayout.setBackgroundResource(R.drawable.selector_cell_middle);
        }

        backDetailLayout.setOnClickListener(clickListener);
    }

    private void bindData() {
        backCityView.setText(flightBrief.getAirLinePort());
        backTimeView.setText("起飞时间：" + flightBrief.getDepDate());
    }
}
