/*
 * Gathers the parts of a hotel detail response: base info, photos, promotions, nearby traffic, a
 * facility map list and the facility details. Each part is a separate field set through its own
 * setter, with no link or check between them. A partly filled response therefore keeps null in
 * every part that was never set. The getters return the stored objects and lists themselves, not
 * copies.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.Facilities;
import com.qualerel.entity.Hotel.HotelFacility;
import com.qualerel.entity.Hotel.HotelFavourableInfo;
import com.qualerel.entity.Hotel.HotelImage;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.Hotel.HotelTrafficInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
* 酒店详情信息
*/
public class GetHotelInfoResBody implements Serializable{
	/**
	 * Fixed serialization version; a change makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -2904773668386446506L;
/**基础信息**/
private HotelInfoObject hotelBaseInfo;
/**酒店图片**/
private ArrayList<HotelImage> hotelPhotos;
/**优惠活动信息**/
private ArrayList<HotelFavourableInfo> hotelActivity;
/**周边交通信息**/
private ArrayList<HotelTrafficInfo> hotelTrafficInfo;
/**设施地图信息**/
private ArrayList<Facilities> estList;
/**酒店设施信息**/
private HotelFacility hotelFacility;
/**
 * Null until setHotelBaseInfo is called; the other parts do not depend on it.
 */
public HotelInfoObject getHotelBaseInfo() {
	return hotelBaseInfo;
}
public ArrayList<HotelImage> getHotelPhotos() {
	return hotelPhotos;
}
public ArrayList<HotelFavourableInfo> getHotelActivity() {
	return hotelActivity;
}
public ArrayList<HotelTrafficInfo> getHotelTrafficInfo() {
	return hotelTrafficInfo;
}
public ArrayList<Facilities> getEstList() {
	return estList;
}
public HotelFacility getHotelFacility() {
	return hotelFacility;
}
/**
 * Replaces only this part and leaves the photo, activity, traffic and facility fields as they
 * were.
 */
public void setHotelBaseInfo(HotelInfoObject hotelBaseInfo) {
	this.hotelBaseInfo = hotelBaseInfo;
}
public void setHotelPhotos(ArrayList<HotelImage> hotelPhotos) {
	this.hotelPhotos = hotelPhotos;
}
public void setHotelActivity(ArrayList<HotelFavourableInfo> hotelActivity) {
	this.hotelActivity = hotelActivity;
}
public void setHotelTrafficInfo(ArrayList<HotelTrafficInfo> hotelTrafficInfo) {
	this.hotelTrafficInfo = hotelTrafficInfo;
}
public void setEstList(ArrayList<Facilities> estList) {
	this.estList = estList;
}
public void setHotelFacility(HotelFacility hotelFacility) {
	this.hotelFacility = hotelFacility;
}



}
