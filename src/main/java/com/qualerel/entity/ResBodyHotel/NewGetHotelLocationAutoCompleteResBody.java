/*
 * Wraps a list of TagInfo, the type nested in GetHotelSearchTypeResBody, storing and returning the
 * list uncopied.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody.TagInfo;

import java.util.ArrayList;

public class NewGetHotelLocationAutoCompleteResBody {

	private ArrayList<TagInfo> tagInfoList;

	public ArrayList<TagInfo> getTagInfoList() {
		return tagInfoList;
	}

	public void setTagInfoList(ArrayList<TagInfo> tagInfoList) {
		this.tagInfoList = tagInfoList;
	}
	
	

}
