/*
 * Holds a member's favorite hotels as a list of HotelFavariteObject entries, null until the setter
 * stores a list.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.common.HotelFavariteObject;

import java.util.ArrayList;

public class GetMembershipHotelFavariteResBody {
	private ArrayList<HotelFavariteObject> hotelFavariteList;

	public ArrayList<HotelFavariteObject> getHotelFavariteList() {
		return hotelFavariteList;
	}

	public void setHotelFavariteList(
			ArrayList<HotelFavariteObject> hotelFavariteList) {
		this.hotelFavariteList = hotelFavariteList;
	}

}
