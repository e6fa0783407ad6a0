/*
 * Pairs a guest room service id with its name as two strings; it is the element type of
 * HotelFacility's guestRoomList, and its Serializable marker lets those list elements be written
 * when a HotelFacility is serialized.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 酒店客房服务
 */
public class HotelGuestRoom implements Serializable
{
	private String guestRoomId;//客房服务ID
	private String guestRoomName;//客房服务名称
	
	public String getGuestRoomId() {
		return guestRoomId;
	}
	public String getGuestRoomName() {
		return guestRoomName;
	}
	public void setGuestRoomId(String guestRoomId) {
		this.guestRoomId = guestRoomId;
	}
	public void setGuestRoomName(String guestRoomName) {
		this.guestRoomName = guestRoomName;
	}
}
