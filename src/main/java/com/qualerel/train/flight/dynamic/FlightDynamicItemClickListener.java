/*
 * Opens the flight dynamic detail screen for a tapped list row. It logs event 3086 and records the
 * position in activity.expanded. It then builds one FlightDynamicAirDataBase from activity.rows
 * and from either activity.flights plus activity.travelInfo or activity.airResults, all read at
 * the same position, so those lists must stay index-aligned with the adapter's rows. The row and
 * the built object go into the Intent extras before FlightDynamicDetailActivity starts.
 */
package com.qualerel.train.flight.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirDataBase;
import com.qualerel.entity.Flight.dynamic.FlightDynamicAirResult;
import com.qualerel.util.AppUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

class FlightDynamicItemClickListener implements AdapterView.OnItemClickListener {
    final FlightDynamicListActivity activity;

    FlightDynamicItemClickListener(FlightDynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.logEventType0(activity, 3086, null);
        activity.expanded.put(position, true);

        // 打开航班动态详情页
        FlightDynamicRow row = activity.rows.get(position);
        FlightDynamicAirDataBase base = new FlightDynamicAirDataBase();
        base.setFlightNo(row.flightNo);
        base.setAir(row.airline);
        base.setStartAirport(row.departAirport);
        base.setEndAirport(row.arriveAirport);
        base.setFlight_status(row.status);
        // Only the date part of activity.searchDate is passed, in "yyyy-MM-dd" form.
        base.setSearchDate(new SimpleDateFormat("yyyy-MM-dd").format(activity.searchDate.getTime()));
        Intent intent = new Intent(activity,FlightDynamicDetailActivity.class);
        // An empty airResults list means only the flight list is available, so planned times come
        // from the row and the flight. Otherwise the matching air result supplies every time and
        // status field.
        if (activity.airResults.size() == 0) {
            intent.putExtra("other", (Serializable) activity.rows.get(position));
            FlightObject flight = activity.flights.get(position);
            base.setAirNo(flight.getFlightNo());
            base.setJhqf(row.departTime);
            // Empty actual times are what FlightDynamicItemView.bindData shows as not yet departed
            // or not yet arrived.
            base.setSjqf("");
            base.setJhdd(row.arriveTime);
            base.setSjdd("");
            base.setHzl(flight.getBoardPoint());
            base.setJjl(flight.getOffPoint());
            base.setbCity(activity.travelInfo.getTrainNo());
            base.seteCity(activity.travelInfo.getSeatClass());
            base.setbCode(flight.getOriginAirportCode());
            base.seteCode(flight.getArriveAirportCode());
        } else {
            intent.putExtra("other", (Serializable) activity.rows.get(position));
            intent.putExtra("data", (Serializable) activity.airResults.get(position));
            FlightDynamicAirResult result = activity.airResults.get(position);
            base.setAirNo(result.getAirNo());
            // Replaces the airline taken from the row at the start.
            base.setAir(result.getAir());
            base.setbCity(result.getbCity());
            base.setbCode(result.getbCode());
            base.setHzl(result.getHzl());
            base.seteCity(result.geteCity());
            base.seteCode(result.geteCode());
            base.setJjl(result.getJjl());
            base.setJhqf(result.getJhqf());
            base.setSjqf(result.getSjqf());
            base.setJhdd(result.getJhdd());
            base.setSjdd(result.getSjdd());
            base.setZt(result.getZt());
        }
        intent.putExtra("flightData", base);
        activity.startActivity(intent);
    }
}
