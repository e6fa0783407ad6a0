package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * A holiday service of the hotel (an element of HotelFacility.holidayList; no screen reads its fields).
 */
public class HotelHoliday implements Serializable
{
}
