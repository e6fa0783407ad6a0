/*
 * Display texts built by FlightDynamicItemView.buildTimeInfo: date and time from the first value,
 * next texts from the second, with empty meaning absent.
 */
package com.qualerel.train.flight.view;

/**
 * 描述: 时间信息
 */
class FlightTimeInfo {
    final FlightDynamicItemView owner;

    String dateText;
    String timeText;

    String nextDateText;
    String nextTimeText;
    boolean pending;

    FlightTimeInfo(FlightDynamicItemView owner) {
        this.owner = owner;
        pending = false;
    }
}
