/*
 * Carries one list of GrowthInfo entries for a response.
 */
package com.qualerel.entity.assistant.wish;

import java.util.ArrayList;

/**
 * 获取所有会员积分排行榜
 *
 */
public class GetMemberGrowthSummaryResponseBody {
	/**
	 * Null until set, since the constructor creates no list.
	 */
	private ArrayList<GrowthInfo> memberGrowthList;

	public GetMemberGrowthSummaryResponseBody() {
		super();
	}

	/**
	 * @return the memberGrowthList
	 */
	public ArrayList<GrowthInfo> getMemberGrowthList() {
		// Returns the stored reference, not a copy.
		return memberGrowthList;
	}

	/**
	 * @param memberGrowthList
	 *            the memberGrowthList to set
	 */
	public void setMemberGrowthList(ArrayList<GrowthInfo> memberGrowthList) {
		this.memberGrowthList = memberGrowthList;
	}

	
}
