package com.qualerel.entity.Flight;

/**
 * A passenger sent with the seat-map request (seatsInfoList), the same record the reply lists
 * as SeatPassenger.
 */
public class Passenger extends SeatPassenger {
}
