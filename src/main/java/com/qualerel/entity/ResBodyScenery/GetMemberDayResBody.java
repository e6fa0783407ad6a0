/*
 * Groups a MemberDayProvince list, a MemberDaySubject list, paging data and a total count in a
 * Serializable bean. The fields are independent: setting one leaves the others untouched, and
 * nothing checks that the lists agree with the count.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.Scenery.MemberDayProvince;
import com.qualerel.entity.Scenery.MemberDaySubject;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMemberDayResBody implements Serializable{
	private ArrayList<MemberDayProvince> memberDayProvinceList;
	private ArrayList<MemberDaySubject> memberDaySubjectList;
	private PageInfo pageInfo;
	/**
	 * The count is kept as a String, so callers who need a number must parse it themselves. A null
	 * or non-numeric value is not rejected here.
	 */
	private String totalCount;
	public ArrayList<MemberDayProvince> getMemberDayProvinceList() {
		return memberDayProvinceList;
	}
	public ArrayList<MemberDaySubject> getMemberDaySubjectList() {
		return memberDaySubjectList;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public void setMemberDayProvinceList(
			ArrayList<MemberDayProvince> memberDayProvinceList) {
		this.memberDayProvinceList = memberDayProvinceList;
	}
	public void setMemberDaySubjectList(
			ArrayList<MemberDaySubject> memberDaySubjectList) {
		this.memberDaySubjectList = memberDaySubjectList;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
