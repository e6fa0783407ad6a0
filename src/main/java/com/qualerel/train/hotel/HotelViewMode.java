/*
 * Search screen states; a map long press keeps MAP_VIP and otherwise sets MAP_LAILON.
 */
package com.qualerel.train.hotel;

public enum HotelViewMode {
	LIST_LAILON, LIST_VIP, MAP_LAILON, MAP_VIP
}
