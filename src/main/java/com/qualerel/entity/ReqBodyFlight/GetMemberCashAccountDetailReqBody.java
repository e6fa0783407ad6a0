/*
 * Bundles the member, view mode, paging and business type for a paged cash-account detail query.
 * Every field is a string passed through its accessor unchanged.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 获取会员当前的空铁快钱账户的明细列表Entity 类<br>
 */

public class GetMemberCashAccountDetailReqBody {

	private String memberId;  //会员ID
	private String getQunar;  //查看方式(0:查看增加,1:查看使用)
	private String page;   //第几页
	private String pageSize;  //每页条数
	private String type;  //类型(1,租车 2,机票  3,酒店 空传全部)
	
	
	/**
	 * Because the field is itself named getQunar, its getter is getGetQunar and its setter is
	 * setGetQunar.
	 */
	public String getGetQunar() {
		return getQunar;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getType() {
		return type;
	}
	public void setGetQunar(String getQunar) {
		this.getQunar = getQunar;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
