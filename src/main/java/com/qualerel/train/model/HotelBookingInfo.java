/*
 * Gathers the hotel, room, price policy and a route into one Serializable holder; setters store
 * the references as given and getters return them, so any field may be null until set.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.Hotel.HotelRoomObject;
import com.qualerel.entity.Hotel.HotelInfoInRoomObject;
import com.qualerel.entity.Hotel.PricePolicyInfoObject;

/**
 * What a hotel booking screen is opened with: the hotel, the room, its price policy and the search.
 */
public class HotelBookingInfo implements Serializable {
	/**
	 * When an instance is serialized, every non-null field's object must itself be serializable,
	 * or writing it fails with NotSerializableException.
	 */
	private HotelInfoObject hotelInfo;
	private HotelRoomObject room;
	private HotelInfoInRoomObject roomInfo;
	private PricePolicyInfoObject pricePolicy;
	private TrainRoute extraInfo;

	public HotelInfoObject getHotelInfo() {
		return hotelInfo;
	}

	public void setHotelInfo(HotelInfoObject hotelInfo) {
		this.hotelInfo = hotelInfo;
	}

	public HotelRoomObject getRoom() {
		return room;
	}

	public void setRoom(HotelRoomObject room) {
		this.room = room;
	}

	public HotelInfoInRoomObject getRoomInfo() {
		return roomInfo;
	}

	public void setRoomInfo(HotelInfoInRoomObject roomInfo) {
		this.roomInfo = roomInfo;
	}

	public PricePolicyInfoObject getPricePolicy() {
		return pricePolicy;
	}

	public void setPricePolicy(PricePolicyInfoObject pricePolicy) {
		this.pricePolicy = pricePolicy;
	}

	public TrainRoute getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(TrainRoute extraInfo) {
		this.extraInfo = extraInfo;
	}
}
