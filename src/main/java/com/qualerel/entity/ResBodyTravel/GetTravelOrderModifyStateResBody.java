/*
 * Holds a count string and a list of refund or change application records; the list starts empty
 * and the count null.
 */
package com.qualerel.entity.ResBodyTravel;

import com.qualerel.entity.Travel.RefundChangeApplyObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单申请记录
 * 
 */
public class GetTravelOrderModifyStateResBody implements Serializable {

	/**
	 * 当前进入申请页面时申请改签，退签的需要申请改签或者退签的总数
	 */
	private String MaxApplyCount;

	private ArrayList<RefundChangeApplyObject> RefundChangeApplyList = new ArrayList<RefundChangeApplyObject>();

	public String getMaxApplyCount() {
		return MaxApplyCount;
	}

	public ArrayList<RefundChangeApplyObject> getRefundChangeApplyList() {
		return RefundChangeApplyList;
	}

	/**
	 * The fields start with a capital letter, so the lowercase parameter does not shadow them and
	 * the assignment works without this.
	 */
	public void setMaxApplyCount(String maxApplyCount) {
		MaxApplyCount = maxApplyCount;
	}

	public void setRefundChangeApplyList(ArrayList<RefundChangeApplyObject> refundChangeApplyList) {
		RefundChangeApplyList = refundChangeApplyList;
	}

}
