package com.qualerel.entity.assistant.wish;

import com.qualerel.entity.common.AdvertismentObject;

import java.util.ArrayList;

/**
 *获取心愿城市是否开启活动
 *
 */
public class RequireActivityControlResponseBody {
	/**
	 * isOpen is the text "1" or "0". Testing with "1".equals(isOpen) also treats null as closed.
	 */
	private String isOpen;//是否开启活动，1代表开启，0代表关闭
	/**
	 * advertismentList is null until set, and the setter stores the reference it is given.
	 */
	private ArrayList<AdvertismentObject> advertismentList;
	
	public RequireActivityControlResponseBody() {
		super();
	}

	/**
	 * @return the advertismentList
	 */
	public ArrayList<AdvertismentObject> getAdvertismentList() {
		return advertismentList;
	}

	/**
	 * @return the isOpen
	 */
	public String getIsOpen() {
		return isOpen;
	}

	/**
	 * @param advertismentList the advertismentList to set
	 */
	public void setAdvertismentList(ArrayList<AdvertismentObject> advertismentList) {
		this.advertismentList = advertismentList;
	}

	/**
	 * @param isOpen the isOpen to set
	 */
	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}


}
