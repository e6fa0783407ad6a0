/*
 * Carries a hotel list found around a coordinate: one page of hotel items, paging data, several
 * text flags and counts, and a CenterInfo block describing the center area. The object is filled
 * through its setters and read through its getters, with no derived values or checks. All scalar
 * fields are text and stay null until set.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHotelListByLonlatResBody implements Serializable{
	private static final long serialVersionUID = -7321859529774536150L;
	private ArrayList<HotelListItemObject> hotelList;
	private PageInfo pageInfo;
	/**
	 * hasHR and hasMNR are text flags passed through unchanged; no method here reads or interprets
	 * them.
	 */
	private String hasHR;
	private String hasMNR;
	/**
	 * hotelZX, hotelZXDesc and hotelZXCount are independent text fields; the count is not derived
	 * from hotelList.
	 */
	private String hotelZX;
	private String hotelZXDesc;
	private String hotelZXCount;
	/**
	 * Count kept as text; callers must parse it and handle null or non-numeric values.
	 */
	private String limitBuyCount;
	/**
	 * CenterInfo is an inner, non-static class, so an instance is built from an existing outer
	 * object, as in body.new CenterInfo(), and holds a reference to it. Java serialization
	 * therefore writes that enclosing object along with it.
	 */
	private CenterInfo centerInfo;
	public String getLimitBuyCount() {
		return limitBuyCount;
	}
	public void setLimitBuyCount(String limitBuyCount) {
		this.limitBuyCount = limitBuyCount;
	}
	public String getHotelZX() {
		return hotelZX;
	}
	public void setHotelZX(String hotelZX) {
		this.hotelZX = hotelZX;
	}
	public String getHotelZXDesc() {
		return hotelZXDesc;
	}
	public void setHotelZXDesc(String hotelZXDesc) {
		this.hotelZXDesc = hotelZXDesc;
	}
	public String getHotelZXCount() {
		return hotelZXCount;
	}
	public void setHotelZXCount(String hotelZXCount) {
		this.hotelZXCount = hotelZXCount;
	}
	public String getHasHR() {
		return hasHR;
	}
	public void setHasHR(String hasHR) {
		this.hasHR = hasHR;
	}
	public String getHasMNR() {
		return hasMNR;
	}
	public void setHasMNR(String hasMNR) {
		this.hasMNR = hasMNR;
	}
	/**
	 * Null until setHotelList is called; no empty-list default here.
	 */
	public ArrayList<HotelListItemObject> getHotelList() {
		return hotelList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public void setHotelList(ArrayList<HotelListItemObject> hotelList) {
		this.hotelList = hotelList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
	public CenterInfo getCenterInfo() {
		return centerInfo;
	}
	/**
	 * Stores the reference as given; null leaves the response without center data.
	 */
	public void setCenterInfo(CenterInfo centerInfo) {
		this.centerInfo = centerInfo;
	}
	/**
	* 中心所在区域的信息
	*/
	public class CenterInfo implements Serializable{
		/** 中心位置的经度 */
		private String centerLon;
		/** 中心位置的纬度 */
		private String centerLat;
		/** 中心位置所在区域的名字 */
		private String centerName;
		/** 中心位置所在区域的半径 */
		private String centerRValue;
		/**
		 * Text passed through like the other center fields; no method combines it with
		 * centerRValue or needAdd.
		 */
		private String centerRC;
		/** 是否需要加长选定区域半径 */
		private String needAdd;
		/**
		 * Latitude text as stored; range and format are not checked here.
		 */
		public String getCenterLat() {
			return centerLat;
		}
		public String getCenterLon() {
			return centerLon;
		}
		public String getCenterName() {
			return centerName;
		}
		public String getCenterRC() {
			return centerRC;
		}
		public String getCenterRValue() {
			return centerRValue;
		}
		public String getNeedAdd() {
			return needAdd;
		}
		public void setCenterLat(String centerLat) {
			this.centerLat = centerLat;
		}
		public void setCenterLon(String centerLon) {
			this.centerLon = centerLon;
		}
		public void setCenterName(String centerName) {
			this.centerName = centerName;
		}
		public void setCenterRC(String centerRC) {
			this.centerRC = centerRC;
		}
		public void setCenterRValue(String centerRValue) {
			this.centerRValue = centerRValue;
		}
		public void setNeedAdd(String needAdd) {
			this.needAdd = needAdd;
		}
		
	}
}
