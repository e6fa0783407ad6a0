/*
 * Holds the views of one flight dynamic entry and fills them from a FlightDynamicAirDataBase. The
 * constructor finds all sixteen text fields and the detail layout in the given view, and attaches
 * a single LongPressPopup to every text field. bindData writes flight number, cities and status,
 * then the two terminals. It then passes the getJhqf/getSjqf and getJhdd/getSjdd pairs through
 * buildTimeInfo, whose empty second texts hide the second date and show a placeholder time.
 * bindData relies on views the constructor found, so it can only run on a constructed instance.
 */
package com.qualerel.train.flight.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirDataBase;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 描述:查看航班动态时，每个条目控件及其处理逻辑
 */
public class FlightDynamicItemView {
    private MyBaseActivity activity;

    private TextView flightNoView;
    private TextView startCityView;
    private TextView endCityView;
    /**
     * Public, as is detailLayout, so callers can reach these views directly.
     */
    public TextView statusView;
    private TextView endTime1View;
    private TextView endTime2View;
    private TextView endTime3View;
    private TextView endTime4View;
    private TextView startTime1View;
    private TextView startTime2View;
    private TextView startTime3View;
    private TextView startTime4View;
    private TextView hzl1View;
    private TextView hzl2View;
    private TextView hzl3View;
    private TextView hzl4View;
    public LinearLayout detailLayout;

    public FlightDynamicItemView(View view, MyBaseActivity activity) {
        this.activity = activity;
        flightNoView = (TextView) view.findViewById(R.id.tv_flightNo);
        startCityView = (TextView) view.findViewById(R.id.tv_flight_startCity);
        endCityView = (TextView) view.findViewById(R.id.tv_flight_endCity);
        statusView = (TextView) view.findViewById(R.id.tv_flight_status);
        endTime1View = (TextView) view.findViewById(R.id.tv_flight_endtime1);
        endTime2View = (TextView) view.findViewById(R.id.tv_flight_endtime2);
        endTime3View = (TextView) view.findViewById(R.id.tv_flight_endtime3);
        endTime4View = (TextView) view.findViewById(R.id.tv_flight_endtime4);
        startTime1View = (TextView) view.findViewById(R.id.tv_flight_starttime1);
        startTime2View = (TextView) view.findViewById(R.id.tv_flight_starttime2);
        startTime3View = (TextView) view.findViewById(R.id.tv_flight_starttime3);
        startTime4View = (TextView) view.findViewById(R.id.tv_flight_starttime4);
        hzl1View = (TextView) view.findViewById(R.id.tv_flight_hzl1);
        hzl2View = (TextView) view.findViewById(R.id.tv_flight_hzl2);
        hzl3View = (TextView) view.findViewById(R.id.tv_flight_hzl3);
        hzl4View = (TextView) view.findViewById(R.id.tv_flight_hzl4);
        detailLayout = (LinearLayout) view.findViewById(R.id.ll_detail_view);
        //长按监听
        LongPressPopup longPress = new LongPressPopup(activity, "3");
        flightNoView.setOnLongClickListener(longPress);
        startCityView.setOnLongClickListener(longPress);
        endCityView.setOnLongClickListener(longPress);
        statusView.setOnLongClickListener(longPress);
        endTime1View.setOnLongClickListener(longPress);
        endTime2View.setOnLongClickListener(longPress);
        endTime3View.setOnLongClickListener(longPress);
        endTime4View.setOnLongClickListener(longPress);
        startTime1View.setOnLongClickListener(longPress);
        startTime2View.setOnLongClickListener(longPress);
        startTime3View.setOnLongClickListener(longPress);
        startTime4View.setOnLongClickListener(longPress);
        hzl1View.setOnLongClickListener(longPress);
        hzl2View.setOnLongClickListener(longPress);
        hzl3View.setOnLongClickListener(longPress);
        hzl4View.setOnLongClickListener(longPress);
    }

    /**
     * Turns two "yyyy-MM-dd HH:mm" strings into display texts: dateText and timeText from time,
     * nextDateText and nextTimeText from nextTime. Null or the literal string "null" counts as
     * empty, and an empty nextTime yields empty next texts, which is the value bindData checks.
     */
    private FlightTimeInfo buildTimeInfo(String time, String nextTime) {
        if (time == null || time.equals("null")) {
            time = "";
        }
        if (nextTime == null || nextTime.equals("null")) {
            nextTime = "";
        }
        FlightTimeInfo info = new FlightTimeInfo(this);

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat allFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Full weekday name in the default locale, then month and day with 月 and 日; timeFormat
        // gives "08:30" from "yyyy-MM-dd 08:30".
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MM月dd日");
        // Both calendars start at the current time and keep it when parsing fails. Because time is
        // parsed first in the same try, an unparseable time, including an empty one, skips
        // nextTime too, so any non-empty nextTime is then shown as the current time.
        Calendar defaultTime = Calendar.getInstance();
        Calendar defaultNextTime = Calendar.getInstance();
        try {
            defaultTime.setTime(allFormat.parse(time));
            if (!nextTime.equals("")) {
                defaultNextTime.setTime(allFormat.parse(nextTime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            info.dateText = dateFormat.format(defaultTime.getTime());
            info.timeText = timeFormat.format(defaultTime.getTime());
            if (!nextTime.equals("")) {
                info.nextDateText = dateFormat.format(defaultNextTime.getTime());
                info.nextTimeText = timeFormat.format(defaultNextTime.getTime());
            } else {
                info.nextDateText = nextTime;
                info.nextTimeText = nextTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public void bindData(FlightDynamicAirDataBase detail) {
        // Airline and flight number are joined with no separator.
        flightNoView.setText(detail.getAir() + detail.getFlightNo());
        startCityView.setText(detail.getbCity());
        endCityView.setText(detail.geteCity());

        // When DateUtils.isBeforeToday returns true for the search date, the status reads 已过期 in
        // the alert color, whatever getFlight_status holds.
        if (DateUtils.isBeforeToday(detail.getSearchDate())) {
            statusView.setText("已过期");
            statusView.setTextColor(-1807552);
        } else {
            statusView.setText(detail.getFlight_status());
            // getFlight_status must not be null here; cancelled and delayed use the same alert and
            // normal colors as FlightDynamicListAdapter.
            if (detail.getFlight_status().equals("取消") || detail.getFlight_status().equals("延误")) {
                statusView.setTextColor(-1807552);
            } else {
                statusView.setTextColor(-12135836);
            }
        }

        hzl1View.setText(detail.getStartAirport());
        hzl2View.setText(detail.getEndAirport());
        // getHzl must not be null. An empty value hides the view with INVISIBLE, which keeps its
        // space in the layout, and a value such as "T2" shows as "T2航站楼".
        if (!detail.getHzl().equals("")) {
            hzl3View.setVisibility(View.VISIBLE);
            hzl3View.setText(detail.getHzl() + "航站楼");
        } else {
            hzl3View.setVisibility(View.INVISIBLE);
            hzl3View.setText("");
        }

        // Same rule for the other terminal, taken from getJjl.
        if (!detail.getJjl().equals("")) {
            hzl4View.setVisibility(View.VISIBLE);
            hzl4View.setText(detail.getJjl() + "航站楼");
        } else {
            hzl4View.setVisibility(View.INVISIBLE);
            hzl4View.setText("");
        }

        // getJhqf gives the first date and time, getSjqf the second.
        FlightTimeInfo departTimeInfo = buildTimeInfo(detail.getJhqf(), detail.getSjqf());
        startTime1View.setText(departTimeInfo.dateText);
        startTime2View.setText(departTimeInfo.timeText);
        // GONE removes the second date line from the layout entirely when there is no second time.
        if (departTimeInfo.nextDateText.equals("")) {
            startTime3View.setVisibility(View.GONE);
        } else {
            startTime3View.setVisibility(View.VISIBLE);
            startTime3View.setText("" + departTimeInfo.nextDateText);
        }
        if (departTimeInfo.nextTimeText.equals("")) {
            // With no second time, the slot shows 尚未起飞 in 18sp grey instead.
            startTime4View.setText("尚未起飞");
            startTime4View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            startTime4View.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark_grey));
        } else {
            startTime4View.setText(departTimeInfo.nextTimeText);
        }

        // Arrival mirrors departure: getJhdd supplies the first date and time, getSjdd the second,
        // with 尚未到达 as the placeholder.
        FlightTimeInfo arriveTimeInfo = buildTimeInfo(detail.getJhdd(), detail.getSjdd());
        endTime1View.setText(arriveTimeInfo.dateText);
        endTime2View.setText(arriveTimeInfo.timeText);

        if (arriveTimeInfo.nextDateText.equals("")) {
            endTime3View.setVisibility(View.GONE);
        } else {
            endTime3View.setVisibility(View.VISIBLE);
            endTime3View.setText("" + arriveTimeInfo.nextDateText);
        }
        if (arriveTimeInfo.nextTimeText.equals("")) {
        	endTime4View.setText("尚未到达");
        	endTime4View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            endTime4View.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark_grey));
        } else {
            endTime4View.setText(arriveTimeInfo.nextTimeText);
        }
    }
}
