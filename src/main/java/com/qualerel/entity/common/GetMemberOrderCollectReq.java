/*
 * Mutable request holder of memberId, listType and needTypes, all strings left null until the
 * caller sets them.
 */
package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * Request of GetMemberOrderCollect (the member's orders to comment on).
 */
public class GetMemberOrderCollectReq implements Serializable {
	private String memberId;
	/**
	 * listType and needTypes accept any string; this class defines no allowed values and checks
	 * none.
	 */
	private String listType;
	private String needTypes;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	public String getNeedTypes() {
		return needTypes;
	}

	public void setNeedTypes(String needTypes) {
		this.needTypes = needTypes;
	}
}
