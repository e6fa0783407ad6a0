/*
 * Comparator that orders FlightDynamicAirResult objects by their getJhqf() string read as
 * "yyyy-MM-dd HH:mm", earliest first, so a list sorted with it puts the earliest value at index 0.
 */
package com.qualerel.train.flight.dynamic;

import com.qualerel.entity.Flight.dynamic.FlightDynamicAirResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class FlightDynamicAirResultJhqfComparator implements Comparator {
    final FlightDynamicListActivity activity;

    FlightDynamicAirResultJhqfComparator(FlightDynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj0, Object obj1) {
        boolean mark = true;
        // A new formatter per call means compare never shares one SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String jhqfSrc = ((FlightDynamicAirResult) obj0).getJhqf();
        // Starts at the current time, so a value that fails to parse prints a stack trace and is
        // compared as the moment compare ran.
        Date jhqfDateSrc = new Date();
        try {
            jhqfDateSrc = format.parse(jhqfSrc);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String jhqfDes = ((FlightDynamicAirResult) obj1).getJhqf();
        Date jhqfDateDes = new Date();
        try {
            jhqfDateDes = format.parse(jhqfDes);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only when obj0 is strictly earlier is -1 returned; equal times return 0, later ones 1.
        if (jhqfDateSrc.equals(jhqfDateDes)) {
            return 0;
        }
        if (jhqfDateSrc.before(jhqfDateDes)) {
            mark = false;
        } else {
            mark = true;
        }
        return (mark ? 1 : -1);
    }
}
