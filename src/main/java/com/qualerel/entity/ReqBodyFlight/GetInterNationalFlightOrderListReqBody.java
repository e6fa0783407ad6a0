/*
 * Carries the query parameters for fetching an international flight order list page by page. Every
 * field is a string, and the getters and setters store and return values unchanged.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 * 国际机票获取订单列表接口Body 信息类<br>
 */
public class GetInterNationalFlightOrderListReqBody {

	private String memberId;				//会员ID
	private String orderType;				//订单类型
	/**
	 * Page and page size are strings, so any numeric range or default is left to whoever reads
	 * them. An unset value simply stays null.
	 */
	private String page;				//分页的页码
	private String pageSize;			//每页显示的记录数
	private String requestType;			//区分请求类型(1，刷新（即订单列表要从第一页开始刷新，而不是点击继续看更多看到的下一页) 2，刷新后继续看更多)
	private String sortByCreateDate;	//按创建时间排序：0：倒序，1：正序，其它：不排序
	
	public String getMemberId() {
		return memberId;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getRequestType() {
		return requestType;
	}
	public String getSortByCreateDate() {
		return sortByCreateDate;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	public void setSortByCreateDate(String sortByCreateDate) {
		this.sortByCreateDate = sortByCreateDate;
	}
	
	
}
