/*
 * Wraps a list of MemberOrderInfoObject entries; the list is null, not empty, when never set or
 * absent from the reply, so check before iterating.
 */
package com.qualerel.entity.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of GetMemberOrderCollect.
 */
public class GetMemberOrderCollectRes implements Serializable {
	private ArrayList<MemberOrderInfoObject> memberOrderInfo;

	public ArrayList<MemberOrderInfoObject> getMemberOrderInfo() {
		return memberOrderInfo;
	}

	public void setMemberOrderInfo(ArrayList<MemberOrderInfoObject> memberOrderInfo) {
		this.memberOrderInfo = memberOrderInfo;
	}
}
