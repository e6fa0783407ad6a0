/*
 * Comparator that sorts FlightObject instances by getFlyOffTime() parsed as "yyyy-MM-dd HH:mm",
 * earliest first.
 */
package com.qualerel.train.flight.dynamic;

import com.qualerel.entity.Flight.FlightObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class FlightObjectFlyOffComparator implements Comparator {
    final FlightDynamicListActivity activity;

    FlightObjectFlyOffComparator(FlightDynamicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj0, Object obj1) {
        boolean mark = true;
        // Created per call rather than shared, since SimpleDateFormat keeps mutable parse state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String flyOffTimeSrc = ((FlightObject) obj0).getFlyOffTime();
        // Defaults to now. When the text cannot be parsed, the stack trace is printed and the
        // flight is compared as if it departed at the moment of comparison, which places it among
        // flights near the current time.
        Date flyOffDateSrc = new Date();
        try {
            flyOffDateSrc = format.parse(flyOffTimeSrc);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String flyOffTimeDes = ((FlightObject) obj1).getFlyOffTime();
        Date flyOffDateDes = new Date();
        try {
            flyOffDateDes = format.parse(flyOffTimeDes);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal times return 0; -1 is returned when obj0 is strictly earlier, otherwise 1.
        if (flyOffDateSrc.equals(flyOffDateDes)) {
            return 0;
        }
        if (flyOffDateSrc.before(flyOffDateDes)) {
            mark = false;
        } else {
            mark = true;
        }
        return (mark ? 1 : -1);
    }
}
