package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * A service item of the hotel (an element of HotelFacility.serviceList; no screen reads its fields).
 */
public class HotelService implements Serializable
{
}
