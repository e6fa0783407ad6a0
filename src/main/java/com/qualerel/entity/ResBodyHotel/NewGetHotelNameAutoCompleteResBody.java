/*
 * Holds a list of the TagInfo type nested in GetHotelSearchTypeResBody, with the same shape as
 * NewGetHotelLocationAutoCompleteResBody and the list kept uncopied.
 */
package com.qualerel.entity.ResBodyHotel;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody.TagInfo;

import java.util.ArrayList;

public class NewGetHotelNameAutoCompleteResBody {

	private ArrayList<TagInfo> tagInfoList;

	public ArrayList<TagInfo> getTagInfoList() {
		return tagInfoList;
	}

	public void setTagInfoList(ArrayList<TagInfo> tagInfoList) {
		this.tagInfoList = tagInfoList;
	}
	
	

	
}
