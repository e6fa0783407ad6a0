/*
 * Row view for one route day. It inflates a layout with a day label, a description and a line, and
 * attaches a LongPressPopup to the description. Only the two-argument constructor with top set to
 * true registers a RouteItemLayoutListener. After layout, that listener sets expanded and calls
 * collapseDesc when the description runs past eight lines.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.train.R;

/**
 * 行程单天
 */
public class RouteItemView extends LinearLayout {

    private Context context;
    private TextView day; // 行程日期；
    TextView descView; // 行程详情；
    private TextView lineView;
    private LongPressPopup longPressListener;
    /**
     * Set by RouteItemLayoutListener after layout: true when the description had more than eight
     * lines and was cut to eight, false otherwise.
     */
    public boolean expanded = false;

    public RouteItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RouteItemView(Context context, boolean top) {
        super(context);
        this.context = context;
        initViews();
        if (top) {

            addLayoutListener();
        }
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_travel_route, this);
        descView = (TextView) view.findViewById(R.id.tv_route_desc);
        day = (TextView) view.findViewById(R.id.tv_travel_route_day);
        lineView = (TextView) view.findViewById(R.id.tv_line);
        longPressListener = new LongPressPopup(context, "5");
        descView.setOnLongClickListener(longPressListener);
    }

    // 折叠，最大展示8行
    public void collapseDesc() {
        descView.setMaxLines(8);
        // valueOf("END") resolves to TruncateAt.END, so text past the eighth line ends with an
        // ellipsis.
        descView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    public void setLineVisible(boolean visible) {
        if (visible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    // 添加全局监听
    public void addLayoutListener() {
        // Line counts are known only after the text has been measured, which is why the check
        // waits for a global layout instead of running here.
        descView.getViewTreeObserver().addOnGlobalLayoutListener(
                new RouteItemLayoutListener(this));
    }

    public TextView getDay() {
        return day;
    }

    public TextView getDesc() {
        return descView;
    }

    public void setDay(String content) {
        day.setText(content);
    }

    public void setRouteDesc(String content) {
        descView.setText(content);
    }

}
