package com.qualerel.entity.assistant.wish;

/**
 * Request for the growth ranking. startDate, endDate and top are text, and nothing here checks
 * that startDate comes first or that top is positive.
 */
public class GetMemberGrowthSummaryReqBody {
	private String endDate;
	private String memberId;
	private String startDate;
	private String top;
	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}
	/**
	 * @return the top
	 */
	public String getTop() {
		return top;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * @param top the top to set
	 */
	public void setTop(String top) {
		this.top = top;
	}
 
	
}
