/*
 * Pairs a list of MemberAccountObject entries with a PageInfo. Both are null until set, and the
 * list is returned by reference, not copied.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.MemberAccountObject;
import com.qualerel.entity.PageInfo;

import java.util.ArrayList;

public class GetMemberCashAccountDetailResBody{
	
	private ArrayList<MemberAccountObject> maList;
	private PageInfo pageInfo;
	
	public ArrayList<MemberAccountObject> getMaList() {
		return maList;
	}
	
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	
	public void setMaList(ArrayList<MemberAccountObject> maList) {
		this.maList = maList;
	}
	
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
	

	
}
